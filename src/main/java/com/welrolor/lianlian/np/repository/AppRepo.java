/*
 * Stores app-wide settings in AppMMKV as Gson JSON: the schedule list, the selected custom and
 * member fields, the bottom navigator layout, two SIM auth maps and a boolean flag. Readers of
 * list keys return an empty list when nothing is stored, and the SIM readers return null.
 * addScheduleList is the one merge step: it reads the stored schedules through getScheduleList,
 * prunes them, adds the new ones and writes the result back.
 */
package com.welrolor.lianlian.np.repository;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.lianlian.np.bean.CustomSelectFieldBean;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.bean.SimpleSchedule;
import com.welrolor.mmkv.AppMMKV;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class AppRepo {

    private static final String TAG = "AppRepo";

    /**
     * An empty or null list is stored as an empty string, which getScheduleList turns back into an
     * empty list.
     */
    public static void setScheduleList(List<SimpleSchedule> scheduleList){
        if (ArrayUtils.isNotEmpty(scheduleList)){
            AppMMKV.set("schedule_list",GsonUtils.toJson(scheduleList));
        }else {
            AppMMKV.set("schedule_list","");
        }
    }

    /**
     * 移除已保存的非今天的日程，再将新日程加入到列表中
     * @param inputScheduleList list
     */
    public static void addScheduleList(List<SimpleSchedule> inputScheduleList){
        // Null or empty input clears the stored list instead of merging. Any exception is logged
        // and leaves the stored value as it was, because the write is the last step.
        try {
            if (ArrayUtils.isNotEmpty(inputScheduleList)){
                List<SimpleSchedule> scheduleList = getScheduleList();
                // A stored entry is kept when its time is empty or DateTimeUtils reports no
                // pattern. It is also kept when the pattern is none of the three listed, because
                // isToday starts as true.
                for (ListIterator<SimpleSchedule> iterator = scheduleList.listIterator();iterator.hasNext();){
                    SimpleSchedule simpleSchedule = iterator.next();
                    String time = simpleSchedule.getTime();
                    if (StringUtils.isNotEmpty(time)){
                        String dateTimePattern = DateTimeUtils.getDateTimePattern(time);
                        if (StringUtils.isNotEmpty(dateTimePattern)){
                            boolean isToday = true;
                            if (StringUtils.equals("yyyy-MM-dd",dateTimePattern)){
                                isToday = DateTimeUtils.isToday(time, DateTimePattern.getDateFormat());
                            }else if (StringUtils.equals("yyyy-MM-dd HH:mm",dateTimePattern)){
                                isToday = DateTimeUtils.isToday(time, DateTimePattern.getDateTimeFormat());
                            }else if (StringUtils.equals("yyyy-MM-dd HH:mm:ss",dateTimePattern)){
                                isToday = DateTimeUtils.isToday(time, DateTimePattern.getDateTimeWithSecondFormat());
                            }
                            // For example, a date-only entry from a previous day is removed here,
                            // while one dated today stays.
                            if (!isToday) {
                                iterator.remove();
                            }
                        }
                    }
                }

                // contains uses SimpleSchedule.equals, so an input entry equal to a kept one, or
                // to an earlier input entry, is not added twice. New entries are appended after
                // the kept ones, in input order.
                for (SimpleSchedule schedule : inputScheduleList) {
                    if (!scheduleList.contains(schedule)){
                        scheduleList.add(schedule);
                    }
                }
                AppMMKV.set("schedule_list",GsonUtils.toJson(scheduleList));
            }else {
                AppMMKV.set("schedule_list","");
            }
        }catch (Exception e){
            e.printStackTrace();
            XLog.e("AppRepo->setScheduleList->"+ExceptionUtils.getErrorInfo(e));
        }
    }

    /**
     * An empty key yields a fresh empty list; otherwise the parsed result is returned as is.
     */
    public static List<SimpleSchedule> getScheduleList(){
        String data = AppMMKV.getString("schedule_list");
        List<SimpleSchedule> scheduleList = new ArrayList<>();
        if (StringUtils.isNotEmpty(data)){
            scheduleList = GsonUtils.fromJson(data,GsonUtils.getListType(SimpleSchedule.class));
        }
        return scheduleList;
    }

    public static void setCustomSelectField(List<CustomSelectFieldBean> customSelectFieldList){
        AppMMKV.set("custom_select_field", GsonUtils.toJson(customSelectFieldList));
    }

    /**
     * Empty list when nothing is stored; otherwise the data is parsed with a new Gson instance and
     * a TypeToken.
     */
    public static List<CustomSelectFieldBean> getCustomSelectField(){
        List<CustomSelectFieldBean> fieldList = new ArrayList<>();
        String data = AppMMKV.getString("custom_select_field");
        if (StringUtils.isNotEmpty(data)){
            return new Gson().fromJson(data,new TypeToken<List<CustomSelectFieldBean>>(){}.getType());
        }
        return fieldList;
    }

    public static void setMemberSelectField(List<CustomSelectFieldBean> selectFields){
        AppMMKV.set("member_select_field",GsonUtils.toJson(selectFields));
    }

    /**
     * Empty list when nothing is stored under "member_select_field".
     */
    public static List<CustomSelectFieldBean> getMemberSelectField(){
        List<CustomSelectFieldBean> selectFieldList = new ArrayList<>();
        String data = AppMMKV.getString("member_select_field");
        if (StringUtils.isNotEmpty(data)){
            selectFieldList = GsonUtils.fromJson(data,GsonUtils.getListType(CustomSelectFieldBean.class));
        }
        return selectFieldList;
    }

    public static void setMainActivityNavigator(List<NavigatorBean> navigatorList){
        AppMMKV.set("main_activity_bottom_navigator",GsonUtils.toJson(navigatorList));
    }

    /**
     * A parse failure is logged, and the empty list is returned.
     */
    public static List<NavigatorBean> getMainActivityNavigator(){
        List<NavigatorBean> navigatorList = new ArrayList<>();
        try{
            String data = AppMMKV.getString("main_activity_bottom_navigator");
            if (StringUtils.isNotEmpty(data)){
                navigatorList = GsonUtils.fromJson(data,GsonUtils.getListType(NavigatorBean.class));
            }
        }catch (Exception e){
            e.printStackTrace();
            XLog.e("AppRepo->getMainActivityNavigator->"+ExceptionUtils.getErrorInfo(e));
        }
        return navigatorList;
    }

    public static void setVersion60804Flag(){
        AppMMKV.set("VERSION_6_08_04_FLAG",true);
    }

    /**
     * Defaults to false until setVersion60804Flag has stored true.
     */
    public static boolean getVersion60804Flag(){
        return AppMMKV.getBoolean("VERSION_6_08_04_FLAG",false);
    }

    public static void setSIM1Auth(Map<String,Object> sim1Auth){
        AppMMKV.set("SIM1_AUTH",GsonUtils.toJson(sim1Auth));
    }

    /**
     * Null when nothing is stored; otherwise the JSON object is parsed into a map with String keys
     * and Object values.
     */
    public static Map<String,Object> getSIM1Auth(){
        String data = AppMMKV.getString("SIM1_AUTH");
        if (StringUtils.isNotEmpty(data)){
            return GsonUtils.fromJson(data,GsonUtils.getMapType(String.class, Object.class));
        }
        return null;
    }

    public static void setSIM2Auth(Map<String,Object> sim2Auth){
        AppMMKV.set("SIM2_AUTH",GsonUtils.toJson(sim2Auth));
    }

    /**
     * Same as getSIM1Auth, for the "SIM2_AUTH" key.
     */
    public static Map<String,Object> getSIM2Auth(){
        String data = AppMMKV.getString("SIM2_AUTH");
        if (StringUtils.isNotEmpty(data)){
            return GsonUtils.fromJson(data,GsonUtils.getMapType(String.class, Object.class));
        }
        return null;
    }
}

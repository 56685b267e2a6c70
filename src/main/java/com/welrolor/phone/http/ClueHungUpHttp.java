/*
 * Saves after-call edits to a clue and places the next call on a clue by SIM or X. `modifyClue`
 * checks the name, copies the clue's fields into a request map, and picks the call ID by the local
 * call type. For each pop-up field it then reads the clue's value by reflection and turns a
 * matching option name into its code before posting the map. `callNext` asks the SIM risk-control
 * check or the X number query, caches the returned clue against the number, and dials.
 */
package com.welrolor.phone.http;

import com.elvishew.xlog.XLog;
import com.welrolor.context.bean.BindInfo;
import com.welrolor.context.bean.Clue;
import com.welrolor.context.bean.ClueCallBean;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.VirtualNumber;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.cache.AppCacheContext;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.component.WToast;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.context.constant.Validity;
import com.welrolor.context.manager.PhoneManager;
import com.welrolor.http.RequestMap;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.bean.PhoneBean;
import com.welrolor.phone.bean.PopWindowField;
import com.welrolor.phone.cache.SimPhoneCache;
import com.welrolor.phone.cache.XPhoneCache;
import com.welrolor.phone.help.ClueHelper;
import com.welrolor.phone.http.module.WindowService;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ReflectUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class ClueHungUpHttp {
    private static final String TAG = "ClueHungUpHttp";

    /**
     * 事后弹屏修改
     *
     * @param mFieldItemList PopWindowField.PopWindowFieldItem
     * @param mClueCallBean  ClueCallBean
     * @param observer       HttpObserver<HttpResponse>
     */
    public static void modifyClue(List<PopWindowField.PopWindowFieldItem> mFieldItemList,
                                  ClueCallBean mClueCallBean, HttpObserver<HttpResponse> observer) {
        // Any exception below is logged and swallowed, and the observer is then never called.
        try {
            String name = mClueCallBean.getName();
            // An empty name shows a toast and returns before any request, so the observer gets no
            // callback.
            if (StringUtils.isEmpty(name)) {
                WToast.showMessage("姓名不能为空");
                return;
            }
            RequestMap map = RequestMap.getRequestMap();
            map.put("id", mClueCallBean.getId());
            map.put("phone", mClueCallBean.getCPhone());
            // The clue's validity key is turned into the numeric status the request carries.
            int validity = Validity.getValueByKey(mClueCallBean.getValidity());
            map.put("status", validity);
            map.put("remark", mClueCallBean.getRemark());
            map.put("cluePoolId", mClueCallBean.getCluePoolId());
            String mLocalCallType = CommonDataRepo.getLocalCallType();
            // In SIP mode the cached SIP call-out ID is sent. Otherwise the clue's own call ID is
            // used, falling back to the cached SIM call ID turned into a string by concatenation.
            if (StringUtils.equals(CallTypeConfig.SIP.getType(), mLocalCallType)) {
                map.put("callId", AppCacheContext.getSIPCallOutId());
            } else {
                String callId = mClueCallBean.getCallId();
                if (StringUtils.isEmpty(callId)) {
                    map.put("callId", "" + AppCacheContext.getSIMCallOutCallId());
                } else {
                    map.put("callId", mClueCallBean.getCallId());
                }
            }
            map.put("followup", mClueCallBean.getFollowText());
            if (ArrayUtils.isNotEmpty(mFieldItemList)) {
                for (PopWindowField.PopWindowFieldItem fieldItem : mFieldItemList) {
                    String itemContent;
                    String itemLabel = fieldItem.getName();
                    // The "sex" field is read from the bean property "mSex", but it is still sent
                    // under the key "sex", because the put below uses the field's own name.
                    if (StringUtils.equals("sex", itemLabel)) {
                        itemLabel = "mSex";
                    }
                    // The value is cast to String. A field holding another type throws, which the
                    // outer catch logs, and the whole save is dropped.
                    itemContent = (String) ReflectUtils.getValueBySuperFieldName(itemLabel, mClueCallBean);
                    List<PopWindowField.PopWindowFieldItem.Content> mContent = fieldItem.getContent();
                    if (ArrayUtils.isNotEmpty(mContent)) {
                        for (PopWindowField.PopWindowFieldItem.Content content : mContent) {
                            // The first option whose display name equals the value replaces it
                            // with that option's code. For example, a value "男" with option name
                            // "男" and code "1" sends "1". With no match, the raw value is sent.
                            if (StringUtils.equals(content.getItemName(), itemContent)) {
                                itemContent = content.getItemCode();
                                break;
                            }
                        }
                    }
                    map.put(fieldItem.getName(), itemContent);
                }
            }
            XLog.d(TAG + "->modifyClue，参数：" + GsonUtils.toJson(map));
            WindowService.Companion.saveClue(map, observer);
        } catch (Exception exception) {
            XLog.e(TAG + "->modifyClue->" + ExceptionUtils.getErrorInfo(exception));
        }
    }

    /**
     * 拨打下一个
     *
     * @param phone    号码
     * @param clueId   PhoneBean 的第三个参数
     * @param callType 呼叫方式
     */
    public static void callNext(String phone, String clueId, String callType) {
        if (StringUtils.equals(CallTypeConfig.SIM.getType(), callType)) {
            ISimHttp.querySimRiskControlImpl(phone, (type, hasError, mCustomer, callTime) -> {
                if (hasError) {
                    // Customer is turned into Clue by a JSON round trip, so only fields with
                    // matching JSON names carry over.
                    Clue mClue = GsonUtils.fromJson(GsonUtils.toJson(mCustomer), Clue.class);
                    mClue.setMSex(ClueHelper.getClueSex(mClue.getSex()));
                    // The clue is cached against a PhoneBean built from the number and clue ID
                    // before the call is placed.
                    SimPhoneCache.setClueBySim(new PhoneBean(phone, "", clueId), mClue);
                    PhoneManager.callPhoneBySim(phone, callTime);
                }
            });
        } else if (StringUtils.equals(CallTypeConfig.X.getType(), callType)) {
            XHttp.queryXPhone(phone, 0, virtualNumber -> {
                Clue mClue = virtualNumber.getClues();
                if (mClue != null) {
                    mClue.setMSex(ClueHelper.getClueSex(mClue.getSex()));
                }
                // Only a non-null clue with a non-zero ID is cached and dialed. Otherwise nothing
                // happens and no message is shown.
                if (mClue != null && mClue.getId() != 0) {
                    String callId = virtualNumber.getCallId();
                    XPhoneCache.setClueByX(new PhoneBean(phone, "", clueId, callId),
                            mClue, virtualNumber);
                    BindInfo mBindInfo = virtualNumber.getBindInfo();
                    // Without bind info the clue stays cached but no call is placed. The X call
                    // dials the bound virtual number, not the clue's own number.
                    if (mBindInfo != null) {
                        String mVirtualNumber = mBindInfo.getVirtualNumber();
                        PhoneManager.callPhoneByX(mVirtualNumber);
                    }
                }
            });
        } else {
            // Every call type other than SIM and X, SIP included, ends here.
            ToastUtils.showMessage("SIP模式下暂不支持拨打下一个");
        }
    }
}

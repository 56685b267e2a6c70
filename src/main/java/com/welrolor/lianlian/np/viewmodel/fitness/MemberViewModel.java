/*
 * Drives the member list screen through four request paths that post to LiveData. Customer config
 * is first posted from cache and then from the network on the "refresh_customer_config" bus.
 * getSearchParams turns a MemberSearch and that config into a RequestMap, and queryListData posts
 * the rows, after converting them by the cached config, together with a total text. Per-category
 * counts go into defaultSelectorList, which is updated in place. Pool counts use the same
 * memberCountLiveData, so whichever count reply is posted last is what observers see.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.IResponse;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.MemberCount;
import com.welrolor.lianlian.np.bean.MemberSearch;
import com.welrolor.lianlian.np.bean.PoolMemberCount;
import com.welrolor.lianlian.np.bean.SelectorBean;
import com.welrolor.lianlian.np.bean.TimeSpace;
import com.welrolor.lianlian.np.constant.Birthday;
import com.welrolor.lianlian.np.constant.DistributionType;
import com.welrolor.lianlian.np.constant.MemberBuyStatus;
import com.welrolor.lianlian.np.constant.MemberSorting;
import com.welrolor.lianlian.np.constant.MemberStatus;
import com.welrolor.lianlian.np.constant.MemberType;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ObjectUtils;
import com.welrolor.utils.ReflectUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 会员列表 viewModel
 */
public class MemberViewModel extends BaseListViewModel<Customer> {

    private static final String TAG = "MemberListViewModel";

    /**
     * These titles are both the selector labels and the keys that getSearchParams and
     * queryMemberCount match on, so editing the text changes the matching. POOL is matched in
     * getSearchParams but is not in defaultSelectorList.
     */
    public static final String ALL = "全部"; // 查询全部
    public static final String PRE_MEMBER = "潜在会员"; // 查询潜在会员
    public static final String CARD_MEMBER = "课程卡会员"; // 查询课程卡会员
    public static final String LESSON_MEMBER = "私教会员"; // 查询私教会员
    public static final String COLLECT_MEMBER = "收藏"; // 查询收藏
    public static final String POOL = "客户池"; // 查询客户池

    /**
     * This one list instance is shared: queryMemberCount overwrites the counts in place and posts
     * the same object again. The ids run from -1 for ALL to 3 for COLLECT_MEMBER.
     */
    public final List<SelectorBean> defaultSelectorList =
            ArrayUtils.createLinkedList(
                    new SelectorBean(ALL, -1,""),
                    new SelectorBean(PRE_MEMBER,0,""),
                    new SelectorBean(CARD_MEMBER,1,""),
                    new SelectorBean(LESSON_MEMBER,2,""),
                    new SelectorBean(COLLECT_MEMBER,3,"")
            );

    /**
     * Holds the total as display text with "人" appended by queryListData.
     */
    public MutableLiveData<String> countLiveData = new MutableLiveData<>(); // 会员数量 LiveData

    public MutableLiveData<List<SelectorBean>> memberCountLiveData = new MutableLiveData<>(); // 会员 数量 LiveData

    public MutableLiveData<Integer> unDistributeCountLiveData = new MutableLiveData<>(); // 未分配 数量 LiveData

    /**
     * 请求 客户配置
     */
    public void queryCustomerConfig() {
        // 从缓存中获取 客户配置
        queryConfigByCache();
        // 从网络中获取 客户配置
        queryConfigByHttp();
    }

    /**
     * Each page reply feeds two LiveData: the total as text, and the converted rows paired with
     * the raw total.
     */
    @Override
    public void queryListData(RequestMap requestMap) {
        FitnessService.Companion.queryMemberList(requestMap, new HttpObserver<ListResponse<Customer>>(){
            @Override
            public void onNext(ListResponse<Customer> customerListResponse) {
                super.onNext(customerListResponse);
                // A total of 25 is posted as "25人".
                countLiveData.postValue(Utils.parseInteger(customerListResponse.getTotal()) + "人");

                List<Customer> rows = customerListResponse.getRows();
                // Reads the cached config when the reply arrives, so rows are converted with
                // whatever queryConfigByHttp last stored, or with the cache if that request has
                // not succeeded yet.
                List<Customer> customers = CustomerHelper.convertCustomerByConfig(CustomerConfigRepo.getCustomerConfig(), rows);
                listDataLiveData.postValue(new Pair<>(customers,customerListResponse.getTotal()));
            }
        });
    }

    /**
     * 根据搜索条件 对应 请求参数
     * @param searchCondition 搜索条件
     * @param customerConfig 客户配置
     * @return 请求参数Map
     */
    public RequestMap getSearchParams(MemberSearch searchCondition, CustomerConfig customerConfig) {
        // Every key is put on each call, mostly as read from the search, so the server receives
        // the full set of filters each time.
        RequestMap requestMap = RequestMap.getRequestMap();

        requestMap.put("membershipOrCoach","");// 健身房和教练搜索属性
        requestMap.put("custPool", "");
        requestMap.put("batchId", "");

        int isBelong = searchCondition.getSearchOwner(); // 搜索归属属性

        // Owner 0 or 1 is sent as isBelong. -99 sends noBranch "0" instead. Any other value adds
        // neither key. This encoding differs from the one in queryMemberCount.
        switch (isBelong) {
            case 0:
            case 1:
                requestMap.put("isBelong", isBelong + "");
                break;
            case -99:
                requestMap.put("noBranch", "0");
                break;
        }

        // Maps the type title to a code: PRE_MEMBER gives "0", CARD_MEMBER "1", LESSON_MEMBER "2"
        // and POOL "3". ALL, COLLECT_MEMBER, an unknown title or an empty value send "".
        String memberType = searchCondition.getMemberType();
        String isMember = "";
        if (StringUtils.isNotEmpty(memberType)) {
            switch (memberType) {
                case PRE_MEMBER:
                    isMember = "0";
                    break;
                case CARD_MEMBER:
                    isMember = "1";
                    break;
                case LESSON_MEMBER:
                    isMember = "2";
                    break;
                case POOL:
                    isMember = "3";
                    break;
            }
        }
        requestMap.put("isMember", isMember);

        requestMap.put("effectiveTimeStart",searchCondition.getEffectiveTimeStart());// 有效时间开始时间
        requestMap.put("effectiveTimeEnd",searchCondition.getEffectiveTimeEnd());// 有效时间结束时间

        requestMap.put("minCardCount",searchCondition.getMinCardCount());// 最少课程卡数
        requestMap.put("maxCardCount",searchCondition.getMaxCardCount());// 最大课程卡数
        requestMap.put("minCourseCount",searchCondition.getMinCourseCount());// 最少剩余课程数
        requestMap.put("maxCourseCount",searchCondition.getMaxCourseCount());// 最大剩余课程数

        requestMap.put("userNo", searchCondition.getUserNo()); // 会员编号
        requestMap.put("customerNo", searchCondition.getNameOrPhone()); // 根据手机或名称搜索

        requestMap.put("sort", searchCondition.getSort());
        requestMap.put("stage", searchCondition.getStage()); // 阶段状态
        requestMap.put("source", searchCondition.getSource()); // 来源渠道
        requestMap.put("label", searchCondition.getLabel()); // 标签搜索
        requestMap.put("tag", searchCondition.getTag()); // 标记搜索
        requestMap.put("level", searchCondition.getLevel()); // 等级搜索

        // "已联系" is sent as "1" and "未联系" as "0". Anything else, including null, sends "".
        String connect = "";
        if (StringUtils.equals(searchCondition.getConnect(), "已联系")) {  // 联系状态搜索
            connect = "1";
        } else if (StringUtils.equals(searchCondition.getConnect(), "未联系")) {
            connect = "0";
        }
        requestMap.put("lianxi", connect);

        // The label fields are turned into server codes by the constant helpers. The buy status
        // feeds two separate keys, one for cards and one for lessons.
        requestMap.put("isWeChat", MemberType.getValueByKey(searchCondition.getCollected())); // 是否加微信
        requestMap.put("isMemberCard", MemberBuyStatus.getCardByKey(searchCondition.getBuyStatus())); // 是否购买课程卡
        requestMap.put("isBuyCourse", MemberBuyStatus.getLessonByKey(searchCondition.getBuyStatus())); // 是否购买私教课
        requestMap.put("memberStatus", MemberStatus.getValueByKey(searchCondition.getMemberStatus())); // 会员状态
        requestMap.put("birthday", Birthday.getValueByKey(searchCondition.getBirthday())); // 生日
        requestMap.put("customerPool", CustomerConfigRepo.getPoolId(searchCondition.getPool())); // 所属客户池
        requestMap.put("distribution", DistributionType.getValueByKey(searchCondition.getDistribution())); // 分配状态
        MemberSorting memberSorting = searchCondition.getMemberSorting();
        if (memberSorting != null) {
            requestMap.put("orderBy", memberSorting.getOrderBy());
            requestMap.put("orderType", memberSorting.getOrderType());
        } else {
            requestMap.put("orderBy", "desc"); // 默认按分配时间 降序排列
            requestMap.put("orderType", "transfer_time");
        }

        requestMap.put("ctimeStart",searchCondition.getCreateBeginDate()); // 创建开始时间
        requestMap.put("ctimeEnd",searchCondition.getCreateEndDate()); // 创建结束时间

        requestMap.put("transferTimeStart",searchCondition.getDistributionBeginDate()); // 分配开始时间
        requestMap.put("transferTimeEnd",searchCondition.getDistributionEndDate()); // 分配结束时间

        requestMap.put("contactTimeStart",searchCondition.getNextContactBeginDate()); // 下次联系开始时间
        requestMap.put("contactTimeEnd",searchCondition.getNextContactEndDate()); // 下次联系结束时间

        requestMap.put("lastSignTimeStart", searchCondition.getLastSignBeginData()); //上次签到开始时间
        requestMap.put("lastSignTimeEnd", searchCondition.getLastSignEndData()); //上次签到结束时间

        requestMap.put("noSignTimeStart",searchCondition.getNoSignTimeStart()); // 未签到开始
        requestMap.put("noSignTimeEnd",searchCondition.getNoSignTimeEnd()); // 未签到结束

        // i runs from 1 to 25, reading fields extend1 to extend25 from MemberSearch by reflection.
        // Each of these fields must hold a String, or the cast throws.
        for (int i = 1; i < 26; i++) {
            String fieldName = "extend" + i;
            requestMap.put(fieldName,(String) ReflectUtils.getValueByFieldName(fieldName, searchCondition)); // 拓展字段 extend1 ~ extend25
        }

        // 配置中的日期类字段: 将搜索条件里的时间范围转为请求参数
        if (customerConfig != null ) {
            // Only config items whose fieldType is "3" or "8" are turned into range parameters;
            // the others are skipped.
            List<CustomerConfig.ConfigItem> customerSelectField = customerConfig.getCustomerSelectField();
            if (ArrayUtils.isNotEmpty(customerSelectField)) {
                for (CustomerConfig.ConfigItem configItem : customerSelectField) {
                    if (!StringUtils.equals("3", configItem.getFieldType())
                                    && !StringUtils.equals("8", configItem.getFieldType())) {
                        continue;
                    }
                    String itemCode = configItem.getItemCode();
                    // itemCode must name a field of MemberSearch that holds TimeSpace JSON. A null
                    // field becomes "" and is skipped.
                    String json = StringUtils.null2Empty((String) ReflectUtils.getValueByFieldName(itemCode, searchCondition)); // 获取对应的匹配项值
                    if(StringUtils.isNotEmpty(json)) {
                        TimeSpace timeSpace = GsonUtils.fromJson(json, TimeSpace.class);
                        // Only a range with both ends filled is sent. A half-filled range leaves
                        // the key at whatever an earlier put gave it.
                        if (timeSpace == null ||
                                StringUtils.isEmpty(timeSpace.getStartTime()) ||
                                StringUtils.isEmpty(timeSpace.getEndTime())) {
                            continue;
                        }
                        // With startTime "S" and endTime "E", the key gets ["S","E"]. If itemCode
                        // is one of extend1 to extend25, this replaces the value put by the loop
                        // above.
                        requestMap.put(configItem.getItemCode(),GsonUtils.toJson(new String[] { timeSpace.getStartTime(), timeSpace.getEndTime() }));
                    }
                }
            }
        }

        return requestMap;
    }

    /**
     * 从缓存中获取 客户配置
     */
    private void queryConfigByCache() {
        // The cached config is posted first, so observers get a value at once. queryConfigByHttp
        // may post again once the network replies.
        CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
        LiveDataBus.get().with("refresh_customer_config", CustomerConfig.class).postValue(customerConfig);
    }

    /**
     * 从网络中获取 客户配置
     */
    private void queryConfigByHttp() {
        CustomerService.Companion.queryCustomerConfig(RequestMap.getRequestMap(), new HttpObserver<CustomerConfig>() {
            @Override
            public void onNext(CustomerConfig customerConfig) {
                // Only a reply with httpStatus "1" is stored and broadcast. Otherwise the cached
                // config remains the last posted value.
                if (StringUtils.equals("1", customerConfig.getHttpStatus())) {
                    // Stored before posting, so a list reply handled after this point converts its
                    // rows with the new config.
                    CustomerConfigRepo.setCustomerConfig(customerConfig); // 设置 客户配置
                    Log.d("HttpObserver", "onNext: -------->" + GsonUtils.toJson(customerConfig.getUserAuth()));
                    LiveDataBus.get().with("refresh_customer_config", CustomerConfig.class).postValue(customerConfig);
                }
            }
        });
    }

    /**
     * 查询 会员Count
     * @param isBelong 归属类型
     */
    public void queryMemberCount(int isBelong) {
        // Maps the caller's belong type 1 to "0", 2 to "1" and 4 to "2". Any other value sends no
        // isBelong.
        RequestMap requestMap = RequestMap.getRequestMap();
        if (isBelong == 1) {
            requestMap.put("isBelong","0");
        } else if (isBelong == 2) {
            requestMap.put("isBelong","1");
        } else if (isBelong == 4) {
            requestMap.put("isBelong","2");
        }
        FitnessService.Companion.queryMemberCount(requestMap, new HttpObserver<MemberCount>() {
            @Override
            public void onNext(MemberCount memberCount) {
                // Counts are matched by title: count1 goes to ALL, count2 to PRE_MEMBER, count3 to
                // CARD_MEMBER, count4 to LESSON_MEMBER and count5 to COLLECT_MEMBER.
                if (StringUtils.equals("1", memberCount.getHttpStatus())) {
                    for (SelectorBean selectorBean : defaultSelectorList) {
                        if (StringUtils.equals(ALL, selectorBean.getTitle())) {
                            selectorBean.setCount(memberCount.getCount1());
                        } else if (StringUtils.equals(PRE_MEMBER, selectorBean.getTitle())) {
                            selectorBean.setCount(memberCount.getCount2());
                        } else if (StringUtils.equals(CARD_MEMBER, selectorBean.getTitle())) {
                            selectorBean.setCount(memberCount.getCount3());
                        } else if (StringUtils.equals(LESSON_MEMBER, selectorBean.getTitle())) {
                            selectorBean.setCount(memberCount.getCount4());
                        } else if (StringUtils.equals(COLLECT_MEMBER, selectorBean.getTitle())) {
                            selectorBean.setCount(memberCount.getCount5());
                        }
                    }
                }
                // Posted even when the status is not "1", in which case observers get the previous
                // counts again.
                memberCountLiveData.postValue(defaultSelectorList);
            }
        });
    }

    /**
     * 查询 客户池 会员count
     */
    public void queryPoolMemberCount() {
        // Builds a fresh list on every reply. Each pool becomes a selector whose id is its row
        // index, whose title is the pool name and whose count is the pool count. A failed or empty
        // reply posts an empty list.
        FitnessService.Companion.queryPoolMemberCount(RequestMap.getRequestMap(), new HttpObserver<ListResponse<PoolMemberCount>>() {
            @Override
            public void onNext(ListResponse<PoolMemberCount> value) {
                String httpStatus = value.getHttpStatus();
                List<SelectorBean> selectorBeans = new ArrayList<>();
                if (StringUtils.equals("1", httpStatus)) {
                    List<PoolMemberCount> rows = value.getRows();
                    if (ArrayUtils.isNotEmpty(rows)) {
                        for (int i = 0;i < rows.size();i++) {
                            PoolMemberCount memberCount = rows.get(i);
                            SelectorBean selectorBean = new SelectorBean(memberCount.getPoolName(), i, memberCount.getPoolCount());
                            selectorBeans.add(selectorBean);
                        }
                    }
                }
                memberCountLiveData.postValue(selectorBeans);
            }
        });
    }

    /**
     * 查询 未分配客户的数量
     */
    public void queryUnDistributeCount() {
        FitnessService.Companion.getUnDistributeCount(RequestMap.getRequestMap(), new HttpObserver<IResponse<Object>>(){
            @Override
            public void onNext(IResponse<Object> value) {
                super.onNext(value);
                try {
                    // The data is read as a map, and "count" is expected to be a Double, which is
                    // truncated to int (7.0 posts 7). A missing key or another number type throws;
                    // the exception is printed and nothing is posted.
                    Map<String, Object> map = ObjectUtils.getObjValue(value.getData()); // 获取 数量Map
                    unDistributeCountLiveData.postValue(((Double) map.get("count")).intValue());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }
}

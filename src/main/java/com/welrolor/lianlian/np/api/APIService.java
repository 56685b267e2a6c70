/*
 * Declares the app's HTTP endpoints for Retrofit. Each method maps to one POST path, and Retrofit
 * builds the request from the method's annotations when the interface is turned into a proxy. Most
 * methods send a String-to-Object map as a URL-encoded form. The rest send a prepared RequestBody,
 * a MultipartBody or a String as the raw body, some labelled as JSON. Results come back as RxJava3
 * Observables, which issue a fresh request on every subscription; a few return Retrofit Calls that
 * the caller runs itself. Static headers such as host_name and timeout are attached to chosen
 * methods, and the interface holds no state of its own.
 */
package com.welrolor.lianlian.np.api;

import com.welrolor.context.bean.Area;
import com.welrolor.context.bean.BCustomer;
import com.welrolor.context.bean.BCustomerFieldInfo;
import com.welrolor.context.bean.Clue;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.CustomerBatchBean;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.bean.MemberCoach;
import com.welrolor.context.bean.VirtualNumber;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.bean.base.IResponse;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.lianlian.np.b.bean.BBatchDepList;
import com.welrolor.lianlian.np.b.bean.BCallRecord;
import com.welrolor.lianlian.np.b.viewmodel.BCustomerInfoViewModel;
import com.welrolor.lianlian.np.b.viewmodel.BHomePageViewModel;
import com.welrolor.lianlian.np.b.viewmodel.BMemberCardLessonsViewModel;
import com.welrolor.lianlian.np.bean.AIConversation;
import com.welrolor.lianlian.np.bean.AIConversationRecord;
import com.welrolor.lianlian.np.bean.AppCallTaskResponse;
import com.welrolor.lianlian.np.bean.AppMenu;
import com.welrolor.lianlian.np.bean.AppVersion;
import com.welrolor.lianlian.np.bean.Approve;
import com.welrolor.lianlian.np.bean.AsrResult;
import com.welrolor.lianlian.np.bean.BuyedLesson;
import com.welrolor.lianlian.np.bean.CallRecord;
import com.welrolor.lianlian.np.bean.CallStatistics;
import com.welrolor.lianlian.np.bean.CallTask;
import com.welrolor.lianlian.np.bean.CallTaskItem;
import com.welrolor.lianlian.np.bean.CallTaskItem2;
import com.welrolor.lianlian.np.bean.CardLessonResponse;
import com.welrolor.lianlian.np.bean.ChannelStatistics;
import com.welrolor.lianlian.np.bean.ChatMessage;
import com.welrolor.lianlian.np.bean.CheckTokenResponse;
import com.welrolor.lianlian.np.bean.CheckVerifyCodeBean;
import com.welrolor.lianlian.np.bean.ClueEntity;
import com.welrolor.lianlian.np.bean.CustomerRecord;
import com.welrolor.lianlian.np.bean.CustomerShared;
import com.welrolor.lianlian.np.bean.CustomerStatistics;
import com.welrolor.lianlian.np.bean.DeptUnSignData;
import com.welrolor.lianlian.np.bean.HomePageStatistics;
import com.welrolor.lianlian.np.bean.InterceptRecordListResponse;
import com.welrolor.lianlian.np.bean.Lesson;
import com.welrolor.lianlian.np.bean.LessonCard;
import com.welrolor.lianlian.np.bean.LessonMember;
import com.welrolor.lianlian.np.bean.LineChartDataBean;
import com.welrolor.lianlian.np.bean.Login;
import com.welrolor.lianlian.np.bean.LoginRecord;
import com.welrolor.lianlian.np.bean.MemberCount;
import com.welrolor.lianlian.np.bean.Message;
import com.welrolor.lianlian.np.bean.MessageOverView;
import com.welrolor.lianlian.np.bean.NoticeList;
import com.welrolor.lianlian.np.bean.NumberArea;
import com.welrolor.lianlian.np.bean.NumberInterceptRecord;
import com.welrolor.lianlian.np.bean.OperatingStatement;
import com.welrolor.lianlian.np.bean.PLMemberListResponse;
import com.welrolor.lianlian.np.bean.PoolMemberCount;
import com.welrolor.lianlian.np.bean.Ranking;
import com.welrolor.lianlian.np.bean.RegisterBean;
import com.welrolor.lianlian.np.bean.Schedule;
import com.welrolor.lianlian.np.bean.SignBillData;
import com.welrolor.lianlian.np.bean.SmsRecord;
import com.welrolor.lianlian.np.bean.SmsTemplate;
import com.welrolor.lianlian.np.bean.Store;
import com.welrolor.lianlian.np.bean.Subscribe;
import com.welrolor.lianlian.np.bean.SubscribeLesson;
import com.welrolor.lianlian.np.bean.TargetTask;
import com.welrolor.lianlian.np.bean.TaskBean;
import com.welrolor.lianlian.np.bean.TaskCustomer;
import com.welrolor.lianlian.np.bean.Turnover;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.bean.UserAuth;
import com.welrolor.lianlian.np.bean.UserConnectTarget;
import com.welrolor.lianlian.np.bean.UserExpress;
import com.welrolor.lianlian.np.bean.UserInfo;
import com.welrolor.lianlian.np.bean.UserKpiLineChart;
import com.welrolor.lianlian.np.bean.UserStatistics;
import com.welrolor.lianlian.np.bean.UserTalkLineChart;
import com.welrolor.lianlian.np.bean.UserTarget;
import com.welrolor.lianlian.np.bean.UserType;
import com.welrolor.lianlian.np.bean.WeChatLabel;
import com.welrolor.lianlian.np.bean.base.ApproveListResponse;
import com.welrolor.localcall.bean.UploadResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Every path starts with a slash, so Retrofit resolves it against the root of the base URL's host
 * and drops any path the base URL carries. For example, a base URL ending in /v2/ plus "/login"
 * gives host/login, not host/v2/login. Removing the leading slash would make paths relative to
 * that base path. Because Observables here are cold, subscribing twice to the same returned
 * Observable sends the POST twice, and disposing a subscription cancels its in-flight request.
 */
public interface APIService {
    @FormUrlEncoded
    @POST("/checkToken")
    Observable<CheckTokenResponse> checkToken(@FieldMap Map<String, Object> map);

    /**
     * The method name says auth code, but the request goes to /checkSmsCode; go by the path when
     * matching this to the server.
     */
    @FormUrlEncoded
    @POST("/checkSmsCode")
    Observable<HttpResponse> checkAuthCode(@FieldMap Map<String, Object> map);

    /**
     * The payload type is Object, so the response data is left untyped and any caller reading it
     * must cast or convert it itself.
     */
    @FormUrlEncoded
    @POST("/app/checkAuthCode")
    Observable<IResponse<Object>> checkSimAuthCode(@FieldMap Map<String, Object> map);

    /**
     * Same untyped IResponse<Object> shape as checkSimAuthCode; the two differ only in path and in
     * the fields the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("/app/checkSimPhone")
    Observable<IResponse<Object>> checkSimPhone(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/resetUserPassword")
    Observable<HttpResponse> resetUserPassword(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/changeUserPassword")
    Observable<HttpResponse> changeUserPassword(@FieldMap Map<String, Object> map);

    /**
     * The static Content-type header overrides whatever media type the RequestBody was built with,
     * so the body is sent labelled as UTF-8 JSON. The caller must therefore put JSON bytes into
     * it.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/callCtrl/getCallCustomerForPhone")
    Observable<ListResponse<CustomerRecord>> queryCustomerByPhone(@Body RequestBody body);

    /**
     * login, loginByPhone and loginCompany all decode into the same Login type; only the path and
     * the form fields differ.
     */
    @FormUrlEncoded
    @POST("/login")
    Observable<Login> login(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/loginRecordCtrl/getRecentLoginRecord")
    Observable<ListResponse<LoginRecord>> getRecentLoginRecord(@FieldMap Map<String, Object> map);

    /**
     * Same Login result as login; the form fields the caller supplies decide what the server
     * checks.
     */
    @FormUrlEncoded
    @POST("/loginByMobile")
    Observable<Login> loginByPhone(@FieldMap Map<String, Object> map);

    /**
     * The path is spelled /loginComapny and must stay exactly as written to reach the server
     * route.
     */
    @FormUrlEncoded
    @POST("/loginComapny")
    Observable<Login> loginCompany(@FieldMap Map<String, Object> map);

    /**
     * Despite the name, this posts a JSON body to /api/joinCompanyUser and returns a RegisterBean.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/joinCompanyUser")
    Observable<RegisterBean> checkAuthCodeForRegister(@Body RequestBody body);

    @Headers({"host_name:dev_api"})
    @POST("/api/v1/callingcard/editTpl")
    Observable<Object> editTpl(@Header("api_key") String api_key, @Header("sign") String sign, @Body RequestBody info);

    /**
     * Decoding into String needs a converter that can produce a String from the response body; a
     * converter that cannot do so fails the request with an error.
     */
    @Headers({"host_name:dev_api"})
    @POST("/api/v1/callingcard/createTpl")
    Observable<String> saveTpl(@Header("api_key") String api_key, @Header("sign") String sign, @Body RequestBody info);

    /**
     * Object as the result type leaves the response untyped, as with editTpl.
     */
    @Headers({"host_name:dev_api"})
    @POST("/api/v1/callingcard/push")
    Observable<Object> push(@Header("api_key") String api_key, @Header("sign") String sign, @Body RequestBody info);

    /**
     * Labelled as JSON like checkAuthCodeForRegister, and returns the same RegisterBean type.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/updateJoinCompanyUser")
    Observable<RegisterBean> joinCompany(@Body RequestBody body);

    /**
     * The body is a plain String, so its bytes come from whichever converter Retrofit is built
     * with; the header then labels them as JSON.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/sendSmsCode")
    Observable<RegisterBean> getAuthCodeForRegister(@Body String phone);

    /**
     * timeout is a static header with the value 600; Retrofit gives it no meaning itself. No
     * Content-type header is set, so the caller's RequestBody media type is sent unchanged.
     */
    @Headers({"timeout:600"})
    @POST("/api/auditCtrl/reAudit")
    Observable<UploadResponse> reApprove(@Body RequestBody body);

    /**
     * The list is wrapped in ApproveListResponse rather than the shared ListResponse used by most
     * list endpoints.
     */
    @FormUrlEncoded
    @POST("/api/auditCtrl/list")
    Observable<ApproveListResponse<Approve>> getApproveList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/auditCtrl/auditDetail")
    Observable<IResponse<Approve>> getApproveInfo(@FieldMap Map<String, Object> map);

    /**
     * Posts the approval decision as form fields; the result is only the generic HttpResponse.
     */
    @FormUrlEncoded
    @POST("/api/auditCtrl/audit")
    Observable<HttpResponse> approve(@FieldMap Map<String, Object> map);

    /**
     * Another list wrapper type, InterceptRecordListResponse, is used here instead of
     * ListResponse.
     */
    @FormUrlEncoded
    @POST("/numInterceptCtrl/queryInterceptRecord")
    Observable<InterceptRecordListResponse<NumberInterceptRecord>> queryInterceptRecord(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/logOut")
    Observable<HttpResponse> logOut(@FieldMap Map<String, Object> map);

    /**
     * The name says auth code, but the request goes to /sendMessForPasswd and decodes into
     * CheckVerifyCodeBean.
     */
    @FormUrlEncoded
    @POST("/sendMessForPasswd")
    Observable<CheckVerifyCodeBean> getAuthCode(@FieldMap Map<String, Object> map);

    /**
     * Returns the same CheckVerifyCodeBean type as getAuthCode, though the path differs.
     */
    @FormUrlEncoded
    @POST("/getTokenCompany")
    Observable<CheckVerifyCodeBean> getTokenCompany(@FieldMap Map<String, Object> map);

    /**
     * getCallRanking and getDurationRanking share the Ranking type and differ only in path.
     */
    @FormUrlEncoded
    @POST("/staCtrl/getCallTop")
    Observable<Ranking> getCallRanking(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/staCtrl/getDurationTop")
    Observable<Ranking> getDurationRanking(@FieldMap Map<String, Object> map);

    /**
     * getCallStatistics and getCallDuration both decode into CallStatistics; only the path
     * separates count data from duration data.
     */
    @FormUrlEncoded
    @POST("/staCtrl/getCallStaData")
    Observable<CallStatistics> getCallStatistics(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/staCtrl/getDurationStaData")
    Observable<CallStatistics> getCallDuration(@FieldMap Map<String, Object> map);

    /**
     * The result decodes directly into NumberArea, with no IResponse wrapper.
     */
    @FormUrlEncoded
    @POST("/callCtrl/getCallPhoneArea")
    Observable<NumberArea> queryPhoneOwnerArea(@FieldMap Map<String, Object> map);

    /**
     * The name says clue, but the path is /callCtrl/queryCustCallItem. Its last segment matches
     * queryCustomerCallRecord, which differs by path prefix and by the gateway host_name header.
     */
    @FormUrlEncoded
    @POST("/callCtrl/queryCustCallItem")
    Observable<ListResponse<CallRecord>> queryClueRecordList(@FieldMap Map<String, Object> map);

    /**
     * host_name:gateway is a static header attached to this and many later methods; the interface
     * attaches it and does nothing else with it.
     */
    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/callItem/queryCustCallItem")
    Observable<ListResponse<CallRecord>> queryCustomerCallRecord(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/callItem/listCustomerRecord")
    Observable<ListResponse<CallRecord>> queryCustomerFollowup(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/smsItem/queryCustSmsItem")
    Observable<ListResponse<SmsRecord>> queryCustomerSmsRecord(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/customer/getCustomerSharedUser")
    Observable<CustomerShared> queryCustomerShared(@FieldMap Map<String, Object> map);

    /**
     * A write sent as form fields; sending it twice repeats the update.
     */
    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/customer/updateCustNextContactTime")
    Observable<HttpResponse> updateNextConnectTimeById(@FieldMap Map<String, Object> map);

    /**
     * The overview comes back as a single IResponse<MessageOverView>, while queryMessageList pages
     * Message entries through ListResponse.
     */
    @FormUrlEncoded
    @POST("/activityLog/getAppActivityHomePage")
    Observable<IResponse<MessageOverView>> queryMessageOverViewList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/activityLog/getAppActivityList")
    Observable<ListResponse<Message>> queryMessageList(@FieldMap Map<String, Object> map);

    /**
     * The JSON header overrides the RequestBody media type, so the caller must serialise the
     * status update as JSON.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/activityLog/updateLogStatus")
    Observable<HttpResponse> updateMessageStatus(@Body RequestBody body);

    @FormUrlEncoded
    @POST("/customerCtrl/getCustomerCoachList")
    Observable<ListResponse<MemberCoach>> getCustomerCoachList(@FieldMap Map<String, Object> map);

    /**
     * Changes a customer's coach through form fields; compare settingCustomerCoach and
     * distributeCustomerCoach, which use other paths.
     */
    @FormUrlEncoded
    @POST("/customerCtrl/updateCoach")
    Observable<HttpResponse> updateCoach(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/cpyUserCtrl/query")
    Observable<ListResponse<User>> queryUser(@FieldMap Map<String, Object> map);

    /**
     * Returns UserInfo directly, unlike queryUserType, which reads the current user through the
     * gateway-marked path.
     */
    @FormUrlEncoded
    @POST("/getUserInfo")
    Observable<UserInfo> queryUserInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/userAuthCtrl/faceAuth")
    Observable<HttpResponse> faceAuth(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/userAuthCtrl/queryFaceAuth")
    Observable<IResponse<UserAuth>> queryUserAuth(@FieldMap Map<String, Object> map);

    /**
     * queryCustomers and queryCustomers2 return the same type from different paths,
     * /customerCtrl/queryCall and /customerCtrl/query, so the choice between them changes which
     * server query runs.
     */
    @FormUrlEncoded
    @POST("/customerCtrl/queryCall")
    Observable<ListResponse<Customer>> queryCustomers(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/customerCtrl/query")
    Observable<ListResponse<Customer>> queryCustomers2(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/customerCallCtrl/queryCustomerCallTask")
    Observable<ListResponse<CallTask>> queryCallTask(@FieldMap Map<String, Object> map);

    /**
     * Returns one CallTask wrapped in IResponse, while queryCallTask returns a list.
     */
    @FormUrlEncoded
    @POST("/customerCallCtrl/queryCallTaskById")
    Observable<IResponse<CallTask>> queryCallTaskById(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/customerCallCtrl/updateCustomerCallTask")
    Observable<HttpResponse> updateCallTask(@FieldMap Map<String, Object> map);

    /**
     * The result is CallTaskItem2 with no wrapper, a different type from the CallTaskItem list
     * returned by queryCustomerCallTaskInfo.
     */
    @FormUrlEncoded
    @POST("/customerCallCtrl/nextCustomerCallTask")
    Observable<CallTaskItem2> queryNextCall(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/customerCallCtrl/queryCustomerCallTaskInfo")
    Observable<ListResponse<CallTaskItem>> queryCustomerCallTaskInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/customerCallCtrl/delCustomerCallTask")
    Observable<HttpResponse> delCallTask(@FieldMap Map<String, Object> map);

    /**
     * The payload is a list of strings wrapped in IResponse.
     */
    @FormUrlEncoded
    @POST("/customerCallCtrl/getOcrResult")
    Observable<IResponse<List<String>>> getOcrResult(@FieldMap Map<String, Object> map);

    /**
     * addCallTask posts to customerCallCtrl, while createCallTask posts to callTaskCtrl and
     * returns AppCallTaskResponse.
     */
    @FormUrlEncoded
    @POST("/customerCallCtrl/addCallTask")
    Observable<HttpResponse> addCallTask(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/callTaskCtrl/createCallTask")
    Observable<AppCallTaskResponse> createCallTask(@FieldMap Map<String, Object> map);

    /**
     * Shares AppCallTaskResponse with createCallTask even though this path lists tasks.
     */
    @FormUrlEncoded
    @POST("/callTaskCtrl/getTaskList")
    Observable<AppCallTaskResponse> getTaskList(@FieldMap Map<String, Object> map);

    /**
     * getCommonTurnover and getAdminTurnover decode the same Turnover type; only the path differs.
     */
    @FormUrlEncoded
    @POST("/app/getTurnoverDataUser")
    Observable<Turnover> getCommonTurnover(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/app/getTurnoverData")
    Observable<Turnover> getAdminTurnover(@FieldMap Map<String, Object> map);

    /**
     * The two ranking lists share UserStatistics entries; the paths select turnover or course
     * data.
     */
    @FormUrlEncoded
    @POST("/app/getTopTurnoverDataUser")
    Observable<ListResponse<UserStatistics>> getUserPerformanceRanking(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/app/getTopCourseDataUser")
    Observable<ListResponse<UserStatistics>> getCoachTeachingRanking(@FieldMap Map<String, Object> map);

    /**
     * A report sent as form fields with no payload back beyond HttpResponse; every resubscription
     * sends another alarm.
     */
    @FormUrlEncoded
    @POST("/app/locationAlarm")
    Observable<HttpResponse> locationAlarm(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/staCtrl/getCustomerStaData")
    Observable<CustomerStatistics> getCustomerStatistics(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/staCtrl/getChannelCall")
    Observable<ListResponse<ChannelStatistics>> getChannelStatistics(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/app/getStatDataUser")
    Observable<HomePageStatistics> getUserHomePageStatistics(@FieldMap Map<String, Object> map);

    /**
     * Counts come back as MemberCount directly, while queryPoolMemberCount returns a list of
     * PoolMemberCount.
     */
    @FormUrlEncoded
    @POST("/customerCtrl/getMemberCount")
    Observable<MemberCount> queryMemberCount(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/customerCtrl/memberQuery")
    Observable<ListResponse<Customer>> queryMemberList(@FieldMap Map<String, Object> map);

    /**
     * The request goes to /toggleStore with the form fields the caller provides.
     */
    @FormUrlEncoded
    @POST("/toggleStore")
    Observable<HttpResponse> changeStore(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/comapi/keepUser/getAppUserStoreS")
    Observable<ListResponse<Store>> getStoreList(@FieldMap Map<String, Object> map);

    /**
     * Uses yet another list wrapper, PLMemberListResponse.
     */
    @FormUrlEncoded
    @POST("/courseScheduleCtr/appCustomerMakeList")
    Observable<PLMemberListResponse<LessonMember>> getLessonMemberList(@FieldMap Map<String, Object> map);

    /**
     * Returns the Area type from the context.bean package, unwrapped.
     */
    @FormUrlEncoded
    @POST("/companySys/getProvinceCityList")
    Observable<Area> queryArea(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/clueCtrl/query")
    Observable<ListResponse<Clue>> queryClueList(@FieldMap Map<String, Object> map);

    /**
     * Returns a Retrofit Call rather than an Observable, so the caller runs execute() or enqueue()
     * itself. A Call can run only once; running it again needs clone().
     */
    @FormUrlEncoded
    @POST("/clueCtrl/getClueById")
    Call<ClueEntity> queryClueById(@FieldMap Map<String, Object> map);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/clueCtrl/saveClue")
    Observable<HttpResponse> saveClue(@Body RequestBody body);

    /**
     * Also a plain Call; each Call instance runs once and must be cloned to repeat the request.
     */
    @FormUrlEncoded
    @POST("/customerCtrl/getMemberById")
    Call<Customer> queryMemberById(@FieldMap Map<String, Object> map);

    /**
     * Plain Call like queryMemberById, and it decodes into the same Customer type.
     */
    @FormUrlEncoded
    @POST("/customerCtrl/findById")
    Call<Customer> queryCustomerById(@FieldMap Map<String, Object> map);

    /**
     * The name says talk status, but the path is getSetUpTarget, and the payload is untyped
     * Object.
     */
    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/comapi/targetTask/getSetUpTarget")
    Observable<IResponse<Object>> getTalkStatus(@FieldMap Map<String, Object> map);

    /**
     * Unlike its neighbours, the payload type here is String.
     */
    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/comapi/targetTask/getConnectTargetStatus")
    Observable<IResponse<String>> getConnectStatus(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/comapi/targetTask/getExpendConnectDetail")
    Observable<IResponse<Object>> getExpendConnectDetail(@FieldMap Map<String, Object> form);

    @FormUrlEncoded
    @POST("/courseCtr/getAppCourseList")
    Observable<ListResponse<Lesson>> getPersonalLessonList(@FieldMap Map<String, Object> map);

    /**
     * The parameter name mapGroupCard carries no meaning for Retrofit; the entries are sent as
     * ordinary form fields.
     */
    @FormUrlEncoded
    @POST("/cardCtl/listCardByConditionAPP")
    Observable<ListResponse<LessonCard>> queryCardType(@FieldMap Map<String, Object> mapGroupCard);

    /**
     * Returns CardLessonResponse directly, not a ListResponse.
     */
    @FormUrlEncoded
    @POST("/customerCtrl/getMemberCardOrCourseById")
    Observable<CardLessonResponse> queryCardLessons(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/customerCtrl/getMemberCard")
    Observable<ListResponse<LessonCard>> getCardByLesson(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/companyTaskCtrl/query")
    Observable<ListResponse<TaskCustomer>> queryTodoCustomer(@FieldMap Map<String, Object> map);

    /**
     * Returns a TaskBean with no wrapper.
     */
    @FormUrlEncoded
    @POST("/companyTaskCtrl/findById")
    Observable<TaskBean> queryTodoDetails(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/companyTaskCtrl/getCustomer")
    Observable<ListResponse<TaskCustomer>> queryAllTodoCustomer(@FieldMap Map<String, Object> map);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/companyTaskCtrl/findSortList")
    Observable<ListResponse<TaskBean>> queryTodoList(@Body RequestBody body);

    @FormUrlEncoded
    @POST("/companyTaskCtrl/delete")
    Observable<HttpResponse> deleteTodo(@FieldMap Map<String, Object> map);

    /**
     * Save and update share this path and return the saved TaskBean, so the caller builds the JSON
     * body for either case.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/companyTaskCtrl/saveUpdate")
    Observable<TaskBean> createTodo(@Body RequestBody body);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/companyTaskCtrl/updateStatus")
    Observable<HttpResponse> updateTodoStatus(@Body RequestBody body);

    @FormUrlEncoded
    @POST("/smsTplCtrl/getSmsTplList")
    Observable<ListResponse<SmsTemplate>> querySmsTemplate(@FieldMap Map<String, Object> map);

    /**
     * Posts to companyTaskCtrl even though the method name mentions SMS; the result is a generic
     * HttpResponse.
     */
    @FormUrlEncoded
    @POST("/companyTaskCtrl/sendSmsNotice")
    Observable<HttpResponse> sendGateWaySms(@FieldMap Map<String, Object> map);

    /**
     * Both record list queries here take JSON bodies, unlike the gateway-marked record queries,
     * which use form fields.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/callCtrl/findSmsRecordList")
    Observable<ListResponse<SmsRecord>> querySmsRecordList(@Body RequestBody body);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/callCtrl/findCallRecordList")
    Observable<ListResponse<CallRecord>> queryCallRecordList(@Body RequestBody body);

    /**
     * Returns a list of strings from the import path.
     */
    @FormUrlEncoded
    @POST("/customerImportCtrl/importExcelPhone")
    Observable<ListResponse<String>> importExcelPhone(@FieldMap Map<String, Object> map);

    /**
     * The multipart body is sent as built. With no Content-type header here, its own multipart
     * media type and boundary stay intact. Each subscription sends the purchase again.
     */
    @Headers({"timeout:600"})
    @POST("/api/cardSold/save")
    Observable<UploadResponse> buyLessonCard(@Body MultipartBody body);

    /**
     * Renewal uses the same multipart and timeout setup as buyLessonCard.
     */
    @Headers({"timeout:600"})
    @POST("/api/cardSold/renewalCard")
    Observable<UploadResponse> renewLessonCard(@Body MultipartBody body);

    /**
     * Same multipart pattern; resubscribing would send a second sale.
     */
    @Headers({"timeout:600"})
    @POST("/api/courseSoldCtr/save")
    Observable<UploadResponse> buyPersonalLesson(@Body MultipartBody body);

    /**
     * Same multipart and timeout headers as the other sale endpoints.
     */
    @Headers({"timeout:600"})
    @POST("/api/courseSoldCtr/continuedCourseSave")
    Observable<UploadResponse> renewCourse(@Body MultipartBody body);

    /**
     * getScheduleByDay returns Schedule items, while getScheduleByMonth returns only strings.
     */
    @FormUrlEncoded
    @POST("/customerCtrl/getMemberSchedule")
    Observable<ListResponse<Schedule>> getScheduleByDay(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/customerCtrl/getMonthlyTrip")
    Observable<ListResponse<String>> getScheduleByMonth(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/customerCtrl/createMemberSchedule")
    Observable<HttpResponse> createSchedule(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/customerCtrl/saveFollow")
    Observable<HttpResponse> modifyFollowup(@FieldMap Map<String, Object> map);

    /**
     * A destructive form post; only the caller's form fields decide which customer is affected.
     */
    @FormUrlEncoded
    @POST("/customerCtrl/del")
    Observable<HttpResponse> delCustomer(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/customerCtrl/saveCollect")
    Observable<HttpResponse> collectCustomer(@FieldMap Map<String, Object> map);

    /**
     * Reverses collectCustomer through a separate path.
     */
    @FormUrlEncoded
    @POST("/customerCtrl/delCollect")
    Observable<HttpResponse> unCollectCustomer(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/customerCtrl/updateByType")
    Observable<HttpResponse> changeCustomerOwner(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/customerCtrl/customerShare")
    Observable<HttpResponse> shareCustomer(@FieldMap Map<String, Object> map);

    /**
     * One path serves both delete and remove, so the form fields must tell the server which action
     * to take.
     */
    @FormUrlEncoded
    @POST("/customerCtrl/deleteOrRemoveCustomerCoach")
    Observable<HttpResponse> settingCustomerCoach(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/customerCtrl/choiceCustomerCoach")
    Observable<HttpResponse> distributeCustomerCoach(@FieldMap Map<String, Object> map);

    /**
     * The result is IResponse<Object>, so any data the save returns is untyped.
     */
    @FormUrlEncoded
    @POST("/customerCtrl/save")
    Observable<IResponse<Object>> saveCustomer(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/customerCtrl/syncMemberInformation")
    Observable<HttpResponse> syncCustomerInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/customerCtrl/getMemberPoolCount")
    Observable<ListResponse<PoolMemberCount>> queryPoolMemberCount(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/customerCtrl/queryPoolCustomerList")
    Observable<ListResponse<Customer>> queryPoolCustomerList(@FieldMap Map<String, Object> map);

    /**
     * The count arrives as untyped Object inside IResponse.
     */
    @FormUrlEncoded
    @POST("/customerCtrl/getNoBranchCount")
    Observable<IResponse<Object>> getUnDistributeCount(@FieldMap Map<String, Object> map);

    /**
     * Decodes into CustomerConfig from the context.bean package.
     */
    @FormUrlEncoded
    @POST("/companySys/queryCommonDictionary")
    Observable<CustomerConfig> getCustomerConfig(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/customerField/listBatch")
    Observable<ListResponse<CustomerBatchBean>> getCustomerBatchList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/courseScheduleCtr/signIn")
    Observable<HttpResponse> signLesson(@FieldMap Map<String, Object> map);

    /**
     * Returns strings, like the other month and day marker queries in this group.
     */
    @FormUrlEncoded
    @POST("/courseScheduleCtr/getAppScheduleNoSigneList")
    Observable<ListResponse<String>> getScheduleNoSigneList(@FieldMap Map<String, Object> map);

    /**
     * Booking and cancellation are separate paths; neither returns more than HttpResponse.
     */
    @FormUrlEncoded
    @POST("/courseScheduleCtr/leagueBookIng")
    Observable<HttpResponse> subscribeLesson(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/courseScheduleCtr/courseCancellation")
    Observable<HttpResponse> cancelSubscribeLesson(@FieldMap Map<String, Object> map);

    /**
     * Details come back as IResponse<SubscribeLesson>.
     */
    @FormUrlEncoded
    @POST("/courseScheduleCtr/getCourseScheduleDetail")
    Observable<IResponse<SubscribeLesson>> queryGroupLessonInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/courseScheduleCtr/appCancelScheduleCourse")
    Observable<HttpResponse> cancelGroupLesson(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/courseScheduleCtr/appSavePrivateTeaching")
    Observable<HttpResponse> subscribePersonalLesson(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/courseScheduleCtr/getPrivateCourseByCustomerId")
    Observable<ListResponse<BuyedLesson>> queryMemberLessons(@FieldMap Map<String, Object> map);

    /**
     * getLessonList and getPersonalLessonList both return Lesson lists from different controllers.
     */
    @FormUrlEncoded
    @POST("/courseScheduleCtr/appCourseScheduleByCustomerIdList")
    Observable<ListResponse<Lesson>> getLessonList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/courseScheduleCtr/getAppScheduleJudgmentList")
    Observable<ListResponse<String>> getSubscribeByMonth(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/courseScheduleCtr/appCourseList")
    Observable<ListResponse<Subscribe>> getSubscribeList(@FieldMap Map<String, Object> map);

    @POST("/app/info")
    Observable<HttpResponse> updateAppInfo(@Body RequestBody body);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/app/user/status")
    Observable<HttpResponse> updateCallType(@Body RequestBody body);

    /**
     * The version check returns AppVersion directly from a JSON request.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/app/checkVersion")
    Observable<AppVersion> checkUpdate(@Body RequestBody body);

    /**
     * The count is untyped Object, while getDeptUnSignLessonData returns typed DeptUnSignData
     * entries.
     */
    @FormUrlEncoded
    @POST("/cpyOrganCtrl/getDepartmentNoSignCount")
    Observable<IResponse<Object>> getDeptUnSignCount(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/cpyOrganCtrl/getDepartmentAndMemberCount")
    Observable<ListResponse<DeptUnSignData>> getDeptUnSignLessonData(@FieldMap Map<String, Object> map);

    /**
     * The name says navigator type, but the path lists app menus and decodes into AppMenu.
     */
    @FormUrlEncoded
    @POST("/app/listAppMenus")
    Observable<AppMenu> queryNavigatorType(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/cpyUserCtrl/memberQuery")
    Observable<ListResponse<User>> getCoachAndMemberShipList(@FieldMap Map<String, Object> map);

    /**
     * The approval read-status update and the unread count both use gateway-marked paths and
     * return untyped IResponse<Object>.
     */
    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/audit/readed")
    Observable<IResponse<Object>> updateApproveReadStatus(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/audit/toDoTips")
    Observable<IResponse<Object>> getUnReadApproveCount(@FieldMap Map<String, Object> map);

    /**
     * Returns UserType directly.
     */
    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/user/getCurrentUser")
    Observable<UserType> queryUserType(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/user/saveUpdatePhone")
    Observable<HttpResponse> updateUserPhone(@FieldMap Map<String, Object> map);

    /**
     * List items use the nested NoticeList.NoticeItem type, not NoticeList itself.
     */
    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/activityNotice/getActivityNoticeList")
    Observable<ListResponse<NoticeList.NoticeItem>> queryNoticeList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/customerb/query")
    Observable<ListResponse<BCustomer>> queryBCustomers(@FieldMap Map<String, Object> map);

    /**
     * The response type is nested in a view model class, so changes to that class change how this
     * response is decoded.
     */
    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/customerb/info")
    Observable<BCustomerInfoViewModel.CustomerBInfo> customerBInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/customerb/owner")
    Observable<HttpResponse> customerBOwner(@FieldMap Map<String, Object> map);

    /**
     * Pool queries return the same BCustomer entries as queryBCustomers.
     */
    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/customerb/queryPool")
    Observable<ListResponse<BCustomer>> queryBPool(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/customerb/share")
    Observable<HttpResponse> customerBShare(@FieldMap Map<String, Object> map);

    /**
     * Moving to the recycle bin and recovery are separate paths; both return HttpResponse.
     */
    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/customerb/recyleBin")
    Observable<HttpResponse> customerBRecyleBin(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/customerb/recovery")
    Observable<HttpResponse> customerBRecovery(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/customerb/receive")
    Observable<HttpResponse> receive(@FieldMap Map<String, Object> map);

    /**
     * Decodes into a type nested in BHomePageViewModel.
     */
    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/customerb/work/callInfo")
    Observable<BHomePageViewModel.HttpCallInfo> workCallInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/statisticTask/msgDetail")
    Observable<IResponse<OperatingStatement>> getOperatingStatement(@FieldMap Map<String, Object> map);


    /**
     * Both statisticTask reads wrap a single object in IResponse.
     */
    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/statisticTask/msgReportDetail")
    Observable<IResponse<UserExpress>> getUserExpress(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/chatContent/queryCustChatContent")
    Observable<ListResponse<ChatMessage>> queryWeChatMessage(@FieldMap Map<String, Object> map);

    /**
     * Unlike queryWeChatMessage, this carries no host_name header.
     */
    @FormUrlEncoded
    @POST("/workChatCustomerTagCtrl/findList")
    Observable<ListResponse<WeChatLabel>> queryWeChatLabel(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/webapi/appTargetTaskCtr/getUserConnectTargetList")
    Observable<ListResponse<UserConnectTarget>> getUserConnectTargetList(@FieldMap Map<String, Object> map);

    /**
     * The name says talk, but the path says expand target; both decode into UserTarget.
     */
    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/webapi/appTargetTaskCtr/getUserExpandTargetList")
    Observable<ListResponse<UserTarget>> getUserTalkTargetList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/webapi/appTargetTaskCtr/getUserConnectTargetLineChart")
    Observable<ListResponse<LineChartDataBean>> getUserConnectTargetLineChart(@FieldMap Map<String, Object> map);

    /**
     * Connect charts come back as a list, while this talk chart is a single
     * IResponse<UserTalkLineChart>.
     */
    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/webapi/appTargetTaskCtr/getUserExpendTargetLineChart")
    Observable<IResponse<UserTalkLineChart>> getUserTalkTargetLineChart(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/webapi/appTargetTaskCtr/getUserTargetTask")
    Observable<TargetTask> getUserTargetTask(@FieldMap Map<String, Object> map);

    /**
     * No Content-type header, so the RequestBody's own media type is what the server sees.
     */
    @Headers({"host_name:gateway"})
    @POST("/webapi/appTargetTaskCtr/saveExpandCustomer")
    Observable<HttpResponse> saveTalkTarget(@Body RequestBody body);

    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/webapi/appTargetTaskCtr/removeUserExpandOrConnectById")
    Observable<HttpResponse> removeUserTalkOrConnectById(@FieldMap Map<String, Object> map);

    /**
     * Same as saveTalkTarget, the body keeps its own media type.
     */
    @Headers({"host_name:gateway"})
    @POST("/webapi/appTargetTaskCtr/updateConnectTarget")
    Observable<HttpResponse> updateConnectTarget(@Body RequestBody body);

    /**
     * Two static headers are given in one array; the JSON one overrides the body's media type.
     */
    @Headers({"host_name:gateway", "Content-type:application/json;charset=UTF-8"})
    @POST("/customerb/saveCustomer")
    Observable<HttpResponse> getBSaveCustomer(@Body RequestBody body);

    /**
     * Decodes into a type nested in BMemberCardLessonsViewModel.
     */
    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/customerb/follow/list")
    Observable<BMemberCardLessonsViewModel.CustomerBFollowList> customerBFollowList(@FieldMap Map<String, Object> map);

    /**
     * The follow-up save sends the RequestBody with its own media type.
     */
    @Headers({"host_name:gateway"})
    @POST("/customerb/follow/save")
    Observable<HttpResponse> customerBFollowSave(@Body RequestBody body);

    /**
     * getBCustomerFieldInfo and getBCustomerConfig send the same path with the same headers and
     * return the same type, so the two produce identical requests.
     */
    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/customerb/field/info")
    Observable<BCustomerFieldInfo> getBCustomerFieldInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/customerb/field/info")
    Observable<BCustomerFieldInfo> getBCustomerConfig(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/customerb/call/list")
    Observable<ListResponse<BCallRecord>> customerBCallList(@FieldMap Map<String, Object> map);

    /**
     * The path ends in getAudioText2, and the result lists AsrResult items.
     */
    @FormUrlEncoded
    @POST("/enterprise/getAudioText2")
    Observable<ListResponse<AsrResult>> getASRResult(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/aiCtrl/getAIConversationRecord")
    Observable<ListResponse<AIConversationRecord>> getAIConversationRecord(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/aiCtrl/queryQuestionByIndustry")
    Observable<ListResponse<AIConversation>> getAIQuestion(@FieldMap Map<String, Object> map);

    /**
     * Returns one AIConversationRecord, the same item type that getAIConversationRecord returns in
     * a list.
     */
    @FormUrlEncoded
    @POST("/aiCtrl/postQuestion")
    Observable<IResponse<AIConversationRecord>> postQuestion(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/webapi/appTargetTaskCtr/getUserKpiTargetLineChart")
    Observable<IResponse<UserKpiLineChart>> getUserKpiTargetLineChart(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/webapi/appTargetTaskCtr/getUserKpiTargetList")
    Observable<ListResponse<UserTarget>> getUserKpiTargetList(@FieldMap Map<String, Object> map);

    /**
     * The create and update target and KPI methods post bodies without a Content-type header, so
     * each body's own media type is kept.
     */
    @Headers({"host_name:gateway"})
    @POST("/webapi/appTargetTaskCtr/saveConnectTarget")
    Observable<HttpResponse> createConnectTarget(@Body RequestBody body);

    @Headers({"host_name:gateway"})
    @POST("/webapi/appTargetTaskCtr/updateExpandCustomer")
    Observable<HttpResponse> updateTalkTarget(@Body RequestBody body);

    @Headers({"host_name:gateway"})
    @POST("/webapi/appTargetTaskCtr/saveUserKpi")
    Observable<HttpResponse> createUserKpi(@Body RequestBody body);

    @Headers({"host_name:gateway"})
    @POST("/webapi/appTargetTaskCtr/updateUserKpi")
    Observable<HttpResponse> updateUserKpi(@Body RequestBody body);

    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/webapi/appTargetTaskCtr/query")
    Observable<ListResponse<User>> getUserByTargetTask(@FieldMap Map<String, Object> map);

    /**
     * Removal is keyed by the form fields the caller sends.
     */
    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/webapi/appTargetTaskCtr/removeUserKpiByUserId")
    Observable<HttpResponse> removeUserKpiByUserId(@FieldMap Map<String, Object> map);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/call/callPhone")
    Observable<VirtualNumber> callPhone(@Body RequestBody body);

    /**
     * Wrapped in IResponse and sent on the gateway-marked path.
     */
    @FormUrlEncoded
    @Headers({"host_name:gateway"})
    @POST("/keepSta/signBillsToday")
    Observable<IResponse<SignBillData>> signBillsToday(@FieldMap Map<String, Object> map);

    /**
     * The path is spelled seachUserAndDepList, and the result decodes into BBatchDepList directly.
     */
    @FormUrlEncoded
    @POST("/cpyUserCtrl/seachUserAndDepList")
    Observable<BBatchDepList> seachUserAndDepList(@FieldMap Map<String, Object> map);
}

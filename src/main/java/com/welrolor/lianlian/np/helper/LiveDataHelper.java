/*
 * Posts refresh and count events onto the shared LiveDataBus, each under its own string channel,
 * so screens observing that channel can reload. Most methods post null as a bare signal. A few
 * carry a payload: a Clue, Integer counts, a Map, or a Boolean. updateUnReadMessageCount first
 * stores an UnReadMessage in AccountRepo and then signals with null, so observers of
 * "update_un_read_count" read the new count from AccountRepo rather than from the event.
 */
package com.welrolor.lianlian.np.helper;

import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.Clue;
import com.welrolor.lianlian.np.bean.ClueEntity;
import com.welrolor.lianlian.np.bean.UnReadMessage;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.utils.Utils;

import java.util.Map;

public class LiveDataHelper {

    private static final String TAG = "LiveDataHelper";

    /**
     * 更新客户列表
     */
    public static void refreshCustomerList() {
        LiveDataBus.get().with("refresh_customer_list").postValue(null);
    }

    /**
     * 更新客户详情页
     */
    public static void refreshCustomerDetails() {
        LiveDataBus.get().with("refresh_customer_detail").postValue(null);
    }

    public static void refreshMemberDetails() {
        LiveDataBus.get().with("refresh_member_detail").postValue(null);
    }

    public static void refreshSelectMemberList() {
        LiveDataBus.get().with("refresh_select_member_list").postValue(null);
    }

    /**
     * 更新clue列表页
     */
    public static void refreshClueList() {
        LiveDataBus.get().with("refresh_clue_list").postValue(null);
    }

    /**
     * 更新clue详情
     */
    public static void refreshClueDetails(ClueEntity entity) {
        // Returns without posting when the entity or its clue is missing, so observers of this
        // channel only get a Clue that exists.
        if (entity == null || entity.getClue() == null) return;
        // A clue without an id is also dropped, so a posted Clue always has a non-null id.
        if (entity.getClue().getId() == null) return;
        // Unlike the list refreshes, this posts the Clue itself, typed as Clue.class, so observers
        // can update the matching detail page directly.
        LiveDataBus.get().with("refresh_clue_detail", Clue.class).postValue(entity.getClue());
    }


    /**
     * 电话记录
     */
    public static void refreshRecordCallList() {
        LiveDataBus.get().with("refresh_record_call_list").postValue(null);
    }

    /**
     * sms
     */
    public static void refreshRecordSmsList() {
        LiveDataBus.get().with("refresh_record_sms_list").postValue(null);
    }

    /* 待办 */
    public static void refreshTodoList() {
        LiveDataBus.get().with("refresh_todo_list").postValue(null);
    }

    /* 刷新日程 */
    public static void refreshScheduleList() {
        LiveDataBus.get().with("refresh_schedule_list").postValue(null);
    }

    /* 刷新审批列表 */
    public static void refreshApproveList() {
        LiveDataBus.get().with("refresh_approve_list").postValue(null);
    }

    /**
     * 课程列表
     */
    public static void refreshBuyedCardLessonList() {
        LiveDataBus.get().with("refresh_buyed_card_lesson_list").postValue(null);
    }

    public static void refreshGroupLessonMemberList() {
        LiveDataBus.get().with("refresh_group_lesson_member_list").postValue(null);
    }

    public static void refreshGroupLessonInfo() {
        LiveDataBus.get().with("refresh_group_lesson_info").postValue(null);
    }

    public static void refreshSubscribeList() {
        LiveDataBus.get().with("refresh_subscribe_list").postValue(null);
    }

    /**
     * 更新会员工作台-待跟进
     */
    public static void refreshMemberFollowupCount(int count) {
        // The int is boxed to Integer for the typed channel. No clamping is applied here, unlike
        // updateMessageNotification.
        LiveDataBus.get().with("refresh_member_follow_count", Integer.class).postValue(count);
    }

    /**
     * 更新会员工作台-微信待跟进
     */
    public static void refreshMemberFollowupWechatCount(int count) {
        LiveDataBus.get().with("refresh_member_follow_wechat_count", Integer.class).postValue(count);
    }

    /**
     * 消息通知，数量最多显示99
     */
    public static void updateMessageNotification(Integer count) {
        // count must be non-null, because the comparison unboxes it. Values above 99 are capped:
        // 150 posts 99, 42 posts 42, and negative values pass through unchanged.
        if (count > 99) count = 99;
        LiveDataBus.get().with("update_message_notification", Integer.class).postValue(count);
    }

    /**
     * 刷新消息概览列表
     */
    public static void refreshNotificationOverViewList() {
        LiveDataBus.get().with("refresh_notification_overview_list").postValue(null);
    }

    /**
     * 打开fragment Tab 时 刷新未读信息数量
     */

    public static void updateUnReadMessageCount(String fragmentName) {
        // Shorthand that adds one to the stored unread count for the fragment.
        updateUnReadMessageCount(fragmentName, 1);
    }

    public static void updateUnReadMessageCount(String fragmentName, int unReadCount) {
        // The previous count is stored per fragment name in AccountRepo and parsed into an int
        // here.
        int oldCount = Utils.parseInteger(AccountRepo.getOldCount(fragmentName));
        UnReadMessage unReadMessage = new UnReadMessage();
        unReadMessage.setFragmentName(fragmentName);
        // A positive unReadCount adds to the stored count, and zero or negative resets it. For
        // example, old 3 with 2 stores 5, while old 3 with 0 stores 0.
        unReadMessage.setUnReadCount(unReadCount > 0 ? oldCount + unReadCount : 0);
        // The write must happen before the post, because the event carries no count and observers
        // read it back from AccountRepo.
        AccountRepo.setUnReadMessage(unReadMessage);
        LiveDataBus.get().with("update_un_read_count").postValue(null);
    }

    /**
     * 未读请假、排期审批数量
     */
    public static void updateUnReadApproveCount(Map<String, Object> approveMap) {
        // The map is posted as given, with no copy or filtering.
        LiveDataBus.get().with("update_unread_approve_count", Map.class).postValue(approveMap);
    }

    /* 刷新分配课程教练 */
    public static void refreshDistributeCoach() {
        LiveDataBus.get().with("refresh_distribute_coach", Object.class).postValue(null);
    }

    public static void refreshKpiTargetList() {
        LiveDataBus.get().with("refresh_kpi_target_list", Object.class).postValue(null);
    }

    /**
     * 切换门店成功刷新
     */
    public static void changeStoreRefreshData() {
        LiveDataBus.get().with("change_store", Object.class).postValue(null);
    }

    /**
     * 刷新预约-未签到卡片
     */
    public static void refreshSubscribeUnSignPoint(boolean isHide) {
        // The payload is the isHide flag itself, so observers decide whether to show or hide the
        // point from the value.
        LiveDataBus.get().with("refresh_subscribe_un_sign_point", Boolean.class).postValue(isHide);
    }

    /**
     * 刷新悬浮窗
     */
    public static void refreshSipCallOutWindow() {
        LiveDataBus.get().with("refresh_sip_window", Object.class).postValue(null);
    }
}

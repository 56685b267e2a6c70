package com.welrolor.lianlian.np;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.databinding.ActivityCallStatisticsBinding;
import com.welrolor.lianlian.np.databinding.FragmentSettingBinding;
import com.welrolor.lianlian.np.databinding.FragmentTaskBinding;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.view.activity.statistics.CallStatisticsActivity;
import com.welrolor.lianlian.np.view.activity.statistics.CustomerStatisticsActivity;
import com.welrolor.lianlian.np.view.activity.statistics.RankingActivity;
import com.welrolor.lianlian.np.view.activity.customer.SelectUserActivity;
import com.welrolor.lianlian.np.view.activity.task.CreateTaskActivity;
import com.welrolor.lianlian.np.view.activity.task.NotificationActivity;
import com.welrolor.lianlian.np.view.activity.task.SelectWeChatLabelActivity;
import com.welrolor.lianlian.np.view.activity.task.SelectSmsTemplateActivity;
import com.welrolor.lianlian.np.view.activity.fitness.SelectMemberActivity;
import com.welrolor.lianlian.np.view.activity.task.NotificationOverViewActivity;
import com.welrolor.lianlian.np.view.activity.task.TaskDetailsActivity;
import com.welrolor.lianlian.np.view.activity.fitness.ApproveActivity;
import com.welrolor.lianlian.np.view.activity.fitness.ApproveInfoActivity;
import com.welrolor.lianlian.np.view.dialog.SendShortMessageDialog;
import com.welrolor.lianlian.np.view.dialog.SingleMultiSelectDialog;
import com.welrolor.sip.SipCacheApp;
import com.welrolor.stubserver.Data;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

import static com.welrolor.utils.DateTimeUtils.formatDuration;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Area 16: to-do tasks, messages and notifications, statistics and rankings.
 */
public class TaskMessageJobTest extends AppTestBase {

    /** Signs in as the admin 张伟 (one company) and waits for the main screen's menu and user. */
    private static MainActivity signIn() {
        signInToMain("13800000001", "abc12345");
        waitFor(() -> AccountRepo.getAppMenu() != null && AccountRepo.getUserInfo() != null);
        return MainActivity.getInstance();
    }

    /** Opens the main screen's tab with the given key and returns its page once shown. */
    private static Fragment openTab(MainActivity main, String property) {
        List<NavigatorBean> tabs = main.getShowViewList();
        for (int i = 0; i < tabs.size(); i++) {
            if (property.equals(tabs.get(i).getProperty())) {
                tap(tabBar(main).getChildAt(i));
                Fragment page = tabs.get(i).getFragment();
                waitFor(() -> page.isResumed() && page.getView() != null && page.getView().isShown());
                return page;
            }
        }
        throw new AssertionError("no tab " + property);
    }

    /**
     * Signs in the coach 吴刚 with the main screen's tab list cached as the app keeps it, holding the
     * "task" and "message" tabs (no menu id maps to them; his fitness menu leaves the cached tabs).
     */
    private static MainActivity signInWithTaskAndMessageTabs() {
        return signInWithCachedTabs("13800000012", "coa12345", "task", "message");
    }

    /** Whether the unit tile (天 / 小时), as the user reads it, stands on that picked / unpicked tile. */
    private static boolean tile(Activity form, int id, int drawable) {
        TextView unit = form.findViewById(id);
        read(unit);
        return unit.getBackground() != null && shadowOf(unit.getBackground()).getCreatedFromResId() == drawable;
    }

    private JsonObject task(int id) {
        return server.getData().find("companyTasks", "id", String.valueOf(id));
    }

    /** The texts (view id textId) of the rows a list shows, as a user scrolls it from its top to its end. */
    private static List<String> rows(View root, int textId) {
        RecyclerView list = tall(root);
        List<String> texts = new ArrayList<>();
        list.scrollBy(0, -1_000_000);
        for (boolean more = true; more; list.scrollBy(0, list.getHeight() / 2)) {
            more = list.getHeight() > 0 && list.canScrollVertically(1);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(textId);
                if (text != null && !texts.contains(text.getText().toString())) texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** A screen's list. */
    private static RecyclerView tall(View root) {
        RecyclerView list = root.findViewById(R.id.recyclerview);
        return list != null ? list : root.findViewById(R.id.recyclerView);
    }

    /** The row showing the text, the list scrolled from its top until it shows it, for taps on it or its parts. */
    private static View row(View root, int textId, String value) {
        RecyclerView list = tall(root);
        list.scrollBy(0, -1_000_000);
        for (boolean more = true; more; list.scrollBy(0, list.getHeight() / 2)) {
            more = list.getHeight() > 0 && list.canScrollVertically(1);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(textId);
                if (text != null && value.contentEquals(text.getText())) return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + value + " in " + rows(root, textId));
    }

    /** Taps the filter chip whose words start with the title; the words it shows. */
    private static String chip(View root, String title) {
        ViewGroup selector = root.findViewById(R.id.selector_view);
        for (int i = 0; i < selector.getChildCount(); i++) {
            if (((TextView) selector.getChildAt(i)).getText().toString().startsWith(title)) {
                tap(selector.getChildAt(i));
                return read(selector.getChildAt(i));
            }
        }
        throw new AssertionError("no chip " + title);
    }

    private static void waitForRows(View root, int textId, String... expected) {
        List<String> want = new ArrayList<>(List.of(expected));
        java.util.Collections.sort(want);
        try {
            waitFor(() -> {
                List<String> got = rows(root, textId);
                java.util.Collections.sort(got);
                return got.equals(want);
            });
        } catch (AssertionError e) {
            throw new AssertionError("rows " + rows(root, textId) + ", expected " + want);
        }
        for (String value : want) read(row(root, textId, value), textId);
    }

    /** The task tab, then the task of that title under the filter. */
    private TaskDetailsActivity openTask(MainActivity main, String filter, String title) {
        View list = openTab(main, "task").getView();
        // the tab's own first list has come (rows or its empty view), so it can't answer after the filter's
        waitFor(() -> {
            com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter =
                    (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) tall(list).getAdapter();
            return adapter != null && (!adapter.getData().isEmpty() || adapter.hasEmptyView());
        });
        chip(list, filter);
        waitFor(() -> rows(list, R.id.tv_title).contains(title));
        tap(row(list, R.id.tv_title, title));
        return next(main, TaskDetailsActivity.class);
    }

    /**
     * The task tab. 今天截止 shows my pending task ending today, its row naming its customers,
     * 待执行 my pending tasks, 已完成 my done one (ticking it again only says it is done), 我下发的 the
     * three I created; ticking 回访新客户 (its circle drawn apart from the page) completes it and its customers on
     * the stand-in and takes it off 待执行; a row opens its detail.
     */
    @Test
    public void taskListFiltersCompletesAndOpensTasks() {
        MainActivity main = signInWithTaskAndMessageTabs();
        View list = openTab(main, "task").getView();
        waitForRows(list, R.id.tv_title, "回访新客户");
        assertEquals("客户：陈晨;刘洋", read(row(list, R.id.tv_title, "回访新客户"), R.id.tv_name));
        chip(list, "待执行");
        waitForRows(list, R.id.tv_title, "回访新客户", "短信通知续费");
        assertEquals("待执行·2", chip(list, "待执行"));
        chip(list, "已完成");
        waitForRows(list, R.id.tv_title, "添加微信好友");
        tap(row(list, R.id.tv_title, "添加微信好友"), R.id.finish_view);
        assertEquals("任务已完成", lastToast());
        chip(list, "我下发的");
        waitForRows(list, R.id.tv_title, "短信通知续费", "添加微信好友", "电话联系陈晨");

        chip(list, "待执行");
        waitForRows(list, R.id.tv_title, "回访新客户", "短信通知续费");
        TextView circle = row(list, R.id.tv_title, "回访新客户").findViewById(R.id.tv_check);
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(circle.getCurrentTextColor(), main.getColor(R.color.background)) > 1.3);
        tap(circle);
        waitForRows(list, R.id.tv_title, "短信通知续费");
        assertEquals("操作完成", lastToast());
        assertEquals("1", Data.text(task(1), "taskStatus"));
        assertEquals("1", Data.text(Data.array(task(1), "customers").get(0).getAsJsonObject(), "taskStatus"));

        tap(row(list, R.id.tv_title, "短信通知续费"));
        TaskDetailsActivity detail = next(main, TaskDetailsActivity.class);
        waitForRows(detail.findViewById(android.R.id.content), R.id.tv_name, "孙丽");
    }

    /**
     * 回访新客户 (set by 李娜 for me, 吴刚: no menu for me): 陈晨 pending, 刘洋 done; calling 陈晨 on the SIP
     * line he picked on 我的 hands her number to the SIP module (no SIP network: nothing connects); ticking 陈晨, its last
     * customer, completes the task, which then offers only 已完成. My SMS task 短信通知续费: the
     * dialog shows 孙丽's text and 发送 has the stand-in send it (its last customer: the task is done); 删除, confirmed, removes the task.
     */
    @Test
    public void taskDetailCompletesCustomersSendsSmsAndDeletes() {
        MainActivity main = signInWithCachedTabs("13800000012", "coa12345", "task", "setting");
        // 我的: his seat has a call-back and a SIP line (the switch shows once the seat has come); he picks SIP for his
        // calls, and the stand-in keeps it
        waitFor(() -> com.welrolor.mmkv.datastore.CommonDataRepo.getSeatInfo() != null);
        Fragment mine = openTab(main, "setting");
        tap(setting(mine).ivChangeCallType);
        tap(fragment(mine.getChildFragmentManager(), SingleMultiSelectDialog.class).getView(), "SIP");
        waitFor(() -> "SIP".equals(read(mine.getView(), R.id.tv_call_type)));
        assertEquals("SIP", Data.text(server.getData().membership(server.getData().userByPhone("13800000012"), "1001"), "localCallType"));
        TaskDetailsActivity detail = openTask(main, "待执行", "回访新客户");
        View root = detail.findViewById(android.R.id.content);
        waitForRows(root, R.id.tv_name, "陈晨");
        View header = detail.findViewById(R.id.task_details_view);
        assertEquals("回访新客户 执行人：吴刚 创建人：李娜", read(header, R.id.tv_title) + " "
                + read(header, R.id.tv_executor) + " " + read(header, R.id.tv_creator));
        assertEquals(View.GONE, detail.findViewById(R.id.iv_menu).getVisibility());
        chip(root, "已完成");
        waitForRows(root, R.id.tv_name, "刘洋");
        chip(root, "待执行");
        waitForRows(root, R.id.tv_name, "陈晨");
        ShadowSettings.setCanDrawOverlays(true);
        tap(row(root, R.id.tv_name, "陈晨"), R.id.ll_action);
        waitFor(() -> SipCacheApp.getSIPCallOutBean() != null && "13900000001".equals(SipCacheApp.getSIPCallOutBean().getPhone()));
        tap(row(root, R.id.tv_name, "陈晨"), R.id.finish_view);
        waitFor(() -> ((ViewGroup) root.findViewById(R.id.selector_view)).getChildCount() == 1);
        waitForRows(root, R.id.tv_name, "陈晨", "刘洋");
        assertEquals("1", Data.text(task(1), "taskStatus"));
        detail.finish();

        TaskDetailsActivity sms = openTask(main, "待执行", "短信通知续费");
        View smsRoot = sms.findViewById(android.R.id.content);
        waitForRows(smsRoot, R.id.tv_name, "孙丽");
        tap(row(smsRoot, R.id.tv_name, "孙丽"), R.id.ll_action);
        Fragment[] dialog = new Fragment[1];
        waitFor(() -> (dialog[0] = sms.getSupportFragmentManager().findFragmentByTag(SendShortMessageDialog.class.getName())) != null
                && dialog[0].getView() != null);
        assertEquals("孙丽您好，您的会员即将到期，欢迎续费。", read(dialog[0].getView(), R.id.tv_content));
        tap(dialog[0].getView(), R.id.tv_send);
        waitFor(() -> "发送成功".equals(lastToast()));
        JsonObject sent = Data.array(task(2), "customers").get(0).getAsJsonObject();
        assertEquals("13900000003 孙丽您好，您的会员即将到期，欢迎续费。 1 1",
                Data.text(sent, "sentPhone") + " " + Data.text(sent, "sentSms") + " " + Data.text(sent, "taskStatus")
                        + " " + Data.text(task(2), "taskStatus"));

        click(sms, R.id.iv_menu);
        clickText(sms, "删除");
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitFor(sms::isFinishing);
        assertEquals("删除成功", lastToast());
        assertEquals(null, task(2));
    }

    /**
     * The task tab's create button opens the form (type 电话 preset); 确定 refuses a missing
     * title, then executor; 王强 is picked in the staff picker; a WeChat group-send task takes labels
     * from the label picker (the stand-in's labels; the picked one on the theme colour). As an SMS task with 刘洋
     * and 孙丽 picked in the member picker, a start time and 2 小时 (天 shown picked at the form's open, 小时 once tapped), the title is made up; 确定 asks for the
     * template, then, with 回访 picked, saves the task, listed under 我下发的. My task 电话联系陈晨, edited from
     * its detail menu, keeps its customer and saves the new title.
     */
    @Test
    public void createTaskRefusesMissingFieldsAndEditSaves() {
        MainActivity main = signInWithTaskAndMessageTabs();
        View list = openTab(main, "task").getView();
        FragmentTaskBinding tab = DataBindingUtil.findBinding(list);
        tap(tab.llCreate);
        CreateTaskActivity create = next(main, CreateTaskActivity.class);
        View confirm = create.findViewById(R.id.ll_right);
        assertEquals("新建任务 确定", read(viewWithText(create.findViewById(R.id.titleBar), "新建任务")) + " " + read(confirm, R.id.tv_right));
        tap(confirm);
        assertEquals("标题不能为空", lastToast());
        type(create, R.id.iet_title, "电话联系新客户");
        tap(confirm);
        assertEquals("请选择执行人", lastToast());
        pick(create, R.id.sav_executor, SelectUserActivity.class, "王强");
        assertEquals("王强", read(create.findViewById(R.id.sav_executor), R.id.tv_value));
        click(create, R.id.ll_wechat);
        click(create, R.id.tv_group_send);
        click(create, R.id.tv_select_by_label);
        click(create, R.id.ll_placeholder);
        ShadowActivity.IntentForResult picker = shadowOf(create).getNextStartedActivityForResult();
        SelectWeChatLabelActivity labels = Robolectric.buildActivity(SelectWeChatLabelActivity.class, picker.intent).setup().get();
        waitFor(() -> find(labels.getWindow().getDecorView(), "转介绍") != null);
        clickText(labels, "重要客户");
        assertEquals(labels.getColor(R.color.themeColor), ((android.graphics.drawable.ColorDrawable)
                find(labels.getWindow().getDecorView(), "重要客户").getBackground().getCurrent()).getColor());
        click(labels, R.id.ll_right);
        shadowOf(create).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(labels).getResultIntent());
        waitFor(() -> find(create.findViewById(R.id.flow_label), "重要客户") != null);
        read(find(create.findViewById(R.id.flow_label), "重要客户"));
        click(create, R.id.ll_sms);
        SelectMemberActivity members = pick(create, R.id.sav_customer, SelectMemberActivity.class, "刘洋", "孙丽");
        click(members, R.id.tv_confirm);
        shadowOf(create).receiveResult(members.getIntent(), Activity.RESULT_OK, shadowOf(members).getResultIntent());
        assertEquals("已选2人", read(create.findViewById(R.id.sav_customer), R.id.tv_value));
        tap(create.findViewById(R.id.date_picker), R.id.ll_item);
        waitFor(() -> create.getWindow().getDecorView().findViewById(R.id.tv_confirm) != null);
        tap(create.getWindow().getDecorView(), R.id.tv_confirm);
        String start = read(create.findViewById(R.id.date_picker), R.id.tv_value);
        assertEquals(start + "短信联系2个客户", read(create, R.id.iet_title));
        assertEquals("完成时限", read(viewWithText(create.getWindow().getDecorView(), "完成时限")));
        assertTrue(tile(create, R.id.tv_day, R.drawable.bg_select_todo_timeline_type2) && tile(create, R.id.tv_hour, R.drawable.bg_select_todo_timeline_type3));
        type(create, R.id.et_value, "2");
        tap(create.findViewById(R.id.tv_hour));
        assertTrue(tile(create, R.id.tv_hour, R.drawable.bg_select_todo_timeline_type4) && tile(create, R.id.tv_day, R.drawable.bg_select_todo_timeline_type1));
        tap(confirm);
        assertEquals("请选择短信模板", lastToast());
        pick(create, R.id.sav_sms_template, SelectSmsTemplateActivity.class, "回访");
        tap(confirm);
        waitFor(create::isFinishing);
        assertEquals("操作完成", lastToast());
        JsonObject made = server.getData().find("companyTasks", "name", start + "短信联系2个客户");
        assertEquals("2 王强 " + start + ":00 2 2 回访 [刘洋, 孙丽]", Data.text(made, "contactMode") + " "
                + Data.text(made, "executorName") + " " + Data.text(made, "startTime") + " " + Data.text(made, "timeLength")
                + " " + Data.text(made, "timeType") + " " + Data.text(made, "smsName") + " " + names(made));
        chip(list, "我下发的");
        waitFor(() -> rows(list, R.id.tv_title).contains(start + "短信联系2个客户"));

        TaskDetailsActivity detail = openTask(main, "我下发的", "电话联系陈晨");
        waitFor(() -> detail.findViewById(R.id.iv_menu).getVisibility() == View.VISIBLE);
        assertEquals("电话联系陈晨", read(detail.findViewById(R.id.task_details_view), R.id.tv_title));
        click(detail, R.id.iv_menu);
        clickText(detail, "编辑");
        CreateTaskActivity edit = next(detail, CreateTaskActivity.class);
        assertEquals("编辑任务 电话联系陈晨", read(viewWithText(edit.findViewById(R.id.titleBar), "编辑任务")) + " " + read(edit, R.id.iet_title));
        waitFor(() -> find(edit.findViewById(R.id.sav_customer), "陈晨") != null);
        type(edit, R.id.iet_title, "电话回访陈晨");
        click(edit, R.id.ll_right);
        waitFor(edit::isFinishing);
        assertEquals("操作完成", lastToast());
        assertEquals("电话回访陈晨 2026-01-05 14:00:00 2026-01-07 14:00:00 501", Data.text(task(4), "name") + " "
                + Data.text(task(4), "startTime") + " " + Data.text(task(4), "endTime") + " "
                + Data.text(Data.array(task(4), "customers").get(0).getAsJsonObject(), "customerId"));
    }

    /**
     * The message tab shows one row per group with its newest message: 会员通知, 任务通知,
     * and 审批通知 (a type-20 result is the newest of the other messages); 任务通知 opens the task
     * messages, 审批通知 the approvals. The overview screen of the fitness pages shows the same.
     */
    @Test
    public void messageOverviewShowsGroupsAndOpensThem() {
        MainActivity main = signInWithTaskAndMessageTabs();
        View overview = openTab(main, "message").getView();
        waitForRows(overview, R.id.tv_title, "会员通知", "任务通知", "审批通知");
        assertEquals("李娜将客户陈晨分配给你", read(row(overview, R.id.tv_title, "会员通知"), R.id.tv_msg));
        tap(row(overview, R.id.tv_title, "任务通知"));
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("message_type", 0));
        tap(row(overview, R.id.tv_title, "审批通知"));
        assertEquals(ApproveActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        View screen = launch(NotificationOverViewActivity.class).findViewById(android.R.id.content);
        waitForRows(screen, R.id.tv_title, "会员通知", "任务通知", "审批通知");
    }

    /**
     * 任务通知 lists the task message unread; tapping it opens 回访新客户 and marks it read.
     * The other messages are marked read as they are shown; the approval result opens approval 9001.
     */
    @Test
    public void messageListMarksReadAndOpensTaskOrApproval() {
        MainActivity main = signInWithTaskAndMessageTabs();
        View overview = openTab(main, "message").getView();
        waitFor(() -> rows(overview, R.id.tv_title).contains("任务通知"));
        tap(row(overview, R.id.tv_title, "任务通知"));
        NotificationActivity tasks = next(main, NotificationActivity.class);
        View list = tasks.findViewById(android.R.id.content);
        waitForRows(list, R.id.tv_title, "新任务");
        tap(row(list, R.id.tv_title, "新任务"));
        Intent opened = shadowOf(tasks).getNextStartedActivity();
        assertEquals(TaskDetailsActivity.class.getName() + " 1", opened.getComponent().getClassName() + " " + opened.getLongExtra("taskId", 0));
        waitFor(() -> "1".equals(Data.text(server.getData().find("activityLogs", "id", "2"), "status")));

        Intent others = new Intent(main, NotificationActivity.class).putExtra("message_type", 3);
        NotificationActivity messages = Robolectric.buildActivity(NotificationActivity.class, others).setup().get();
        View rows = messages.findViewById(android.R.id.content);
        waitForRows(rows, R.id.tv_title, "审批结果", "系统消息");
        waitFor(() -> "1".equals(Data.text(server.getData().find("activityLogs", "id", "4"), "status")));
        tap(row(rows, R.id.tv_title, "审批结果"));
        opened = shadowOf(messages).getNextStartedActivity();
        assertEquals(ApproveInfoActivity.class.getName() + " 9001 1", opened.getComponent().getClassName() + " "
                + opened.getLongExtra("approveId", 0) + " " + opened.getIntExtra("productType", 0));
    }

    /** Opens the picker of the form's row, taps the rows showing the names there, hands back its result; the picker. */
    private static <T extends Activity> T pick(CreateTaskActivity form, int rowId, Class<T> type, String... names) {
        tap(form.findViewById(rowId), R.id.ll_item);
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        T picker = Robolectric.buildActivity(type, started.intent).setup().get();
        View root = picker.findViewById(android.R.id.content);
        for (String name : names) {
            waitFor(() -> rows(root, R.id.tv_name).contains(name));
            tap(row(root, R.id.tv_name, name));
        }
        if (names.length == 1) {
            waitFor(picker::isFinishing);
            shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        }
        return picker;
    }

    private static List<String> names(JsonObject task) {
        List<String> names = new ArrayList<>();
        for (com.google.gson.JsonElement c : Data.array(task, "customers")) names.add(Data.text(c.getAsJsonObject(), "name"));
        return names;
    }

    /** The view showing the text, or null. */
    private static View find(View root, String value) {
        if (root instanceof TextView && value.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), value);
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks the popup row (or button) showing the text, in the activity's window or the latest dialog. */
    private static void clickText(Activity activity, String value) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = find(activity.getWindow().getDecorView(), value)) != null
                || (ShadowDialog.getLatestDialog() != null
                && (found[0] = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), value)) != null));
        tap(found[0]);
    }


    private static FragmentSettingBinding setting(Fragment mine) {
        return DataBindingUtil.findBinding(mine.getView());
    }

    /** The call statistics' duration panel (tv_duration_countN, bound to the view model). */
    private static String duration(Activity a, int n) {
        return durationView(a, n).getText().toString();
    }

    private static TextView durationView(Activity a, int n) {
        ActivityCallStatisticsBinding b = DataBindingUtil.findBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
        TextView[] texts = {b.tvDurationCount1, b.tvDurationCount2, b.tvDurationCount3, b.tvDurationCount4,
                b.tvDurationCount5, b.tvDurationCount6, b.tvDurationCount7};
        return texts[n - 1];
    }

    /** The cells tv_count{from..to} of a statistics screen, caption and value each. */
    private static String cells(Activity a, int from, int to) {
        List<String> cells = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            cells.add(cell(a.findViewById(a.getResources().getIdentifier("tv_count" + i, "id", a.getPackageName()))));
        }
        return String.join(" ", cells);
    }

    /** A statistics cell as a user reads it: its caption (the text before it in its row) and its value. */
    private static String cell(View value) {
        ViewGroup row = (ViewGroup) value.getParent();
        return read(row.getChildAt(row.indexOfChild(value) - 1)) + " " + read(value);
    }

    /**
     * Mine tab -> 呼叫统计, today (the records seed: 7 calls of 3 members today; the admin
     * sees the company): 5 connected, 1 incoming (connected), 6 outgoing (4 connected); 620 s
     * talked, 11 started minutes. Earlier calls are out of the period.
     */
    @Test
    public void callStatisticsCountTodaysCalls() {
        MainActivity main = signIn();
        Fragment mine = openTab(main, "setting");
        tap(setting(mine).llCallStatistics);
        CallStatisticsActivity stats = next(main, CallStatisticsActivity.class);
        waitFor(() -> !duration(stats, 1).isEmpty());
        assertEquals("呼叫总数 7 接通数 5 未接通数 2 接通率 71.4%", cells(stats, 1, 4));
        assertEquals("呼入总数 1 呼入接通 1 呼入未接通 0 呼入接通率 100%", cells(stats, 5, 8));
        assertEquals("呼出总数 6 呼出接通 4 呼出未接通 2 呼出接通率 66.7%", cells(stats, 9, 12));
        assertEquals("呼叫时长 " + formatDuration(620), cell(durationView(stats, 1)));
        assertEquals("人均接通时长 " + formatDuration(207), cell(durationView(stats, 4)));
        assertEquals("平均通话时长 " + formatDuration(124), cell(durationView(stats, 5)));
        assertEquals("通话分钟 11分", cell(durationView(stats, 7)));
    }

    /**
     * Mine tab -> 排行榜, opening on this week; 今天: 张伟 (4 calls, 3 connected, 380 s), 李娜
     * (2, 1, 60 s), 王强 (1, 1, 180 s) by calls, and by talk time 张伟, 王强, 李娜.
     */
    @Test
    public void rankingsOrderMembersByCallsAndDuration() {
        MainActivity main = signIn();
        tap(setting(openTab(main, "setting")).llRanking);
        RankingActivity ranking = next(main, RankingActivity.class);
        LinearLayout calls = ranking.findViewById(R.id.ll_call_root);
        LinearLayout durations = ranking.findViewById(R.id.ll_duration_root);
        waitFor(() -> calls.getChildCount() == 3 && durations.getChildCount() == 3);
        tap(ranking.findViewById(R.id.radio_button1), R.id.tv_left);
        tap(ranking.findViewById(R.id.radio_button2), R.id.tv_left);
        List<String> byCalls = List.of("张伟 4 3 1", "李娜 2 1 1", "王强 1 1 0");
        List<String> byTime = List.of("张伟 " + formatDuration(380) + " " + formatDuration(127) + " " + formatDuration(240),
                "王强 " + formatDuration(180) + " " + formatDuration(180) + " " + formatDuration(180),
                "李娜 " + formatDuration(60) + " " + formatDuration(60) + " " + formatDuration(60));
        waitFor(() -> byCalls.equals(rows(calls)) && byTime.equals(rows(durations)));
        for (int i = 0; i < 3; i++) {
            assertEquals(byCalls.get(i), readRow(calls.getChildAt(i)));
            assertEquals(byTime.get(i), readRow(durations.getChildAt(i)));
        }
    }

    private static String readRow(View v) {
        return read(v, R.id.tv_name) + " " + read(v, R.id.tv_count1) + " " + read(v, R.id.tv_count2) + " " + read(v, R.id.tv_count3);
    }

    private static List<String> rows(LinearLayout table) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) rows.add(row(table.getChildAt(i)));
        return rows;
    }

    private static String row(View v) {
        return text(v, R.id.tv_name) + " " + text(v, R.id.tv_count1) + " " + text(v, R.id.tv_count2) + " "
                + text(v, R.id.tv_count3);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Mine tab -> 客户统计: the grid counts 张伟's customers (3, all called; 3 in the pools,
     * none new, assigned or due in the period; 2 reached today and so called this month: 刘洋 and 陈静, by the records tab's calls); today's
     * calls per channel (SIP 1 of 1 connected, SIM 4 of 6).
     */
    @Test
    public void customerStatisticsShowChannelCalls() {
        MainActivity main = signIn();
        tap(setting(openTab(main, "setting")).llCustomerStatistics);
        CustomerStatisticsActivity stats = next(main, CustomerStatisticsActivity.class);
        LinearLayout channels = stats.findViewById(R.id.ll_channel_item_root);
        waitFor(() -> channels.getChildCount() == 2);
        assertEquals("客户总数 3 公海客户 3 已联系 3 未联系 0", cells(stats, 1, 4));
        assertEquals("今日分配 0 今日新建 0 今日已联系 2 今日待联系 0", cells(stats, 5, 8));
        assertEquals("本月分配 0 本月新建 0 本月已联系 2 所有待联系 0", cells(stats, 9, 12));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < channels.getChildCount(); i++) {
            View v = channels.getChildAt(i);
            rows.add(read(v, R.id.tv_name) + " " + read(v, R.id.tv_count1) + " " + read(v, R.id.tv_count2) + " "
                    + read(v, R.id.tv_count3) + " " + read(v, R.id.tv_count4));
        }
        assertEquals("[SIP 1 1 0 100%, SIM 6 4 2 66.7%]", rows.toString());
    }

    /** My WeChat group-send task to the label 重要客户, edited from its detail menu: the form shows it sent by label, not to all customers. */
    @Test
    public void weChatLabelTaskIsEditedByLabel() {
        server.getData().insert("companyTasks", new com.google.gson.Gson().fromJson("{\"id\":5,\"cid\":\"1001\",\"name\":\"微信群发重要客户\","
                + "\"taskType\":6,\"contactMode\":6,\"weChatType\":1,\"taskStatus\":0,\"createrId\":10012,\"createName\":\"吴刚\","
                + "\"executorId\":10012,\"executorName\":\"吴刚\",\"startTime\":\"2026-01-05 09:00:00\",\"endTime\":\"2026-01-06 09:00:00\","
                + "\"timeType\":\"1\",\"timeLength\":\"1\",\"remark\":\"\",\"marketing\":\"\",\"customerLabel\":\"客户等级:重要客户\",\"customers\":[]}", JsonObject.class));
        TaskDetailsActivity detail = openTask(signInWithTaskAndMessageTabs(), "我下发的", "微信群发重要客户");
        // the menu stands in the title bar before the task has come: wait for the task itself
        waitFor(() -> "微信群发重要客户".equals(((TextView) detail.findViewById(R.id.task_details_view).findViewById(R.id.tv_title)).getText().toString()));
        click(detail, R.id.iv_menu);
        clickText(detail, "编辑");
        CreateTaskActivity edit = next(detail, CreateTaskActivity.class);
        waitFor(() -> find(edit.findViewById(R.id.flow_label), "重要客户") != null);
        read(find(edit.findViewById(R.id.flow_label), "重要客户"));
        assertEquals("按标签选择 true, 全部客户 false", read(edit, R.id.tv_select_by_label) + " " + edit.findViewById(R.id.tv_select_by_label).isSelected()
                + ", " + read(edit, R.id.tv_all_customer) + " " + edit.findViewById(R.id.tv_all_customer).isSelected());
    }

    /**
     * Editing SMS task 短信通知续费: with 回访 picked, the template picker opened again and left without a
     * pick keeps 回访, so 确定 saves the task with it.
     */
    @Test
    public void smsTemplateStaysWhenItsPickerIsLeft() {
        MainActivity main = signInWithTaskAndMessageTabs();
        TaskDetailsActivity detail = openTask(main, "我下发的", "短信通知续费");
        waitFor(() -> "短信通知续费".equals(((TextView) detail.findViewById(R.id.task_details_view).findViewById(R.id.tv_title)).getText().toString()));
        click(detail, R.id.iv_menu);
        clickText(detail, "编辑");
        CreateTaskActivity edit = next(detail, CreateTaskActivity.class);
        waitFor(() -> find(edit.findViewById(R.id.sav_customer), "孙丽") != null);
        pick(edit, R.id.sav_sms_template, SelectSmsTemplateActivity.class, "回访");
        tap(edit.findViewById(R.id.sav_sms_template), R.id.ll_item);
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("回访", read(edit.findViewById(R.id.sav_sms_template), R.id.tv_value));
        click(edit, R.id.ll_right);
        waitFor(edit::isFinishing);
        assertEquals("操作完成 回访", lastToast() + " " + Data.text(task(2), "smsName"));
    }
}

package com.welrolor.lianlian.np;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.welrolor.context.bean.BCustomer;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.lianlian.np.b.activity.BAddFollowupActivity;
import com.welrolor.lianlian.np.b.activity.BCustomerInfoActivity;
import com.welrolor.lianlian.np.b.activity.BSelectShareStaffActivity;
import com.welrolor.lianlian.np.b.dialog.BMemberInfoBottomDialog;
import com.welrolor.lianlian.np.b.fragment.BCustomerFragment;
import com.welrolor.lianlian.np.b.fragment.BCustomerMainFragment;
import com.welrolor.lianlian.np.b.fragment.BCustomerPoolFragment;
import com.welrolor.stubserver.Data;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The B package, signed in as the coach (menu 111-115): home, customer lists, detail, actions, records. */
public class BPackageJobTest extends AppTestBase {

    /** Signs the coach in and opens the bottom tab at the index (0 home, 1 records, 2 customers). */
    private static Fragment tab(int index) {
        return tab(index, "13800000003", "coach888a");
    }

    private static Fragment tab(int index, String phone, String password) {
        signInToMain(phone, password);
        // the main screen may rebuild itself (a new instance) when the B menu's five tabs come
        waitFor(() -> MainActivity.getInstance().getShowViewList() != null
                && MainActivity.getInstance().getShowViewList().size() == 5);
        MainActivity main = MainActivity.getInstance();
        tap(tabBar(main).getChildAt(index));
        return tab(main, index);
    }

    /** The list (RecyclerView) of a page or screen: the first one whose adapter holds rows of the type. */
    private static RecyclerView list(View root, Class<?> adapter) {
        if (root instanceof RecyclerView && adapter.isInstance(((RecyclerView) root).getAdapter())) return (RecyclerView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView v = list(((ViewGroup) root).getChildAt(i), adapter);
            if (v != null) return v;
        }
        return null;
    }

    private static RecyclerView list(View root) {
        return list(root, com.welrolor.lianlian.np.b.adapter.BCustomerAdapter.class);
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(Fragment page) {
        List<String> names = new ArrayList<>();
        RecyclerView rv = list(page.getView());
        if (rv == null) return names;
        for (BCustomer c : ((BaseQuickAdapter<BCustomer, ?>) rv.getAdapter()).getData()) names.add(c.getName());
        return names;
    }


    /** What the user reads in the name of each row the list shows. */
    private static List<String> shownNames(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) names.add(read(row(rv, i), R.id.tv_name));
        return names;
    }

    /** The first text view whose text starts with the given words. */
    private static TextView startingWith(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView v = startingWith(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The view of the shown dialog (or page) of the type, in the manager or the managers of its fragments. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null && f.getView().isShown()) return (T) f;
            T child = f.isAdded() ? shown(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    private static View dialog(androidx.fragment.app.FragmentActivity activity, Class<? extends Fragment> type) {
        waitFor(() -> shown(activity.getSupportFragmentManager(), type) != null);
        return shown(activity.getSupportFragmentManager(), type).getView();
    }

    /** Confirms the app's confirm dialog (IDialog) showing the message. */
    private static void confirm(androidx.fragment.app.FragmentActivity activity, String msg) {
        View root = dialog(activity, IDialog.class);
        assertEquals(msg, read(root, R.id.tv_msg));
        tap(root, R.id.tv_confirm);
    }

    /** Picks the choice in the app's single-choice dialog. */
    private static void pick(androidx.fragment.app.FragmentActivity activity, String choice) {
        View choices = dialog(activity, com.welrolor.lianlian.np.view.dialog.SingleMultiSelectDialog.class);
        waitFor(() -> drawn(choices));
        tap(choices, choice);
    }

    /** Opens the filter bar's column with that header and taps the choice in its panel. */
    private static void filter(View page, int header, String choice) {
        tap(page, header);
        android.widget.PopupWindow[] popup = new android.widget.PopupWindow[1];
        waitFor(() -> (popup[0] = shadowOf(androidx.test.core.app.ApplicationProvider.<android.app.Application>getApplicationContext())
                .getLatestPopupWindow()) != null && popup[0].isShowing());
        waitFor(() -> drawn(popup[0].getContentView()));   // its rows, rebuilt as it opens, drawn again
        tap(popup[0].getContentView(), choice);
    }

    /** The value the user reads in the detail's info row (tv_key / tv_value) of that key. */
    private static String valueOf(View root, String key) {
        View found = key(root, key);
        if (found == null) return null;
        View row = (View) found.getParent();
        while (row.findViewById(R.id.tv_value) == null) row = (View) row.getParent();
        return read(row, R.id.tv_value);
    }

    private static View key(View root, String key) {
        if (root.getId() == R.id.tv_key && key.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = key(((ViewGroup) root).getChildAt(i), key);
            if (found != null) return found;
        }
        return null;
    }

    private org.robolectric.android.controller.ActivityController<BCustomerInfoActivity> detailController;

    /** Opens the detail of the row at the position of the coach's customer list. */
    private BCustomerInfoActivity openDetail(BCustomerMainFragment mine, int position) {
        waitFor(() -> names(mine).size() > position);
        tap(row(list(mine.getView()), position), R.id.tv_name);
        android.content.Intent[] started = new android.content.Intent[1];
        waitFor(() -> (started[0] = shadowOf(mine.getActivity()).getNextStartedActivity()) != null);
        detailController = org.robolectric.Robolectric.buildActivity(BCustomerInfoActivity.class, started[0]).setup();
        BCustomerInfoActivity detail = detailController.get();
        waitFor(() -> key(detail.getWindow().getDecorView(), "客户阶段") != null);
        return detail;
    }

    /** The follow-ups list of the detail's follow-ups tab, or null. */
    private static RecyclerView followList(BCustomerInfoActivity detail) {
        Fragment page = shown(detail.getSupportFragmentManager(), com.welrolor.lianlian.np.b.fragment.BMemberCardLessonFragment.class);
        return page == null ? null : list(page.getView(), com.welrolor.lianlian.np.b.adapter.BMemberCardLessonAdapter.class);
    }

    /** The contents the detail's follow-ups tab holds. */
    private static List<String> followups(BCustomerInfoActivity detail) {
        List<String> contents = new ArrayList<>();
        RecyclerView rv = followList(detail);
        for (Object row : rv == null ? new ArrayList<>() : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            contents.add(((com.welrolor.lianlian.np.b.viewmodel.BMemberCardLessonsViewModel.CustomerBFollowList.Rows) row).getContent());
        }
        return contents;
    }

    /** Taps the tile of the detail's "more" sheet with that title. */
    private static void more(BCustomerInfoActivity detail, String tile) {
        click(detail, R.id.ll_more);
        tap(dialog(detail, BMemberInfoBottomDialog.class), tile);
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The input row (ItemLinearLayout) of a property in a form, or null. */
    private static com.welrolor.phone.component.customfield.base.ItemLinearLayout row(View root, String property) {
        if (root instanceof com.welrolor.phone.component.customfield.base.ItemLinearLayout
                && property.equals(((com.welrolor.phone.component.customfield.base.ItemLinearLayout) root).getProperty())) {
            return (com.welrolor.phone.component.customfield.base.ItemLinearLayout) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                com.welrolor.phone.component.customfield.base.ItemLinearLayout found = row(((ViewGroup) root).getChildAt(i), property);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types into the input field of the form row (a SingleInputView) with that id, checking its title. */
    private static void typeIn(View root, int id, String title, String text) {
        assertEquals(title, read(root.findViewById(id), R.id.tv_title));
        type(root.findViewById(id).findViewById(R.id.et_value), text);
    }

    private JsonObject bCustomer(long id) {
        return server.getData().find("bCustomers", "id", String.valueOf(id));
    }

    /** The home tab greets the coach and counts today's outgoing calls under their labels; refresh recounts; the period switch counts the week. */
    @Test
    public void homeShowsGreetingAndTodaysCalls() {
        Fragment page = tab(0);
        View home = page.getView();
        assertEquals("1", read(home, R.id.tv_out_count));
        assertEquals("1", read(home, R.id.tv_out_connected));
        assertEquals("100%", read(home, R.id.tv_out_count_rate));
        assertEquals("180s", read(home, R.id.tv_out_duration));
        for (String label : new String[]{"外呼次数", "接通次数", "未接通", "接通率", "通话时长"}) read(viewWithText(home, label));
        waitFor(() -> startingWith(home, "你好！王教练（") != null);
        read(startingWith(home, "你好！王教练（"));
        assertEquals("今日", read(home, R.id.iv_change_call_status));

        JsonObject call = new JsonObject();   // a second call today, not answered
        call.addProperty("cid", "1001");
        call.addProperty("userId", "10003");
        call.addProperty("dataSource", 1);
        call.addProperty("callResult", "0");
        call.addProperty("callDuration", 0);
        call.addProperty("beginTime", LocalDate.now() + " 11:00:00");
        server.getData().insert("callRecords", call);
        tap(home, R.id.iv_refresh_out_call_statistics);
        waitFor(() -> "2".equals(read(home, R.id.tv_out_count)));
        assertEquals("1", read(home, R.id.tv_out_call_fail));
        assertEquals("50%", read(home, R.id.tv_out_count_rate));

        waitFor(() -> com.welrolor.mmkv.datastore.CommonDataRepo.getSeatInfo() != null);
        tap(home, R.id.iv_change_call_type);
        pick(page.getActivity(), "本周");   // the seed's call two days ago counts when it is this week
        String week = LocalDate.now().minusDays(2).isBefore(LocalDate.now().with(java.time.DayOfWeek.MONDAY)) ? "2" : "3";
        waitFor(() -> week.equals(read(home, R.id.tv_out_count)));
        assertEquals("本周", read(home, R.id.iv_change_call_status));
    }

    /** The customer tab lists the coach's customers; the search box and the contact filter narrow; claim from the pool. */
    @Test
    public void customerListsSearchFilterAndClaim() {
        BCustomerFragment tab = (BCustomerFragment) tab(2);
        androidx.fragment.app.FragmentActivity main = tab.getActivity();
        BCustomerMainFragment mine = page(tab, BCustomerMainFragment.class);
        waitFor(() -> names(mine).size() == 3);
        assertEquals(Arrays.asList("星河健身俱乐部", "远山体育用品", "蓝海游泳馆"), shownNames(list(mine.getView())));
        waitFor(() -> startingWith(mine.getView(), "3人") != null);
        read(startingWith(mine.getView(), "3人"));
        tap(tab.getView(), R.id.tv_search);
        type(tab.getView().findViewById(R.id.et_search), "远山");
        waitFor(() -> names(mine).equals(Arrays.asList("远山体育用品")));
        // 取消: the search box slides away (the bar's buttons back) and the list is whole again, once both of the
        // bar's searches for "" (the cleared text, the cancel) have answered: a late one would undo the next filter
        int[] lists = {0};
        list(mine.getView()).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                lists[0]++;
            }
        });
        tap(tab.getView(), "取消");
        seen(tab.getView().findViewById(R.id.tv_search));
        waitFor(() -> lists[0] == 2 && names(mine).size() == 3);
        for (String header : new String[]{"阶段", "行业", "意向", "来源"}) read(viewWithText(mine.getView(), header));
        assertEquals("联系", read(mine.getView(), R.id.tv_contact));
        filter(mine.getView(), R.id.tv_contact, "已接通");
        waitFor(() -> names(mine).equals(Arrays.asList("星河健身俱乐部")));
        assertEquals("已接通", read(mine.getView(), R.id.tv_contact));
        filter(mine.getView(), R.id.tv_contact, "未联系");
        waitFor(() -> names(mine).equals(Arrays.asList("蓝海游泳馆")));
        assertEquals(Arrays.asList("蓝海游泳馆"), shownNames(list(mine.getView())));

        tap(tab.getView(), "公海");
        BCustomerPoolFragment pool = page(tab, BCustomerPoolFragment.class);
        waitFor(() -> names(pool).size() == 2);
        tap(row(list(pool.getView()), 0), R.id.ll_receive);
        confirm(main, "您是否领取该客户到我的客户中？");
        waitFor(() -> names(pool).equals(Arrays.asList("晨光羽毛球馆")));
        assertEquals("10003", Data.text(bCustomer(90004), "ownerId"));

        tap(row(list(pool.getView()), 0), R.id.tv_name);   // the pool's detail claims with its own button
        BCustomerInfoActivity detail = next(main, BCustomerInfoActivity.class);
        waitFor(() -> key(detail.getWindow().getDecorView(), "客户阶段") != null);
        read(startingWith(detail.getWindow().getDecorView(), "晨光羽毛球馆"));
        assertEquals("拨打", read(detail, R.id.tv_phone));
        assertEquals("领取", read(detail, R.id.tv_receive));
        tap(detail.getWindow().getDecorView(), "领取");
        confirm(detail, "您是否领取该客户到我的客户中？");
        waitFor(detail::isFinishing);
        assertEquals("10003", Data.text(server.getData().find("bCustomers", "name", "晨光羽毛球馆"), "ownerId"));
        waitFor(() -> names(pool).isEmpty());
    }

    /** The source column narrows the coach's customers and the pool to that source. */
    @Test
    public void sourceFilterNarrowsListAndPool() {
        BCustomerFragment tab = (BCustomerFragment) tab(2);
        BCustomerMainFragment mine = page(tab, BCustomerMainFragment.class);
        waitFor(() -> names(mine).size() == 3);
        // the source panel lists the company's field config, asked for apart from the list: until it answers, 暂无选项
        waitFor(() -> com.welrolor.mmkv.datastore.BCustomerConfigRepo.getSourceList().contains("转介绍"));
        filter(mine.getView(), R.id.tv_source, "转介绍");
        waitFor(() -> names(mine).equals(Arrays.asList("星河健身俱乐部")));
        tap(tab.getView(), "公海");
        BCustomerPoolFragment pool = page(tab, BCustomerPoolFragment.class);
        waitFor(() -> names(pool).size() == 2);
        filter(pool.getView(), R.id.tv_source, "地推");
        waitFor(() -> names(pool).equals(Arrays.asList("晨光羽毛球馆")));
    }

    /**
     * As 13800000006 (a B user whose seat has the SIM line; 蓝海游泳馆 is shared with them): the row's
     * call on the SIM line passes the line's checks and the server's, dials and keeps a dial record.
     */
    @Test
    public void callFromListBySimLine() {
        callFromListBySim();
        assertEquals("sim", Data.text(server.getData().find("callRequests", "phone", "13912340099"), "line"));
        List<com.welrolor.database.bean.LocalDialRecord> records = new ArrayList<>();
        waitFor(() -> {   // the dial record, written in the background
            Thread read = new Thread(() -> records.addAll(com.welrolor.database.DataBaseApplication.getLocalDialRecordingDao().queryRecordList("13912340099", 10)));
            read.start();
            try {
                read.join();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return !records.isEmpty();
        });
        assertEquals(Integer.valueOf(2), records.get(0).getCallType());   // outgoing
    }

    /**
     * On hang-up after that call, the B call window shows the called customer's fields; 客户阶段 需求确认 picked there (初次接触 shown picked first)
     * and 保存 store it on the customer (its other fields kept), and the window closes.
     */
    @Test
    public void callWindowSavesTheStagePickedAfterHangUp() {
        android.app.Application app = callFromListBySim();
        android.telephony.TelephonyManager phone = app.getSystemService(android.telephony.TelephonyManager.class);
        shadowOf(phone).setCallState(android.telephony.TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(phone).setCallState(android.telephony.TelephonyManager.CALL_STATE_IDLE);
        android.content.Intent[] started = new android.content.Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedService()) != null
                && com.welrolor.phone.service.BBatchHungUpFloatingService.class.getName().equals(started[0].getComponent().getClassName()));
        org.robolectric.android.controller.ServiceController<com.welrolor.phone.service.BBatchHungUpFloatingService> service =
                org.robolectric.Robolectric.buildService(com.welrolor.phone.service.BBatchHungUpFloatingService.class, started[0]).create();
        service.startCommand(0, 1);
        org.robolectric.shadows.ShadowWindowManagerImpl windows = org.robolectric.shadow.api.Shadow.extract(app.getSystemService(android.content.Context.WINDOW_SERVICE));
        View[] window = new View[1];
        waitFor(() -> {
            for (View v : windows.getViews()) if (v instanceof com.welrolor.phone.component.BBatchHungUpFloatingView) window[0] = v;
            return window[0] != null && ((ViewGroup) window[0].findViewById(R.id.ll_custom_field)).getChildCount() > 0;
        });
        ViewGroup fields = window[0].findViewById(R.id.ll_custom_field);
        View stage = null;
        for (int i = 0; i < fields.getChildCount(); i++) if (viewWithText(fields.getChildAt(i), "客户阶段") != null) stage = fields.getChildAt(i);
        read(viewWithText(stage, "客户阶段"));
        read(viewWithText(stage, "初次接触"));   // the customer's stage, one of the company's, shown picked
        assertEquals("初次接触", find(stage, com.welrolor.phone.component.customfield.SingleSelectView.class).getValue());
        tap(stage, "需求确认");
        tap(window[0], "保存");
        waitFor(() -> "需求确认".equals(Data.text(bCustomer(90003), "stage")) && !windows.getViews().contains(window[0]));
        assertEquals("蓝海游泳馆", Data.text(bCustomer(90003), "name"));
        service.destroy();
    }

    /** Signs in the SIM line's B user (13800000006) and calls 蓝海游泳馆 from the 客户 tab's row; returns when the phone dials. */
    private static android.app.Application callFromListBySim() {
        BCustomerMainFragment mine = simLineList();
        waitFor(() -> names(mine).equals(Arrays.asList("蓝海游泳馆")));
        tap(row(list(mine.getView()), 0), R.id.ll_call);
        return dialled("13912340099");
    }

    /** Signs in the SIM line's B user (13800000006), the line set and authorised; returns the 客户 tab's list page. */
    private static BCustomerMainFragment simLineList() {
        grantCallPermissions();
        BCustomerMainFragment mine = page((BCustomerFragment) tab(2, "13800000006", "Bline2024"), BCustomerMainFragment.class);
        waitFor(() -> com.welrolor.mmkv.datastore.CommonDataRepo.getSeatInfo() != null);
        com.welrolor.mmkv.datastore.CommonDataRepo.setLocalCallType("SIM");
        com.welrolor.mmkv.datastore.CommonDataRepo.setLine1Number("13800000006");
        java.util.Map<String, Object> auth = new java.util.HashMap<>();
        auth.put("phone", "13800000006");
        auth.put("status", "1");
        com.welrolor.lianlian.np.repository.AppRepo.setSIM1Auth(auth);
        return mine;
    }

    /** Waits for the phone to dial the number. */
    private static android.app.Application dialled(String phone) {
        android.app.Application app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        android.content.Intent[] call = new android.content.Intent[1];
        waitFor(() -> {
            android.content.Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && android.content.Intent.ACTION_CALL.equals(next.getAction())
                    && phone.equals(next.getData().getSchemeSpecificPart().replace(" ", ""))) call[0] = next;
            return call[0] != null;
        });
        return app;
    }

    /**
     * On the SIM line, a row whose number was called earlier today asks again; its "跳过 拨打下一个"
     * dials the next row's customer (远山体育用品, shared with the SIM user beside 蓝海游泳馆).
     */
    @Test
    @SuppressWarnings("unchecked")
    public void skipOnTheSimLineDialsTheNextRow() {
        com.google.gson.JsonArray shared = new com.google.gson.JsonArray();
        shared.add("10006");
        bCustomer(90002).add("sharedUserIds", shared);
        BCustomerMainFragment mine = simLineList();
        waitFor(() -> names(mine).size() == 2);
        List<BCustomer> rows = ((BaseQuickAdapter<BCustomer, ?>) list(mine.getView()).getAdapter()).getData();
        String first = rows.get(0).getPhones().get(0).getPhone();
        JsonObject called = new JsonObject();   // the first row's number, called this morning
        called.addProperty("userId", "10006");
        called.addProperty("phone", first);
        called.addProperty("time", LocalDate.now() + " 08:00:00");
        server.getData().insert("callRequests", called);
        tap(row(list(mine.getView()), 0), R.id.ll_call);
        View ask = dialog(MainActivity.getInstance(), IDialog.class);
        assertEquals(first + " 今日已联系过该号码，是否继续拨打？", read(ask, R.id.tv_msg));
        tap(ask, "跳过 拨打下一个");
        dialled(rows.get(1).getPhones().get(0).getPhone());
    }

    /** A row opens the member detail with its fields and shared staff; the next-contact date is saved; SMS opens with the number. */
    @Test
    public void memberDetailShowsInfoAndSavesNextContact() {
        BCustomerInfoActivity detail = openDetail(page((BCustomerFragment) tab(2), BCustomerMainFragment.class), 0);
        View root = detail.getWindow().getDecorView();
        assertEquals("前台 13912340012", valueOf(root, "客户电话").trim());
        assertEquals("李娜", valueOf(root, "协同人"));
        assertEquals("转介绍", valueOf(root, "客户来源"));
        assertEquals("刘经理", valueOf(root, "联系人"));
        read(startingWith(root, "星河健身俱乐部"));
        tap(detail.findViewById(R.id.magic_indicator), "跟进");
        waitFor(() -> followups(detail).equals(Arrays.asList("电话沟通团课合作，下周上门。")));
        assertEquals("电话沟通团课合作，下周上门。", read(row(followList(detail), 0), R.id.tv_follow_content));

        tap(detail.findViewById(R.id.magic_indicator), "基本信息");
        View nextContact = (View) startingWith(root, "下次联系时间").getParent();
        waitFor(nextContact::hasOnClickListeners);
        // The edit right is read from the company's customer config, which the default customer page
        // loads while a B user's menu is still on its way (whether it is kept depends on that race).
        new com.welrolor.lianlian.np.viewmodel.customer.CustomerViewModel().queryCustomerConfig();
        waitFor(() -> com.welrolor.mmkv.datastore.CustomerConfigRepo.getCustomerConfig() != null);
        tap(nextContact);
        waitFor(() -> root.findViewById(R.id.tv_confirm) != null);
        tap(root, R.id.tv_confirm);
        waitFor(() -> LocalDate.now().toString().equals(Data.text(bCustomer(90001), "nextContactTime")));

        click(detail, R.id.ll_2);
        android.content.Intent sms = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.welrolor.lianlian.np.view.activity.SendSmsActivity.class.getName(), sms.getComponent().getClassName());
        assertEquals("13912340012", sms.getStringExtra("phone"));
    }

    /** The detail's call-history tab lists the member's calls (the stand-in finds them by the member's phones). */
    @Test
    public void memberCallHistoryListsTheirCalls() {
        BCustomerInfoActivity detail = openDetail(page((BCustomerFragment) tab(2), BCustomerMainFragment.class), 0);
        RecyclerView calls = callHistory(detail);
        assertEquals("13912340012", read(row(calls, 0), R.id.tv_customer_phone));
        assertEquals("星河健身俱乐部", read(row(calls, 0), R.id.tv_customer_name));
    }

    /** The detail recreated (turned) on its call-history tab still lists that member's calls. */
    @Test
    public void callHistoryListedAfterDetailIsRecreated() {
        callHistory(openDetail(page((BCustomerFragment) tab(2), BCustomerMainFragment.class), 0));
        detailController.recreate();
        RecyclerView calls = callHistory(detailController.get());
        assertEquals("13912340012", read(row(calls, 0), R.id.tv_customer_phone));
    }

    /** The detail recreated (turned) on its message tab still lists that member's WeChat messages. */
    @Test
    public void messagesListedAfterDetailIsRecreated() {
        JsonObject message = new JsonObject();
        message.addProperty("cid", "1001");
        message.addProperty("customerId", "90001");
        message.addProperty("materialType", "text");
        message.addProperty("direction", 2);
        message.addProperty("sendTime", LocalDate.now() + " 09:00:00");
        message.addProperty("textContent", "周三下午见");
        server.getData().insert("chatContents", message);
        messages(openDetail(page((BCustomerFragment) tab(2), BCustomerMainFragment.class), 0));
        detailController.recreate();
        read(viewWithText(messages(detailController.get()), "周三下午见"));
    }

    /** Opens the message tab of the detail's call-history tab; returns its list once it shows the member's message. */
    private static RecyclerView messages(BCustomerInfoActivity detail) {
        tap(detail.findViewById(R.id.magic_indicator), "通话记录");
        TextView[] tab = new TextView[1];
        waitFor(() -> {   // "消息记录·1" once the page has counted them
            Fragment history = shown(detail.getSupportFragmentManager(), com.welrolor.lianlian.np.b.fragment.BMemberRecordHistoryFragment.class);
            return history != null && history.getView() != null && (tab[0] = startingWith(history.getView(), "消息记录")) != null;
        });
        tap(tab[0]);
        RecyclerView[] chat = new RecyclerView[1];
        waitFor(() -> {
            Fragment page = shown(detail.getSupportFragmentManager(),
                    com.welrolor.lianlian.np.view.fragment.fitness.member.MemberSubWeChatFragment.class);
            chat[0] = page == null ? null : list(page.getView(), com.welrolor.lianlian.np.adapter.data.WeChatMessageAdapter.class);
            return chat[0] != null && viewWithText(chat[0], "周三下午见") != null;
        });
        return chat[0];
    }

    /** Opens the detail's call-history tab; returns its list once it holds the member's one call. */
    private static RecyclerView callHistory(BCustomerInfoActivity detail) {
        tap(detail.findViewById(R.id.magic_indicator), "通话记录");
        RecyclerView[] calls = new RecyclerView[1];
        waitFor(() -> {
            com.welrolor.lianlian.np.b.fragment.BCustomerSubCallFragment page = shown(detail.getSupportFragmentManager(),
                    com.welrolor.lianlian.np.b.fragment.BCustomerSubCallFragment.class);
            calls[0] = page == null ? null : list(page.getView(), com.welrolor.lianlian.np.adapter.data.CallInfoAdapter.class);
            return calls[0] != null && calls[0].getAdapter().getItemCount() == 1;
        });
        return calls[0];
    }

    /** "more" shares the member with picked staff, moves it to the pool, and deletes another to the recycle bin. */
    @Test
    public void moreMenuSharesMovesToPoolAndDeletes() {
        BCustomerMainFragment mine = page((BCustomerFragment) tab(2), BCustomerMainFragment.class);
        waitFor(() -> names(mine).size() == 3);
        BCustomerInfoActivity detail = openDetail(mine, 1);   // 远山体育用品
        more(detail, "删除客户");
        confirm(detail, "确认将该客户删除至回收站吗");
        waitFor(() -> "-1".equals(Data.text(bCustomer(90002), "status")));
        waitFor(() -> names(mine).equals(Arrays.asList("星河健身俱乐部", "蓝海游泳馆")));
        assertTrue(detail.isFinishing());
        detailController.pause().stop().destroy();

        detail = openDetail(mine, 0);
        more(detail, "共享至员工");
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        BSelectShareStaffActivity picker = org.robolectric.Robolectric.buildActivity(BSelectShareStaffActivity.class, started.intent).setup().get();
        RecyclerView users = find(picker.getWindow().getDecorView(), com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView.class);
        waitFor(() -> users.getAdapter() != null && users.getAdapter().getItemCount() > 0);
        tap(picker.getWindow().getDecorView(), "李娜");
        tap(picker.getWindow().getDecorView(), "钱坤");
        for (String pick : new String[]{"已选(2)", "李娜", "钱坤"}) sees(picker.findViewById(R.id.ll_select_multi), pick);   // the strip shows both picks
        tap(picker.findViewById(R.id.titleBar).findViewById(R.id.ll_right));
        confirm(picker, "确定分配给这些员工吗？");
        shadowOf(detail).receiveResult(started.intent, android.app.Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitFor(() -> Data.array(bCustomer(90001), "sharedUserIds").toString().equals("[\"10005\",\"10002\"]"));
        assertTrue(detail.isFinishing());   // the detail closes after sharing
        detailController.pause().stop().destroy();

        detail = openDetail(mine, 0);
        more(detail, "转至客户池");
        confirm(detail, "确认将该客户回收到客户池吗");
        waitFor(() -> "1".equals(Data.text(bCustomer(90001), "ownerType")));
    }

    /** The detail's follow-up button opens the form; the picked type and the content are saved and listed. */
    @Test
    public void addFollowupFromDetail() {
        BCustomerInfoActivity detail = openDetail(page((BCustomerFragment) tab(2), BCustomerMainFragment.class), 0);
        click(detail, R.id.ll_create_followup);
        BAddFollowupActivity form = next(detail, BAddFollowupActivity.class);
        View root = form.getWindow().getDecorView();
        read(viewWithText(root, "写跟进"));
        View save = form.findViewById(R.id.titleBar).findViewById(R.id.tv_right);
        assertEquals("保存", read(save));
        tap(save);   // empty content is refused
        assertEquals("请填写跟进记录后再提交", lastToast());
        pause(2100);   // the form takes one tap per 2 s
        assertEquals("电话", read(viewWithText(root, "电话")));
        tap(viewWithText(root, "跟进方式"));
        pick(form, "到访");
        waitFor(() -> viewWithText(root, "到访") != null);
        type(find(root, com.welrolor.context.component.IEditText.class), "确认下周三上门签约");
        tap(save);
        waitFor(() -> server.getData().table("bFollowups").size() == 2);
        JsonObject saved = server.getData().table("bFollowups").get(1);
        assertEquals("确认下周三上门签约", Data.text(saved, "content"));
        assertEquals("5", Data.text(saved, "type"));
        assertEquals("13912340012", Data.text(saved, "phone"));
        tap(detail.findViewById(R.id.magic_indicator), "跟进");
        waitFor(() -> followups(detail).equals(Arrays.asList("确认下周三上门签约", "电话沟通团课合作，下周上门。")));
        assertEquals("跟进(到访)", read(row(followList(detail), 0), R.id.tv_follow_type));
    }

    /** The detail recreated (turned) keeps its follow-ups tab, which still lists that member's follow-ups. */
    @Test
    public void followupsListedAfterDetailIsRecreated() {
        BCustomerInfoActivity detail = openDetail(page((BCustomerFragment) tab(2), BCustomerMainFragment.class), 0);
        tap(detail.findViewById(R.id.magic_indicator), "跟进");
        waitFor(() -> followups(detail).equals(Arrays.asList("电话沟通团课合作，下周上门。")));
        detailController.recreate();
        BCustomerInfoActivity again = detailController.get();
        tap(again.findViewById(R.id.magic_indicator), "跟进");
        waitFor(() -> followups(again).equals(Arrays.asList("电话沟通团课合作，下周上门。")));
        assertEquals("电话沟通团课合作，下周上门。", read(row(followList(again), 0), R.id.tv_follow_content));
    }

    /**
     * "add customer" opens the form built from the field config; an empty company name is
     * refused on the phone, an empty required field (联系人) by the server; a second phone row is
     * added and deleted, the base info picked in its dialog; the saved customer is in the coach's list.
     */
    @Test
    public void addCustomerFromFieldConfig() {
        BCustomerMainFragment mine = page((BCustomerFragment) tab(2), BCustomerMainFragment.class);
        waitFor(() -> names(mine).size() == 3);
        tap(mine.getView(), R.id.tv_add_customer);
        com.welrolor.lianlian.np.b.activity.BCustomerAddActivity form = next(mine.getActivity(), com.welrolor.lianlian.np.b.activity.BCustomerAddActivity.class);
        View root = form.getWindow().getDecorView();
        waitFor(() -> row(root, "联系人") != null);
        View save = form.findViewById(R.id.titleBar).findViewById(R.id.tv_right);
        assertEquals("保存", read(save));
        tap(save);
        assertEquals("请输入公司名称", lastToast());

        typeIn(root, R.id.siv_company_name, "公司名称", "白云攀岩馆");
        typeIn(root, R.id.siv_phone_name, "电话名称", "前台");
        typeIn(root, R.id.siv_phone, "电话", "13912345678");
        ViewGroup phones = form.findViewById(R.id.ll_customer_phones);
        tap(root, "添加电话");
        assertEquals(2, phones.getChildCount());
        tap(phones.getChildAt(1), R.id.tv_delete);
        assertEquals(1, phones.getChildCount());
        tap(root, "基本信息");
        View info = dialog(form, com.welrolor.lianlian.np.b.view.dialog.BCustomerBaseInfoDialog.class);
        typeIn(info, R.id.siv_nick_name, "公司简称", "白云");
        read(viewWithText(info, "取消"));
        tap(info, "确定");
        tap(save);   // 联系人 is required by the company's config
        long settle = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settle);
        assertEquals(6, server.getData().table("bCustomers").size());
        assertTrue(!form.isFinishing());

        type(row(root, "联系人").findViewById(R.id.et_value), "赵馆长");
        tap(save);
        waitFor(() -> server.getData().table("bCustomers").size() == 7);
        JsonObject added = server.getData().table("bCustomers").get(6);
        assertEquals("白云攀岩馆", Data.text(added, "name"));
        assertEquals("白云", Data.text(added, "nickName"));
        assertEquals("10003", Data.text(added, "ownerId"));
        assertEquals(1, Data.array(added, "phones").size());
        JsonObject phone = Data.array(added, "phones").get(0).getAsJsonObject();
        assertEquals("前台 13912345678", Data.text(phone, "phoneName") + " " + Data.text(phone, "phone"));
        assertEquals("赵馆长", Data.text(Data.array(added, "extendInfos").get(0).getAsJsonObject(), "fieldValue"));
        waitFor(form::isFinishing);
        waitFor(() -> names(mine).contains("白云攀岩馆"));
    }

    /**
     * The title bar's batch screen recycles two picked customers to the pool, then allots the
     * third to a staff member picked in the staff list (shared out evenly).
     */
    @Test
    public void batchRecycleAndAllot() {
        com.welrolor.lianlian.np.b.activity.BBatchCustmerActivity batch = batchScreen();
        RecyclerView rv = find(batch.getWindow().getDecorView(), com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView.class);
        View allCheck = batch.findViewById(R.id.ll_all_check);
        assertEquals("全选", read(allCheck, R.id.tv_all_select));
        tap(allCheck, R.id.tv_all_select);   // every row picked; the third unpicked again leaves two
        assertEquals("取消全选", read(allCheck, R.id.tv_all_select));
        tap(row(rv, 2));
        assertEquals("已选（2）", read(allCheck, R.id.tv_all_select));
        click(batch, R.id.btn_recovery);
        confirm(batch, "您是否要回收这些客户？");
        waitFor(() -> "1".equals(Data.text(bCustomer(90001), "ownerType")) && "1".equals(Data.text(bCustomer(90002), "ownerType")));
        waitFor(() -> rv.getAdapter().getItemCount() == 1);

        tap(row(rv, 0));   // 蓝海游泳馆
        click(batch, R.id.btn_distribution);
        com.welrolor.lianlian.np.b.activity.BDepCustomerActivity allot = next(batch, com.welrolor.lianlian.np.b.activity.BDepCustomerActivity.class);
        assertEquals("已选1个客户将分配给", read(allot, R.id.tv_tip_num));
        RecyclerView chosen = pickStaff(allot, 1);
        waitFor(() -> chosen.findViewHolderForLayoutPosition(0) != null && chosen.findViewHolderForLayoutPosition(0).itemView.findViewById(R.id.et_dep_num) != null);
        click(allot, R.id.tv_department);
        assertEquals("1", read(row(chosen, 0), R.id.et_dep_num));
        tap(((com.welrolor.lianlian.np.component.titlebar.CommonTitleBar) allot.findViewById(R.id.titleBar)).getRightTextView());
        waitFor(() -> "10001".equals(Data.text(bCustomer(90003), "ownerId")) && allot.isFinishing());
        assertEquals("张伟", Data.text(bCustomer(90003), "owner"));
    }

    /** Shared out evenly over more staff than the screen shows: the three customers go one each to the first three picked. */
    @Test
    public void allotEvenlyOverStaffBelowTheScreen() {
        for (int i = 1; i <= 6; i++) {   // fifteen staff in all
            JsonObject user = server.getData().userById("10001").deepCopy();
            user.addProperty("userId", "1010" + i);
            user.addProperty("name", "员工" + i);
            user.addProperty("phone", "1390000990" + i);
            server.getData().insert("users", user);
        }
        com.welrolor.lianlian.np.b.activity.BBatchCustmerActivity batch = batchScreen();
        tap(batch.findViewById(R.id.ll_all_check), R.id.tv_all_select);
        click(batch, R.id.btn_distribution);
        com.welrolor.lianlian.np.b.activity.BDepCustomerActivity allot = next(batch, com.welrolor.lianlian.np.b.activity.BDepCustomerActivity.class);
        RecyclerView chosen = laidOutRows(pickStaff(allot, 15), 15);
        assertTrue(chosen.findViewHolderForAdapterPosition(14) == null);   // the last rows are below the screen
        click(allot, R.id.tv_department);
        assertEquals("1", read(row(chosen, 0), R.id.et_dep_num));
        assertEquals("0", read(row(chosen, 14), R.id.et_dep_num));
        tap(((com.welrolor.lianlian.np.component.titlebar.CommonTitleBar) allot.findViewById(R.id.titleBar)).getRightTextView());
        waitFor(allot::isFinishing);
        List<String> owners = new ArrayList<>();
        for (long id = 90001; id <= 90003; id++) owners.add(Data.text(bCustomer(id), "ownerId"));
        java.util.Collections.sort(owners);
        assertEquals(Arrays.asList("10001", "10002", "10003"), owners);
    }

    /** The batch screen opened from the customer tab's title bar, once it lists the coach's three customers. */
    private com.welrolor.lianlian.np.b.activity.BBatchCustmerActivity batchScreen() {
        tap(tab(2).getView(), "客户");   // the batch button shows once the customer tab is picked
        MainActivity main = MainActivity.getInstance();
        click(main, R.id.tv_batch);
        com.welrolor.lianlian.np.b.activity.BBatchCustmerActivity batch = next(main, com.welrolor.lianlian.np.b.activity.BBatchCustmerActivity.class);
        RecyclerView rv = find(batch.getWindow().getDecorView(), com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView.class);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        return batch;
    }

    /** Adds the first count of the staff list (张伟 first) through the allot screen's picker; returns the allot screen's staff list. */
    private static RecyclerView pickStaff(com.welrolor.lianlian.np.b.activity.BDepCustomerActivity allot, int count) {
        click(allot, R.id.tv_add_customer);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(allot).getNextStartedActivityForResult();
        com.welrolor.lianlian.np.b.activity.BSelectStaffActivity picker = org.robolectric.Robolectric.buildActivity(
                com.welrolor.lianlian.np.b.activity.BSelectStaffActivity.class, started.intent).setup().get();
        RecyclerView staff = find(picker.getWindow().getDecorView(), com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView.class);
        waitFor(() -> staff.getAdapter() != null && staff.getAdapter().getItemCount() >= count);
        assertEquals("张伟", read(row(staff, 0), R.id.tv_name));
        for (int i = 0; i < count; i++) tap(row(staff, i));
        tap(((com.welrolor.lianlian.np.component.titlebar.CommonTitleBar) picker.findViewById(R.id.titleBar)).getRightTextView());
        shadowOf(allot).receiveResult(started.intent, android.app.Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        RecyclerView chosen = find(allot.getWindow().getDecorView(), com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView.class);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) chosen.getAdapter()).getData().size() == count);
        return chosen;
    }

    /** The record tab lists the coach's calls, narrowed by its connect filter (a row without a customer offers to create one), and SMS. */
    @Test
    public void recordTabListsCallsAndCreatesCustomer() {
        JsonObject sms = new JsonObject();
        sms.addProperty("id", "6101");
        sms.addProperty("dataSource", "1");
        sms.addProperty("sender", "13800000003");
        sms.addProperty("receiver", "13912340015");
        sms.addProperty("smsContent", "钱经理您好，团课合作方案已发您邮箱。");
        sms.addProperty("transferTime", LocalDate.now() + " 09:30:00");
        sms.addProperty("userId", "10003");
        sms.addProperty("cid", "1001");
        server.getData().insert("smsRecords", sms);
        Fragment records = tab(1);
        com.welrolor.lianlian.np.b.fragment.record.BSubCallFragment calls = page(records, com.welrolor.lianlian.np.b.fragment.record.BSubCallFragment.class);
        RecyclerView rv = find(calls.getView(), com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView.class);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        View bar = find(calls.getView(), com.welrolor.lianlian.np.component.DropDownMenu.class);
        assertEquals("时长", read(bar, R.id.tv_duration));
        assertEquals("接通状态", read(bar, R.id.tv_connect));
        filter(bar, R.id.tv_connect, "已接通");
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        filter(bar, R.id.tv_connect, "全部");
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        tap(row(rv, 0), R.id.tv_name);
        CustomerJobTest.createFromRecord(MainActivity.getInstance(), server.getData(), "13912340012", "刘经理");

        tap(find(records.getView(), MagicIndicator.class), "短信");
        Fragment smsPage = page(records, com.welrolor.lianlian.np.b.fragment.record.BSubSmsFragment.class);
        RecyclerView smsList = find(smsPage.getView(), com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView.class);
        waitFor(() -> smsList.getAdapter() != null && smsList.getAdapter().getItemCount() == 1);
        assertTrue(startingWith(row(smsList, 0), "钱经理您好，团课合作方案已发您邮箱。") != null);
        read(startingWith(row(smsList, 0), "钱经理您好，团课合作方案已发您邮箱。"));
        tap(row(smsList, 0), R.id.tv_customer_info);
        CustomerJobTest.createFromRecord(MainActivity.getInstance(), server.getData(), "13912340015", "钱经理");
    }

    /** A member shared with two staff lists both of them as co-owners in the detail. */
    @Test
    public void detailListsEveryCoOwner() {
        com.google.gson.JsonArray shared = new com.google.gson.JsonArray();
        shared.add("10005");
        shared.add("10002");
        bCustomer(90001).add("sharedUserIds", shared);   // 星河健身俱乐部, shared with 钱坤 and 李娜
        BCustomerInfoActivity detail = openDetail(page((BCustomerFragment) tab(2), BCustomerMainFragment.class), 0);
        assertEquals("钱坤、李娜", valueOf(detail.getWindow().getDecorView(), "协同人"));
    }
}

package com.welrolor.lianlian.np;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welrolor.phone.component.customfield.SecondLevelPickerView;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.repository.AppRepo;
import com.welrolor.lianlian.np.databinding.FragmentSettingBinding;
import com.welrolor.lianlian.np.view.activity.dial.CallTaskActivity2;
import com.welrolor.lianlian.np.view.activity.dial.CallTaskInfoActivity;
import com.welrolor.lianlian.np.view.dialog.SelectCallTaskModelDialog;
import com.welrolor.lianlian.np.view.fragment.DialFragment;
import com.welrolor.lianlian.np.b.activity.BCustomerInfoActivity;
import com.welrolor.lianlian.np.component.dialog.OverLayPermissionDialog;
import com.welrolor.lianlian.np.view.activity.SendSmsActivity;
import com.welrolor.lianlian.np.view.activity.clue.ClueDetailActivity;
import com.welrolor.lianlian.np.view.activity.customer.CreateCustomerActivity;
import com.welrolor.lianlian.np.view.activity.setting.FeatureSettingActivity;
import com.welrolor.phone.component.UnknownHungUpFloatingView;
import com.welrolor.phone.service.UnknownHungUpFloatingService;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.context.bean.Clue;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.SendSmsBean;
import com.welrolor.phone.bean.CallOutListBean;
import com.welrolor.phone.bean.PhoneBean;
import com.welrolor.phone.cache.SimPhoneCache;
import com.welrolor.phone.cache.WindowCacheApp;
import com.welrolor.phone.component.BBatchHungUpFloatingView;
import com.welrolor.phone.component.BatchHungUpFloatingView;
import com.welrolor.phone.component.ClueCallFloatingView;
import com.welrolor.phone.component.ClueHungUpFloatingView;
import com.welrolor.phone.component.CustomerHungUpFloatingView;
import com.welrolor.phone.component.CustomerCallFloatingView;
import com.welrolor.phone.component.SendSmsHungUpFloatingView;
import com.welrolor.phone.component.UnknownCallFloatingView;
import com.welrolor.phone.manager.ServiceIntentManager;
import com.welrolor.phone.service.BBatchHungUpFloatingService;
import com.welrolor.phone.service.BatchHungUpFloatingService;
import com.welrolor.phone.service.ClueCallFloatingService;
import com.welrolor.phone.service.ClueHungUpFloatingService;
import com.welrolor.phone.service.CustomerCallFloatingService;
import com.welrolor.phone.service.CustomerHungUpFloatingService;
import com.contrarywind.view.WheelView;
import com.welrolor.phone.service.SendSmsHungUpFloatingService;
import com.welrolor.phone.service.UnknownCallFloatingService;
import com.welrolor.stubserver.Data;
import com.welrolor.utils.GsonUtils;
import com.welrolor.phone.component.base.BaseFloatingLayout;
import com.welrolor.phone.component.base.BBaseHungUpFloatingLayout;
import com.welrolor.phone.component.base.BaseHungUpFloatingLayout;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Area 21: the phone module's call floating windows, as the SIM line user 13800000005 sees them
 * around a call (the call state comes from the telephony shadow through the app's listener).
 */
public class PhoneWindowJobTest extends AppTestBase {

    private Application app;
    private TelephonyManager phone;

    private final List<ServiceController<? extends Service>> services = new java.util.ArrayList<>();

    /** The call state, the window cache, the running windows and the line's authorisation outlive a test: put them back. */
    @After
    public void endCall() {
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        for (ServiceController<? extends Service> service : services) service.destroy();
        WindowCacheApp.clearWindowCache();
        AppRepo.setSIM1Auth(null);
    }

    @Before
    public void grant() {
        app = ApplicationProvider.getApplicationContext();
        phone = app.getSystemService(TelephonyManager.class);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.RECORD_AUDIO);
        allowOverlayAndAllFiles();
    }

    /** Signs in as the SIM line user, authorises the line and opens the dial tab. */
    private DialFragment openDialTab() {
        return (DialFragment) openTab("13800000005", "Line2024a", 2);
    }

    /** Signs in, picks the SIM line on the dial tab, sets it (the user's own number, authorised) and opens the tab. */
    private Fragment openTab(String user, String password, int tab) {
        MainActivity main = signInToMain(user, password);
        waitFor(() -> AccountRepo.getAppMenu() != null && CommonDataRepo.getSeatInfo() != null);
        tap(tabBar(main).getChildAt(2));
        CallingJobTest.pickLine(main, tab(main, 2), "SIM");
        setSimLine(user, "1");
        tap(tabBar(main).getChildAt(tab));
        return tab(main, tab);
    }

    /** Dials the number on the dial pad and waits for the call intent. */
    private void dial(DialFragment dial, String number) {
        for (char key : (number + "C").toCharArray()) {
            String label = key == 'C' ? app.getString(R.string.font_dial_call) : String.valueOf(key);
            tap(findKey(dial.getView().findViewById(R.id.dial_pad), label));
        }
        nextCall();
    }

    /** The number the phone was asked to call next. */
    private String nextCall() {
        Intent[] call = new Intent[1];
        waitFor(() -> (call[0] = shadowOf(app).getNextStartedActivity()) != null && Intent.ACTION_CALL.equals(call[0].getAction()));
        return call[0].getData().getSchemeSpecificPart().replace(" ", "");
    }

    private static View findKey(View view, String label) {
        if (view.getId() == R.id.ll_btn && label.contentEquals(((TextView) view.findViewById(R.id.tv_text)).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findKey(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The phone's call state changes; the service the app then starts is run (the system's part). */
    private Service callState(int state, Class<? extends Service> expected) {
        shadowOf(phone).setCallState(state);
        return started(expected);
    }

    /** Runs the service of the class that the app started last. */
    private Service started(Class<? extends Service> expected) {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(app).getNextStartedService();
            if (i != null && expected.getName().equals(i.getComponent().getClassName())) started[0] = i;
            return started[0] != null;
        });
        ServiceController<? extends Service> service = Robolectric.buildService(expected, started[0]).create();
        services.add(service);
        return service.startCommand(0, 1).get();
    }

    /** The floating windows now on screen. */
    private List<View> windows() {
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        List<View> views = new java.util.ArrayList<>();
        for (View v : wm.getViews()) {
            if (v instanceof BaseFloatingLayout || v instanceof BaseHungUpFloatingLayout || v instanceof BBaseHungUpFloatingLayout) {
                views.add(v);
            }
        }
        return views;
    }

    /** Whether the app's message window (WToast) shows the text. */
    private boolean message(String text) {
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View v : wm.getViews()) {
            if (shownWithText(v, text) != null) return true;
        }
        return false;
    }

    private View window(Class<?> type) {
        View[] found = new View[1];
        waitFor(() -> {
            for (View v : windows()) if (type.isInstance(v)) found[0] = v;
            return found[0] != null;
        });
        return found[0];
    }

    private static String text(View root, int id) {
        return read(root, id);
    }

    /**
     * The screen the app's routing opened: ARouter starts it on the first Application it was given in this JVM, whose
     * starts its own ActivityThread's instrumentation records.
     */
    private static Intent routed(Class<? extends android.app.Activity> expected) {
        Object starts;
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            Context base = ((Application) context.get(null)).getBaseContext();
            java.lang.reflect.Field thread = base.getClass().getDeclaredField("mMainThread");
            thread.setAccessible(true);
            starts = Shadow.extract(((android.app.ActivityThread) thread.get(base)).getInstrumentation());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Intent[] started = new Intent[1];
        try {
            waitFor(() -> (started[0] = org.robolectric.util.ReflectionHelpers.callInstanceMethod(starts, "getNextStartedActivity")) != null
                    && expected.getName().equals(started[0].getComponent().getClassName()));
        } catch (AssertionError e) {
            throw new AssertionError("not routed to " + expected.getSimpleName() + "; here: " + shadowOf((Application) ApplicationProvider.getApplicationContext()).peekNextStartedActivity());
        }
        return started[0];
    }

    private JsonObject customer(String id) {
        return server.getData().find("customers", "customerId", id);
    }

    /** The row of the hung-up window's custom fields whose title is given. */
    private static View field(View window, String title) {
        ViewGroup rows = window.findViewById(R.id.ll_custom_field);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (shownWithText(rows.getChildAt(i), title) != null) return rows.getChildAt(i);
        }
        throw new AssertionError("no field " + title);
    }

    /**
     * During a SIM call the app shows the window of the call's type: a customer the dial
     * pad called (data from the server's SIM check), a clue and an unknown number cached as the hung-up windows' "call next" caches them.
     * Their buttons open the app's screens: 详情 the customer or clue, 建档 the new-customer form; after the call, the batch
     * window's 不再显示 the feature settings and the unknown number's 发短信 the SMS screen.
     */
    @Test
    public void callWindowsShowCustomerClueAndUnknownNumber() {
        DialFragment dial = openDialTab();
        dial(dial, "13900000001");
        callState(TelephonyManager.CALL_STATE_OFFHOOK, CustomerCallFloatingService.class);
        View window = window(CustomerCallFloatingView.class);
        assertEquals("陈静·女·有意向", text(window, R.id.tv_info));
        sees(window, "139 0000 0001");
        sees(window, java.time.LocalDate.now() + " 11:05:40");   // her last call: today's on the records tab
        tap(window, "详情");
        assertEquals(2001L, routed(BCustomerInfoActivity.class).getLongExtra("customerId", 0));
        callState(TelephonyManager.CALL_STATE_IDLE, BatchHungUpFloatingService.class);
        View batch = window(BatchHungUpFloatingView.class);
        tap(batch, "更多");
        tap(batch, "不再显示");
        routed(FeatureSettingActivity.class);

        Clue clue = GsonUtils.fromJson(server.getData().find("clues", "id", "3001").toString(), Clue.class);
        SimPhoneCache.setClueBySim(new PhoneBean("13700000001", "", "137 0000 0001"), clue);
        callState(TelephonyManager.CALL_STATE_OFFHOOK, ClueCallFloatingService.class);
        View clueWindow = window(ClueCallFloatingView.class);
        assertEquals("黄晓明·男", text(clueWindow, R.id.tv_info));
        sees(clueWindow, "广东省  深圳市");
        tap(clueWindow, "详情");
        assertEquals(3001L, routed(ClueDetailActivity.class).getLongExtra("clueId", 0));
        callState(TelephonyManager.CALL_STATE_IDLE, ClueHungUpFloatingService.class);

        SimPhoneCache.setUnknownBySim(new PhoneBean("13911112222", "", "139 1111 2222"));
        callState(TelephonyManager.CALL_STATE_OFFHOOK, UnknownCallFloatingService.class);
        View unknown = window(UnknownCallFloatingView.class);
        sees(unknown, "139 1111 2222");
        assertEquals(1, windows().size());
        tap(unknown, "建档");
        assertTrue(routed(CreateCustomerActivity.class).hasExtra("customer"));
        callState(TelephonyManager.CALL_STATE_IDLE, UnknownHungUpFloatingService.class);
        tap(window(UnknownHungUpFloatingView.class), "发短信");
        assertEquals("13911112222", routed(SendSmsActivity.class).getStringExtra("phone"));
    }

    /** The customer 2002 called as a hung-up window's "call next" caches it: its hung-up window once the call ended. */
    private View customerHungUpWindow() {
        Customer c = GsonUtils.fromJson(customer("2002").toString(), Customer.class);
        SimPhoneCache.setCustomerBySim(new PhoneBean("13900000002", "", "139 0000 0002"), c);
        callState(TelephonyManager.CALL_STATE_OFFHOOK, CustomerCallFloatingService.class);
        callState(TelephonyManager.CALL_STATE_IDLE, CustomerHungUpFloatingService.class);
        return window(CustomerHungUpFloatingView.class);
    }

    /** The clue 3001 called the same way: its hung-up window. */
    private View clueHungUpWindow() {
        Clue clue = GsonUtils.fromJson(server.getData().find("clues", "id", "3001").toString(), Clue.class);
        SimPhoneCache.setClueBySim(new PhoneBean("13700000001", "", "137 0000 0001"), clue);
        callState(TelephonyManager.CALL_STATE_OFFHOOK, ClueCallFloatingService.class);
        callState(TelephonyManager.CALL_STATE_IDLE, ClueHungUpFloatingService.class);
        return window(ClueHungUpFloatingView.class);
    }

    /**
     * The hung-up windows' other buttons open the app's screens: the customer window's 客户详情 the customer, the clue
     * window's 转客户 the new-customer form with the clue; there a two-level field (客户行业, set as one for this test) reads
     * 请选择 and opens the two-level picker, whose 取消 / title / 确定 stand in one row; 确定 keeps the pair turned to.
     */
    @Test
    public void hungUpWindowButtonsOpenTheirScreens() {
        JsonObject config = server.getData().find("customerConfig", "cid", "1001");
        config.getAsJsonArray("customerSelectField").add(JsonParser.parseString(
                "{\"itemName\": \"客户行业\", \"itemCode\": \"industry\", \"fieldType\": \"9\", \"type\": \"1\", \"displayArea\": \"3\", \"mustFillIn\": 0}"));
        config.add("industry", JsonParser.parseString("[{\"itemName\": \"健身-私教\", \"itemCode\": \"1\"}, {\"itemName\": \"健身-团课\", \"itemCode\": \"2\"}]"));
        openDialTab();
        View window = customerHungUpWindow();
        tap(window, "更多");
        tap(window, "客户详情");
        assertEquals(2002L, routed(BCustomerInfoActivity.class).getLongExtra("customerId", 0));

        tap(clueHungUpWindow(), "转客户");
        Intent create = routed(CreateCustomerActivity.class);
        assertTrue(create.getBooleanExtra("isClue", false));
        assertEquals(Long.valueOf(3001), ((Customer) create.getSerializableExtra("customer")).getClueId());
        CreateCustomerActivity form = Robolectric.buildActivity(CreateCustomerActivity.class, create).setup().get();
        SecondLevelPickerView[] field = new SecondLevelPickerView[1];
        waitFor(() -> (field[0] = find(form.getWindow().getDecorView(), SecondLevelPickerView.class)) != null);
        assertEquals("请选择", read(field[0], R.id.tv_value));
        tap(field[0], R.id.ll_item);
        View picker = find(form.getWindow().getDecorView(), WheelView.class);
        while (picker.findViewById(R.id.tv_cancel) == null) picker = (View) picker.getParent();
        android.graphics.Rect cancel = new android.graphics.Rect(), title = new android.graphics.Rect(), confirm = new android.graphics.Rect();
        assertEquals("取消 行业 确定", read(picker, R.id.tv_cancel) + " " + read(picker, R.id.tv_title) + " " + read(picker, R.id.tv_confirm));
        picker.findViewById(R.id.tv_cancel).getGlobalVisibleRect(cancel);
        picker.findViewById(R.id.tv_title).getGlobalVisibleRect(title);
        picker.findViewById(R.id.tv_confirm).getGlobalVisibleRect(confirm);
        assertTrue(cancel.right <= title.left && title.right <= confirm.left
                && title.top < cancel.bottom && title.bottom > cancel.top && confirm.top < title.bottom && confirm.bottom > title.top);
        turn(wheel(form, 1), 1);
        tap(picker, R.id.tv_confirm);
        assertEquals("健身 团课", read(field[0], R.id.tv_value));
    }

    /**
     * When the call ends the hung-up window shows the company's pop-up fields filled from
     * the customer; the edits (the area picked on the picker's wheels too) are saved to the server; "add to blacklist" puts the number on the
     * company's blacklist.
     */
    @Test
    public void hungUpWindowSavesTheQuickEditAndBlacklists() {
        DialFragment dial = openDialTab();
        dial(dial, "13900000001");
        callState(TelephonyManager.CALL_STATE_OFFHOOK, CustomerCallFloatingService.class);
        callState(TelephonyManager.CALL_STATE_IDLE, BatchHungUpFloatingService.class);
        View window = window(BatchHungUpFloatingView.class);
        waitFor(() -> ((ViewGroup) window.findViewById(R.id.ll_custom_field)).getChildCount() == 7);
        assertEquals(List.of(), windows().subList(1, windows().size()));
        EditText name = field(window, "客户名称").findViewById(R.id.et_value);
        assertEquals("陈静", read(name));
        assertEquals("2024-05-10 10:00:00", text(field(window, "下次联系"), R.id.tv_value));
        type(name, "陈静怡");
        tap(field(window, "性别"), "男");
        tap(field(window, "标签"), "高意向");
        type(field(window, "备注").findViewById(R.id.et_value), "周六到店");
        turn(areaPicker(window).get(0), 1);
        tap(window.findViewById(R.id.ll_picker_parent), R.id.tv_confirm);
        assertEquals("浙江 杭州", text(field(window, "省份/城市"), R.id.tv_value));

        tap(window, "更多");
        tap(window, "加入黑名单");
        waitFor(() -> server.getData().find("blacklist", "phone", "13900000001") != null);
        tap(window, "保存");
        // the window closes on the save's reply: the stand-in has written every field by then
        waitFor(() -> windows().isEmpty());
        JsonObject saved = customer("2001");
        assertEquals("陈静怡", Data.text(saved, "name"));
        assertEquals("1", Data.text(saved, "sex"));
        assertEquals("高意向", Data.text(saved, "label"));
        assertEquals("周六到店", Data.text(saved, "remark"));
        assertEquals("浙江", Data.text(saved, "province"));
        assertEquals("杭州", Data.text(saved, "city"));
    }

    /**
     * A customer whose number the company shows in part (cached as the SIM line caches a call with the number
     * masked): the hung-up window's phone row reads the masked number; "add to blacklist" still puts the real number
     * on the company's blacklist.
     */
    @Test
    public void hungUpWindowWithAMaskedNumberBlacklistsTheRealOne() {
        openDialTab();
        Customer c = GsonUtils.fromJson(customer("2001").toString(), Customer.class);
        SimPhoneCache.setCustomerBySim2(new PhoneBean("13900000001", "", "139****0001"), c);
        callState(TelephonyManager.CALL_STATE_OFFHOOK, CustomerCallFloatingService.class);
        callState(TelephonyManager.CALL_STATE_IDLE, BatchHungUpFloatingService.class);
        View window = window(BatchHungUpFloatingView.class);
        waitFor(() -> ((ViewGroup) window.findViewById(R.id.ll_custom_field)).getChildCount() == 7);
        assertEquals("139****0001", read(field(window, "手机号").findViewById(R.id.et_value)));
        tap(window, "更多");
        tap(window, "加入黑名单");
        waitFor(() -> server.getData().table("blacklist").size() == 2);
        assertEquals("13900000001", Data.text(server.getData().table("blacklist").get(1), "phone"));
    }

    private static <T extends View> List<T> views(View v, Class<T> type) {
        List<T> out = new java.util.ArrayList<>();
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i), type));
        }
        return out;
    }

    /** The window's area picker, opened from its 省份/城市 row: its wheels (province, city). */
    private static List<WheelView> areaPicker(View window) {
        List<WheelView> wheels = new java.util.ArrayList<>();
        waitFor(() -> {
            tap(field(window, "省份/城市"), R.id.ll_item);
            wheels.addAll(views(window.findViewById(R.id.ll_picker_parent), WheelView.class));
            return !wheels.isEmpty();
        });
        // the picker opens only once the province / city lists came (here from the server)
        assertEquals("选择城市", text(window.findViewById(R.id.ll_picker_parent), R.id.tv_title));
        return wheels;
    }

    private List<String> waiting(String taskId) {
        List<String> out = new java.util.ArrayList<>();
        for (JsonObject n : server.getData().table("callTaskNumbers")) {
            if (Data.text(n, "taskId").equals(taskId) && Data.text(n, "status").equals("0")) out.add(Data.text(n, "customerPhone"));
        }
        return out;
    }

    /**
     * The customer hung-up window (a customer called from a hung-up window's "call next"): the area
     * picker opens with the server's province / city lists and the save reaches the server; the
     * clue hung-up window saves the clue with the area picked on its wheels.
     */
    @Test
    public void customerAndClueHungUpWindowsSave() {
        openDialTab();
        View window = customerHungUpWindow();
        waitFor(() -> ((ViewGroup) window.findViewById(R.id.ll_custom_field)).getChildCount() == 7);
        areaPicker(window);
        tap(window.findViewById(R.id.ll_picker_parent), R.id.tv_cancel);
        type(field(window, "备注").findViewById(R.id.et_value), "下周回访");
        tap(window, "保存");
        waitFor(() -> windows().isEmpty());
        JsonObject saved = customer("2002");
        assertEquals("下周回访", Data.text(saved, "remark"));
        assertEquals("", Data.text(saved, "city"));

        View clueWindow = clueHungUpWindow();
        waitFor(() -> ((ViewGroup) clueWindow.findViewById(R.id.ll_custom_field)).getChildCount() > 0);
        assertEquals("广东省 深圳市", text(field(clueWindow, "省份/城市"), R.id.tv_value));
        turn(areaPicker(clueWindow).get(0), 1);
        tap(clueWindow.findViewById(R.id.ll_picker_parent), R.id.tv_confirm);
        type(field(clueWindow, "姓名").findViewById(R.id.et_value), "黄晓明先生");
        tap(clueWindow, "保存");
        waitFor(() -> "黄晓明先生".equals(Data.text(server.getData().find("clues", "id", "3001"), "name")));
        assertEquals("浙江 杭州", Data.text(server.getData().find("clues", "id", "3001"), "province") + " "
                + Data.text(server.getData().find("clues", "id", "3001"), "city"));
    }

    /** A company with no pop-up fields for customers: the customer hung-up window still opens, its buttons at hand. */
    @Test
    public void customerHungUpWindowOpensWithoutPopUpFields() {
        server.getData().delete("popupFields", "scene", "customer");
        openDialTab();
        View window = customerHungUpWindow();
        tap(window, "更多");
        tap(window, "客户详情");
        assertEquals(2002L, routed(BCustomerInfoActivity.class).getLongExtra("customerId", 0));
    }

    /**
     * The clue hung-up window's save answered after the system stopped the window's service: the
     * reply still clears the call's cache instead of crashing on the gone window.
     */
    @Test
    public void hungUpSaveAnsweredAfterItsServiceStopped() {
        openDialTab();
        View window = clueHungUpWindow();
        waitFor(() -> ((ViewGroup) window.findViewById(R.id.ll_custom_field)).getChildCount() > 0);
        type(field(window, "姓名").findViewById(R.id.et_value), "黄晓明先生");
        tap(window, "保存");
        services.remove(services.size() - 1).destroy();
        waitFor(() -> "黄晓明先生".equals(Data.text(server.getData().find("clues", "id", "3001"), "name")));
        waitFor(() -> WindowCacheApp.getClueCallBean() == null);
    }

    /**
     * A call task run from Mine > call tasks: after its call the batch hung-up window's
     * "next" takes the task's next number from the server and calls it.
     */
    @Test
    public void batchHungUpWindowCallsTheTasksNextNumber() {
        Fragment mine = openTab("13800000001", "abc12345", 3);
        FragmentSettingBinding setting = DataBindingUtil.getBinding(mine.getView());
        tap(setting.llCallTask);
        CallTaskActivity2 tasks = next(mine.getActivity(), CallTaskActivity2.class);
        RecyclerView running = views(tasks.getWindow().getDecorView(), RecyclerView.class).get(0);
        waitFor(() -> running.getChildCount() == 2);
        tap(running.getChildAt(1));
        ActivityController<CallTaskInfoActivity> screen = Robolectric.buildActivity(CallTaskInfoActivity.class,
                shadowOf(tasks).getNextStartedActivity()).setup();
        CallTaskInfoActivity info = screen.get();
        waitFor(() -> views(info.getWindow().getDecorView(), RecyclerView.class).get(0).getChildCount() == 4);
        click(info, R.id.ll_start_call);
        SelectCallTaskModelDialog[] model = new SelectCallTaskModelDialog[1];
        waitFor(() -> {
            for (Fragment f : info.getSupportFragmentManager().getFragments()) {
                if (f instanceof SelectCallTaskModelDialog && f.getView() != null) model[0] = (SelectCallTaskModelDialog) f;
            }
            return model[0] != null;
        });
        tap(model[0].getView(), R.id.tv_confirm);
        assertEquals("13912347003", nextCall());
        assertEquals(List.of("13912347004"), waiting("7001"));

        callState(TelephonyManager.CALL_STATE_OFFHOOK, CustomerCallFloatingService.class);
        callState(TelephonyManager.CALL_STATE_IDLE, BatchHungUpFloatingService.class);
        View window = window(BatchHungUpFloatingView.class);
        waitFor(() -> ((ViewGroup) window.findViewById(R.id.ll_custom_field)).getChildCount() > 0);
        sees(window, "发短信");
        tap(window, "下一个(3/4)");
        assertEquals("13912347004", nextCall());
        assertEquals(List.of(), waiting("7001"));
        screen.pause().stop().destroy();
    }

    /**
     * The send-SMS window after a call (started as the module starts it, with the number
     * cached): a template is sent by the server; own text left empty is refused and nothing is sent.
     */
    @Test
    public void smsWindowSendsATemplate() {
        openDialTab();
        SendSmsBean bean = new SendSmsBean();
        bean.setPhone("13900000001");
        WindowCacheApp.setSendSmsBean(bean);
        ServiceIntentManager.startSendSmsHungUpFloatingService();
        started(SendSmsHungUpFloatingService.class);
        View window = window(SendSmsHungUpFloatingView.class);
        assertEquals("13900000001", text(window, R.id.tv_phone));
        tap(window, R.id.radiobutton1);
        tap(window, R.id.tv_send);
        waitFor(() -> message("发送失败，内容为空"));
        tap(window, R.id.radiobutton2);
        CallingJobTest.choose(window.findViewById(R.id.spinner), "到店邀约");
        CallingJobTest.reads(window.findViewById(R.id.et_content), "您好，本周六门店有体验活动，欢迎到店。");
        tap(window, R.id.tv_send);
        waitFor(() -> !server.getData().table("sentSms").isEmpty());
        JsonObject sent = server.getData().table("sentSms").get(0);
        assertEquals("13900000001", Data.text(sent, "phone"));
        assertEquals("1", Data.text(sent, "modelId"));
    }

    /**
     * Home closes every window: the customer call window, and the B package's batch hung-up
     * window (cached as the B SIM line caches it; its fields are the company's B pop-up fields).
     */
    @Test
    public void homeClosesEveryWindow() {
        DialFragment dial = openDialTab();
        dial(dial, "13900000001");
        callState(TelephonyManager.CALL_STATE_OFFHOOK, CustomerCallFloatingService.class);
        window(CustomerCallFloatingView.class);
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        waitFor(() -> windows().isEmpty());

        Customer c = GsonUtils.fromJson(customer("2001").toString(), Customer.class);
        SimPhoneCache.setCustomerBySim3(new PhoneBean("13900000001", "", "139 0000 0001"), c);
        callState(TelephonyManager.CALL_STATE_IDLE, BBatchHungUpFloatingService.class);
        View window = window(BBatchHungUpFloatingView.class);
        waitFor(() -> ((ViewGroup) window.findViewById(R.id.ll_custom_field)).getChildCount() > 0);
        sees(window, "客户阶段");
        sees(window, "已签约");
        sees(window, "发短信");
        sees(window, "保存");
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        waitFor(() -> windows().isEmpty());
    }

    /**
     * The B package's batch hung-up window with a number still queued (cached as the B SIM line's list call caches
     * the customer and the rows after it): 下一个 saves the customer and calls the queued number.
     */
    @Test
    public void bBatchHungUpWindowNextCallsTheQueuedNumber() {
        DialFragment dial = openDialTab();
        dial(dial, "13912340099");
        callState(TelephonyManager.CALL_STATE_OFFHOOK, CustomerCallFloatingService.class);
        Customer c = new Customer();
        c.setCustomerId(90003L);
        c.setName("蓝海游泳馆");
        SimPhoneCache.setCustomerBySim3(new PhoneBean("13912340099", "", "13912340099"), c);
        CallOutListBean.PhoneBean number = new CallOutListBean.PhoneBean();
        number.setPhone("13912340013");
        CallOutListBean queued = new CallOutListBean();
        queued.setPhones(List.of(number));
        WindowCacheApp.setCallOutList3(List.of(queued));
        callState(TelephonyManager.CALL_STATE_IDLE, BBatchHungUpFloatingService.class);
        View window = window(BBatchHungUpFloatingView.class);
        waitFor(() -> ((ViewGroup) window.findViewById(R.id.ll_custom_field)).getChildCount() > 0);
        tap(window, "下一个");
        assertEquals("13912340013", nextCall());
    }

    /**
     * A call-out without the overlay permission first asks for it (np.utils.RxPermissionUtils, as the call-out
     * manager asks): 去开启 opens the system page, and back from it the call-out goes on and the dialog closes.
     */
    @Test
    public void overlayDialogGoesOnOnceBackFromTheSettings() {
        signInToMain("13800000005", "Line2024a");
        waitFor(() -> AccountRepo.getAppMenu() != null && CommonDataRepo.getSeatInfo() != null);
        MainActivity main = MainActivity.getInstance();
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(false);
        boolean[] goOn = new boolean[1];
        com.welrolor.lianlian.np.utils.RxPermissionUtils.requestOverLayPermission(main, granted -> goOn[0] = granted);
        OverLayPermissionDialog ask = fragment(main.getSupportFragmentManager(), OverLayPermissionDialog.class);
        tap(ask.getView(), "去开启");
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        shadowOf(android.os.Looper.getMainLooper()).idle();   // the screen runs on while the settings page is open
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        shadowOf(main).receiveResult(settings, android.app.Activity.RESULT_CANCELED, null);
        waitFor(() -> goOn[0] && !ask.isAdded());
    }
}

package com.welrolor.lianlian.np;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.lianlian.np.bean.CallRecord;
import com.welrolor.lianlian.np.view.activity.clue.ClueDetailActivity;
import com.welrolor.lianlian.np.view.activity.clue.EditClueActivity;
import com.welrolor.lianlian.np.view.activity.customer.AddFollowupActivity;
import com.welrolor.lianlian.np.view.activity.customer.CreateCustomerActivity;
import com.welrolor.lianlian.np.view.dialog.SingleMultiSelectDialog;
import com.welrolor.lianlian.np.view.fragment.clue.ClueDetailFragment;
import com.welrolor.lianlian.np.view.fragment.clue.ClueFollowupFragment;
import com.welrolor.lianlian.np.view.fragment.record.SubCallFragment;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.phone.cache.WindowCacheApp;
import com.welrolor.phone.component.ClueCallFloatingView;
import com.welrolor.phone.component.customfield.MultiInputView;
import com.welrolor.phone.component.customfield.SingleInputView;
import com.welrolor.phone.service.ClueCallFloatingService;
import com.welrolor.sip.SipCacheApp;
import com.welrolor.stubserver.Data;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The clue area: clue detail (fields, call, follow-ups, convert to customer) and edit clue. */
public class ClueJobTest extends AppTestBase {

    private final List<ServiceController<? extends Service>> services = new ArrayList<>();

    /** The call state and the window cache outlive a test: put them back. */
    @After
    public void endCall() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_IDLE);
        for (ServiceController<? extends Service> service : services) service.destroy();
        WindowCacheApp.clearWindowCache();
        SipCacheApp.setSIPCallOutBean(null);
    }

    /**
     * Opens the clue detail the way the app does: on the SIP line the records tab's row of the clue's call looks the
     * clue up and hands it to the SIP manager (which refuses: no SIP login here) and the clue-call window; when the phone
     * goes off-hook that window shows, and its detail button routes (ARouter) to the clue detail.
     */
    private ClueDetailActivity openClue() {
        grantCallPermissions();
        MainActivity main = signInToMain("13800000001", "abc12345");
        waitFor(() -> CustomerConfigRepo.getCustomerConfig() != null && main.getShowViewList().size() == 4);
        CommonDataRepo.setLocalCallType(CallTypeConfig.SIP.getType());   // the line the user picked on the dial tab
        tap(tabBar(main).getChildAt(1));
        SubCallFragment calls = page(tab(main, 1), SubCallFragment.class);
        RecyclerView list = find(calls.getView(), RecyclerView.class);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        int row = -1;
        for (int i = 0; i < rows.size(); i++) if (((CallRecord) rows.get(i)).getId() == 5005) row = i;
        assertTrue("the clue's call is listed", row >= 0);
        View call = row(laidOutRows(list, rows.size()), row);
        assertEquals("黄晓明", read(call, R.id.tv_name));
        SipCacheApp.setSIPCallOutBean(null);   // a call an earlier test of this JVM left
        tap(call, R.id.tv_time);
        // the SIP line refuses (no SIP login here) once the clue's call is set up: what the user reads then
        waitFor(() -> "SIP未登录，无法呼叫".equals(lastToast()));
        assertEquals("黄晓明", SipCacheApp.getSIPCallOutBean().getName());

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedService()) != null
                && ClueCallFloatingService.class.getName().equals(started[0].getComponent().getClassName()));
        ServiceController<ClueCallFloatingService> service = Robolectric.buildService(ClueCallFloatingService.class, started[0]).create();
        services.add(service);
        service.startCommand(0, 1);
        View[] window = new View[1];
        waitFor(() -> {
            ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(android.content.Context.WINDOW_SERVICE));
            for (View v : wm.getViews()) if (v instanceof ClueCallFloatingView) window[0] = v;
            return window[0] != null;
        });
        // ARouter keeps the first application of this JVM (an app starts once on a device): this test's is that one.
        arouterContext(app);
        tap(window[0], R.id.ll_details);
        Intent[] detail = new Intent[1];
        waitFor(() -> (detail[0] = shadowOf(app).getNextStartedActivity()) != null
                && ClueDetailActivity.class.getName().equals(detail[0].getComponent().getClassName()));
        return Robolectric.buildActivity(ClueDetailActivity.class, detail[0]).setup().get();
    }

    private static void arouterContext(Application app) {
        try {
            java.lang.reflect.Field f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            f.setAccessible(true);
            f.set(null, app);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    /** The detail's rows as the user reads them: label (tv_key) to value (tv_value, or the tag chips joined by ","). */
    private static Map<String, String> rows(Fragment detail) {
        ViewGroup root = detail.getView().findViewById(R.id.ll_normal_info_root);
        waitFor(() -> root.getChildCount() == 11);
        Map<String, String> rows = new LinkedHashMap<>();
        for (int i = 0; i < root.getChildCount(); i++) {
            View row = root.getChildAt(i);
            ViewGroup chips = row.findViewById(R.id.wll_label);
            String text = "";
            for (int j = 0; chips != null && j < chips.getChildCount(); j++) {
                text += (j == 0 ? "" : ",") + read(chips.getChildAt(j), R.id.tv_label);
            }
            TextView value = row.findViewById(R.id.tv_value);
            if (text.isEmpty() && value.length() > 0) text = read(value);   // a field the clue has no value for stays blank
            rows.put(read(row, R.id.tv_key), text);
        }
        return rows;
    }

    /** Clue detail: the fields of the seed clue; call on the SIP line hands the clue to the SIP manager. */
    @Test
    public void clueDetailShowsFieldsAndCalls() {
        ClueDetailActivity detail = openClue();
        Map<String, String> rows = rows(shown(detail, ClueDetailFragment.class));
        assertEquals("黄晓明", rows.get("姓名"));
        assertEquals("男", rows.get("性别"));
        assertEquals("13700000001", rows.get("号码"));
        assertEquals("有效", rows.get("是否有效"));
        assertEquals("张伟", rows.get("归属"));
        assertEquals("电话", rows.get("来源"));
        assertEquals("高意向,价格敏感", rows.get("标签"));
        assertEquals("深圳市", rows.get("城市"));
        assertEquals("想了解私教课价格", rows.get("备注"));
        sees(shown(detail, ClueDetailFragment.class).getView(), "广东省 深圳市  来源：电话");   // the header's line under the name

        SipCacheApp.setSIPCallOutBean(null);
        tap(detail.binding.llCall);
        waitFor(() -> SipCacheApp.getSIPCallOutBean() != null);
        assertEquals("13700000001", SipCacheApp.getSIPCallOutBean().getPhone());
        assertEquals("黄晓明", SipCacheApp.getSIPCallOutBean().getName());
    }

    /** The texts of every toast the app has shown (its own toast layout). */
    private static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView tv = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_msg);
            if (tv != null) texts.add(tv.getText().toString());
        }
        return texts;
    }

    private ClueDetailActivity detail;

    private EditClueActivity openEdit() {
        detail = openClue();
        Fragment info = shown(detail, ClueDetailFragment.class);
        rows(info);
        tap(info.getView(), "编辑");
        return next(detail, EditClueActivity.class);
    }

    /** Edit clue: from the detail's edit, validity (picked in its dialog) and remark are changed and saved; the detail shows them. */
    @Test
    public void editClueSavesAndDetailShowsIt() {
        EditClueActivity edit = openEdit();
        waitFor(() -> "有效".equals(edit.binding.sdvValidity.getValue()));
        tap(edit.binding.sdvValidity, R.id.ll_item);
        View choices = shown(edit, SingleMultiSelectDialog.class).getView().findViewById(R.id.rv_single_select);
        waitFor(() -> drawn(choices));
        tap(choices, "无效");
        MultiInputView remark = (MultiInputView) ((ViewGroup) edit.binding.sdvCluePool.getParent()).getChildAt(8);
        type(remark.getEditText(), "已到店体验");
        tap(edit.binding.titleBar, R.id.ll_right);
        JsonObject row = server.getData().find("clues", "id", "3001");
        waitFor(() -> "无效".equals(Data.text(row, "validity")));
        waitFor(() -> toasts().contains("修改成功") && edit.isFinishing());
        assertEquals("已到店体验", Data.text(row, "remark"));
        assertEquals("黄晓明", Data.text(row, "name"));
        assertEquals("13700000001", Data.text(row, "phone"));
        assertEquals("1", Data.text(row, "sex"));
        waitFor(() -> "已到店体验".equals(rows(shown(detail, ClueDetailFragment.class)).get("备注")));
        assertEquals("无效", rows(shown(detail, ClueDetailFragment.class)).get("是否有效"));
    }

    /** Edit clue refusals: an empty name and a malformed phone are refused on the screen; nothing is saved. */
    @Test
    public void editClueRefusesEmptyNameAndBadPhone() {
        EditClueActivity edit = openEdit();
        ViewGroup form = (ViewGroup) edit.binding.sdvCluePool.getParent();
        EditText name = ((SingleInputView) form.getChildAt(0)).getEditText();
        EditText phone = ((SingleInputView) form.getChildAt(2)).getEditText();
        waitFor(() -> "13700000001".equals(read(phone)));
        type(name, "");
        tap(edit.binding.titleBar, R.id.ll_right);
        waitFor(() -> toasts().contains("姓名不能为空"));
        type(name, "黄晓明");
        type(phone, "137000");
        tap(edit.binding.titleBar, R.id.ll_right);
        waitFor(() -> toasts().contains("常用电话格式错误"));
        JsonObject row = server.getData().find("clues", "id", "3001");
        assertEquals("13700000001", Data.text(row, "phone"));
        assertEquals("有效", Data.text(row, "validity"));
    }

    /** The notes the clue's follow-up tab lists, as the user reads them. */
    private static List<String> notes(ClueFollowupFragment followups, int count) {
        RecyclerView list = laidOutRows(followups.getView().findViewById(R.id.recyclerview), count);
        List<String> notes = new ArrayList<>();
        for (int i = 0; i < count; i++) notes.add(read(row(list, i), R.id.tv_followup).trim());
        return notes;
    }

    /**
     * Follow-up: the detail's "写跟进" saves a note for the clue (type 2); the follow-up tab lists it; tapped there it
     * opens for editing and the edit is saved over it.
     */
    @Test
    public void followupIsListedOnTheClueAndEdited() {
        ClueDetailActivity detail = openClue();
        rows(shown(detail, ClueDetailFragment.class));
        tap(detail.binding.getRoot(), "写跟进");
        AddFollowupActivity add = next(detail, AddFollowupActivity.class);
        type(add.binding.etFollowup, "约周六到店体验");
        tap(add.binding.titleBar, R.id.ll_right);
        waitFor(() -> server.getData().find("followups", "content", "约周六到店体验") != null);
        JsonObject saved = server.getData().find("followups", "content", "约周六到店体验");
        assertEquals("3001", Data.text(saved, "customerId"));
        assertEquals("2", Data.text(saved, "type"));
        tap(detail.binding.titleBar, "联系记录");
        ClueFollowupFragment followups = shown(detail, ClueFollowupFragment.class);
        RecyclerView list = followups.getView().findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("约周六到店体验"), notes(followups, 1));

        tap(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_followup);
        AddFollowupActivity edit = next(detail, AddFollowupActivity.class);
        assertEquals("约周六到店体验", read(edit.binding.etFollowup));
        type(edit.binding.etFollowup, "改约周日到店体验");
        tap(edit.binding.titleBar, R.id.ll_right);
        waitFor(() -> "改约周日到店体验".equals(Data.text(saved, "content")));
        assertEquals(1, server.getData().table("followups").stream().filter(f -> "3001".equals(Data.text(f, "customerId"))).count());
        waitFor(() -> notes(followups, 1).equals(List.of("改约周日到店体验")));
        // a drag asks for the list again: the reply to it ends the refresh, and the list reads its note still
        java.util.List<com.scwang.smart.refresh.layout.constant.RefreshState> states = pull(list);
        waitFor(() -> states.contains(com.scwang.smart.refresh.layout.constant.RefreshState.RefreshFinish));
        assertEquals(List.of("改约周日到店体验"), notes(followups, 1));
    }

    /**
     * Convert to customer: "转为客户" opens the customer form with the clue's name, phone and tags;
     * the company's required custom field is asked for, then the save creates the customer.
     */
    @Test
    public void convertClueToCustomer() {
        ClueDetailActivity detail = openClue();
        rows(shown(detail, ClueDetailFragment.class));
        tap(detail.binding.getRoot(), "转为客户");
        CreateCustomerActivity create = next(detail, CreateCustomerActivity.class);
        assertTrue(create.getIntent().getBooleanExtra("isClue", false));
        assertEquals(Long.valueOf(3001), ((Customer) create.getIntent().getSerializableExtra("customer")).getClueId());
        View form = create.binding.getRoot();
        waitFor(() -> viewWithText(form, "健身目标") != null);
        for (String shown : new String[]{"黄晓明", "13700000001", "高意向,价格敏感", "电话"}) seen(viewWithText(form, shown));
        View save = create.binding.titleBar.getRightButton().findViewById(R.id.tv_right);
        tap(save);
        waitFor(() -> toasts().contains("健身目标不能为空"));

        View goal = viewWithText(form, "健身目标");
        while (goal.findViewById(R.id.et_value) == null) goal = (View) goal.getParent();
        type(goal.findViewById(R.id.et_value), "减脂");
        tap(save);
        waitFor(() -> server.getData().find("customers", "phone", "13700000001") != null);
        JsonObject customer = server.getData().find("customers", "phone", "13700000001");
        assertEquals("黄晓明", Data.text(customer, "name"));
        assertEquals("10001", Data.text(customer, "ownerId"));
        assertEquals("减脂", Data.text(customer, "extend2"));
        next(create, MainActivity.class);   // a clue's customer saved: back to the main screen
    }
}

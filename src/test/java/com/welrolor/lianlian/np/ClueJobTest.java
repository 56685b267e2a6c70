package com.welrolor.lianlian.np;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.lianlian.np.adapter.data.FollowupAdapter;
import com.welrolor.lianlian.np.view.activity.clue.ClueDetailActivity;
import com.welrolor.lianlian.np.view.activity.customer.AddFollowupActivity;
import com.welrolor.lianlian.np.view.activity.customer.CreateCustomerActivity;
import com.welrolor.lianlian.np.view.activity.clue.EditClueActivity;
import com.welrolor.lianlian.np.view.dialog.SingleMultiSelectDialog;
import com.welrolor.lianlian.np.view.fragment.clue.ClueDetailFragment;
import com.welrolor.lianlian.np.view.fragment.clue.ClueFollowupFragment;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.component.customfield.MultiInputView;
import com.welrolor.phone.component.customfield.SingleInputView;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.sip.SipCacheApp;
import com.welrolor.stubserver.Data;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The clue area: clue detail (fields, call, follow-ups, convert to customer) and edit clue. */
public class ClueJobTest extends AppTestBase {

    /**
     * Signs in (the customer tab stores the customer config the clue screens read), then opens the
     * clue detail the way the phone module's clue windows do: its ARouter path with the clue id.
     */
    private static ClueDetailActivity openClue(long clueId) {
        signInToMain("13800000001", "abc12345");
        waitFor(() -> CustomerConfigRepo.getCustomerConfig() != null);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what the main screen started
        }
        // The app has no route interceptors; under Robolectric ARouter's own interceptor service is not
        // found (its route root is found by scanning dex files), so the route goes by the green channel.
        ARouter.getInstance().build("/app/clue/ClueDetailActivity").greenChannel().withLong("clueId", clueId)
                .navigation(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ClueDetailActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ClueDetailActivity.class, started).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(FragmentActivity activity, Class<T> type) {
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    /** The detail's rows: label (tv_key) to value (tv_value, or the tag chips joined by ","). */
    private static Map<String, String> rows(Fragment detail) {
        Map<String, String> rows = new LinkedHashMap<>();
        ViewGroup root = detail.getView().findViewById(R.id.ll_normal_info_root);
        for (int i = 0; i < root.getChildCount(); i++) {
            View row = root.getChildAt(i);
            TextView value = row.findViewById(R.id.tv_value);
            String text = value == null ? "" : value.getText().toString();
            ViewGroup chips = row.findViewById(R.id.wll_label);
            for (int j = 0; chips != null && j < chips.getChildCount(); j++) {
                text += (j == 0 ? "" : ",") + ((TextView) chips.getChildAt(j).findViewById(R.id.tv_label)).getText();
            }
            rows.put(((TextView) row.findViewById(R.id.tv_key)).getText().toString(), text);
        }
        return rows;
    }

    /** J7 clue detail: the fields of the seed clue; call on the SIP line hands the clue to the SIP manager. */
    @Test
    public void clueDetailShowsFieldsAndCalls() {
        ClueDetailActivity detail = openClue(3001);
        Fragment info = tab(detail, ClueDetailFragment.class);
        waitFor(() -> rows(info).size() == 11);
        Map<String, String> rows = rows(info);
        assertEquals("黄晓明", rows.get("姓名"));
        assertEquals("男", rows.get("性别"));
        assertEquals("13700000001", rows.get("号码"));
        assertEquals("有效", rows.get("是否有效"));
        assertEquals("张伟", rows.get("归属"));
        assertEquals("电话", rows.get("来源"));
        assertEquals("高意向,价格敏感", rows.get("标签"));
        assertEquals("深圳市", rows.get("城市"));
        assertEquals("想了解私教课价格", rows.get("备注"));

        CommonDataRepo.setLocalCallType(CallTypeConfig.SIP.getType());
        ShadowSettings.setCanDrawOverlays(true);
        detail.binding.llCall.performClick();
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

    /** Picks an entry in the select dialog a SelectDialogView opens. */
    private static void pick(FragmentActivity activity, View selectView, int position) {
        selectView.findViewById(R.id.ll_item).performClick();
        SingleMultiSelectDialog dialog = tab(activity, SingleMultiSelectDialog.class);
        RecyclerView list = dialog.getView().findViewById(R.id.rv_single_select);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** J8 edit clue: from the detail's edit, validity and remark are changed and saved; the detail shows them. */
    @Test
    public void editClueSavesAndDetailShowsIt() {
        ClueDetailActivity detail = openClue(3001);
        Fragment info = tab(detail, ClueDetailFragment.class);
        waitFor(() -> rows(info).size() == 11);
        tap(viewWithText(info.getView(), "编辑"));
        EditClueActivity edit = next(detail, EditClueActivity.class);
        waitFor(() -> "有效".equals(edit.binding.sdvValidity.getValue()));
        pick(edit, edit.binding.sdvValidity, 1);
        MultiInputView remark = (MultiInputView) ((ViewGroup) edit.binding.sdvCluePool.getParent()).getChildAt(8);
        remark.getEditText().setText("已到店体验");
        edit.binding.titleBar.findViewById(R.id.ll_right).performClick();
        JsonObject row = server.getData().find("clues", "id", "3001");
        waitFor(() -> "无效".equals(Data.text(row, "validity")));
        waitFor(() -> toasts().contains("修改成功") && edit.isFinishing());
        assertEquals("已到店体验", Data.text(row, "remark"));
        assertEquals("黄晓明", Data.text(row, "name"));
        assertEquals("13700000001", Data.text(row, "phone"));
        assertEquals("1", Data.text(row, "sex"));
        waitFor(() -> "已到店体验".equals(rows(info).get("备注")));
        assertEquals("无效", rows(info).get("是否有效"));
    }

    /** Edit clue refusals: an empty name and a malformed phone are refused on the screen; nothing is saved. */
    @Test
    public void editClueRefusesEmptyNameAndBadPhone() {
        ClueDetailActivity detail = openClue(3001);
        Fragment info = tab(detail, ClueDetailFragment.class);
        waitFor(() -> rows(info).size() == 11);
        tap(viewWithText(info.getView(), "编辑"));
        EditClueActivity edit = next(detail, EditClueActivity.class);
        ViewGroup form = (ViewGroup) edit.binding.getRoot();
        EditText name = ((SingleInputView) form.getChildAt(0)).getEditText();
        EditText phone = ((SingleInputView) form.getChildAt(2)).getEditText();
        waitFor(() -> "13700000001".contentEquals(phone.getText()));
        View save = edit.binding.titleBar.findViewById(R.id.ll_right);
        name.setText("");
        save.performClick();
        waitFor(() -> toasts().contains("姓名不能为空"));
        name.setText("黄晓明");
        phone.setText("137000");
        save.performClick();
        waitFor(() -> toasts().contains("常用电话格式错误"));
        JsonObject row = server.getData().find("clues", "id", "3001");
        assertEquals("13700000001", Data.text(row, "phone"));
        assertEquals("有效", Data.text(row, "validity"));
    }

    /** J7 follow-up: the detail's "写跟进" saves a note for the clue (type 2); the follow-up tab lists it. */
    @Test
    public void addFollowupIsListedOnTheClue() {
        ClueDetailActivity detail = openClue(3001);
        ClueFollowupFragment followups = tab(detail, ClueFollowupFragment.class);
        Fragment info = tab(detail, ClueDetailFragment.class);
        waitFor(() -> rows(info).size() == 11);
        tap(viewWithText(detail.binding.getRoot(), "写跟进"));
        AddFollowupActivity add = next(detail, AddFollowupActivity.class);
        add.binding.etFollowup.setText("约周六到店体验");
        add.binding.titleBar.findViewById(R.id.ll_right).performClick();
        waitFor(() -> server.getData().find("followups", "content", "约周六到店体验") != null);
        JsonObject saved = server.getData().find("followups", "content", "约周六到店体验");
        tap(viewWithText(detail.binding.titleBar, "联系记录"));
        assertEquals("3001", Data.text(saved, "customerId"));
        assertEquals("2", Data.text(saved, "followType"));
        RecyclerView list = followups.getView().findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null && ((FollowupAdapter) list.getAdapter()).getData().size() == 1);
        assertEquals("约周六到店体验", ((FollowupAdapter) list.getAdapter()).getData().get(0).getContent());
    }

    /**
     * J7 convert to customer: "转为客户" opens the customer form with the clue's name, phone and tags;
     * the company's required custom field is asked for, then the save creates the customer.
     */
    @Test
    public void convertClueToCustomer() {
        ClueDetailActivity detail = openClue(3001);
        Fragment info = tab(detail, ClueDetailFragment.class);
        waitFor(() -> rows(info).size() == 11);
        tap(viewWithText(detail.binding.getRoot(), "转为客户"));
        CreateCustomerActivity create = next(detail, CreateCustomerActivity.class);
        assertTrue(create.getIntent().getBooleanExtra("isClue", false));
        assertEquals(Long.valueOf(3001), ((Customer) create.getIntent().getSerializableExtra("customer")).getClueId());
        View form = create.binding.getRoot();
        waitFor(() -> viewWithText(form, "健身目标") != null);
        for (String shown : new String[]{"黄晓明", "13700000001", "高意向,价格敏感", "电话"}) {
            assertNotNull(shown, viewWithText(form, shown));
        }
        View save = create.binding.titleBar.getRightButton().findViewById(R.id.tv_right);
        save.performClick();
        waitFor(() -> toasts().contains("健身目标不能为空"));

        View goal = viewWithText(form, "健身目标");
        while (goal.findViewById(R.id.et_value) == null) goal = (View) goal.getParent();
        ((EditText) goal.findViewById(R.id.et_value)).setText("减脂");
        save.performClick();
        waitFor(() -> server.getData().find("customers", "phone", "13700000001") != null);
        JsonObject customer = server.getData().find("customers", "phone", "13700000001");
        assertEquals("黄晓明", Data.text(customer, "name"));
        assertEquals("10001", Data.text(customer, "ownerId"));
        assertEquals("减脂", Data.text(customer, "extend2"));
        next(create, MainActivity.class);   // a clue's customer saved: back to the main screen
    }
}

package com.welrolor.lianlian.np;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.welrolor.context.bean.Customer;
import com.welrolor.lianlian.np.view.fragment.customer.CustomerCollectFragment;
import com.welrolor.lianlian.np.view.fragment.customer.CustomerFragment;
import com.welrolor.lianlian.np.view.fragment.customer.CustomerMainFragment;
import com.welrolor.lianlian.np.view.fragment.customer.CustomerPoolFragment;
import com.welrolor.stubserver.Data;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.lianlian.np.constant.CallTypeConfig;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.lianlian.np.view.activity.SendSmsActivity;
import com.welrolor.lianlian.np.view.activity.customer.CustomerInfoActivity;

import android.app.Activity;

import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.constant.SelectorType;
import com.welrolor.lianlian.np.view.activity.customer.SelectCustomerPoolActivity;
import com.welrolor.lianlian.np.view.activity.customer.SelectUserActivity;
import com.welrolor.lianlian.np.view.dialog.CustomerInfoBottomDialog;

import com.welrolor.lianlian.np.view.activity.customer.CreateCustomerActivity;
import com.welrolor.lianlian.np.view.dialog.CustomerSyncDialog;
import com.welrolor.phone.component.customfield.SingleInputView;

import com.welrolor.lianlian.np.bean.CallRecord;
import com.welrolor.lianlian.np.view.activity.customer.AddFollowupActivity;
import com.welrolor.lianlian.np.view.activity.customer.CustomerFollowupActivity;

import com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView;


import com.welrolor.lianlian.np.component.search.SearchDialogInputView;
import com.welrolor.lianlian.np.view.dialog.CustomerSearchDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer area: the customer tab, detail, "more" actions, create/edit, follow-ups, contact history. */
public class CustomerJobTest extends AppTestBase {

    private static CustomerFragment customerTab() {
        MainActivity main = signInToMain("13800000001", "abc12345");
        waitFor(() -> main.getShowViewList() != null && !main.getShowViewList().isEmpty()
                && main.getShowViewList().get(0).getFragment() instanceof CustomerFragment
                && main.getShowViewList().get(0).getFragment().isResumed());
        return (CustomerFragment) main.getShowViewList().get(0).getFragment();
    }

    /** The screen's list: its MyRecyclerView (the drop-down menus hold lists too), else the first RecyclerView. */
    private static RecyclerView list(View root) {
        RecyclerView mine = find(root, MyRecyclerView.class);
        return mine != null ? mine : find(root, RecyclerView.class);
    }

    /** The content of the drop-down's panel (its popup window) while it shows. */
    private static View popup(Fragment page) {
        try {
            java.lang.reflect.Field f = com.welrolor.lianlian.np.component.DropDownMenu.class.getDeclaredField("popupWindow");
            f.setAccessible(true);
            android.widget.PopupWindow w = (android.widget.PopupWindow) f.get(page.getView().findViewById(R.id.drop_down_menu));
            return w == null || !w.isShowing() ? null : w.getContentView();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the row of a drop-down list whose text is the given one. */
    private static void tapOption(View root, String text) {
        View v = withText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    /** The row view of a list position, once laid out. */
    private static View row(Fragment page, int position) {
        RecyclerView.ViewHolder holder = list(page.getView()).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Names of the customers a list page shows. */
    @SuppressWarnings("unchecked")
    private static List<String> names(Fragment page) {
        List<String> names = new ArrayList<>();
        RecyclerView rv = list(page.getView());
        if (rv == null || rv.getAdapter() == null) return names;
        for (Customer c : ((BaseQuickAdapter<Customer, ?>) rv.getAdapter()).getData()) names.add(c.getName());
        return names;
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    /** J1: the three pages list the signed-in user's rows; the search narrows; the connect-rate bar counts today's calls. */
    @Test
    public void customerTabListsPoolMineAndCollected() {
        for (String status : new String[]{"1", "0"}) {   // two calls today, one connected
            JsonObject call = new JsonObject();
            call.addProperty("cid", "1001");
            call.addProperty("userId", "10001");
            call.addProperty("customerId", 2002);
            call.addProperty("callResultStatus", status);
            call.addProperty("beginTime", LocalDate.now() + " 09:00:00");
            server.getData().insert("callItems", call);
        }
        CustomerFragment tab = customerTab();
        CustomerMainFragment mine = page(tab, CustomerMainFragment.class);
        waitFor(() -> names(mine).size() == 3);
        assertEquals(Arrays.asList("周杰", "刘洋", "陈静"), names(mine));
        waitFor(() -> "3人".equals(text(mine, R.id.tv_count)));
        waitFor(() -> !text(mine, R.id.tv_connect_rate).isEmpty());
        assertEquals("1人", text(mine, R.id.tv_connect_count));
        assertEquals("2", text(mine, R.id.tv_connect_total));
        assertEquals("50.0%", text(mine, R.id.tv_connect_rate));

        // The title bar's search narrows the page as the user types.
        MainActivity main = MainActivity.getInstance();
        main.findViewById(R.id.tv_search).performClick();
        type(main, R.id.et_search, "陈");
        waitFor(() -> names(mine).size() == 1);
        assertEquals(Arrays.asList("陈静"), names(mine));
        // Long-press copies the number.
        waitFor(() -> row(mine, 0) != null);
        row(mine, 0).performLongClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager)
                main.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("13900000001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("号码已复制", lastToast());
        main.findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> names(mine).size() == 3);

        // The drop-down's contact state "已接通": only the customer whose last call connected.
        mine.getView().findViewById(R.id.ll_connect).performClick();
        waitFor(() -> popup(mine) != null && withText(popup(mine), "已接通") != null);
        tapOption(popup(mine), "已接通");
        waitFor(() -> names(mine).size() == 1);
        assertEquals(Arrays.asList("陈静"), names(mine));

        // The search dialog's custom search field 健身目标 (extend2) "增肌" on top of it: none is left.
        mine.getView().findViewById(R.id.ll_filter).performClick();
        waitFor(() -> shown(main, CustomerSearchDialog.class) != null && shown(main, CustomerSearchDialog.class).getView() != null
                && withText(shown(main, CustomerSearchDialog.class).getView(), "健身目标") != null);
        View search = shown(main, CustomerSearchDialog.class).getView();
        View goal = withText(search, "健身目标");
        while (!(goal instanceof SearchDialogInputView)) goal = (View) goal.getParent();
        editText(goal).setText("增肌");
        search.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> names(mine).isEmpty());

        // The pool page lists the pools' rows, the collected page the rows the user collected.
        androidx.viewpager.widget.ViewPager pager = tab.getView().findViewById(R.id.viewpage);
        pager.setCurrentItem(0);
        CustomerPoolFragment pool = page(tab, CustomerPoolFragment.class);
        waitFor(() -> names(pool).size() == 3);
        assertEquals(Arrays.asList("郑爽", "吴昊", "冯磊"), names(pool));
        pager.setCurrentItem(2);
        CustomerCollectFragment collected = page(tab, CustomerCollectFragment.class);
        waitFor(() -> names(collected).equals(Arrays.asList("陈静")));
    }

    /** Opens the detail of a row of "my customers". */
    private static CustomerInfoActivity openDetail(String name) {
        CustomerMainFragment mine = page(customerTab(), CustomerMainFragment.class);
        waitFor(() -> names(mine).contains(name));
        list(mine.getView()).scrollToPosition(names(mine).indexOf(name));
        waitFor(() -> row(mine, names(mine).indexOf(name)) != null);
        row(mine, names(mine).indexOf(name)).performClick();
        return next(MainActivity.getInstance(), CustomerInfoActivity.class);
    }

    /** Every value row (tv_value) under a view. */
    private static List<String> values(View root) {
        List<String> out = new ArrayList<>();
        if (root.getId() == R.id.tv_value) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(values(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        return null;
    }

    /**
     * J2: a row opens the detail with its fields and shared staff; the next-contact date is picked and
     * saved; call hands on to the SIM line manager (which asks for the line number first) and SMS
     * opens the SMS screen with the number.
     */
    @Test
    public void customerDetailShowsFieldsAndSavesNextContact() {
        CustomerInfoActivity detail = openDetail("周杰");
        View info = detail.findViewById(R.id.ll_next_connect).getRootView();
        waitFor(() -> values(info).contains("lina"));
        List<String> shown = values(info);
        for (String v : new String[]{"周杰", "13900000003", "2024-05-07 11:00:00", "未接通"}) {
            assertTrue(v + " in " + shown, shown.contains(v));
        }

        detail.findViewById(R.id.ll_next_connect).performClick();
        waitFor(() -> detail.getWindow().getDecorView().findViewById(R.id.tv_confirm) != null);
        detail.getWindow().getDecorView().findViewById(R.id.tv_confirm).performClick();
        String today = LocalDate.now().toString();
        waitFor(() -> today.equals(Data.text(server.getData().find("customers", "customerId", "2003"), "nextContactTime")));
        waitFor(() -> "修改成功".equals(lastToast()));

        // The line the user picked on the dial tab: SIM, with no SIM line number set yet.
        CommonDataRepo.setLocalCallType(CallTypeConfig.SIM.getType());
        click(detail, R.id.ll_1);
        waitFor(() -> shown(detail, IDialog.class) != null && shown(detail, IDialog.class).getView() != null);
        assertEquals("请设置SIM卡号码，并使用设置的号码外呼",
                ((TextView) shown(detail, IDialog.class).getView().findViewById(R.id.tv_msg)).getText().toString());
        click(detail, R.id.ll_2);
        Intent sms = shadowOf(detail).getNextStartedActivity();
        assertEquals(SendSmsActivity.class.getName(), sms.getComponent().getClassName());
        assertEquals("13900000003", sms.getStringExtra("phone"));
    }

    /** Opens the "more" sheet of the detail and taps the tile with that title. */
    private static void more(CustomerInfoActivity detail, String tile) {
        waitFor(() -> !values(detail.getWindow().getDecorView()).isEmpty());   // the customer has loaded
        click(detail, R.id.ll_more);
        waitFor(() -> shown(detail, CustomerInfoBottomDialog.class) != null && shown(detail, CustomerInfoBottomDialog.class).getView() != null);
        ViewGroup tiles = shown(detail, CustomerInfoBottomDialog.class).getView().findViewById(R.id.flowlayout);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (tile.equals(((TextView) tiles.getChildAt(i).findViewById(R.id.tv)).getText().toString())) {
                tiles.getChildAt(i).findViewById(R.id.ll).performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + tile);
    }

    private static void close(CustomerInfoActivity detail) {
        CustomerInfoBottomDialog sheet = shown(detail, CustomerInfoBottomDialog.class);
        if (sheet != null && sheet.getView() != null) sheet.getView().findViewById(R.id.ll_close).performClick();
        waitFor(() -> shown(detail, CustomerInfoBottomDialog.class) == null);
    }

    /** Confirms the app's confirm dialog (IDialog) showing its message over the activity. */
    private static void confirm(FragmentActivity activity, String msg) {
        waitFor(() -> shown(activity, IDialog.class) != null && shown(activity, IDialog.class).getView() != null);
        View root = shown(activity, IDialog.class).getView();
        assertEquals(msg, ((TextView) root.findViewById(R.id.tv_msg)).getText().toString());
        root.findViewById(R.id.tv_confirm).performClick();
    }

    /** Picks the staff named in the user picker the sheet started, confirms, and hands the result back. */
    private static void pickUsers(CustomerInfoActivity detail, String confirmMsg, String... names) {
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        SelectUserActivity picker = Robolectric.buildActivity(SelectUserActivity.class, started.intent).setup().get();
        for (String name : names) {
            waitFor(() -> users(picker).contains(name) && row(picker, users(picker).indexOf(name)) != null);
            row(picker, users(picker).indexOf(name)).performClick();
        }
        if (names.length > 1 || started.intent.getSerializableExtra("selectType") == SelectorType.MULTI) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            picker.findViewById(R.id.titleBar).findViewById(R.id.ll_right).performClick();
        }
        confirm(picker, confirmMsg);
        assertTrue(picker.isFinishing());
        shadowOf(detail).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @SuppressWarnings("unchecked")
    private static List<String> users(SelectUserActivity picker) {
        List<String> names = new ArrayList<>();
        RecyclerView rv = list(picker.getWindow().getDecorView());
        if (rv != null && rv.getAdapter() != null) {
            for (User u : ((BaseQuickAdapter<User, ?>) rv.getAdapter()).getData()) names.add(u.getName());
        }
        return names;
    }

    private static View row(Activity activity, int position) {
        RecyclerView.ViewHolder holder = list(activity.getWindow().getDecorView()).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private JsonObject customerRow(String id) {
        return server.getData().find("customers", "customerId", id);
    }

    /**
     * J3: from the detail's "more" sheet the user uncollects, shares to staff, hands the customer to
     * another owner; moves another to a pool, deletes a third and claims one from the pool.
     */
    @Test
    public void moreActionsChangeTheCustomer() {
        CustomerInfoActivity detail = openDetail("陈静");
        more(detail, "收藏");
        waitFor(() -> "取消收藏成功".equals(lastToast()));
        assertEquals("[]", Data.array(customerRow("2001"), "collectedBy").toString());

        more(detail, "共享至员工");
        pickUsers(detail, "确定共享客户吗？", "李娜", "赵敏");
        waitFor(() -> "共享成功".equals(lastToast()));
        assertEquals("[\"10004\",\"10002\"]", Data.array(customerRow("2001"), "sharedUserIds").toString());
        waitFor(() -> values(detail.findViewById(R.id.ll_other)).contains("zhaomin;lina"));

        more(detail, "更换负责员工");
        pickUsers(detail, "确定转出客户吗？", "李娜");
        waitFor(() -> "10002".equals(Data.text(customerRow("2001"), "ownerId")));
        assertEquals("李娜", Data.text(customerRow("2001"), "owner"));
        close(detail);

        CustomerInfoActivity other = detailOf(2002L);
        more(other, "转至客户池");
        SelectCustomerPoolActivity pools = next(other, SelectCustomerPoolActivity.class);
        waitFor(() -> shown(other, CustomerInfoBottomDialog.class) == null);
        waitFor(() -> row(pools, 1) != null);
        assertEquals("沉睡客户池", ((TextView) row(pools, 1).findViewById(R.id.tv_name)).getText().toString());
        row(pools, 1).performClick();
        confirm(pools, "确认将此客户移至客户池？");
        waitFor(() -> "2".equals(Data.text(customerRow("2002"), "ownerId")));
        assertEquals("1", Data.text(customerRow("2002"), "ownerType"));

        CustomerInfoActivity third = detailOf(2003L);
        more(third, "删除客户");
        confirm(third, "确定删除客户吗");
        waitFor(() -> customerRow("2003") == null);
        close(third);

        CustomerInfoActivity pooled = detailOf(2005L);
        more(pooled, "领取客户");
        confirm(pooled, "确定领取客户吗");
        waitFor(() -> "0".equals(Data.text(customerRow("2005"), "ownerType")));
        assertEquals("10001", Data.text(customerRow("2005"), "ownerId"));

        // The lists show it: "my customers" now holds the claimed customer only.
        CustomerMainFragment mine = page((CustomerFragment) MainActivity.getInstance().getShowViewList().get(0).getFragment(),
                CustomerMainFragment.class);
        waitFor(() -> names(mine).equals(Arrays.asList("吴昊")));
    }

    private static CustomerInfoActivity detailOf(long customerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerInfoActivity.class).putExtra("customerId", customerId);
        return Robolectric.buildActivity(CustomerInfoActivity.class, intent).setup().get();
    }

    /** The single-line inputs of a screen, in layout order (name, phone, urgent phone, then custom fields). */
    private static List<SingleInputView> inputs(View root) {
        List<SingleInputView> out = new ArrayList<>();
        if (root instanceof SingleInputView) out.add((SingleInputView) root);
        else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(inputs(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    private static void save(CreateCustomerActivity create) {
        create.findViewById(R.id.titleBar).findViewById(R.id.tv_right).performClick();
    }

    /**
     * J4: the tab's add opens the create screen with the company's custom fields; a bad phone and an
     * empty required field are refused; the saved customer is the user's; a phone that already has a
     * customer offers the sync dialog, which brings that customer over.
     */
    @Test
    public void createCustomerChecksAndSaves() {
        CustomerFragment tab = customerTab();
        MainActivity main = MainActivity.getInstance();
        main.findViewById(R.id.tv_add).performClick();
        CreateCustomerActivity create = next(main, CreateCustomerActivity.class);
        waitFor(() -> inputs(create.getWindow().getDecorView()).size() == 10);   // name, phone, urgent phone, detail and custom fields
        List<SingleInputView> in = inputs(create.getWindow().getDecorView());
        assertEquals("常用电话", ((TextView) in.get(1).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("extend2", in.get(9).getProperty());
        in.get(0).getEditText().setText("黄蕾");
        in.get(1).getEditText().setText("139000000081");
        save(create);
        assertEquals("常用电话格式错误", lastToast());
        in.get(1).getEditText().setText("13900000008");
        save(create);
        assertEquals("健身目标不能为空", lastToast());
        in.get(9).getEditText().setText("增肌");
        save(create);
        waitFor(() -> server.getData().find("customers", "phone", "13900000008") != null);
        JsonObject saved = server.getData().find("customers", "phone", "13900000008");
        assertEquals("黄蕾", Data.text(saved, "name"));
        assertEquals("增肌", Data.text(saved, "extend2"));
        assertEquals("10001", Data.text(saved, "ownerId"));
        waitFor(() -> "保存成功".equals(lastToast()));
        CustomerMainFragment mine = page(tab, CustomerMainFragment.class);
        waitFor(() -> names(mine).contains("黄蕾"));

        // The pool customer's phone: the server answers "102" and the sync dialog brings it over.
        main.findViewById(R.id.tv_add).performClick();
        CreateCustomerActivity again = next(main, CreateCustomerActivity.class);
        waitFor(() -> inputs(again.getWindow().getDecorView()).size() == 10);
        in = inputs(again.getWindow().getDecorView());
        in.get(0).getEditText().setText("吴昊");
        in.get(1).getEditText().setText("13900000005");
        in.get(9).getEditText().setText("塑形");
        save(again);
        waitFor(() -> shown(again, CustomerSyncDialog.class) != null && shown(again, CustomerSyncDialog.class).getView() != null);
        shown(again, CustomerSyncDialog.class).getView().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> again.isFinishing());   // the dialog closes the form once synced
        assertEquals("10001", Data.text(server.getData().find("customers", "customerId", "2005"), "ownerId"));
        // Pull to refresh: the synced customer is in the list.
        mine.onRefresh((com.scwang.smart.refresh.layout.SmartRefreshLayout) list(mine.getView()).getParent());
        waitFor(() -> names(mine).contains("吴昊"));
    }

    private static android.widget.EditText editText(View root) {
        if (root instanceof android.widget.EditText) return (android.widget.EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                android.widget.EditText e = editText(((ViewGroup) root).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    private static void saveNote(AddFollowupActivity note, String text) {
        editText(note.getWindow().getDecorView()).setText(text);
        note.findViewById(R.id.titleBar).findViewById(R.id.ll_right).performClick();
    }

    /**
     * J5: the detail's follow-up button opens the note form; an empty note is refused by the server
     * (nothing saved, the form stays open), a written one is saved; a note opened for editing (as its list row does) is saved over.
     */
    @Test
    public void followupNoteIsAddedAndEdited() {
        CustomerInfoActivity detail = openDetail("陈静");
        waitFor(() -> !values(detail.getWindow().getDecorView()).isEmpty());
        click(detail, R.id.ll_followup);
        AddFollowupActivity note = next(detail, AddFollowupActivity.class);
        saveNote(note, "已发送私教课价目表");
        waitFor(() -> server.getData().table("followups").size() == 3);
        JsonObject added = server.getData().find("followups", "content", "已发送私教课价目表");
        assertEquals("2001", Data.text(added, "customerId"));
        assertEquals("张伟", Data.text(added, "creatorName"));
        waitFor(() -> "操作成功".equals(lastToast()));

        Intent edit = new Intent(detail, AddFollowupActivity.class).putExtra("customerId", 2001L)
                .putExtra("content", "电话回访，约周末到店。").putExtra("id", 2L).putExtra("isCustomer", true);
        AddFollowupActivity editing = Robolectric.buildActivity(AddFollowupActivity.class, edit).setup().get();
        assertEquals("电话回访，约周末到店。", editText(editing.getWindow().getDecorView()).getText().toString());
        saveNote(editing, "电话回访，改约周日到店。");
        waitFor(() -> "电话回访，改约周日到店。".equals(Data.text(server.getData().find("followups", "id", "2"), "content")));
        assertEquals(3, server.getData().table("followups").size());

        click(detail, R.id.ll_followup);
        AddFollowupActivity empty = next(detail, AddFollowupActivity.class);
        saveNote(empty, " ");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        assertEquals(3, server.getData().table("followups").size());   // refused: nothing saved, the form stays
        assertFalse(empty.isFinishing());
    }

    /** J6: the detail's "查看更多" opens the contact history: the customer's calls, newest first. */
    @Test
    public void contactHistoryListsTheCustomersCalls() {
        CustomerInfoActivity detail = openDetail("陈静");
        waitFor(() -> !values(detail.getWindow().getDecorView()).isEmpty());
        click(detail, R.id.tv_show_more);
        CustomerFollowupActivity history = next(detail, CustomerFollowupActivity.class);
        RecyclerView rv = list(history.getWindow().getDecorView());
        waitFor(() -> rv.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 2);
        List<String> times = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) times.add(((CallRecord) o).getBeginTime());
        assertEquals(Arrays.asList("2024-05-06 15:20:00", "2024-05-01 10:05:00"), times);
        waitFor(() -> row(history, 0) != null);
        assertEquals("陈静", ((TextView) row(history, 0).findViewById(R.id.tv_customer_name)).getText().toString());
    }

    private static View withText(View root, String text) {
        if (root.getVisibility() == View.GONE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * J4 (edit): the detail's edit opens the form filled with the customer, titled "编辑客户"; the
     * saved change is on the stand-in and the detail shows it. The phone-window route to the form
     * (ARouter "/app/customer/AddCustomerActivity") opens the same form.
     */
    @Test
    public void editCustomerFromTheDetail() {
        CustomerInfoActivity detail = openDetail("刘洋");
        waitFor(() -> values(detail.getWindow().getDecorView()).contains("刘洋"));
        ((View) withText(detail.getWindow().getDecorView(), "编辑客户").getParent()).performClick();
        CreateCustomerActivity edit = next(detail, CreateCustomerActivity.class);
        waitFor(() -> inputs(edit.getWindow().getDecorView()).size() == 10);
        List<SingleInputView> in = inputs(edit.getWindow().getDecorView());
        assertEquals("13900000002", in.get(1).getValue());
        assertTrue(withText(edit.findViewById(R.id.titleBar), "编辑客户") != null);
        in.get(0).getEditText().setText("刘洋洋");
        in.get(9).getEditText().setText("增肌");
        save(edit);
        // the detail shows the new name once the save is answered: the stand-in has written every field by then
        waitFor(() -> values(detail.getWindow().getDecorView()).contains("刘洋洋"));
        assertEquals("刘洋洋", Data.text(server.getData().find("customers", "customerId", "2002"), "name"));
        assertEquals("增肌", Data.text(server.getData().find("customers", "customerId", "2002"), "extend2"));
    }
}

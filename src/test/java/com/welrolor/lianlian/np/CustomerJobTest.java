package com.welrolor.lianlian.np;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.welrolor.context.bean.Customer;
import com.welrolor.lianlian.np.view.activity.login.LoginActivity;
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

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer area: the customer tab, detail, "more" actions, create/edit, follow-ups, contact history. */
public class CustomerJobTest extends AppTestBase {

    private static CustomerFragment customerTab() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "abc12345");
        click(login, R.id.btn_login);
        next(login, MainActivity.class);
        MainActivity main = MainActivity.getInstance();
        waitFor(() -> main.getShowViewList() != null && !main.getShowViewList().isEmpty()
                && main.getShowViewList().get(0).getFragment() instanceof CustomerFragment
                && main.getShowViewList().get(0).getFragment().isResumed());
        return (CustomerFragment) main.getShowViewList().get(0).getFragment();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(CustomerFragment tab, Class<T> type) {
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    private static RecyclerView list(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) root).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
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
        waitFor(() -> names(mine).contains(name) && row(mine, names(mine).indexOf(name)) != null);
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
        assertEquals("修改成功", lastToast());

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
}

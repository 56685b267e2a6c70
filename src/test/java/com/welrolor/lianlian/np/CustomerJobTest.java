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

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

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
        waitFor(() -> list(mine.getView()).getChildCount() == 1);
        list(mine.getView()).getChildAt(0).performLongClick();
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
}

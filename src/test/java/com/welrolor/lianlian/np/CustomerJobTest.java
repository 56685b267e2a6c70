package com.welrolor.lianlian.np;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.lianlian.np.component.search.SearchDialogInputView;
import com.welrolor.lianlian.np.constant.CallTypeConfig;
import com.welrolor.lianlian.np.view.activity.SendSmsActivity;
import com.welrolor.lianlian.np.view.activity.customer.AddFollowupActivity;
import com.welrolor.lianlian.np.view.activity.customer.CreateCustomerActivity;
import com.welrolor.lianlian.np.view.activity.customer.CustomerFollowupActivity;
import com.welrolor.lianlian.np.view.activity.customer.CustomerInfoActivity;
import com.welrolor.lianlian.np.view.activity.customer.SelectCustomerPoolActivity;
import com.welrolor.lianlian.np.view.activity.customer.SelectUserActivity;
import com.welrolor.lianlian.np.view.dialog.CustomerInfoBottomDialog;
import com.welrolor.lianlian.np.view.dialog.CustomerSearchDialog;
import com.welrolor.lianlian.np.view.dialog.CustomerSyncDialog;
import com.welrolor.lianlian.np.view.dialog.EditCustomerSelectFieldDialog;
import com.welrolor.lianlian.np.view.dialog.SelectDialog;
import com.welrolor.lianlian.np.view.fragment.customer.CustomerCollectFragment;
import com.welrolor.lianlian.np.view.fragment.customer.CustomerFragment;
import com.welrolor.lianlian.np.view.fragment.customer.CustomerMainFragment;
import com.welrolor.lianlian.np.view.fragment.customer.CustomerPoolFragment;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.component.customfield.SingleInputView;
import com.welrolor.stubserver.Data;

import org.junit.Test;
import org.robolectric.Robolectric;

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

    /** The screen's list: the one its pull-to-refresh layout holds (the drop-down menus hold lists too), else the first. */
    private static RecyclerView list(View root) {
        View refresh = find(root, com.scwang.smart.refresh.layout.SmartRefreshLayout.class);
        RecyclerView customers = customers(root);
        return customers != null ? customers : find(refresh != null ? refresh : root, RecyclerView.class);
    }

    private static RecyclerView customers(View root) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof com.welrolor.lianlian.np.adapter.data.CustomerAdapter2) return (RecyclerView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = customers(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The names a list shows (its rows' tv_name, read as the user reads them), once it holds that many rows. */
    private static List<String> names(View root, int count) {
        RecyclerView rv = laidOutRows(list(root), count);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) names.add(read(row(rv, i), R.id.tv_name));
        return names;
    }

    private static int rows(Fragment page) {
        RecyclerView rv = list(page.getView());
        return rv == null || rv.getAdapter() == null ? -1 : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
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

    /** Opens the page's drop-down column (by its header) and taps the choice once the panel's rows are drawn. */
    private static void pick(Fragment page, int header, String choice) {
        tap(page.getView(), header);
        waitFor(() -> popup(page) != null && drawn(popup(page)));
        tap(popup(page), choice);
    }

    /** The page's 条件 column: the choice picked in the panel (客户阶段's chip), then 确定. */
    private static void condition(Fragment page, String choice) {
        pick(page, R.id.ll_label, choice);
        tap(popup(page), "确定");
    }

    /** The page's counters row: the customer count and each connect counter read with its caption under it. */
    private static void counters(Fragment page) {
        sees((View) page.getView().findViewById(R.id.tv_count).getParent(), "客户数");
        String[] captions = {"今日接通客户", "今日通话", "今日接通率"};
        int[] values = {R.id.tv_connect_count, R.id.tv_connect_total, R.id.tv_connect_rate};
        for (int i = 0; i < values.length; i++) {
            read(page.getView().findViewById(values[i]));
            sees((View) page.getView().findViewById(values[i]).getParent(), captions[i]);
        }
    }

    /**
     * Runs the user's action and waits until each server call the app made for it has been answered (its observer,
     * the app's HttpObserver, completed or failed), so no late reply lands on what the user does next.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void answered(Runnable action) {
        java.util.concurrent.atomic.AtomicInteger open = new java.util.concurrent.atomic.AtomicInteger();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setOnObservableSubscribe((source, observer) -> {
            if (!(observer instanceof com.welrolor.context.bean.HttpObserver)) return observer;
            io.reactivex.rxjava3.core.Observer app = (io.reactivex.rxjava3.core.Observer) observer;
            open.incrementAndGet();
            return new io.reactivex.rxjava3.core.Observer<Object>() {
                public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                    app.onSubscribe(d);
                }

                public void onNext(Object t) {
                    app.onNext(t);
                }

                public void onError(Throwable e) {
                    app.onError(e);
                    open.decrementAndGet();
                }

                public void onComplete() {
                    app.onComplete();
                    open.decrementAndGet();
                }
            };
        });
        try {
            action.run();
            do {   // a reply's value reaches its observers on a later turn of the looper, which may ask again
                waitFor(() -> open.get() == 0);
                shadowOf(android.os.Looper.getMainLooper()).idle();
            } while (open.get() != 0);
        } finally {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.setOnObservableSubscribe(null);
        }
    }

    /** A user's long press on the view (seen first), given to it or its nearest parent that takes one. */
    private static void longPress(View view) {
        View target = seen(view);
        while (!target.isLongClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performLongClick();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null && f.isResumed()) found[0] = f;
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    private static boolean gone(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return false;
        return true;
    }

    /** The value the detail shows beside the label (its tv_key / tv_value row). */
    private static String field(Activity detail, String key) {
        View[] row = new View[1];
        waitFor(() -> (row[0] = viewWithText(detail.getWindow().getDecorView(), key)) != null);
        return read((View) row[0].getParent(), R.id.tv_value);
    }

    /** Picks the option in the select dialog the form's choice row (by its title) opens. */
    private static void choose(FragmentActivity form, String row, String option) {
        tap(form.getWindow().getDecorView(), row);
        View choices = shown(form, SelectDialog.class).getView();
        waitFor(() -> drawn(choices));
        tap(choices, option);
        waitFor(() -> gone(form, SelectDialog.class));
    }

    /** Confirms the app's confirm dialog (IDialog) showing its message over the activity. */
    private static void confirm(FragmentActivity activity, String msg) {
        View root = shown(activity, IDialog.class).getView();
        assertEquals(msg, read(root, R.id.tv_msg));
        tap(root, R.id.tv_confirm);
    }

    /** Taps the row of the customer in the page's list and opens the detail the main screen starts. */
    private static CustomerInfoActivity openRow(Fragment page, String name, int count) {
        names(page.getView(), count);
        tap(page.getView(), name);
        return next(MainActivity.getInstance(), CustomerInfoActivity.class);
    }

    /** The three pages list the user's rows; search, contact-state and search-dialog filters narrow; connect-rate bar. */
    @Test
    public void customerTabListsPoolMineAndCollected() {
        CustomerFragment tab = customerTab();
        CustomerMainFragment mine = page(tab, CustomerMainFragment.class);
        assertEquals(Arrays.asList("周杰", "刘洋", "陈静"), names(mine.getView(), 3));
        sees(row(list(mine.getView()), 0).findViewById(R.id.ll_call), "拨打");   // each row's call button
        // today's calls on the records tab: four, three connected, two of them with customers (刘洋, 陈静)
        waitFor(() -> "3人".equals(read(mine.getView(), R.id.tv_count)) && "75.0%".equals(read(mine.getView(), R.id.tv_connect_rate)));
        assertEquals("2人", read(mine.getView(), R.id.tv_connect_count));
        assertEquals("4", read(mine.getView(), R.id.tv_connect_total));
        counters(mine);

        // The title bar's search narrows the page as the user types; a long press copies the number.
        MainActivity main = MainActivity.getInstance();
        click(main, R.id.tv_search);
        type(main, R.id.et_search, "陈");
        waitFor(() -> rows(mine) == 1);
        assertEquals(Arrays.asList("陈静"), names(mine.getView(), 1));
        longPress(list(mine.getView()).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name));
        android.content.ClipboardManager clip = (android.content.ClipboardManager)
                main.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("13900000001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("号码已复制", lastToast());
        answered(() -> click(main, R.id.tv_cancel));   // it searches twice: the cleared text, then the cancel
        waitFor(() -> rows(mine) == 3);

        // The drop-down's contact state "已接通": only the customers whose last call connected.
        pick(mine, R.id.ll_connect, "已接通");
        waitFor(() -> rows(mine) == 2);
        assertEquals(Arrays.asList("刘洋", "陈静"), names(mine.getView(), 2));

        // The search dialog's custom field 健身目标 (extend2) "增肌" on top of it: none is left.
        tap(mine.getView(), R.id.ll_filter);
        View search = shown(main, CustomerSearchDialog.class).getView();
        View goal = viewWithText(search, "健身目标");
        while (!(goal instanceof SearchDialogInputView)) goal = (View) goal.getParent();
        type(find(goal, EditText.class), "增肌");
        tap(search, R.id.tv_confirm);
        waitFor(() -> rows(mine) == 0);

        // Opened again it shows that search in its history; cleared, its course 私教课 (a name, as the rows hold) finds 陈静.
        waitFor(() -> gone(main, CustomerSearchDialog.class));
        tap(mine.getView(), R.id.ll_filter);
        View again = shown(main, CustomerSearchDialog.class).getView();
        seen(again.findViewById(R.id.tv_history));
        tap(again, R.id.tv_clear);
        tap(again, "私教课");
        tap(again, R.id.tv_confirm);
        waitFor(() -> rows(mine) == 1);
        assertEquals(Arrays.asList("陈静"), names(mine.getView(), 1));

        // The pool page lists the pools' rows, the collected page the rows the user collected.
        tap(tab.getView(), "客户池");
        CustomerPoolFragment pool = page(tab, CustomerPoolFragment.class);
        assertEquals(Arrays.asList("郑爽", "吴昊", "冯磊"), names(pool.getView(), 3));
        for (String counter : new String[]{"3人", "客户数"}) sees(pool.getView(), counter);   // its one counter, with its caption
        for (String header : new String[]{"客户池", "条件", "联系", "排序"}) sees(pool.getView().findViewById(R.id.drop_down_menu), header);
        pick(pool, R.id.ll_pool, "沉睡客户池");
        waitFor(() -> rows(pool) == 1);
        assertEquals(Arrays.asList("冯磊"), names(pool.getView(), 1));
        assertEquals("沉睡客户池", read(pool.getView(), R.id.tv_pool));
        tap(tab.getView(), "收藏");
        CustomerCollectFragment collected = page(tab, CustomerCollectFragment.class);
        assertEquals(Arrays.asList("陈静"), names(collected.getView(), 1));
        // Its contact column "未联系" leaves none: the empty list says so.
        for (String header : new String[]{"条件", "联系", "排序"}) sees(collected.getView().findViewById(R.id.drop_down_menu), header);
        pick(collected, R.id.ll_connect, "未联系");
        waitFor(() -> rows(collected) == 0);
        sees(collected.getView(), "暂无数据");
    }

    /**
     * The company's pools are removed after the pool page was built; the create screen loads that config. The pool
     * column still lists the pools it showed, and a tap on one picks it.
     */
    @Test
    public void poolColumnKeepsItsRowsWhenTheConfigLosesThem() {
        CustomerFragment tab = customerTab();
        tap(tab.getView(), "客户池");
        CustomerPoolFragment pool = page(tab, CustomerPoolFragment.class);
        names(pool.getView(), 3);
        server.getData().delete("customerPools", "cid", "1001");
        MainActivity main = MainActivity.getInstance();
        click(main, R.id.tv_add);
        next(main, CreateCustomerActivity.class);
        waitFor(() -> com.welrolor.mmkv.datastore.CustomerConfigRepo.getCustomerPoolList().isEmpty());
        pick(pool, R.id.ll_pool, "沉睡客户池");
        waitFor(() -> "沉睡客户池".equals(read(pool.getView(), R.id.tv_pool)));
    }

    /** 条件: 客户阶段 有意向, then 确定, leaves each page's customers at that stage. */
    @Test
    public void conditionPanelNarrowsEachPage() {
        com.google.gson.JsonArray by = new com.google.gson.JsonArray();
        by.add("10001");
        customerRow("2002").add("collectedBy", by);   // 刘洋 collected too
        CustomerFragment tab = customerTab();
        String[] pages = {"客户", "客户池", "收藏"};
        List<Class<? extends Fragment>> types = Arrays.asList(CustomerMainFragment.class, CustomerPoolFragment.class, CustomerCollectFragment.class);
        int[] listed = {3, 3, 2};
        String[] left = {"陈静", "郑爽", "陈静"};
        for (int i = 0; i < pages.length; i++) {
            tap(tab.getView(), pages[i]);
            Fragment page = page(tab, types.get(i));
            names(page.getView(), listed[i]);
            condition(page, "有意向");
            waitFor(() -> rows(page) == 1);
            assertEquals(Arrays.asList(left[i]), names(page.getView(), 1));
        }
    }

    /**
     * Search fields: the search dialog's 设置搜索项 moves 创建时间 (offered) into the chosen fields and 客户池 out;
     * 确定 keeps them and the search dialog lists 创建时间 and no pool choices.
     */
    @Test
    public void searchFieldsAreChosenInTheirSettings() {
        CustomerMainFragment mine = page(customerTab(), CustomerMainFragment.class);
        names(mine.getView(), 3);
        MainActivity main = MainActivity.getInstance();
        tap(mine.getView(), R.id.ll_filter);
        View search = shown(main, CustomerSearchDialog.class).getView();
        sees(search, "公共客户池");
        tap(search, R.id.tv_setting);
        View fields = shown(main, EditCustomerSelectFieldDialog.class).getView();
        View chosen = fields.findViewById(R.id.recyclerview1);
        View offered = fields.findViewById(R.id.recyclerview2);
        tap(offered, "创建时间");
        sees(chosen, "创建时间");
        tap(chosen, "客户池");
        sees(offered, "客户池");
        tap(fields.findViewById(R.id.titleBar), "确定");
        waitFor(() -> gone(main, EditCustomerSelectFieldDialog.class));
        sees(search, "创建时间");
        waitFor(() -> viewWithText(search, "公共客户池") == null);
        List<String> kept = new ArrayList<>();
        for (com.welrolor.lianlian.np.bean.CustomSelectFieldBean field : com.welrolor.lianlian.np.repository.AppRepo.getCustomSelectField()) kept.add(field.getTitle());
        assertTrue(kept.contains("创建时间"));
        assertFalse(kept.contains("客户池"));
    }

    /**
     * Time filter: the tab's 时间 column; a range with no date type is refused; 下次联系时间 (only it highlighted) and
     * 昨天, then 确定: only the customer to contact yesterday is left.
     */
    @Test
    public void timeFilterNarrowsTheList() {
        CustomerMainFragment mine = page(customerTab(), CustomerMainFragment.class);
        names(mine.getView(), 3);
        tap(mine.getView(), R.id.ll_time);
        waitFor(() -> popup(mine) != null && drawn(popup(mine)));
        View panel = popup(mine);
        tap(panel, "昨天");
        tap(panel, "确定");
        assertEquals("请选择日期类型后再尝试", lastToast());
        assertEquals(3, rows(mine));

        tap(panel, "创建时间");
        tap(panel, "下次联系时间");
        int theme = mine.getResources().getColor(R.color.themeColor, null);
        assertEquals(theme, ((android.widget.TextView) viewWithText(panel, "下次联系时间")).getCurrentTextColor());
        assertFalse(theme == ((android.widget.TextView) viewWithText(panel, "创建时间")).getCurrentTextColor());
        tap(panel, "确定");
        waitFor(() -> rows(mine) == 1);
        assertEquals(Arrays.asList("刘洋"), names(mine.getView(), 1));
        assertEquals(LocalDate.now().minusDays(1) + " 10:00:00", Data.text(customerRow("2002"), "nextContactTime"));
    }

    /**
     * A row opens the detail with its fields (source and stage by name) and shared staff; the next-contact date
     * is picked and saved; call on the SIM line asks for the line number first; SMS opens the SMS screen.
     */
    @Test
    public void customerDetailShowsFieldsAndSavesNextContact() {
        CustomerInfoActivity detail = openRow(page(customerTab(), CustomerMainFragment.class), "周杰", 3);
        assertEquals("周杰", field(detail, "姓名"));
        assertEquals("转介绍", field(detail, "来源"));
        assertEquals("已成交", field(detail, "阶段"));
        assertEquals("13900000003", field(detail, "常用电话"));
        waitFor(() -> viewWithText(detail.findViewById(R.id.ll_other), "lina") != null);
        seen(viewWithText(detail.findViewById(R.id.ll_other), "lina"));

        click(detail, R.id.ll_next_connect);
        tap(detail.getWindow().getDecorView(), R.id.tv_confirm);
        String today = LocalDate.now().toString();
        waitFor(() -> today.equals(Data.text(server.getData().find("customers", "customerId", "2003"), "nextContactTime")));
        waitFor(() -> "修改成功".equals(lastToast()));

        // The line the user picked on the dial tab: SIM, with no SIM line number set yet.
        CommonDataRepo.setLocalCallType(CallTypeConfig.SIM.getType());
        click(detail, R.id.ll_1);
        assertEquals("请设置SIM卡号码，并使用设置的号码外呼", read(shown(detail, IDialog.class).getView(), R.id.tv_msg));
        tap(shown(detail, IDialog.class).getView(), R.id.tv_cancel);
        click(detail, R.id.ll_2);
        Intent sms = shadowOf(detail).getNextStartedActivity();
        assertEquals(SendSmsActivity.class.getName(), sms.getComponent().getClassName());
        assertEquals("13900000003", sms.getStringExtra("phone"));
    }

    /** Opens the "more" sheet of the detail and taps the tile with that title. */
    private static void more(CustomerInfoActivity detail, String tile) {
        field(detail, "姓名");   // the customer has loaded
        click(detail, R.id.ll_more);
        tap(shown(detail, CustomerInfoBottomDialog.class).getView().findViewById(R.id.flowlayout), tile);
    }

    /** Picks the staff named in the user picker the sheet started, confirms, and hands the result back. */
    private static void pickUsers(CustomerInfoActivity detail, String confirmMsg, String... names) {
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        SelectUserActivity picker = Robolectric.buildActivity(SelectUserActivity.class, started.intent).setup().get();
        for (String name : names) tap(picker.getWindow().getDecorView(), name);
        if (names.length > 1 || started.intent.getSerializableExtra("selectType") == com.welrolor.lianlian.np.constant.SelectorType.MULTI) {
            tap(picker.findViewById(R.id.titleBar), R.id.ll_right);
        }
        confirm(picker, confirmMsg);
        waitFor(picker::isFinishing);
        shadowOf(detail).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private JsonObject customerRow(String id) {
        return server.getData().find("customers", "customerId", id);
    }

    /**
     * From the detail's "more" sheet the user uncollects, shares to staff, hands the customer to
     * another owner; moves another to a pool, deletes a third and claims one from the pool.
     */
    @Test
    public void moreActionsChangeTheCustomer() {
        CustomerFragment tab = customerTab();
        CustomerMainFragment mine = page(tab, CustomerMainFragment.class);
        CustomerInfoActivity detail = openRow(mine, "陈静", 3);
        answered(() -> more(detail, "收藏"));   // the detail then reads the customer and its shares again
        waitFor(() -> "取消收藏成功".equals(lastToast()));
        assertEquals("[]", Data.array(customerRow("2001"), "collectedBy").toString());

        more(detail, "共享至员工");
        pickUsers(detail, "确定共享客户吗？", "李娜", "赵敏");
        waitFor(() -> "共享成功".equals(lastToast()));
        assertEquals("[\"10004\",\"10002\"]", Data.array(customerRow("2001"), "sharedUserIds").toString());
        waitFor(() -> viewWithText(detail.findViewById(R.id.ll_other), "zhaomin;lina") != null);

        more(detail, "更换负责员工");
        pickUsers(detail, "确定转出客户吗？", "李娜");
        waitFor(() -> "10002".equals(Data.text(customerRow("2001"), "ownerId")));
        assertEquals("李娜", Data.text(customerRow("2001"), "owner"));
        tap(shown(detail, CustomerInfoBottomDialog.class).getView(), R.id.ll_close);

        CustomerInfoActivity other = openRow(mine, "刘洋", 2);
        more(other, "转至客户池");
        SelectCustomerPoolActivity pools = next(other, SelectCustomerPoolActivity.class);
        // a drag asks for the pools again: the reply to it ends the refresh, and the pools are listed still
        sees(pools.getWindow().getDecorView(), "沉睡客户池");
        java.util.List<com.scwang.smart.refresh.layout.constant.RefreshState> states = pull(pools.findViewById(R.id.refreshLayout));
        waitFor(() -> states.contains(com.scwang.smart.refresh.layout.constant.RefreshState.RefreshFinish));
        tap(pools.getWindow().getDecorView(), "沉睡客户池");
        confirm(pools, "确认将此客户移至客户池？");
        waitFor(() -> "2".equals(Data.text(customerRow("2002"), "ownerId")));
        assertEquals("1", Data.text(customerRow("2002"), "ownerType"));

        CustomerInfoActivity third = openRow(mine, "周杰", 1);
        more(third, "删除客户");
        confirm(third, "确定删除客户吗");
        waitFor(() -> customerRow("2003") == null);

        tap(tab.getView(), "客户池");
        CustomerInfoActivity pooled = openRow(page(tab, CustomerPoolFragment.class), "吴昊", 4);
        more(pooled, "领取客户");
        confirm(pooled, "确定领取客户吗");
        waitFor(() -> "0".equals(Data.text(customerRow("2005"), "ownerType")));
        assertEquals("10001", Data.text(customerRow("2005"), "ownerId"));
        // "My customers" now holds the claimed customer only: the user goes back to its page.
        tap(tab.getView(), "客户");
        waitFor(() -> rows(mine) == 1 && Arrays.asList("吴昊").equals(names(mine.getView(), 1)));
        assertEquals(Arrays.asList("吴昊"), names(mine.getView(), 1));
    }

    /** The single-line inputs of a screen, in layout order (name, phone, urgent phone, then custom fields). */
    static List<SingleInputView> inputs(Activity form) {
        List<SingleInputView> out = new ArrayList<>();
        waitFor(() -> {
            out.clear();
            collect(form.getWindow().getDecorView(), out);
            return out.size() == 10;   // name, phone, urgent phone, detail and custom fields
        });
        return out;
    }

    private static void collect(View root, List<SingleInputView> out) {
        if (root instanceof SingleInputView) out.add((SingleInputView) root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) collect(((ViewGroup) root).getChildAt(i), out);
    }

    /** Create customer: a group title's 收起 folds its group (the detail rows, the custom fields); 展开 shows it again. */
    @Test
    public void createCustomerGroupsFold() {
        customerTab();
        MainActivity main = MainActivity.getInstance();
        click(main, R.id.tv_add);
        CreateCustomerActivity create = next(main, CreateCustomerActivity.class);
        inputs(create);
        View detail = find(create.binding.detailsInfoView, SingleInputView.class);
        View extend = find(create.binding.extendInfoView, SingleInputView.class);
        for (View group : new View[]{create.binding.gtvDetail, create.binding.gtvExtend}) sees(group, "收起");
        read(detail, R.id.tv_title);
        tap(create.binding.gtvDetail, "收起");
        waitFor(() -> !detail.isShown());
        sees(create.binding.gtvDetail, "展开");
        read(extend, R.id.tv_title);
        tap(create.binding.gtvExtend, "收起");
        waitFor(() -> !extend.isShown());
        tap(create.binding.gtvDetail, "展开");
        read(detail, R.id.tv_title);
        assertFalse(extend.isShown());
    }

    /** Customer detail: the 详细信息 title (▼) folds its rows (首次到店) and shows ▲; tapped again it shows them. */
    @Test
    public void customerDetailGroupsFold() {
        CustomerInfoActivity detail = openRow(page(customerTab(), CustomerMainFragment.class), "陈静", 3);
        assertEquals("2024-04-02", field(detail, "首次到店"));
        View firstVisit = viewWithText(detail.findViewById(R.id.ll_details_info_root), "首次到店");
        View title = detail.findViewById(R.id.citi_details_info);
        assertEquals("▼", read(title, R.id.tv_arrow));
        tap(title, "详细信息");
        waitFor(() -> !firstVisit.isShown());
        assertEquals("▲", read(title, R.id.tv_arrow));
        tap(title, "详细信息");
        assertEquals("2024-04-02", field(detail, "首次到店"));
        sees(detail.findViewById(R.id.citi_other), "其他信息");
    }

    static void save(CreateCustomerActivity form) {
        tap(form.findViewById(R.id.titleBar), R.id.tv_right);
    }

    /** The 创建客户 form a record without a customer opened: it holds the record's number; named and saved, the customer is on the stand-in. */
    static void createFromRecord(Activity from, Data data, String phone, String name) {
        CreateCustomerActivity form = next(from, CreateCustomerActivity.class);
        List<SingleInputView> in = inputs(form);
        assertEquals(phone, read(in.get(1).getEditText()));
        type(in.get(0).getEditText(), name);
        type(in.get(9).getEditText(), "增肌");
        save(form);
        waitFor(() -> data.find("customers", "phone", phone) != null);
        assertEquals(name, Data.text(data.find("customers", "phone", phone), "name"));
    }

    /**
     * The tab's add opens the create screen with the company's custom fields; a bad phone and an
     * empty required field are refused; the saved customer is the user's; from the pool page it lands in the
     * picked pool; a phone that already has a customer offers the sync dialog, which brings that customer over.
     */
    @Test
    public void createCustomerChecksAndSaves() {
        CustomerFragment tab = customerTab();
        MainActivity main = MainActivity.getInstance();
        click(main, R.id.tv_add);
        CreateCustomerActivity create = next(main, CreateCustomerActivity.class);
        List<SingleInputView> in = inputs(create);
        assertEquals("常用电话", read(in.get(1), R.id.tv_title));
        // the required 姓名, 常用电话 and 健身目标 show the mark, 紧急电话 none
        assertEquals("***", read(in.get(0), R.id.tv_must_fill_in) + read(in.get(1), R.id.tv_must_fill_in) + read(in.get(9), R.id.tv_must_fill_in));
        assertFalse(in.get(2).findViewById(R.id.tv_must_fill_in).isShown());
        type(in.get(0).getEditText(), "黄蕾");
        type(in.get(1).getEditText(), "139000000081");
        save(create);
        assertEquals("常用电话格式错误", lastToast());
        type(in.get(1).getEditText(), "13900000008");
        save(create);
        assertEquals("健身目标不能为空", lastToast());
        type(in.get(9).getEditText(), "增肌");
        choose(create, "阶段", "有意向");
        save(create);
        waitFor(() -> server.getData().find("customers", "phone", "13900000008") != null);
        JsonObject saved = server.getData().find("customers", "phone", "13900000008");
        assertEquals("黄蕾", Data.text(saved, "name"));
        assertEquals("增肌", Data.text(saved, "extend2"));
        assertEquals("有意向", Data.text(saved, "stage"));
        assertEquals("10001", Data.text(saved, "ownerId"));
        waitFor(() -> "保存成功".equals(lastToast()));
        CustomerMainFragment mine = page(tab, CustomerMainFragment.class);
        waitFor(() -> rows(mine) == 4);
        assertEquals("黄蕾", names(mine.getView(), 4).get(0));

        // From the pool page: the form asks for the pool, and the customer lands in the one picked.
        tap(tab.getView(), "客户池");
        CustomerPoolFragment pool = page(tab, CustomerPoolFragment.class);
        names(pool.getView(), 3);
        click(main, R.id.tv_add);
        CreateCustomerActivity pooled = next(main, CreateCustomerActivity.class);
        in = inputs(pooled);
        type(in.get(0).getEditText(), "韩梅");
        type(in.get(1).getEditText(), "13900000009");
        type(in.get(9).getEditText(), "塑形");
        choose(pooled, "客户池归属", "沉睡客户池");
        save(pooled);
        waitFor(() -> server.getData().find("customers", "phone", "13900000009") != null);
        JsonObject inPool = server.getData().find("customers", "phone", "13900000009");
        assertEquals("1", Data.text(inPool, "ownerType"));
        assertEquals("2", Data.text(inPool, "ownerId"));
        assertEquals("沉睡客户池", Data.text(inPool, "owner"));
        waitFor(() -> rows(pool) == 4);
        assertEquals("韩梅", names(pool.getView(), 4).get(0));

        // The pool customer's phone from "my customers": the server answers "102" and the sync dialog brings it over.
        tap(tab.getView(), "客户");
        click(main, R.id.tv_add);
        CreateCustomerActivity again = next(main, CreateCustomerActivity.class);
        in = inputs(again);
        type(in.get(0).getEditText(), "吴昊");
        type(in.get(1).getEditText(), "13900000005");
        type(in.get(9).getEditText(), "塑形");
        save(again);
        tap(shown(again, CustomerSyncDialog.class).getView(), R.id.tv_confirm);
        waitFor(again::isFinishing);   // the dialog closes the form once synced
        assertEquals("10001", Data.text(customerRow("2005"), "ownerId"));
        // Searched for in the title bar, the list holds the synced customer.
        click(main, R.id.tv_search);
        type(main, R.id.et_search, "吴昊");
        waitFor(() -> rows(mine) == 1 && Arrays.asList("吴昊").equals(names(mine.getView(), 1)));
        assertEquals(Arrays.asList("吴昊"), names(mine.getView(), 1));
    }

    private static void saveNote(AddFollowupActivity note, String text) {
        type(find(note.getWindow().getDecorView(), EditText.class), text);
        tap(note.findViewById(R.id.titleBar), R.id.ll_right);
    }

    /**
     * The detail's follow-up button opens the note form; a written note is saved; an empty one is refused by the
     * server (nothing saved, the form stays open).
     */
    @Test
    public void followupNoteIsAdded() {
        CustomerInfoActivity detail = openRow(page(customerTab(), CustomerMainFragment.class), "陈静", 3);
        field(detail, "姓名");
        click(detail, R.id.ll_followup);
        AddFollowupActivity note = next(detail, AddFollowupActivity.class);
        saveNote(note, "已发送私教课价目表");
        waitFor(() -> server.getData().table("followups").size() == 3);
        JsonObject added = server.getData().find("followups", "content", "已发送私教课价目表");
        assertEquals("2001", Data.text(added, "customerId"));
        assertEquals("张伟", Data.text(added, "creatorName"));
        waitFor(() -> "操作成功".equals(lastToast()));

        click(detail, R.id.ll_followup);
        AddFollowupActivity empty = next(detail, AddFollowupActivity.class);
        saveNote(empty, " ");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        assertEquals(3, server.getData().table("followups").size());   // refused: nothing saved, the form stays
        assertFalse(empty.isFinishing());
    }

    /** The contact history the detail's "查看更多" opens: each call's customer, time and duration (or result), newest first. */
    private static List<String> history(CustomerInfoActivity detail, int count) {
        field(detail, "姓名");
        click(detail, R.id.tv_show_more);
        CustomerFollowupActivity history = next(detail, CustomerFollowupActivity.class);
        RecyclerView rv = laidOutRows(list(history.getWindow().getDecorView()), count);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View row = row(rv, i);
            shown.add(read(row, R.id.tv_customer_name) + " " + read(row, R.id.tv_time) + " " + read(row, R.id.tv_duration));
        }
        return shown;
    }

    /** The detail's "查看更多" opens the contact history: the customer's calls, newest first; a failed one reads 未接通. */
    @Test
    public void contactHistoryListsTheCustomersCalls() {
        CustomerInfoActivity detail = openRow(page(customerTab(), CustomerMainFragment.class), "陈静", 3);
        // today's call (on the records tab too) by its time alone
        assertEquals(Arrays.asList("陈静 11:05 4分0秒", "陈静 2024-05-06 15:20 1分35秒", "陈静 2024-05-01 10:05 未接通"), history(detail, 3));
    }

    /**
     * A SIM call to a customer from the row's 拨打: when it ends the app uploads it, and the customer's call list and
     * the tab's 今日通话 count it; the newer of it and the seed's call of 09:12:05 is his last call, on his row, in 联系
     * 已联系 (not 未联系) and the detail's 最后联系日期.
     */
    @Test
    public void simCallToACustomerIsInItsCallsAndCounters() throws Exception {
        CustomerMainFragment mine = page(customerTab(), CustomerMainFragment.class);
        names(mine.getView(), 3);
        waitFor(() -> "4".equals(read(mine.getView(), R.id.tv_connect_total)));
        grantCallPermissions();
        setSimLine("13800000001", "1");
        CommonDataRepo.setLocalCallType(CallTypeConfig.SIM.getType());
        RecordJobTest.callWithRecording("13900000002");   // the phone's call log and recorder hold the call to 刘洋
        tap(row(list(mine.getView()), 1), R.id.ll_call);
        waitFor(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
        new com.welrolor.lianlian.np.ifaceimpl.OnPhoneStateChangedListenerImpl2().onDisConnectedListener();
        waitFor(() -> server.getData().find("callRecords", "uploadedFile", "13900000002_call.wav") != null);

        List<com.scwang.smart.refresh.layout.constant.RefreshState> states = pull(list(mine.getView()));
        // the reply to the drag ends its refresh: a later one (the 联系 pick's) is not overwritten by it
        waitFor(() -> states.contains(com.scwang.smart.refresh.layout.constant.RefreshState.RefreshFinish));
        waitFor(() -> "5".equals(read(mine.getView(), R.id.tv_connect_total)));
        String call = Data.text(server.getData().find("callRecords", "uploadedFile", "13900000002_call.wav"), "beginTime");
        String last = java.util.Collections.max(Arrays.asList(call, LocalDate.now() + " 09:12:05"));
        waitFor(() -> last.substring(11, 16).equals(read(row(list(mine.getView()), 1), R.id.tv_date)));
        assertEquals("已接通", read(row(list(mine.getView()), 1), R.id.tv_call_result));
        pick(mine, R.id.ll_connect, "未联系");
        waitFor(() -> rows(mine) == 0);
        pick(mine, R.id.ll_connect, "已联系");
        waitFor(() -> rows(mine) == 3);
        CustomerInfoActivity detail = openRow(mine, "刘洋", 3);
        assertEquals(last, field(detail, "最后联系日期"));
        List<String> calls = history(detail, 3);
        String made = calls.get(call.equals(last) ? 0 : 1);   // newest first: before 09:12 the seed's call leads
        assertTrue(calls.toString(), made.startsWith("刘洋 ") && made.endsWith(" 1分5秒"));
    }

    /**
     * Edit: the detail's edit opens the form filled with the customer, titled "编辑客户"; the changed name and
     * stage (picked by name) are on the stand-in and the detail shows them.
     */
    @Test
    public void editCustomerFromTheDetail() {
        CustomerInfoActivity detail = openRow(page(customerTab(), CustomerMainFragment.class), "刘洋", 3);
        assertEquals("初步接触", field(detail, "阶段"));
        sees(detail.getWindow().getDecorView(), "归属：张伟");   // the header, beside the avatar under the name
        tap(detail.getWindow().getDecorView(), "编辑客户");
        CreateCustomerActivity edit = next(detail, CreateCustomerActivity.class);
        List<SingleInputView> in = inputs(edit);
        assertEquals("13900000002", in.get(1).getValue());
        seen(viewWithText(edit.findViewById(R.id.titleBar), "编辑客户"));
        type(in.get(0).getEditText(), "刘洋洋");
        type(in.get(9).getEditText(), "增肌");
        choose(edit, "阶段", "已成交");
        save(edit);
        waitFor(() -> "刘洋洋".equals(field(detail, "姓名")));
        assertEquals("已成交", field(detail, "阶段"));
        assertEquals("已成交", Data.text(customerRow("2002"), "stage"));
        assertEquals("增肌", Data.text(customerRow("2002"), "extend2"));
    }

    /** A customer whose next contact date has passed (刘洋, yesterday) carries the label 超时待联 on its row. */
    @Test
    public void overdueCustomerRowIsFlagged() {
        CustomerMainFragment mine = page(customerTab(), CustomerMainFragment.class);
        assertEquals(Arrays.asList("周杰", "刘洋", "陈静"), names(mine.getView(), 3));
        assertEquals("超时待联", read(row(list(mine.getView()), 1), R.id.tv_next_connect));
    }

    /** 排序: the pool page's sort column "分配时间，从旧到新" lists the pool oldest-assigned first and closes its panel. */
    @Test
    public void poolSortColumnOrdersTheList() {
        CustomerFragment tab = customerTab();
        tap(tab.getView(), "客户池");
        CustomerPoolFragment pool = page(tab, CustomerPoolFragment.class);
        assertEquals(Arrays.asList("郑爽", "吴昊", "冯磊"), names(pool.getView(), 3));
        pick(pool, R.id.ll_sort, "分配时间，从旧到新");
        waitFor(() -> popup(pool) == null);
        waitFor(() -> Arrays.asList("冯磊", "吴昊", "郑爽").equals(names(pool.getView(), 3)));
    }

    /** A company whose customer config holds no staff rights (13800000002's 示例教育科技): its customer's next-contact date is picked and saved. */
    @Test
    public void nextContactIsSavedWhereTheConfigHoldsNoRights() {
        com.welrolor.lianlian.np.view.activity.login.LoginActivity login = LoginJobTest.signIn("13800000002", "Sales2024");
        com.welrolor.lianlian.np.view.activity.login.SelectCompanyLoginActivity company =
                next(login, com.welrolor.lianlian.np.view.activity.login.SelectCompanyLoginActivity.class);
        LoginJobTest.clickRow(company, "示例教育科技");
        next(company, MainActivity.class);
        MainActivity main = MainActivity.getInstance();
        waitFor(() -> main.getShowViewList() != null && !main.getShowViewList().isEmpty()
                && main.getShowViewList().get(0).getFragment() instanceof CustomerFragment
                && main.getShowViewList().get(0).getFragment().isResumed()
                && com.welrolor.mmkv.datastore.CustomerConfigRepo.getCustomerConfig() != null);
        CustomerInfoActivity detail = openRow(page(main.getShowViewList().get(0).getFragment(), CustomerMainFragment.class), "许晴", 1);
        assertEquals("许晴", field(detail, "姓名"));
        click(detail, R.id.ll_next_connect);
        tap(detail.getWindow().getDecorView(), R.id.tv_confirm);
        String today = LocalDate.now().toString();
        waitFor(() -> today.equals(Data.text(server.getData().find("customers", "customerId", "2101"), "nextContactTime")));
    }
}

package com.welrolor.lianlian.np;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welrolor.stubserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh server stand-in on loopback, with the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {

    protected AppServer server;

    /** One port for every test of the run: the app keeps the server address it first reads (AppRuntimeContext). */
    private static int port;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start(port).pointAppHere();
        port = server.getPort();
        serverData = server.getData();
    }

    /**
     * The stand-in answers each request holding its data's lock, writing a save's fields one by one: a wait reads
     * the data under that lock too, so once it sees one field of a save the whole save is there.
     */
    private static volatile Object serverData;

    /**
     * Whether a wait's condition is being checked: a checked read inside it looks once (a read that waited there
     * would run the screen while holding the stand-in's lock, so no reply could come); not yet seen = not yet true.
     */
    private static boolean checkingCondition;

    /** A checked read inside a wait's condition whose view is not seen yet. */
    private static final class NotYetSeen extends AssertionError {
    }

    private static boolean holds(BooleanSupplier condition) {
        Object data = serverData;
        boolean outer = checkingCondition;
        checkingCondition = true;
        try {
            if (data == null) return condition.getAsBoolean();
            synchronized (data) {
                return condition.getAsBoolean();
            }
        } catch (NotYetSeen notYet) {
            return false;
        } finally {
            checkingCondition = outer;
        }
    }

    @After
    public void stopServer() {
        server.stop();
        thisTest.set(false);
        io.reactivex.rxjava3.android.plugins.RxAndroidPlugins.reset();
    }

    /** Whether the test that is running now is still on (each test gets its own). */
    private static volatile java.util.concurrent.atomic.AtomicBoolean thisTest = new java.util.concurrent.atomic.AtomicBoolean();

    /**
     * A reply the app subscribed for in one test must not be delivered in a later one: the main looper outlives the
     * test, so a reply posted to it as the test ends ran in the next test (an old menu rebuilt its main screen, an old
     * notice opened over its screen). Main-thread deliveries are bound to the test that subscribed; later, dropped.
     */
    @Before
    public void bindMainThreadToThisTest() {
        thisTest = new java.util.concurrent.atomic.AtomicBoolean(true);
        io.reactivex.rxjava3.android.plugins.RxAndroidPlugins.setMainThreadSchedulerHandler(main -> new io.reactivex.rxjava3.core.Scheduler() {
            @Override
            public Worker createWorker() {
                java.util.concurrent.atomic.AtomicBoolean test = thisTest;
                Worker worker = main.createWorker();
                return new Worker() {
                    @Override
                    public io.reactivex.rxjava3.disposables.Disposable schedule(Runnable run, long delay, java.util.concurrent.TimeUnit unit) {
                        return worker.schedule(() -> {
                            if (test.get()) run.run();
                        }, delay, unit);
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        });
    }

    /**
     * The account and app stores and the SDK's database are static instances that outlive a test: leave no
     * counts, settings or queued recordings behind for the next one. The upload queue (localcall.UploadManager) is
     * a singleton too: an upload it handed to this test's main looper never answers once the looper is reset, and
     * the queue would stay "uploading" for every later test; its worker is stopped and the next test gets a new one.
     */
    @After
    public void clearAppState() throws Exception {
        java.lang.reflect.Field queue = com.welrolor.localcall.manager.UploadManager.class.getDeclaredField("instance");
        queue.setAccessible(true);
        Object uploads = queue.get(null);
        if (uploads != null) {
            java.lang.reflect.Field worker = uploads.getClass().getDeclaredField("worker");
            worker.setAccessible(true);
            java.util.concurrent.ExecutorService running = (java.util.concurrent.ExecutorService) worker.get(uploads);
            running.shutdownNow();
            running.awaitTermination(10, java.util.concurrent.TimeUnit.SECONDS);
            queue.set(null, null);
        }
        com.welrolor.mmkv.AccountMMKV.clearAll();
        com.welrolor.mmkv.AppMMKV.clearAll();
        Thread clear = new Thread(com.welrolor.context.db.AppDBManager::clearAllTables);
        clear.start();
        clear.join();
        // The event bus is a singleton whose channels keep the observers of this test's screens (never destroyed
        // here): the next test starts on fresh channels, so its posts reach only its own screens.
        java.lang.reflect.Field channels = com.welrolor.context.LiveDataBus.class.getDeclaredField("channels");
        channels.setAccessible(true);
        java.util.Map<?, ?> bus = (java.util.Map<?, ?>) channels.get(com.welrolor.context.LiveDataBus.get());
        synchronized (bus) {
            bus.clear();
        }
        // How many default tabs the main screen selects is a static the last menu set (a fitness menu left fewer, so
        // the next test's main screen rebuilt itself when its own menu came): back to its start value.
        // The SIM module's call-state listeners are a static list that gained one per app start in this JVM (one call
        // end then started the core services once for each): each app start adds its own again.
        java.lang.reflect.Field simListeners = com.welrolor.sim.SimModuleApp.class.getDeclaredField("listeners");
        simListeners.setAccessible(true);
        ((java.util.List<?>) simListeners.get(null)).clear();
        java.lang.reflect.Field tabs = com.welrolor.lianlian.np.viewmodel.base.BaseMainBottomViewModel.class.getDeclaredField("DEFAULT_SIZE");
        tabs.setAccessible(true);
        tabs.setInt(null, 4);
        // The SIP manager is one object for the JVM: a seat registered in this test is not left for the next one.
        com.welrolor.sip.manager.SipManager.getInstance().unRegisterSip();
    }

    /**
     * The app's loading overlay (np.utils.ToastUtils) is a window held in a static field; one still up
     * when a test ends would be taken down in the next test's looper. Take it down in the test that showed it.
     */
    @After
    public void closeLoadingOverlay() throws Exception {
        com.welrolor.lianlian.np.utils.ToastUtils.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // The test's activities and dialogs are never destroyed: close their windows too, so no later layout pass
        // of theirs (their keyboard watchers read the application) runs after this test's application is gone.
        Class<?> windows = Class.forName("android.view.WindowManagerGlobal");
        Object global = windows.getMethod("getInstance").invoke(null);
        windows.getMethod("closeAll", android.os.IBinder.class, String.class, String.class).invoke(global, null, null, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and lets the app's background requests answer) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!holds(condition)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Waits for the activity to start another one and opens it. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        return opened(from, expected).get();
    }

    /** As next, keeping the screen's controller (to rebuild or leave it). */
    protected static <T extends Activity> ActivityController<T> opened(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!expected.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName() + ", expected " + expected.getName());
        }
        return Robolectric.buildActivity(expected, started[0]).setup();
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** What a user types into the field: it is shown, with a size. */
    protected static void type(Activity activity, int id, String text) {
        type(activity.findViewById(id), text);
    }

    protected static void type(View field, String text) {
        if (field == null) throw new AssertionError("no such field");
        String[] fault = new String[1];
        try {
            waitFor(() -> (fault[0] = !field.isShown() ? "not shown" : field.getWidth() == 0 || field.getHeight() == 0 ? "0 in size" : null) == null);
        } catch (AssertionError timedOut) {
            throw new AssertionError(name(field) + ": " + fault[0]);
        }
        ((TextView) field).setText(text);
    }

    protected static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** A user's tap on the view (see {@link #seen}): the click goes to it or, where it takes none, its nearest parent that does. */
    protected static View tap(View view) {
        View target = seen(view);
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        (target.isClickable() ? target : view).performClick();
        return view;
    }

    /** A user's tap on the view of that id under the root (a window, a dialog's or a page's view). */
    protected static View tap(View root, int id) {
        return tap(root.findViewById(id));
    }

    /** A user's tap on the view showing that text under the root. */
    protected static View tap(View root, String text) {
        return tap(shownReading(root, text));
    }

    /** What the user reads under the root: a shown view with the text, with a size. */
    protected static void sees(View root, String text) {
        seen(shownReading(root, text));
    }

    /** Waits for a shown view under the root that reads the text. */
    private static View shownReading(View root, String text) {
        View[] view = new View[1];
        try {
            waitFor(() -> (view[0] = shownWithText(root, text)) != null);
        } catch (AssertionError timedOut) {
            throw new AssertionError("no shown view reads \"" + text + "\"");
        }
        return view[0];
    }

    /** The shown text view under the root (itself included) that reads the text, or null. */
    protected static View shownWithText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = shownWithText(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** What a user reads in the text view (see {@link #seen}). */
    protected static String read(View view) {
        return ((TextView) seen(view)).getText().toString();
    }

    protected static String read(Activity activity, int id) {
        return read(activity.findViewById(id));
    }

    protected static String read(View root, int id) {
        return read(root.findViewById(id));
    }

    /**
     * What a user can see: the view is shown, has a width and a height once laid out, and shows something — a text
     * view its words, an image view its image, a group a shown child that does. Waits for the screen to get there
     * (a reply may fill it), then fails naming the view.
     */
    protected static View seen(View view) {
        if (view == null) throw new AssertionError("no such view");
        if (checkingCondition) {
            if (unseen(view) != null) throw new NotYetSeen();
            return view;
        }
        String[] fault = new String[1];
        try {
            waitFor(() -> (fault[0] = unseen(view)) == null);
        } catch (AssertionError timedOut) {
            throw new AssertionError(name(view) + ": " + fault[0]);
        }
        return view;
    }

    private static String unseen(View view) {
        if (!view.isShown()) return "not shown";
        if (view.getWidth() == 0 || view.getHeight() == 0) return "0 in size (" + view.getWidth() + "x" + view.getHeight() + ")";
        if (!onScreen(view)) {
            // a user scrolls the lists and scroll views that hold it until it comes into sight
            view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
            if (!onScreen(view)) return "not within the screen";
        }
        return showsSomething(view) ? null : (view instanceof TextView ? "no words" : view instanceof android.widget.ImageView ? "no image" : "nothing in it to see");
    }

    /** Some of the view is within the screen: not clipped away by a parent, not outside its window or the display. */
    private static boolean onScreen(View view) {
        android.graphics.Rect visible = new android.graphics.Rect();
        if (!view.getGlobalVisibleRect(visible) || visible.isEmpty()) return false;
        android.util.DisplayMetrics screen = view.getResources().getDisplayMetrics();
        return visible.intersect(0, 0, screen.widthPixels, screen.heightPixels) && !visible.isEmpty();
    }

    /**
     * A user's pull down on the refresh layout (or the list in it): a finger drag from its top, through its window.
     * Returns the refresh layout's states from the drag on (the reply ends the refresh it starts: RefreshFinish).
     */
    protected static java.util.List<com.scwang.smart.refresh.layout.constant.RefreshState> pull(View refresh) {
        seen(refresh);
        View layout = refresh;
        while (!(layout instanceof com.scwang.smart.refresh.layout.SmartRefreshLayout)) layout = (View) layout.getParent();
        java.util.List<com.scwang.smart.refresh.layout.constant.RefreshState> states = new java.util.ArrayList<>();
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) layout).setOnMultiListener(new com.scwang.smart.refresh.layout.simple.SimpleMultiListener() {
            @Override
            public void onStateChanged(com.scwang.smart.refresh.layout.api.RefreshLayout l, com.scwang.smart.refresh.layout.constant.RefreshState was, com.scwang.smart.refresh.layout.constant.RefreshState now) {
                states.add(now);
            }
        });
        int[] at = new int[2];
        refresh.getLocationInWindow(at);
        float x = at[0] + refresh.getWidth() / 2f, y = at[1] + 20;
        long t = android.os.SystemClock.uptimeMillis();
        View window = refresh.getRootView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE, x, y + i * 30, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 420, android.view.MotionEvent.ACTION_UP, x, y + 600, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return states;
    }

    private static boolean showsSomething(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) return false;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().toString().trim().length() > 0) return true;
            for (android.graphics.drawable.Drawable d : text.getCompoundDrawables()) if (d != null) return true;
            return view instanceof android.widget.EditText && text.getHint() != null && text.getHint().length() > 0;
        }
        if (view instanceof android.widget.ImageView) return ((android.widget.ImageView) view).getDrawable() != null;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (showsSomething(group.getChildAt(i))) return true;
            return false;
        }
        return true;
    }

    private static String name(View view) {
        String name = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                name = view.getResources().getResourceEntryName(view.getId()) + " (" + name + ")";
            } catch (android.content.res.Resources.NotFoundException ignored) {
            }
        }
        return name;
    }

    /** Signs in through the login form (one company: straight to the main screen) and returns the main screen. */
    protected static MainActivity signInToMain(String phone, String password) {
        com.welrolor.lianlian.np.view.activity.login.LoginActivity login = launch(com.welrolor.lianlian.np.view.activity.login.LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, password);
        click(login, R.id.btn_login);
        next(login, MainActivity.class);
        return MainActivity.getInstance();
    }

    /**
     * Signs in a user whose cached tab list holds the keys (fitness tabs have no menu id: the main screen shows them
     * from the cached tab list, which a menu of unmapped ids leaves as it is) and waits for the menu and user.
     */
    protected static MainActivity signInWithCachedTabs(String phone, String password, String... tabs) {
        java.util.List<com.welrolor.lianlian.np.bean.NavigatorBean> cached = new java.util.ArrayList<>();
        for (String key : tabs) {
            com.welrolor.lianlian.np.bean.NavigatorBean bean = new com.welrolor.lianlian.np.bean.NavigatorBean();
            bean.setProperty(key);
            bean.setSelected(true);
            cached.add(bean);
        }
        com.welrolor.lianlian.np.repository.AppRepo.setMainActivityNavigator(cached);
        signInToMain(phone, password);
        waitFor(() -> com.welrolor.lianlian.np.repository.AccountRepo.getAppMenu() != null
                && com.welrolor.lianlian.np.repository.AccountRepo.getUserInfo() != null);
        return MainActivity.getInstance();
    }

    /** The main screen's bottom tab bar (the tab titles, in order). */
    protected static android.widget.LinearLayout tabBar(MainActivity main) {
        net.lucode.hackware.magicindicator.MagicIndicator indicator = main.findViewById(R.id.magic_indicator);
        return ((net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator) indicator.getChildAt(0)).getTitleContainer();
    }

    /** The main screen's page at the index, once resumed with its view. */
    protected static androidx.fragment.app.Fragment tab(MainActivity main, int index) {
        androidx.fragment.app.Fragment page = main.getShowViewList().get(index).getFragment();
        waitFor(() -> page.isResumed() && page.getView() != null);
        return page;
    }

    /** The first child page of the type the host shows, once it has its view. */
    @SuppressWarnings("unchecked")
    protected static <T extends androidx.fragment.app.Fragment> T page(androidx.fragment.app.Fragment host, Class<T> type) {
        androidx.fragment.app.Fragment[] found = new androidx.fragment.app.Fragment[1];
        waitFor(() -> {
            for (androidx.fragment.app.Fragment f : host.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    /** Waits for a fragment of the type in the manager (a dialog, a page) to have its view; the last one added. */
    protected static <T extends androidx.fragment.app.Fragment> T fragment(androidx.fragment.app.FragmentManager fm, Class<T> type) {
        Object[] found = new Object[1];
        waitFor(() -> {
            for (androidx.fragment.app.Fragment f : fm.getFragments()) if (type.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The first view under root (depth first, root included) of the type, or null. */
    protected static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                V v = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The view showing that text under a root (a button's words), or null. */
    protected static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = viewWithText(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** What a user allows for calls and SMS: phone, call log, recording, SMS, overlay, all files. */
    protected static void grantCallPermissions() {
        android.app.Application app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE, android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_CALL_LOG, android.Manifest.permission.WRITE_CALL_LOG,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.SEND_SMS);
        allowOverlayAndAllFiles();
    }

    /** Drawing over other apps allowed, and all files: external storage (with free space) the app may manage. */
    protected static void allowOverlayAndAllFiles() {
        android.app.Application app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000);
        shadowOf((android.app.AppOpsManager) app.getSystemService(android.content.Context.APP_OPS_SERVICE)).setMode(
                android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(),
                android.app.AppOpsManager.MODE_ALLOWED);
    }

    /** The line number as the settings screen stores it, authorised (or not) as the SIM check dialog stores it. */
    protected static void setSimLine(String number, String status) {
        com.welrolor.mmkv.datastore.CommonDataRepo.setLine1Number(number);
        java.util.Map<String, Object> auth = new java.util.HashMap<>();
        auth.put("timestamp", "" + System.currentTimeMillis());
        auth.put("phone", number);
        auth.put("simIndex", "1");
        auth.put("status", status);
        com.welrolor.lianlian.np.repository.AppRepo.setSIM1Auth(auth);
    }

    /** Text of the last toast the app showed (its own toast layout). */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() != null) {
            TextView tv = toast.getView().findViewById(R.id.tv_msg);
            if (tv != null) return tv.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the list to hold the count of rows, laid out in its window as the user sees it. */
    protected static androidx.recyclerview.widget.RecyclerView laidOutRows(androidx.recyclerview.widget.RecyclerView list, int count) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && !list.isLayoutRequested()
                && (count == 0 || list.getChildCount() > 0));
        return list;
    }

    /**
     * The window's content as a user sees it once it is drawn: the window laid out and each list shown in it bound to
     * its rows. A drop-down rebuilds its rows as it opens; a tap on a row drawn before that is lost (the row has no
     * position until the list lays it out again).
     */
    protected static boolean drawn(View content) {
        return !content.getRootView().isLayoutRequested() && listsBound(content);
    }

    private static boolean listsBound(View view) {
        if (view.getVisibility() != View.VISIBLE) return true;
        if (view instanceof androidx.recyclerview.widget.RecyclerView && (view.isLayoutRequested()
                || ((androidx.recyclerview.widget.RecyclerView) view).hasPendingAdapterUpdates())) return false;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (!listsBound(((android.view.ViewGroup) view).getChildAt(i))) return false;
        }
        return true;
    }

    /** The list's row at the position, scrolled into sight as a user scrolls the list to it. */
    protected static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder[] holder = new androidx.recyclerview.widget.RecyclerView.ViewHolder[1];
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        if (list.findViewHolderForAdapterPosition(position) == null) list.scrollToPosition(position);
        waitFor(() -> !list.isLayoutRequested() && (holder[0] = list.findViewHolderForAdapterPosition(position)) != null);
        return holder[0].itemView;
    }

    /** A user's turn of the wheel by rows (further down its list when positive): a tap on the next row, once a row. */
    protected static void turn(com.contrarywind.view.WheelView wheel, int rows) {
        seen(wheel);
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        float x = at[0] + wheel.getWidth() / 2f, y = at[1] + wheel.getHeight() / 2f + Math.signum(rows) * wheel.getHeight() / 7f;
        for (int i = 0; i < Math.abs(rows); i++) {
            long t = android.os.SystemClock.uptimeMillis();
            wheel.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            wheel.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The picker's wheel at the index (year, month, day, hour, minute, second), once the picker shows on the screen. */
    protected static com.contrarywind.view.WheelView wheel(Activity screen, int index) {
        java.util.List<com.contrarywind.view.WheelView> wheels = new java.util.ArrayList<>();
        waitFor(() -> {
            wheels.clear();
            wheels(screen.getWindow().getDecorView(), wheels);
            return wheels.size() > index;
        });
        return wheels.get(index);
    }

    private static void wheels(View view, java.util.List<com.contrarywind.view.WheelView> into) {
        if (view instanceof com.contrarywind.view.WheelView) into.add((com.contrarywind.view.WheelView) view);
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) wheels(((android.view.ViewGroup) view).getChildAt(i), into);
    }
}

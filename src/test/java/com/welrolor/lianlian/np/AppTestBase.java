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

    @Before
    public void startServer() throws Exception {
        server = AppServer.start(0).pointAppHere();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The account store and the SDK's database are static instances that outlive a test: leave no
     * counts, settings or queued recordings behind for the next one.
     */
    @After
    public void clearAppState() throws InterruptedException {
        com.welrolor.mmkv.AccountMMKV.clearAll();
        Thread clear = new Thread(com.welrolor.context.db.AppDBManager::clearAllTables);
        clear.start();
        clear.join();
    }

    /**
     * The app's loading overlay (np.utils.ToastUtils) is a window held in a static field; one still up
     * when a test ends would be taken down in the next test's looper. Take it down in the test that showed it.
     */
    @After
    public void closeLoadingOverlay() {
        com.welrolor.lianlian.np.utils.ToastUtils.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and lets the app's background requests answer) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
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
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!expected.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName() + ", expected " + expected.getName());
        }
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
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
}

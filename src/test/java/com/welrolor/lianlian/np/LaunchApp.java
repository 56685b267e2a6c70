package com.welrolor.lianlian.np;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrolor.stubserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the manifest's launcher Activity under Robolectric with the server
 * stand-in on loopback, follows the screens it opens, and prints each screen's view tree.
 * Not a *Test class, so a plain `mvn test` skips it:
 * <pre>
 *   mvn -q test -Dtest=LaunchApp [-Dlaunch.steps="type:et_phone=13800000001;type:et_pwd=abc12345;click:btn_login"]
 *       [-Dlaunch.png=target/screenshots/screen.png]
 * </pre>
 * Steps: type:ID=TEXT sets the text of the view with that id, click:ID clicks it, wait:MS runs the
 * main looper that long. After each step a newly started Activity is opened and printed. With
 * launch.png set (x86_64, where Robolectric's native graphics loads) the last screen is drawn into
 * a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    private Activity current;

    @Test
    public void launch() throws Exception {
        AppServer server = AppServer.start(0).pointAppHere();
        System.setProperty(com.lanleren.copenaccount.utils.COpenAccountSdk.SERVER_PROPERTY, server.getUrl());
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) throw new AssertionError("no launcher activity in the manifest");
            open(intent);
            String steps = System.getProperty("launch.steps", "");
            boolean moved = true;
            for (String step : steps.split(";")) {
                if (step.isEmpty()) continue;
                System.out.println("> " + step);
                String[] kv = step.split(":", 2);
                switch (kv[0]) {
                    case "type": {
                        String[] idText = kv[1].split("=", 2);
                        ((TextView) find(idText[0])).setText(idText[1]);
                        break;
                    }
                    case "click":
                        find(kv[1]).performClick();
                        break;
                    case "wait":
                        shadowOf(current.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(kv[1])));
                        break;
                    default:
                        throw new IllegalArgumentException("unknown step " + step);
                }
                moved = settle();
            }
            if (!moved) print();
            String png = System.getProperty("launch.png", "");
            if (!png.isEmpty()) screenshot(new File(png));
        } finally {
            server.stop();
        }
    }

    private View find(String idName) {
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        View view = id == 0 ? null : current.getWindow().getDecorView().findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view " + idName + " on " + current.getClass().getName());
        return view;
    }

    private void open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        current = Robolectric.buildActivity(cls, intent).setup().get();
        if (!settle()) print();
    }

    /**
     * Lets the main looper and the server's replies run (the splash waits a second), then opens
     * (and prints) the next screen if one was started.
     */
    private boolean settle() throws ClassNotFoundException {
        for (int i = 0; i < 20; i++) {
            shadowOf(current.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            open(next);
            return true;
        }
        return false;
    }

    private void print() {
        View decor = current.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        System.out.println("Screen " + current.getClass().getName());
        dump(decor, "  ");
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            if (tv.getText().length() > 0) line.append(" \"").append(tv.getText()).append('"');
            else if (tv.getHint() != null) line.append(" hint \"").append(tv.getHint()).append('"');
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private void screenshot(File png) throws Exception {
        if (!GraphicsMode.Mode.NATIVE.name().equals(System.getProperty("robolectric.graphicsMode"))) {
            System.out.println("PNG needs -Drobolectric.graphicsMode=NATIVE (x86_64 only)");
            return;
        }
        View decor = current.getWindow().getDecorView();
        png.getAbsoluteFile().getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}

package com.welrolor.lianlian.np;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.viewmodel.LoginViewModel;
import com.welrolor.lianlian.np.viewmodel.MainActivityViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/** Throwaway: opens every screen once for a signed-in user and records what crashes. */
public class SmokeHarness extends AppTestBase {

    static final String P = "com.welrolor.lianlian.np.";
    static final List<String> results = new ArrayList<>();
    static final List<Throwable> background = new ArrayList<>();

    static Map<String, Consumer<Intent>> extras() {
        Map<String, Consumer<Intent>> m = new LinkedHashMap<>();
        return m;
    }

    static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(10); } catch (InterruptedException e) { return; }
        }
    }

    static String trace(Throwable t) {
        Throwable root = t;
        while (root.getCause() != null && root.getCause() != root) root = root.getCause();
        StringBuilder sb = new StringBuilder();
        sb.append(root.getClass().getName()).append(": ").append(root.getMessage());
        int n = 0;
        for (StackTraceElement e : root.getStackTrace()) {
            String c = e.getClassName();
            if (c.startsWith("com.welrolor") || c.startsWith("com.lanleren") || c.startsWith("com.renletro")
                    || c.startsWith("sunrise") || c.startsWith("org.pjsip") || n < 3) {
                sb.append("\n      at ").append(e);
                if (++n > 12) break;
            }
        }
        return sb.toString();
    }

    void signIn() {
        Thread.setDefaultUncaughtExceptionHandler((th, e) -> { synchronized (background) { background.add(e); } });
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(e -> { synchronized (background) { background.add(e); } });
        new LoginViewModel().login("13800000001", "abc12345");
        waitFor(() -> AccountRepo.getLoginInfo() != null && AccountRepo.getLoginInfo().getToken() != null);
        new MainActivityViewModel().queryUserInfo();
        waitFor(() -> AccountRepo.getUserInfo() != null);
        idle(300);
    }

    void record(String name, Throwable t) {
        List<Throwable> bg;
        synchronized (background) { bg = new ArrayList<>(background); background.clear(); }
        StringBuilder sb = new StringBuilder();
        sb.append(t == null ? "OK    " : "CRASH ").append(name);
        if (t != null) sb.append("\n    ").append(trace(t));
        for (Throwable b : bg) sb.append("\n    [bg] ").append(trace(b));
        results.add(sb.toString());
        System.out.println(sb);
    }

    @Test
    public void smoke() throws Exception {
        signIn();
        String only = System.getProperty("smoke.only", "");
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")));
        Matcher m = Pattern.compile("<activity[^>]*android:name=\"([^\"]+)\"").matcher(manifest);
        Map<String, Consumer<Intent>> extras = extras();
        while (m.find()) {
            String name = m.group(1);
            if (name.startsWith(".")) name = P + name.substring(1);
            if (name.endsWith(".SplashActivity") || name.contains(".activity.login.") || name.endsWith(".MainActivity")) continue;
            if (!only.isEmpty() && !name.matches(".*(" + only + ").*")) continue;
            Throwable err = null;
            ActivityController<? extends Activity> c = null;
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
                Consumer<Intent> ex = extras.get(name.substring(name.lastIndexOf('.') + 1));
                if (ex != null) ex.accept(intent);
                c = Robolectric.buildActivity(cls, intent).setup();
                idle(400);
            } catch (Throwable t) {
                err = t;
            }
            try { if (c != null) c.pause().stop().destroy(); } catch (Throwable ignored) { }
            record(name, err);
        }
        String[] frags = {
                "view.fragment.customer.CustomerFragment", "view.fragment.DialFragment",
                "view.fragment.record.RecordFragment", "view.fragment.setting.SettingFragment",
                "view.fragment.TaskFragment", "view.fragment.NotificationOverViewFragment",
                "b.fragment.BCustomerFragment", "b.fragment.record.BRecordFragment",
                "b.fragment.BHomePageFragment", "b.fragment.BAcquireCustomer",
                "view.fragment.fitness.AdminHomePageFragment", "view.fragment.fitness.AdminScheduleListFragment",
                "view.fragment.fitness.AdminSubscribeListFragment", "view.fragment.fitness.CoachAndMemberShipHomePageFragment",
                "view.fragment.fitness.CoachHomePageFragment", "view.fragment.fitness.CoachScheduleListFragment",
                "view.fragment.fitness.CoachSubscribeListFragment", "view.fragment.fitness.MemberShipHomePageFragment",
                "view.fragment.fitness.MemberShipScheduleListFragment", "view.fragment.fitness.MemberShipSubscribeListFragment",
                "view.fragment.fitness.member.MemberFragment"};
        for (String f : frags) {
            if (!only.isEmpty() && !f.matches(".*(" + only + ").*")) continue;
            Throwable err = null;
            ActivityController<FragmentActivity> c = null;
            try {
                c = Robolectric.buildActivity(FragmentActivity.class).setup();
                Fragment fragment = (Fragment) Class.forName(P + f).newInstance();
                c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
                idle(400);
            } catch (Throwable t) {
                err = t;
            }
            try { if (c != null) c.pause().stop().destroy(); } catch (Throwable ignored) { }
            record("fragment " + f, err);
        }
        Files.write(Paths.get("/tmp/smoke-results.txt"), String.join("\n", results).getBytes());
    }
}

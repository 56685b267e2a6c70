package com.welrolor.context;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.IAuthInfo;
import com.welrolor.lianlian.np.bean.UserInfo;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.AppTestBase;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.model.UserService;
import com.welrolor.lianlian.np.view.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The module-layer rules jobs rest on: the event bus, the session/error handling of server
 * answers, the activity stack and the kept credentials.
 */
public class ContextRulesTest extends AppTestBase {

    private final Map<Activity, ActivityController<AppCompatActivity>> screens = new HashMap<>();

    private AppCompatActivity screen() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        screens.put(controller.get(), controller);
        return controller.get();
    }

    private void destroy(Activity activity) {
        screens.get(activity).pause().stop().destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sticky as LiveData: a late observer gets the last post, then new ones (any thread, null signals too), of its key only. */
    @Test
    public void liveDataBusDeliversNewPostsPerKey() throws Exception {
        AppCompatActivity owner = screen();
        List<Object> refresh = new ArrayList<>();
        List<Object> other = new ArrayList<>();
        LiveDataBus.get().with("rules_refresh").postValue("old");
        idle();
        LiveDataBus.get().with("rules_refresh", String.class).observe(owner, refresh::add);
        LiveDataBus.get().with("rules_other", String.class).observe(owner, other::add);
        idle();
        assertEquals(Arrays.asList("old"), refresh);

        Thread worker = new Thread(() -> LiveDataBus.get().with("rules_refresh").postValue("new"));
        worker.start();
        worker.join();
        idle();
        LiveDataBus.get().with("rules_refresh").postValue(null);
        idle();
        assertEquals(Arrays.asList("old", "new", null), refresh);
        assertEquals(Collections.emptyList(), other);
    }

    /** A "2" answer (here: the stand-in refusing a stale token) clears the credentials, closes every screen and opens login, once. */
    @Test
    public void expiredSessionAnswerEndsSession() {
        Application app = RuntimeEnvironment.getApplication();
        LianLianApp.setIAuthInfo(new IAuthInfo("stale-token", "42"));
        AppCompatActivity open = screen();

        HttpResponse failed = new HttpResponse();
        failed.setHttpStatus("0");
        new HttpObserver<HttpResponse>().onNext(failed);
        assertEquals("stale-token", AppContext.getToken());

        UserService.Companion.queryUserInfo(RequestMap.getRequestMap(), new HttpObserver<UserInfo>());
        waitFor(() -> AppContext.getToken().isEmpty());
        assertEquals("", AppContext.getUid());
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNotEquals(0, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertTrue(open.isFinishing());
        assertEquals("登录已失效，请重新登录", lastToast());

        // A parallel request answered "2" too finds nobody signed in: no second login screen.
        boolean[] answered = {false};
        UserService.Companion.queryUserInfo(RequestMap.getRequestMap(), new HttpObserver<UserInfo>() {
            @Override
            public void onNext(UserInfo info) {
                super.onNext(info);
                answered[0] = true;
            }
        });
        waitFor(() -> answered[0]);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A request that cannot reach the server closes the loading window and says why. */
    @Test
    public void networkErrorClosesLoadingAndTells() {
        LianLianApp.setIAuthInfo(new IAuthInfo("any-token", "42"));
        server.stop();
        ToastUtils.showLoading();
        assertTrue(loadingShown());
        boolean[] failed = {false};
        UserService.Companion.queryUserInfo(RequestMap.getRequestMap(), new HttpObserver<UserInfo>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                failed[0] = true;
            }
        });
        waitFor(() -> failed[0]);
        idle();
        assertFalse(loadingShown());
        assertEquals("网络连接失败，请检查网络", lastToast());
        assertEquals("any-token", AppContext.getToken());
    }

    private static boolean loadingShown() {
        ShadowWindowManagerImpl windows = Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            if (view.findViewById(R.id.loading) != null) return true;
        }
        return false;
    }

    /** Order of arrival (a resumed screen goes on top), finishing screens are skipped, destroyed ones leave; the copy survives finishing all. */
    @Test
    public void activityStackOrder() {
        AppCompatActivity a = screen();
        AppCompatActivity b = screen();
        assertEquals(Arrays.asList(a, b), IActivityLifecycle.getActivityStack());
        assertSame(b, AppContext.getActivityContext());

        b.finish();
        assertSame(a, AppContext.getActivityContext());
        destroy(b);
        assertEquals(Collections.singletonList(a), IActivityLifecycle.getActivityStack());

        AppCompatActivity c = screen();
        screens.get(a).pause().resume();
        assertEquals(Arrays.asList(c, a), IActivityLifecycle.getActivityStack());

        for (Activity activity : IActivityLifecycle.getActivityStack()) {
            activity.finish();
            destroy(activity);
        }
        assertEquals(Collections.emptyList(), IActivityLifecycle.getActivityStack());
        assertNull(AppContext.getActivityContext());
    }

    /** Credentials set at sign-in outlive the process (read back after a restart) and go with requests; signing out drops them. */
    @Test
    public void credentialsPersistUntilSignOut() {
        Application app = RuntimeEnvironment.getApplication();
        LianLianApp.setIAuthInfo(new IAuthInfo("token-1", "uid-1"));
        AppContext.init(app);
        assertEquals("token-1", AppContext.getToken());
        assertEquals("uid-1", AppContext.getUid());
        assertEquals("token-1", RequestMap.getRequestMap().get("token"));

        LianLianApp.setIAuthInfo(null);
        AppContext.init(app);
        assertEquals("", AppContext.getToken());
        assertEquals("", AppContext.getUid());
    }
}

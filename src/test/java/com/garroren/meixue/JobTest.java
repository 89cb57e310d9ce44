package com.garroren.meixue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garroren.meixue.home.HomeAct;
import com.garroren.meixue.login.LoginAct;
import com.garroren.sdk.profile.UserProfileMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each job against a fresh stand-in server on the port the server_url setting names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    /** The seeded first member of stubs/server/seed.json. */
    public static final String MEMBER_TEL = "13800000001";
    public static final String MEMBER_PWD = "123456";

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
        UserProfileMgr.getInstance().clear();
        // ButterKnife re-enables clicks on the main looper after each one; a test that ended
        // before that would leave every later click ignored.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in as the seeded member through LoginAct, as a user does; returns the home it opens. */
    protected static HomeAct login() {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        ((EditText) login.findViewById(R.id.et_usn)).setText(MEMBER_TEL);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(MEMBER_PWD);
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, HomeAct.class);
    }

    /** Runs the main looper until the condition holds, as the server's answers arrive. */
    public static void waitFor(Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in 10 s");
    }

    /** Builds the activity that the given one started last, after checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Every text on the screen, in layout order. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            sb.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** A presenter callback that records each call as its name and its int arguments. */
    @SuppressWarnings("unchecked")
    protected static <T> T recorder(Class<T> type, List<String> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            StringBuilder call = new StringBuilder(method.getName());
            for (Object arg : args == null ? new Object[0] : args) {
                if (arg instanceof Integer) {
                    call.append(' ').append(arg);
                }
            }
            calls.add(call.toString());
            return null;
        });
    }

    /** A refresh made while a load-more (type 3) is pending replaces it: the load-more only closes its footer. */
    protected static void assertRefreshReplacesLoadMore(Runnable loadMore, Runnable refresh, List<String> calls) {
        loadMore.run();
        refresh.run();
        waitFor(() -> calls.contains("onReqCompleted 2"));
        assertEquals("onReqCompleted 3", calls.get(0));
        for (String call : calls.subList(1, calls.size())) {
            assertFalse(calls.toString(), call.endsWith(" 3"));
        }
    }
}

/*
 * Robolectric tests that drive the account screens the way a user does: they type into fields, tap
 * views, then check the toasts, the dialogs, the started activities and the login state in
 * UserProfileMgr. Most steps reach the server named by the server_url resource and wait on a
 * condition until its answer shows on screen. Some tests build on state left by earlier steps in
 * the same test. settings changes the member's share code and later registers a new member under
 * that code. The private helpers wrap the view lookups and the Robolectric shadow queries the
 * tests share.
 */
package com.garroren.meixue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garroren.meixue.home.HomeAct;
import com.garroren.meixue.login.LoginAct;
import com.garroren.meixue.login.LoginVerifyCodeAct;
import com.garroren.meixue.login.RegisterAct;
import com.garroren.meixue.setting.SettingAct;
import com.garroren.meixue.setting.UpdateShareCodePresenter;
import com.garroren.meixue.userprofile.UserProfilAct;
import com.garroren.meixue.webview.MyWebViewAct;
import com.garroren.sdk.profile.UserProfileMgr;
import com.garroren.sdk.profile.UserProfileModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs (log in, register, SMS login, mine tab, profile, settings,
 * authorisation centre) run as a user runs them, and the rules they rest on.
 */
public class AccountJobsTest extends JobTest {

    /**
     * The server's base URL comes from the app's own string resource, so page() can check that web
     * screens load from that same server.
     */
    private static final String SERVER = RuntimeEnvironment.getApplication().getString(R.string.server_url);

    /**
     * Idling the main looper after the click runs whatever the click posted before the caller
     * asserts on it.
     */
    private static void tap(Activity act, int id) {
        act.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, with no key events, so any validation runs only when the form's
     * button is tapped.
     */
    private static void type(Activity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    /**
     * Reads the shown text of any TextView, EditText included.
     */
    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /**
     * String.valueOf turns "no toast yet" into the text "null", so callers can use startsWith and
     * equals without a null check.
     */
    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** True when the activity started last is of the given class. */
    private static boolean opened(Class<?> cls) {
        // peek leaves the started intent queued, so a later step can still take the same activity
        // start.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return intent != null && intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName());
    }

    private static boolean loadingShown() {
        // Looks only at the most recent dialog of any kind, so it tells whether that latest dialog
        // is still up.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    /** Gets a code for the phone with the act's code button; the server's message carries it. */
    private static String code(Activity act, String tel) {
        // Taps the code button, then waits for the sent message for this phone number.
        tap(act, R.id.view_verify_wrapper);
        waitFor(() -> toast().startsWith("验证码已发送至" + tel));
        // The code is taken as the last six characters of the toast, so the message must end with
        // the code itself.
        return toast().substring(toast().length() - 6);
    }

    /** Registers through RegisterAct under the share code; returns the home it opens. */
    private static HomeAct register(String tel, String nick, String shareCode) {
        // Fills every field the form checks and ticks the agreement before submitting, so the
        // request reaches the server.
        RegisterAct reg = Robolectric.buildActivity(RegisterAct.class).setup().get();
        type(reg, R.id.et_phone, tel);
        // A real code is fetched first, because the form sends it to the server along with the
        // other fields.
        type(reg, R.id.et_code_verify, code(reg, tel));
        type(reg, R.id.et_pwd, "abc123");
        type(reg, R.id.et_nick, nick);
        type(reg, R.id.et_invitation_code, shareCode);
        ((CheckBox) reg.findViewById(R.id.cbx_read)).setChecked(true);
        tap(reg, R.id.tv_agree);
        waitFor(() -> opened(HomeAct.class));
        // The HomeAct start is waited for before it is taken, since the register request answers
        // asynchronously.
        return next(reg, HomeAct.class);
    }

    /**
     * Switches to the second bottom tab; the login wrapper's root view is the whole window, so
     * lookups there also reach the logged-out views.
     */
    private static View mineTab(HomeAct home) {
        tap(home, R.id.bottom_bbv2);
        return home.findViewById(R.id.view_login_wrapper).getRootView();
    }

    /** The page a web screen opened by `from` loads: asserts it is on the server and returns its text. */
    private static String page(Activity from) throws Exception {
        // Takes the web screen that `from` started and reads the URL its WebView loaded last.
        MyWebViewAct web = next(from, MyWebViewAct.class);
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(SERVER + "/html/"));
        // The page is fetched over a real connection; Scanner with the \A delimiter reads the
        // whole stream as one token, and it throws on an empty body.
        try (InputStream in = new URL(url).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    /**
     * Covers three attempts in order: a blank password is rejected locally, a wrong password is
     * rejected by the server, and the right one logs in.
     */
    @Test
    public void passwordLogin() {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        type(login, R.id.et_usn, MEMBER_TEL);
        // A password of only spaces counts as empty and must not start a request.
        type(login, R.id.et_pwd, "  ");
        tap(login, R.id.tv_login);
        assertEquals("请输入用户名或密码", toast());
        assertFalse("nothing sent", loadingShown());

        type(login, R.id.et_pwd, "000000");
        // Clicked without idling the looper, so the loading dialog can be seen while the request
        // is still pending.
        login.findViewById(R.id.tv_login).performClick();
        assertTrue(loadingShown());
        // The error toast is read only after the dialog closes, which happens once the server has
        // answered.
        waitFor(() -> !loadingShown());
        assertEquals("手机号或密码错误", toast());
        assertFalse(UserProfileMgr.getInstance().isLogin());

        type(login, R.id.et_pwd, MEMBER_PWD);
        tap(login, R.id.tv_login);
        waitFor(() -> opened(HomeAct.class));
        // Opening home must also close the loading dialog.
        assertFalse(loadingShown());
        assertTrue(UserProfileMgr.getInstance().isLogin());
        assertEquals(MEMBER_TEL, UserProfileMgr.getInstance().getUserProfileModel().mTelNum);
    }

    @Test
    public void registerWithShareCodeLogsIn() throws Exception {
        RegisterAct reg = Robolectric.buildActivity(RegisterAct.class).setup().get();
        tap(reg, R.id.tv_go_doc);
        assertTrue(page(reg).contains("会员协议"));

        register("13900000003", "新会员", "SC1001");
        // A successful registration logs the new member in straight away, with the nick typed into
        // the form.
        assertEquals("注册成功并已成功登录", toast());
        assertTrue(UserProfileMgr.getInstance().isLogin());
        assertEquals("新会员", UserProfileMgr.getInstance().getUserProfileModel().mNick);
    }

    @Test
    public void registerFormChecksSendNothing() {
        RegisterAct reg = Robolectric.buildActivity(RegisterAct.class).setup().get();
        type(reg, R.id.et_phone, "13900000003");
        type(reg, R.id.et_code_verify, "123456");
        type(reg, R.id.et_nick, "新会员");
        type(reg, R.id.et_pwd, "abc123");
        tap(reg, R.id.tv_agree);
        // The invitation code is still empty here, and that alone triggers the generic fill-in
        // message.
        assertEquals("请填写注册相关信息", toast());
        type(reg, R.id.et_invitation_code, "SC1001");
        // Both bounds are checked: 5 characters is one too few and 17 one too many for the 6 to 16
        // rule.
        for (String pwd : new String[]{"abc12", "abcdefghij1234567"}) {
            type(reg, R.id.et_pwd, pwd);
            tap(reg, R.id.tv_agree);
            assertEquals(pwd, "密码长度6-16位", toast());
        }
        // At exactly 16 characters the length passes, so the next check, the unticked agreement
        // box, is the one that fails.
        type(reg, R.id.et_pwd, "abcdefghij123456");
        tap(reg, R.id.tv_agree);
        assertEquals("请同意《用户许可协议》", toast());
        assertFalse("nothing sent", loadingShown());
    }

    /**
     * Opens the code login from the password login screen, then tries a wrong code before the
     * right one.
     */
    @Test
    public void smsCodeLogin() {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        tap(login, R.id.tv_login_by_phonecode);
        LoginVerifyCodeAct act = next(login, LoginVerifyCodeAct.class);
        type(act, R.id.et_usn, MEMBER_TEL);
        String code = code(act, MEMBER_TEL);
        // A wrong code toasts the server's message and closes the loading dialog.
        type(act, R.id.et_code_verify, "x" + code);
        tap(act, R.id.tv_login);
        waitFor(() -> !loadingShown());
        assertFalse(UserProfileMgr.getInstance().isLogin());
        assertEquals("验证码错误或已失效", toast());
        type(act, R.id.et_code_verify, code);
        tap(act, R.id.tv_login);
        waitFor(() -> opened(HomeAct.class));
        assertFalse(loadingShown());
        assertTrue(UserProfileMgr.getInstance().isLogin());
        // The logged-in profile is the member's own, whose nick is 美雪.
        assertEquals("美雪", UserProfileMgr.getInstance().getUserProfileModel().mNick);
    }

    @Test
    public void smsCodeLoginPhoneChecks() {
        LoginVerifyCodeAct act = Robolectric.buildActivity(LoginVerifyCodeAct.class).setup().get();
        // Ten digits, one short of a full mobile number, so the code button refuses it.
        type(act, R.id.et_usn, "1380000000");
        tap(act, R.id.view_verify_wrapper);
        assertEquals("请输入合法的手机号码", toast());
        type(act, R.id.et_code_verify, "123456");
        tap(act, R.id.tv_login);
        assertEquals("请输入用户名或密码", toast());
        type(act, R.id.et_usn, MEMBER_TEL);
        // A single space is treated like an empty code and gets the same message as the bad phone.
        type(act, R.id.et_code_verify, " ");
        tap(act, R.id.tv_login);
        assertEquals("请输入用户名或密码", toast());
        assertFalse("nothing sent", loadingShown());
    }

    @Test
    public void mineTabLoggedOutThenIn() {
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        View mine = mineTab(home);
        assertFalse(mine.findViewById(R.id.view_login_wrapper).isShown());
        // The logged-out wrapper's buttons open the register and login screens.
        tap(home, R.id.tv_register);
        next(home, RegisterAct.class);
        tap(home, R.id.tv_login);
        next(home, LoginAct.class);

        HomeAct in = login();
        mineTab(in);
        assertTrue(in.findViewById(R.id.view_login_wrapper).isShown());
        assertFalse(in.findViewById(R.id.view_nologin_wrapper).isShown());
        // ids and shown are paired by index, so both arrays must stay the same length and order.
        int[] ids = {R.id.tv_nick, R.id.tv_level_name, R.id.tv_invitation_code, R.id.tv_stock, R.id.tv_award_stock, R.id.tv_my_fork};
        String[] shown = {"美雪", "金牌代理", "邀请码 SC1001", "200.0", "36.5", "0"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], text(in, ids[i]));
        }
    }

    @Test
    public void userProfileShowsParent() {
        HomeAct home = register("13900000003", "新会员", "SC1001");
        mineTab(home);
        tap(home, R.id.view_login_wrapper);
        String shown = texts(next(home, UserProfilAct.class).getWindow().getDecorView());
        for (String s : new String[]{"普通会员", "13900000003", "新会员", "美雪"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
    }

    @Test
    public void settings() throws Exception {
        HomeAct home = login();
        mineTab(home);
        tap(home, R.id.view_setting);
        SettingAct set = next(home, SettingAct.class);
        assertEquals("1.0.1", text(set, R.id.tv_version));

        tap(set, R.id.update_share_code);
        // The latest dialog here is the input dialog the share code row opened.
        MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
        input.getInputEditText().setText("MX88");
        input.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> toast().equals("邀请码已修改为MX88"));
        assertFalse(loadingShown());
        List<String> calls = new ArrayList<>();
        // Calls the presenter directly with a callback that records each method name into calls,
        // to check the order of its callbacks.
        new UpdateShareCodePresenter(recorder(UpdateShareCodePresenter.ICallback.class, calls)).update("MX88");
        waitFor(() -> calls.contains("onCompleted"));
        assertEquals(Arrays.asList("onReqStart", "onSuccess", "onCompleted"), calls);

        tap(set, R.id.view_about_company);
        assertTrue(page(set).contains("公司简介"));

        tap(set, R.id.view_customer_service);
        // get consumes the intent, so the logout check below reads the next start.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        String phone = text(set, R.id.tv_custom_service_phone);
        assertFalse(phone.isEmpty());
        // The dial intent's data must be the shown number with the tel: scheme.
        assertEquals("tel:" + phone, dial.getDataString());

        tap(set, R.id.tv_logout);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(UserProfileMgr.getInstance().isLogin());
        assertEquals(HomeAct.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // The server has the new code: a new member registers under it.
        register("13900000003", "新会员", "MX88");
        // The new member's parent is 美雪, which proves MX88 now belongs to 美雪 on the server.
        assertEquals("美雪", UserProfileMgr.getInstance().getUserProfileModel().mParentNick);
    }

    @Test
    public void authorisationCentreOpensCertificateForSession() throws Exception {
        HomeAct out = Robolectric.buildActivity(HomeAct.class).setup().get();
        mineTab(out);
        tap(out, R.id.view_empower);
        // peekNextStartedActivity on the activity's shadow must be null, meaning the tap started
        // nothing.
        assertNull("ignored when logged out", shadowOf(out).peekNextStartedActivity());

        HomeAct home = login();
        mineTab(home);
        tap(home, R.id.view_empower);
        assertTrue(page(home).contains("兹授权 美雪"));
    }

    @Test
    public void loginGateNeedsSessionAndProfile() {
        SettingAct act = Robolectric.buildActivity(SettingAct.class).setup().get();
        UserProfileMgr mgr = UserProfileMgr.getInstance();
        // IntentUtil.isLogin not only answers false but also starts LoginAct, as the next line
        // shows.
        assertFalse(IntentUtil.isLogin(act));
        assertEquals(LoginAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

        mgr.setSession("s1");
        assertFalse(mgr.isLogin());
        mgr.setUserProfileModel(new UserProfileModel());
        assertTrue(IntentUtil.isLogin(act));
        // When login holds, IntentUtil.isLogin starts no activity.
        assertNull(shadowOf(act).peekNextStartedActivity());

        mgr.clear();
        assertFalse(mgr.isLogin());
        mgr.setUserProfileModel(new UserProfileModel());
        mgr.setSession("");
        assertFalse(mgr.isLogin());
    }
}

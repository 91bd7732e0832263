/*
 * Drives the account screens end to end under Robolectric: logging in from settings or from a
 * gated My-tab entry, registering and resetting a password with the code the stub server records
 * as sent, logging out, picking interest tags after a first login, and switching the active role.
 * The private helpers chain screens by tapping a view and then opening the activity that the tap
 * started. They wait on the main looper until a screen finishes or a text appears. Tests use the
 * seeded accounts 13800138000 and 13900139000 or register a number that no other test here uses.
 */
package com.belrozo.YueZhu.jobs;

import static org.junit.Assert.assertEquals;
import static com.belrozo.YueZhu.TestEnv.myTab;
import static com.belrozo.YueZhu.TestEnv.myView;
import static com.belrozo.YueZhu.TestEnv.tap;
import static com.belrozo.YueZhu.TestEnv.type;
import static com.belrozo.YueZhu.TestEnv.open;
import static com.belrozo.YueZhu.TestEnv.returnTo;
import static com.belrozo.YueZhu.TestEnv.back;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.MainActivity;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.TestEnv;
import com.belrozo.YueZhu.View.GexinghuadingzhiActivity;
import com.belrozo.YueZhu.View.JueSeActivity;
import com.belrozo.YueZhu.View.LoginActivity;
import com.belrozo.YueZhu.View.PWDActivity;
import com.belrozo.YueZhu.View.RegisterActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** ButterKnife re-enables clicks from a posted runnable: run it before the looper is reset. */
    @After
    public void idle() {
        // The always-true condition checks nothing; the call is here only for the work waitFor
        // runs before it returns.
        TestEnv.waitFor(() -> true);
    }

    @Test
    public void a1_logInFromSettings() throws Exception {
        MainActivity main = myTab();
        View my = myView(main);
        tap(my.findViewById(R.id.setting));
        // open(main) yields the screen that the tap just started from main, here the settings
        // screen.
        Activity setting = open(main);
        tap(setting.findViewById(R.id.login_setting));
        Activity login = open(setting);
        submitLogin(login, "13800138000", "123456");
        // Success shows only as the login screen finishing once the server's reply is handled,
        // hence a wait rather than an assert.
        TestEnv.waitFor(login::isFinishing);
        back(setting, login);
        // After a successful login the settings screen is expected to have closed itself.
        assertTrue(setting.isFinishing());
        back(main, setting);
        // The My tab refreshes on return and must show the seeded account's name and the value 3
        // in te1; contentEquals compares the live CharSequence.
        TestEnv.waitFor(() -> "悦居用户".contentEquals(text(my, R.id.user_name)) && "3".contentEquals(text(my, R.id.te1)));
    }

    @Test
    public void a2_registerWithSmsCode() throws Exception {
        Activity login = loginScreen();
        register(login, "19908080001", "abc123");
        // register has already waited for the register screen to finish, so its toast can be read
        // without another wait.
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Logging in on the login screen that stayed underneath, with the new number and password,
        // proves the account was stored.
        submitLogin(login, "19908080001", "abc123");
        TestEnv.waitFor(login::isFinishing);
    }

    @Test
    public void a3_resetForgottenPassword() throws Exception {
        Activity login = loginScreen();
        register(login, "13508080002", "abc123");
        tap(login.findViewById(R.id.forget));
        Activity pwd = open(login);
        assertTrue(pwd instanceof PWDActivity);
        type(pwd, R.id.phone, "13508080002");
        tap(pwd.findViewById(R.id.getcode_f));
        // The code button hides once the request has been answered, and only then does the stub
        // server hold the code read on the next line.
        TestEnv.waitFor(() -> pwd.findViewById(R.id.getcode_f).getVisibility() == View.GONE);
        type(pwd, R.id.random, StubServer.sentCode("13508080002"));
        type(pwd, R.id.pwd, "xyz789");
        tap(pwd.findViewById(R.id.ok));
        TestEnv.waitFor(pwd::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // The new password must be accepted on the login screen left open beneath the reset
        // screen.
        submitLogin(login, "13508080002", "xyz789");
        TestEnv.waitFor(login::isFinishing);
    }

    @Test
    public void a4_logOut() throws Exception {
        TestEnv.login("13800138000", "123456");
        MainActivity main = myTab();
        View my = myView(main);
        TestEnv.waitFor(() -> "悦居用户".contentEquals(text(my, R.id.user_name)));
        // A designer role is chosen before logging out, so the checks after the next login also
        // cover a role left over from this session.
        tap(my.findViewById(R.id.re_kjkl));
        tap(open(main).findViewById(R.id.shejishi));
        returnTo(main);
        tap(my.findViewById(R.id.setting));
        Activity setting = open(main);
        tap(setting.findViewById(R.id.exit_setting));
        // The OK button of the confirm dialog performs the logout, after which the settings screen
        // finishes on its own.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        TestEnv.waitFor(setting::isFinishing);
        back(main, setting);
        assertEquals("未登录", text(my, R.id.user_name).toString());
        tap(my.findViewById(R.id.setting));
        Activity again = open(main);
        // Logged out, a fresh settings screen offers login and hides exit.
        assertEquals(View.VISIBLE, again.findViewById(R.id.login_setting).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.exit_setting).getVisibility());
        tap(again.findViewById(R.id.login_setting));
        Activity login = open(again);
        submitLogin(login, "13900139000", "123456");
        TestEnv.waitFor(login::isFinishing);
        back(again, login);
        back(main, again);
        // The second seeded account shows its own name and the agent role text, not the designer
        // role picked before the logout.
        TestEnv.waitFor(() -> "王经纪".contentEquals(text(my, R.id.user_name)));
        assertEquals("我是经纪人", text(my, R.id.gvgv).toString());
    }

    @Test
    public void a5_pickInterestTagsAfterFirstLogin() throws Exception {
        Activity login = loginScreen();
        register(login, "13508080003", "abc123");
        submitLogin(login, "13508080003", "abc123");
        TestEnv.waitFor(login::isFinishing);
        // A newly registered number's first login starts the tag-picking screen from the login
        // screen, so it is opened from login.
        Activity tags = open(login);
        assertTrue(tags instanceof GexinghuadingzhiActivity);
        RecyclerView first = (RecyclerView) tags.findViewById(R.id.mViewPager).findViewById(R.id.recy_recommend_house);
        TestEnv.waitFor(() -> first.getAdapter() != null && first.getChildCount() > 0);
        tap(TestEnv.withText(first, "单身青年"));
        tap(TestEnv.withText(first, "三口之家"));
        TextView bt = tags.findViewById(R.id.bt);
        tap(bt);
        // The first tap moves the pager to its second page; drawing frames lets that move finish,
        // so the button shows the last-page label 2/2.
        frames(tags);
        assertEquals("（2/2) 选好了", bt.getText().toString());
        tap(bt);
        TestEnv.waitFor(tags::isFinishing);

        // A fresh login for the same number, now that tags are chosen, must finish without
        // starting any further screen.
        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submitLogin(again, "13508080003", "abc123");
        TestEnv.waitFor(again::isFinishing);
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void a6_switchActiveRole() throws Exception {
        TestEnv.login("13800138000", "123456");
        MainActivity main = myTab();
        View my = myView(main);
        // Waits until the My tab has loaded the logged-in account's role controls.
        TestEnv.waitFor(() -> "切换角色".contentEquals(text(my, R.id.renz_tex)));
        assertEquals("我是经纪人", text(my, R.id.gvgv).toString());
        // The menu in sr1 depends on the active role: 3 entries as agent here, 13 after switching
        // to designer below.
        assertEquals(3, ((RecyclerView) my.findViewById(R.id.sr1)).getAdapter().getItemCount());
        tap(my.findViewById(R.id.re_kjkl));
        Activity roles = open(main);
        assertTrue(roles instanceof JueSeActivity);
        tap(roles.findViewById(R.id.shejishi));
        assertTrue(roles.isFinishing());
        returnTo(main);
        TestEnv.waitFor(() -> "我是设计师".contentEquals(text(my, R.id.gvgv)));
        assertEquals("已认证设计师", text(my, R.id.tagiiiii_text).toString());
        assertEquals(13, ((RecyclerView) my.findViewById(R.id.sr1)).getAdapter().getItemCount());
        // Tapping the first designer entry must start some screen; which one is not checked.
        tap(((RecyclerView) my.findViewById(R.id.sr1)).getChildAt(0).findViewById(R.id.sheet_my));
        assertTrue(shadowOf(main).getNextStartedActivity() != null);
    }

    @Test
    public void loginFormRefusesBadPhoneAndShortPassword() throws Exception {
        Activity login = loginScreen();
        // 12800138000 fails the phone check and 12345 is one character short of six. Both toasts
        // are read without waiting, so these checks happen on the tap itself.
        submitLogin(login, "12800138000", "123456");
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        submitLogin(login, "13800138000", "12345");
        assertEquals("请输入至少六位密码", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        Activity login = loginScreen();
        submitLogin(login, "13800138000", "654321");
        // A wrong password is only reported once the server replies, hence the wait for the toast.
        TestEnv.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        Activity login = loginScreen();
        tap(login.findViewById(R.id.go_register));
        Activity reg = open(login);
        type(reg, R.id.phone, "13508080004");
        tap(reg.findViewById(R.id.getcode));
        TestEnv.waitFor(() -> reg.findViewById(R.id.getcode).getVisibility() == View.GONE);
        // Picks whichever of two six-digit codes differs from the one sent, so the code is wrong
        // whatever the stub generated.
        String wrong = StubServer.sentCode("13508080004").equals("000000") ? "111111" : "000000";
        type(reg, R.id.random, wrong);
        type(reg, R.id.pwd, "abc123");
        tap(reg.findViewById(R.id.register));
        TestEnv.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reg.isFinishing());
    }

    @Test
    public void loggedOutUserIsSentToLogIn() throws Exception {
        MainActivity main = myTab();
        tap(myView(main).findViewById(R.id.my_money));
        // A gated entry of the My tab opens the login screen when no one is logged in.
        assertTrue(open(main) instanceof LoginActivity);
    }

    /** The login screen as a logged-out user meets it: a gated entry of the My tab. */
    private static Activity loginScreen() throws Exception {
        MainActivity main = myTab();
        // my_collect is gated like my_money, so a logged-out tap lands on the login screen.
        tap(myView(main).findViewById(R.id.my_collect));
        return open(main);
    }

    private static void register(Activity login, String phone, String pwd) {
        tap(login.findViewById(R.id.go_register));
        Activity reg = open(login);
        assertTrue(reg instanceof RegisterActivity);
        type(reg, R.id.phone, phone);
        tap(reg.findViewById(R.id.getcode));
        TestEnv.waitFor(() -> reg.findViewById(R.id.getcode).getVisibility() == View.GONE);
        type(reg, R.id.random, StubServer.sentCode(phone));
        type(reg, R.id.pwd, pwd);
        tap(reg.findViewById(R.id.register));
        // Returns only after the register screen has finished, leaving the caller back on the
        // login screen.
        TestEnv.waitFor(reg::isFinishing);
    }

    /**
     * Fills both fields and taps login without waiting; each caller waits for the outcome it
     * expects.
     */
    private static void submitLogin(Activity login, String phone, String pwd) {
        type(login, R.id.phone, phone);
        type(login, R.id.pwd, pwd);
        tap(login.findViewById(R.id.login));
    }

    /** Robolectric draws no frames: draws them, so that a page change scrolls to its end as on screen. */
    private static void frames(Activity a) {
        // The 320×480 bitmap is only a drawing target; 40 rounds of drawing plus 30 ms of idle
        // give about 1.2 s of frames.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            a.getWindow().getDecorView().draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        }
    }

    private static CharSequence text(View root, int id) {
        // The cast assumes the id names a TextView; the live text is returned, so callers compare
        // with contentEquals or toString.
        return ((TextView) root.findViewById(id)).getText();
    }

}

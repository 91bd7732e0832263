/*
 * Exercises the My tab's profile: counters and role tools for the agent account, editing nickname,
 * sex, birthday, signature, addresses and avatar, certification pages chosen by status, the web
 * lists behind the tab's entries, and the customer service call. Tests that edit data first
 * register a fresh user through the register screen with the code the stub server holds. Each of
 * these tests uses its own phone number, so edits do not carry from one test to another. Web
 * entries are checked by opening the started web screen and matching the end of its loaded URL
 * against /h5/ plus the URL-encoded page name.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.MainActivity;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.TestEnv;
import com.belrozo.YueZhu.View.RegisterActivity;
import com.contrarywind.view.WheelView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Runs after each test with a condition that is true at once, so nothing is awaited beyond
     * what one TestEnv.waitFor call itself runs.
     */
    @After
    public void idle() {
        TestEnv.waitFor(() -> true);
    }

    @Test
    public void b1_profileCountersAndRoleTools() throws Exception {
        TestEnv.login("13800138000", "123456");
        View my = myView(myTab());
        // The header fills after loading, so the name and the first counter are awaited before the
        // other counters are read.
        TestEnv.waitFor(() -> "悦居用户".contentEquals(text(my, R.id.user_name)) && "3".contentEquals(text(my, R.id.te1)));
        // The three remaining counters are joined with | so that one assertion shows all of them.
        assertEquals("3|12|5", text(my, R.id.te2) + "|" + text(my, R.id.te3) + "|" + text(my, R.id.te4));
        assertEquals("已认证经纪人", text(my, R.id.tagiiiii_text).toString());
        RecyclerView tools = my.findViewById(R.id.sr1);
        // withText fails the test if the text is absent, so these two lines check that both agent
        // tools are listed.
        TestEnv.withText(tools, "一键抢单");
        TestEnv.withText(tools, "我的接单");
    }

    @Test
    public void b2_nicknameThroughNickActivity() throws Exception {
        newUser("13508080011");
        MainActivity main = myTab();
        View my = myView(main);
        tap(my.findViewById(R.id.user_message));
        Activity data = open(main);
        // The data screen counts as loaded once its number field shows the YZ prefix.
        TestEnv.waitFor(() -> text(data.getWindow().getDecorView(), R.id.yznum_per).toString().startsWith("YZ"));
        tap(data.findViewById(R.id.usernick));
        Activity nick = open(data);
        type(nick, R.id.nick, "小悦");
        tap(nick.findViewById(R.id.save));
        TestEnv.waitFor(nick::isFinishing);
        // back returns to the data screen, which must show the new nickname at once. The My tab is
        // checked only after the data screen closes.
        back(data, nick);
        assertEquals("小悦", text(data.getWindow().getDecorView(), R.id.nick_per).toString());
        tap(data.findViewById(R.id.back));
        back(main, data);
        TestEnv.waitFor(() -> "小悦".contentEquals(text(my, R.id.user_name)));
    }

    @Test
    public void b2_sexAndBirthdayPickers() throws Exception {
        Activity data = profileData("13508080012");
        View root = data.getWindow().getDecorView();
        TestEnv.waitFor(() -> "男".contentEquals(text(root, R.id.sex_per)));
        tap(data.findViewById(R.id.sex));
        // Row 1 of the single wheel turns 男 into 女.
        wheels(data).get(0).setCurrentItem(1);
        tap(TestEnv.withText(root, "确定"));
        TestEnv.waitFor(() -> "女".contentEquals(text(root, R.id.sex_per)));
        tap(data.findViewById(R.id.birthday));
        List<WheelView> date = wheels(data);
        // Rows count from 1900 for the year and from the first month and day, so rows 92, 4 and 20
        // give 1992-05-21.
        date.get(0).setCurrentItem(1992 - 1900);
        date.get(1).setCurrentItem(4);
        date.get(2).setCurrentItem(20);
        tap(TestEnv.withText(root, "确定"));
        TestEnv.waitFor(() -> "1992-05-21".contentEquals(text(root, R.id.birth_per)));
    }

    @Test
    public void b2_signatureAndDetailedAddress() throws Exception {
        Activity data = profileData("13508080013");
        View root = data.getWindow().getDecorView();
        tap(data.findViewById(R.id.signature));
        Activity sign = open(data);
        // The signature and the detailed address both use an edit screen whose field id is sign.
        type(sign, R.id.sign, "安居乐业");
        tap(sign.findViewById(R.id.save));
        back(data, sign);
        TestEnv.waitFor(() -> "安居乐业".contentEquals(text(root, R.id.signature_per)));
        tap(data.findViewById(R.id.detail_arae));
        Activity address = open(data);
        type(address, R.id.sign, "朝阳区望京街8号");
        tap(address.findViewById(R.id.save));
        TestEnv.waitFor(address::isFinishing);
        // Here the screen is awaited until it finishes and is then left through returnTo, unlike
        // the signature screen above.
        returnTo(data);
        TestEnv.waitFor(() -> "朝阳区望京街8号".contentEquals(text(root, R.id.detail_area_per)));
    }

    @Test
    public void b2_homeAddressThroughChooseAddressActivity() throws Exception {
        Activity data = profileData("13508080014");
        View root = data.getWindow().getDecorView();
        tap(data.findViewById(R.id.arae));
        Activity choose = open(data);
        // Typing the keyword fills the place list. The first result's layout is tapped, which
        // closes the chooser and sets the area to 三里屯.
        type(choose, R.id.eddd, "三里屯");
        RecyclerView places = choose.findViewById(R.id.re);
        TestEnv.waitFor(() -> places.getChildCount() > 0);
        tap(places.getChildAt(0).findViewById(R.id.layout));
        TestEnv.waitFor(choose::isFinishing);
        returnTo(data);
        TestEnv.waitFor(() -> "三里屯".contentEquals(text(root, R.id.area_per)));
    }

    @Test
    public void b2_avatarFromTheGallery() throws Exception {
        newUser("13508080015");
        MainActivity main = myTab();
        View my = myView(main);
        tap(my.findViewById(R.id.user_message));
        Activity data = open(main);
        tap(data.findViewById(R.id.userhead));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.photo));
        Activity selector = open(data);
        // The selector starts a gallery request for a result. The test answers it with OK and the
        // file URI of the generated photo.
        Intent gallery = shadowOf(selector).getNextStartedActivityForResult().intent;
        shadowOf(selector).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        back(data, selector);
        tap(data.findViewById(R.id.back));
        back(main, data);
        // the upload may end after the tab reloaded; the user comes back to the tab
        long end = System.currentTimeMillis() + 10000;
        // Polls for up to ten seconds, until the header's recorded request names an address
        // containing /files/u.
        while (!header(my).contains("/files/u") && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            returnTo(main);
        }
        // The last header text is the assertion's message, so a failure shows what the image was
        // asked to load.
        assertTrue(header(my), header(my).contains("/files/u"));
    }

    @Test
    public void b3_certificationPagesByStatus() throws Exception {
        newUser("13508080016");
        MainActivity main = myTab();
        View my = myView(main);
        // A new user sees 个人认证. The tap then toasts and opens the 实名认证 page.
        TestEnv.waitFor(() -> "个人认证".contentEquals(text(my, R.id.renz_tex)));
        tap(my.findViewById(R.id.re_kjkl));
        assertEquals("请先实名认证", ShadowToast.getTextOfLatestToast());
        assertTrue(page(main).endsWith(h5("实名认证")));

        // Logging in as the agent and returning to the tab changes the label to 切换角色, and the
        // entry then opens 企业认证.
        TestEnv.login("13800138000", "123456");
        returnTo(main);
        TestEnv.waitFor(() -> "切换角色".contentEquals(text(my, R.id.renz_tex)));
        tap(my.findViewById(R.id.entry));
        assertTrue(page(main).endsWith(h5("企业认证")));
    }

    @Test
    public void b4_myWebLists() throws Exception {
        TestEnv.login("13800138000", "123456");
        MainActivity main = myTab();
        View my = myView(main);
        // Each pair holds an entry's id and the page name its web screen must load. The name also
        // labels a failing assertion.
        Object[][] lists = {{R.id.my_collect, "收藏"}, {R.id.my_concern, "关注"}, {R.id.my_footmark, "足迹"},
                {R.id.my_fans, "粉丝"}, {R.id.my_redbag, "红包优惠券"}, {R.id.my_notes, "约看记录"}, {R.id.my_plset, "评论管理"},
                {R.id.my_daike, "我的带客惠"}, {R.id.my_lease, "我的租约"}, {R.id.my_issue, "我要发布"},
                {R.id.my_issusset, "发布管理"}, {R.id.trust_my, "我的委托"}, {R.id.apply, "户卡合伙人"}, {R.id.property, "房产估价"}};
        for (Object[] list : lists) {
            tap(my.findViewById((Integer) list[0]));
            assertTrue((String) list[1], page(main).endsWith(h5((String) list[1])));
        }
    }

    @Test
    public void b5_callCustomerService() throws Exception {
        // No login is made, so the call entry works for a visitor.
        MainActivity main = myTab();
        tap(myView(main).findViewById(R.id.customer));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12345678900", dial.getDataString());
    }

    /** A user of its own (the edits stay with it), registered and logged in through the app's screens. */
    private static void newUser(String phone) {
        TestEnv.server();
        // The register screen is built directly and not reached through the app's navigation.
        Activity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.phone, phone);
        tap(reg.findViewById(R.id.getcode));
        // The code is read from StubServer only after the send button hides, which marks the
        // request as done.
        TestEnv.waitFor(() -> reg.findViewById(R.id.getcode).getVisibility() == View.GONE);
        type(reg, R.id.random, StubServer.sentCode(phone));
        type(reg, R.id.pwd, "abc123");
        tap(reg.findViewById(R.id.register));
        TestEnv.waitFor(reg::isFinishing);
        // Logs in with the password just registered, so later screens belong to this user.
        TestEnv.login(phone, "abc123");
    }

    /** The profile screen of a new user, opened from the My tab. */
    private static Activity profileData(String phone) throws Exception {
        newUser(phone);
        MainActivity main = myTab();
        tap(myView(main).findViewById(R.id.user_message));
        return open(main);
    }

    /** The wheels of the picker shown over a screen. */
    private static List<WheelView> wheels(Activity a) {
        List<WheelView> out = new ArrayList<>();
        // Searches the activity's whole window, collecting only visible wheels in layout order.
        collectWheels(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collectWheels(View v, List<WheelView> out) {
        if (v instanceof WheelView && v.getVisibility() == View.VISIBLE) {
            out.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectWheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** A red square in the gallery. */
    private static File photo() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "red.png");
        // A 60×60 ARGB bitmap filled red is written as PNG to the app's external files directory.
        // PNG ignores the quality value of 100.
        Bitmap b = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** What the My tab's header image was asked to show (Glide keeps its request on the view). */
    private static String header(View my) {
        // String.valueOf turns a missing tag into "null", so the contains checks never meet a
        // null.
        return String.valueOf(my.findViewById(R.id.user_header).getTag(R.id.glide_custom_view_target_tag));
    }

    private static String h5(String page) {
        // Uses form URL encoding in UTF-8, so the Chinese names become percent escapes, as the
        // loaded URLs are expected to carry them.
        return "/h5/" + URLEncoder.encode(page, StandardCharsets.UTF_8);
    }

    /** Opens the web page just started from a screen and gives the address its web view loaded. */
    private static String page(Activity from) {
        Activity web = open(from);
        // The address comes from Robolectric's WebView shadow, which records the last URL loaded.
        return shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    private static CharSequence text(View root, int id) {
        // Returns the CharSequence itself so callers can compare with contentEquals without
        // converting.
        return ((TextView) root.findViewById(id)).getText();
    }

}

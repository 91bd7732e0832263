/*
 * Robolectric tests of the web pages the home screen opens and of the page-to-app messages sent
 * over the WVJB bridge's interactive handler. Each bridge test logs in, opens the 帮我找房 page
 * through page(), and sends JSON messages with ask. Each message gets a fresh callbackId from the
 * calls counter. lastAnswer accepts only the app's reply to that id, read from the last JavaScript
 * the WebView evaluated, so an answer that arrives later is collected by polling lastAnswer.
 * Uploads, downloads and images go to the host named by the yuezhu.host system property on port
 * 8091, and fetch reads them back.
 */
package com.belrozo.YueZhu.jobs;

import static com.belrozo.YueZhu.jobs.ContentJobsTest.find;
import static com.belrozo.YueZhu.jobs.ContentJobsTest.frames;
import static com.belrozo.YueZhu.jobs.ContentJobsTest.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.Api.URLS;
import com.belrozo.YueZhu.AppStart;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.TestEnv;
import com.belrozo.YueZhu.View.ChatingAvtivity;
import com.belrozo.YueZhu.View.CommonWebviewActivity;
import com.belrozo.YueZhu.View.LoginActivity;
import com.belrozo.YueZhu.View.ShowFragment;
import com.belrozo.YueZhu.wxapi.WXPayEntryActivity;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import wendu.webviewjavascriptbridge.WVJBWebView;

/** M: web pages opened from the app, and what a page asks of the app through the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebPageJobsTest {

    /**
     * Base address of the server the shared pages, posters and files are served from; the tests
     * append :8091 and a path.
     */
    private static final String HOST = System.getProperty("yuezhu.host");

    private static final String ME = "13800138000";
    private static final String AGENT = "13900139000";
    /**
     * main is set by home() and is where page() finds the started web screen. calls numbers the
     * bridge messages; JUnit builds a new instance for each test, so the count starts at zero each
     * time.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private FragmentActivity main;
    private int calls;

    @Test
    public void everyHomeEntryOpensThePageItNames() throws Exception {
        View home = home();
        Map<Integer, String> buttons = new LinkedHashMap<>();
        buttons.put(R.id.found_house_show, "帮我找房");
        buttons.put(R.id.trust_show, "业主委托");
        buttons.put(R.id.new_h, "推荐新房");
        buttons.put(R.id.er_h, "推荐二手房");
        buttons.put(R.id.recommend_show, "推荐赚佣金");
        buttons.put(R.id.recc, "推荐赚钱");
        buttons.put(R.id.zichangujia, "房产估价");
        // Each button must open a page whose last path segment is the button's own label;
        // openedPage reads the page main started.
        for (Map.Entry<Integer, String> b : buttons.entrySet()) {
            tap(home.findViewById(b.getKey()));
            assertEquals(b.getValue(), Uri.parse(ContentJobsTest.openedPage(main)).getLastPathSegment());
        }
        // The eight menu labels, each with the last path segment its page must have.
        Map<String, String> menu = Map.of("新房", "新房模块", "二手房", "二手房模块", "租房", "租房模块", "商务办公", "商办模块",
                "我是业主", "我是业主", "悦贷宝", "悦贷宝", "商铺", "商铺模块", "停车位", "停车位");
        int opened = 0;
        // Walks both menu lists and taps every row whose label is in the map. opened must end
        // equal to the map's size of eight, so together the lists must hold that many matching
        // rows.
        for (int list : new int[]{R.id.recy_show, R.id.recy_meny22}) {
            RecyclerView rv = home.findViewById(list);
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                String label = ((TextView) row(rv, i).findViewById(R.id.text_menu)).getText().toString();
                if (menu.containsKey(label)) {
                    tap(row(rv, i).findViewById(R.id.icon_menu));
                    assertEquals(menu.get(label), Uri.parse(ContentJobsTest.openedPage(main)).getLastPathSegment());
                    opened++;
                }
            }
        }
        assertEquals(menu.size(), opened);

        // The opening-soon page gets the city code and the current month as a plain number, so
        // June gives thisMonth=6 with no leading zero.
        tap(home.findViewById(R.id.open));
        Uri opening = Uri.parse(ContentJobsTest.openedPage(main));
        assertEquals("近期开盘", opening.getLastPathSegment());
        assertEquals("110100", opening.getQueryParameter("cityCode"));
        assertEquals(String.valueOf(LocalDate.now().getMonthValue()), opening.getQueryParameter("thisMonth"));
    }

    @Test
    public void aPageAsksForTokenCityLocationLoginAndClosing() throws Exception {
        TestEnv.login(ME, "123456");
        Activity web = page();
        // The token answer must equal the stored token_no_encode preference; the ? default makes a
        // missing preference fail unless the page is answered ?.
        assertEquals(app.getSharedPreferences("user", 0).getString("token_no_encode", "?"), ask(web, "{\"type\":\"getToken\"}"));
        JSONObject city = new JSONObject((String) ask(web, "{\"type\":\"getCity\"}"));
        assertEquals("北京", city.getString("cityName"));
        assertEquals("110100", city.getString("cityCode"));
        JSONObject at = new JSONObject((String) ask(web, "{\"type\":\"getLongAndLat\"}"));
        assertEquals("39.915", at.getString("latitude"));
        assertEquals("116.404", at.getString("longitude"));

        // toLogin must start LoginActivity, and navToApp must finish the web screen.
        ask(web, "{\"type\":\"toLogin\"}");
        assertEquals(LoginActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        ask(web, "{\"type\":\"navToApp\"}");
        assertTrue(web.isFinishing());
    }

    @Test
    public void aPageFromAnotherSiteIsNotGivenTheToken() throws Exception {
        TestEnv.login(ME, "123456");
        Activity web = page();
        ((WebView) web.findViewById(R.id.webview)).loadUrl("https://elsewhere.example/page");
        assertEquals("", ask(web, "{\"type\":\"getToken\"}"));
    }

    @Test
    public void payingInsideAPageTellsThePageWeChatsAnswer() throws Exception {
        TestEnv.login(ME, "123456");
        Activity web = page();
        // appPay gets no answer at once; instead it shows the pay panel priced from the message's
        // price.
        assertNull(ask(web, "{\"type\":\"appPay\",\"value\":{\"body\":\"带看服务费\",\"outTradeNo\":\"T20240601\",\"price\":\"0.01\"}}"));
        assertEquals(View.VISIBLE, web.findViewById(R.id.pay_layout).getVisibility());
        assertEquals("立即支付¥0.01", ((TextView) web.findViewById(R.id.btbt)).getText().toString());
        // Choosing WeChat and paying hides the panel; the page's answer waits for WeChat.
        tap(web.findViewById(R.id.wx_pay_layout));
        tap(web.findViewById(R.id.btbt));
        assertEquals(View.GONE, web.findViewById(R.id.pay_layout).getVisibility());

        // Builds a user-cancel PayResp and sends it the way WeChat would, through MMessageActV2
        // aimed at this app's WXPayEntryActivity; send must report success.
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle result = new Bundle();
        cancelled.toBundle(result);
        result.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args fromWeChat = new MMessageActV2.Args();
        fromWeChat.targetPkgName = app.getPackageName();
        fromWeChat.targetClassName = WXPayEntryActivity.class.getName();
        fromWeChat.bundle = result;
        fromWeChat.content = "weixin://sendresp";
        assertTrue(MMessageActV2.send(app, fromWeChat));
        // Builds the entry screen from the intent that send started. It finishes itself, and the
        // page is told the cancel code, which is -2, under the key staus.
        Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(entry.isFinishing());
        assertEquals("-2", new JSONObject(lastAnswer(web).toString()).getString("staus"));
    }

    @Test
    public void aPageIsSharedItsLinkCopiedAndItsHouseSentToAnAgent() throws Exception {
        TestEnv.login(AGENT, "123456");
        TestEnv.login(ME, "123456");
        Activity web = page();
        String share = "{\"type\":\"share\",\"value\":{\"title\":\"望京花园 3室2厅\",\"url\":\"" + HOST + ":8091/h5/house201\","
                + "\"describestion\":\"南北通透\",\"img\":\"\"},\"link\":\"" + HOST + ":8091/h5/poster201\","
                + "\"agent_link\":\"" + HOST + ":8091/h5/agents\",\"house\":{\"price\":\"720万\",\"area\":\"110\",\"countyName\":\"朝阳区\"}}";
        // The share message opens the share panel; choosing WeChat ends with the failure toast and
        // closes the panel.
        ask(web, share);
        assertEquals(View.VISIBLE, web.findViewById(R.id.share_show).getVisibility());
        tap(web.findViewById(R.id.weixin_layout));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, web.findViewById(R.id.share_show).getVisibility());

        // The panel closed, so the share is sent again before copying. The clipboard must hold the
        // page url, not the link or agent_link fields.
        ask(web, share);
        tap(web.findViewById(R.id.link_layout));
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());
        ClipData clip = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        assertEquals(HOST + ":8091/h5/house201", clip.getItemAt(0).getText().toString());

        // A poster share shown to 朋友圈 also ends with the failure toast.
        ask(web, "{\"type\":\"sharePoster\",\"value\":\"" + HOST + ":8091/files/poster201.png\"}");
        tap(web.findViewById(R.id.pengyouquan_layout1));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        ask(web, "{\"type\":\"shareToAgent\",\"value\":{\"phone\":\"" + AGENT + "\",\"name\":\"王经纪\"}}");
        // shareToAgent starts the chat screen with the agent. Its first recommended-house card
        // carries the title from the earlier share, with the area and county joined as 110m²/朝阳区.
        Activity chat = Robolectric.buildActivity(ChatingAvtivity.class, shadowOf(web).getNextStartedActivity()).setup().get();
        frames();
        assertEquals("王经纪", ((TextView) chat.findViewById(R.id.tit)).getText().toString());
        View card = row(chat.findViewById(R.id.recy_recommend_house), 0);
        assertEquals("望京花园 3室2厅", ((TextView) card.findViewById(R.id.link_name)).getText().toString());
        assertEquals("110m²/朝阳区", ((TextView) card.findViewById(R.id.name1)).getText().toString());
    }

    @Test
    public void photosAndAVideoFromAPageAreUploadedAndTheirAddressesAnswered() throws Exception {
        TestEnv.login(ME, "123456");
        Activity web = page();
        // Two square PNGs of 40 and 60 pixels, so the two uploads have different bytes.
        File one = png("one.png", 40);
        File two = png("two.png", 60);
        // Asks for up to three images; the answer comes only after the picker returns.
        assertNull(ask(web, "{\"type\":\"getImgFormApp\",\"value\":{\"type\":\"2\",\"maxSize\":\"3\"}}"));
        TestEnv.tap(TestEnv.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册"));
        Intent toSelector = shadowOf(web).getNextStartedActivityForResult().intent;
        // The selector screen starts its own picker for a result. The test answers it with both
        // files as ClipData, then passes the selector's result back to the web screen.
        Activity selector = Robolectric.buildActivity(ImageSelectorActivity.class, toSelector).setup().get();
        ClipData picked = ClipData.newRawUri("", Uri.fromFile(one));
        picked.addItem(new ClipData.Item(Uri.fromFile(two)));
        Intent both = new Intent();
        both.setClipData(picked);
        shadowOf(selector).receiveResult(shadowOf(selector).getNextStartedActivityForResult().intent, Activity.RESULT_OK, both);
        shadowOf(web).receiveResult(toSelector, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        TestEnv.waitFor(() -> lastAnswer(web) != null);
        Set<String> uploaded = new HashSet<>();
        // The answer is a comma-separated list of uploaded URLs. Each download is Base64-encoded
        // so the two sets compare by content, whatever the upload order.
        for (String url : lastAnswer(web).toString().split(",")) {
            uploaded.add(Base64.getEncoder().encodeToString(fetch(url)));
        }
        assertEquals(Set.of(Base64.getEncoder().encodeToString(Files.readAllBytes(one.toPath())),
                Base64.getEncoder().encodeToString(Files.readAllBytes(two.toPath()))), uploaded);

        // A 4096-byte video must come back byte for byte from the single URL it is answered with.
        File video = sized("tour.mp4", 4096);
        pickVideo(web, video);
        TestEnv.waitFor(() -> lastAnswer(web) != null);
        assertArrayEquals(Files.readAllBytes(video.toPath()), fetch(lastAnswer(web).toString()));
    }

    @Test
    public void aPageDownloadsADocumentSavesAnImageAndOpensAMapApp() throws Exception {
        TestEnv.login(ME, "123456");
        Activity web = page();
        String image = System.getProperty("yuezhu.host") + ":8091/files/a1.png";
        // downWord must answer with the saved file's path; the file is named by title and must
        // match the server's bytes.
        ask(web, "{\"type\":\"downWord\",\"value\":{\"url\":\"" + image + "\",\"title\":\"户型图.png\"}}");
        TestEnv.waitFor(() -> lastAnswer(web) != null);
        File saved = new File(lastAnswer(web).toString());
        assertEquals("户型图.png", saved.getName());
        assertArrayEquals(fetch(image), Files.readAllBytes(saved.toPath()));

        ask(web, "{\"type\":\"saveImg\",\"value\":\"" + image + "\"}");
        TestEnv.waitFor(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));

        String map = "{\"type\":\"showMapInApp\",\"value\":{\"lat\":39.997,\"lng\":116.478,\"addree\":\"望京花园\"}}";
        ask(web, map);
        TestEnv.tap(TestEnv.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "百度地图"));
        // With no package of that name installed, choosing Baidu Map gives the not-installed
        // toast. Once the package is registered, the same choice starts a baidumap URI whose
        // destination joins the place name with lat,lng.
        assertEquals("百度地图未安装", ShadowToast.getTextOfLatestToast());
        PackageInfo baiduMap = new PackageInfo();
        baiduMap.packageName = "com.baidu.BaiduMap";
        shadowOf(app.getPackageManager()).installPackage(baiduMap);
        ask(web, map);
        TestEnv.tap(TestEnv.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "百度地图"));
        Uri route = shadowOf(web).getNextStartedActivity().getData();
        assertEquals("baidumap", route.getScheme());
        assertEquals("name:望京花园|latlng:39.997,116.478", route.getQueryParameter("destination"));
    }

    @Test
    public void aVideoOverTheSizeLimitIsNotUploaded() throws Exception {
        TestEnv.login(ME, "123456");
        Activity web = page();
        // 51 × 1024 × 1024 = 53,477,376 bytes, just over the 50M limit in the toast. The file is
        // made by setLength, so no content is written; the page must get no answer.
        pickVideo(web, sized("long.mp4", 51L * 1024 * 1024));
        assertEquals("视频大于50M,请选择小视频", ShadowToast.getTextOfLatestToast());
        assertNull(lastAnswer(web));
    }

    @Test
    public void aMessageOfAnUnknownTypeIsIgnored() throws Exception {
        Activity web = page();
        // An unknown type gets no answer, starts nothing, keeps the screen open and shows neither
        // panel; this test works without logging in.
        assertNull(ask(web, "{\"type\":\"openWallet\",\"value\":\"\"}"));
        assertNull(shadowOf(web).getNextStartedActivity());
        assertFalse(web.isFinishing());
        assertEquals(View.GONE, web.findViewById(R.id.pay_layout).getVisibility());
        assertEquals(View.GONE, web.findViewById(R.id.share_show).getVisibility());
    }

    /** The home page of the program's start, once its page addresses and opening figures are in. */
    private View home() throws Exception {
        main = (FragmentActivity) AppStart.enterMain();
        View home = find(main.getSupportFragmentManager().getFragments(), ShowFragment.class).getView();
        // Waits until the opening-soon address is loaded and the yujisss label has text, so the
        // buttons tapped afterwards open filled-in pages.
        TestEnv.waitFor(() -> !URLS.JINGQIKAIPAN.isEmpty() && ((TextView) home.findViewById(R.id.yujisss)).length() > 0);
        return home;
    }

    /** A web page as a user opens one: 帮我找房 on the home page. */
    private Activity page() throws Exception {
        // Sets main as a side effect through home(), then builds the web screen from the intent
        // main started, and lets frames run so the page is ready.
        tap(home().findViewById(R.id.found_house_show));
        Activity web = Robolectric.buildActivity(CommonWebviewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        frames();
        return web;
    }

    /** The page sends a bridge message with a callback; the page's answer, if it came at once, else null. */
    private Object ask(Activity web, String data) throws Exception {
        ((WVJBWebView) web.findViewById(R.id.webview)).onMessage(new JSONObject().put("handlerName", "interactive")
                .put("data", data).put("callbackId", "js" + (++calls)).toString());
        // Pre-increments calls, so the first message uses js1 and the second js2. A stale reply to
        // js1 read after the second ask makes lastAnswer return null.
        frames();
        return lastAnswer(web);
    }

    /** What the app last answered the page's latest call, or null. */
    private Object lastAnswer(Activity web) {
        String js = shadowOf((WVJBWebView) web.findViewById(R.id.webview)).getLastEvaluatedJavascript();
        try {
            // Takes the text between the first ( and the last ) of the evaluated script as the
            // JSON message. A null script, unreadable JSON or a responseId other than the current
            // one gives null.
            JSONObject message = new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
            return message.optString("responseId").equals("js" + calls) ? message.opt("responseData") : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The page asks for a video and the picker answers with the file. */
    private void pickVideo(Activity web, File video) throws Exception {
        // Asks for one video, picks the album entry from the dialog, and answers the started
        // activity with the file's URI.
        ask(web, "{\"type\":\"getImgFormApp\",\"value\":{\"type\":\"1\",\"maxSize\":\"1\"}}");
        TestEnv.tap(TestEnv.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册"));
        shadowOf(web).receiveResult(shadowOf(web).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(video)));
        frames();
    }

    /**
     * Lets frames run after the tap, so the screen reflects it before the caller checks.
     */
    private static void tap(View view) {
        TestEnv.tap(view);
        frames();
    }

    /**
     * Writes a size-by-size ARGB bitmap as PNG into the cache directory and returns the file.
     */
    private File png(String name, int size) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Creates or resizes the file to exactly length bytes without writing its content.
     */
    private File sized(String name, long length) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
            f.setLength(length);
        }
        return file;
    }

    /**
     * Performs a blocking GET with OkHttp and returns the whole response body.
     */
    private static byte[] fetch(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }
}

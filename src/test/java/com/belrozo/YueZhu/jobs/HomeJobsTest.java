/*
 * Exercises the home tab of MainActivity reached through AppStart.enterMain: the city feed, the
 * recommend tabs with load more, the AI radar house card and its map, detail links, city
 * switching, shortcuts that pass the start location to a web module, and jumps to the content
 * tabs. The home helper blocks until every part of the feed has loaded, so the tests read views
 * directly after it. A page opened by a tap is checked through the url extra of the next started
 * activity, compared with page(name), which builds the address from the yuezhu.host property. The
 * location is supplied through system properties, and forgetLocation clears them after each test.
 */
package com.belrozo.YueZhu.jobs;

import static org.junit.Assert.assertEquals;
import static com.belrozo.YueZhu.TestEnv.tap;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.MapView;
import com.belrozo.YueZhu.AppStart;
import com.belrozo.YueZhu.MainActivity;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.TestEnv;
import com.belrozo.YueZhu.Adapter.MyFragmentAdapter;
import com.belrozo.YueZhu.Api.URLS;
import com.belrozo.YueZhu.View.CommonWebviewActivity;
import com.belrozo.YueZhu.View.MapActivity;
import com.belrozo.YueZhu.View.MapFindActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

/** Home (tab 0): C1-C7, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * System properties are shared by the whole JVM. Clearing them after every test keeps the
     * location set in c6 from reaching later tests.
     */
    @After
    public void forgetLocation() {
        System.clearProperty("yuezhu.location.lat");
        System.clearProperty("yuezhu.location.lng");
    }

    @Test
    public void c1_homeFeedShowsTheCitysBannerHeadlinesLiveHousesAndOpenings() throws Exception {
        MainActivity main = main();
        View home = home(main);
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner_show)).getChildAt(0);
        // The banner's first child is taken as its ViewPager, and its adapter must hold exactly
        // two pages.
        assertEquals(2, banner.getAdapter().getCount());
        ViewFlipper headlines = home.findViewById(R.id.marquee_view);
        assertEquals(2, headlines.getChildCount());
        assertEquals("北京发布住房公积金新政，首套房贷额度提高", text(headlines.getChildAt(0), R.id.yue));
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.recy_loving)).getChildCount());
        TestEnv.withText(home, "大咖聊楼市 下半年走势");
        assertEquals("望京新城·悦府｜首付低至30%", text(home, R.id.excellent_text));
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.A_house)).getChildCount());
        // The expected label follows the current month: a run in March expects "3月预计" here and
        // thisMonth=3 in the openings address.
        String month = String.valueOf(LocalDate.now().getMonthValue());
        assertEquals(month + "月预计", text(home, R.id.yujisss));
        assertEquals("2个楼盘", text(home, R.id.yujisss111));

        // url consumes the next started activity, so each tap is followed directly by the assert
        // that reads it, in the same order.
        tap(headlines.getChildAt(0));
        assertEquals(page("悦头条") + "?id=1&type=1", url(main));
        tap(home.findViewById(R.id.open));
        assertEquals(page("近期开盘") + "?from=app&cityCode=110100&thisMonth=" + month, url(main));

        // A pull down refreshes the feed. The wait then requires the headlines to still number two
        // and the house card to be filled again, so a refresh that doubled the headlines would not
        // pass.
        pull(home.findViewById(R.id.smartlayout), 1);
        TestEnv.waitFor(() -> headlines.getChildCount() == 2 && !text(home, R.id.house_name).isEmpty());
    }

    @Test
    public void c2_recommendTabsListTheirKindAndLoadMore() throws Exception {
        View home = home(main());
        RecyclerView all = list(home, 0);
        // The first page holds 10 houses. Scrolling the sticky scroll far down puts the pull at
        // the bottom, so the upward pull loads more, and 3 more items make 13.
        assertEquals(10, all.getAdapter().getItemCount());
        home.findViewById(R.id.sticky_scroll).scrollTo(0, Integer.MAX_VALUE / 2);
        pull(home.findViewById(R.id.smartlayout), -1);
        TestEnv.waitFor(() -> all.getAdapter().getItemCount() == 13);

        ((TabLayout) home.findViewById(R.id.tab_show)).getTabAt(2).select();
        TestEnv.waitFor(() -> true);
        RecyclerView second = list(home, 2);
        assertEquals(4, second.getAdapter().getItemCount());
        assertEquals("望京花园 3室2厅 南北通透", text(second.getChildAt(0), R.id.name_item));
        assertEquals("720万", text(second.getChildAt(0), R.id.price_item));
    }

    @Test
    public void homeRebuiltByTheSystemListsTheSameRecommendations() throws Exception {
        main();
        // The predicate walks from the rebuilt activity's shown main page to its inner pager's
        // shown tab and then to that tab's list. The list must hold the same 10 items as the first
        // load.
        TestEnv.rebuilt(Robolectric.buildActivity(MainActivity.class).setup(), again -> ((RecyclerView) TestEnv.shown((ViewPager)
                TestEnv.shown(((MainActivity) again).noscrollvp).getView().findViewById(R.id.mViewPager)).getView()
                .findViewById(R.id.recy_recommend_house)).getAdapter().getItemCount() == 10);
    }

    @Test
    public void c3_aiRadarTurnsToAnotherHouseAndCentresItsMap() throws Exception {
        MainActivity main = main();
        View home = home(main);
        String first = text(home, R.id.house_name);
        assertEquals("望京新城·悦府", first);
        tap(home.findViewById(R.id.mk_img));
        // Both conditions are needed because the name can be empty for a while between two houses.
        // Waiting only for a changed name would stop on the empty text.
        TestEnv.waitFor(() -> !text(home, R.id.house_name).isEmpty() && !text(home, R.id.house_name).equals(first));
        // Taps the radar until the expected house shows, at most 13 more times. If that house
        // never comes, the loop ends and the asserts below fail.
        for (int i = 0; i < 13 && !"中关村·壹号院".equals(text(home, R.id.house_name)); i++) {
            String shown = text(home, R.id.house_name);
            tap(home.findViewById(R.id.mk_img));
            TestEnv.waitFor(() -> !text(home, R.id.house_name).equals(shown) && !text(home, R.id.house_name).isEmpty());
        }
        assertEquals("海淀区 中关村 中关村大街27号", text(home, R.id.detail));
        assertEquals("98000元/㎡", text(home, R.id.money_house));
        assertEquals("120m²", text(home, R.id.area));
        TestEnv.waitFor(() -> true);
        MapView map = home.findViewById(R.id.bmapView);
        // The map must be centred exactly on the house's coordinates, to within 1e-9.
        assertEquals(39.983, map.getMap().getMapStatus().target.latitude, 1e-9);
        assertEquals(116.318, map.getMap().getMapStatus().target.longitude, 1e-9);
        tap(home.findViewById(R.id.uiuiui));
        assertEquals(page("新房") + "?id=102", url(main));
    }

    @Test
    public void c4_eachHomeListOpensTheHousesDetailPage() throws Exception {
        MainActivity main = main();
        View home = home(main);
        RecyclerView all = list(home, 0);
        // Children 1 and 9 of the first tab open different kinds of detail page. Child 9 exists
        // only if all 10 items are laid out.
        tap(all.getChildAt(1).findViewById(R.id.layout));
        assertEquals(page("二手房") + "?id=201", url(main));
        tap(all.getChildAt(9).findViewById(R.id.layout));
        assertEquals(page("商办写字楼") + "?businessType=0&releaseType=1&id=701", url(main));
        tap(((RecyclerView) home.findViewById(R.id.A_house)).getChildAt(0).findViewById(R.id.img_a_house));
        assertEquals(page("新房") + "?id=101", url(main));
    }

    /**
     * Choosing 上海 must both reload the feed (its headline and 4 listed houses) and store the city
     * code under cityCode in the position preferences.
     */
    @Test
    public void c5_pickedCityReloadsTheHome() throws Exception {
        MainActivity main = main();
        View home = home(main);
        tap(home.findViewById(R.id.area_show));
        tap(TestEnv.withText(picker(main), "上海"));
        TestEnv.waitFor(() -> "上海临港新片区购房政策再优化".equals(headline(home)) && list(home, 0).getAdapter().getItemCount() == 4);
        assertEquals("上海", text(home, R.id.area_show));
        assertEquals("310100", main.getSharedPreferences("position", Context.MODE_PRIVATE).getString("cityCode", ""));
        assertEquals("陆家嘴·江景府", text(list(home, 0).getChildAt(0), R.id.name_item));
    }

    @Test
    public void c6_shortcutsOpenTheirModulesWhichGetTheLocationTakenAtStart() throws Exception {
        // The properties are set before main(), because the location is taken at start and not
        // when a module asks for it.
        System.setProperty("yuezhu.location.lat", "39.9968");
        System.setProperty("yuezhu.location.lng", "116.4801");
        MainActivity main = main();
        View home = home(main);
        RecyclerView grid = home.findViewById(R.id.recy_show);
        tap(grid.getChildAt(0).findViewById(R.id.icon_menu));
        // The shortcut's intent is kept because it is used again below to build the web activity
        // it would open.
        Intent module = shadowOf(main).getNextStartedActivity();
        assertEquals(page("新房模块"), module.getStringExtra("url"));
        tap(home.findViewById(R.id.zichangujia));
        assertEquals(page("房产估价"), url(main));
        tap(((RecyclerView) home.findViewById(R.id.recy_meny22)).getChildAt(0).findViewById(R.id.icon_menu));
        assertEquals(MapActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Builds the web page from the captured intent and finds its bridge view by type anywhere
        // in the view tree.
        CommonWebviewActivity web = Robolectric.buildActivity(CommonWebviewActivity.class, module).setup().get();
        wendu.webviewjavascriptbridge.WVJBWebView page = find(web.getWindow().getDecorView(), wendu.webviewjavascriptbridge.WVJBWebView.class);
        // The bridge message carries its data as a JSON string nested inside JSON, hence the
        // doubled escapes. It asks the interactive handler for getLongAndLat, and the script
        // evaluated in reply must contain both coordinates.
        page.onMessage("{\"handlerName\":\"interactive\",\"data\":\"{\\\"type\\\":\\\"getLongAndLat\\\"}\",\"callbackId\":\"js1\"}");
        String answer = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("39.9968") && answer.contains("116.4801"));
    }

    @Test
    public void c7_hotAndTopicJumpToTheirContentTabs() throws Exception {
        MainActivity main = main();
        View home = home(main);
        tap(home.findViewById(R.id.talk));
        // The hot and topic links switch the main pager to page 2, and the content page must then
        // have the matching tab selected.
        assertEquals(2, main.noscrollvp.getCurrentItem());
        TabLayout content = page(main, 2).findViewById(R.id.tab_recommend);
        assertEquals("话题", content.getTabAt(content.getSelectedTabPosition()).getText());
        tap(main.findViewById(R.id.show_no));
        // content is the same TabLayout as before, so the selected tab is read from it again after
        // the second jump.
        tap(home.findViewById(R.id.onetime));
        assertEquals(2, main.noscrollvp.getCurrentItem());
        assertEquals("热点", content.getTabAt(content.getSelectedTabPosition()).getText());
    }

    @Test
    public void cityTheServerDoesNotKnowFindsNoHouseAndTheMapSaysSo() throws Exception {
        MainActivity main = main();
        View home = home(main);
        tap(home.findViewById(R.id.area_show));
        View picker = picker(main);
        // A city typed into the picker's search and confirmed with the keyboard's done action is
        // chosen without a tap on a list entry.
        EditText search = find(picker, EditText.class);
        search.setText("拉萨");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestEnv.waitFor(() -> true);
        // No house is found, so the radar's house name stays empty, while the city label still
        // takes the typed name.
        TestEnv.waitFor(() -> text(home, R.id.house_name).isEmpty());
        assertEquals("拉萨", text(home, R.id.area_show));

        tap(main.findViewById(R.id.found_no));
        tap(page(main, 1).findViewById(R.id.position_found));
        // MapFindActivity is built from the intent that the 找房 page's position button started, and
        // it must toast that the city is not yet open.
        Robolectric.buildActivity(MapFindActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        TestEnv.waitFor(() -> "暂未开通该城市".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static MainActivity main() throws Exception {
        return (MainActivity) AppStart.enterMain();
    }

    private static View page(MainActivity main, int index) {
        // Indexes the main pager's fragments by position. getView is null for a fragment whose
        // view has not been created yet.
        return ((Fragment) ((MyFragmentAdapter) main.noscrollvp.getAdapter()).getAllFragments().get(index)).getView();
    }

    /** The home page, once its feed has come in. */
    private static View home(MainActivity main) {
        View home = page(main, 0);
        // Every part of the feed is checked, as well as URLS.YUE_URL, so tests that build
        // addresses after this call do not read it empty.
        TestEnv.waitFor(() -> list(home, 0).getAdapter().getItemCount() > 0 && headline(home).length() > 0
                && text(home, R.id.house_name).length() > 0 && text(home, R.id.yujisss).length() > 0
                && ((RecyclerView) home.findViewById(R.id.A_house)).getChildCount() > 0
                && ((RecyclerView) home.findViewById(R.id.recy_loving)).getChildCount() > 0 && !URLS.YUE_URL.isEmpty());
        return home;
    }

    /** The house list of the home's recommend tab at index. */
    private static RecyclerView list(View home, int index) {
        ViewPager tabs = home.findViewById(R.id.mViewPager);
        return ((Fragment) ((MyFragmentAdapter) tabs.getAdapter()).getAllFragments().get(index)).getView()
                .findViewById(R.id.recy_recommend_house);
    }

    private static String headline(View home) {
        ViewFlipper headlines = home.findViewById(R.id.marquee_view);
        // Returns an empty string while the flipper has no children, so waits can poll before the
        // headlines arrive.
        return headlines.getChildCount() == 0 ? "" : text(headlines.getChildAt(0), R.id.yue);
    }

    private static View picker(Activity main) {
        return ((androidx.fragment.app.DialogFragment) ((MainActivity) main).getSupportFragmentManager()
                .findFragmentByTag("CityPicker")).getDialog().getWindow().getDecorView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String url(Activity from) {
        // Consumes the next started activity. If nothing was started, it is null and this line
        // throws.
        return shadowOf(from).getNextStartedActivity().getStringExtra("url");
    }

    /** A page the stand-in serves by its route-config name. */
    static String page(String name) {
        // The name is form-encoded as UTF-8, so non-ASCII names become percent escapes and spaces
        // become +.
        return System.getProperty("yuezhu.host") + ":8091/h5/" + URLEncoder.encode(name, StandardCharsets.UTF_8);
    }

    /** A tap on the shown text, landing on the nearest view around it that takes taps. */
    static void tapText(View root, String text) {
        // Climbs from the matched text through its parents until one has a click listener. If no
        // ancestor has one, the loop fails instead of returning.
        View view = TestEnv.withText(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** A finger pulling the view's content from its edge down (1: refresh) or up (-1: load more) by half its height. */
    static void pull(View layout, int direction) {
        long t = SystemClock.uptimeMillis();
        // A pull down (1) starts at 5% of the height and a pull up (-1) at 95%, and each moves
        // half the height. For example, a height of 1000 with direction 1 gives y=50 and dy=500,
        // so the finger moves from 50 to 550 in ten steps of 50.
        float x = layout.getWidth() / 2f, y = layout.getHeight() * (direction > 0 ? 0.05f : 0.95f), dy = direction * layout.getHeight() / 2f;
        // All events share one time stamp, so the layout sees no time pass during the drag.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    static <T extends View> T find(View root, Class<T> type) {
        // Depth-first and root first: the root itself can match, the first match in child order is
        // returned, and the result is null if none matches.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Drives the app's search flows end to end under Robolectric, covering keyword search, search
 * history, the Find tab's filters and the map search. Each test enters the main screen and taps
 * through to a screen. It builds the next activity from the intent the previous one started, then
 * polls TestEnv.waitFor until asynchronous answers reach an adapter, a map overlay or a popup.
 * Robolectric does not launch started activities by itself, so a screen must be built from
 * getNextStartedActivity before it is read. The list helpers read adapter data rather than drawn
 * rows, so assertions can compare plain name lists.
 */
package com.belrozo.YueZhu.jobs;

import static com.belrozo.YueZhu.jobs.HomeJobsTest.page;
import static com.belrozo.YueZhu.TestEnv.tap;
import static com.belrozo.YueZhu.jobs.HomeJobsTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.belrozo.YueZhu.AppStart;
import com.belrozo.YueZhu.MainActivity;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.TestEnv;
import com.belrozo.YueZhu.Adapter.HistoryDaoAdapter;
import com.belrozo.YueZhu.Adapter.MyFragmentAdapter;
import com.belrozo.YueZhu.Adapter.RecommendAdapter;
import com.belrozo.YueZhu.Adapter.SearchAdapter;
import com.belrozo.YueZhu.View.FlowLayout;
import com.belrozo.YueZhu.View.MapFindActivity;
import com.belrozo.YueZhu.View.SResultActivity;
import com.belrozo.YueZhu.View.SearchActivity;
import com.belrozo.YueZhu.View.XiaoquActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Find and search (D1-D5): the home's and the Find tab's search, the Find tab's filters, the map search. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @Test
    public void d1_keywordSearchListsMatchesByKind() throws Exception {
        MainActivity main = main();
        SearchActivity search = searchFromHome(main).get();
        FlowLayout hot = search.findViewById(R.id.flow);
        // The hot keywords arrive asynchronously, so the wait has to come before the first chip is
        // read.
        TestEnv.waitFor(() -> hot.getChildCount() > 0);
        assertEquals("望京", ((TextView) hot.getChildAt(0)).getText().toString());
        // enter submits the keyword and returns only once the result screen shows either its list
        // or its empty text.
        SResultActivity result = enter(search, "学区房");
        assertEquals(List.of("中关村·壹号院"), names(result));
        ((TabLayout) result.findViewById(R.id.tab_rsearch)).getTabAt(1).select();
        // Selecting the second tab changes the kind of result searched for, and the new list
        // arrives later, so names is polled rather than read once.
        TestEnv.waitFor(() -> names(result).equals(List.of("五道口嘉园 2室1厅 学区")));
        tap(((RecyclerView) result.findViewById(R.id.recy_search)).getChildAt(0).findViewById(R.id.layout));
        // The started detail's url joins the page for this kind with the tapped row's id.
        assertEquals(page("二手房") + "?id=203", shadowOf(result).getNextStartedActivity().getStringExtra("url"));

        // Tapping a hot chip starts a result screen for that chip's keyword without typing, and
        // the search screen's started intent is built into it.
        tap(hot.getChildAt(0));
        SResultActivity chip = Robolectric.buildActivity(SResultActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        TestEnv.waitFor(() -> names(chip).equals(List.of("望京新城·悦府")));
    }

    @Test
    public void d2_historyKeepsEachSearchUntilClearedApartFromContentSearches() throws Exception {
        MainActivity main = main();
        ActivityController<SearchActivity> houses = searchFromHome(main);
        enter(houses.get(), "望京");
        enter(houses.get(), "江景");
        // A full pause-to-resume cycle shows that the history is kept across a restart and listed
        // newest first.
        houses.pause().stop().restart().start().resume();
        assertEquals(List.of("江景", "望京"), history(houses.get()));

        // Switches to the third page, whose search box opens a search screen for content rather
        // than houses.
        tap(main.findViewById(R.id.recrecommend_no));
        tap(((Fragment) ((MyFragmentAdapter) main.noscrollvp.getAdapter()).getAllFragments().get(2)).getView()
                .findViewById(R.id.search_show));
        SearchActivity content = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Content searches keep a history of their own, so the two house searches just made do not
        // appear here.
        assertEquals(List.of(), history(content));
        // type is used instead of enter because a content search hands its keyword back as the
        // activity result instead of starting a result screen.
        type(content, "公积金");
        assertEquals("公积金", shadowOf(content).getResultIntent().getStringExtra("key"));

        RecyclerView rows = houses.get().findViewById(R.id.recy_history);
        // Row 1 is the older entry, 望京, so deleting it leaves only 江景.
        tap(rows.getChildAt(1).findViewById(R.id.history_delete));
        assertEquals(List.of("江景"), history(houses.get()));
        tap(houses.get().findViewById(R.id.delete));
        assertEquals(List.of(), history(houses.get()));
        tap(main.findViewById(R.id.show_no));
        // A freshly opened house search is still empty, so the clear reached beyond the old
        // screen's adapter.
        assertEquals(List.of(), history(searchFromHome(main).get()));
        ActivityController<SearchActivity> again = Robolectric.buildActivity(SearchActivity.class,
                new Intent(main, SearchActivity.class).putExtra("from", "zixun")).setup();
        // The content history still holds 公积金, which shows that clearing the house history leaves
        // it alone.
        assertEquals(List.of("公积金"), history(again.get()));
    }

    @Test
    public void d3_filtersNarrowTheFindList() throws Exception {
        MainActivity main = main();
        tap(main.findViewById(R.id.found_no));
        // The second fragment of the main pager is the Find tab.
        View found = ((Fragment) ((MyFragmentAdapter) main.noscrollvp.getAdapter()).getAllFragments().get(1)).getView();
        ((TabLayout) found.findViewById(R.id.tab_found)).getTabAt(1).select();
        // The Find tab holds its own pager, and its second fragment is the list that the filters
        // below act on.
        View second = ((Fragment) ((MyFragmentAdapter) ((androidx.viewpager.widget.ViewPager) found.findViewById(R.id.mViewPager))
                .getAdapter()).getAllFragments().get(1)).getView();
        SmartRefreshLayout refresh = second.findViewById(R.id.smartlayout);
        // Waiting for the refresh state to return to None as well ensures the first load has
        // finished before any filter is applied.
        TestEnv.waitFor(() -> houses(second).size() == 4 && refresh.getState() == RefreshState.None);
        tap(((RecyclerView) second.findViewById(R.id.recy_found)).getChildAt(0).findViewById(R.id.layout));
        assertTrue(shadowOf(main).getNextStartedActivity() != null);
        // Filters accumulate: the price range keeps 3 of the 4 houses.
        choose(second, R.id.price_found, "600-1000万");
        TestEnv.waitFor(() -> houses(second).equals(List.of("望京花园 3室2厅 南北通透", "五道口嘉园 2室1厅 学区", "东直门大厦 2室2厅")));
        // Sorting keeps the same three houses and only reorders them by price.
        choose(second, R.id.sort_found, "价格从高到低");
        TestEnv.waitFor(() -> houses(second).equals(List.of("五道口嘉园 2室1厅 学区", "望京花园 3室2厅 南北通透", "东直门大厦 2室2厅")));
        // Filtering by 二室 drops 望京花园, which is 3室.
        choose(second, R.id.xing_found, "二室");
        TestEnv.waitFor(() -> houses(second).equals(List.of("五道口嘉园 2室1厅 学区", "东直门大厦 2室2厅")));
        choose(second, R.id.more_found, "满五唯一");
        TestEnv.waitFor(() -> houses(second).equals(List.of("东直门大厦 2室2厅")));
        choose(second, R.id.qv_found, "海淀区");
        // One more filter empties the list, and the empty list must also make the nodate view
        // visible.
        TestEnv.waitFor(() -> houses(second).isEmpty() && second.findViewById(R.id.nodate).getVisibility() == View.VISIBLE);
    }

    @Test
    public void d4_mapCountsByZoomThenListsACommunitysHouses() throws Exception {
        MapFindActivity map = mapFind(main());
        BaiduMap baidu = ((MapView) currentMapPage(map).findViewById(R.id.bmapView)).getMap();
        // The first markers appear asynchronously, so the count of three is checked only once one
        // known marker is present.
        TestEnv.waitFor(() -> marker(baidu, 39.938, 116.416) != null);
        assertEquals(3, baidu.getOverlays().size());
        assertTrue(marker(baidu, 39.958, 116.486) != null && marker(baidu, 39.965, 116.305) != null);
        // Clicking a marker replaces the overlays with the markers of the next, finer level, and
        // here only one is left.
        baidu.clickMarker(marker(baidu, 39.938, 116.416));
        TestEnv.waitFor(() -> marker(baidu, 39.946, 116.440) != null);
        assertEquals(1, baidu.getOverlays().size());
        baidu.clickMarker(marker(baidu, 39.946, 116.440));
        TestEnv.waitFor(() -> marker(baidu, 39.945, 116.436) != null);
        // Community-level markers carry their name in the marker's extra info bundle.
        assertEquals("东直门大厦", marker(baidu, 39.945, 116.436).getExtraInfo().getString("name"));
        baidu.clickMarker(marker(baidu, 39.945, 116.436));
        // Clicking a community opens a popup sheet whose list then loads that community's houses.
        TestEnv.waitFor(() -> popup() != null && popup().isShowing());
        View sheet = popup().getContentView();
        assertEquals("东直门大厦", ((TextView) sheet.findViewById(R.id.name)).getText().toString());
        assertEquals("东城区", ((TextView) sheet.findViewById(R.id.area)).getText().toString());
        RecyclerView houses = sheet.findViewById(R.id.recyclerView);
        TestEnv.waitFor(() -> houses.getChildCount() == 1);
        assertEquals("东直门大厦 2室2厅", ((TextView) houses.getChildAt(0).findViewById(R.id.name_item)).getText().toString());
        tap(houses.getChildAt(0).findViewById(R.id.layout));
        assertEquals(page("二手房") + "?id=204", shadowOf(map).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void d5_communityFoundByNameShowsOnTheMap() throws Exception {
        MapFindActivity map = mapFind(main());
        tap(map.findViewById(R.id.searchiiii));
        Intent pick = shadowOf(map).getNextStartedActivityForResult().intent;
        XiaoquActivity find = Robolectric.buildActivity(XiaoquActivity.class, pick).setup().get();
        ((EditText) find.findViewById(R.id.eddd)).setText("望京");
        RecyclerView rows = find.findViewById(R.id.recy_recommend_house);
        TestEnv.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        tap(rows.getChildAt(0).findViewById(R.id.layout));
        // Hands the picker's result back to the map as the system would, under request code 1001.
        shadowOf(map).receiveResult(pick, 1001, shadowOf(find).getResultIntent());
        BaiduMap baidu = ((MapView) currentMapPage(map).findViewById(R.id.bmapView)).getMap();
        // The camera centres 0.01 of latitude below the picked community: 39.997 − 0.01 = 39.987,
        // while the longitude 116.478 is kept exactly.
        TestEnv.waitFor(() -> Math.abs(baidu.getMapStatus().target.latitude - (39.997 - 0.01)) < 1e-6);
        assertEquals(116.478, baidu.getMapStatus().target.longitude, 1e-9);
        // Advances the main looper's clock so that work posted with a delay can run before the
        // popup is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        TestEnv.waitFor(() -> popup() != null && popup().isShowing());
        View sheet = popup().getContentView();
        assertEquals("望京花园", ((TextView) sheet.findViewById(R.id.name)).getText().toString());
        RecyclerView houses = sheet.findViewById(R.id.recyclerView);
        TestEnv.waitFor(() -> houses.getChildCount() == 1);
        assertEquals("望京花园 3室2厅 南北通透", ((TextView) houses.getChildAt(0).findViewById(R.id.name_item)).getText().toString());
    }

    @Test
    public void d4_aDragOnTheStreetViewSearchesTheBoxItBrings() throws Exception {
        MapFindActivity map = mapFind(main());
        // Switches to the third map tab, and currentMapPage then returns that tab's page.
        tap(((TabLayout) map.findViewById(R.id.tab_receipt)).getTabAt(2).view);
        View page = currentMapPage(map);
        BaiduMap baidu = ((MapView) page.findViewById(R.id.bmapView)).getMap();
        TestEnv.waitFor(() -> marker(baidu, 39.958, 116.486) != null);
        baidu.clickMarker(marker(baidu, 39.958, 116.486));
        // After the click, the map zooms past level 15 and clears its markers, so the drag starts
        // from an empty map.
        TestEnv.waitFor(() -> baidu.getMapStatus().zoom > 15 && baidu.getOverlays().isEmpty());
        drag(map, page.findViewById(R.id.bmapView));
        // The drag makes the map search the area it moved to, which yields a new marker to click.
        TestEnv.waitFor(() -> marker(baidu, 39.996, 116.481) != null);
        baidu.clickMarker(marker(baidu, 39.996, 116.481));
        TestEnv.waitFor(() -> marker(baidu, 39.997, 116.478) != null);
        assertEquals("望京花园", marker(baidu, 39.997, 116.478).getExtraInfo().getString("name"));
    }

    @Test
    public void keywordWithNoMatchShowsTheEmptyView() throws Exception {
        SearchActivity search = searchFromHome(main()).get();
        SResultActivity result = enter(search, "火星小区");
        // A keyword with no match shows the empty text and hides the result list.
        TestEnv.waitFor(() -> result.findViewById(R.id.text_found).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, result.findViewById(R.id.recy_search).getVisibility());
    }

    private static MainActivity main() throws Exception {
        return (MainActivity) AppStart.enterMain();
    }

    private static ActivityController<SearchActivity> searchFromHome(MainActivity main) {
        // The first fragment of the main pager is the home tab.
        View home = ((Fragment) ((MyFragmentAdapter) main.noscrollvp.getAdapter()).getAllFragments().get(0)).getView();
        tap(home.findViewById(R.id.search_show));
        return Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** Types the keyword and presses enter. */
    private static void type(SearchActivity search, String keyword) {
        EditText field = search.findViewById(R.id.search);
        // Both the view's focus and the shadow activity's current focus are set, so the field
        // counts as focused when the key events arrive.
        field.requestFocus();
        shadowOf(search).setCurrentFocus(field);
        field.setText(keyword);
        // The enter key is sent as a full press, down then up, so a listener that reacts to either
        // action fires.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        TestEnv.waitFor(() -> true);
    }

    /** Searches the keyword and opens the result screen it starts, once its first answer is in. */
    private static SResultActivity enter(SearchActivity search, String keyword) {
        type(search, keyword);
        SResultActivity result = Robolectric.buildActivity(SResultActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        // Before the answer arrives, the list and the empty text share a visibility; once exactly
        // one is shown, either outcome (matches or none) ends the wait.
        TestEnv.waitFor(() -> result.findViewById(R.id.recy_search).getVisibility() != result.findViewById(R.id.text_found).getVisibility());
        return result;
    }

    private static List<String> names(Activity result) {
        // Reads the names from the SearchAdapter's data, which includes rows not yet drawn.
        List<String> out = new ArrayList<>();
        ((SearchAdapter) ((RecyclerView) result.findViewById(R.id.recy_search)).getAdapter()).getDatas().forEach(h -> out.add(h.getName()));
        return out;
    }

    private static List<String> houses(View find) {
        // Same as names, but reads the Find list's RecommendAdapter.
        List<String> out = new ArrayList<>();
        ((RecommendAdapter) ((RecyclerView) find.findViewById(R.id.recy_found)).getAdapter()).getDatas().forEach(h -> out.add(h.getName()));
        return out;
    }

    private static List<String> history(SearchActivity search) {
        // Reads the history entries in adapter order, which puts the newest search first.
        List<String> out = new ArrayList<>();
        ((HistoryDaoAdapter) ((RecyclerView) search.findViewById(R.id.recy_history)).getAdapter()).getDatas().forEach(h -> out.add(h.getName()));
        return out;
    }

    /** Opens a filter of the bar, taps the option and confirms. */
    private static void choose(View find, int bar, String option) {
        tap(find.findViewById(bar));
        // The filter's options appear in the application's latest popup window, and the option and
        // the confirm button are both tapped inside it.
        View content = popup().getContentView();
        tapText(content, option);
        tapText(content, "确定");
    }

    private static PopupWindow popup() {
        // This is the most recent popup across the whole application, so it reflects whichever
        // popup was shown last.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static MapFindActivity mapFind(MainActivity main) {
        tap(main.findViewById(R.id.found_no));
        // The map search is reached from the Find tab, so that tab is opened first.
        View found = ((Fragment) ((MyFragmentAdapter) main.noscrollvp.getAdapter()).getAllFragments().get(1)).getView();
        tap(found.findViewById(R.id.position_found));
        MapFindActivity map = Robolectric.buildActivity(MapFindActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestEnv.waitFor(() -> true);
        return map;
    }

    private static View currentMapPage(MapFindActivity map) {
        androidx.viewpager.widget.ViewPager pages = map.findViewById(R.id.mViewPager);
        // The map screen has its own pager and adapter, and getItem for the current index gives
        // the fragment whose view holds the map.
        return ((MapFindActivity.MyFragmentAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView();
    }

    /** A user's one-finger drag down the view, from its upper part to its lower part. */
    private static void drag(Activity a, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // For a view at y 0 and 1000 pixels tall, the drag starts at y 100, passes 500 and ends at
        // 900, always at the horizontal centre.
        float x = at[0] + v.getWidth() / 2f, top = at[1] + v.getHeight() / 10f, bottom = at[1] + v.getHeight() * 9 / 10f;
        long t = SystemClock.uptimeMillis();
        // The three events share one down time and are 100 ms apart, so they form a single
        // gesture.
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, top, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, (top + bottom) / 2, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, bottom, 0));
    }

    /** The marker the map shows at this point, or null. */
    private static Marker marker(BaiduMap map, double lat, double lng) {
        for (Overlay o : map.getOverlays()) {
            // Every overlay is cast to Marker, so this helper holds only while the map shows
            // markers and nothing else.
            Marker m = (Marker) o;
            // A tolerance of 1e-9 amounts to an exact match on the coordinates the app placed.
            if (Math.abs(m.getPosition().latitude - lat) < 1e-9 && Math.abs(m.getPosition().longitude - lng) < 1e-9) {
                return m;
            }
        }
        return null;
    }
}

/*
 * Exercises the content tab's four sub-pages against the stub server: hot topics ordered by reads,
 * news only, topics by category, and live rooms with viewer counts. It also covers the keyword
 * search round trip through SearchActivity. open enters main, taps the content tab and selects a
 * sub-tab, storing main and the tab's root view in fields that search and the assertions use
 * later, so each test calls open first. Rows are read by scrolling the RecyclerView to each
 * position and drawing until that position's view holder exists.
 */
package com.belrozo.YueZhu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.AppStart;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.TestEnv;
import com.belrozo.YueZhu.View.CommonWebviewActivity;
import com.belrozo.YueZhu.View.HotTopicsFragment;
import com.belrozo.YueZhu.View.InformationFragment;
import com.belrozo.YueZhu.View.LivingFragment;
import com.belrozo.YueZhu.View.RecommendFragment;
import com.belrozo.YueZhu.View.SearchActivity;
import com.belrozo.YueZhu.View.TopicFragment;
import com.belrozo.YueZhu.View.VideoActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** G: the content tab (热点, 直播, 资讯, 话题), its keyword search and the live rooms. */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {

    /**
     * Ordered like the tab strip: PAGES[i] is the fragment class shown by tab i.
     */
    private static final Class<?>[] PAGES = {HotTopicsFragment.class, LivingFragment.class, InformationFragment.class, TopicFragment.class};
    /**
     * Set by open and used by search and by the openedPage calls.
     */
    private FragmentActivity main;
    private View content;

    @Test
    public void hotTopicsShowTheMostReadFirstAndOpenAsPages() throws Exception {
        View page = open(0);
        List<String> titles = loaded(page, R.id.recy_hottopics, R.id.name_item01);
        // Hot-list titles carry a trailing space, unlike the news list, so the expected values
        // include it.
        assertEquals("房贷利率下调，月供减少多少 ", titles.get(0));
        assertEquals("4200", text(page, R.id.recy_hottopics, 0, R.id.see_item01));
        assertTrue(titles.contains("首次买房需要注意哪些问题？ "));

        click(page, R.id.recy_hottopics, 0);
        // The hot list's first article is also row 1 of the news list, and both open id 9.
        assertTrue(openedPage(main).endsWith("?id=9"));
    }

    @Test
    public void newsListsOnlyNews() throws Exception {
        View page = open(2);
        List<String> titles = loaded(page, R.id.recy_topic, R.id.title);
        assertEquals(List.of("五月全国新房成交量环比上涨", "房贷利率下调，月供减少多少", "北京二手房挂牌量创新高"), titles);

        click(page, R.id.recy_topic, 1);
        assertTrue(openedPage(main).endsWith("?id=9"));
    }

    @Test
    public void topicsFollowTheChosenCategory() throws Exception {
        View page = open(3);
        assertEquals(List.of("首次买房需要注意哪些问题？"), loaded(page, R.id.recy_topic, R.id.title));

        TestEnv.tap(page.findViewById(R.id.tenancy));
        // Tapping the tenancy category reloads the list, hence polling the rows rather than
        // asserting once.
        TestEnv.waitFor(() -> rows(page, R.id.recy_topic, R.id.title).equals(List.of("租房合同里的这些条款要看清")));
    }

    @Test
    public void keywordSearchFiltersTheOpenPageAndKeepsItsOwnHistory() throws Exception {
        View page = open(0);
        loaded(page, R.id.recy_hottopics, R.id.name_item01);
        search("装修");
        TestEnv.waitFor(() -> rows(page, R.id.recy_hottopics, R.id.name_item01).equals(List.of("小户型装修的五个收纳技巧 ")));
        assertEquals("装修", ((EditText) content.findViewById(R.id.search_show)).getText().toString());

        TestEnv.tap(content.findViewById(R.id.search_show));
        Activity again = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        // The content search keeps its history (装修), while a SearchActivity started without the
        // content request shows an empty one.
        assertEquals(List.of("装修"), rows(again.getWindow().getDecorView(), R.id.recy_history, R.id.tx_history_item));
        Activity houseSearch = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertTrue(rows(houseSearch.getWindow().getDecorView(), R.id.recy_history, R.id.tx_history_item).isEmpty());
    }

    @Test
    public void watchingALiveRoomCountsTheViewer() throws Exception {
        View page = open(1);
        TestEnv.waitFor(() -> rows(page, R.id.recy_zhibo, R.id.title).equals(List.of("望京新城·悦府 样板间实拍")));
        // Tapping bigpp replaces the list with a different live room.
        TestEnv.tap(page.findViewById(R.id.bigpp));
        TestEnv.waitFor(() -> rows(page, R.id.recy_zhibo, R.id.title).equals(List.of("大咖聊楼市 下半年走势")));
        assertEquals("300", text(page, R.id.recy_zhibo, 0, R.id.seeNum));

        click(page, R.id.recy_zhibo, 0);
        Intent watch = shadowOf(main).getNextStartedActivity();
        Activity video = Robolectric.buildActivity(VideoActivity.class, watch).setup().get();
        assertEquals("大咖聊楼市 下半年走势", ((TextView) video.findViewById(R.id.tit)).getText().toString());
        assertTrue(watch.getStringExtra("mVideoUrl").endsWith("/files/live4.mp4"));
        TestEnv.waitFor(() -> true);

        ((SmartRefreshLayout) page.findViewById(R.id.smartlayout)).autoRefresh();
        TestEnv.waitFor(() -> rows(page, R.id.recy_zhibo, R.id.seeNum).equals(List.of("301")));
    }

    @Test
    public void aSearchWithNoMatchShowsTheEmptyView() throws Exception {
        View page = open(0);
        loaded(page, R.id.recy_hottopics, R.id.name_item01);
        search("没有这样的文章");
        // No match shows the empty view and leaves no rows.
        TestEnv.waitFor(() -> page.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertTrue(rows(page, R.id.recy_hottopics, R.id.name_item01).isEmpty());
    }

    /** From the start to the content tab and its sub-tab; the page's view once its list has loaded. */
    private View open(int tab) throws Exception {
        main = (FragmentActivity) AppStart.enterMain();
        TestEnv.tap(main.findViewById(R.id.recrecommend_no));
        Fragment recommend = find(main.getSupportFragmentManager().getFragments(), RecommendFragment.class);
        content = recommend.getView();
        ((TabLayout) content.findViewById(R.id.tab_recommend)).getTabAt(tab).select();
        View page = ((Fragment) find(recommend.getChildFragmentManager().getFragments(), PAGES[tab])).getView();
        TestEnv.waitFor(() -> true);
        // a moment passes: the pages close their refresh spinners a second after asking
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The page view was taken before the wait; it is the fragment's own view and stays valid.
        return page;
    }

    /** Through the search box: the keyword typed and entered in the content search. */
    private void search(String keyword) {
        TestEnv.tap(content.findViewById(R.id.search_show));
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity search = Robolectric.buildActivity(SearchActivity.class, request).setup().get();
        EditText box = search.findViewById(R.id.search);
        box.setText(keyword);
        // With focus set on the shadow, the Enter key reaches a focused field; the screen must
        // finish on Enter, as asserted next.
        shadowOf(search).setCurrentFocus(box);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(search.isFinishing());
        // Delivers the search screen's own result back to main, which applies the keyword to the
        // open page.
        shadowOf(main).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        TestEnv.waitFor(() -> true);
    }

    /** Lets the screen draw what has changed: replies are in, a frame passes. */
    static void frames() {
        // waitFor lets pending replies through, then 100 ms of looper time lets layout and posted
        // work run.
        TestEnv.waitFor(() -> true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Failing with the class's simple name shows which page fragment was missing.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The rows once the list has some: the texts of one view in each. */
    static List<String> loaded(View root, int list, int field) {
        // Waits only until the adapter has items; rows then scrolls to each one.
        TestEnv.waitFor(() -> ((RecyclerView) root.findViewById(list)).getAdapter().getItemCount() > 0);
        return rows(root, list, field);
    }

    /** The texts of one view in each row of a list, scrolling down to each. */
    static List<String> rows(View root, int list, int field) {
        RecyclerView rv = root.findViewById(list);
        frames();
        List<String> out = new ArrayList<>();
        // Every position up to the adapter count is visited, including rows that start off screen.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(rv, i).findViewById(field)).getText().toString());
        }
        return out;
    }

    static View row(RecyclerView rv, int position) {
        TestEnv.waitFor(() -> {
            // Scrolling and drawing repeat inside the wait because a position gets a view holder
            // only after a layout pass.
            rv.scrollToPosition(position);
            frames();
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int list, int row, int field) {
        return ((TextView) row(root.findViewById(list), row).findViewById(field)).getText().toString();
    }

    private static void click(View root, int list, int row) {
        // Every row is tapped through its layout child, so each row layout must have that id.
        TestEnv.tap(row(root.findViewById(list), row).findViewById(R.id.layout));
    }

    /** The address the web page started from this activity loads. */
    static String openedPage(Activity from) {
        // Builds the web screen from the intent the last tap started; getLastLoadedUrl gives the
        // address its WebView was asked to load.
        Activity web = Robolectric.buildActivity(CommonWebviewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        assertFalse(url.isEmpty());
        return url;
    }
}

/*
 * Robolectric journeys through the AI card finder, the map place picker, the chat robot and tag
 * finding. Each starts from the main screen that AppStart.enterMain builds and checks results
 * against the stub server's seeded houses. The local open taps an entry, checks which activity
 * class the tap started and builds that activity from the intent. Screens started for a result are
 * built from their request intent, and their result intent is handed back by hand with
 * receiveResult. The SwipeStack helpers treat the last child as the top card, and top reads its
 * detail text, or null when no card is left.
 */
package com.belrozo.YueZhu.jobs;

import static com.belrozo.YueZhu.jobs.HomeJobsTest.page;
import static com.belrozo.YueZhu.TestEnv.tap;
import static com.belrozo.YueZhu.jobs.HomeJobsTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MapView;
import com.belrozo.YueZhu.AppStart;
import com.belrozo.YueZhu.MainActivity;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.TestEnv;
import com.belrozo.YueZhu.Adapter.MyFragmentAdapter;
import com.belrozo.YueZhu.View.AIFindActivity;
import com.belrozo.YueZhu.View.AiFindTagActivity;
import com.belrozo.YueZhu.View.FangboshiActivity;
import com.belrozo.YueZhu.View.LocationFindActivity;
import com.belrozo.YueZhu.View.MapActivity;
import com.belrozo.YueZhu.View.SearchActivity;
import com.belrozo.YueZhu.View.TagFindActivity;
import com.belrozo.YueZhu.View.TagFindQuickActivity;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Seed;

import link.fls.swipestack.SwipeStack;

/** AI find, place picking, the robot and tag finding (F1-F5). */
@RunWith(RobolectricTestRunner.class)
public class AiFindJobsTest {

    @Test
    public void f1_aiCardsAreLikedDislikedAndTurnToTheNextPage() throws Exception {
        MainActivity main = main();
        AIFindActivity ai = open(main, AIFindActivity.class, home(main).findViewById(R.id.rel));
        SwipeStack stack = ai.findViewById(R.id.swipeStack);
        // The first seeded card is 望京新城·悦府, whose watch button opens its new-house page with id
        // 101.
        TestEnv.waitFor(() -> "望京新城·悦府".equals(top(stack)));
        tap(card(stack).findViewById(R.id.wathch));
        // page("新房") from HomeJobsTest gives the new-house page address; the card's id is appended
        // as a query.
        assertEquals(page("新房") + "?id=101", shadowOf(ai).getNextStartedActivity().getStringExtra("url"));
        // Three swipes (like, dislike, like) take three cards off the stack, leaving 中关村·壹号院 on
        // top.
        tap(card(stack).findViewById(R.id.like));
        tap(card(stack).findViewById(R.id.dislike));
        tap(card(stack).findViewById(R.id.like));
        assertEquals("中关村·壹号院", top(stack));
        BaiduMap map = ((MapView) ai.findViewById(R.id.no_location)).getMap();
        // The map under the cards is expected to mark the top house, with its first overlay at
        // latitude 39.983 within 1e-9.
        assertEquals(39.983, ((Marker) map.getOverlays().get(0)).getPosition().latitude, 1e-9);
        // Seven more dislikes, ten swipes in all, run through the rest of the first page. The
        // one-second idles give animations and the next page's request time to complete.
        for (int i = 3; i < 10; i++) {
            tap(card(stack).findViewById(R.id.dislike));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        TestEnv.waitFor(() -> "中关村产业园 独栋".equals(top(stack)));
    }

    @Test
    public void f2_preferencesChosenForATabNarrowTheCards() throws Exception {
        MainActivity main = main();
        AIFindActivity ai = open(main, AIFindActivity.class, home(main).findViewById(R.id.rel));
        SwipeStack stack = ai.findViewById(R.id.swipeStack);
        TestEnv.waitFor(() -> top(stack) != null);
        tap(ai.findViewById(R.id.select));
        // The select button starts the preference screen for a result, and the screen is built
        // straight from that request intent.
        Intent ask = shadowOf(ai).getNextStartedActivityForResult().intent;
        AiFindTagActivity tags = Robolectric.buildActivity(AiFindTagActivity.class, ask).setup().get();
        TabLayout tabs = tags.findViewById(R.id.tab_show);
        // The four preference tabs come from the server, so the test waits for them before picking
        // tab 1.
        TestEnv.waitFor(() -> tabs.getTabCount() == 4);
        tap(tabs.getTabAt(1).view);
        ViewPager pages = tags.findViewById(R.id.mViewPager);
        // Picks 3室 inside the second tab's fragment, taken from the pager adapter.
        tapText(((Fragment) ((MyFragmentAdapter) pages.getAdapter()).getItem(1)).getView(), "3室");
        tap(tags.findViewById(R.id.sure));
        // Hands the preference screen's result intent back under result code 2000, as if the
        // system had delivered it.
        shadowOf(ai).receiveResult(ask, 2000, shadowOf(tags).getResultIntent());
        // The stack is expected to shrink to a single card, the one seeded house with 3 rooms.
        TestEnv.waitFor(() -> stack.getChildCount() == 1 && "望京花园 3室2厅 南北通透".equals(top(stack)));
    }

    @Test
    public void f3_placePickedOnTheMapShowsTheAgentsAroundIt() throws Exception {
        MainActivity main = main();
        // The first entry of the recy_meny22 menu strip opens the map screen.
        View strip = ((RecyclerView) home(main).findViewById(R.id.recy_meny22)).getChildAt(0).findViewById(R.id.icon_menu);
        MapActivity map = open(main, MapActivity.class, strip);
        tap(map.findViewById(R.id.city_name_layouts));
        Intent pick = shadowOf(map).getNextStartedActivityForResult().intent;
        LocationFindActivity place = Robolectric.buildActivity(LocationFindActivity.class, pick).setup().get();
        ((EditText) place.findViewById(R.id.eddd)).setText("中关村");
        RecyclerView rows = place.findViewById(R.id.recy_recommend_house);
        TestEnv.waitFor(() -> rows.getChildCount() > 0);
        assertEquals("中关村", ((TextView) rows.getChildAt(0).findViewById(R.id.city)).getText().toString());
        tap(rows.getChildAt(0).findViewById(R.id.layout));
        // 1001 is the result code handed back with the picked place's result intent.
        shadowOf(map).receiveResult(pick, 1001, shadowOf(place).getResultIntent());
        assertEquals("中关村", ((TextView) map.findViewById(R.id.tit)).getText().toString());
        ViewPager tabs = map.findViewById(R.id.mViewPager);
        // The nearby-agents map lives in the first child fragment of the map screen's first tab.
        View nearby = ((Fragment) ((MyFragmentAdapter) tabs.getAdapter()).getAllFragments().get(0)).getChildFragmentManager()
                .getFragments().get(0).getView();
        BaiduMap baidu = ((MapView) nearby.findViewById(R.id.bmapView)).getMap();
        // The map is expected to re-centre on the picked place at 39.985, 116.32; the wait polls
        // until the map status reports exactly those values.
        TestEnv.waitFor(() -> baidu.getMapStatus().target.latitude == 39.985 && baidu.getMapStatus().target.longitude == 116.32);
    }

    @Test
    public void f4_robotAnswersTypedAndSuggestedQuestions() throws Exception {
        MainActivity main = main();
        FangboshiActivity robot = open(main, FangboshiActivity.class, main.findViewById(R.id.fangboshi));
        // Suggested questions appear in the chat as rows prefixed with #.
        TestEnv.waitFor(() -> TestEnv.texts(robot).contains("#北京望京有什么新房？"));
        ((EditText) robot.findViewById(R.id.edittext)).setText("首付需要多少？");
        tap(robot.findViewById(R.id.bt));
        TestEnv.waitFor(() -> TestEnv.texts(robot).contains("首套房首付比例一般不低于20%，二套房不低于30%，具体以当地政策为准。"));
        // Tapping a suggestion asks it as a question, and the answer lists houses whose names can
        // be tapped.
        tapText(robot.getWindow().getDecorView(), "#北京望京有什么新房？");
        TestEnv.waitFor(() -> TestEnv.texts(robot).contains("望京新城·悦府"));
        tapText(robot.getWindow().getDecorView(), "望京新城·悦府");
        assertEquals(page("新房") + "?id=101", shadowOf(robot).getNextStartedActivity().getStringExtra("url"));
        RecyclerView chat = robot.findViewById(R.id.recy_recommend_house);
        // The change button sits in the first chat row, so the list is scrolled to the top and
        // drawn before the tap.
        chat.scrollToPosition(0);
        TestEnv.waitFor(() -> true);
        tap(chat.getChildAt(0).findViewById(R.id.change));
        TestEnv.waitFor(() -> {
            // The list is scrolled back on every poll so that the first row's suggestions are
            // among the texts read.
            chat.scrollToPosition(0);
            return TestEnv.texts(robot).contains("#学区房怎么选？") && !TestEnv.texts(robot).contains("#北京望京有什么新房？");
        });
    }

    @Test
    public void f5_tagsFindHousesAndMoreSwitchesToTheFindTab() throws Exception {
        MainActivity main = main();
        TagFindQuickActivity quick = open(main, TagFindQuickActivity.class, home(main).findViewById(R.id.tag_find));
        ViewPager pages = quick.findViewById(R.id.mViewPager);
        // The new-house page is the pager adapter's first item; its view holds both the tag chips
        // and the commit button.
        View newHouses = ((Fragment) ((TagFindQuickActivity.MyFragmentAdapter) pages.getAdapter()).getItem(0)).getView();
        TestEnv.waitFor(() -> TestEnv.texts(quick).contains("近地铁"));
        tapText(newHouses, "新婚夫妇");
        tapText(newHouses, "近地铁");
        TagFindActivity found = open(quick, TagFindActivity.class, newHouses.findViewById(R.id.commit));
        LabelsView labels = found.findViewById(R.id.labels);
        List<String> chosen = new ArrayList<>();
        for (int i = 0; i < labels.getChildCount(); i++) {
            chosen.add(((TextView) labels.getChildAt(i)).getText().toString());
        }
        // The label strip lists the kind, the chosen tags and the area range in order, with the
        // area left at 0+㎡.
        assertEquals(List.of("新房", "新婚夫妇", "0+㎡", "近地铁"), chosen);
        RecyclerView list = found.findViewById(R.id.recy_show);
        // Only one seeded new house matches both tags.
        TestEnv.waitFor(() -> list.getChildCount() == 1);
        assertEquals("望京新城·悦府", ((TextView) list.getChildAt(0).findViewById(R.id.name_item)).getText().toString());
        tap(list.getChildAt(0).findViewById(R.id.layout));
        assertEquals(page("新房") + "?id=101", shadowOf(found).getNextStartedActivity().getStringExtra("url"));
        // More switches main's pager to index 1 and selects the first kind tab there.
        tap(found.findViewById(R.id.more));
        assertEquals(1, main.noscrollvp.getCurrentItem());
        TabLayout kinds = ((Fragment) ((MyFragmentAdapter) main.noscrollvp.getAdapter()).getAllFragments().get(1)).getView()
                .findViewById(R.id.tab_found);
        assertEquals(0, kinds.getSelectedTabPosition());
    }

    @Test
    public void aTagGroupWithNoItemsIsLeftOutOfTheSearch() throws Exception {
        MainActivity main = main();
        // The empty group is seeded before the screen opens, so the screen's load includes it; the
        // wait looks for 楼层 as well as 近地铁.
        Seed.emptyTagGroup();
        TagFindQuickActivity quick = open(main, TagFindQuickActivity.class, home(main).findViewById(R.id.tag_find));
        View newHouses = TestEnv.shown(quick.findViewById(R.id.mViewPager)).getView();
        TestEnv.waitFor(() -> TestEnv.texts(quick).contains("楼层") && TestEnv.texts(quick).contains("近地铁"));
        tapText(newHouses, "近地铁");
        tap(newHouses.findViewById(R.id.commit));
        // Only the feature entry of the search map sent on is checked; it holds the one tag
        // chosen.
        Map<?, ?> sent = (Map<?, ?>) shadowOf(quick).getNextStartedActivity().getSerializableExtra("data");
        assertEquals("近地铁", sent.get("feature"));
    }

    @Test
    public void tagFinderRebuiltByTheSystemShowsItsKindsTags() throws Exception {
        MainActivity main = main();
        tap(home(main).findViewById(R.id.tag_find));
        // rebuilt is given the condition the rebuilt tag screen must reach: its kinds' tags, such
        // as 近地铁, shown again.
        TestEnv.rebuilt(main, quick -> TestEnv.texts(quick).contains("近地铁"));
    }

    @Test
    public void emptyKeywordBringsBackEveryCardAndIsNotKept() throws Exception {
        MainActivity main = main();
        AIFindActivity ai = open(main, AIFindActivity.class, home(main).findViewById(R.id.rel));
        SwipeStack stack = ai.findViewById(R.id.swipeStack);
        // Searching 学区房 puts 中关村·壹号院 on top and shows detee. An empty search then brings 望京新城·悦府
        // back, hides detee and leaves one history entry.
        search(ai, "学区房");
        TestEnv.waitFor(() -> "中关村·壹号院".equals(top(stack)));
        assertEquals(View.VISIBLE, ai.findViewById(R.id.detee).getVisibility());
        SearchActivity history = search(ai, "");
        TestEnv.waitFor(() -> "望京新城·悦府".equals(top(stack)));
        assertEquals(View.GONE, ai.findViewById(R.id.detee).getVisibility());
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.recy_history)).getAdapter().getItemCount());
    }

    private static MainActivity main() throws Exception {
        // Cast because the helpers below need MainActivity's noscrollvp pager.
        return (MainActivity) AppStart.enterMain();
    }

    private static View home(MainActivity main) {
        // The home page is the first fragment of main's pager adapter.
        return ((Fragment) ((MyFragmentAdapter) main.noscrollvp.getAdapter()).getAllFragments().get(0)).getView();
    }

    /** Taps the entry and builds the screen it starts, as Android would. */
    private static <T extends Activity> T open(Activity from, Class<T> type, View entry) {
        tap(entry);
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails early if the tap started a different screen from the one expected.
        assertEquals(type.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, next).setup().get();
        // The always-true wait runs whatever the new screen queued while it was set up.
        TestEnv.waitFor(() -> true);
        return screen;
    }

    /** Searches the AI cards by keyword through the search screen and hands its answer back. */
    private static SearchActivity search(AIFindActivity ai, String keyword) {
        tap(ai.findViewById(R.id.search_show));
        Intent ask = shadowOf(ai).getNextStartedActivityForResult().intent;
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, ask).setup().get();
        EditText field = search.findViewById(R.id.search);
        // Focus is set on both the view and the shadow so the screen's Enter handling sees a
        // focused field; the key-down event submits the keyword.
        field.requestFocus();
        shadowOf(search).setCurrentFocus(field);
        field.setText(keyword);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Passes back whatever result code and intent the search screen set.
        shadowOf(ai).receiveResult(ask, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        TestEnv.waitFor(() -> true);
        // A second search screen built from the same request shows the saved history, which the
        // caller inspects.
        return Robolectric.buildActivity(SearchActivity.class, ask).setup().get();
    }

    private static View card(SwipeStack stack) {
        // The last child is taken as the top card.
        return stack.getChildAt(stack.getChildCount() - 1);
    }

    private static String top(SwipeStack stack) {
        // Null when the stack is empty, so waits on top never cast a missing card.
        return stack.getChildCount() == 0 ? null : ((TextView) card(stack).findViewById(R.id.detail)).getText().toString();
    }
}

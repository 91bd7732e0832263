/*
 * Tests the map screen opened from the home tab's first menu entry: the nearby markers and the
 * map's centre, and the two need forms, buy/sell on tab 0 and rent on tab 1. mapFromHome starts
 * the main activity, taps that entry and builds MapActivity from the intent it started. nearby
 * then digs the tab's inner page out of the nested fragments. Pickers are worked by dragging each
 * wheel with touch events, and fill sets text fields from id and text pairs. Publishing needs a
 * login, and two tests check that a short phone number or a logged-out user is stopped before
 * anything is sent.
 */
package com.belrozo.YueZhu.jobs;

import static com.belrozo.YueZhu.TestEnv.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.belrozo.YueZhu.AppStart;
import com.belrozo.YueZhu.MainActivity;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.TestEnv;
import com.belrozo.YueZhu.Adapter.MyFragmentAdapter;
import com.belrozo.YueZhu.View.MapActivity;
import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Nearby agents and needs (E1-E3): MapActivity, opened from the home's 找服务. */
@RunWith(RobolectricTestRunner.class)
public class NearbyJobsTest {

    @Test
    public void e1_nearbyAgentsShowAroundTheUsersPlace() throws Exception {
        MapActivity map = mapFromHome();
        // The title must show this street address as the user's place.
        assertEquals("中国北京市东城区东长安街", ((TextView) map.findViewById(R.id.tit)).getText().toString());
        BaiduMap baidu = ((MapView) nearby(map, 0).findViewById(R.id.bmapView)).getMap();
        TestEnv.waitFor(() -> {
            // Each poll advances the main looper by half a second so delayed map work runs. It
            // passes only when the markers stand at exactly these three places.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return places(baidu).equals(Set.of("39.916,116.463", "39.985,116.32", "39.995,116.48"));
        });
        // The map is centred on 39.916, one marker's latitude, to within 1e-9.
        assertEquals(39.916, baidu.getMapStatus().target.latitude, 1e-9);
    }

    @Test
    public void e2_buyNeedIsPublished() throws Exception {
        TestEnv.login("13800138000", "123456");
        View form = nearby(mapFromHome(), 0);
        // The type field gets its click listener only once the form is ready, so the tap waits for
        // it.
        TestEnv.waitFor(() -> form.findViewById(R.id.buy_type).hasOnClickListeners());
        tap(form.findViewById(R.id.buy_type));
        // Two wheels are set, row 0 on the first and row 1 on the second, and together they read
        // back as 买房/二手房.
        pick(form, 0, 1);
        tap(form.findViewById(R.id.houses_type));
        // The single wheel's row 0 reads back as 住宅.
        pick(form, 0);
        assertEquals("买房/二手房", text(form, R.id.buy_type));
        assertEquals("住宅", text(form, R.id.houses_type));
        fill(form, R.id.phone, "13711112222", R.id.name, "吴先生", R.id.needs, "五道口附近两居，预算700万");
        tap(form.findViewById(R.id.publish));
        TestEnv.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // A published need clears the needs field, which tells a sent form from one that was
        // refused.
        assertEquals("", text(form, R.id.needs));
    }

    @Test
    public void e3_rentalNeedIsPublished() throws Exception {
        TestEnv.login("13800138000", "123456");
        MapActivity map = mapFromHome();
        // The tab strip sits beside the pager under the same parent, so that parent's children are
        // searched for the TabLayout and its second tab is tapped to show the rental page.
        ViewGroup bar = (ViewGroup) map.findViewById(R.id.mViewPager).getParent();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof TabLayout) {
                tap(((TabLayout) bar.getChildAt(i)).getTabAt(1).view);
            }
        }
        View form = nearby(map, 1);
        TestEnv.waitFor(() -> form.findViewById(R.id.ret).hasOnClickListeners());
        tap(form.findViewById(R.id.ret));
        // Row 1 of the rental type wheel reads back as 合租住宅.
        pick(form, 1);
        assertEquals("合租住宅", text(form, R.id.ret));
        fill(form, R.id.phon, "13711113333", R.id.name, "郑女士", R.id.detail, "中关村合租次卧，3000以内");
        tap(form.findViewById(R.id.publish));
        TestEnv.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(form, R.id.detail));
    }

    @Test
    public void needWithAShortPhoneIsNotSent() throws Exception {
        TestEnv.login("13800138000", "123456");
        View form = nearby(mapFromHome(), 0);
        // A seven-digit phone number is refused before sending: the toast asks for a correct
        // number and the needs text stays.
        fill(form, R.id.phone, "1371111", R.id.name, "吴先生", R.id.needs, "两居");
        tap(form.findViewById(R.id.publish));
        assertEquals("请填写您的正确的联系方式", ShadowToast.getTextOfLatestToast());
        assertEquals("两居", text(form, R.id.needs));
    }

    @Test
    public void needWhileLoggedOutAsksToLogIn() throws Exception {
        // With no login, the form refuses to send and asks the user to log in.
        View form = nearby(mapFromHome(), 0);
        fill(form, R.id.phone, "13711112222", R.id.name, "吴先生", R.id.needs, "两居");
        tap(form.findViewById(R.id.publish));
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
    }

    /** Where the map's markers stand. */
    private static Set<String> places(BaiduMap map) {
        // Keys each marker as latitude,longitude in Java's double formatting, so 39.985 prints as
        // 39.985. The set ignores order and duplicates, and each overlay is cast to Marker.
        Set<String> at = new HashSet<>();
        for (Overlay o : map.getOverlays()) {
            at.add(((Marker) o).getPosition().latitude + "," + ((Marker) o).getPosition().longitude);
        }
        return at;
    }

    private static MapActivity mapFromHome() throws Exception {
        MainActivity main = (MainActivity) AppStart.enterMain();
        // Fragment 0 of main.noscrollvp's adapter is taken as the home page, and the icon of the
        // first item in its menu list is tapped.
        View home = ((Fragment) ((MyFragmentAdapter) main.noscrollvp.getAdapter()).getAllFragments().get(0)).getView();
        tap(((RecyclerView) home.findViewById(R.id.recy_meny22)).getChildAt(0).findViewById(R.id.icon_menu));
        // Robolectric only records the started intent, so the map activity is built from that
        // intent and taken through setup by hand.
        MapActivity map = Robolectric.buildActivity(MapActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestEnv.waitFor(() -> true);
        return map;
    }

    /** The map page of MapActivity's tab (0 买卖房, 1 租房), with its need form. */
    private static View nearby(MapActivity map, int tab) {
        androidx.viewpager.widget.ViewPager pages = map.findViewById(R.id.mViewPager);
        // The tab fragment holds the real page as its first child fragment. The page counts as
        // ready once publish has a click listener.
        Fragment nearBy = (Fragment) ((MyFragmentAdapter) pages.getAdapter()).getAllFragments().get(tab);
        View page = nearBy.getChildFragmentManager().getFragments().get(0).getView();
        TestEnv.waitFor(() -> page.findViewById(R.id.publish).hasOnClickListeners());
        return page;
    }

    /** Turns the shown picker's wheels to these rows and confirms. */
    private static void pick(View form, int... rows) {
        // The picker is the last child of the content view of the form's window, so pick must
        // follow the tap that showed it.
        ViewGroup content = form.getRootView().findViewById(android.R.id.content);
        View picker = content.getChildAt(content.getChildCount() - 1);
        List<WheelView> wheels = new ArrayList<>();
        // Only visible wheels are collected, in layout order, so rows[i] goes to the i-th visible
        // wheel, and a row beyond the wheel count throws.
        collect(picker, wheels);
        for (int i = 0; i < rows.length; i++) {
            turn(wheels.get(i), rows[i]);
        }
        tap(TestEnv.withText(picker, "确定"));
    }

    private static void collect(View v, List<WheelView> out) {
        if (v instanceof WheelView && v.getVisibility() == View.VISIBLE) {
            out.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** A finger drags the wheel up until the row is in the middle. */
    private static void turn(WheelView wheel, int row) {
        // All events share one time stamp, and the drag starts at the wheel's centre.
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Each move lifts the finger by one pixel and then checks the current item. The loop stops
        // at the row or after 2000 moves, and the assertion below fails if the row was never
        // reached.
        for (int i = 0; i < 2000 && wheel.getCurrentItem() != row; i++) {
            y -= 1;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(row, wheel.getCurrentItem());
    }

    private static void fill(View form, Object... idsAndTexts) {
        // The varargs are read two at a time as id then text. An odd count throws on the missing
        // text, and each id must name an EditText.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) form.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    private static String text(View form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }
}

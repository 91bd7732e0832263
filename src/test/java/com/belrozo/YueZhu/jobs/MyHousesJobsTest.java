/*
 * Drives the My tab's house list under Robolectric, with taps, typed text and picker choices, then
 * checks what the rows and house forms show. Each test logs in with the same account. The private
 * helpers are shared: addHouse fills and sends the add form, openHouse opens a row's detail
 * screen, pick sets the first wheel of the newest picker and confirms it, and row and has find
 * list rows by their text. h3 adds a house of its own, then edits and deletes it. It expects the
 * 望京花园 row to remain afterwards, so an empty list cannot pass.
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
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.MainActivity;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.TestEnv;
import com.belrozo.YueZhu.View.AddHouseActivity;
import com.belrozo.YueZhu.View.MyHouseXActivity;
import com.contrarywind.view.WheelView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyHousesJobsTest {

    /**
     * Runs after each test with a condition that is true at once, so nothing is awaited beyond
     * what one TestEnv.waitFor call itself runs.
     */
    @After
    public void idle() {
        TestEnv.waitFor(() -> true);
    }

    @Test
    public void h1_listMyHousesAndSetAStatus() throws Exception {
        MainActivity main = loggedIn();
        RecyclerView houses = myView(main).findViewById(R.id.recy_myhouse);
        // The list fills only after its data arrives, so it must be visible with at least one
        // child before row is called; row fails on a missing text.
        TestEnv.waitFor(() -> houses.getVisibility() == View.VISIBLE && houses.getChildCount() > 0);
        View row = row(houses, "望京花园");
        // The size text is rooms室/area㎡, with the area printed as a decimal: 3 rooms and 110 give
        // 3室/110.0㎡.
        assertEquals("3室/110.0㎡", text(row, R.id.xing_house_my02));
        tap(row.findViewById(R.id.hire_my02));
        // Item 2 of the status picker's first wheel is the one the next assertion reads back as
        // 准备出租.
        pick(main, 2);
        assertEquals("准备出租", text(row, R.id.type_using));
        // The screen shows the change at once, but only a reload proves it was kept, so each try
        // looks the row up afresh because the reload may rebuild the rows.
        reloadUntil(main, () -> "准备出租".equals(text(row(houses, "望京花园"), R.id.type_using)));
    }

    @Test
    public void h2_addAHouse() throws Exception {
        MainActivity main = loggedIn();
        addHouse(main, "国贸公寓", "89");
        // The toast is read right after addHouse returns, so it must be the last toast the add
        // form showed.
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        RecyclerView houses = myView(main).findViewById(R.id.recy_myhouse);
        // The new house appears only after the list reloads, so its row is polled for instead of
        // being read at once.
        TestEnv.waitFor(() -> houses.getVisibility() == View.VISIBLE && has(houses, "国贸公寓"));
        View row = row(houses, "国贸公寓");
        // addHouse picks item 1 on the layout wheel, shown as 2室, and the typed 89 comes back as
        // 89.0.
        assertEquals("2室/89.0㎡", text(row, R.id.xing_house_my02));
        assertEquals("自住", text(row, R.id.type_using));
    }

    @Test
    public void h3_viewEditAndDeleteAHouse() throws Exception {
        MainActivity main = loggedIn();
        addHouse(main, "五道口嘉园", "60");
        RecyclerView houses = myView(main).findViewById(R.id.recy_myhouse);
        TestEnv.waitFor(() -> has(houses, "五道口嘉园"));
        Activity house = openHouse(main, houses, "五道口嘉园");
        View form = house.getWindow().getDecorView();
        // The detail form fills after loading, so the area that addHouse typed is awaited before
        // the other fields are read.
        TestEnv.waitFor(() -> "60".equals(text(form, R.id.housing_area_upd)));
        // The fields are joined with | so that one assertion reports all three: decoration item 2,
        // purpose item 3 and the typed street.
        assertEquals("精装修|投资|成府路35号", text(form, R.id.decoration_upd) + "|" + text(form, R.id.purpose_upd)
                + "|" + text(form, R.id.address_upd));
        tap(house.findViewById(R.id.decoration));
        // Decoration item 3 is read back after reopening as 豪华装修.
        pick(house, 3);
        type(house, R.id.housing_area_upd, "75");
        tap(house.findViewById(R.id.save_upd));
        // Saving closes the screen, and returnTo brings back the main activity so the list reloads
        // with 75.0 and an unchanged room count.
        TestEnv.waitFor(house::isFinishing);
        returnTo(main);
        TestEnv.waitFor(() -> has(houses, "五道口嘉园") && "2室/75.0㎡".equals(text(row(houses, "五道口嘉园"), R.id.xing_house_my02)));

        Activity again = openHouse(main, houses, "五道口嘉园");
        View form2 = again.getWindow().getDecorView();
        // Reopening the house proves the decoration change was stored and not only shown.
        TestEnv.waitFor(() -> "豪华装修".equals(text(form2, R.id.decoration_upd)));
        tap(again.findViewById(R.id.del_myhouse));
        // Deletion asks in a dialog, and its OK button is tapped on the latest dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        TestEnv.waitFor(again::isFinishing);
        returnTo(main);
        TestEnv.waitFor(() -> has(houses, "望京花园") && !has(houses, "五道口嘉园"));
    }

    @Test
    public void houseFormRefusesAnEmptyRequiredField() throws Exception {
        MainActivity main = loggedIn();
        tap(myView(main).findViewById(R.id.addhouse));
        Activity add = open(main);
        // The form is sent with nothing filled in. The district is the field whose message
        // appears, and the screen must stay open.
        tap(add.findViewById(R.id.addhouse));
        assertEquals("区域不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    private static MainActivity loggedIn() throws Exception {
        TestEnv.login("13800138000", "123456");
        return myTab();
    }

    /** Adds a house from the My tab: the first district, a community, 2室, 精装修, the area, 投资 and the community's street. */
    private static void addHouse(MainActivity main, String community, String area) {
        // The order matters, because each tap opens a screen or picker that the next step reads
        // from: the community chooser comes first, then the district, layout, decoration, area,
        // purpose and street.
        tap(myView(main).findViewById(R.id.addhouse));
        Activity add = open(main);
        // Checks that the add button opened the add form before any of its views are used.
        assertTrue(add instanceof AddHouseActivity);
        tap(add.findViewById(R.id.residential));
        Activity choice = open(add);
        RecyclerView communities = choice.findViewById(R.id.re);
        TestEnv.waitFor(() -> has(communities, community));
        tap(TestEnv.withText(communities, community));
        // back closes the community chooser and returns to the add form, which now holds the
        // chosen community.
        back(add, choice);
        TestEnv.waitFor(() -> { // the districts come from the server: until they have, no picker opens
            tap(add.findViewById(R.id.cityarea));
            ViewGroup content = add.findViewById(android.R.id.content);
            // The picker is taken as the last child of the content view. If that child holds no
            // wheel yet, the tap made no picker and the wait tries again.
            if (firstWheel(content.getChildAt(content.getChildCount() - 1)) == null) {
                return false;
            }
            pick(add, 0);
            // If the label still shows its prompt, the district choice did not take, and the loop
            // taps again.
            return !"选择城市区域".equals(((TextView) add.findViewById(R.id.cityarea_add)).getText().toString());
        });
        tap(add.findViewById(R.id.apartment));
        // Wheel positions in order: layout 1, decoration 2, purpose 3. The tests read them back as
        // 2室, 精装修 and 投资.
        pick(add, 1);
        tap(add.findViewById(R.id.decoration));
        pick(add, 2);
        type(add, R.id.housing_area_add, area);
        tap(add.findViewById(R.id.purpose));
        pick(add, 3);
        type(add, R.id.address_add, "成府路35号");
        tap(add.findViewById(R.id.addhouse));
        // Sending closes the form, and back then returns to the main activity.
        TestEnv.waitFor(add::isFinishing);
        back(main, add);
    }

    private static Activity openHouse(MainActivity main, RecyclerView houses, String community) {
        // The tap goes to the row's clickable area, not to the row view itself.
        tap(row(houses, community).findViewById(R.id.re_myhouse));
        Activity house = open(main);
        assertTrue(house instanceof MyHouseXActivity);
        return house;
    }

    /** Picks the item at index on the first wheel of the picker shown over a screen, then 确定. */
    private static void pick(Activity a, int index) {
        // The picker is the newest view in the content frame, so pick must come straight after the
        // tap that showed it, with no other view added between.
        ViewGroup content = a.findViewById(android.R.id.content);
        View picker = content.getChildAt(content.getChildCount() - 1);
        // The item is set directly rather than scrolled to. A picker with no wheel would throw
        // here.
        firstWheel(picker).setCurrentItem(index);
        tap(TestEnv.withText(picker, "确定"));
    }

    /**
     * Searches depth-first in child order, so the first wheel in layout order wins, and returns
     * null when the tree holds none.
     */
    private static WheelView firstWheel(View v) {
        if (v instanceof WheelView) {
            return (WheelView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WheelView w = firstWheel(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    private static boolean has(RecyclerView list, String text) {
        // withText reports a miss as an AssertionError, which is turned into false so has can be
        // polled.
        try {
            TestEnv.withText(list, text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** The row of a list that shows text. */
    private static View row(RecyclerView list, String text) {
        View v = TestEnv.withText(list, text);
        // Climbs from the matching text view until the parent is the list itself, so the result is
        // the row as the list holds it.
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The status goes out from a thread of its own: the tab is left and come back to until it shows the change. */
    private static void reloadUntil(MainActivity main, BooleanSupplier shown) throws InterruptedException {
        // Gives up after ten seconds, and the final assertion then fails the test if the change
        // still does not show.
        long end = System.currentTimeMillis() + 10000;
        while (!shown.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            // Each round returns to the main activity so the tab reloads and the supplier sees
            // fresh rows.
            returnTo(main);
        }
        assertTrue(shown.getAsBoolean());
    }

    private static String text(View root, int id) {
        // The view found under root is cast to TextView, so an id that is missing or not a text
        // view fails here.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

}

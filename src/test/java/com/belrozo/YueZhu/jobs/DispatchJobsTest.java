/*
 * Drives the grab-order flows through live Robolectric activities. An agent grabs a demand from
 * the pool, an agent submits a deal with three photos, a user with no package is offered packages,
 * and both order lists survive a system rebuild. Each test starts from the main activity that
 * WalletJobsTest.main opens for a given phone, moves by taps, and uses TestEnv.waitFor until lists
 * that load in the background have filled. The helpers chain together: pool chooses a city and
 * opens the pool, shown takes an activity's visible page, rows takes that page's list, and row
 * finds the row that shows a given text.
 */
package com.belrozo.YueZhu.jobs;

import static com.belrozo.YueZhu.jobs.WalletJobsTest.main;
import static com.belrozo.YueZhu.jobs.WalletJobsTest.next;
import static com.belrozo.YueZhu.jobs.WalletJobsTest.open;
import static com.belrozo.YueZhu.jobs.WalletJobsTest.page;
import static com.belrozo.YueZhu.jobs.WalletJobsTest.shows;
import static com.belrozo.YueZhu.TestEnv.tap;
import static com.belrozo.YueZhu.jobs.WalletJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.TestEnv;
import com.donkingliang.imageselector.ImageSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class DispatchJobsTest {

    /** An agent with a bound grab package in the seed. */
    static final String AGENT = "13900139000";

    /**
     * The demand is followed by its detail text, read from the first row before the tap. That text
     * identifies the same demand in both the pool and the agent's own orders.
     */
    @Test
    public void agentGrabsADemandWhichMovesToHisOrders() throws Exception {
        Activity main = main(AGENT);
        Activity desk = pool(main);
        View first = rows(shown(desk)).getChildAt(0);
        String needs = text(first, R.id.detail);
        tap(first.findViewById(R.id.bt));
        // Waits for the success toast first and then for the row to leave the pool, because the
        // pool refreshes only after the grab has been answered.
        TestEnv.waitFor(() -> "抢单成功".equals(ShadowToast.getTextOfLatestToast()));
        TestEnv.waitFor(() -> !shows(shown(desk), needs));
        Activity mine = open(main, R.id.myorder_my);
        TestEnv.waitFor(() -> shows(shown(mine), needs));
        // row throws an AssertionError when no row shows the text, so this line also fails if the
        // demand never reached the agent's orders.
        assertEquals("已抢单", text(row(mine, needs), R.id.status));
    }

    @Test
    public void agentSubmitsADealWithThreePhotos() throws Exception {
        Activity main = main(WalletJobsTest.USER);
        Activity orders = open(main, R.id.myorder_my);
        TestEnv.waitFor(() -> shows(shown(orders), "已抢单"));
        View taken = row(orders, "已抢单");
        String needs = text(taken, R.id.detail);
        tap(taken.findViewById(R.id.bt));
        Activity form = next(orders);
        // Each slot goes through the whole round trip in photo (dialog, selector, result) before
        // the next slot is tapped.
        for (int slot : new int[]{R.id.id_1, R.id.id_2, R.id.id_3}) {
            photo(form, form.findViewById(slot));
        }
        tap(form.findViewById(R.id.city_select_layout));
        // Tapping the city layout shows the picker that cityPicker looks up by its CityPicker tag.
        tap(TestEnv.withText(cityPicker(form), "杭州"));
        ((EditText) form.findViewById(R.id.name)).setText("李先生");
        ((EditText) form.findViewById(R.id.phone)).setText("13700000004");
        ((EditText) form.findViewById(R.id.money)).setText("3200000");
        tap(form.findViewById(R.id.commit));
        // The submit is taken as done once the form is finishing; only then is its toast read.
        TestEnv.waitFor(form::isFinishing);
        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());
        // My orders is opened again as a new activity, so the status under test comes from a fresh
        // load and not from the list shown before.
        Activity again = open(main, R.id.myorder_my);
        TestEnv.waitFor(() -> shows(shown(again), needs));
        assertEquals("审核中", text(row(again, needs), R.id.status));
    }

    /**
     * Grabbing as WalletJobsTest.USER shows the package panel with exactly two cards, monthly
     * first and yearly second. Closing the panel must leave the pool page still showing the same
     * first demand.
     */
    @Test
    public void grabWithoutABoundPackageOffersPackagesInstead() throws Exception {
        Activity desk = pool(main(WalletJobsTest.USER));
        String needs = text(rows(shown(desk)).getChildAt(0), R.id.detail);
        View pool = grabWithoutPackage(desk);
        LinearLayout cards = pool.findViewById(R.id.content);
        assertEquals(2, cards.getChildCount());
        assertEquals("月度抢单包", text(cards.getChildAt(0), R.id.title));
        assertEquals("年度抢单包", text(cards.getChildAt(1), R.id.title));
        tap(pool.findViewById(R.id.close));
        assertTrue(shows(pool, needs));
    }

    @Test
    public void orderListsRebuiltByTheSystemKeepTheirKind() throws Exception {
        Activity main = main(WalletJobsTest.USER);
        tap(main.findViewById(R.id.area_show));
        tap(TestEnv.withText(cityPicker(main), "北京"));
        // Each list is rebuilt by WalletJobsTest.rebuilt and must then satisfy its predicate: the
        // pool has rows, and my orders shows a grabbed order.
        WalletJobsTest.rebuilt(main, R.id.sheet_my, desk -> rows(shown(desk)).getChildCount() > 0);
        WalletJobsTest.rebuilt(main, R.id.myorder_my, mine -> shows(shown(mine), "已抢单"));
    }

    /** 我的 → 工单 after choosing 北京 on the home page: the grab pool, once it lists demands. */
    static Activity pool(Activity main) throws Exception {
        // The city is chosen on the home page before the pool opens.
        tap(main.findViewById(R.id.area_show));
        tap(TestEnv.withText(cityPicker(main), "北京"));
        Activity desk = open(main, R.id.sheet_my);
        // Returns only once at least one row is laid out, so callers can read getChildAt(0)
        // without getting null.
        TestEnv.waitFor(() -> rows(shown(desk)).getChildCount() > 0);
        return desk;
    }

    /** Taps 立即接单 on the first demand as a user with no package; the pool page once it offers packages. */
    static View grabWithoutPackage(Activity desk) {
        // The page is captured once, and the wait polls the package panel on that same view.
        View pool = shown(desk);
        tap(rows(pool).getChildAt(0).findViewById(R.id.bt));
        TestEnv.waitFor(() -> pool.findViewById(R.id.packet_dialoh).getVisibility() == View.VISIBLE);
        return pool;
    }

    /** Picks a picture for the slot through the app's photo dialog and the image selector. */
    static void photo(Activity host, View slot) throws Exception {
        tap(slot);
        tap(TestEnv.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册"));
        // Choosing 相册 starts the image selector for a result. The selector is then built as a real
        // activity from that exact intent.
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        Activity selector = Robolectric.buildActivity(ImageSelectorActivity.class, pick.intent).setup().get();
        // A real 16x10 JPEG is written so the selector receives a file it can decode.
        File jpg = File.createTempFile("photo", ".jpg", host.getCacheDir());
        ImageIO.write(new BufferedImage(16, 10, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        // The selector starts an activity of its own for a result. Answering it with the file's
        // URI lets the selector set its result, which is then handed back to the host under the
        // host's original request intent.
        shadowOf(selector).receiveResult(shadowOf(selector).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(jpg)));
        shadowOf(host).receiveResult(pick.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        TestEnv.waitFor(() -> true);
    }

    private static View cityPicker(Activity host) {
        // findFragmentByTag returns null when no picker is shown, so getDialog then throws a
        // NullPointerException.
        DialogFragment picker = (DialogFragment) ((FragmentActivity) host).getSupportFragmentManager().findFragmentByTag("CityPicker");
        return picker.getDialog().getWindow().getDecorView();
    }

    private static View shown(Activity a) {
        return page(a.getWindow().getDecorView());
    }

    private static RecyclerView rows(View page) {
        return page.findViewById(R.id.recy_recommend_house);
    }

    /** The row of the shown list page in which some text is shown. */
    private static View row(Activity a, String shown) {
        RecyclerView list = rows(shown(a));
        // Only rows that are laid out are searched; rows scrolled out of the list are not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), shown)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + shown);
    }
}

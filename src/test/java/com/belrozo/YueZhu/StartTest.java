/*
 * Runs the app under Robolectric against the server TestEnv starts. The first test enters
 * MainActivity through the guide, checks its five tab pages, and checks that tapping the 我的 tab
 * moves the pager to page 4; the second turns the guide to its third page, has the system rebuild
 * the activity, and checks that the quick-entry button is still shown.
 */
package com.belrozo.YueZhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.belrozo.YueZhu.Adapter.MyFragmentAdapter;
import com.belrozo.YueZhu.View.FoundFragment;
import com.belrozo.YueZhu.View.MessageFragment;
import com.belrozo.YueZhu.View.MyFragment;
import com.belrozo.YueZhu.View.RecommendFragment;
import com.belrozo.YueZhu.View.ShowFragment;
import com.belrozo.YueZhu.View.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherEntersMainWhoseTabsShowTheirPages() throws Exception {
        MainActivity main = (MainActivity) AppStart.enterMain();
        List<?> pages = ((MyFragmentAdapter) main.noscrollvp.getAdapter()).getAllFragments();
        assertEquals(5, pages.size());
        assertTrue(pages.get(0) instanceof ShowFragment);
        assertTrue(pages.get(1) instanceof FoundFragment);
        assertTrue(pages.get(2) instanceof RecommendFragment);
        assertTrue(pages.get(3) instanceof MessageFragment);
        assertTrue(pages.get(4) instanceof MyFragment);
        // The main screen opens on the first tab.
        assertEquals(0, main.noscrollvp.getCurrentItem());

        // Tapping my_no should switch to page 4 and swap which of my_yes and show_yes is visible.
        TestEnv.tap(main.findViewById(R.id.my_no));
        TestEnv.waitFor(() -> true);
        assertEquals(4, main.noscrollvp.getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_yes).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.show_yes).getVisibility());
    }

    @Test
    public void guideRebuiltByTheSystemOffersQuickEntryOnItsThirdSlide() throws Exception {
        TestEnv.server();
        ActivityController<StartActivity> guide = Robolectric.buildActivity(StartActivity.class).setup();
        ((ViewPager) guide.get().findViewById(R.id.start_vp)).setCurrentItem(2, false);
        // rebuilt waits until page 2 shows, recreates the activity, and returns the new instance
        // once its pager is back on page 2.
        Activity start = TestEnv.rebuilt(guide, a -> ((ViewPager) a.findViewById(R.id.start_vp)).getCurrentItem() == 2);
        assertTrue(TestEnv.withText(start.getWindow().getDecorView(), "快速找房").isShown());
    }
}

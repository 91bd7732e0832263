package com.belrozo.YueZhu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs the app as Android would, under Robolectric. Myapplication first, then the manifest's launcher
 * activity; through the guide into MainActivity, which it prints. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println(String.join("\n", TestEnv.screen(enterMain().getWindow().getDecorView())));
    }

    /** Launcher, its guide to the last page and its enter button, then the main screen it opens. */
    public static Activity enterMain() throws Exception {
        TestEnv.server();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity start = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        ViewPager guide = start.findViewById(R.id.start_vp);
        guide.setCurrentItem(2, false);
        TestEnv.waitFor(() -> true);
        TestEnv.tap(TestEnv.withText(start.getWindow().getDecorView(), "快速找房"));
        Intent next = shadowOf(start).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        TestEnv.waitFor(() -> true);
        return main;
    }
}

/*
 * Robolectric tests of the settings and about screens reached from the 我的 tab: the cache size
 * label and clearing it, the update check, the about screen and its back button, and the report
 * entry. Each test gets the main screen from myTab and opens settings through the settings helper,
 * then checks toasts and labels.
 */
package com.belrozo.YueZhu.jobs;

import static org.junit.Assert.assertEquals;
import static com.belrozo.YueZhu.TestEnv.myTab;
import static com.belrozo.YueZhu.TestEnv.myView;
import static com.belrozo.YueZhu.TestEnv.tap;
import static com.belrozo.YueZhu.TestEnv.open;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.belrozo.YueZhu.MainActivity;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.TestEnv;
import com.belrozo.YueZhu.View.AboutActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Runs after each test, calling waitFor with a condition that holds from the start.
     */
    @After
    public void idle() {
        TestEnv.waitFor(() -> true);
    }

    @Test
    public void n1_seeAndClearTheCache() throws Exception {
        MainActivity main = myTab();
        // Puts 4096 bytes in the cache directory before settings opens, so the size label has
        // something to count and cannot read 0K.
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "pages.bin"))) {
            out.write(new byte[4096]);
        }
        Activity setting = settings(main);
        TextView size = setting.findViewById(R.id.settingCacheTest);
        assertNotEquals("0K", size.getText().toString());
        tap(size);
        assertEquals("已清空缓存", ShadowToast.getTextOfLatestToast());
        assertEquals("0K", size.getText().toString());
        // The directory must be empty afterwards, so the tap must delete the files and not only
        // reset the label.
        assertEquals(0, main.getCacheDir().listFiles().length);
    }

    @Test
    public void n2_checkForAnUpdate() throws Exception {
        Activity setting = settings(myTab());
        tap(setting.findViewById(R.id.more_banben));
        assertEquals("当前为最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void n3_aboutAndReport() throws Exception {
        MainActivity main = myTab();
        tap(myView(main).findViewById(R.id.about));
        // open returns the screen main started last, here the one the about tap launched.
        Activity about = open(main);
        assertTrue(about instanceof AboutActivity);
        TestEnv.withText(about.getWindow().getDecorView(), "悦住");
        tap(about.findViewById(R.id.back));
        assertTrue(about.isFinishing());
        Activity setting = settings(main);
        tap(setting.findViewById(R.id.jubao));
        assertEquals("暂未开放此功能", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Taps the settings entry in main's 我的 view and returns the screen that tap started.
     */
    private static Activity settings(MainActivity main) {
        tap(myView(main).findViewById(R.id.setting));
        return open(main);
    }

}

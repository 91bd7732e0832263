package com.belrozo.YueZhu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belrozo.YueZhu.Adapter.MyFragmentAdapter;
import com.belrozo.YueZhu.View.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import butterknife.internal.DebouncingOnClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubserver.Seed;
import stubserver.StubServer;

/** What every test and the start share: the stand-in server, waiting for replies, and reading the screen. */
public final class TestEnv {

    private static Object seeded;

    private TestEnv() {
    }

    /** Starts the stand-in server (once), from its seed for each test, and points the app's clients at it. */
    public static void server() {
        System.setProperty("yuezhu.host", System.getProperty("yuezhu.host", "http://127.0.0.1"));
        StubServer.start();
        if (seeded != RuntimeEnvironment.getApplication()) { // a new test
            seeded = RuntimeEnvironment.getApplication();
            Seed.reset();
        }
        nextFrame();
    }

    /**
     * ButterKnife takes one click a frame and allows the next from a message on the main looper of the test that first
     * used it, which later tests never run: a frame passing allows the next click here.
     */
    private static void nextFrame() {
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the login screen as a user would; afterwards the "user" prefs hold the token. */
    public static void login(String phone, String password) {
        server();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        ((EditText) login.findViewById(R.id.pwd)).setText(password);
        login.findViewById(R.id.login).performClick();
        waitFor(login::isFinishing);
    }

    /**
     * Runs the main looper until done holds: replies come on network threads and are handed to the main one. The
     * looper's clock moves on as the wall clock does, so that what the app posts for later runs too.
     */
    @SuppressWarnings("unchecked")
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            nextFrame();
            for (View root : (List<View>) ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews")) {
                computeScroll(root);
            }
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** What a frame's draw pass, which Robolectric leaves out, does for scrolling: a pager turns, a smooth scroll ends. */
    private static void computeScroll(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                computeScroll(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /**
     * A tap as a user makes it: the view, scrolled to as a user would, is shown with a width and height on the default
     * screen; then the main looper runs what it posted (ButterKnife takes one tap at a time).
     */
    public static void tap(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        waitFor(() -> true);
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0 || !v.getGlobalVisibleRect(new Rect())) {
            throw new AssertionError("a user can't tap " + v);
        }
        v.performClick();
        waitFor(() -> true);
    }

    /** The main screen from the start, with its 我的 tab tapped. */
    public static MainActivity myTab() throws Exception {
        MainActivity main = (MainActivity) AppStart.enterMain();
        tap(main.findViewById(R.id.my_no));
        return main;
    }

    /** The 我的 tab's page. */
    public static View myView(MainActivity main) {
        return ((MyFragmentAdapter) main.noscrollvp.getAdapter()).getAllFragments().get(4).getView();
    }

    public static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Builds the screen last started from, as Android would. */
    public static Activity open(Activity from) {
        return started(from).get();
    }

    private static ActivityController<? extends Activity> started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The screen last started from, once it shows what it loads, is destroyed by the system and built again from its
     * saved state, as after a rotation; returned once it shows that again. Late replies to the old screen land first.
     */
    public static Activity rebuilt(Activity from, Predicate<Activity> loaded) {
        return rebuilt(started(from), loaded);
    }

    public static <T extends Activity> T rebuilt(ActivityController<T> screen, Predicate<Activity> loaded) {
        waitFor(() -> shows(screen.get(), loaded));
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
        T again = screen.recreate().get();
        waitFor(() -> shows(again, loaded));
        return again;
    }

    /** Whether the screen shows it yet: a view that it would read may still be missing. */
    private static boolean shows(Activity screen, Predicate<Activity> it) {
        try {
            return it.test(screen);
        } catch (NullPointerException e) {
            return false;
        }
    }

    /** The page a pager shows: after a rebuild, the fragment that the system restored in its place. */
    public static Fragment shown(ViewPager pager) {
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        pager.getAdapter().finishUpdate(pager);
        return page;
    }

    /** The screen comes to the front again once the one it started has closed. */
    public static void returnTo(Activity a) {
        back(a, null);
    }

    /** As returnTo, and the screen first gets the finished child's result when it started it for one. */
    public static void back(Activity parent, Activity child) {
        ReflectionHelpers.callInstanceMethod(Activity.class, parent, "performPause");
        if (child != null) {
            shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        }
        ReflectionHelpers.callInstanceMethod(Activity.class, parent, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        waitFor(() -> true);
    }

    /** Each shown view under root: class, id name and text, one line each. */
    public static List<String> screen(View root) {
        List<String> lines = new ArrayList<>();
        collect(root, 0, lines);
        return lines;
    }

    /** The texts of the shown TextViews of an activity, joined by "|". */
    public static String texts(Activity activity) {
        StringBuilder sb = new StringBuilder();
        for (View v : shown(activity.getWindow().getDecorView())) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                sb.append(((TextView) v).getText()).append('|');
            }
        }
        return sb.toString();
    }

    /** The first shown TextView whose text is text; an AssertionError if there is none. */
    public static TextView withText(View root, String text) {
        for (View v : shown(root)) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return (TextView) v;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    private static List<View> shown(View root) {
        List<View> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        out.add(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(shown(g.getChildAt(i)));
            }
        }
        return out;
    }

    private static void collect(View v, int depth, List<String> lines) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = " #" + v.getId();
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        lines.add("  ".repeat(depth) + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), depth + 1, lines);
            }
        }
    }
}

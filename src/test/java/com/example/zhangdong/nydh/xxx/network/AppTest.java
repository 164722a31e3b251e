/*
 * Base class for the app's Robolectric tests. It runs the main looper in PAUSED mode, so nothing
 * posted there runs until a test calls idle or waitFor. It starts the stub server once, then
 * clears it and calls pointProxy before every test, and nulls the app's static singletons by
 * reflection so each test starts fresh. Its helpers drive the UI: type, tap, click and menu act on
 * screens, and follow turns the next started intent into a created activity, so a test chains an
 * action with follow to move from screen to screen.
 */
package com.example.zhangdong.nydh.xxx.network;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zhangdong.nydh.xxx.network.bean.SysUser;
import com.example.zhangdong.nydh.xxx.network.main.PostStationFragment;
import com.example.zhangdong.nydh.xxx.network.room.MyDatabase;
import com.example.zhangdong.nydh.xxx.network.util.DataSaveUtil;

import com.google.zxing.client.android.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.StationServer;

/** Base of the app's tests: one stubs/server per sandbox, emptied before each test; fresh app singletons. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    protected static StationServer server;

    @Before
    public void resetWorld() throws Exception {
        if (server == null) {
            server = new StationServer().start();
        }
        server.clear();
        server.pointProxy();
        // The app keeps these in statics, which outlive one test's Application in a shared sandbox.
        clearStatic(DataSaveUtil.class, "dataSaveUtil");
        clearStatic(MyDatabase.class, "db");
    }

    protected static final String PHONE = "13912345678";
    protected static final String INDEX = "com.example.zhangdong.nydh.Index";

    /** A stored login, as LoginActivity leaves it, of a user the server knows. */
    protected static void loggedIn() {
        server.addUser(PHONE, "secret");
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("names", PHONE).putString("psw", "secret").commit();
        SysUser user = new SysUser();
        user.setLoginName(PHONE);
        user.setPassword("secret");
        DataSaveUtil.getInstance().saveLoginUser(user);
        DataSaveUtil.getInstance().saveStartAgree(true);
    }

    /** The home screen (Index), where the start lands a logged-in user. */
    protected static AppCompatActivity home() throws Exception {
        return home(new Intent());
    }

    protected static AppCompatActivity home(Intent intent) throws Exception {
        // Index is named only by string and loaded with Class.forName, so the intent's component
        // is set from the same name.
        intent.setClassName(RuntimeEnvironment.getApplication(), INDEX);
        AppCompatActivity index = (AppCompatActivity) Robolectric.buildActivity(
                Class.forName(INDEX).asSubclass(Activity.class), intent).setup().get();
        // 500 ms of looper time lets the home screen and its fragments finish their first load.
        idle(500);
        return index;
    }

    protected static <T extends Fragment> T shownFragment(AppCompatActivity index, Class<T> type) {
        for (Fragment f : index.getSupportFragmentManager().getFragments()) {
            // Only a visible fragment counts, and the first match in the manager's list is
            // returned.
            if (type.isInstance(f) && f.isVisible()) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Taps the home grid's entry with this label, as a courier would, and shows the screen it starts. */
    protected static <T extends Activity> T menu(AppCompatActivity index, String label, Class<T> type) {
        RecyclerView grid = shownFragment(index, PostStationFragment.class).getView().findViewById(R.id.recyclerView);
        // Only the grid's current child views are searched, so an entry that has not been laid out
        // is reported as missing.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            if (textIn(item, label)) {
                item.performClick();
                return follow(index, type);
            }
        }
        throw new AssertionError("no entry " + label);
    }

    /** Taps a view of the home screen (the 入库/出库/短信 buttons, the figure tiles) and shows the screen it starts. */
    protected static <T extends Activity> T click(AppCompatActivity index, int viewId, Class<T> type) {
        index.findViewById(viewId).performClick();
        return follow(index, type);
    }

    /**
     * Searches depth first and matches only a TextView whose whole text equals the label.
     */
    private static boolean textIn(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (textIn(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static void clearStatic(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        // The field must be static, because set(null, …) passes no instance; setAccessible allows
        // private fields too.
        f.set(null, null);
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most 20 s of real time. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each round advances the looper clock by 50 ms and then sleeps 20 ms of real time, so
            // work on other threads, such as requests to the stub server, can progress between
            // checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle(long millis) {
        // Advances the paused main looper's clock by millis and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Types into a view of the activity's layout. */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The text a view of this screen (or of a row, a dialog's content) shows. */
    protected static String text(View root, int id) {
        // Fails with ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static void waitForText(Activity activity, int id, String text) {
        waitFor(() -> text.equals(text(activity, id)));
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Calls a method of the ViewClick handler that the activity's data binding holds, as its views do. */
    protected static void tap(Activity activity, String method) throws Exception {
        // The first child of android.R.id.content is the root the binding inflated; the handler
        // must be a public method with no arguments, or the reflective call throws.
        ViewDataBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        Object viewClick = binding.getClass().getMethod("getViewClick").invoke(binding);
        viewClick.getClass().getMethod(method).invoke(viewClick);
    }

    /** Waits until the server has served a request on this path. */
    protected static void waitForCall(String path) {
        // Log lines start with the path and then a space, so a path such as "/a" does not match
        // "/ab".
        waitFor(() -> server.log.stream().anyMatch(l -> l.startsWith(path + " ")));
    }

    /** Starts the activity the launcher would start. */
    protected static Activity launch() throws Exception {
        // The launch intent is resolved from the manifest's launcher entry, the same one a home
        // screen would use.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity an earlier startActivity asked for, created and shown. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each started activity can
        // be followed only once; a missing intent or one of another class fails the test and names
        // what was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }
}

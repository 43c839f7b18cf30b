package com.bradalix.pixel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bradalix.pixel.business.main.MainActivity;
import com.bradalix.pixel.common.http.PixelApiFactory;
import com.bradalix.pixel.common.model.pixel.PixelImage;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.server.LocalTls;
import stubs.server.PixelServer;

/**
 * The host's part for the app's tests, as the launcher plays it: the server stand-in, real time with
 * frames on the looper's clock, the services and activities the app starts, fingers on views.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppHost {
    protected static PixelServer server;

    /** Each test class runs in its own JVM, so the app reads this address once per class. */
    @BeforeClass
    public static void startServer() throws Exception {
        startServer(false);
    }

    /** With HTTPS, the server time and the other absolute addresses the app calls answer too, trusted as in the launcher. */
    protected static void startServer(boolean https) throws Exception {
        server = https ? PixelServer.start(0) : PixelServer.start(0, -1);
        System.setProperty("pixel.server.url", server.baseUrl());
        if (server.httpsPort() > 0) {
            LocalTls.trustInThisJvm(LocalTls.dir());
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The framework's clock (DateUtils.isToday) starts near 0 here, the app's own code reads the real one; looping animations let idle calls end. */
    @Before
    public void host() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** A test's activities stay alive after it: their subscribers leave with it, as with the app's process. */
    @After
    public void leave() throws ReflectiveOperationException {
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Lets the main looper and the app's threads run that long, creating the services the app starts. */
    protected static void run(long millis) {
        for (long left = millis; left > 0; left -= 50) {
            try {
                Thread.sleep(Math.min(50, left));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(Math.min(50, left), TimeUnit.MILLISECONDS);
            Intent service;
            while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (service.getComponent() != null) {
                    try {
                        Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service).create().startCommand(0, 1);
                    } catch (ClassNotFoundException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
    }

    /** Runs until the test holds or the time is up. */
    protected static boolean until(BooleanSupplier test, long millis) {
        for (long left = millis; left > 0; left -= 100) {
            if (test.getAsBoolean()) {
                return true;
            }
            run(100);
        }
        return test.getAsBoolean();
    }

    protected static void await(String what, BooleanSupplier done) {
        assertTrue(what, until(done, 10000));
    }

    protected static void await(String what, java.util.function.IntSupplier count, int atLeast) {
        await(what + " (" + atLeast + ")", () -> count.getAsInt() >= atLeast);
    }

    protected static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(300);
        return main;
    }

    protected static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The activity the app asked to start last, started. */
    protected static Activity started() throws ClassNotFoundException {
        Intent next = nextIntent();
        assertNotNull("an activity was started", next);
        Activity activity = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        run(300);
        return activity;
    }

    /** The activity of that type the app started last, brought up. */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = nextIntent();
        while (intent != null && (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName()))) {
            intent = nextIntent();
        }
        return intent == null ? null : Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The fragment of that type anywhere in the activity. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** A picture as the server describes it. */
    protected static PixelImage picture(String id) {
        return PixelApiFactory.INSTANCE.getApi().getPixelData(id).blockingFirst().getData();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static int items(View root, int id) {
        RecyclerView list = root.findViewById(id);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Draws the window of the view once, as a device shows a frame before a finger can touch it. */
    protected static void frame(View view) {
        View root = view.getRootView();
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
    }

    /** A finger down and up at x, y of the view (its own pixels). */
    protected static void tap(View view, float x, float y) {
        frame(view);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    /** A finger on the middle of the view (the app's scale-on-touch views click on the touch's end), then time for what it starts. */
    protected static void click(View view) {
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
        run(300);
    }

    /** A finger moved from the first point to the second in steps of a few pixels. */
    protected static void drag(View view, float x1, float y1, float x2, float y2) {
        frame(view);
        int steps = Math.max(1, (int) (Math.hypot(x2 - x1, y2 - y1) / 8));
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i <= steps + 1; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i > steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float f = Math.min(i, steps) / (float) steps;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 16L, action, x1 + (x2 - x1) * f, y1 + (y2 - y1) * f, 0));
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }
}

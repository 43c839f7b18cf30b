package com.bradalix.pixel.edit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bradalix.pixel.common.http.PixelApiFactory;
import com.bradalix.pixel.common.model.pixel.PixelImage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import stubs.server.PixelServer;

/** Plays the host's part for the editor tests, as the launcher does: the server stand-in, started activities and services, time, fingers. */
final class EditorHost {
    static PixelServer server;

    private EditorHost() {
    }

    /** The server stand-in, on the port of an earlier one if there was one: the app keeps the address it first read. */
    static void startServer() throws Exception {
        String earlier = System.getProperty("pixel.server.url");
        server = PixelServer.start(earlier == null ? 0 : java.net.URI.create(earlier).getPort(), -1);
        System.setProperty("pixel.server.url", server.baseUrl());
    }

    /** Frames on the looper's clock, so that looping animations let idle calls end. */
    static void frames() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** A picture as the server describes it. */
    static PixelImage picture(String id) {
        return PixelApiFactory.INSTANCE.getApi().getPixelData(id).blockingFirst().getData();
    }

    /** Lets the main looper and the app's threads run that long, creating the services the app starts. */
    static void run(long millis) throws Exception {
        for (long left = millis; left > 0; left -= 50) {
            Thread.sleep(Math.min(50, left));
            ShadowLooper.idleMainLooper(Math.min(50, left), TimeUnit.MILLISECONDS);
            Intent service;
            while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (service.getComponent() != null) {
                    @SuppressWarnings("unchecked")
                    Class<? extends Service> type = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
                    Robolectric.buildService(type, service).create().startCommand(0, 1);
                }
            }
        }
    }

    /** Runs until the test holds or the time is up. */
    static boolean until(java.util.function.BooleanSupplier test, long millis) throws Exception {
        for (long left = millis; left > 0; left -= 100) {
            if (test.getAsBoolean()) {
                return true;
            }
            run(100);
        }
        return false;
    }

    /** The activity the app started last, brought up. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Class<T> type) throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName()))) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent == null ? null : Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The fragment of that type anywhere in the activity. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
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

    /** Draws the window of the view once, as a device shows a frame before a finger can touch it. */
    static void frame(View view) {
        View root = view.getRootView();
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /** A finger down and up at x, y of the view (its own pixels). */
    static void tap(View view, float x, float y) {
        frame(view);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(down);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(up);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    /** A tap in the middle of the view, as a finger. */
    static void click(View view) {
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** A finger moved from the first point to the second in steps of a few pixels. */
    static void drag(View view, float x1, float y1, float x2, float y2) {
        frame(view);
        int steps = Math.max(1, (int) (Math.hypot(x2 - x1, y2 - y1) / 8));
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i <= steps + 1; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i > steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float f = Math.min(i, steps) / (float) steps;
            MotionEvent event = MotionEvent.obtain(now, now + i * 16L, action, x1 + (x2 - x1) * f, y1 + (y2 - y1) * f, 0);
            view.dispatchTouchEvent(event);
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }
}

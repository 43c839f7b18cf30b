package com.bradalix.pixel.screens;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradalix.pixel.business.main.MainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.server.PixelServer;

/** The app against the server stand-in, as StartTest starts it, with the steps the screen tests share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class ScreenTest {
    private static PixelServer server;

    /** On the port of the test class before, if any: the app builds its server client once per run. */
    @BeforeClass
    public static void startServer() throws Exception {
        String before = System.getProperty("pixel.server.url");
        server = PixelServer.start(before == null ? 0 : java.net.URI.create(before).getPort());
        System.setProperty("pixel.server.url", server.baseUrl());
        if (server.httpsPort() > 0) {
            stubs.server.LocalTls.trustInThisJvm(stubs.server.LocalTls.dir());
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The framework's clock (DateUtils.isToday) starts near 0 here, the app's own code reads the real one. */
    @Before
    public void realClock() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    static void idle(int ms) {
        for (int i = 0; i < ms / 50; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    static void await(String what, java.util.function.IntSupplier count, int atLeast) {
        await(what + " (" + atLeast + ")", () -> count.getAsInt() >= atLeast);
    }

    static void await(String what, BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle(100);
        }
        assertTrue(what, done.getAsBoolean());
    }

    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(300);
        return main;
    }

    /** The activity the app asked to start last, started. */
    static Activity started() throws ClassNotFoundException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("an activity was started", next);
        Activity activity = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        idle(300);
        return activity;
    }

    static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static int items(View root, int id) {
        RecyclerView list = root.findViewById(id);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** A finger's tap: the app's scale-on-touch views click on the touch's end only. */
    static void tap(View view) {
        if (view.hasOnClickListeners()) {
            view.performClick();
        } else {
            long now = SystemClock.uptimeMillis();
            float x = view.getWidth() / 2f;
            float y = view.getHeight() / 2f;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        idle(300);
    }
}

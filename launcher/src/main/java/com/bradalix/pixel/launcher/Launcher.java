package com.bradalix.pixel.launcher;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.LocalTls;
import stubs.server.PixelServer;

import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Starts the app in Robolectric as a device would: the manifest's MAIN/LAUNCHER activity of the
 * application, then runs the steps given in -Dlaunch, separated by ';':
 * {@code tree} prints the view tree of the activity on top, {@code click:NAME} clicks the view whose
 * id has that name (or number; {@code click:NAME#N} the N-th shown one, from 1) with a tap in its
 * middle, {@code tap:X,Y} taps the window on top at those pixels, {@code drag:X1,Y1,X2,Y2} moves a
 * finger across it, {@code back} presses the back
 * key, {@code wait:MS} lets the main looper and the app's threads run that long, and
 * {@code shot:FILE} saves the windows (a dialog that shows over the activity) as a PNG. An activity that a step starts comes on top, one that finishes gives the top back; a service that
 * the app starts is created and started, as the system would. A GLSurfaceView that shows gets its
 * surface and frames from the launcher, as from the system's GL thread.
 * Robolectric builds its sandbox through its JUnit runner, so the launch runs as one JUnit run.
 * The game's server stand-in runs in the same JVM.
 */
public class Launcher {

    public static void main(String[] args) throws Exception {
        // The game's server stand-in on a free loopback port; the app reads its address from the
        // setting pixel.server.url, and the JVM options (hosts file) send the code's absolute URLs
        // to its HTTPS side, whose certificate this JVM trusts.
        PixelServer server = PixelServer.start(0);
        System.setProperty("pixel.server.url", server.baseUrl());
        if (server.httpsPort() > 0) {
            LocalTls.trustInThisJvm(LocalTls.dir());
        }
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {
        private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (proxy, method, args) -> null);
        private final Map<GLSurfaceView.Renderer, Long> surfaces = new IdentityHashMap<>();
        /** One drawing target per window size, reused by each wait slice. */
        private final Map<Long, Bitmap> targets = new java.util.HashMap<>();
        private Activity top;
        /** The activities under the one on top, the latest last. */
        private final List<Activity> below = new ArrayList<>();

        @Test
        public void run() throws Exception {
            // Frames come with the looper's clock, as on a device, so that an animation that repeats
            // lets a wait end.
            ShadowChoreographer.setPaused(true);
            ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
            // The framework's clock (DateUtils.isToday, ...) starts near 0 in Robolectric; the app's
            // own code reads the real one: set the first to the second, so "today" is one day.
            android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
            Application app = RuntimeEnvironment.getApplication();
            // The memory a device grants the app (the editors size textures by it).
            Shadows.shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE)).setMemoryClass(256);
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
            main.setClassName(app, info.activityInfo.name);
            start(main);
            String steps = System.getProperty("launch", "");
            for (String step : steps.isEmpty() ? new String[] {"tree"} : steps.split(";")) {
                String[] part = step.trim().split(":", 2);
                switch (part[0]) {
                    case "tree": for (View root : windows()) print(root, ""); break;
                    case "click": click(part[1]); break;
                    case "tap": tap(windows().get(0), Float.parseFloat(part[1].split(",")[0]), Float.parseFloat(part[1].split(",")[1])); break;
                    case "back": back(); break;
                    case "drag": drag(windows().get(0), part[1].split(",")); break;
                    case "wait": run(Long.parseLong(part[1])); break;
                    case "shot": shot(part[1]); break;
                    default: throw new IllegalArgumentException("unknown step " + step);
                }
                follow();
            }
        }

        @SuppressWarnings("unchecked")
        private void start(Intent intent) throws ClassNotFoundException {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (top != null) {
                below.add(top);
            }
            top = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("started " + type.getName());
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            follow();
        }

        /** Brings an activity that the one on top started to the top, and runs the services it started. */
        @SuppressWarnings("unchecked")
        private void follow() throws ClassNotFoundException {
            ShadowLooper.idleMainLooper();
            while (top.isFinishing() && !below.isEmpty()) {
                top = below.remove(below.size() - 1);
                System.out.println("back to " + top.getClass().getName());
            }
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
            }
            Intent service;
            while ((service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (service.getComponent() != null) {
                    Class<? extends Service> type = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
                    Robolectric.buildService(type, service).create().startCommand(0, 1);
                    ShadowLooper.idleMainLooper();
                }
            }
            for (View root : windows()) {
                drawGl(root);
            }
        }

        /**
         * Plays the GL thread's host part for a GLSurfaceView that shows (Robolectric gives it no
         * surface): its renderer gets the surface once it is laid out and again when its size
         * changes, then a frame each time.
         */
        private void drawGl(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof GLSurfaceView && view.isAttachedToWindow() && view.getWidth() > 0) {
                try {
                    java.lang.reflect.Field field = GLSurfaceView.class.getDeclaredField("mRenderer");
                    field.setAccessible(true);
                    GLSurfaceView.Renderer renderer = (GLSurfaceView.Renderer) field.get(view);
                    if (renderer != null) {
                        long size = view.getWidth() * 100000L + view.getHeight();
                        if (!surfaces.containsKey(renderer)) {
                            renderer.onSurfaceCreated(GL, new EGLConfig() { });
                        }
                        if (!Long.valueOf(size).equals(surfaces.put(renderer, size))) {
                            renderer.onSurfaceChanged(GL, view.getWidth(), view.getHeight());
                        }
                        renderer.onDrawFrame(GL);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                ShadowLooper.idleMainLooper();
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    drawGl(((ViewGroup) view).getChildAt(i));
                }
            }
        }

        private void click(String name) {
            String[] part = name.split("#", 2);
            int id = part[0].matches("0x[0-9a-fA-F]+|[0-9]+") ? (int) (long) Long.decode(part[0])
                    : top.getResources().getIdentifier(part[0], "id", top.getPackageName());
            List<View> found = new ArrayList<>();
            for (View root : windows()) {
                find(root, id, found);
            }
            View view = found.size() < (part.length > 1 ? Integer.parseInt(part[1]) : 1) ? null
                    : found.get(part.length > 1 ? Integer.parseInt(part[1]) - 1 : 0);
            if (view == null) {
                throw new IllegalArgumentException("no view " + name + " on " + top.getClass().getName());
            }
            // Scrolled into the window first, then a tap in the middle of the view, as a finger on a device.
            view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
            ShadowLooper.idleMainLooper();
            int[] at = new int[2];
            view.getLocationInWindow(at);
            tap(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
            System.out.println("clicked " + name);
        }

        /** Lets the main looper run that long, in real time too, so that work off the main thread goes on. */
        private void run(long millis) throws Exception {
            for (long left = millis; left > 0; left -= 100) {
                Thread.sleep(Math.min(100, left));
                ShadowLooper.idleMainLooper(Math.min(100, left), TimeUnit.MILLISECONDS);
                follow();
                // Drawn as on a device, where views that scroll (a ViewPager settling) move on as they draw.
                for (View root : windows()) {
                    int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
                    Bitmap target = targets.computeIfAbsent(w * 100000L + h, size -> Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
                    target.eraseColor(0);
                    root.draw(new Canvas(target));
                }
            }
        }

        /** The back key pressed and let go on the activity on top. */
        private void back() {
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            System.out.println("pressed back");
        }

        /** A finger down at the first point, moved in steps of 10 pixels to the second, and up. */
        private void drag(View root, String[] at) {
            float x1 = Float.parseFloat(at[0]), y1 = Float.parseFloat(at[1]), x2 = Float.parseFloat(at[2]), y2 = Float.parseFloat(at[3]);
            int steps = Math.max(1, (int) (Math.hypot(x2 - x1, y2 - y1) / 10));
            long now = android.os.SystemClock.uptimeMillis();
            for (int i = 0; i <= steps + 1; i++) {
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i > steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                float f = Math.min(i, steps) / (float) steps;
                MotionEvent event = MotionEvent.obtain(now, now + i * 16L, action, x1 + (x2 - x1) * f, y1 + (y2 - y1) * f, 0);
                root.dispatchTouchEvent(event);
                event.recycle();
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            }
        }

        /** A finger down and up at x, y (pixels) of a window. */
        private void tap(View root, float x, float y) {
            long now = android.os.SystemClock.uptimeMillis();
            MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
            root.dispatchTouchEvent(down);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
            root.dispatchTouchEvent(up);
            down.recycle();
            up.recycle();
        }

        /** The windows on top first: a dialog that shows, then the activity on top. */
        private List<View> windows() {
            List<View> roots = new ArrayList<>();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
            roots.add(top.getWindow().getDecorView());
            return roots;
        }

        private void find(View view, int id, List<View> found) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view.getId() == id) {
                found.add(view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    find(((ViewGroup) view).getChildAt(i), id, found);
                }
            }
        }

        private void shot(String file) throws Exception {
            View root = top.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            // The activity, then a dialog that shows over it, where the finger's steps meet it.
            List<View> windows = windows();
            for (int i = windows.size() - 1; i >= 0; i--) {
                windows.get(i).draw(new Canvas(bitmap));
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved " + file);
        }

        private void print(View view, String indent) {
            String id = view.getId() == View.NO_ID ? "" : " #" + name(view.getId());
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
            System.out.println(indent + view.getClass().getName() + id + text + shown);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), indent + "  ");
                }
            }
        }

        private String name(int id) {
            try {
                if ((id >>> 24) == 0) {
                    return "0x" + Integer.toHexString(id);
                }
                return top.getResources().getResourceEntryName(id);
            } catch (RuntimeException e) {
                return "0x" + Integer.toHexString(id);
            }
        }
    }
}

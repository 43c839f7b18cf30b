package com.bradalix.pixel.launcher;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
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
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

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
 * {@code shot:FILE} saves the windows (a dialog that shows over the activity) as a PNG,
 * {@code type:NAME=TEXT} types the text into the field of that id name as the keyboard would,
 * {@code hold:NAME} holds a finger on that view until its long press fires, {@code home} sends the
 * app to the background (its activities stopped), and {@code alarms} fires the alarms the app has
 * set, as the system would at their time, printing each notification that the app then posts.
 * An activity that a step starts comes on top, one that finishes gives the top back, with its
 * result when it was started for one; a service that the app starts is created and started, as
 * the system would. Each toast's text (or the texts in its view) is printed, and the action, type,
 * data and stream of an intent that opens another app. The device has an AVC video encoder. With
 * -Dlink=URI the app starts from the activity whose filter takes that VIEW link, as when a link is
 * tapped; with -Dphoto=FILE the device holds that photo (the media store stand-in lists it) and
 * its camera answers a capture with it. A GLSurfaceView that shows gets its surface and frames from
 * the launcher, as from the system's GL thread.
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
        /** Each started activity's controller, and those started for a result. */
        private final Map<Activity, org.robolectric.android.controller.ActivityController<? extends Activity>> controllers = new IdentityHashMap<>();
        private final java.util.Set<Activity> forResult = java.util.Collections.newSetFromMap(new IdentityHashMap<>());
        private int toasts;
        private final java.util.Set<android.app.Notification> notified = java.util.Collections.newSetFromMap(new IdentityHashMap<>());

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
            // The device's AVC encoder (the replay's video): frames pass through as they come.
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("video/avc").setIsEncoder(true)
                    .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                            .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 720, 720)).setIsEncoder(true)
                            .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar}).build())
                    .build());
            ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(2 << 20, 2 << 20, (in, out) -> out.put(in)));
            // The memory a device grants the app (the editors size textures by it).
            Shadows.shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE)).setMemoryClass(256);
            if (!System.getProperty("photo", "").isEmpty()) {
                Robolectric.setupContentProvider(MediaStandIn.class, android.provider.MediaStore.AUTHORITY);
                // The native side sets up its class references at its first use of a file descriptor;
                // from the picker's threads that has aborted the JVM ("JniConstants: Class not
                // found"): done once here, on the main thread.
                try (java.io.FileInputStream photo = new java.io.FileInputStream(System.getProperty("photo"))) {
                    android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    android.graphics.BitmapFactory.decodeFileDescriptor(photo.getFD(), null, bounds);
                }
                // A camera app that takes a capture (the launcher answers it with the photo).
                android.content.ComponentName camera = new android.content.ComponentName("com.android.camera", "com.android.camera.Capture");
                Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
                android.content.IntentFilter capture = new android.content.IntentFilter(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                capture.addCategory(Intent.CATEGORY_DEFAULT);
                Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
            }
            String link = System.getProperty("link", "");
            Intent main = link.isEmpty() ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    : new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
            main.setPackage(app.getPackageName());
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
                    case "type": type(part[1].split("=", 2)[0], part[1].split("=", 2)[1]); break;
                    case "hold": hold(part[1]); break;
                    case "home": home(); break;
                    case "alarms": alarms(); break;
                    default: throw new IllegalArgumentException("unknown step " + step);
                }
                follow();
            }
        }

        @SuppressWarnings("unchecked")
        private void start(Intent intent) throws ClassNotFoundException {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (top != null && top.isFinishing()) {
                destroy(top);
            } else if (top != null) {
                below.add(top);
            }
            org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            top = controller.get();
            controllers.put(top, controller);
            System.out.println("started " + type.getName());
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            follow();
        }

        /** Brings an activity that the one on top started to the top, and runs the services it started. */
        @SuppressWarnings("unchecked")
        private void follow() throws ClassNotFoundException {
            ShadowLooper.idleMainLooper();
            // A window that has just opened is laid out within a frame, as on a device (one frame lays out every window).
            if (windows().stream().anyMatch(View::isLayoutRequested)) {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            }
            printToasts();
            while (top.isFinishing() && !below.isEmpty()) {
                Activity finished = top;
                top = below.remove(below.size() - 1);
                System.out.println("back to " + top.getClass().getName());
                destroy(finished);
                if (forResult.remove(finished)) {
                    Shadows.shadowOf(top).receiveResult(finished.getIntent(), Shadows.shadowOf(finished).getResultCode(), Shadows.shadowOf(finished).getResultIntent());
                    ShadowLooper.idleMainLooper();
                }
            }
            org.robolectric.shadows.ShadowActivity.IntentForResult asked = Shadows.shadowOf(top).getNextStartedActivityForResult();
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Activity from = top;
                start(next);
                if (asked != null && asked.intent.filterEquals(next) && top != from) {
                    forResult.add(top);
                }
            } else if (next != null && android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                allow(next);
                follow();
            } else if (next != null && android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction()) && !System.getProperty("photo", "").isEmpty()) {
                camera(next);
            } else if (next != null) {
                // Another app opens with what the app hands it (a chooser: the intent offered).
                Intent handed = Intent.ACTION_CHOOSER.equals(next.getAction()) ? next.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class) : next;
                System.out.println("opened another app: " + handed.getAction() + " type=" + handed.getType() + " data=" + handed.getData()
                        + " stream=" + handed.getParcelableExtra(Intent.EXTRA_STREAM, android.os.Parcelable.class));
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
            touch(view(name), 50);
            System.out.println("clicked " + name);
        }

        /** The view scrolled into the window first, then a finger on its middle for that long, as on a device. */
        private void touch(View view, long millis) {
            view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
            ShadowLooper.idleMainLooper();
            int[] at = new int[2];
            view.getLocationInWindow(at);
            press(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, millis);
        }

        /** The view whose id has that name (or number), the N-th shown one for NAME#N. */
        private View view(String name) {
            String[] part = name.split("#", 2);
            int id = part[0].matches("0x[0-9a-fA-F]+|[0-9]+") ? (int) (long) Long.decode(part[0])
                    : top.getResources().getIdentifier(part[0], "id", top.getPackageName());
            List<View> found = new ArrayList<>();
            for (View root : windows()) {
                shownViews(root, view -> view.getId() == id, found);
            }
            View view = found.size() < (part.length > 1 ? Integer.parseInt(part[1]) : 1) ? null
                    : found.get(part.length > 1 ? Integer.parseInt(part[1]) - 1 : 0);
            if (view == null) {
                throw new IllegalArgumentException("no view " + name + " on " + top.getClass().getName());
            }
            return view;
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

        /** The system's permission dialog, where the user allows what the activity on top asked for. */
        private void allow(Intent request) {
            String[] names = request.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            System.out.println("allowed " + String.join(", ", names));
            Shadows.shadowOf(top).receiveResult(request, Activity.RESULT_OK, new Intent()
                    .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]));
            ShadowLooper.idleMainLooper();
        }

        /** A finished activity paused, stopped and destroyed, as the system does. */
        private void destroy(Activity finished) {
            controllers.remove(finished).pause().stop().destroy();
            ShadowLooper.idleMainLooper();
        }

        /** The camera app: takes the device's photo into the capture's output and answers RESULT_OK. */
        private void camera(Intent capture) throws ClassNotFoundException {
            android.net.Uri output = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT, android.net.Uri.class);
            try (java.io.OutputStream out = top.getContentResolver().openOutputStream(output)) {
                java.nio.file.Files.copy(java.nio.file.Paths.get(System.getProperty("photo")), out);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.out.println("camera took " + System.getProperty("photo") + " into " + output);
            Shadows.shadowOf(top).receiveResult(capture, Activity.RESULT_OK, new Intent());
            follow();
        }

        /** The finger on a field, then the text committed to it through its input connection, as a keyboard does. */
        private void type(String name, String text) {
            View field = view(name);
            touch(field, 50);
            android.view.inputmethod.InputConnection input = field.onCreateInputConnection(new android.view.inputmethod.EditorInfo());
            input.commitText(text, 1);
            ShadowLooper.idleMainLooper();
            System.out.println("typed " + text + " into " + name);
        }

        /** A finger held on the middle of the view past the long-press time, then lifted. */
        private void hold(String name) {
            touch(view(name), android.view.ViewConfiguration.getLongPressTimeout() + 100);
            System.out.println("held " + name);
        }

        /** The home key: the app's activities are stopped, as when another app comes on top. */
        private void home() {
            for (org.robolectric.android.controller.ActivityController<? extends Activity> controller : controllers.values()) {
                controller.pause().stop();
            }
            ShadowLooper.idleMainLooper();
            System.out.println("pressed home");
        }

        /** Each alarm the app set fired now, as the system would at its time; the notifications posted are printed. */
        private void alarms() {
            Application app = RuntimeEnvironment.getApplication();
            org.robolectric.shadows.ShadowAlarmManager alarms = Shadows.shadowOf((android.app.AlarmManager) app.getSystemService(android.content.Context.ALARM_SERVICE));
            org.robolectric.shadows.ShadowNotificationManager notices = Shadows.shadowOf((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE));
            for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<>(alarms.getScheduledAlarms())) {
                System.out.println("alarm fired: " + Shadows.shadowOf(alarm.operation).getSavedIntent());
                alarms.fireAlarm(alarm);
                ShadowLooper.idleMainLooper();
                for (android.app.Notification notification : notices.getAllNotifications()) {
                    if (notified.add(notification)) {
                        System.out.println("notification: " + notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                                + " / " + notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
                    }
                }
            }
        }

        /** The text of each toast the app showed since the last look. */
        private void printToasts() {
            List<android.widget.Toast> shown = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
            for (; toasts < shown.size(); toasts++) {
                // Robolectric keeps a toast's text in its shadow only; a toast with its own view shows the texts in it.
                Object text = org.robolectric.util.ReflectionHelpers.getField(Shadows.shadowOf(shown.get(toasts)), "text");
                if (text == null && shown.get(toasts).getView() != null) {
                    List<View> texts = new ArrayList<>();
                    shownViews(shown.get(toasts).getView(), view -> view instanceof TextView && ((TextView) view).getText().length() > 0, texts);
                    text = texts.stream().map(view -> ((TextView) view).getText()).collect(java.util.stream.Collectors.joining(" "));
                }
                System.out.println("toast: " + text);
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
            press(root, x, y, 50);
        }

        /** A finger down at x, y (pixels) of a window, held that long with the looper running, and up. */
        private void press(View root, float x, float y, long millis) {
            long now = android.os.SystemClock.uptimeMillis();
            MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
            root.dispatchTouchEvent(down);
            for (long held = 0; held < millis; held += 16) {
                ShadowLooper.idleMainLooper(Math.min(16, millis - held), TimeUnit.MILLISECONDS);
            }
            MotionEvent up = MotionEvent.obtain(now, now + millis, MotionEvent.ACTION_UP, x, y, 0);
            root.dispatchTouchEvent(up);
            down.recycle();
            up.recycle();
        }

        /** The windows on top first: a dialog that shows, then the activity on top. */
        private List<View> windows() {
            List<View> roots = new ArrayList<>();
            // The latest that shows over the activity on top (one of a finished activity went with it).
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                android.content.Context owner = shown.get(i).getContext();
                while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
                    owner = ((android.content.ContextWrapper) owner).getBaseContext();
                }
                if (shown.get(i).isShowing() && owner == top) {
                    roots.add(shown.get(i).getWindow().getDecorView());
                    break;
                }
            }
            roots.add(top.getWindow().getDecorView());
            return roots;
        }

        /** The shown views under view (itself included) that pass the test, in drawing order. */
        private void shownViews(View view, java.util.function.Predicate<View> test, List<View> found) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (test.test(view)) {
                found.add(view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    shownViews(((ViewGroup) view).getChildAt(i), test, found);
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

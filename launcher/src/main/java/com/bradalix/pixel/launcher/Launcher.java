package com.bradalix.pixel.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import org.robolectric.shadows.ShadowLooper;

import stubs.server.LocalTls;
import stubs.server.PixelServer;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app in Robolectric as a device would: the manifest's MAIN/LAUNCHER activity of the
 * application, then runs the steps given in -Dlaunch, separated by ';':
 * {@code tree} prints the view tree of the activity on top, {@code click:NAME} clicks the view whose
 * id has that name (or number), {@code wait:MS} lets the main looper run that long, and
 * {@code shot:FILE} saves the window as a PNG. An activity that a step starts comes on top.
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
            // The JDK's TLS classes set themselves up once, here, before Robolectric puts its own
            // security provider first (whose EC parameters the JDK's table of curves can't use).
            javax.net.ssl.SSLContext.getDefault().createSSLEngine();
            // The app checks servers with the default trust manager factory (Robolectric's is
            // Conscrypt's, which reads no JVM trust store): the JDK's, on the trust store of the
            // stand-in's certificate.
            java.security.Security.setProperty("ssl.TrustManagerFactory.algorithm", "SunX509");
            for (String arg : LocalTls.jvmArgs(LocalTls.dir())) {
                String[] setting = arg.substring(2).split("=", 2);
                System.setProperty(setting[0], setting[1]);
            }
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
        private Activity top;

        @Test
        public void run() throws Exception {
            // The framework's clock (DateUtils.isToday, ...) starts near 0 in Robolectric; the app's
            // own code reads the real one: set the first to the second, so "today" is one day.
            android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
            Application app = RuntimeEnvironment.getApplication();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
            main.setClassName(app, info.activityInfo.name);
            start(main);
            String steps = System.getProperty("launch", "");
            for (String step : steps.isEmpty() ? new String[] {"tree"} : steps.split(";")) {
                String[] part = step.trim().split(":", 2);
                switch (part[0]) {
                    case "tree": print(top.getWindow().getDecorView(), ""); break;
                    case "click": click(part[1]); break;
                    case "wait": ShadowLooper.idleMainLooper(Long.parseLong(part[1]), TimeUnit.MILLISECONDS); break;
                    case "shot": shot(part[1]); break;
                    default: throw new IllegalArgumentException("unknown step " + step);
                }
                follow();
            }
        }

        @SuppressWarnings("unchecked")
        private void start(Intent intent) throws ClassNotFoundException {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            top = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("started " + type.getName());
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            follow();
        }

        /** Brings an activity that the one on top started to the top. */
        private void follow() throws ClassNotFoundException {
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
            }
        }

        private void click(String name) {
            int id = name.matches("0x[0-9a-fA-F]+|[0-9]+") ? (int) (long) Long.decode(name)
                    : top.getResources().getIdentifier(name, "id", top.getPackageName());
            View view = top.getWindow().getDecorView().findViewById(id);
            if (view == null) {
                throw new IllegalArgumentException("no view " + name + " on " + top.getClass().getName());
            }
            if (view.hasOnClickListeners()) {
                view.performClick();
            } else {
                // The app's scale-on-touch views click when a touch ends: a finger's tap.
                long now = android.os.SystemClock.uptimeMillis();
                float x = view.getWidth() / 2f;
                float y = view.getHeight() / 2f;
                view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
            }
            System.out.println("clicked " + name);
        }

        private void shot(String file) throws Exception {
            View root = top.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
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

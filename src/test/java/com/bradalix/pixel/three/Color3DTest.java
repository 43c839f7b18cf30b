package com.bradalix.pixel.three;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;

import com.bradalix.pixel.AppHost;
import com.bradalix.pixel.R;
import com.bradalix.pixel.business.edit.EditImageActivity;
import com.bradalix.pixel.business.edit.three.widget.PixelGLSurfaceView;
import com.bradalix.pixel.business.result.ResultImageActivity;
import com.bradalix.pixel.common.model.pixel.PixelImage;
import com.bradalix.pixel.common.model.user.UserProxy;

import app.media.JsonHelper;
import app.three.data.PixelColor3D;
import edit.callbacks.FillColorLauncher;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The 3D editor on the renderer stand-in: a picture opens, fills colour by colour, bucket and bomb
 * spend tools, progress is saved and resumed. The test plays the GL thread's host: it gives the
 * renderer its surface and frames, as Robolectric's GLSurfaceView has none.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Color3DTest extends AppHost {
    private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (p, m, a) -> null);

    private ActivityController<EditImageActivity> controller;
    private PixelGLSurfaceView view;
    /** The surface size the renderer was last given. */
    private long surface;
    /** Voxels of the model: x, y, z, colour number. */
    private final List<int[]> voxels = new ArrayList<>();
    private int size;

    /** The editor leaves EventBus, which outlives a test. */
    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Test
    public void pictureFillsColourByColourToResult() throws Exception {
        open();
        assertEquals(2, count(R.id.recyclerView));
        for (int number = 1; number <= 2; number++) {
            pick(number);
            for (int[] v : voxels) {
                if (v[3] == number) {
                    tap(v[0], v[1]);
                }
            }
            assertEquals(filled(number), FillColorLauncher.fillWidth);
        }
        assertEquals(voxels.size(), FillColorLauncher.fillHeight);
        render(3000);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ResultImageActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<ResultImageActivity> result = Robolectric.buildActivity(ResultImageActivity.class, next).setup();
        render(500);
        result.pause().stop().destroy();
    }

    @Test
    public void bucketFillsItsColourAndBombItsNeighbourhood() throws Exception {
        open();
        click(R.id.bucketToolView);
        tap(8, 8);
        assertEquals(filled(1), FillColorLauncher.fillWidth);
        assertEquals(2, UserProxy.INSTANCE.getBucketCount());
        click(R.id.bombToolView);
        tap(5, 5);
        assertEquals(voxels.size(), FillColorLauncher.fillWidth);
        assertEquals(2, UserProxy.INSTANCE.getBombCount());
    }

    @Test
    public void savedProgressResumes() throws Exception {
        open();
        tap(8, 8);
        tap(8, 8);
        assertEquals(2, FillColorLauncher.fillWidth);
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        render(1500);
        assertTrue(controller.get().isFinishing());
        close();
        open();
        assertEquals(2, FillColorLauncher.fillWidth);
        tap(8, 8);
        assertEquals(3, FillColorLauncher.fillWidth);
    }

    private int filled(int upTo) {
        int n = 0;
        for (int[] v : voxels) {
            n += v[3] <= upTo ? 1 : 0;
        }
        return n;
    }

    /** Opens the heart in 3D from the server, as the library does, and gives its view a surface. */
    private void open() throws Exception {
        PixelImage image = new PixelImage();
        image.setId("3d-heart");
        image.setType(PixelImage.TYPE_3D);
        image.setResource(server.baseUrl() + "files/zip/3d-heart.zip");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class)
                .putExtra("param_pixel_image", JsonHelper.INSTANCE.toJson(image)).putExtra("param_from", "library");
        controller = Robolectric.buildActivity(EditImageActivity.class, intent).setup();
        for (int i = 0; i < 100 && ((view = controller.get().findViewById(R.id.glSurfaceView)) == null || view.getHeight() == 0); i++) {
            render(100);
        }
        view.getRenderer().onSurfaceCreated(GL, new EGLConfig() { });
        surface = 0;
        render(500);
        voxels.clear();
        List<String> lines = Files.readAllLines(new File(image.getLocalStoreDir(), "extra").toPath());
        for (String line : lines) {
            String[] f = line.split(" ");
            if (f[0].equals("size")) {
                size = Integer.parseInt(f[1]);
            } else if (f.length == 4 && !line.startsWith("#")) {
                voxels.add(new int[] {Integer.parseInt(f[0]), Integer.parseInt(f[1]), Integer.parseInt(f[2]), Integer.parseInt(f[3])});
            }
        }
        tap(0, 0);               // the first tap zooms, the zoom button sets the camera back
        click(R.id.zoomImageView);
    }

    private int count(int id) {
        return ((android.view.ViewGroup) view.getRootView().findViewById(id)).getChildCount();
    }

    /** A finger on the middle of a view, then time for what it starts. */
    private void click(int id) throws Exception {
        android.view.View target = view.getRootView().findViewById(id);
        tap(target, target.getWidth() / 2f, target.getHeight() / 2f);
        render(600);
    }

    /** A finger on the palette's colour of that number. */
    private void pick(int number) throws Exception {
        android.view.ViewGroup palette = view.getRootView().findViewById(R.id.recyclerView);
        for (int i = 0; i < palette.getChildCount(); i++) {
            android.view.View item = palette.getChildAt(i);
            if (((PixelColor3D) item.getTag()).getNumber() == number) {
                tap(item, item.getWidth() / 2f, item.getHeight() / 2f);
                render(600);
            }
        }
    }

    /** A finger on cell x, y of the model's front view, then the GL thread's queue run through. */
    private void tap(int x, int y) throws Exception {
        int pad = view.getRenderer().getPixelObjPaddingBottom();
        float cell = Math.min((float) view.getWidth() / size, (float) (view.getHeight() - pad) / size) * 0.9f;
        float px = (view.getWidth() - size * cell) / 2 + (x + 0.5f) * cell;
        float py = (view.getHeight() - pad - size * cell) / 2 + (y + 0.5f) * cell;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        tap(view.getRootView(), at[0] + px, at[1] + py);
        render(20);
    }

    /** Runs the GL thread's queue and a frame, then the host's time. */
    private void render(long millis) throws Exception {
        for (long left = millis; left >= 0; left -= 100) {
            if (view != null) {
                CountDownLatch queue = new CountDownLatch(1);
                view.queueEvent(queue::countDown);
                assertTrue(queue.await(5, TimeUnit.SECONDS));
                if (surface != view.getWidth() * 100000L + view.getHeight()) {
                    surface = view.getWidth() * 100000L + view.getHeight();
                    view.getRenderer().onSurfaceChanged(GL, view.getWidth(), view.getHeight());
                }
                view.getRenderer().onDrawFrame(GL);
            }
            run(Math.min(100, left));
        }
    }
}

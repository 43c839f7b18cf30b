package com.bradalix.pixel.edit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.bradalix.pixel.business.main.MainActivity;
import com.bradalix.pixel.business.result.ResultImageActivity;
import com.bradalix.pixel.business.result.widget.PixelReplayView;
import com.bradalix.pixel.business.splash.SplashActivity;
import com.bradalix.pixel.common.ads.AdsManager;
import com.bradalix.pixel.common.db.PixelDatabase;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The watermark of the result screen removed through a rewarded video. A class of its own: the
 * result screens of earlier tests in the same JVM stay subscribed to the app's event bus and would
 * take the tap's event too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatermarkTest {

    @BeforeClass
    public static void startServer() throws Exception {
        EditorHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        EditorHost.server.stop();
    }

    @Before
    public void frames() {
        EditorHost.frames();
    }

    @Test
    public void watermarkRemovedByRewardedVideo() throws Exception {
        // From the start, so that the ad SDK is set up and the main screen preloads its videos.
        Robolectric.buildActivity(SplashActivity.class).setup();
        EditorHost.until(() -> {
            try {
                return EditorHost.next(MainActivity.class) != null;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, 10000);
        assertTrue(EditorHost.until(() -> AdsManager.INSTANCE.isLoaded("watermark"), 10000));
        ResultImageActivity result = ResultTest.finished("heart");
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            d.dismiss();
        }
        EditorHost.run(2000);
        PixelReplayView replay = result.replayView;
        assertTrue(replay.getWatermarkVisible());
        EditorHost.frame(replay);
        EditorHost.tap(replay, replay.getWatermarkRect().centerX(), replay.getWatermarkRect().centerY());
        EditorHost.run(1000);
        assertTrue(result.pixelImage.isRemovedWatermark());
        assertFalse(replay.getWatermarkVisible());
        // Kept for the next opening.
        String id = result.pixelImage.getId();
        assertTrue(EditorHost.until(() -> PixelDatabase.getInstance(result).getPixelDao().findById(id).isRemoveWatermark(), 3000));
    }
}

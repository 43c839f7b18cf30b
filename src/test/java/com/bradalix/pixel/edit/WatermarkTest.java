package com.bradalix.pixel.edit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.bradalix.pixel.AppHost;
import com.bradalix.pixel.business.main.MainActivity;
import com.bradalix.pixel.business.result.ResultImageActivity;
import com.bradalix.pixel.business.result.widget.PixelReplayView;
import com.bradalix.pixel.business.splash.SplashActivity;
import com.bradalix.pixel.common.ads.AdsManager;
import com.bradalix.pixel.common.db.PixelDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The watermark of the result screen removed through a rewarded video. A class of its own: the
 * result screens of earlier tests in the same JVM stay subscribed to the app's event bus and would
 * take the tap's event too.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WatermarkTest extends AppHost {

    @Test
    public void watermarkRemovedByRewardedVideo() throws Exception {
        // From the start, so that the ad SDK is set up and the main screen preloads its videos.
        Robolectric.buildActivity(SplashActivity.class).setup();
        until(() -> next(MainActivity.class) != null, 10000);
        assertTrue(until(() -> AdsManager.INSTANCE.isLoaded("watermark"), 10000));
        ResultImageActivity result = ResultTest.finished("heart");
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            d.dismiss();
        }
        run(2000);
        PixelReplayView replay = result.replayView;
        assertTrue(replay.getWatermarkVisible());
        frame(replay);
        tap(replay, replay.getWatermarkRect().centerX(), replay.getWatermarkRect().centerY());
        run(1000);
        assertTrue(result.pixelImage.isRemovedWatermark());
        assertFalse(replay.getWatermarkVisible());
        // Kept for the next opening.
        String id = result.pixelImage.getId();
        assertTrue(until(() -> PixelDatabase.getInstance(result).getPixelDao().findById(id).isRemoveWatermark(), 3000));
    }
}

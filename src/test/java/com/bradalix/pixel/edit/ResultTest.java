package com.bradalix.pixel.edit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.bradalix.pixel.AppHost;
import com.bradalix.pixel.R;
import com.bradalix.pixel.business.edit.normal.EditNormalFragment;
import com.bradalix.pixel.business.result.PreviewImageActivity;
import com.bradalix.pixel.business.result.ResultImageActivity;
import com.bradalix.pixel.common.model.pixel.PixelImage;
import com.bradalix.pixel.common.model.user.UserProxy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import app.media.JsonHelper;

/** The result screen of a finished picture and the preview of an own one: replay video, delete. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ResultTest extends AppHost {

    /** A library picture coloured to the end by auto paint, and the result screen it opens. */
    private static ResultImageActivity finished(String id) throws Exception {
        EditNormalFragment editor = ColourByNumbersTest.open(picture(id));
        if (UserProxy.INSTANCE.getAutoPaintCount() <= 0) {
            UserProxy.INSTANCE.incrementAutoPaintCount(1);
        }
        // The first tap ever shows the tool's guide, the next starts it.
        click(editor.getRootView().findViewById(R.id.auto_paint_tool));
        if (editor.getToolActivation() != 6) {
            ShadowDialog.getLatestDialog().dismiss();
            click(editor.getRootView().findViewById(R.id.auto_paint_tool));
        }
        ResultImageActivity[] result = new ResultImageActivity[1];
        until(() -> {
            try {
                return (result[0] = next(ResultImageActivity.class)) != null;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, 60000);
        run(3000);
        return result[0];
    }

    private static Dialog showing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void replayVideoDownloaded() throws Exception {
        // The device's AVC encoder, as the host provides it: frames pass through as they come.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("video/avc").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 720, 720)).setIsEncoder(true)
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar}).build())
                .build());
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(2 << 20, 2 << 20, (in, out) -> out.put(in)));
        ResultImageActivity result = finished("star");
        PixelImage image = result.pixelImage;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            d.dismiss();
        }

        click(result.findViewById(R.id.iv_option));
        showing().findViewById(R.id.videoBtn).performClick();
        until(() -> image.getVideoThumbFileLocalStorePath().length() > 0, 20000);
        assertTrue(image.getVideoThumbFileLocalStorePath().length() > 0);
    }

    @Test
    public void previewOfOwnPictureDeletes() throws Exception {
        ResultImageActivity result = finished("heart");
        PixelImage image = result.pixelImage;
        assertTrue(image.getLocalStorePathByName("thumbnail.jpg").exists());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewImageActivity.class)
                .putExtra("param_pixel_image", JsonHelper.INSTANCE.toJson(image));
        PreviewImageActivity preview = Robolectric.buildActivity(PreviewImageActivity.class, intent).setup().get();
        preview.findViewById(R.id.iv_share).performClick();
        showing().findViewById(R.id.confirmBtn).performClick();
        until(preview::isFinishing, 5000);
        assertTrue(preview.isFinishing());
        assertFalse(image.getLocalStorePathByName("thumbnail.jpg").exists());
    }
}

/*
 * Drives the result screen under Robolectric. Each test colours a library picture to the end with
 * auto paint through finished(), dismisses the dialogs the screen opens by itself, then presses
 * the screen's option, share, download or copy views. It checks what follows: MediaStore inserts,
 * chooser intents, removed files, a newly started editor or a changed drawable. showing() makes
 * the newest dialog's visibility part of each step. The restart and delete tests first reopen the
 * screen through reopened(), the way My Works opens a finished picture.
 */
package com.bradalix.pixel.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.bradalix.pixel.AppHost;
import com.bradalix.pixel.R;
import com.bradalix.pixel.business.edit.EditImageActivity;
import com.bradalix.pixel.business.edit.normal.EditNormalFragment;
import com.bradalix.pixel.business.result.PreviewImageActivity;
import com.bradalix.pixel.business.result.ResultImageActivity;
import com.bradalix.pixel.business.result.widget.PixelReplayView;
import com.bradalix.pixel.common.ActivityNavigation;
import com.bradalix.pixel.common.model.pixel.PixelImage;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import app.media.JsonHelper;

/** The result screen of a finished picture and the preview of an own one: downloads, share, restart, delete, recommendations, shape. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ResultTest extends AppHost {

    /** A library picture coloured to the end by auto paint, and the result screen it opens. */
    static ResultImageActivity finished(String id) throws Exception {
        // Opens the editor on the library picture with this id, then lets auto paint colour every
        // cell so the editor moves on to the result screen by itself.
        EditNormalFragment editor = ColourByNumbersTest.open(picture(id));
        ColourByNumbersTest.startAutoPaint(editor);
        // A one-element array, because the lambda below can only capture effectively final locals
        // but must hand the activity back.
        ResultImageActivity[] result = new ResultImageActivity[1];
        // Polls for up to 60000 ms, because auto paint over a whole picture takes many steps
        // before the result screen starts.
        until(() -> (result[0] = next(ResultImageActivity.class)) != null, 60000);
        // Lets the new screen finish starting, including the dialogs it shows by itself, before
        // any caller acts on it.
        run(3000);
        return result[0];
    }

    /**
     * Asserts visibility so that a button of a dismissed or never-shown dialog is not clicked
     * silently.
     */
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
        // The encoder's processor copies each input buffer straight to output, and both buffer
        // sizes are 2 << 20 = 2,097,152 bytes.
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(2 << 20, 2 << 20, (in, out) -> out.put(in)));
        ResultImageActivity result = finished("star");
        PixelImage image = result.pixelImage;
        // Clears the dialogs the result screen opened by itself, so that showing() below returns
        // the option sheet.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            d.dismiss();
        }

        // The option view opens a sheet whose video button starts the replay export.
        click(result.findViewById(R.id.iv_option));
        showing().findViewById(R.id.videoBtn).performClick();
        // The export runs asynchronously, so the test waits up to 20 s for the picture to record a
        // non-empty thumbnail path.
        until(() -> image.getVideoThumbFileLocalStorePath().length() > 0, 20000);
        assertTrue(image.getVideoThumbFileLocalStorePath().length() > 0);
    }

    @Test
    public void previewOfOwnPictureDeletes() throws Exception {
        ResultImageActivity result = finished("heart");
        PixelImage image = result.pixelImage;
        assertTrue(image.getLocalStorePathByName("thumbnail.jpg").exists());
        // The preview receives the picture as JSON under the param_pixel_image extra, built from
        // the same PixelImage that finished() produced.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewImageActivity.class)
                .putExtra("param_pixel_image", JsonHelper.INSTANCE.toJson(image));
        PreviewImageActivity preview = Robolectric.buildActivity(PreviewImageActivity.class, intent).setup().get();
        // In the preview, the view with id iv_share opens a confirm dialog, and confirming it
        // finishes the preview and removes the picture's stored thumbnail.
        preview.findViewById(R.id.iv_share).performClick();
        showing().findViewById(R.id.confirmBtn).performClick();
        // Finishing happens after the deletion work, so the test waits up to 5 s before checking
        // the file.
        until(preview::isFinishing, 5000);
        assertTrue(preview.isFinishing());
        assertFalse(image.getLocalStorePathByName("thumbnail.jpg").exists());
    }

    /** The dialogs the result screen opens on its own (the diamond reward). */
    private static void closeDialogs() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            d.dismiss();
        }
    }

    /** The result screen again, as My Works opens a finished picture. */
    private static ResultImageActivity reopened(ResultImageActivity result) throws Exception {
        // Passes "me" as the source, so the screen takes the My Works path that the restart and
        // delete tests need.
        ActivityNavigation.INSTANCE.startResultActivity(result, result.pixelImage, "me", null);
        ResultImageActivity again = next(ResultImageActivity.class);
        // Lets the reopened screen start and show its own dialogs, which closeDialogs then
        // dismisses.
        run(1500);
        closeDialogs();
        return again;
    }

    @Test
    public void imageDownloadedToGallery() throws Exception {
        ResultImageActivity result = finished("heart");
        closeDialogs();
        click(result.findViewById(R.id.iv_option));
        showing().findViewById(R.id.imageBtn).performClick();
        Uri[] saved = new Uri[1];
        // Each poll scans every insert made so far and keeps the last one with a JPEG MIME type,
        // waiting up to 10 s.
        until(() -> {
            for (ShadowContentResolver.InsertStatement insert : shadowOf(result.getContentResolver()).getInsertStatements()) {
                if ("image/jpeg".equals(insert.getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE))) {
                    saved[0] = insert.getUri();
                }
            }
            return saved[0] != null;
        }, 10000);
        // The JPEG has to have been inserted into the shared external images collection, not
        // elsewhere.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved[0]);
    }

    @Test
    public void shareOpensChooserWithImage() throws Exception {
        ResultImageActivity result = finished("heart");
        closeDialogs();
        // On the result screen, iv_fav opens the sheet whose image button shares.
        click(result.findViewById(R.id.iv_fav));
        showing().findViewById(R.id.imageBtn).performClick();
        Intent[] chooser = new Intent[1];
        // Waits for the chooser the share posts; getNextStartedActivity also consumes that intent.
        until(() -> (chooser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT, and that inner intent carries
        // the JPEG type and stream.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void restartClearsAndReopensPicture() throws Exception {
        // Reopened as from My Works, the view with id iv_download offers the restart.
        ResultImageActivity result = reopened(finished("heart"));
        PixelImage image = result.pixelImage;
        click(result.findViewById(R.id.iv_download));
        showing().findViewById(R.id.confirmBtn).performClick();
        // The confirm finishes the screen and removes the saved fill progress file before the
        // editor opens again.
        assertTrue(result.isFinishing());
        assertFalse(image.getLocalStorePathByName("fillArea").exists());
        EditNormalFragment fragment = PreviewTest.editorOpened();
        // The editor reopens the same picture with a current count of 0, so the earlier colouring
        // is not carried over.
        assertEquals(image.getId(), fragment.getPixelImage().getId());
        assertEquals(0, fragment.getPixelImage().getCurrentCount());
    }

    @Test
    public void deleteRemovesPicture() throws Exception {
        ResultImageActivity result = reopened(finished("heart"));
        PixelImage image = result.pixelImage;
        // Reopened as from My Works, the view with id iv_share offers deletion, and confirming it
        // removes the thumbnail and closes the screen.
        click(result.findViewById(R.id.iv_share));
        showing().findViewById(R.id.confirmBtn).performClick();
        assertTrue(result.isFinishing());
        assertFalse(image.getLocalStorePathByName("thumbnail.jpg").exists());
    }

    @Test
    public void recommendationOpensPicture() throws Exception {
        ResultImageActivity result = finished("heart");
        closeDialogs();
        click(result.findViewById(R.id.btn_copy));
        // The recommendation list comes as a BottomSheetDialog, and the test waits until that
        // sheet is the newest dialog and is showing.
        until(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing(), 10000);
        RecyclerView list = showing().findViewById(R.id.contentRV);
        // The list gets its children only after a layout pass, so it is framed before they are
        // counted.
        frame(list);
        assertTrue(list.getChildCount() > 0);
        // Tapping the first recommendation closes the result screen and opens the editor on that
        // picture.
        click(list.getChildAt(0));
        run(1000);
        assertTrue(result.isFinishing());
        assertNotNull(next(EditImageActivity.class));
    }

    @Test
    public void shapeChoiceChangesShownFrame() throws Exception {
        ResultImageActivity result = finished("heart");
        closeDialogs();
        // Waits a further 3000 ms so the replay view has finished drawing before its shape area is
        // tapped.
        run(3000);
        PixelReplayView replay = result.replayView;
        frame(replay);
        // Tapping the centre of the replay's shape area opens the sheet of shapes.
        tap(replay, replay.getShapeRect().centerX(), replay.getShapeRect().centerY());
        run(500);
        // Keeps the drawable instance from before the choice, so the test can tell a redraw has
        // replaced it.
        android.graphics.drawable.Drawable before = replay.getDrawable();
        RecyclerView shapes = showing().findViewById(R.id.contentRV);
        frame(shapes);
        // Picks the fourth shape, at index 3, so the choice differs from the one already shown.
        click(shapes.getChildAt(3));
        run(500);
        assertNotSame(before, replay.getDrawable());
        assertNotNull(replay.getDrawable());
    }
}

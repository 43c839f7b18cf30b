/*
 * Builds a half-done picture with begun. The heart is opened through ColourByNumbersTest.open, the
 * wand tool is applied by a click on the canvas, the back key is pressed, and then the preview is
 * started for that picture. Each test clicks one preview button and checks, through editorOpened,
 * the fill count of the editor that opens.
 */
package com.bradalix.pixel.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.bradalix.pixel.AppHost;
import com.bradalix.pixel.R;
import com.bradalix.pixel.business.edit.EditImageActivity;
import com.bradalix.pixel.business.edit.normal.EditNormalFragment;
import com.bradalix.pixel.business.result.PreviewImageActivity;
import com.bradalix.pixel.common.ActivityNavigation;
import com.bradalix.pixel.common.model.pixel.PixelImage;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The preview of an own unfinished picture, as My Works opens it: redraw, continue. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PreviewTest extends AppHost {

    /** A picture begun with the wand and left with the back key, then its preview. */
    private static PreviewImageActivity begun(int[] filled) throws Exception {
        EditNormalFragment editor = ColourByNumbersTest.open(picture("heart"));
        PixelImage image = editor.getPixelImage();
        editor.selectTool(4);
        frame(editor.getNormalImageView());
        // A plain click on the image view with tool 4 fills some cells; the count goes back to the
        // caller through the one-slot filled array.
        click(editor.getNormalImageView());
        run(1500);
        filled[0] = image.getCurrentCount();
        EditImageActivity activity = (EditImageActivity) editor.requireActivity();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        until(activity::isFinishing, 5000);
        // The preview is started from the finishing editor, as My Works opens it, and taken as the
        // next started activity.
        ActivityNavigation.INSTANCE.startPreviewActivity(activity, image);
        PreviewImageActivity preview = next(PreviewImageActivity.class);
        run(500);
        return preview;
    }

    /** The editor that a redraw or restart opens, once its picture is drawn. */
    static EditNormalFragment editorOpened() throws Exception {
        EditImageActivity editor = next(EditImageActivity.class);
        EditNormalFragment[] fragment = new EditNormalFragment[1];
        // Waits up to 10000 for the fragment, its view and the renderer, so callers read the count
        // of a drawn picture.
        until(() -> (fragment[0] = fragment(editor, EditNormalFragment.class)) != null
                && fragment[0].getNormalImageView() != null && fragment[0].getNormalImageView().getRenderer() != null, 10000);
        return fragment[0];
    }

    @Test
    public void redrawClearsAndReopens() throws Exception {
        int[] filled = new int[1];
        PreviewImageActivity preview = begun(filled);
        assertTrue(filled[0] > 0);
        click(preview.findViewById(R.id.iv_download));
        // Redraw asks for confirmation; once confirmed, the preview finishes and the new editor
        // starts with nothing filled.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        assertTrue(preview.isFinishing());
        assertEquals(0, editorOpened().getPixelImage().getCurrentCount());
    }

    @Test
    public void continueReopensWithProgress() throws Exception {
        int[] filled = new int[1];
        PreviewImageActivity preview = begun(filled);
        click(preview.findViewById(R.id.btn_save));
        assertTrue(preview.isFinishing());
        assertEquals(filled[0], editorOpened().getPixelImage().getCurrentCount());
        // A zero count would make the match with the reopened editor prove nothing, so it must be
        // non-zero.
        assertFalse(filled[0] == 0);
    }
}

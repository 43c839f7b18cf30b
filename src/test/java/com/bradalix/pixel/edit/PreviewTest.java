package com.bradalix.pixel.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.bradalix.pixel.R;
import com.bradalix.pixel.business.edit.EditImageActivity;
import com.bradalix.pixel.business.edit.normal.EditNormalFragment;
import com.bradalix.pixel.business.result.PreviewImageActivity;
import com.bradalix.pixel.common.ActivityNavigation;
import com.bradalix.pixel.common.model.pixel.PixelImage;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The preview of an own unfinished picture, as My Works opens it: redraw, continue. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewTest {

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

    /** A picture begun with the wand and left with the back key, then its preview. */
    private static PreviewImageActivity begun(int[] filled) throws Exception {
        EditNormalFragment editor = ColourByNumbersTest.open(EditorHost.picture("heart"));
        PixelImage image = editor.getPixelImage();
        editor.selectTool(4);
        EditorHost.frame(editor.getNormalImageView());
        EditorHost.click(editor.getNormalImageView());
        EditorHost.run(1500);
        filled[0] = image.getCurrentCount();
        EditImageActivity activity = (EditImageActivity) editor.requireActivity();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        EditorHost.until(activity::isFinishing, 5000);
        ActivityNavigation.INSTANCE.startPreviewActivity(activity, image);
        PreviewImageActivity preview = EditorHost.next(PreviewImageActivity.class);
        EditorHost.run(500);
        return preview;
    }

    private static EditNormalFragment editorOpened() throws Exception {
        EditImageActivity editor = EditorHost.next(EditImageActivity.class);
        EditNormalFragment[] fragment = new EditNormalFragment[1];
        EditorHost.until(() -> (fragment[0] = EditorHost.fragment(editor, EditNormalFragment.class)) != null
                && fragment[0].getNormalImageView() != null && fragment[0].getNormalImageView().getRenderer() != null, 10000);
        return fragment[0];
    }

    @Test
    public void redrawClearsAndReopens() throws Exception {
        int[] filled = new int[1];
        PreviewImageActivity preview = begun(filled);
        assertTrue(filled[0] > 0);
        EditorHost.click(preview.findViewById(R.id.iv_download));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        assertTrue(preview.isFinishing());
        assertEquals(0, editorOpened().getPixelImage().getCurrentCount());
    }

    @Test
    public void continueReopensWithProgress() throws Exception {
        int[] filled = new int[1];
        PreviewImageActivity preview = begun(filled);
        EditorHost.click(preview.findViewById(R.id.btn_save));
        assertTrue(preview.isFinishing());
        assertEquals(filled[0], editorOpened().getPixelImage().getCurrentCount());
        assertFalse(filled[0] == 0);
    }
}

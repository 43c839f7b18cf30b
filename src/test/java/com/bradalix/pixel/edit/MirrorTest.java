/*
 * Opens a mirror-mode library picture through EditImageActivity and waits for EditMirrorFragment
 * and its canvas controller. One test counts the prefilled left half, taps a right-half cell with
 * a wrong colour and clears the errors. The other uses the hint tool, then checks the filled cell
 * and that the cell is in view.
 */
package com.bradalix.pixel.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;

import com.bradalix.pixel.AppHost;
import com.bradalix.pixel.R;
import com.bradalix.pixel.business.edit.EditImageActivity;
import com.bradalix.pixel.business.edit.mirror.EditMirrorFragment;
import com.bradalix.pixel.business.edit.mirror.widget.MirrorImageView;
import com.bradalix.pixel.common.model.pixel.FillArea;
import com.bradalix.pixel.common.model.pixel.PixelColor;
import com.bradalix.pixel.common.model.pixel.PixelImage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.media.JsonHelper;

/** Mirror mode: the left half comes filled, the player mirrors it on the right, wrong cells can be cleared. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MirrorTest extends AppHost {

    static EditMirrorFragment open(String id) throws Exception {
        PixelImage image = picture(id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class)
                .putExtra("param_pixel_image", JsonHelper.INSTANCE.toJson(image)).putExtra("param_from", "library");
        EditImageActivity activity = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        EditMirrorFragment[] editor = new EditMirrorFragment[1];
        // In this editor, readiness means the mirror view has a canvas controller; no guide dialog
        // is dismissed and nothing is framed before returning.
        until(() -> (editor[0] = fragment(activity, EditMirrorFragment.class)) != null
                && editor[0].getMirrorImageView() != null && editor[0].getMirrorImageView().getCanvasController() != null, 10000);
        return editor[0];
    }

    @Test
    public void leftHalfPrefilledWrongCellsCleared() throws Exception {
        EditMirrorFragment editor = open("m-heart");
        MirrorImageView view = editor.getMirrorImageView();
        PixelImage image = editor.getPixelImage();
        int left = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            // Counts non-empty cells with x below width / 2; for an odd width of 15 that means
            // columns 0 to 6, which leaves out the middle column.
            for (int x = 0; x < image.getWidth() / 2; x++) {
                left += image.isEmpty(x, y) ? 0 : 1;
            }
        }
        assertEquals(left, image.getFilledAreaList().size());

        // A right-half cell tapped with a colour of another number is kept as a wrong cell.
        int x = image.getWidth() - 1, y = 0;
        // Takes a colour list entry by the cell's number modulo the list size, which keeps the
        // index in range; for example, number 5 with 5 colours gives index 0. The assertion below
        // shows it does not match the cell.
        int wrong = image.getColorList().get(image.getNumberByPosition(x, y) % image.getColorList().size()).getInitColor();
        view.setHighlightColor(wrong);
        frame(view);
        float side = image.getBackgroundSideLength() * view.getCurrentScale();
        // Cell centre in view pixels, using the same formula as the other editor tests.
        tap(view, view.getOffset().x + (x + 0.5f) * side, view.getOffset().y + (y + 0.5f) * side);
        run(1000);
        FillArea cell = image.getFilledAreaMap().get(FillArea.generateHashKey(x, y));
        assertFalse(cell.isRightColor());

        // Clearing errors removes every wrong cell, so only right colours remain and the count is
        // back to the prefilled left half.
        editor.clearErrorPixels();
        for (FillArea area : image.getFilledAreaList()) {
            assertTrue(area.isRightColor());
        }
        assertEquals(left, image.getFilledAreaList().size());
        // The cleared cell no longer counts as filled.
        assertEquals(null, image.getFilledAreaMap().get(FillArea.generateHashKey(x, y)));
    }

    @Test
    public void hintToolShowsAndFillsCellOfSelectedColour() throws Exception {
        EditMirrorFragment editor = open("m-heart");
        MirrorImageView view = editor.getMirrorImageView();
        PixelImage image = editor.getPixelImage();
        PixelColor color = editor.getColorAdapter().getSelectedColor();
        // The cell the hint should fill is looked up before the tool runs, together with the
        // current filled count.
        Point cell = image.findNotFillPositionForMirror(color.getNumber());
        int filled = image.getFilledAreaList().size();
        click(editor.getRootView().findViewById(R.id.fillTool));
        run(1500);
        frame(view);
        assertEquals(color.getInitColor(), image.getFilledAreaMap().get(FillArea.generateHashKey(cell.x, cell.y)).getColor());
        assertEquals(filled + 1, image.getFilledAreaList().size());
        Rect shown = new Rect();
        view.getVisibleRect(shown);
        int side = image.getBackgroundSideLength();
        // The check uses unscaled picture units: for cell (3,4) with side 10, the point (30,40)
        // must be inside the visible rect.
        assertTrue(shown.contains(cell.x * side, cell.y * side));
    }
}

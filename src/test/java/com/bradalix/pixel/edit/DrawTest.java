/*
 * Exercises the own-drawing flow. canvasDialog opens the create-canvas dialog from a fresh
 * MainActivity, and create fills in width and height, submits, and waits for DrawActivity and a
 * ready DrawPixelFragment. Tests then tap cell centres and toggle the eraser, grid, symmetry and
 * palette controls. They check the filled areas, keyed as "x,y", along with the saved files and
 * the database row.
 */
package com.bradalix.pixel.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.bradalix.pixel.AppHost;
import com.bradalix.pixel.R;
import com.bradalix.pixel.business.create.draw.DrawActivity;
import com.bradalix.pixel.business.create.draw.DrawImageView;
import com.bradalix.pixel.business.create.draw.DrawPixelFragment;
import com.bradalix.pixel.business.create.local.CreateLocalAdapter;
import com.bradalix.pixel.business.main.MainActivity;
import com.bradalix.pixel.business.result.ResultImageActivity;
import com.bradalix.pixel.common.db.PixelDatabase;
import com.bradalix.pixel.common.model.pixel.PixelImage;

import app.animation.PixelSaveLauncher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Own pixel art on a blank canvas: size check, painting, eraser, save into the result screen. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DrawTest extends AppHost {

    /**
     * Taps the centre of cell (x, y). With side 10 and scale 1.5 a cell is 15 px, so cell (5, 7)
     * lies at offset plus (82.5, 112.5). Nothing is framed here, so offset and scale are as create
     * left them.
     */
    private static void tapCell(DrawImageView view, PixelImage image, int x, int y) {
        float side = image.getBackgroundSideLength() * view.getCurrentScale();
        tap(view, view.getOffset().x + (x + 0.5f) * side, view.getOffset().y + (y + 0.5f) * side);
    }

    /** The create-canvas dialog of the "create" page. */
    private static Dialog canvasDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // createCanvas is given the main activity and shows the dialog, which is then picked up as
        // the latest dialog.
        CreateLocalAdapter.createCanvas(main);
        return ShadowDialog.getLatestDialog();
    }

    /** The draw screen of a canvas of that size, made through the dialog. */
    private static DrawPixelFragment create(Dialog dialog, String width, String height) throws Exception {
        ((EditText) dialog.findViewById(R.id.widthInput)).setText(width);
        ((EditText) dialog.findViewById(R.id.heightInput)).setText(height);
        dialog.findViewById(R.id.btnCreate).performClick();
        DrawActivity[] draw = new DrawActivity[1];
        // The left check keeps an activity that was already found, so next is not called again on
        // later polls.
        until(() -> draw[0] != null || (draw[0] = next(DrawActivity.class)) != null, 5000);
        DrawPixelFragment[] fragment = new DrawPixelFragment[1];
        // Waits for the fragment, its image view, the fill controller and attachment to a window,
        // the state taps need, and then frames the view.
        until(() -> (fragment[0] = fragment(draw[0], DrawPixelFragment.class)) != null
                && fragment[0].getImageView() != null && fragment[0].getImageView().getFillController() != null
                && fragment[0].getImageView().isAttachedToWindow(), 10000);
        frame(fragment[0].getImageView());
        return fragment[0];
    }

    @Test
    public void blankCanvasPaintedErasedAndSaved() throws Exception {
        Dialog dialog = canvasDialog();
        ((EditText) dialog.findViewById(R.id.widthInput)).setText("101");
        ((EditText) dialog.findViewById(R.id.heightInput)).setText("30");
        dialog.findViewById(R.id.btnCreate).performClick();
        run(500);
        // A width of 101 is refused, so the dialog stays open and the same dialog is reused for
        // the valid 40 by 30 canvas.
        assertTrue("101 is refused", dialog.isShowing());
        DrawPixelFragment fragment = create(dialog, "40", "30");
        DrawImageView view = fragment.getImageView();
        PixelImage image = fragment.getPixelImage();
        assertEquals(40, image.getWidth());
        assertEquals(30, image.getHeight());

        tapCell(view, image, 0, 0);
        tapCell(view, image, 5, 7);
        run(500);
        assertEquals(2, image.getFilledAreaList().size());
        // Filled areas are keyed as "x,y", so "5,7" is the second tapped cell.
        assertNotNull(image.getFilledAreaMap().get("5,7"));

        fragment.getEraserButton().performClick();
        run(100);
        tapCell(view, image, 5, 7);
        run(500);
        // With the eraser on, tapping (5,7) again removes its area and only the corner cell
        // remains.
        assertEquals(1, image.getFilledAreaList().size());

        click(fragment.getRootView().findViewById(R.id.draw_save_button));
        // Saving must write the fillArea and thumbnail.jpg files, mark the database row edited and
        // open the result screen.
        run(3000);
        assertTrue(image.getLocalStorePathByName("fillArea").exists());
        assertTrue(image.getLocalStorePathByName("thumbnail.jpg").exists());
        // My works show a drawing's thumbnail once it counts as edited.
        assertTrue(PixelDatabase.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getPixelDao().findById(image.getId()).isEdited());
        assertNotNull(next(ResultImageActivity.class));
    }

    @Test
    public void otherPaletteOffersItsColoursAndClearEmptiesCanvas() throws Exception {
        DrawPixelFragment draw = create(canvasDialog(), "30", "30");
        DrawImageView view = draw.getImageView();
        PixelImage image = draw.getPixelImage();
        java.util.List<Integer> before = new java.util.ArrayList<>(draw.getColorAdapter().getItems());
        click(draw.getRootView().findViewById(R.id.draw_palettes_button));
        Dialog palettes = ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = palettes.findViewById(R.id.recycler_view);
        frame(list);
        // Chooses the palette after the current one, wrapping around: with 3 palettes and index 2
        // the pick is 0. With two or more palettes it therefore differs from the current index.
        int other = (PixelSaveLauncher.INSTANCE.getPaletteIndex() + 1) % list.getAdapter().getItemCount();
        click(list.getChildAt(other));
        click(palettes.findViewById(R.id.confirm_tv));
        run(300);
        java.util.List<Integer> offered = draw.getColorAdapter().getItems();
        assertEquals(PixelSaveLauncher.INSTANCE.getPalettes().get(other).getColorList(), offered);
        assertNotEquals(before, offered);
        tapCell(view, image, 3, 4);
        run(500);
        // The cell painted after the switch takes the first colour of the new palette.
        assertEquals(offered.get(0).intValue(), image.getFilledAreaMap().get("3,4").getColor());

        click(draw.getRootView().findViewById(R.id.draw_clear_button));
        // Clearing asks for confirmation, and once confirmed no filled area is left.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn));
        run(300);
        assertEquals(0, image.getFilledAreaList().size());
        // A cleared cell takes the same colour again.
        tapCell(view, image, 3, 4);
        run(500);
        assertEquals(1, image.getFilledAreaList().size());
    }

    @Test
    public void gridBoxLocksPaintingAndSymmetryPaintsMirroredCell() throws Exception {
        DrawPixelFragment draw = create(canvasDialog(), "40", "30");
        DrawImageView view = draw.getImageView();
        PixelImage image = draw.getPixelImage();
        click(draw.getGridCheckBox());
        // While the grid box is ticked the tap paints nothing; the box is unticked again so it
        // does not block the symmetry tap.
        tapCell(view, image, 2, 2);
        run(500);
        assertEquals(0, image.getFilledAreaList().size());
        click(draw.getGridCheckBox());

        click(draw.getSymmetryCheckBox());
        tapCell(view, image, 2, 5);
        run(500);
        assertEquals(2, image.getFilledAreaList().size());
        // Symmetry mirrors across the vertical axis: on a 40-wide canvas, column 2 maps to 40 - 1
        // - 2 = 37, so (2,5) also paints (37,5) in the selected colour.
        assertEquals(view.getSelectedColor(), image.getFilledAreaMap().get("37,5").getColor());
        // The eraser clears both sides.
        click(draw.getEraserButton());
        tapCell(view, image, 37, 5);
        run(500);
        assertEquals(0, image.getFilledAreaList().size());
    }
}

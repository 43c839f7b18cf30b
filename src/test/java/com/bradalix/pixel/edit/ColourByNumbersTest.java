/*
 * Drives the normal colour-by-number editor under Robolectric on a fixed 360x640dp xhdpi screen.
 * Each test opens a library picture through open, which serialises the picture into the
 * EditImageActivity intent and waits for a ready editor. The test then taps or drags at cell
 * centres that at computes from the view's offset and scale. Assertions read the picture model for
 * fill progress, the user stock for tool costs, stored files for saving, and the renderer's target
 * bitmap for what is drawn.
 */
package com.bradalix.pixel.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import android.view.KeyEvent;
import android.widget.TextView;

import com.bradalix.pixel.AppHost;
import com.bradalix.pixel.R;
import com.bradalix.pixel.business.edit.EditImageActivity;
import com.bradalix.pixel.business.edit.normal.EditNormalFragment;
import com.bradalix.pixel.business.edit.normal.widget.NormalImageView;
import com.bradalix.pixel.business.result.ResultImageActivity;
import com.bradalix.pixel.common.AppSetting;
import com.bradalix.pixel.common.model.pixel.FillArea;
import com.bradalix.pixel.common.model.pixel.PixelImage;
import com.bradalix.pixel.common.model.user.UserProxy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

import app.media.JsonHelper;
import app.texture.PixelFillRenderer;
import app.texture.TextureDialog;

import java.util.Arrays;

/** Colouring a library picture by numbers in the normal editor: fingers, tools, save and resume, finish. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ColourByNumbersTest extends AppHost {

    static EditNormalFragment open(PixelImage image) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class)
                .putExtra("param_pixel_image", JsonHelper.INSTANCE.toJson(image)).putExtra("param_from", "library");
        EditImageActivity activity = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        EditNormalFragment[] editor = new EditNormalFragment[1];
        // Waits, with a limit of 10000, for all three of the fragment, its image view and that
        // view's renderer, since taps and bitmap reads need a renderer; the one-slot array lets
        // the lambda hand the fragment out.
        until(() -> (editor[0] = fragment(activity, EditNormalFragment.class)) != null
                && editor[0].getNormalImageView() != null && editor[0].getNormalImageView().getRenderer() != null, 10000);
        run(300);
        // The guide shown on the first open.
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().dismiss();
        }
        frame(editor[0].getNormalImageView());
        return editor[0];
    }

    /**
     * Gives the centre of cell (x, y) in view pixels, where one cell spans the background side
     * length times the current scale. With side 10 and scale 2 a cell is 20 px, so cell (2, 1)
     * sits at offset plus (50, 30).
     */
    private static float[] at(NormalImageView view, PixelImage image, int x, int y) {
        float side = image.getBackgroundSideLength() * view.getCurrentScale();
        return new float[] {view.getOffset().x + (x + 0.5f) * side, view.getOffset().y + (y + 0.5f) * side};
    }

    private static void tapCell(NormalImageView view, PixelImage image, int x, int y) throws Exception {
        // Frames first because an earlier fill may have zoomed or moved the canvas, which changes
        // the offset and scale read here.
        frame(view);
        float[] p = at(view, image, x, y);
        tap(view, p[0], p[1]);
        run(300);
    }

    @Test
    public void tapAndDragFillCellsOfSelectedNumber() throws Exception {
        EditNormalFragment editor = open(picture("star"));
        NormalImageView view = editor.getNormalImageView();
        PixelImage image = editor.getPixelImage();
        // The star picture has number 1 in its top-left cell, and the corner fills below rely on
        // that.
        assertEquals(1, image.getNumberByPosition(0, 0));
        // A cell of another number is not filled: its number becomes the selected one.
        tapCell(view, image, image.getWidth() / 2, image.getHeight() / 2);
        assertEquals(0, image.getFilledAreaList().size());
        // The number switch shows up as the selected colour now equalling the centre cell's
        // colour.
        assertEquals(image.getColorByPosition(image.getWidth() / 2, image.getHeight() / 2), view.getSelectedColor());

        view.setSelectedColor(image.getColorByPosition(0, 0));
        view.setDrawMode(5);
        tapCell(view, image, 0, 0);
        assertTrue(image.isContainArea(new FillArea(0, 0, 0)));
        assertEquals(1, image.getCurrentCount());
        // Waits and frames again, since the first fill zooms in on its cell and the drag points
        // must use the new offset and scale.
        run(1500);
        frame(view);
        float[] from = at(view, image, 0, 1), to = at(view, image, 2, 1);
        drag(view, from[0], from[1], to[0], to[1]);
        run(300);
        assertTrue(image.isContainArea(new FillArea(0, 1, 1)) && image.isContainArea(new FillArea(0, 2, 1)));
        // The drag from (0,1) to (2,1) adds the three cells of row 1 to the single corner cell, so
        // the count goes from 1 to 4.
        assertEquals(4, image.getCurrentCount());
    }

    @Test
    public void fingerOnTheWindowFillsCellAfterCellInItsColour() throws Exception {
        EditNormalFragment editor = open(picture("star"));
        NormalImageView view = editor.getNormalImageView();
        PixelImage image = editor.getPixelImage();
        // Picks the first swatch of the colour list; each of cells (0,0) to (2,0) is then expected
        // to fill in the corner cell's colour.
        click(((RecyclerView) editor.getRootView().findViewById(R.id.color_recycler_view)).getChildAt(0));
        int side = image.getBackgroundSideLength(), colour = image.getColorByPosition(0, 0);
        int[] window = new int[2], cell = new int[side * side];
        // The first fill zooms in on its cell: each next cell is tapped where the canvas shows it now.
        for (int x = 0; x < 3; x++) {
            frame(view);
            view.getLocationInWindow(window);
            float[] p = at(view, image, x, 0);
            // The tap goes to the root view at window coordinates, which are the view's window
            // position plus the cell centre, so the touch travels down the view hierarchy like a
            // finger's.
            tap(view.getRootView(), window[0] + p[0], window[1] + p[1]);
            run(1500);
            assertEquals(x + 1, image.getCurrentCount());
            ((PixelFillRenderer) view.getRenderer().getDrawer()).getTargetBitmap().getPixels(cell, 0, side, x * side, 0, side, side);
            // The line above copied square x of the unscaled target bitmap, from column x*side on.
            // The cell passes if any pixel lies within 6 of the colour summed over red, green and
            // blue, so (252,2,1) against (255,0,0) passes with 3+2+1=6.
            boolean coloured = false;
            for (int c : cell) {
                coloured |= Math.abs(Color.red(c) - Color.red(colour)) + Math.abs(Color.green(c) - Color.green(colour)) + Math.abs(Color.blue(c) - Color.blue(colour)) <= 6;
            }
            assertTrue("cell " + x + " shows its colour (texture " + image.getTextureId() + ")", coloured);
        }
    }

    @Test
    public void bucketBombAndWandFillAndSpendOne() throws Exception {
        EditNormalFragment editor = open(picture("star"));
        NormalImageView view = editor.getNormalImageView();
        PixelImage image = editor.getPixelImage();
        int w = image.getWidth(), h = image.getHeight();

        // Each stock is read right before its tool is used, so the check is a drop of exactly one
        // whatever the stored stock was.
        int bombs = UserProxy.INSTANCE.getBombCount();
        editor.selectTool(3);
        tapCell(view, image, 0, 0);
        assertEquals(bombs - 1, UserProxy.INSTANCE.getBombCount());
        run(1500);
        // Tool 3 at the corner fills 11 cells, and every filled cell has x²+y²≤9. That region
        // holds exactly 11 cells: 4 in row 0, 3 each in rows 1 and 2, and 1 in row 3. Each fill
        // must also carry its cell's own colour.
        assertEquals(11, image.getCurrentCount());
        for (FillArea area : image.getFilledAreaList()) {
            assertTrue(area.getX() * area.getX() + area.getY() * area.getY() <= 9);
            assertEquals(image.getColorByPosition(area.getX(), area.getY()), area.getColor());
        }

        int buckets = UserProxy.INSTANCE.getBucketCount();
        editor.selectTool(2);
        // The bucket, tapped at the bottom-right cell, costs one bucket and must leave every cell
        // of number 1 filled.
        tapCell(view, image, w - 1, h - 1);
        run(1500);
        assertEquals(buckets - 1, UserProxy.INSTANCE.getBucketCount());
        assertTrue(image.isFullFillByNumber(1));

        int star = image.getNumberByPosition(w / 2, h / 2);
        int wands = UserProxy.INSTANCE.getMagicWandCount();
        editor.selectTool(4);
        tapCell(view, image, w / 2, h / 2);
        run(1500);
        assertEquals(wands - 1, UserProxy.INSTANCE.getMagicWandCount());
        assertTrue(image.isFullFillByNumber(star));
    }

    @Test
    public void exitSavesProgressAndReopenResumes() throws Exception {
        // The same picture is opened a second time at the end to see that the progress saved on
        // exit comes back.
        PixelImage picture = picture("heart");
        EditNormalFragment editor = open(picture);
        PixelImage image = editor.getPixelImage();
        editor.selectTool(4);
        tapCell(editor.getNormalImageView(), image, image.getWidth() / 2, image.getHeight() / 2);
        run(1500);
        int filled = image.getCurrentCount();
        assertTrue(filled > 0);
        EditImageActivity activity = (EditImageActivity) editor.requireActivity();
        // Sends a back key down straight to the activity, the way a player leaves the editor, then
        // waits up to 5000 for it to finish.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        until(activity::isFinishing, 5000);
        assertTrue(activity.isFinishing());
        assertTrue(image.getLocalStorePathByName("fillArea").exists());
        assertNull("a half-done picture has no result screen", next(ResultImageActivity.class));

        EditNormalFragment again = open(picture);
        assertEquals(filled, again.getPixelImage().getCurrentCount());
    }

    /** Starts auto paint with one in stock: the first tap ever shows the tool's guide, the next starts it. */
    static void startAutoPaint(EditNormalFragment editor) {
        // With a stock below one there would be nothing to start, so one is added; a stock above
        // zero is left as it is.
        if (UserProxy.INSTANCE.getAutoPaintCount() <= 0) {
            UserProxy.INSTANCE.incrementAutoPaintCount(1);
        }
        // The first tap ever shows the tool's guide, the next starts it.
        click(editor.getRootView().findViewById(R.id.auto_paint_tool));
        if (editor.getToolActivation() != 6) {
            ShadowDialog.getLatestDialog().dismiss();
            click(editor.getRootView().findViewById(R.id.auto_paint_tool));
        }
    }

    @Test
    public void autoPaintFinishesIntoResultScreen() throws Exception {
        EditNormalFragment editor = open(picture("star"));
        PixelImage image = editor.getPixelImage();
        // Today's drawn count is read first, because finishing must raise it by exactly one.
        int today = AppSetting.INSTANCE.getTodayDrawPicCount();
        startAutoPaint(editor);
        assertEquals(6, editor.getToolActivation());
        ResultImageActivity[] result = new ResultImageActivity[1];
        // Auto paint has up to 60000 to colour every cell and open the result screen.
        until(() -> (result[0] = next(ResultImageActivity.class)) != null, 60000);
        assertNotNull(result[0]);
        assertTrue(image.isMaxProgress());
        assertEquals(100, image.getIntPercent());
        assertTrue(image.getLocalStorePathByName("thumbnail.jpg").exists());
        assertFalse(result[0].isFinishing());
        // Counted for the day, with its rank among players.
        assertEquals(today + 1, AppSetting.INSTANCE.getTodayDrawPicCount());
        String rank = ((TextView) result[0].findViewById(R.id.tv_day_rank)).getText().toString();
        // The rank text must carry the new day count between spaces, for example " 4 " after three
        // earlier pictures that day, and must not contain NaN.
        assertTrue(rank, rank.contains(" " + (today + 1) + " ") && !rank.contains("NaN"));
    }

    @Test
    public void textureOfTheDayRedrawsFilledCells() throws Exception {
        EditNormalFragment editor = open(picture("star"));
        NormalImageView view = editor.getNormalImageView();
        PixelImage image = editor.getPixelImage();
        // Fills cell (0,0) as in the first test, then copies that cell's square from the target
        // bitmap to compare after the texture change.
        view.setSelectedColor(image.getColorByPosition(0, 0));
        view.setDrawMode(5);
        tapCell(view, image, 0, 0);
        int side = image.getBackgroundSideLength();
        int[] before = new int[side * side], after = new int[side * side];
        ((PixelFillRenderer) view.getRenderer().getDrawer()).getTargetBitmap().getPixels(before, 0, side, 0, 0, side, side);

        click(editor.getRootView().findViewById(R.id.texture_view));
        TextureDialog dialog = (TextureDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // The list is framed so its rows exist as children before the second row, at index 1, is
        // clicked and confirmed through the watch button.
        frame(list);
        click(list.getChildAt(1));
        click(dialog.getWatchButton());
        run(500);
        assertFalse(dialog.isShowing());
        // Afterwards texture 1 is set on the picture, the day's free texture is marked used, and
        // the filled cell's pixels must differ from before.
        assertEquals(1, image.getTextureId());
        assertTrue(AppSetting.INSTANCE.isTodayUsedFreeTexture());
        ((PixelFillRenderer) view.getRenderer().getDrawer()).getTargetBitmap().getPixels(after, 0, side, 0, 0, side, side);
        assertFalse(Arrays.equals(before, after));
    }

    @Test
    public void zoomButtonZoomsInThenBackToWholePicture() throws Exception {
        EditNormalFragment editor = open(picture("star"));
        NormalImageView view = editor.getNormalImageView();
        // This is the whole-picture scale; after two zoom clicks, each waited on and framed, the
        // scale must be back within 0.001 of it.
        float whole = view.getCurrentScale();
        View button = editor.getRootView().findViewById(R.id.scale_image_view);
        click(button);
        run(1000);
        frame(view);
        assertTrue(view.getCurrentScale() > whole);
        click(button);
        run(1000);
        frame(view);
        assertEquals(whole, view.getCurrentScale(), 0.001f);
    }
}

package com.bradalix.pixel.edit;

import static org.junit.Assert.assertEquals;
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
import com.bradalix.pixel.common.model.pixel.PixelImage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Own pixel art on a blank canvas: size check, painting, eraser, save into the result screen. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DrawTest extends AppHost {

    private static void tapCell(DrawImageView view, PixelImage image, int x, int y) {
        float side = image.getBackgroundSideLength() * view.getCurrentScale();
        tap(view, view.getOffset().x + (x + 0.5f) * side, view.getOffset().y + (y + 0.5f) * side);
    }

    @Test
    public void blankCanvasPaintedErasedAndSaved() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CreateLocalAdapter.createCanvas(main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.widthInput)).setText("101");
        ((EditText) dialog.findViewById(R.id.heightInput)).setText("30");
        dialog.findViewById(R.id.btnCreate).performClick();
        run(500);
        assertTrue("101 is refused", dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.widthInput)).setText("40");
        dialog.findViewById(R.id.btnCreate).performClick();
        DrawActivity[] draw = new DrawActivity[1];
        until(() -> {
            try {
                return draw[0] != null || (draw[0] = next(DrawActivity.class)) != null;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, 5000);
        DrawPixelFragment[] fragment = new DrawPixelFragment[1];
        until(() -> (fragment[0] = fragment(draw[0], DrawPixelFragment.class)) != null
                && fragment[0].getImageView() != null && fragment[0].getImageView().getFillController() != null
                && fragment[0].getImageView().isAttachedToWindow(), 10000);
        DrawImageView view = fragment[0].getImageView();
        PixelImage image = fragment[0].getPixelImage();
        assertEquals(40, image.getWidth());
        assertEquals(30, image.getHeight());

        frame(view);
        tapCell(view, image, 0, 0);
        tapCell(view, image, 5, 7);
        run(500);
        assertEquals(2, image.getFilledAreaList().size());
        assertNotNull(image.getFilledAreaMap().get("5,7"));

        fragment[0].getEraserButton().performClick();
        run(100);
        tapCell(view, image, 5, 7);
        run(500);
        assertEquals(1, image.getFilledAreaList().size());

        click(fragment[0].getRootView().findViewById(R.id.draw_save_button));
        run(3000);
        assertTrue(image.getLocalStorePathByName("fillArea").exists());
        assertTrue(image.getLocalStorePathByName("thumbnail.jpg").exists());
        assertNotNull(next(ResultImageActivity.class));
    }
}

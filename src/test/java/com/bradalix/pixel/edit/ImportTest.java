/*
 * Writes a 400x400 two-colour photo to the cache, asks SecondActivity to import it, and builds
 * SecondActivity from the intent that call started. Once ImportFragment has a processed bitmap,
 * the test checks the chosen side and confirms. It then reads the picture back from the
 * EditImageActivity intent with Gson.
 */
package com.bradalix.pixel.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.bradalix.pixel.AppHost;
import com.bradalix.pixel.R;
import com.bradalix.pixel.business.create.imp.ImportFragment;
import com.bradalix.pixel.business.edit.EditImageActivity;
import com.bradalix.pixel.business.main.MainActivity;
import com.bradalix.pixel.common.model.pixel.PixelImage;
import com.bradalix.pixel.common.ui.SecondActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** A photo made into pixel art: pixelated at the chosen side, then opened in the editor as an import picture. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ImportTest extends AppHost {

    @Test
    public void photoPixelatedAndOpenedForColouring() throws Exception {
        // The photo the picker hands over: two colours, left red and right blue.
        Bitmap photo = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        canvas.drawRect(200, 0, 400, 400, blue);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "import.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG keeps the two colours exact, and PNG ignores the quality value of 100.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SecondActivity.Companion.toImportActivityForLocal(main, file.getPath(), true);
        // The intent the import call started is taken from the shadow application, and
        // SecondActivity is built from it by hand.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class, intent).setup().get();
        ImportFragment[] fragment = new ImportFragment[1];
        until(() -> (fragment[0] = fragment(second, ImportFragment.class)) != null
                && fragment[0].getProcessedBitmap() != null, 5000);
        // The side in cells is the difficulty list entry at the selected index, and the processed
        // bitmap is ten pixels per cell, so a side of 40 gives 400 pixels.
        int side = fragment[0].getDifficultyAdapter().getDifficultyList().get(fragment[0].getSelectedIndex());
        assertTrue(side >= 30 && side <= 90);
        assertEquals(side * 10, fragment[0].getProcessedBitmap().getWidth());

        fragment[0].getRootView().findViewById(R.id.confirm_button).performClick();
        EditImageActivity[] edit = new EditImageActivity[1];
        until(() -> (edit[0] = next(EditImageActivity.class)) != null, 5000);
        assertNotNull(edit[0]);
        // The picture is read back from the param_pixel_image extra; as an import picture it has a
        // region file in its store.
        PixelImage image = new com.google.gson.Gson().fromJson(edit[0].getIntent().getStringExtra("param_pixel_image"), PixelImage.class);
        assertTrue(image.isImport());
        assertTrue(image.getLocalStorePathByName("region").exists());
    }
}

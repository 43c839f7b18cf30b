/*
 * Picks the preferred video media file for the current screen from a list of pairs. The
 * constructor records the screen's pixel area and whether the display is in landscape.
 * selectBestMatch sorts the list with a MediaFileComparator built on this picker, which may read
 * the area back through getScreenArea. It then returns the first entry that has a supported video
 * type and matches the screen orientation, and otherwise falls back to the first supported entry.
 */
package media.picker;

import util.SharedHandler;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.explorestack.iab.vast.tags.m_2;
import com.explorestack.iab.vast.tags.n_2;

import sorting.MediaFileComparator;

import java.util.Collections;
import java.util.List;

public final class DefaultMediaPicker extends MediaPicker {
    private boolean landscape = false;
    private int screenArea = 0;

    public DefaultMediaPicker(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Pixel count of the display: for example, 1080x1920 gives 2073600.
        this.screenArea = displayMetrics.widthPixels * displayMetrics.heightPixels;
        Handler handler = SharedHandler.handler;
        int rotation = ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getRotation();
        int orientation = context.getResources().getConfiguration().orientation;
        // screen orientation: 0 landscape, 1 portrait, 8 reverse landscape, 9 reverse portrait
        int screenOrientation = 9;
        // Configuration reports 1 for portrait and 2 for landscape, and rotation 2 or 3 (180 or
        // 270 degrees) turns these into the reverse codes. Any other orientation value keeps 9.
        if (orientation == 1) {
            if (rotation != 2 && rotation != 3) {
                screenOrientation = 1;
            }
        } else if (orientation == 2) {
            screenOrientation = rotation != 2 && rotation != 3 ? 0 : 8;
        }
        // Only a landscape configuration produces 0 or 8 here, so this is true exactly when
        // orientation is 2.
        this.landscape = screenOrientation == 0 || screenOrientation == 8 || screenOrientation == 6 || screenOrientation == 11;
    }

    @Override
    public Pair<m_2, n_2> selectBestMatch(@Nullable List<Pair<m_2, n_2>> list) {
        if (list == null) {
            return null;
        }
        Collections.sort(list, new MediaFileComparator(this));
        logging.Logger.log("DefaultMediaPicker", "getBestMatch");
        Pair<m_2, n_2> pair = null;
        for (Pair<m_2, n_2> pair2 : list) {
            if (isSupportedType(pair2.second)) {
                if (isOrientationMatch(pair2.second)) {
                    return pair2;
                }
                if (pair == null) {
                    pair = pair2;
                }
            }
        }
        return pair;
    }

    public boolean isOrientationMatch(n_2 mediaFileInfo) {
        // A square file counts as portrait, so it matches only when the screen is not landscape.
        return (mediaFileInfo.getWidth() > mediaFileInfo.getHeight()) == this.landscape;
    }

    public static int getScreenArea(DefaultMediaPicker picker) {
        return picker.screenArea;
    }

    public boolean isSupportedType(n_2 mediaFileInfo) {
        // The whole type string must match. (?i) makes only the subtype names case-insensitive, so
        // video/MP4 and video/x-matroska pass but VIDEO/mp4 does not.
        return mediaFileInfo.getType().matches("video/.*(?i)(mp4|3gpp|mp2t|webm|matroska)");
    }
}

package sorting;

import android.util.Pair;

import com.explorestack.iab.vast.tags.m_2;
import com.explorestack.iab.vast.tags.n_2;

import java.util.Comparator;

import media.picker.DefaultMediaPicker;

/**
 * Orders media files for DefaultMediaPicker: the file whose pixel area is closest to the screen's
 * area comes first.
 */
public final class MediaFileComparator implements Comparator<Pair<m_2, n_2>> {
    private final DefaultMediaPicker picker;

    public MediaFileComparator(DefaultMediaPicker picker) {
        this.picker = picker;
    }

    @Override
    public int compare(Pair<m_2, n_2> first, Pair<m_2, n_2> second) {
        int screenArea = DefaultMediaPicker.getScreenArea(picker);
        return Integer.compare(Math.abs(first.second.getWidth() * first.second.getHeight() - screenArea),
                Math.abs(second.second.getWidth() * second.second.getHeight() - screenArea));
    }
}

/*
 * Serializable base for strategies that pick one pair from a nullable list of pairs;
 * DefaultMediaPicker implements it.
 */
package media.picker;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.explorestack.iab.vast.tags.m_2;
import com.explorestack.iab.vast.tags.n_2;

import java.io.Serializable;
import java.util.List;

public abstract class MediaPicker implements Serializable {
    public abstract Pair<m_2, n_2> selectBestMatch(@Nullable List<Pair<m_2, n_2>> list);
}

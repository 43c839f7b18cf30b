/*
 * A RelativeLayout whose public fields are set by other code, because the constructor only passes
 * context and attrs to super; until then container, progressBar and paintRunnable are null and
 * paintStep is 0.
 */
package com.bradalix.pixel.business.edit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public final class AutoPaintLayout extends RelativeLayout {
    public static final int DEFAULT_PAINT_STATE = 0;
    public ViewGroup container;
    public ProgressBar progressBar;
    public int paintStep;
    public Runnable paintRunnable;

    public AutoPaintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

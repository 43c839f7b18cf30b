/*
 * Holds a title and a daily thumbnail for one library list row; the constructor leaves both fields
 * null, so they must be assigned before binding.
 */
package com.bradalix.pixel.business.library.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradalix.pixel.business.discover.daily.DailyThumbnailView;

public final class LibraryDailyViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public DailyThumbnailView thumbnail;

    public LibraryDailyViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Holds the icon of one library image row; the constructor leaves it null, so it must be assigned
 * before binding.
 */
package com.bradalix.pixel.business.library.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class LibraryImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;

    public LibraryImageViewHolder(View itemView) {
        super(itemView);
    }
}

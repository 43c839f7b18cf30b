/*
 * Wraps one quest list item view for RecyclerView and keeps no child view references.
 */
package com.bradalix.pixel.business.quests;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class QuestViewHolder extends RecyclerView.ViewHolder {
    public QuestViewHolder(View itemView) {
        super(itemView);
    }
}

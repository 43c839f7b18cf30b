/*
 * Supplies a RecyclerView adapter, nested in an otherwise empty class, that lists pixel textures
 * as selectable thumbnails for a TextureDialog host. Items are copied from the shared
 * ColorBitmapHelper.bitmapList, and the entry matching the host image's texture ID starts checked.
 * A tap stores that row's position, asks the host to refresh its buttons, then rebinds every row
 * so only one check mark shows.
 */
package com.bradalix.pixel.business.edit.normal.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.texture.TextureDialog
import app.texture.ThumbViewHolder
import com.bradalix.pixel.R
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.model.glide.GlideApp
import com.bradalix.pixel.common.model.pixel.PixelTexture
import com.bradalix.pixel.common.model.user.UserProxy
import com.bumptech.glide.load.engine.DiskCacheStrategy
import pixel.render.ColorBitmapHelper

class RandomTextureDialog {

    class PixelTextureAdapter(private val host: TextureDialog) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

        val items = ArrayList<PixelTexture>()
        /**
         * Position of the checked row; it stays 0 when no item matches the image's texture ID, so
         * the first texture is checked by default.
         */
        var currentCheckPosition: Int = 0
        /**
         * Keeps the selection found at construction; later taps change only currentCheckPosition.
         */
        val initialIndex: Int

        init {
            val defaultTextures = ColorBitmapHelper.bitmapList
            // Fill the shared texture list on first use
            if (defaultTextures.size == 0) {
                // Seeds IDs 0 through 5 in order, so position and texture ID are equal for these
                // entries.
                for (i in 0 until 6) {
                    defaultTextures.add(PixelTexture(i))
                }
            }
            items.addAll(defaultTextures)


            val size1 = items.size
            for (i in 0 until size1) {
                if (items[i].textureID == host.pixelImage.textureId) {
                    currentCheckPosition = i
                    break
                }
            }
            initialIndex = currentCheckPosition
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            return ThumbViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_texture,
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
            val holder = viewHolder as ThumbViewHolder
            // Since i is always below items.size here, the modulo leaves i unchanged, and an empty
            // list gives a count of 0, so this never runs then.
            val textureItem = items[i % items.size]
            holder.checkedView.setImageResource(if (i == currentCheckPosition) R.drawable._ic_selected else R.drawable._ic_select)
            // The video badge shows only when all four hold: not VIP, texture not unlocked for
            // this image, today's free texture used, item not empty.
            if (!UserProxy.isVip() && !host.pixelImage.isUnlockTexture(textureItem.textureID)
                && AppSetting.isTodayUsedFreeTexture && !textureItem.isEmpty()) {
                holder.videoView.visibility = View.VISIBLE
            } else {
                holder.videoView.visibility = View.GONE
            }
            GlideApp.with(holder.thumbView.context).load(textureItem.thumbnailResId)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(holder.thumbView)
            // The position stays on the row view so onClick can tell which row was tapped;
            // rebinding a recycled view overwrites it.
            holder.itemView.tag = i
            holder.itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            currentCheckPosition = v.tag as Int
            host.refreshButtons()
            // The old and new checked rows both need their icons redrawn.
            notifyDataSetChanged()
        }
    }
}

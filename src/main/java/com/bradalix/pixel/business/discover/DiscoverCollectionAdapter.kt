/*
 * Binds a horizontal strip of DiscoverCollection cards, each showing a cover, a tinted
 * placeholder, a title, an image count, done and mask overlays once every image is filled, and a
 * price badge while a purchase is still owed. Each card's tag holds its collection, so one shared
 * click handler can open the right screen, collection or jigsaw according to collectionMode.
 * DiscoverAdapter fills collections and sets collectionMode before attaching the adapter.
 * markImageFilled lets outside code refresh progress after an image has been filled.
 */
package com.bradalix.pixel.business.discover

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.discover.DiscoverItemViewHolder
import com.bradalix.pixel.common.model.discover.DiscoverCollection
import com.bradalix.pixel.common.model.glide.GlideApp
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.ui.SecondActivity

class DiscoverCollectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    val collections = ArrayList<DiscoverCollection>()
    /**
     * False sends clicks to the jigsaw screen and true to the collection screen.
     */
    var collectionMode = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DiscoverItemViewHolder(
            LayoutInflater.from(parent.context).inflate(2131558632, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DiscoverItemViewHolder
        val view = viewHolder.itemView
        val context = view.context
        val collection = collections[position]
        GlideApp.with(context)
            .load(collection.cover!!)
            .placeholder(ColorDrawable(
                Color.parseColor(collection.color!!).let {
                    Color.argb(200, Color.red(it), Color.green(it), Color.blue(it))
                }
            ))
            .into(viewHolder.imageView)

        viewHolder.titleView.text = collection.name
        viewHolder.imgCountView.text = collection.getImageCountLabel()
        // The done badge and the mask share one condition, so they always appear together.
        viewHolder.doneView.visibility = if (collection.isAllFillFinish) View.VISIBLE else View.GONE
        viewHolder.maskView.visibility = if (collection.isAllFillFinish) View.VISIBLE else View.GONE
        // onClick reads this tag back to know which collection was tapped.
        viewHolder.itemView.tag = collection
        // A price shows only for collections that need buying and have not yet been bought.
        viewHolder.priceLayout.visibility = if (collection.isNeedBuy && !collection.isBuyFinished) View.VISIBLE else View.GONE
        viewHolder.priceView.text = collection.getPrice().toString()
        viewHolder.itemView.setOnClickListener(this)
    }

    override fun getItemCount(): Int {
        return collections.size
    }

    override fun onClick(v: View?) {
        v?.let {
            val collection = v.tag as DiscoverCollection
            // Only one ContextWrapper level is unwrapped; when neither context is an Activity,
            // activity stays null and the click does nothing.
            val activity = if (v.context is Activity) {
                v.context as Activity
            } else {
                val contextWrapper = v.context as ContextWrapper
                if (contextWrapper.baseContext is Activity) contextWrapper.baseContext as Activity else null
            }
            activity?.let {
                if (collectionMode) {
                    SecondActivity.toCollectionActivity(activity, collection)
                } else {
                    SecondActivity.toJigsawActivity(activity, collection)
                }
            }
        }
    }

    /**
     * Picks the first collection whose imageIds contains the image's id, recomputes its finished
     * count and redraws the whole strip; with no match, nothing is redrawn. Any exception, such as
     * one from a null imageIds, is printed and swallowed.
     */
    fun markImageFilled(filledImage: PixelImage) {
        try {
            var markedCollection : DiscoverCollection? = null
            for (collection in collections) {
                if (collection.imageIds!!.contains(filledImage.id)) {
                    markedCollection = collection
                    break
                }
            }
            markedCollection?.let {
                it.recalculateFinishImageCount()
                notifyDataSetChanged()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}

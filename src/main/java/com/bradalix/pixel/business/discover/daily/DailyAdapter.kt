/*
 * Feeds a grid from one mixed list in which String entries become section title rows, a PixelImage
 * at position 0 becomes a large card and every later PixelImage becomes a thumbnail cell.
 * getItemViewType picks the row kind from the entry's type and position, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder casts the entry back and fills it. Card and
 * thumbnail rows carry their PixelImage in the view tag and share this adapter as click listener,
 * so onClick reads the tag and opens that image from the hosting Activity.
 */
package com.bradalix.pixel.business.discover.daily

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.DateUtils2
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.common.ActivityNavigation
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.widget.scale.AnimationScaleRelativeLayout
import daily.DailyCardViewHolder
import daily.DayImageViewHolder
import daily.TitleViewHolder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * View type codes returned by getItemViewType; the fragment's span lookup and item decoration
 * compare against VIEW_TYPE_IMAGE.
 */
const val VIEW_TYPE_CARD = 9000
const val VIEW_TYPE_IMAGE = 9001
const val VIEW_TYPE_TITLE = 9002

class DailyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    /**
     * Mixed entries, String for section titles and PixelImage otherwise; the casts in
     * onBindViewHolder and the fragment's decoration depend on this split.
     */
    val items = ArrayList<Any>()
    /**
     * Day of month only, for the small thumbnail label: a parsed date on the 5th prints "05".
     */
    val dateFormat = SimpleDateFormat("dd")
    val shadowColor = Color.parseColor("#4D3F337A")

    override fun getItemCount() = items.size

    /**
     * A String wins over position, so a title at position 0 is still a title; a PixelImage is the
     * card only at position 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is String) {
            VIEW_TYPE_TITLE
        } else if (position == 0) {
            VIEW_TYPE_CARD
        } else {
            VIEW_TYPE_IMAGE
        }
    }

    /**
     * Masks out the size bits of screenLayout and treats LARGE and anything above it as large.
     */
    private fun isLargeScreen(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_CARD -> {
                val cardHolder = holder as DailyCardViewHolder
                val pixelImage = items[position] as PixelImage
                // Renders the image date, e.g. as "Mar 05", after toMillis turns it into epoch
                // milliseconds.
                cardHolder.titleText.text =
                    DateUtils2.getDateFormat("MMM dd").format(Date(DateUtils2.toMillis(pixelImage.date)))
                // Holders are recycled, so the image view's badges are cleared before the new
                // image is bound, and the image is also stored on the card view.
                with(cardHolder.dailyImage) {
                    setMode(3)
                    imageView.clearBadges()
                    imageView.bindImage(pixelImage)
                    this.pixelImage = pixelImage
                }
                val context = cardHolder.itemView.context
                // Text sizes are picked per screen class from dimension resources and applied as
                // pixels, because getDimension already returns pixels.
                val pixelSize =
                    if (isLargeScreen(context)) 2131166024 else 2131166057
                val pixelSize20 =
                    if (isLargeScreen(context)) 2131166068 else 2131166103
                cardHolder.colorNowButton.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(
                        pixelSize
                    )
                )
               cardHolder.titleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(
                pixelSize20
                   )
                )
                // The button forwards its tap to the item view, so it goes through the same
                // onClick path that reads the item's tag.
                cardHolder.colorNowButton.setOnClickListener {
                    cardHolder.itemView.performClick()
                }
                // onClick reads this tag back as the image to open.
                cardHolder.itemView.tag = pixelImage
                cardHolder.itemView.setOnClickListener(this)
            }

            VIEW_TYPE_IMAGE -> {
                val dayImageViewHolder = holder as DayImageViewHolder
                val pixelImage = items[position] as PixelImage
                dayImageViewHolder.dayLabel.setBackgroundShadowColor(shadowColor)
                val pixelImageDate = pixelImage.date
                val format2 = DateUtils2.getDateFormat("yyyy-MM-dd")
                var date: Date? = null
                try {
                    date = format2.parse(pixelImageDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                // The day is padded with a space on both sides; a date that fails to parse leaves
                // the label empty instead of failing the bind.
                dayImageViewHolder.dayLabel.text =
                    if (date != null) " " + dateFormat.format(date) + " " else ""
                // The item view must be an AnimationScaleRelativeLayout; it gets scale 0.95 and
                // the image as tag for onClick.
                dayImageViewHolder.thumbnailView.bindImage(pixelImage)
                (dayImageViewHolder.itemView as AnimationScaleRelativeLayout).setScaleValue(0.95f)
                (dayImageViewHolder.itemView as AnimationScaleRelativeLayout).tag = pixelImage
                dayImageViewHolder.itemView.setOnClickListener(this)
            }

            VIEW_TYPE_TITLE -> {
                val titleViewHolder = holder as TitleViewHolder
                titleViewHolder.titleText.text = items[position].toString()
                // On large screens only the left padding is replaced; the other sides keep their
                // current values.
                if (isLargeScreen(App.appContext!!)) {
                    titleViewHolder.itemView.setPadding(
                        App.appContext!!.resources.getDimension(2131166035).toInt(),
                        titleViewHolder.itemView.paddingTop,
                        titleViewHolder.itemView.paddingRight,
                        titleViewHolder.itemView.paddingBottom
                    )
                }
            }
        }
    }

    /**
     * The Activity is the view's context or, one wrapper level down, its base context; if neither
     * is an Activity the click does nothing.
     */
    override fun onClick(view: View?) {
        if (view == null) {
            return
        }
        val pixelImage = view.tag as PixelImage
        val activity =
            if (view.context is Activity) view.context as Activity else (view.context as ContextWrapper).baseContext as? Activity
        if (activity != null) {
            ActivityNavigation.startForPixelImage(activity, pixelImage, "discovery")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unmatched view types fall through to the thumbnail holder; views are inflated with
        // attachToRoot false so the RecyclerView attaches them itself.
        return when (viewType) {
            VIEW_TYPE_CARD -> DailyCardViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    2131558628,
                    parent,
                    false
                )
            )
            VIEW_TYPE_TITLE -> TitleViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_pixel_title,
                    parent,
                    false
                )
            )
            else -> DayImageViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_pixel_image, parent, false)
            )
        }
    }
}

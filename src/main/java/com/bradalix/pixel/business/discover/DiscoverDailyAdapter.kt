/*
 * Feeds the daily-image grid nested in DiscoverAdapter's style-0 row. A today image at position 0
 * gets view type 9000, a large cell that DiscoverAdapter's span lookup stretches across both grid
 * rows. Every other position gets 9001, a small thumbnail labelled with its day of month. Both
 * view creation and binding branch on getItemViewType, so that one method decides the cell kind.
 * Small thumbnails store their PixelImage in the view tag and open it through ActivityNavigation
 * when clicked.
 */
package com.bradalix.pixel.business.discover

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.discover.DailyThumbnailViewHolder
import app.discover.DayThumbnailViewHolder
import com.fenlazo.DateUtils2
import com.bradalix.pixel.common.ActivityNavigation
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.widget.scale.AnimationScaleRelativeLayout
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class DiscoverDailyAdapter(val items: ArrayList<PixelImage>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    View.OnClickListener {
    /**
     * Parsed once and reused behind the day label of both cell kinds.
     */
    private val shadowColor = Color.parseColor("#4D3F337A")
    /**
     * Turns a parsed date into its two-digit day of month, so day 7 prints as "07".
     */
    private val dayFormat = SimpleDateFormat("dd")

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // only a first item from today gets the large "today" cell
        if (position == 0 && items[position].isToday) {
            return 9000
        }
        return 9001
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 9000) {
            val view = LayoutInflater.from(parent.context).inflate(2131558635, parent, false)
            DailyThumbnailViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(2131558634, parent, false)
            DayThumbnailViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == 9000) {
            (holder as DailyThumbnailViewHolder).run {
                val pixelImage = items[position]
                dailyImageView.dayText.run {
                    val shadow = shadowColor
                    setBackgroundShadowColor(shadow)
                    // The large cell's label comes from a string resource rather than from the
                    // image's date.
                    setText(2131886386)
                }
                dailyImageView.run {
                    setMode(2)
                    imageView.clearBadges()
                    imageView.bindImage(pixelImage, null, null, null)
                    this.pixelImage = pixelImage
                }
                itemView.tag = pixelImage
            }
        } else {
            (holder as DayThumbnailViewHolder).run {
                val pixelImage = items[position]
                dayView.run {
                    val shadow = shadowColor
                    setBackgroundShadowColor(shadow)
                    // The image's date must match this pattern; the parsed day is then reformatted
                    // with dayFormat, giving a label such as " 07 ".
                    val sourceFormat = DateUtils2.getDateFormat("yyyy-MM-dd")
                    val parsedDate: Date? = try {
                        sourceFormat.parse(pixelImage.date)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        null
                    }
                    // When parsing fails, the label keeps only its surrounding spaces.
                    val date = if (parsedDate != null) dayFormat.format(parsedDate) else ""
                    val text = " $date "
                    setText(text)
                }
                thumbnailView.run {
                    clearBadges()
                    bindImage(pixelImage, null, null, null)
                }
                itemView.run {
                    (this as AnimationScaleRelativeLayout).setScaleValue(0.95f)
                    tag = pixelImage
                }
                // Only small cells get this listener in onBindViewHolder.
                itemView.setOnClickListener(this@DiscoverDailyAdapter)
            }
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            // Relies on the tag set in onBindViewHolder.
            val pixelImage = v.tag as PixelImage
            val activity = if (v.context is Activity) {
                v.context as Activity
            } else {
                val contextWrapper = v.context as ContextWrapper
                if (contextWrapper.baseContext is Activity) contextWrapper.baseContext as Activity else null
            }
            // Opens the tapped image with "discovery" as its source tag, once the context has been
            // resolved to an Activity.
            activity?.let { ActivityNavigation.startForPixelImage(activity, pixelImage, "discovery") }
        }
    }
}

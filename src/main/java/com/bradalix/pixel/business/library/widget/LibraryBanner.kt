/*
 * Shows a paging banner of BannerItem entries below a header that holds a quest button and a
 * label. It also reports a one-time impression for the daily-image page. The layout is inflated in
 * init but only attached in onFinishInflate. Pages come from the inner MyAdapter, which reads the
 * outer items list. When it binds the daily page, it stores that page's thumbnail in
 * dailyThumbnail. trackImpression combines that thumbnail with dailyImage, dailyPosition and
 * adapter, none of which this class assigns itself. Taps on image pages are routed by item type to
 * different screens, and each tap is logged.
 */
package com.bradalix.pixel.business.library.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.graphics.drawable.toDrawable
import androidx.recyclerview.widget.RecyclerView

import com.fenlazo.DateUtils2
import com.bradalix.pixel.R
import com.bradalix.pixel.business.discover.daily.DailyThumbnailView
import com.bradalix.pixel.business.main.MainActivity
import com.bradalix.pixel.common.ActivityNavigation
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.model.banner.BannerItem
import com.bradalix.pixel.common.model.glide.GlideApp
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.ui.SecondActivity
import com.bradalix.pixel.common.widget.scale.AnimationScaleImageView
import com.safedk.android.utils.Logger
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener

import com.bumptech.glide.load.engine.DiskCacheStrategy

import app.media.AppUtils

import java.util.Date

class LibraryBanner(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs),
    OnPageChangeListener {

    val contentView: View
    val banner: Banner<BannerItem, MyAdapter>
    /**
     * MyAdapter's methods index this same field directly, so the item types they read come from
     * this list.
     */
    var items = ArrayList<BannerItem>()
    /**
     * The banner counts as on screen while its top in the window is no higher than this many
     * pixels above the window's top.
     */
    val visibleThreshold: Float
    /**
     * Stays -1 until assigned, so no selected page matches and no impression is tracked.
     */
    var dailyPosition = -1
    var dailyThumbnail: DailyThumbnailView? = null
    var dailyImage: PixelImage? = null
    var adapter: MyAdapter? = null
    /**
     * Set after an impression is sent. It is cleared when another page is selected or the banner
     * scrolls fully off screen, so each return to the daily page can report once.
     */
    var impressionSent = false

    init {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated without a parent. It becomes a child in onFinishInflate.
        this.contentView = layoutInflater.inflate(R.layout.library_banner, null, false)

        this.banner =
            contentView.findViewById<View>(R.id.library_banner) as Banner<BannerItem, MyAdapter>

        visibleThreshold = context.resources.getDimension(R.dimen.divider_100_dp)

        this.contentView.findViewById<AnimationScaleImageView>(R.id.quest)
            .apply {
                // The red dot follows a stored flag that defaults to true when the flag is absent.
                setRightTopRedDotVisible(AppSetting.kv.getBoolean("KEY_RED_DOT_QUESTS", true))
                setOnClickListener {
                    ActivityNavigation.toQuestActivity(context)
                    // Re-reads the same flag after starting navigation, so the dot reflects its
                    // stored value at that time.
                    setRightTopRedDotVisible(AppSetting.kv.getBoolean("KEY_RED_DOT_QUESTS", true))
                }
        }
        val textLabel = this.contentView.findViewById<TextView>(R.id.library_label)
        // The label text is the string resource wrapped in one space on each side.
        textLabel.text = " ${context.getString(R.string.front_border)} "

        configurationMode(context)

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // Compares the selected position directly with dailyPosition, while trackImpression
        // compares the real position from the adapter.
        if (position == dailyPosition) {
            trackImpression()
        } else {
            impressionSent = false
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    // Adjusts margins and height on large screens.
    private fun configurationMode(context: Context) {
        // Masks out the size bits. Small and normal screens return here, and only large screens
        // and bigger get the wider margins and new height.
        val screenSize = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        if (screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return
        }
        this.contentView.findViewById<View>(R.id.background).apply {
            (layoutParams as RelativeLayout.LayoutParams).apply {
                leftMargin = context.resources.getDimension(R.dimen.divider_24_dp).toInt()
                rightMargin = this.leftMargin
                height = context.resources.getDimension(R.dimen.divider_53_dp).toInt()
                // Assigning the params back makes the view apply the changed margins and height.
                layoutParams = this
            }
        }
        this.contentView.findViewById<View>(R.id.library_header)
            .apply {
                (layoutParams as RelativeLayout.LayoutParams).apply {
                    leftMargin = context.resources.getDimension(R.dimen.divider_big_25_dp).toInt()
                    rightMargin = context.resources.getDimension(R.dimen.divider_16_dp).toInt()
                    layoutParams = this
                }
            }

    }

    // Sends the daily image impression once while the daily page is shown on screen.
    fun trackImpression() {
        // Returns without sending until both dailyImage and adapter are set.
        val img = dailyImage ?: return
        val adp = adapter ?: return
        // Maps the pager's current item to its index in items, the same mapping getItemViewType
        // uses.
        val realPos = adp.getRealPosition(banner.getCurrentItem())
        // Sends only when the daily page is current and the first main tab is showing.
        if (realPos != dailyPosition || MainActivity.currentTab != 0) {
            return
        }
        val loc = IntArray(2)
        getLocationInWindow(loc)
        val top = loc[1]
        // For example, with a 300px threshold, a top of -250 passes and -400 does not. Past the
        // threshold, the flag resets only once the whole banner is above the window: a 500px-high
        // banner resets at a top of -500 or lower. Between those two values nothing changes.
        if (top >= -visibleThreshold) {
            val thumbnail = dailyThumbnail
            // Also waits until the thumbnail's box animation is no longer visible.
            if (!impressionSent && thumbnail != null && thumbnail.boxAnimation.visibility != View.VISIBLE) {
                val bundle = Bundle().apply {
                    putString("imageId", img.id)
                    putString("from", "library_daily")
                    putString("categoryKey", "library_daily")
                }
                Analyze.sendEvent("image_impression", bundle)
                impressionSent = true
            }
        } else if (-top >= height) {
            impressionSent = false
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val layoutParams = RelativeLayout.LayoutParams(
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Attaches the inflated content with wrap-content size.
        this.addView(contentView, layoutParams)
    }

    companion object {
        /**
         * Used both as the view type and as the click-routing type, so the daily layout and the
         * daily click branch share one value.
         */
        val TYPE_DAILY = 0
    }

    inner class MyAdapter :
        BannerAdapter<BannerItem, RecyclerView.ViewHolder>(this@LibraryBanner.items), View.OnClickListener {

        override fun onBindView(holder: RecyclerView.ViewHolder, data: BannerItem, position: Int, size: Int) {
            if (items[position].type == TYPE_DAILY) {
                val holder1 = holder as DailyHolder
                // A daily item must carry non-null data and daily fields, or this throws.
                val daily = data.data!!.daily!!
                val dailyDate = DateUtils2.toMillis(daily.date)
                // The date is converted to milliseconds and formatted as month and day, for
                // example "Mar 05".
                holder1.title.text =
                    DateUtils2.getDateFormat("MMM dd").format(Date(dailyDate))
                // Keeps the bound daily thumbnail so trackImpression can check its animation
                // state.
                dailyThumbnail = holder1.thumbnail
                holder1.thumbnail.setMode(1)
                val thumb = holder1.thumbnail.imageView
                // Clears the placeholder, fallback and badges left from any earlier bind before
                // binding the daily image.
                thumb.fallbackDrawable = null
                thumb.placeholderDrawable = null
                thumb.clearBadges()
                holder1.thumbnail.pixelImage = daily
                thumb.innerView?.setPadding(0, 0, 0, 0)
                thumb.bindImage(daily, null, null, null)
                // A tap anywhere on the page is forwarded to the thumbnail's own click handling.
                holder1.itemView.setOnClickListener {
                    holder1.thumbnail.performClick()
                }
            } else {
                val holder1 = holder as ImageHolder
                // Bundled drawables for the two fixed types skip the disk cache.
                val diskCacheStrategy = DiskCacheStrategy.NONE
                if (data.type == 20230410){
                    GlideApp.with(holder1.itemView.context).load(R.drawable.boutique_banner7)
                        .diskCacheStrategy(diskCacheStrategy)
                        .placeholder(Color.parseColor("#FFDBD2FF").let {
                            // The placeholder keeps the color's RGB with alpha forced to 128. For
                            // example, #FF336699 becomes argb(128, 0x33, 0x66, 0x99).
                            Color.argb(
                                128,
                                Color.red(it),
                                Color.green(it),
                                Color.blue(it)
                            )
                        }.toDrawable())
                        .into(holder1.icon)
                }
                else if(data.type == 20231102){
                    GlideApp.with(holder1.itemView.context).load(R.drawable.cooperate_banner7)
                        .diskCacheStrategy(diskCacheStrategy)
                        .placeholder(Color.parseColor("#FFDBD2FF").let {
                            Color.argb(
                                128,
                                Color.red(it),
                                Color.green(it),
                                Color.blue(it)
                            )
                        }.toDrawable())
                        .into(holder1.icon)
                }
                else {
                    // Remote images use the item's own color for the placeholder, so color must be
                    // non-null and parseable, or this throws.
                    GlideApp.with(holder1.itemView.context).load(data.image)
                        .placeholder(Color.parseColor(data.color!!).let {
                            Color.argb(
                                128,
                                Color.red(it),
                                Color.green(it),
                                Color.blue(it)
                            )
                        }.toDrawable())
                        .into(holder1.icon)
                }

                // The tag carries the position that onClick uses to look up the item again.
                holder1.itemView.tag = position
                holder1.itemView.setOnClickListener(this)
            }
        }

        override fun getItemViewType(pos: Int): Int {
            // The view type is taken from items at the real position, so onCreateHolder picks the
            // layout that matches the item.
            val realPosition = getRealPosition(pos)
            return items[realPosition].type
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The daily type gets the date-and-thumbnail layout, and every other type gets the
            // single-image layout.
            return if (viewType == TYPE_DAILY) {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.library_banner_daily, parent, false)
                DailyHolder(itemView).apply {
                    this.title = itemView.findViewById(R.id.dateTv)
                    this.thumbnail = itemView.findViewById(R.id.dailyImage)
                }
            } else {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.library_banner_image, parent, false)
                ImageHolder(itemView).apply {
                    this.icon = itemView.findViewById(R.id.image)
                }
            }
        }

        override fun onClick(v: View) {
            val pos = v.tag as Int
            // If no activity is found, the click does nothing, and no click event is logged
            // either.
            val activity = AppUtils.findActivity(v) ?: return
            when (items[pos].type) {
                TYPE_DAILY -> {
                    Analyze.sendEvent("main", "action", "lib_daily_clk")
                    val daily = items[pos].data!!.daily!!
                    ActivityNavigation.startForPixelImage(activity, daily, "library_daily")
                }
                1 -> {
                    val collection = items[pos].data!!.collection!!
                    SecondActivity.toCollectionActivity(activity, collection)
                }
                4 ->{
                    val url = items[pos].data?.url
                    // Any exception here, such as a null url from the !!, or a launch failure when
                    // the set package has no matching activity, falls back to opening a fixed web
                    // page.
                    try{
                        val uri = Uri.parse(url!!)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.setPackage("com.facebook.katana")
                        safedkStartActivity(activity, intent)
                    } catch (e: Exception){
                        AppUtils.openUrl(activity, "https://www.facebook.com/examplepage")
                    }

                }
                20231102  -> {
                    SecondActivity.toCooperateActivity(activity)
                }
                20230410  -> {
                    SecondActivity.toBoutiquePicturesActivity(activity)
                }
                else -> {
                    // Any type not listed above is treated as a jigsaw, and this throws if the
                    // item has no jigsaw data.
                    val jigsaw = items[pos].data!!.jigsaw!!
                    SecondActivity.toJigsawActivity(activity, jigsaw)
                }
            }
            // The event records the item's position, not its type.
            Analyze.sendEvent("banner", "click", pos.toString())
        }

        // Logs the launch through SafeDK before starting the activity.
        fun safedkStartActivity(activity: Activity, intent: Intent?) {
            // The log line is written before the null check, so it appears even when no activity
            // is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }

        inner class DailyHolder(view: View) : RecyclerView.ViewHolder(view) {
            lateinit var title: TextView
            lateinit var thumbnail: DailyThumbnailView
        }

        inner class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
            lateinit var icon: ImageView
        }
    }

}

/*
 * Shows a full-screen dialog with the details of one badge. Construction logs an analytics event,
 * sets the inflated layout as content, wires the close button and the horizontal level list, and
 * then fills the views for badges.getMaxLevel(). fillDataByPosition redraws the text and shows
 * either the achieved state (collect button, spinning glow, confetti) or the unachieved state (two
 * reward icons). The two animator fields are shared between calls, so only the first fill plays
 * the entry animations. Tapping collect on an achieved level builds a share image on an io thread
 * through BadgeShareImageMapper and passes the resulting file to ShareHelper.
 */
package com.bradalix.pixel.common.dialog

import android.animation.ValueAnimator
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bradalix.pixel.R
import com.bradalix.pixel.business.badges.BadgesLevelAdapter
import com.bradalix.pixel.business.badges.widget.BadgesImageView
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.model.badges.Badges
import com.bradalix.pixel.common.model.quests.ToolAndCount
import com.bradalix.pixel.common.model.simple.SimpleObserver

import java.io.File

import app.media.ImageUtils
import app.media.AppUtils
import app.share.ShareHelper
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

/**
 * Passes false to BaseDialog, so show() skips the bounce animation on the decor view.
 */
class BadgesDetailsDialog(
    var context: Activity,
    var badges: Badges
) : BaseDialog(context, false) {
    /**
     * Inflated with a null parent and used as the content view, so it is the source for every
     * findViewById lookup in this class.
     */
    private val rootView: View =
        LayoutInflater.from(
            context
        ).inflate(R.layout.dialog_badges_details,null)
    /**
     * Stays null until the first achieved fill starts it, and fillDataByPosition checks that null
     * to start the rotation and confetti only once.
     */
    private var rotateAnimation: ValueAnimator? = null
    /**
     * A null value marks that the entry animations have not run yet.
     */
    private var scaleAnimation: ViewPropertyAnimator? = null

    init {
        Analyze.sendEvent("badges", "action", "details_show")
        // Must come before initBaseView, because that method calls the dialog's own findViewById,
        // which needs the content view in place.
        setContentView(rootView);
        initBaseView()
        fillDataByPosition(badges.getMaxLevel())
    }

    override fun dismiss() {
        // The rotation repeats forever, so it has to be cancelled here or it keeps updating the
        // view after dismissal.
        rotateAnimation?.cancel()
        super.dismiss()
    }

    /**
     * Picks the icon from toolType and writes the count as "x" plus the number, so a count of 3
     * shows "x3". A type not listed keeps whatever image the view already had.
     */
    private fun fillReward(toolAndCount: ToolAndCount, imageViewId: Int, countViewId: Int, view: View) {
        val imageView: ImageView = view.findViewById(imageViewId)
        val countView: TextView = view.findViewById(countViewId)
        if (toolAndCount.toolType == 3) {
            imageView.setImageResource(R.drawable.icon_snow)
        } else if (toolAndCount.toolType == 2) {
            imageView.setImageResource(R.drawable.icon_coin)
        } else if (toolAndCount.toolType == 4) {
            imageView.setImageResource(R.drawable.icon_double)
        } else if (toolAndCount.toolType == 6) {
            imageView.setImageResource(R.drawable.icon_light)
        } else if (toolAndCount.toolType == 5) {
            imageView.setImageResource(R.drawable.icon_magic_helmet)
        }
        countView.text = "x"+toolAndCount.count
    }

    private fun handleShareBtnClicked() {
        Analyze.sendEvent("badges", "action", "details_share")
        val shareImageRoot: ViewGroup = rootView.findViewById(R.id.share_image_root)
        val detailsView: View = rootView.findViewById(R.id.badges_details_share_title_layout)
        // The layout positions are read on the main thread before the background work starts, then
        // passed to the mapper as the logo height and the footer offset.
        val appLogoHeight = detailsView.top
        val homeView: View = rootView.findViewById(R.id.share_image_footer)
        val homeTopMargin = homeView.top
        // The loading dialog is kept in ImageUtils.loadingDialog, and both callbacks below dismiss
        // it and clear it.
        ImageUtils.showLoadingDialog(context, false)
        val observable: Observable<String>
        // The single empty item only triggers the chain: the mapper runs on the io scheduler and
        // the file is delivered on the main thread.
        observable = Observable.just("")
        observable.subscribeOn(Schedulers.io())
            .map(BadgeShareImageMapper(this,shareImageRoot,appLogoHeight,homeTopMargin))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleObserver<File>() {
                override fun onError(e: Throwable) {
                    try {
                        // The !! and the dismiss are wrapped so that a missing or detached dialog
                        // cannot stop the field from being reset.
                        ImageUtils.loadingDialog!!.dismiss()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    ImageUtils.loadingDialog = null
                }

                override fun onNext(file: File) {
                    try {
                        ImageUtils.loadingDialog!!.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    ImageUtils.loadingDialog = null
                    // Sharing happens only on success; onError just closes the loading dialog.
                    ShareHelper.shareFile(context, "image/jpeg", file)
                }
            })
    }

    private fun initBaseView() {
        val closeBtn: View = rootView.findViewById(R.id.badges_details_close_btn)
        closeBtn.setOnClickListener { dismiss() }
        val recyclerView: RecyclerView = findViewById(R.id.details_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val adapter = BadgesLevelAdapter(badges, this)
        recyclerView.adapter = adapter
        // Posting defers the scroll until the list has been attached and laid out.
        recyclerView.post { setupLevelList(recyclerView, this, adapter) }
        // On tablets the share area loses its top margin, the close button margin is halved, and
        // the info block shrinks to 85%, so a width of 400 becomes 340. Each cast requires the
        // view's parent to be a LinearLayout.
        if (AppUtils.isTablet(context)) {
            val shareImageRoot: ViewGroup = rootView.findViewById(R.id.share_image_root)
            val shareImageRootLayoutParams: LinearLayout.LayoutParams = shareImageRoot.layoutParams as LinearLayout.LayoutParams
            shareImageRootLayoutParams.topMargin = 0
            shareImageRoot.layoutParams = shareImageRootLayoutParams

            val closeView: View = rootView.findViewById(R.id.badges_details_close_btn)
            val closeViewLayoutParams: LinearLayout.LayoutParams = closeView.layoutParams as LinearLayout.LayoutParams
            closeViewLayoutParams.topMargin = closeViewLayoutParams.topMargin / 2
            closeView.layoutParams = closeViewLayoutParams

            val infoLayout: ViewGroup = rootView.findViewById(R.id.share_image_info_layout)
            val infoLayoutParams: LinearLayout.LayoutParams = infoLayout.layoutParams as LinearLayout.LayoutParams
            infoLayoutParams.width = (infoLayoutParams.width * 0.85f).toInt()
            infoLayoutParams.height = (infoLayoutParams.height * 0.85f).toInt()
            infoLayout.layoutParams = infoLayoutParams
        }
    }

    /**
     * Each view fades to full opacity over 300 ms after a 400 ms delay, so the fade is visible
     * only if the view starts below full alpha.
     */
    private fun playEnterAnim() {
        val animBg: View = rootView.findViewById(R.id.badges_detail_anim_bg)
        val animTitle: View = rootView.findViewById(R.id.badges_details_share_title_layout)
        val animList: View = rootView.findViewById(R.id.details_recycler_view)
        val animHome: View = rootView.findViewById(R.id.badges_details_close_btn)
        animBg.animate().alpha(1f).setStartDelay(400).setDuration(300).start()
        animTitle.animate().alpha(1f).setStartDelay(400).setDuration(300).start()
        animList.animate().alpha(1f).setStartDelay(400).setDuration(300).start()
        animHome.animate().alpha(1f).setStartDelay(400).setDuration(300).start()
    }

    /**
     * position must be a valid index into levelList, and the same index is passed to every Badges
     * call here.
     */
    fun fillDataByPosition(position: Int) {
        val badgesLevel = badges.levelList[position]
        val titleView: TextView = rootView.findViewById(R.id.badges_details_title)
        val achieveTimeTv: TextView = rootView.findViewById(R.id.badges_details_achieve_time)
        val conditionView: TextView = rootView.findViewById(R.id.badges_details_condition)
        val badgeImageView: BadgesImageView = rootView.findViewById(R.id.badges_details_image_view)
        val collectBtn: Button = rootView.findViewById(R.id.badges_details_collect_btn)
        val awardRotateView: ImageView = rootView.findViewById(R.id.badges_details_award_rotate)
        val rewardLayout: ViewGroup = rootView.findViewById(R.id.badges_details_reward_layout)
        val confetti: LottieAnimationView = rootView.findViewById(R.id.badges_details_lottie_confetti)

        conditionView.text = badges.getBadgesLevelAchieveText(rootView.context, position)
        titleView.setText(badges.badgesNameResId)
        achieveTimeTv.text = badgesLevel.getAchieveTimeStr()

        // The badge scale is reset to 0 on every call and brought back to 1 below, either by
        // animation or directly.
        badgeImageView.scaleX = 0f
        badgeImageView.scaleY = 0f
        if (badges.isAchieveLevel(position)) {
            collectBtn.visibility = View.VISIBLE
            rewardLayout.visibility = View.GONE
            awardRotateView.visibility = View.VISIBLE
            confetti.visibility = View.VISIBLE
            // Later fills for achieved levels reuse the running animator and do not replay the
            // confetti.
            if (rotateAnimation == null) {
                awardRotateView.scaleX = 0f
                awardRotateView.scaleY = 0f
                // A linear turn from 0 to 360 degrees every 6000 ms, which is 60 degrees per
                // second.
                rotateAnimation = ValueAnimator.ofFloat(0f, 360f)
                rotateAnimation?.let {
                    it.interpolator = LinearInterpolator()
                    it.repeatCount = ValueAnimator.INFINITE
                    it.duration = 6000
                    it.addUpdateListener { animation ->
                        awardRotateView.rotation = animation.animatedValue as Float
                    }
                    it.start()
                }
                confetti.playAnimation()
            }
            badgeImageView.setBadge(badges, position, true)
        } else {
            // The unachieved branch reads rewardList[0] and rewardList[1], so each level needs at
            // least two rewards.
            fillReward(
                badgesLevel.rewardList[0],
                R.id.badges_details_icon_1,
                R.id.badges_details_count_1,
                rootView
            )
            fillReward(
                badgesLevel.rewardList[1],
                R.id.badges_details_icon_2,
                R.id.badges_details_count_2,
                rootView
            )
            awardRotateView.visibility = View.GONE
            confetti.visibility = View.GONE
            collectBtn.visibility = View.GONE
            rewardLayout.visibility = View.VISIBLE
            badgeImageView.setBadge(badges, position, false)
        }

        // On the first call the badge scales from 0 to 1 in 200 ms after a 100 ms delay, the glow
        // scales up over 600 ms, and the views fade in. Later calls set the badge scale to 1 at
        // once.
        if (scaleAnimation == null) {
            scaleAnimation = badgeImageView.animate().scaleX(1f).scaleY(1f)
            scaleAnimation?.let {
                it.interpolator = LinearInterpolator()
                it.startDelay = 100
                it.duration = (200).toLong()
                it.start()
                awardRotateView.animate().scaleX(1f).scaleY(1f).setDuration(600).start()
            }
            playEnterAnim()
        } else {
            badgeImageView.scaleX = 1f
            badgeImageView.scaleY = 1f
        }
        // The listener is replaced on every fill, so it always captures the position shown now.
        collectBtn.setOnClickListener { onLevelClicked(this, position, it) }
    }

    companion object {
        @JvmStatic
        fun onLevelClicked(dialog: BadgesDetailsDialog, position: Int, view: View?) {
            // Clicks on a level that has not been achieved do nothing.
            if (dialog.badges.isAchieveLevel(position)) {
                dialog.handleShareBtnClicked()
            }
        }

        // Scroll the level list so the highest achieved level is in view
        fun setupLevelList(recyclerView: RecyclerView, dialog: BadgesDetailsDialog, adapter: BadgesLevelAdapter) {
            val maxLevel = dialog.badges.getMaxLevel()
            // The target is maxLevel plus adapter.toLevelIndex(maxLevel) plus 4; for example, a
            // maxLevel of 2 with an index of 2 scrolls to position 8.
            recyclerView.smoothScrollToPosition(
                maxLevel + adapter.toLevelIndex(
                    dialog.badges.getMaxLevel()
                ) + 4
            )
        }

        fun createAndShow(activity: Activity, badges: Badges) {
            val newDialog = BadgesDetailsDialog(activity, badges)
            newDialog.show()
        }
    }
}

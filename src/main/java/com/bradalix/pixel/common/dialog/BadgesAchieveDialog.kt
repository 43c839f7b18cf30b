/*
 * Celebration dialog for reaching a badge level. When shown, it first grants every reward of that
 * level to the user, then inflates its layout and fills it with the badge name, achievement text
 * and the first two rewards. It then plays a spinning halo, a light animation, and scale and fade
 * entrances. Finally it marks the level's reward as claimed and saves the badges through
 * `BadgesStore`. The constructor only dims the window; all content is built inside `show()`, and
 * the rotation animator is kept in a field so a refill can cancel the previous one.
 */
package com.bradalix.pixel.common.dialog

import android.animation.ValueAnimator
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.badges.BadgesStore
import com.airbnb.lottie.LottieAnimationView
import com.bradalix.pixel.R
import com.bradalix.pixel.business.badges.widget.BadgesImageView
import com.bradalix.pixel.common.model.badges.Badges
import com.bradalix.pixel.common.model.badges.BadgesLevel
import com.bradalix.pixel.common.model.event.ToolCountChangedEvent
import com.bradalix.pixel.common.model.quests.ToolAndCount
import com.bradalix.pixel.common.model.user.UserProxy
import org.greenrobot.eventbus.EventBus

/**
 * `level` is an index into `badges.levelList`; it selects both the rewards granted and the data
 * displayed.
 */
class BadgesAchieveDialog(context: Activity, var badges: Badges, var level: Int) : BaseDialog(context, false) {
    private var rotateAnimation: ValueAnimator? = null
    private var scaleAnimation: ViewPropertyAnimator? = null

    init {
        // Dims the content behind the dialog to 85 percent.
        window?.setDimAmount(0.85f)
    }

    /**
     * `position` indexes `badges.levelList`, and the views are looked up in the freshly inflated
     * `rootView`, so this must run after `setContentView` in `show()`.
     */
    private fun fillDataByPosition(position: Int, rootView: View) {
        val badgesLevel: BadgesLevel = badges.levelList.get(position)
        val mBadgesNameTV = rootView.findViewById<TextView>(R.id.tv_badges_name)
        val mAchievementCountTV = rootView.findViewById<TextView>(R.id.achieve_text)
        val mBadgesIconIV = rootView.findViewById<BadgesImageView>(R.id.iv_icon)
        val mCloseIV = rootView.findViewById<Button>(R.id.action_btn)

        val mRotateIV = rootView.findViewById<ImageView>(R.id.img_rotate)
        val imgLineLeft = rootView.findViewById<View>(R.id.img_line_left)
        val imgLineRight = rootView.findViewById<View>(R.id.img_line_right)
        val lottieAnimationView = rootView.findViewById<LottieAnimationView>(R.id.lottieAnimationView)

        // Only the first two rewards are displayed, so `rewardList` must hold at least two entries
        // or `get(1)` throws. Any further rewards are still granted in `show()` but not shown.
        fillReward(badgesLevel.rewardList.get(0), R.id.icon1, R.id.count_tv1, rootView)
        fillReward(badgesLevel.rewardList.get(1), R.id.icon2, R.id.count_tv2, rootView)

        mAchievementCountTV.setText(badges.getBadgesLevelAchieveText(rootView.context, position))
        badges.getBadgesLevelAchieveText(rootView.context, position)

        mBadgesNameTV.setText(badges.badgesNameResId)


        //animate
        mBadgesIconIV.setScaleX(0f)
        mBadgesIconIV.setScaleY(0f)

        mRotateIV.setVisibility(View.VISIBLE)
        mRotateIV.setScaleX(0f)
        mRotateIV.setScaleY(0f)

        // Cancels any earlier rotation before creating a new one, so repeated fills do not leave
        // two infinite animators spinning the same view.
        var anim = rotateAnimation
        if (anim != null){
            anim.cancel()
        }
        // Goes from 0 to 360 degrees over 6000 ms with linear timing and infinite repeat, which
        // gives one steady turn every six seconds.
        anim = ValueAnimator.ofFloat(0F, 360F)
        rotateAnimation = anim
        if (anim != null) {
            anim.setInterpolator(LinearInterpolator())
            anim.setRepeatCount(ValueAnimator.INFINITE)
            anim.setDuration(6000)
            anim.addUpdateListener { animation ->
                mRotateIV.setRotation(animation.getAnimatedValue() as Float)
            }
            anim.start()
            val started: ValueAnimator = anim
            // The detach listener is what stops the infinite animator once the halo view leaves
            // the window, for example after the dialog is dismissed.
            mRotateIV.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) {
                    started.cancel()
                }
            })
        }

        //anim light
        lottieAnimationView.playAnimation()

        mBadgesIconIV.setBadge(badges, position, true)
        // The icon grows from 0 to 1 in 200 ms after a 100 ms delay, so it is full size at 300 ms.
        // The side lines start fading in at 400 ms, after the icon has finished, while the halo
        // scales over the first 600 ms.
        val scaleAnim = mBadgesIconIV.animate().scaleX(1f).scaleY(1f)
        scaleAnimation = scaleAnim
        if (scaleAnim != null) {
            scaleAnim.setInterpolator(LinearInterpolator())
            scaleAnim.setStartDelay(100)
            scaleAnim.setDuration(200)
            scaleAnim.start()

            mRotateIV.animate().scaleX(1f).scaleY(1f).setDuration(600).start()
            imgLineLeft.animate().setStartDelay(400).alpha(1f).setDuration(300).start()
            imgLineRight.animate().setStartDelay(400).alpha(1f).setDuration(300).start()
        }

        mCloseIV.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Picks the icon by tool type (3, 2, 4, 6 or 5); any other type leaves the layout's icon
     * unchanged. The count is shown with an "x" prefix, so a count of 3 reads "x3".
     */
    private fun fillReward(toolAndCount: ToolAndCount, iconId: Int, textId: Int, view: View) {
        val icon = view.findViewById<ImageView>(iconId)
        val countTV = view.findViewById<TextView>(textId)
        if (toolAndCount.toolType == 3) {
            icon.setImageResource(R.drawable.main_wall_gift_img_bomb)
        } else if (toolAndCount.toolType == 2) {
            icon.setImageResource(R.drawable.main_wall_gift_img_barrel)
        } else if (toolAndCount.toolType == 4) {
            icon.setImageResource(R.drawable.main_wall_gift_img_wand)
        } else if (toolAndCount.toolType == 6) {
            icon.setImageResource(R.drawable.main_wall_gift_img_autopaint)
        } else if (toolAndCount.toolType == 5) {
            icon.setImageResource(R.drawable.coin)
        }
        countTV.setText("x" + toolAndCount.count)
    }

    public override fun show() {
        // `super.show()` runs before the content is inflated and set, so the window already exists
        // when `setContentView` and the animations run.
        super.show()

        val rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_level_up_new, null)
        setContentView(rootView)

        //apply data
        val badgesLevel = badges.levelList.get(level)
        // Types 2, 6, 4 and 3 each increment their own tool count and post a
        // `ToolCountChangedEvent` carrying the same type. Type 5 adds diamonds without posting an
        // event, and other types are ignored.
        for (toolAndCount in badgesLevel.rewardList) {
            when (toolAndCount.toolType) {
                2 -> {
                    UserProxy.incrementBucketCount(toolAndCount.count)
                    EventBus.getDefault().post(ToolCountChangedEvent(2))
                }
                6 -> {
                    UserProxy.incrementAutoPaintCount(toolAndCount.count)
                    EventBus.getDefault().post(ToolCountChangedEvent(6))
                }
                4 -> {
                    UserProxy.incrementMagicWandCount(toolAndCount.count)
                    EventBus.getDefault().post(ToolCountChangedEvent(4))
                }
                3 -> {
                    UserProxy.incrementBombCount(toolAndCount.count)
                    EventBus.getDefault().post(ToolCountChangedEvent(3))
                }
                5 -> {
                    UserProxy.incrementDiamond(toolAndCount.count)
                }
            }
        }

        //fill data
        fillDataByPosition(level, rootView)

        BadgesStore.badgesFile
        // Marks this level's reward as taken and then persists the badges, so the claim is saved
        // after the rewards above were granted.
        badges.levelList[level].markReward()
        BadgesStore.saveBadges()
    }
}

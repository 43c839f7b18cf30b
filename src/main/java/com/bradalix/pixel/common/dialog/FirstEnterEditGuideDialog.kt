/*
 * Shows a guide dialog that cycles through three Lottie animations, updating the tip text to match
 * each one until the dialog is closed. tryToShowGuide shows it only the first time, using a stored
 * flag.
 */
package com.bradalix.pixel.common.dialog

import android.animation.Animator
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bradalix.pixel.R
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.model.simple.SimpleAnimationListener

class FirstEnterEditGuideDialog(context: Activity) : BaseDialog(context, false) {

    private val mRootView: View
    private val mTipTv: TextView
    private val animationView: LottieAnimationView
    private var item: ArrayList<Pair<Int, String>> = ArrayList()

    init {
        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_guide_edit, null)

        mTipTv = mRootView.findViewById(R.id.tip_tv)
        animationView = mRootView.findViewById(R.id.iconLav)

        item.add(Pair(R.string.guide_magic_step0, "guide_0.json"))
        item.add(Pair(R.string.guide_magic_step1, "guide_1.json"))
        item.add(Pair(R.string.guide_magic_step2, "guide_2.json"))


        setContentView(mRootView)
        resetDialogWidth()

        mRootView.findViewById<View>(R.id.dialog_close_iv).setOnClickListener { dismiss() }


        playAnimationByIndex(0)

    }

    /**
     * Indexes wrap: when step 2 ends, the call with 3 is at least the size of 3, so it resets to
     * 0, and the loop continues until the dialog is dismissed.
     */
    fun playAnimationByIndex(index: Int) {
        var index = index
        if (index >= item.size) {
            index = 0
        }
        mTipTv.setText(item.get(index).first)
        animationView.setAnimation("lottie/" + item.get(index).second)
        animationView.playAnimation()

        // When this animation ends, move on to the next one
        animationView.addAnimatorListener(object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation: Animator) {
                // Removing the ended listener before starting the next step keeps a single
                // listener attached; otherwise each end would fire every listener added so far and
                // advance several times.
                animationView.removeAllAnimatorListeners()
                playAnimationByIndex(index + 1)
            }
        })
    }

    companion object {

        fun tryToShowGuide(activity: Activity): Boolean {
            val key = "KEY_GUIDE_FIRST_INTO"
            if (AppSetting.getKV().getBoolean(key, false)) {
                return false
            }
            // The flag is saved before showing, so the guide is not offered again even if it is
            // closed at once.
            AppSetting.getKV().putBoolean(key, true)
            FirstEnterEditGuideDialog(activity).show()
            return true
        }

    }

}

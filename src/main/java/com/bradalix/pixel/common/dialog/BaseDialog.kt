/*
 * Serves as a dialog base with the R.style.Dialog theme. Its show() refuses to run for a finishing
 * or destroyed activity, makes the window full-screen and immersive, lets it extend into a display
 * cutout, and can then bounce the decor view. resetDialogWidth sizes a view to the screen width
 * minus side margins that scale with screen size.
 */
package com.bradalix.pixel.common.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager


import com.bradalix.pixel.App
import com.bradalix.pixel.R

import app.media.ImageUtils

open class BaseDialog : Dialog {
    private var needShowAnim = true

    fun setNeedShowAnim(needShowAnim: Boolean) {
        this.needShowAnim = needShowAnim
    }

    /**
     * A null context throws at the !! before the dialog is created.
     */
    constructor(context: Context?) : super(context!!, R.style.Dialog)
    constructor(context: Context?, needShowAnim: Boolean) : super(context!!, R.style.Dialog) {
        this.needShowAnim = needShowAnim
    }

    open fun resetDialogWidth(): Int {
        // The layout must contain R.id.cardView, because the overload below takes a non-null View.
        return resetDialogWidth(20,  findViewById<View>(R.id.cardView))
    }

   
    override fun show() {
        var dialogContext = context
        // Unwrapping a ContextThemeWrapper exposes the Activity behind it for the lifecycle check.
        if (dialogContext is ContextThemeWrapper) {
            dialogContext = dialogContext.baseContext
        }
        // This avoids attaching a window to an activity that is going away.
        if (dialogContext is Activity && (dialogContext.isFinishing || dialogContext.isDestroyed)) {
            return
        }
        val mWindow: Window = window!!
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        mWindow.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_FULLSCREEN or  // hide status bar
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏虚拟按键(导航栏)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = mWindow.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            mWindow.attributes = lp
        }

        // The bounce runs after super.show() so that the decor view is attached.
        super.show()
        if (needShowAnim) {
            window?.decorView?.let {
                ImageUtils.playBounceAnimation(it)
            }
        }
    }

    /**
     * Subtracts maxWidthRatio times 8 dp on large screens, or times 2 dp otherwise. At 1080 px and
     * density 3 with a ratio of 20, that gives 960 on a normal screen and 600 on a large one. A
     * null context gives a screen width of 0.
     */
    fun resetDialogWidth(maxWidthRatio: Int, view: View): Int {
        val screenWidth = context?.let {
            val metrics = DisplayMetrics()
            val windowManager = it.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay?.getMetrics(metrics)
            metrics.widthPixels
        } ?: 0
        // Wider side margins on large screens
        val pixel = screenWidth - (maxWidthRatio * (if ((App.instance!!.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) 8f else 2f) * context.resources.displayMetrics.density).toInt()
        val layoutParams = view.layoutParams
        layoutParams.width = pixel
        view.layoutParams = layoutParams
        return layoutParams.width
    }

}

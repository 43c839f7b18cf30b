/*
 * Handles the three entry buttons of CreateLocalAdapter, chosen by type. Each branch first finds
 * the Activity behind the clicked view. Types 0 and 1 call pickImage with false and true. Any
 * other type creates a canvas directly or first goes through VideoUnlockDialog.
 */
package app.pixel.ui

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import com.bradalix.pixel.business.create.local.CreateLocalAdapter
import com.bradalix.pixel.common.dialog.VideoUnlockDialog
import com.bradalix.pixel.common.model.user.UserProxy

class CreateLocalClickListener(val adapter: CreateLocalAdapter, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        var activity: Activity? = null
        when (type) {
            0 -> {
                if (view.context is Activity) {
                    activity = view.context as Activity
                } else {
                    // Only one ContextWrapper level is unwrapped. A context that is neither an
                    // Activity nor a ContextWrapper throws ClassCastException. A base context that
                    // is not an Activity leaves activity null, and the !! below then throws
                    // NullPointerException.
                    if ((view.context as ContextWrapper).baseContext is Activity) {
                        activity = (view.context as ContextWrapper).baseContext as Activity
                    }
                }
                adapter.pickImage(activity!!, false)
            }
            1 -> {
                if (view.context is Activity) {
                    activity = view.context as Activity
                } else {
                    if ((view.context as ContextWrapper).baseContext is Activity) {
                        activity = (view.context as ContextWrapper).baseContext as Activity
                    }
                }
                adapter.pickImage(activity!!, true)
            }
            else -> {
                if (view.context is Activity) {
                    activity = view.context as Activity
                } else {
                    if ((view.context as ContextWrapper).baseContext is Activity) {
                        activity = (view.context as ContextWrapper).baseContext as Activity
                    }
                }
                val target = activity!!
                // non-VIP users without canvas credits have to unlock first
                if (!UserProxy.isVip() && UserProxy.canvasCount <= 0) {
                    VideoUnlockDialog.showUnlockForCreate(target, UnlockRewardCallback(adapter, target))
                } else {
                    // VIP users and users with a positive count reach createCanvas directly.
                    CreateLocalAdapter.createCanvas(target)
                }
            }
        }
    }
}

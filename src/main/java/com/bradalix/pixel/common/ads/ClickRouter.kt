/*
 * Routes a view click to one of twenty-two behaviours, chosen by an integer fixed at construction
 * and applied to a target whose type must match that integer. Most branches dismiss or cancel a
 * dialog or widget. The others pass the clicked view to a third-party static helper or to a
 * listener the target holds. The branches for 8 and 11 run a guard check first and report any
 * Throwable instead of letting it reach the click dispatcher.
 */
package com.bradalix.pixel.common.ads

import android.content.Context
import android.view.View

import com.bradalix.pixel.common.dialog.AutoPaintDialog
import com.bradalix.pixel.common.dialog.BadgesAchieveDialog
import com.bradalix.pixel.common.dialog.BadgesDetailsDialog
import com.bradalix.pixel.common.dialog.FillColorGuideDialog
import com.bradalix.pixel.common.dialog.FirstEnterEditGuideDialog
import com.bradalix.pixel.common.widget.GuideTipTextView
import com.bradalix.pixel.common.widget.LottieLoadingView
import com.facebook.appevents.p_2
import com.facebook.b0_2
import com.facebook.internal.o0_2
import com.facebook.login.DeviceAuthDialog
import com.facebook.r_2
import com.inmobi.media.h9
import com.inmobi.media.s4_2
import com.inmobi.media.t7
import com.alteria.myapplication.AnimationButton

import io.bidmachine.media3.ui.m_2
import io.bidmachine.media3.ui.s_2
import io.bidmachine.rendering.internal.controller.e_2

import net.pubnative.lite.sdk.models.NativeAd
import net.pubnative.lite.sdk.views.CloseableContainer

import s2.l_2

/**
 * Click listener that dispatches to one of several handlers, chosen by [caseIndex].
 */
class ClickRouter(
    val target: Any?,
    val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Each branch casts target with an unchecked as, so a null target, or one whose type does
        // not match caseIndex, throws at click time; any index outside 0 to 20, negatives
        // included, falls through to the CloseableContainer branch.
        when (caseIndex) {
            0 -> (target as BackgroundRewardDialog).dismiss()
            1 -> (target as AutoPaintDialog).let {
                it.dismiss()
                it.cancelCallback.run()
            }
            2 -> (target as BadgesAchieveDialog).dismiss()
            3 -> (target as BadgesDetailsDialog).dismiss()
            4 -> (target as FillColorGuideDialog).dismiss()
            5 -> (target as FirstEnterEditGuideDialog).dismiss()
            6 -> (target as GuideTipTextView).dismiss()
            // Switches the view back to its progress layout, then hands the same clicked view to
            // the retry listener if one is set.
            7 -> (target as LottieLoadingView).let {
                it.showProgressLayout()
                it.retryClickListener?.onClick(v)
            }
            8 -> {
                val button = target as r_2
                // When the guard check on the class returns true the whole branch is skipped;
                // otherwise any Throwable from the body is reported through o2.a_2.a with the
                // class instead of propagating.
                if (!o2.a_2.b(r_2::class.java)) {
                    try {
                        val context: Context = button.context
                        if (!o2.a_2.b(button)) {
                            // Logging has its own try, so a logging failure is reported against
                            // the button instance and the click listeners below still run.
                            try {
                                val logger = p_2(context, null)
                                val eventName = button.c
                                // The event is logged only when b0_2.b() returns true, though the
                                // logger is created either way.
                                if (b0_2.b()) {
                                    logger.f(eventName, null)
                                }
                            } catch (e: Throwable) {
                                o2.a_2.a(button, e)
                            }
                        }
                        // an external listener takes precedence over the internal one
                        val externalListener = button.f_3
                        if (externalListener != null) {
                            externalListener.onClick(v)
                        } else {
                            button.d?.onClick(v)
                        }
                    } catch (e: Throwable) {
                        o2.a_2.a(r_2::class.java, e)
                    }
                }
            }
            9 -> (target as o0_2).cancel()
            10 -> (target as DeviceAuthDialog).onCancel()
            11 -> {
                val proxy = target as l_2
                if (!o2.a_2.b(l_2::class.java)) {
                    try { proxy.a() } catch (t: Throwable) { o2.a_2.a(l_2::class.java, t) }
                }
            }
            12 -> h9.a(target as h9, v)
            13 -> s4_2.a(target as s4_2, v)
            14 -> t7.a(target as t7, v)
            15 -> target as AnimationButton // no action on click
            16 -> m_2.b(target as m_2, v)
            17 -> io.bidmachine.media3.ui.p_2.a(target as io.bidmachine.media3.ui.p_2, v)
            18 -> s_2.b(target as s_2, v)
            19 -> e_2.b(target as io.bidmachine.rendering.internal.adform.a_2, v)
            20 -> (target as NativeAd).onNativeClick(v)
            else -> CloseableContainer.a(target as CloseableContainer, v)
        }
    }
}

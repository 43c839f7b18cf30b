/*
 * Acts only when an animation ends, choosing behavior by type. For EVENT_SPLASH it treats t as the
 * splash activity and reports a push click when the launch intent carries one. It then opens
 * MainActivity with the intent's data and finishes the splash screen with a fade. Any other type
 * only casts t to AnimationButton.
 */
package ui.animation

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.KeyEvent

import com.bradalix.pixel.business.main.MainActivity
import com.bradalix.pixel.business.splash.SplashActivity
import com.bradalix.pixel.common.analyze.Analyze
import com.alteria.myapplication.AnimationButton
import com.safedk.android.utils.Logger

class AnimationEventListener(val t: KeyEvent.Callback, val type: Int) :
    Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        when (type) {
            EVENT_SPLASH -> {}
            else -> {}
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (type) {
            EVENT_SPLASH -> {
                // The cast throws when t is not a SplashActivity, so EVENT_SPLASH must only be
                // paired with one.
                val activity: Activity = t as SplashActivity
                if (activity.intent != null && activity.intent.hasExtra("push_type")) {
                    // !! throws when push_type is present but push_id is missing.
                    val pushType = activity.intent.getStringExtra("push_type")!!
                    val pushId = activity.intent.getStringExtra("push_id")!!
                    Analyze.sendEvent(pushType, "click", pushId)
                }
                val intent = Intent(activity, MainActivity::class.java)
                // Forwards any deep-link URI to MainActivity.
                if (activity.intent.data != null)
                    intent.data = activity.intent.data
                startActivityLogged(activity, intent)
                activity.finish()
                // Called right after finish so that the fades apply to this exit.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }

            else -> {
                // The button needs no further work once its animation ends.
                t as AnimationButton
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

    companion object {
        const val EVENT_SPLASH = 0

        @JvmStatic
        fun startActivityLogged(context: Context, intent: Intent?) {
            // Logs before the null check, so every call is logged.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}

/*
 * Handles several kinds of deferred work in one Runnable, chosen by an integer type that each
 * constructor sets. The constructors store their arguments in four untyped slots: target, extra,
 * index and callback. run() casts those slots back to the types that the chosen branch expects.
 * Type 0 draws the next step of a fill animation, type 1 saves a PixelImage off the main thread,
 * and type 2 spends diamonds to unlock a family scene. Any other type passes the slots to
 * Uploader.i.
 */
package app.texture

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import app.animation.FinishActivityRunnable
import app.animation.SaveResultObserver
import app.family.FamilyAdapterRunnable
import app.family.FamilyDataManager
import com.bradalix.pixel.business.family.FamilyAdapter
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.model.pixel.FillArea
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.user.UserProxy
import com.bradalix.pixel.common.ui.SecondActivity
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import edit.callbacks.EngagementUpdater
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

class DispatchRunnable : Runnable {
    /**
     * Selects the branch in run(); the meaning of the other four slots depends on it.
     */
    private val type: Int
    private val target: Any?
    private val extra: Any?
    private val index: Int
    /**
     * Holds a Runnable for types 0, 1 and the Uploader path, but holds the Activity for type 2.
     */
    private val callback: Any?

    constructor(index: Int, pixelImage: PixelImage, onSaved: Runnable?, onSaveFailed: FinishActivityRunnable?) {
        type = 1
        target = pixelImage
        this.index = index
        callback = onSaved
        extra = onSaveFailed
    }

    /**
     * Builds a type 2 unlock task; the list position goes in index and the Activity in callback.
     */
    constructor(adapter: FamilyAdapter, position: Int, view: View, activity: Activity) {
        type = 2
        target = adapter
        index = position
        extra = view
        callback = activity
    }

    /**
     * Generic form: PixelFillController passes type 0 here with the index of the step it has just
     * drawn.
     */
    constructor(target: Any?, extra: Any?, index: Int, callback: Runnable?, type: Int) {
        this.type = type
        this.target = target
        this.extra = extra
        this.index = index
        this.callback = callback
    }

    /**
     * Runs for any type other than 0, 1 or 2, reading the slots as the Uploader, its
     * TransportContext, an attempt count and a Runnable.
     */
    private fun dispatchToTransport() {
        val uploader = target as Uploader
        val context = extra as TransportContext
        val attemptCount = index
        val transportRunnable = callback as Runnable
        Uploader.i(uploader, context, attemptCount, transportRunnable)
    }

    override fun run() {
        when (type) {
            0 -> {
                val controller = target as PixelFillController
                val drawQueue = extra as List<FillArea?>
                val finishCallback = callback as Runnable
                // Adds 1 because drawQueueStep posts the index it has just drawn; for example, a
                // task posted after step 4 draws step 5.
                controller.drawQueueStep(drawQueue, index + 1, finishCallback)
            }
            // Runs EngagementUpdater for this index on the io scheduler, then delivers the result
            // on the main thread to SaveResultObserver, which gets mode 2 and both handlers.
            1 -> {
                val pixelImage = target as PixelImage
                val onSaved = callback as Runnable?
                val onSaveFailed = extra as Runnable?
                Observable.just("")
                    .subscribeOn(Schedulers.io())
                    .map(EngagementUpdater(index, pixelImage))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SaveResultObserver(2, pixelImage, onSaved, onSaveFailed))
            }
            2 -> {
                val adapter = target as FamilyAdapter
                val position = index
                val view = extra as View
                val activity = callback as Activity
                // With fewer than 300 diamonds, no charge is made: the user is sent to
                // toQVSActivity with 2 and nothing is unlocked.
                if (UserProxy.diamond < 300) {
                    SecondActivity.toQVSActivity(activity, 2)
                    return
                }
                // Takes the 300 diamonds before the scene is unlocked and the list is redrawn.
                UserProxy.incrementDiamond(-300)
                val scene = adapter.items[position]
                FamilyDataManager.unlockScene(scene)
                adapter.notifyDataSetChanged()
                Analyze.sendEvent("family_diamond_unlock")
                var hostActivity: Activity?
                hostActivity = if (view.context is Activity) {
                    view.context as Activity
                } else {
                    val contextWrapper = view.context as ContextWrapper
                    if (contextWrapper.baseContext is Activity) {
                        contextWrapper.baseContext as Activity
                    } else {
                        null
                    }
                }
                hostActivity!!
                // Runs after ensureMapDownloaded, with the same position and mode 1.
                val finishActivity = FamilyAdapterRunnable(adapter, position, 1)
                FamilyDataManager.ensureMapDownloaded(hostActivity, position, finishActivity)
            }
            else -> dispatchToTransport()
        }
    }

}

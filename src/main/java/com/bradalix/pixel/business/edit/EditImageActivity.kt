/*
 * Hosts the pixel-image editing screen. onCreate parses the image from the intent's JSON extra,
 * starts the loading view, preloads sounds and asks CallbackRegistry to load the image with a
 * PixelCallback tied to this activity. When an EditImageInitComplete event arrives on the main
 * thread, the loading view is dismissed and an EditDriverFragment is placed in the container. If
 * the event is missing or not finished, the activity closes instead. CallbackRegistry.isResumed
 * follows onResume and onPause, and onDestroy clears the registry's callbacks and disposable, so
 * the setup in onCreate and the cleanup in onDestroy must stay paired.
 */
package com.bradalix.pixel.business.edit

import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup

import com.bradalix.pixel.R
import com.bradalix.pixel.business.edit.widget.EditLoadingView
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.ads.AdsManager
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.model.download.DownloadUtil
import com.bradalix.pixel.common.model.event.EditClickExitEvent
import com.bradalix.pixel.common.model.event.EditImageInitComplete
import com.bradalix.pixel.common.model.manager.ImageBuyManager
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.music.MusicManager
import com.bradalix.pixel.common.ui.BaseActivity
import com.bradalix.pixel.common.widget.scale.AnimationScaleImageView

import app.media.JsonHelper

import app.activity.ActivityStack

import app.dispatch.PixelCallback

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.registry.CallbackRegistry

class EditImageActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var pixelImage: PixelImage? = null

    // Set from outside; while true the back key asks the editor to exit instead of closing
    var resumed = false

    private var loadingView: EditLoadingView? = null
    private var fromSource: String = "me"
    private var categoryKey: String? = null
        var container:ViewGroup? =null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppSetting.isOpenedGame = true
        setContentView(R.layout.activity_edit_image)
        ActivityStack.getInstance().register(this)
        EventBus.getDefault().register(this)

        // Without the image extra there is nothing to edit, so the page closes at once; the ad
        // block below is then skipped because pixelImage stays null.
        if (intent == null || !intent.hasExtra("param_pixel_image")) {
            finish()
        } else {
            try {
                val imageJson = intent.getStringExtra("param_pixel_image")
                pixelImage = JsonHelper.gson.fromJson(imageJson, PixelImage::class.java)
                // The !! throws when param_from is absent, and the catch below then finishes the
                // activity, so this extra is required in practice.
                fromSource =   intent.getStringExtra("param_from")!!
                categoryKey = intent.getStringExtra("param_category_key")
                Analyze.sendImageEvent("image_enter",pixelImage!!,fromSource,"show",categoryKey,)
                loadingView = findViewById(R.id.loading_view)
                // Passes true unless the image is 3D and its local "fillArea" file already exists.
                loadingView?.startProgress(!(pixelImage!!.is3D() && pixelImage!!.getLocalStorePathByName("fillArea").exists()))
                MusicManager.preloadSound()
                CallbackRegistry.loadImage(pixelImage!!, PixelCallback(this))
                findViewById<AnimationScaleImageView>(R.id.pre).let {
                    it.setOnClickListener { onBackPressed() }
                }
            } catch (e: Exception) {
                // pixelImage may already be set when a later step fails, which is why the ad check
                // below also tests isFinishing.
                e.printStackTrace()
                finish()
            }
        }

        // Ads are shown only when the image parsed, the page is not closing and the image has not been bought.
        if(pixelImage != null && !isFinishing && !ImageBuyManager.isBuyFinish(pixelImage!!.id)) {
            AdsManager. preloadResizeBanner(this)
            Analyze.sendInterTimingEvent("enterEdit",false)

            AdsManager.showInterstitial(this,"enterEdit" )
        }

    }


    override fun finish() {
        super.finish()
        // The fade applies on every close path, including the early finishes in onCreate.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs only if an image was parsed; it drops the download callback keyed by that image's
        // zip URL.
        pixelImage?.let {
            Analyze.sendEvent("image_page_close","reason","all")
            DownloadUtil.clearCallback(it.getZipFileNetworkUrl())
        }

        EventBus.getDefault().unregister(this)
        // Resets the CallbackRegistry state that loadImage started in onCreate.
        CallbackRegistry.callbacks.clear()
        CallbackRegistry.disposable?.dispose()
        container?.removeAllViews()
        AdsManager.releaseResizeBanner()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditImageInitComplete(event: EditImageInitComplete?) {
        if (event != null && event.isFinish()) {
            loadingView?.dismissWhenReady  {
                // 构造编辑页面fragment
                val driverFragment = supportFragmentManager.findFragmentByTag("EditDriverFragment")
                var editDriverFragment: EditDriverFragment? = null

                // The tag lookup stops a repeated event, or a fragment the manager restored, from
                // adding a second editor fragment; commitAllowingStateLoss lets the commit go
                // through after state is saved.
                if (driverFragment == null) {
                    editDriverFragment = EditDriverFragment.newInstance(pixelImage, event, 0)
                    editDriverFragment.setFrom(fromSource,categoryKey)
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.container, editDriverFragment, "EditDriverFragment")
                        .commitAllowingStateLoss()
                }
            }

        } else {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The pre button calls onBackPressed directly, so only the hardware back key reaches this
        // check.
        if (keyCode == KeyEvent.KEYCODE_BACK && resumed) {
            EventBus.getDefault().post(EditClickExitEvent())
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Kept in step with onResume so the registry can tell whether this screen is in the
        // foreground.
        CallbackRegistry.isResumed = false
        AdsManager.pause()
    }

    override fun onResume() {
        super.onResume()
        CallbackRegistry.isResumed = true
        AdsManager.resume()
    }

}

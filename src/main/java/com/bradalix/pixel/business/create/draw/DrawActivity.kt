/*
 * Hosts the drawing screen: it reads a JSON-encoded PixelImage from the launching intent, hands it
 * to a DrawPixelFragment placed in R.id.content, and closes itself when the extra is absent or
 * cannot be parsed. Because finish is overridden, every exit through finish uses a fade
 * transition.
 */
package com.bradalix.pixel.business.create.draw

import android.os.Bundle
import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.ui.BaseActivity
import app.media.JsonHelper
import app.activity.ActivityStack

class DrawActivity : BaseActivity() {

    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_draw)
        ActivityStack.getInstance().register(this)
        if (intent != null && intent.hasExtra("param_pixel_image")) {
            try {
                val str = intent.getStringExtra("param_pixel_image")
                // The JSON is parsed and then serialized again instead of being passed straight
                // on. A string that fails to parse, or parses to null (which !! turns into an
                // exception), goes to the catch block and then to finish below.
                val obj = JsonHelper.gson.fromJson<PixelImage>(str, PixelImage::class.java)!!
                val fragment = DrawPixelFragment().also { fragment ->
                    val bundle = Bundle()
                    bundle.putString("param_pixel_image", JsonHelper.gson.toJson(obj))
                    fragment.arguments = bundle
                }
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.content, fragment)
                // commitAllowingStateLoss lets the transaction commit even after state has been
                // saved. The return skips the finish call at the end of onCreate.
                transaction.commitAllowingStateLoss()
                return
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        finish()
    }

}

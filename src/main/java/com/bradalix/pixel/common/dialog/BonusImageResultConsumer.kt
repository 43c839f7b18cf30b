/*
 * Handles the bonus-image reply. It records the image for BonusDialog, stops and hides the loading
 * animation, shows the image in the thumbnail, and turns the button into an enabled unlock action.
 */
package com.bradalix.pixel.common.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.airbnb.lottie.LottieAnimationView
import com.bradalix.pixel.R
import com.bradalix.pixel.business.library.widget.ThumbnailView
import com.bradalix.pixel.common.http.BaseResponse
import com.bradalix.pixel.common.model.pixel.PixelImage
import io.reactivex.rxjava3.functions.Consumer

class BonusImageResultConsumer(
    val Tracker_loadingView: LottieAnimationView,
    val thumbnailView: ThumbnailView,
    val tracker_collectButton: Button,
    val container: ViewGroup
) : Consumer<BaseResponse<PixelImage>> {
    override fun accept(t: BaseResponse<PixelImage>) {
        // This is set before the !! below, so a reply without data still clears this shared field
        // before the call fails.
        BonusDialog.waitInsertBonusImage = t.data
        Tracker_loadingView.cancelAnimation()
        Tracker_loadingView.visibility = View.GONE

        thumbnailView.bindImage(t.data!!)
        tracker_collectButton.isEnabled = true
        tracker_collectButton.text = container.context.getString(R.string.unlock_now)
        tracker_collectButton.setBackgroundResource(R.drawable.bg_button_round25)
    }

}

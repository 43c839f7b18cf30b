/*
 * Click handler for TextureDialog whose action code picks the effect: 0 opens another activity, 1
 * and 2 apply the selection, 3 plays the "texture" rewarded video that unlocks through
 * AdRewardListener code 0, and anything else dismisses.
 */
package app.texture

import android.view.View
import com.bradalix.pixel.common.ads.AdsManager
import com.bradalix.pixel.common.ui.SecondActivity

class DialogClickListener(
    val dialog: TextureDialog,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> SecondActivity.toQVSActivity(dialog.activity, 1)
            1 -> dialog.applySelection()
            2 -> dialog.applySelection()
            3 -> {
                AdsManager.showRewardVideo(dialog.activity, "texture", AdRewardListener(dialog, 0))
            }
            else -> dialog.dismiss()
        }
    }
}

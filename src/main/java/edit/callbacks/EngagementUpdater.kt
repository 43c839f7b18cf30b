/*
 * An RxJava Function that ignores its String input, raises the picture's engagement count for the
 * given type, sets its 3D fill percent and stores it.
 */
package edit.callbacks

import com.bradalix.pixel.App
import com.bradalix.pixel.common.db.PixelDatabase
import com.bradalix.pixel.common.model.pixel.PixelImage
import io.reactivex.rxjava3.functions.Function

class EngagementUpdater(
    private val engagementType: Int,
    private val pixelImage: PixelImage
) : Function<String, Boolean> {

    override fun apply(t: String): Boolean {
        pixelImage.incrementEngagement(engagementType)
        pixelImage.setFillPercentFor3D(
            FillColorLauncher.fillWidth,
            FillColorLauncher.fillHeight
        )

        // The safe calls skip the insert with no error if the database or its DAO is null.
        PixelDatabase.getInstance(App.instance)?.pixelDao?.insert(pixelImage)

        return true
    }
}

/*
 * Plugs a square crop step into the picture selector's crop flow by launching UCrop for the chosen
 * media. UCrop writes its output to the PickImageFragment's importFile. The engine's own fragment
 * supplies the toolbar colours and the output file. The fragment passed to onStartCrop launches
 * the crop and gets its result under the given request code.
 */
package app.pixel.create

import android.net.Uri

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bradalix.pixel.R
import com.bradalix.pixel.business.create.imp.PickImageFragment
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CropEngine
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.UCrop

import java.io.File

class PickCropEngine(private val fragment: PickImageFragment) :
    CropEngine {

    override fun onStartCrop(
        fragment: Fragment,
        currentLocalMedia: LocalMedia,
        dataSource: ArrayList<LocalMedia?>,
        requestCode: Int
    ) {
        val availablePath = currentLocalMedia.availablePath
        // Plain file paths become file URIs, and content URIs or http addresses are parsed as
        // given.
        val sourceUri = if (!PictureMimeType.isContent(availablePath) && !PictureMimeType.isHasHttp(availablePath)) {
            Uri.fromFile(File(availablePath))
        } else {
            Uri.parse(availablePath)
        }

        val options = UCrop.Options().apply {
            setShowCropFrame(true)
            setShowCropGrid(true)
            // A 1:1 ratio with a 1000 by 1000 result limit means every crop comes out square with
            // no side over 1000 pixels.
            withAspectRatio(1f, 1f)
            isCropDragSmoothToCenter(false)
            setMaxScaleMultiplier(4f)
            setStatusBarColor(ContextCompat.getColor(this@PickCropEngine.fragment.context!!, R.color.c_EDECF2))
            setToolbarColor(ContextCompat.getColor(this@PickCropEngine.fragment.context!!, R.color.c_EDECF2))
            setToolbarWidgetColor(ContextCompat.getColor(this@PickCropEngine.fragment.context!!, R.color.c_6455D5))
            setHideBottomControls(true)
            withMaxResultSize(1000, 1000)
        }

        // The available paths of all media in the data source go to UCrop in the same order, and
        // every entry must be non-null.
        val paths = ArrayList<String>()
        var i = 0
        val size = dataSource.size
        while (i < size) {
            paths.add(dataSource[i]!!.getAvailablePath())
            i++
        }

        // The old import file is deleted before its URI becomes UCrop's destination, so the output
        // path starts empty.
        this.fragment.importFile.delete()
        val crop = Uri.fromFile(this.fragment.importFile)
        UCrop.of(sourceUri, crop, paths).let { of ->
            of.withOptions(options)
            of.start(fragment.requireActivity(), fragment, requestCode)
        }
    }
}

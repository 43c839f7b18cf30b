/*
 * Runs when a thumbnail download completes. The listener loads the image into the view only when
 * the file exists and the view's thumbnail tag still equals the tag given at construction, so a
 * reused view is not overwritten.
 */
package app.thumbnail

import com.liulishuo.filedownloader.BaseDownloadTask
import com.bradalix.pixel.R
import com.bradalix.pixel.business.library.widget.ThumbnailInnerView
import com.bradalix.pixel.common.model.download.DownloadUtil
import com.bradalix.pixel.common.model.pixel.PixelImage
import java.io.File

class ThumbnailDownloadListener(
    private val file: File,
    private val view: ThumbnailInnerView,
    private val tag: String,
    private val showOriginal: Boolean,
    private val image: PixelImage
) : DownloadUtil.DownloadListener() {
    override fun completed(result: BaseDownloadTask) {
        // Only update the view if it still shows the image this download was for
        if (file.exists() && view.getTag(R.id.tag_paint_thumbnail) == tag) {
            view.loadGifThumbnail(image, showOriginal)
        }
    }
}

/*
 * Base for fragments that receive picker results: fixes import.jpg under the directory
 * AppContextHolder.getDir returns for "create", and ignores results and cancellation unless a
 * subclass overrides onResult.
 */
package com.bradalix.pixel.business.create.imp

import com.bradalix.pixel.App
import com.bradalix.pixel.common.ui.BaseFragment
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.dispatch.AppContextHolder
import java.io.File

open class PickImageFragment : BaseFragment(), OnResultCallbackListener<LocalMedia> {
    val importFile = File(AppContextHolder.getDir(App.instance!!,"create"), "import.jpg")

    var resultReceived = false
    override fun onResult(result: ArrayList<LocalMedia>?) {}

    final override fun onCancel() {}

    /**
     * Runs after importFile is set, since the property is declared above, and creates its parent
     * directory.
     */
    init {
        importFile.parentFile?.mkdirs()
    }
}

package app.config

import android.app.Activity
import com.bradalix.pixel.common.model.family.FamilyScene
import dialog.FamilyCompleteDialog
import discoverlist.ImagePurchaser

/**
 * Rules of the family scenes.
 */
object FamilyConfig {

    /** Buys the pictures of family points. */
    val purchaser: ImagePurchaser
        get() = ImagePurchaser

    /**
     * True when every picture of [scene] is finished; the scene's completion dialog (with its
     * reward) is then offered.
     */
    @JvmStatic
    fun checkSceneFinished(activity: Activity, scene: FamilyScene): Boolean {
        if (scene.finishImageCount != scene.totalImageCount) return false
        FamilyCompleteDialog.showCompleteDialog(activity, scene)
        return true
    }
}

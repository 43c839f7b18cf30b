package app.animation

import androidx.fragment.app.FragmentActivity
import app.media.ImageUtils
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.model.draw.Palettes
import com.bradalix.pixel.common.model.pixel.PixelImage
import G4.e_2
import u4.b_2
import v4.o_2

object PixelSaveLauncher {
    val palettes = ArrayList<Palettes>()
    /**
     * The list order below fixes which palette sits at each index.
     */
    var paletteIndex = AppSetting.getKV().getInt(0, "KEY_DRAW_PALETTES_INDEX")

    init {
        palettes.add(Palettes(Palettes.ID_DEFAULT))
        palettes.add(Palettes(Palettes.ID_LIST1))
        palettes.add(Palettes(Palettes.ID_LIST2))
        palettes.add(Palettes(Palettes.ID_LIST3))
    }


    /**
     * h runs after a successful save and i after a failure. The task runs on the subscribeOn
     * scheduler, and results arrive on the observeOn one.
     */
    fun savePixelImage(activity: FragmentActivity, targetImage: PixelImage, i: ExitRunnable?, h: FinishActivityRunnable?) {
        ImageUtils.showLoadingDialog(activity, true)
        o_2.just("")
            .subscribeOn(e_2.b)
            .map(PixelImageSaveTask(targetImage))
            .observeOn(b_2.a())
            .subscribe(SaveResultObserver(0, targetImage, h, i))
    }

}

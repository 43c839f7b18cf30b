package app.animation

import androidx.fragment.app.FragmentActivity
import app.media.ImageUtils
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.model.draw.Palettes
import com.bradalix.pixel.common.model.pixel.PixelImage
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

object PixelSaveLauncher {
    val palettes = ArrayList<Palettes>()
    /**
     * The list order below fixes which palette sits at each index.
     */
    var paletteIndex = AppSetting.getKV().decodeInt("KEY_DRAW_PALETTES_INDEX", 0)

    init {
        palettes.add(Palettes(Palettes.ID_DEFAULT))
        palettes.add(Palettes(Palettes.ID_LIST1))
        palettes.add(Palettes(Palettes.ID_LIST2))
        palettes.add(Palettes(Palettes.ID_LIST3))
    }


    /**
     * i runs after a successful save and h after a failure. The task runs on the subscribeOn
     * scheduler, and results arrive on the observeOn one.
     */
    fun savePixelImage(activity: FragmentActivity, targetImage: PixelImage, i: ExitRunnable?, h: FinishActivityRunnable?) {
        ImageUtils.showLoadingDialog(activity, true)
        Observable.just("")
            .subscribeOn(Schedulers.io())
            .map(PixelImageSaveTask(targetImage))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SaveResultObserver(0, targetImage, i, h))
    }

}

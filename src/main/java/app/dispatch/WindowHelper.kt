package app.dispatch

import android.content.Context
import android.net.ConnectivityManager
import android.view.Window
import android.view.WindowManager
import app.list.LibraryCallback
import app.list.LibraryMappers
import app.list.LibraryResultConsumer
import app.region.callback.RegionTaskObserver
import com.bradalix.pixel.App
import com.bradalix.pixel.common.http.BaseResponse
import com.bradalix.pixel.common.http.PixelApiFactory
import com.bradalix.pixel.common.model.abtest.PixelABTestManager
import com.bradalix.pixel.common.model.response.LibraryResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Status bar, fullscreen window and pixel library loading helpers.
 */
object WindowHelper {

    /** Cached status bar height in pixels, -1 until resolved. */
    @JvmField
    var statusBarHeight: Int = -1

    /** When set, fullscreen mode keeps the navigation bar visible. */
    @JvmField
    var immersive: Boolean = false

    @JvmField
    var library: LibraryResponse? = null

    @JvmField
    var loaded: Boolean = false

    /**
     * Resolves the status bar height, first from the public `dimen` resource,
     * then reflectively from the internal one, finally from a 25dp default.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // -1 marks "not resolved yet". Any value of 0 or more is cached, so a 0 height is returned
        // as-is and never looked up again.
        if (statusBarHeight != -1) {
            return statusBarHeight
        }
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resId)
        }
        // Reached only when the public resource lookup left the -1 sentinel.
        if (statusBarHeight < 0) {
            var height = -1
            try {
                val clazz = Class.forName("com.android.internal.R\$dimen")
                val obj = clazz.newInstance()
                val field = clazz.getField("status_bar_height")
                val integer = field.get(obj).toString().toInt()
                height = context.resources.getDimensionPixelSize(integer)
            } catch (e: Exception) {
                // keep the -1 sentinel so the dp default applies
            } catch (e: Throwable) {
                statusBarHeight = 0
                throw e
            }
            statusBarHeight = height
        }
        // The dp fallback rounds to the nearest pixel. For example, 25 × 2.75 density = 68.75, and
        // (68.75 + 0.5).toInt() = 69.
        if (statusBarHeight < 0) {
            statusBarHeight =
                (25.0f * context.getResources().getDisplayMetrics().density + 0.5f).toInt()
        }
        return statusBarHeight
    }

    /**
     * Loads the pixel library, falling back to an offline result when there
     * is no connection.
     */
    @JvmStatic
    fun loadLibrary(callback: LibraryCallback) {
        // Requires App.appContext to be set before the first call; a null context throws here.
        val context = App.appContext!!
        val connectivityManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // With no active or connected network, one empty string is pushed through
        // LibraryMappers.OFFLINE. The callback still gets a result, and no request is made.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
            Observable.just("")
                .subscribeOn(Schedulers.io())
                .map(LibraryMappers.OFFLINE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RegionTaskObserver(callback, 3))
            return
        }
        val libraryData: Observable<BaseResponse<LibraryResponse>>? = PixelApiFactory.getApi()
            .getLibraryData(PixelABTestManager.imageTestLabel, 60)
        if (libraryData != null) {
            val subscribeOn = libraryData.subscribeOn(Schedulers.io())
            if (subscribeOn != null) {
                val observeOn = subscribeOn.observeOn(AndroidSchedulers.mainThread())
                if (observeOn != null) {
                    observeOn.subscribe(LibraryResultConsumer(callback), PixelCallback(callback, 3))
                }
            }
        }
    }

    /**
     * Switches the window to fullscreen; the navigation bar is hidden too
     * unless [immersive] is set.
     */
    @JvmStatic
    fun setImmersiveMode(window: Window) {
        val attrs: WindowManager.LayoutParams = window.getAttributes()
        // ORing keeps every flag already on the window.
        attrs.flags = attrs.flags or 0x400
        window.setAttributes(attrs)
        var options = 1542
        if (immersive) {
            options = 1028
        }
        // 4096 is added in both modes; only the base options differ with immersive.
        window.getDecorView().setSystemUiVisibility(options or 4096)
    }
}

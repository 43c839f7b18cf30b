/*
 * Bundles a target and two extra values into a Runnable whose type code picks one of thirty
 * actions. These are reflective calls into room's query interceptor lambdas, static helpers of ad,
 * login and Firebase SDKs, and app steps for thumbnails, purchases, fills, auto paint and paging.
 * Values are stored untyped and cast only inside run(), so each caller must pair a code with a
 * matching target and extras.
 */
package androidx.room

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.animation.SaveResultObserver
import ui.AutoPaintAreaLoader
import app.cache.JigsawImageClickListener
import app.dispatch.WindowHelper
import app.list.ResultCallback
import app.texture.PixelFillController
import com.amazon.device.ads.DtbOmSdkSessionManager
import com.applovin.sdk.AppLovinPostbackListener
import com.bradalix.pixel.business.badges.BadgesLevelAdapter
import com.bradalix.pixel.business.bq.widget.BoutiqueThumbnailView
import com.bradalix.pixel.business.discover.collection.CollectionAdapter
import com.bradalix.pixel.business.discover.jigsaw.JigsawResultActivity
import com.bradalix.pixel.business.edit.normal.widget.NormalImageView
import com.bradalix.pixel.business.edit.widget.AutoPaintLayout
import com.bradalix.pixel.common.dialog.BadgesDetailsDialog
import com.bradalix.pixel.common.dialog.DownloadMusicDialog
import com.bradalix.pixel.common.model.event.BuyImageFinishEvent
import com.bradalix.pixel.common.model.manager.ImageBuyManager
import com.bradalix.pixel.common.model.pixel.FillArea
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.response.CategoryDetailsResponse
import com.facebook.FacebookException
import com.facebook.FacebookRequestError
import com.facebook.FacebookServiceException
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.common.Utils
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.c6
import com.inmobi.media.cb
import com.inmobi.media.eb
import com.inmobi.media.f2_2
import com.inmobi.media.h2_2
import com.inmobi.media.id
import com.inmobi.media.mc
import com.inmobi.media.n8
import com.inmobi.media.oc
import com.inmobi.media.v6
import com.inmobi.media.v8
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.AssetDownloader
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.load.DefaultAdLoader
import com.vungle.ads.internal.load.`DefaultAdLoader$fetchAdMetadata$1`
import com.vungle.ads.internal.model.Placement
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus

class ActionRunnable(
    val target: Any?,
    val type: Int, // Selects the action that run() performs
    val extra1: Any?,
    val extra2: Any?
) : Runnable {
    /**
     * Overload for callers holding an enum and a String. It stores the enum in extra2 and the
     * String in extra1, which is the layout types 24 and 25 read.
     */
    constructor(
        target: Any?,
        extra2: Enum<*>?,
        extra1: String?,
        type: Int
    ) : this(target, type, extra1 as Any?, extra2 as Any?)

    /**
     * Always builds type 22, with the map as target. run() passes extra1, target and extra2 to
     * mc.b in this constructor's parameter order.
     */
    constructor(
        extra1: String?,
        target: Map<*, *>?,
        extra2: oc?
    ) : this(target, 22, extra1 as Any?, extra2 as Any?)

    override fun run() {
        // Any code outside 0..28, negatives included, falls to the else branch and is treated as a
        // DefaultAdLoader call.
        when (type) {
            // invoke gets a null receiver, which works only because the method is static. The
            // database instance travels as its first argument, followed by the SQL string and the
            // bind argument array.
            0 -> queryInterceptorLambda("query\$lambda\$7", String::class.java, Array<Any>::class.java).invoke(
                null, target,
                extra1 as String?,
                extra2 as Array<*>?
            )

            // Same static call shape as type 0, but for the execSQL lambda, whose arguments arrive
            // as a List.
            1 -> queryInterceptorLambda("execSQL\$lambda\$12", String::class.java, List::class.java).invoke(
                null, target,
                extra1 as String?,
                extra2 as List<*>?
            )

            // Nullable casts let null extras reach the helper. Non-null casts, such as View in
            // type 3, throw here on null.
            2 -> com.amazon.aps.ads.util.adview.g_2.a(
                target as com.amazon.aps.ads.util.adview.g_2,
                extra1 as String?,
                extra2 as ValueCallback<*>?
            )

            3 -> DtbOmSdkSessionManager.c(
                target as DtbOmSdkSessionManager,
                extra1 as View,
                extra2 as FriendlyObstructionPurpose
            )

            4 -> com.applovin.impl.sdk.network.b_2.f(
                target as com.applovin.impl.sdk.network.b_2,
                extra1 as com.applovin.impl.sdk.network.d_2?,
                extra2 as AppLovinPostbackListener?
            )

            5 -> {
                val view = target as BoutiqueThumbnailView
                val loadedDrawable = extra1 as Drawable?

                val pixelImage = extra2 as PixelImage

                // Uses fallbackDrawable when no drawable was loaded, and clears the inner view's
                // background either way.
                view.contentView?.setBackgroundDrawable(loadedDrawable ?: view.fallbackDrawable)
                view.innerView?.setBackgroundDrawable(null)
                if (pixelImage.isShowBoutiqueCover) {
                    view.overlayContainer?.visibility = View.VISIBLE
                } else {
                    view.overlayContainer?.visibility = View.GONE
                }
            }

            // The id is recorded in ImageBuyManager before the image opens. BuyImageFinishEvent is
            // posted only after openPixelImage returns, so if opening throws, no event is sent.
            6 -> {
                val pixelImage = target as PixelImage
                val adapter = extra1 as CollectionAdapter
                val activity = extra2 as Activity
                ImageBuyManager.insertImageId(pixelImage.id)
                adapter.openPixelImage(activity, pixelImage)
                EventBus.getDefault().post(BuyImageFinishEvent())
            }

            // Same record, open and post sequence as type 6, but the image opens through the
            // jigsaw click listener.
            7 -> {
                val pixelImage = target as PixelImage
                val callback = extra1 as JigsawImageClickListener
                val activity = extra2 as JigsawResultActivity
                ImageBuyManager.insertImageId(pixelImage.id)
                callback.openImage(activity, pixelImage)
                EventBus.getDefault().post(BuyImageFinishEvent())
            }

            8 -> {
                val controller = target as PixelFillController
                // The element type of this cast is not checked at runtime. A list of other
                // elements fails only later, when an element is read as a FillArea.
                val targetPoints = extra1 as ArrayList<FillArea>
                val seedPoint = extra2 as PointF
                // The seed point goes first and the list second, the reverse of how they are
                // stored.
                controller.fillPoints(seedPoint, targetPoints, false)
            }

            9 -> {
                val image = target as PixelImage
                val layout = extra1 as AutoPaintLayout
                val imageView = extra2 as NormalImageView
                // The count lives in a Ref.IntRef, so AutoPaintAreaLoader receives the same
                // mutable box set here rather than a copied int.
                val startPixelCount = Ref.IntRef()
                // Half the total count, with a floor of 500. A totalCount of 3000 gives 1500,
                // while 600 gives 300, which is raised to 500.
                startPixelCount.element = image.totalCount / 2
                if (startPixelCount.element < 500) {
                    startPixelCount.element = 500
                }
                // The single emitted item only starts the chain. AutoPaintAreaLoader runs on the
                // io scheduler and SaveResultObserver gets the result on the main thread, so run()
                // returns before the work finishes.
                Observable.just("")
                    .subscribeOn(Schedulers.io())
                    .map(AutoPaintAreaLoader(image, startPixelCount))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        SaveResultObserver(
                            imageView,
                            layout,
                            image
                        )
                    )
            }

            10 -> {
                val resultCallback = target as ResultCallback
                val appList = extra1 as ArrayList<*>
                val categoryDetails = extra2 as CategoryDetailsResponse
                // True only while WindowHelper.loaded is false and the response held at least 60
                // images. With loaded false, 60 images gives true and 59 gives false; with loaded
                // true it is always false.
                val hasMoreData = !WindowHelper.loaded && categoryDetails.imageList.size >= 60
                resultCallback.onResult(appList, false, hasMoreData)
            }

            11 -> BadgesDetailsDialog.setupLevelList(
                target as RecyclerView,
                extra1 as BadgesDetailsDialog,
                extra2 as BadgesLevelAdapter
            )

            12 -> DownloadMusicDialog.showDownloadProgress(
                target as View,
                extra1 as DownloadMusicDialog,
                extra2 as ProgressBar
            )

            // j gets the bundle and request, then o reports with a null error. A FacebookException
            // from either call lands in the catch, which calls o again with a null bundle and the
            // exception.
            13 -> {
                val loginMethod = target as CustomTabLoginMethodHandler
                val request = extra1 as LoginClient.Request
                val values = extra2 as Bundle
                try {
                    loginMethod.j(values, request)
                    loginMethod.o(request, values, null)
                } catch (e: FacebookException) {
                    loginMethod.o(request, null, e)
                }
            }

            14 -> {
                val loginMethod = target as NativeAppLoginMethodHandler
                val request = extra1 as LoginClient.Request
                val values = extra2 as Bundle
                // FacebookServiceException is caught first, as the narrower type, and its request
                // error fields go to o, with c turned into a String. Any other FacebookException
                // passes only its message.
                try {
                    loginMethod.j(values, request)
                    loginMethod.p(values, request)
                } catch (e: FacebookServiceException) {
                    val requestError: FacebookRequestError = e.requestError
                    loginMethod.o(
                        request, requestError.f, requestError.c(), java.lang.String.valueOf(
                            requestError.c
                        )
                    )
                } catch (error: FacebookException) {
                    loginMethod.o(request, null, error.message, null)
                }
            }

            15 -> Utils.e(
                target as Callable<*>,
                extra1 as Executor,
                extra2 as TaskCompletionSource<*>
            )

            16 -> com.inmobi.ads.controllers.a_2.a(
                target as com.inmobi.ads.controllers.a_2,
                extra1 as Q4.a_2?,
                extra2 as Q4.b_2?
            )

            // This calls a method on e_2 but casts target to a_2, so types 16 and 17 both expect
            // an a_2 target.
            17 -> com.inmobi.ads.controllers.e_2.s(
                target as com.inmobi.ads.controllers.a_2,
                extra1 as com.inmobi.ads.controllers.e_2,
                extra2 as InMobiAdRequestStatus?
            )

            // Types 18 to 23 forward to InMobi helpers with target first, except type 22, which
            // puts extra1 before target to match its constructor.
            18 -> c6.a(target as c6, extra1 as eb?, extra2 as Context?)
            19 -> cb.a(target as cb, extra1 as v6?, extra2 as JSONObject?)
            20 -> h2_2.b_2.a(target as f2_2?, extra1 as h2_2.b_2, extra2 as Handler?)
            21 -> id.b(target as InMobiUnifiedIdInterface?, extra1 as JSONObject?, extra2 as Error?)
            22 -> mc.b(extra1 as String?, target as Map<*, *>?, extra2 as oc?)
            23 -> n8.a(target as n8, extra1 as v8?, extra2 as ViewGroup?)
            // Types 24 and 25 pass extra2 before extra1, which lines up with the enum-and-String
            // constructor.
            24 -> LoadOperationState.b(
                target as LoadOperationState,
                extra2 as UnityAds.UnityAdsLoadError?,
                extra1 as String?
            )

            25 -> SdkProperties.a(
                target as IUnityAdsInitializationListener?,
                extra2 as UnityAds.UnityAdsInitializationError?,
                extra1 as String?
            )

            26 -> WebView.a(target as WebView, extra1 as String?, extra2 as ValueCallback<*>?)

            27 -> AssetDownloader.a(
                target as AssetDownloader,
                extra1 as DownloadRequest?,
                extra2 as AssetDownloadListener?
            )

            // Here target is the DownloadRequest and the loader sits in extra1.
            28 -> `BaseAdLoader$assetDownloadListener$1`.b(
                target as DownloadRequest?,
                extra1 as BaseAdLoader,
                extra2 as AssetDownloadListener.DownloadError?
            )

            else -> `DefaultAdLoader$fetchAdMetadata$1`.a(
                target as DefaultAdLoader,
                extra1 as Throwable?,
                extra2 as Placement?
            )
        }
    }

    private companion object {
        /** A lambda body of room's QueryInterceptorDatabase, a class internal to room-runtime. */
        fun queryInterceptorLambda(name: String, vararg types: Class<*>): java.lang.reflect.Method {
            // The class is resolved by name on each call. A missing class or method throws out of
            // run(). The owner class leads the parameter types because the lambda takes the
            // database as its first parameter.
            val owner = Class.forName("androidx.room.QueryInterceptorDatabase")
            return owner.getDeclaredMethod(name, owner, *types).apply { isAccessible = true }
        }
    }
}

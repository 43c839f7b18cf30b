/*
 * One Runnable type that stands in for thirty different callbacks: variant chooses which method
 * run calls, and target is cast to the type that method expects. Most cases call a static helper
 * with the target; two call an interface method on it directly. Nothing at construction checks
 * that index and object match, so a mismatch throws ClassCastException only when run executes, on
 * whatever thread the runnable was posted to.
 */
package ads.dispatch;

import com.inmobi.media.r7;
import com.inmobi.media.s0_2;
import com.inmobi.media.sd;
import com.inmobi.media.v1_2;
import com.inmobi.media.w2_2;
import com.inmobi.media.x5_2;
import com.inmobi.media.yd;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.view.ScarBannerContainer;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.BaseAd;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;
import com.vungle.ads.internal.omsdk.OMInjector;
import com.vungle.ads.internal.util.ActivityManager;

import io.bidmachine.ads.networks.gam.w_2;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.drm.i_2;
import io.bidmachine.media3.exoplayer.hls.HlsSampleStreamWrapper$Callback;
import io.bidmachine.media3.exoplayer.k0_2;
import io.bidmachine.media3.exoplayer.l0_2;
import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.bidmachine.media3.exoplayer.offline.v_2;
import io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView;

public final class MultiActionRunnable implements Runnable {
    // selects which action run performs
    public final int variant;
    /**
     * Typed as Object so one field serves every variant; each case casts it.
     */
    public final Object target;

    /**
     * Indexes 0 to 28 select a specific action; any other index selects the SphericalGLSurfaceView
     * action.
     */
    public MultiActionRunnable(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.variant;
        Object obj = this.target;
        // Variants 0 to 6 each pass target, cast to its own class, to that class's static a
        // method.
        switch (i) {
            case 0:
                r7.a((r7) obj);
                return;
            case 1:
                s0_2.a((s0_2) obj);
                return;
            case 2:
                sd.a((sd) obj);
                return;
            case 3:
                v1_2.a((v1_2) obj);
                return;
            case 4:
                w2_2.a((w2_2) obj);
                return;
            case 5:
                x5_2.a((x5_2) obj);
                return;
            case 6:
                yd.a((yd) obj);
                return;
            // Variants 7 and 8 both go to InMobiUnifiedIdService: a user data model for a, a
            // unified ID interface for b.
            case 7:
                InMobiUnifiedIdService.a((InMobiUserDataModel) obj);
                return;
            case 8:
                InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) obj);
                return;
            // Variant 9 hands a token listener to UnityAdsImplementation.a; variants 10 to 13 pass
            // a manager, show state, banner view or banner container to that class's own static
            // method.
            case 9:
                UnityAdsImplementation.a((IUnityAdsTokenListener) obj);
                return;
            case 10:
                BiddingBaseManager.c((BiddingBaseManager) obj);
                return;
            case 11:
                ShowOperationState.a((ShowOperationState) obj);
                return;
            case 12:
                BannerView.a((BannerView) obj);
                return;
            case 13:
                ScarBannerContainer.a((ScarBannerContainer) obj);
                return;
            // Calls the listener itself rather than a static helper, reporting initialization
            // complete.
            case 14:
                ((IUnityAdsInitializationListener) obj).onInitializationComplete();
                return;
            // The target here is cast to VungleThreadPoolExecutor even though the static method
            // belongs to AnalyticsClient.
            case 15:
                AnalyticsClient.b((VungleThreadPoolExecutor) obj);
                return;
            case 16:
                BaseAd.b((BaseAd) obj);
                return;
            case 17:
                OMInjector.a((OMInjector) obj);
                return;
            case 18:
                ActivityManager.a((ActivityManager) obj);
                return;
            case 19:
                io.bidmachine.m_2.a((io.bidmachine.m_2) obj);
                return;
            case 20:
                w_2.b((w_2) obj);
                return;
            // Calls a method on k0_2 but the target must be an l0_2 from the same package for the
            // cast to succeed.
            case 21:
                k0_2.a((l0_2) obj);
                return;
            case 22:
                DefaultAnalyticsCollector.q((DefaultAnalyticsCollector) obj);
                return;
            case 23:
                i_2.a((i_2) obj);
                return;
            // Fully qualified names keep these drm classes apart from imports with the same simple
            // names; the target must be an e_2 while the call goes to k_2.a.
            case 24:
                io.bidmachine.media3.exoplayer.drm.k_2.a((io.bidmachine.media3.exoplayer.drm.e_2) obj);
                return;
            // Like variant 14, invokes an interface callback on the target directly.
            case 25:
                ((HlsSampleStreamWrapper$Callback) obj).onPrepared();
                return;
            case 26:
                io.bidmachine.media3.exoplayer.mediacodec.g_2.a((io.bidmachine.media3.exoplayer.mediacodec.g_2) obj);
                return;
            case 27:
                DownloadHelper.e((DownloadHelper) obj);
                return;
            case 28:
                v_2.a((v_2) obj);
                return;
            // Any index above 28 or below 0 lands here and casts target to SphericalGLSurfaceView.
            default:
                SphericalGLSurfaceView.a((SphericalGLSurfaceView) obj);
                return;
        }
    }
}

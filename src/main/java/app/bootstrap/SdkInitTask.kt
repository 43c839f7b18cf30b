/*
 * Runs one of several startup jobs chosen by type and returns that job's result. Type 1 returns
 * null. Type 1 restores a cached AccessToken and Profile from stored JSON, then runs steps gated
 * by b0_2.b() and CrashShield. The other types cast target and hand it to a wrapper or a static
 * helper.
 */
package app.bootstrap

import android.content.pm.PackageManager
import android.os.Bundle
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieResult
import com.facebook.AccessToken
import com.facebook.D_2
import com.facebook.Profile
import com.facebook.X_2
import com.facebook.appevents.p_2
import com.facebook.b0_2
import com.facebook.internal.h0_2
import com.google.firebase.installations.FirebaseInstallations
import com.vungle.ads.internal.VungleInternal
import app.pixel.create.DispatchRunnable
import H4.AnalyticsSession
import io.bidmachine.media3.datasource.DataSourceBitmapLoader
import java.util.concurrent.Callable
import k5.ProfileFetchCallback
import k5.SdkCompanion
import app.shield.CrashShield
import org.json.JSONException
import org.json.JSONObject

class SdkInitTask(val target: Any?, val type: Int) : Callable<Any?> {

    override fun call(): Any? {
        when (type) {
            0 -> return LottieResult(target as LottieComposition)
            1 -> {
                com.google.android.gms.internal.measurement.a_2.n(target)
                val accessTokenManager = com.facebook.g_2.f.getInstance()
                val preferences = accessTokenManager.b.a
                val token: AccessToken?
                if (preferences.contains("com.facebook.AccessTokenManager.CachedAccessToken")) {
                    val string = preferences.getString("com.facebook.AccessTokenManager.CachedAccessToken", null)
                    token = if (string != null) {
                        try {
                            SdkCompanion.fromJson(JSONObject(string))
                        } catch (e: JSONException) {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    token = null
                }
                if (token != null) {
                    accessTokenManager.c(token, false)
                }
                val companion = X_2.d
                val profileManager = companion.getProfileManager()
                // The cached profile follows the same pattern without a contains check. The null
                // default of getString covers a missing key, and bad JSON again yields null, which
                // skips the profile step.
                val string = profileManager.b.a.getString("com.facebook.ProfileManager.CachedProfile", null)
                val profile: Profile? = if (string != null) {
                    try {
                        Profile(JSONObject(string))
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    null
                }
                if (profile != null) {
                    profileManager.a(profile, false)
                }
                // The follow-up runs only while SdkCompanion reports an active token and the
                // profile manager's c field is null. It also needs a non-null current token, whose
                // g field goes to h0_2.p with a fresh ProfileFetchCallback.
                if (SdkCompanion.isTokenActive() && companion.getProfileManager().c == null) {
                    val currentToken = SdkCompanion.currentToken()
                    if (currentToken != null) {
                        if (!SdkCompanion.isTokenActive()) {
                            companion.getProfileManager().a(null, true)
                        } else {
                            h0_2.p(ProfileFetchCallback(), currentToken.g)
                        }
                    }
                }
                val context = D_2.a()
                val applicationId = D_2.d
                if (b0_2.b()) {
                    val logger = p_2(context, applicationId)
                    // checkNotNull throws IllegalStateException when p_2.b() yields no executor.
                    // The DispatchRunnable gets code 21 with the context and the new p_2.
                    val executor = checkNotNull(p_2.b())
                    executor.execute(DispatchRunnable(21, context, logger))
                }
                // This step is skipped once CrashShield tracks b0_2. Otherwise
                // NameNotFoundException is ignored and any other Throwable goes to trackAndReport,
                // so no failure here escapes call().
                if (!CrashShield.isTracked(b0_2::class.java)) {
                    try {
                        val appContext = D_2.a()
                        val applicationInfo = appContext.packageManager.getApplicationInfo(appContext.packageName, 128)
                        val bundle = applicationInfo.metaData
                        // This branch runs only when manifest meta-data exists and holds true for
                        // the AutoAppLinkEnabled key. A missing bundle or key counts as false.
                        if (bundle != null && bundle.getBoolean("com.facebook.sdk.AutoAppLinkEnabled", false)) {
                            val appLinkLogger = p_2(appContext, null)
                            val bundle2 = Bundle()
                            // The bundle gains a SchemeWarning entry when h0_2.z() is false. The
                            // "fb_auto_applink" call still needs b0_2.b() to hold.
                            if (!h0_2.z()) {
                                bundle2.putString("SchemeWarning", "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest")
                            }
                            if (b0_2.b()) {
                                appLinkLogger.d("fb_auto_applink", bundle2)
                            }
                        }
                    } catch (unused: PackageManager.NameNotFoundException) {
                        // no package info, nothing to log
                    } catch (th: Throwable) {
                        CrashShield.trackAndReport(b0_2::class.java, th)
                    }
                }
                val eventsLogger = p_2(D_2.a().applicationContext, null)
                // This uses the same guard, keyed on this p_2 instance instead of a class.
                if (!CrashShield.isTracked(eventsLogger)) {
                    try {
                        com.facebook.appevents.l_2.c(com.facebook.appevents.t_2.EXPLICIT)
                    } catch (th2: Throwable) {
                        CrashShield.trackAndReport(eventsLogger, th2)
                    }
                }
                return null
            }
            2 -> return FirebaseInstallations.a(target as FirebaseInstallations)
            3 -> return VungleInternal.a(target as AnalyticsSession)
            else -> return DataSourceBitmapLoader.c(target as ByteArray)
        }
    }
}

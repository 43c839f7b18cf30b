/*
 * Builds OkHttpClient instances with 5-second timeouts, an SSL socket factory backed by
 * PlatformTrustManager, and a HeaderInterceptor carrying device and app headers. createClient
 * gathers those header values once, at the moment it is called, from the app context, AppStore's
 * key-value store, MmkvStorage and system services. Each client therefore keeps sending the values
 * captured when it was built. The interceptor's queryParams are set to null, so no query
 * parameters are added.
 */
package app.network

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import app.dispatch.AppContextHolder
import app.security.PlatformTrustManager
import app.storage.AppStore
import com.fenlazo.DateUtils2
import com.fenlazo.DeviceIdProvider
import com.fenlazo.MmkvStorage
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import okhttp3.OkHttpClient

object HttpClientFactory {

    @JvmField
    var client: OkHttpClient? = null

    @JvmStatic
    fun createClient(userId: String?, flags: Int): OkHttpClient {
        //判断flags第7位是否是1，这规定为特殊标记
        val useUserId = flags and 64 != 0
        // When bit 64 of flags is set the user id is dropped: flags = 65 gives 65 and 64 = 64, so
        // the userId header is sent as an empty string, while flags = 1 keeps the given id.
        val finalUserId = if (useUserId) null else userId

        val build = getPlatformTrustOkHttpClientBuilder()
            .readTimeout(5, TimeUnit.SECONDS)//设置读取超时时间
            .writeTimeout(5, TimeUnit.SECONDS)//设置写的超时时间
            .connectTimeout(5, TimeUnit.SECONDS)//设置连接超时时间

        val context: Context = AppContextHolder.getContext()

        val nowLong = System.currentTimeMillis()
        val channel = MmkvStorage.cacheTag
        // Falls back to the current time when no install time is stored, so the day header then
        // compares now with itself.
        val installTime =
            AppStore.get().kv().getLong("user_installed_time", nowLong)
        val isDebug = AppStore.get().kv().getBoolean("open_test_mode", false)
        val headers = HashMap<String, String>()
        headers["packageName"] = context.getPackageName()
        val packageName = context.getPackageName()
        // A package that cannot be found yields an empty appVersion rather than failing client
        // creation.
        val appVersion: String = if (TextUtils.isEmpty(packageName)) {
            ""
        } else {
            try {
                val packageInfo = context.getPackageManager().getPackageInfo(packageName, 0)
                if (packageInfo != null) packageInfo.versionName else ""
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
        }
        headers["appVersion"] = appVersion

        headers["country"] = DeviceIdProvider.getCountryCode(context)
        val language: Locale
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            language = Resources.getSystem().getConfiguration()
                .locales[0]
        } else {
            //noinspection deprecation
            language = Resources.getSystem().configuration.locale
        }
        val langAndCountry =
            StringBuilder(language.language.uppercase())
        // Chinese is split by country: a zh-CN locale becomes "ZH_HANS", any other zh country
        // becomes "ZH_HANT", and other languages stay bare, so en-US gives "EN".
        if (langAndCountry.toString().uppercase() == "ZH") {
            langAndCountry.append("_")
            langAndCountry.append(
                if (language.country.uppercase() == "CN") "HANS" else "HANT"
            )
        }
        headers["language"] = langAndCountry.toString()
        headers["timezone"] = TimeZone.getDefault().id
        headers["day"] = DateUtils2.daysBetween(installTime, nowLong).toString()
        headers["userId"] = finalUserId ?: ""
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        val totalMemory = memoryInfo.totalMem

        // totalMem is in bytes, so this is GiB: 2,147,483,648 bytes gives 2.0 and "low"; only
        // values strictly above 3 report "high".
        val totalMemoryInGB = totalMemory / 1024f / 1024f / 1024f
        headers["performance"] = if (totalMemoryInGB > 3) "high" else "low"

        if (isDebug == true) {
            headers["mode"] = "debug"
        }
        val headerInterceptor = HeaderInterceptor()
        headerInterceptor.let {
            it.headers = headers
            it.queryParams = null
        }
        build.addInterceptor(headerInterceptor)
        return build.build()
    }

    /**
     * Creates a TLS SSLContext whose only trust manager is PlatformTrustManager and passes the
     * same instance to OkHttp; checked setup exceptions are rethrown as AssertionError, so
     * createClient needs no checked-exception handling.
     */
    private fun getPlatformTrustOkHttpClientBuilder(): OkHttpClient.Builder {
        try {
            val sslContext = SSLContext.getInstance("TLS")
            val trustManager = PlatformTrustManager()
            sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
            val sslSocketFactory: SSLSocketFactory = sslContext.getSocketFactory()

            return OkHttpClient.Builder()
                .sslSocketFactory(sslSocketFactory, trustManager)
        } catch (e: NoSuchAlgorithmException) {
            throw AssertionError(e)
        } catch (e: KeyManagementException) {
            throw AssertionError(e)
        } catch (e: KeyStoreException) {
            throw AssertionError(e)
        }
    }

}

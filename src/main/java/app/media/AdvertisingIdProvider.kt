/*
 * An RxJava mapping step that checks its input is a String, then replaces it with the device
 * advertising ID, read through the application context.
 */
package app.media

import com.bradalix.pixel.App
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.rxjava3.functions.Function

object AdvertisingIdProvider : Function<Any, Any> {
    override fun apply(value: Any): Any {
        value as String;
        val adInfo: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(App.getInstance()!!)
        return "${adInfo.id}"
    }
}

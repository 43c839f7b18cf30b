package com.fenlazo

import android.content.Context
import android.telephony.TelephonyManager
import java.security.MessageDigest
import java.util.Locale

/**
 * Device facts the SDK sends with its requests and uses for A/B bucketing.
 */
object DeviceIdProvider {
    /**
     * Upper-case ISO country of the SIM, else of the network, else of the default locale (may be
     * empty).
     */
    @JvmStatic
    fun getCountryCode(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val sim = try {
            telephony?.simCountryIso
        } catch (e: SecurityException) {
            null
        }
        val network = try {
            telephony?.networkCountryIso
        } catch (e: SecurityException) {
            null
        }
        val country = when {
            !sim.isNullOrEmpty() -> sim
            !network.isNullOrEmpty() -> network
            else -> Locale.getDefault().country
        }
        return country.uppercase(Locale.ROOT)
    }

    /** SHA-1 of the UTF-8 bytes of [text], as upper-case hex. */
    @JvmStatic
    fun encryptSHA1ToString(text: String): String {
        val digest = MessageDigest.getInstance("SHA-1").digest(text.toByteArray(Charsets.UTF_8))
        val builder = StringBuilder(digest.size * 2)
        for (b in digest) {
            builder.append(String.format(Locale.ROOT, "%02X", b.toInt() and 0xFF))
        }
        return builder.toString()
    }
}

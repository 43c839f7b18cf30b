/*
 * Stateless top-level helpers for string and StringBuilder concatenation, list and substring
 * indexing, sine and linear scaling, Bundle and JSONObject building, forwarding to ad loggers and
 * listeners, and decoding consent strings. The functions do not call one another.
 * parseConsentString is the only one with branching: it reads the version from the first
 * dot-separated section and then hands the whole string to TCString.decode.
 */
package app.dispatch

import android.net.Uri
import android.os.Bundle
import com.iabtcf.decoder.DecoderOption
import com.iabtcf.decoder.TCString
import com.iabtcf.exceptions.UnsupportedVersionException
import com.iabtcf.utils.BitReader
import com.iabtcf.utils.FieldDefs
import com.inmobi.media.b2_2
import com.inmobi.media.e5
import com.inmobi.media.p5_2
import io.bidmachine.media3.common.util.Log
import java.util.Base64
import java.util.EnumSet
import java.util.regex.Pattern
import kotlin.math.sin
import org.json.JSONException
import org.json.JSONObject

fun lengthMinus(msg: String, cap: String, len: Int): Int {
    // For example, "hello" with len 2 gives 3; a len larger than the length gives a negative
    // result.
    return msg.length - len
}

fun concat(
    shortMessage: String,
    num: String
): String {
    return shortMessage + num
}

fun concat3(
    shortMessage: String,
    num: String,
    nuk: String
): String {
    return shortMessage + num + nuk
}

fun concatInt(
    numString: String,
    cap: Int
): String {
    return "$numString$cap".toString()
}

fun reportAdEvent(
    lin: String,
    logger: e5,
    message: String
) {
    // The tag is fetched from a_2.k() on each call and the message is passed to logger.c with it.
    val tag: String = com.inmobi.ads.controllers.a_2.k()
    logger.c(tag, message)
}

fun parseConsentString(consentString: String, vararg options: DecoderOption): TCString {
    // Options are copied into an EnumSet so the LAZY check below is a set lookup.
    val enabledPurposes = EnumSet.noneOf(DecoderOption::class.java)
    for (option in options) { enabledPurposes.add(option) }
    // the first section is the core string
    val consentStringSections: Array<String> = Pattern.compile("\\.").split(consentString)
    val versionCoreString = consentStringSections[0]
    // Invalid Base64 URL characters make decode throw IllegalArgumentException before any version
    // is read.
    val coreConsentString: ByteArray = Base64.getUrlDecoder().decode(versionCoreString)
    val coreConsentBitReader: BitReader = BitReader(coreConsentString)
    // The version is a six-bit field of the core section, located through FieldDefs.CORE_VERSION.
    val version: Byte = coreConsentBitReader.readBits6(FieldDefs.CORE_VERSION)
    when (version.toInt()) {
        1 -> return TCString.decode(consentString, *options)
        2 -> {
            // For version 2, each section after the core is decoded into its own BitReader, so a
            // malformed later section throws here before TCString.decode runs.
            val configurationStrings: Array<BitReader> = Array<BitReader>(consentStringSections.size - 1) {
                BitReader(
                    Base64.getUrlDecoder().decode(consentStringSections[it + 1])
                )
            }
            val consentStringL = TCString.decode(consentString, *options)
            if (!enabledPurposes.contains(DecoderOption.LAZY)) {
                // decode eagerly unless lazy decoding was requested
                consentStringL.hashCode()
            }
            return consentStringL
        }
        else -> throw UnsupportedVersionException(
            "Version " + version.toInt() + "is unsupported yet"
        )
    }
}

fun bundleOf(key: String, value: String?): Bundle {
    val bundle = Bundle()
    bundle.putString(key, value)
    return bundle
}

fun fromEnd(filterIndexed: List<*>, offset: Int): Any? {
    // offset counts back from the end: 1 returns the last element and size returns the first. An
    // offset of 0 or above size throws IndexOutOfBoundsException.
    return filterIndexed[filterIndexed.size - offset]
}

fun substringRange(i: Int, length: Int, text: String, start: Int): String {
    // The end index is i + length and is separate from start. For example, "abcdef" with start 1,
    // i 2 and length 2 gives "bcd".
    return text.subSequence(start, i + length).toString()
}

fun appendAll(
    dataString: String,
    squareVersionString: String,
    psString: String
): StringBuilder {
    val sb = StringBuilder(dataString)
    sb.append(squareVersionString)
    sb.append(psString)
    return sb
}

fun concatUri(str: String, uri: Uri?): String {
    // A null uri appears as the text null in the result.
    return "$str$uri"
}

fun concatPair(
    obj: String,
    extra: String
): String {
    return "$obj$extra"
}

fun exceptionMessage(value: String, expression: String, ex: Exception, prefix: String): String {
    // A null exception message appears as the text null after prefix.
    return prefix + ex.message
}

fun logException(value: String, expression: String, ex: Exception, prefix: String) {
    prefix + ex.message
}


fun concatThree(a: String, b: String, c: String): String {
    return "$a$b$c"
}

fun sinScale(angle: Double, radius: Double, center: Double): Double {
    // For example, angle PI/2, radius 2 and center 1 give 2 * 1 + 1 = 3.
    return radius * sin(angle) + center
}

fun appendIntString(sb: StringBuilder, act: Int, string: String): String {
    sb.append(act)
    sb.append(string)
    // Returns the builder's whole contents, including anything it held before these appends.
    return sb.toString()
}
fun appendLongString(sb: StringBuilder, i: Long, string: String): String {
    sb.append(i)
    sb.append(string)
    return sb.toString()
}
fun scaleOffset(value: Float, x: Float, scale: Float, scale1: Float): Float {
    // For example, value 5, x 1, scale 2 and scale1 3 give (5 - 1) * 2 + 3 = 11.
    return ((value - x) * scale) + scale1
}

fun logWarning(kalturaVod: String, foo: Int, str: String) {
    // str is the log tag, and the message is kalturaVod followed by foo.
    Log.w(str, "$kalturaVod$foo".toString())
}

fun appendStrings(sb: StringBuilder, string: String, string1: String): String {
    sb.append(string)
    sb.append(string1)
    return sb.toString()
}

fun appendThree(
    sb: StringBuilder,
    string: String,
    string1: String,
    string2: String
) {
    sb.append(string)
    sb.append(string1)
    sb.append(string2)
}

fun logAdEvent(
    urlHost: String,
    logger: e5,
    message: String
) {
    val tag: String = com.inmobi.ads.controllers.a_2.k()
    logger.b(tag, message)
}

fun notifyJsonError(exception: JSONException, listener: p5_2) {
    // The exception is wrapped in a b2_2 before it reaches listener.a; notifyParseError does the
    // same for any Exception.
    listener.a(b2_2(exception))
}

fun notifyParseError(exception: Exception, listener: p5_2) {
    listener.a(b2_2(exception))
}

fun buildJson(
    key: String,
    value: Int,
    home: String,
    homeHeight: Int
): JSONObject {

    val crop = JSONObject()
    crop.put(key, value)
    // If home equals key, this put replaces the value stored just before it.
    crop.put(home, homeHeight)
    return crop
}

fun builderOf(dataString: String, type: String): StringBuilder {
    val sb = StringBuilder()
    sb.append(dataString)
    sb.append(type)
    return sb
}

fun builderWithLong(
    rd: String,
    random: Long,
    stream: String
): StringBuilder {
    val sb: StringBuilder = StringBuilder(rd)
    sb.append(random)
    sb.append(stream)
    return sb
}

fun newBuilder(string: String): StringBuilder {
    val sb: StringBuilder = StringBuilder()
    sb.append(string)
    return sb
}

fun newBuilderFrom(value: String, pathString: String, initial: String): StringBuilder {
    return StringBuilder(initial)
}

package com.bumptech.glide

import java.security.MessageDigest

/**
 * The app's string hash: the MD5 of the text's UTF-8 bytes as lower-case hex (ids of the points
 * that users add to their own scene).
 */
object StringHash {
    @JvmStatic
    fun md5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}

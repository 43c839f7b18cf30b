package signing

import java.security.MessageDigest

/**
 * Signs the partner task parameters: the SHA-256 digest of the salted text.
 */
object ByteSigner {
    @JvmStatic
    fun sign(data: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(data)
}

/*
 * Handles a finished Task in one of two modes. Mode 0 treats the result as the FCM registration
 * token, logs it and uploads it through FirebaseReporter. Any other mode calls source as a
 * no-argument function.
 */
package app.push

import android.text.TextUtils
import logging.AdLogger
import com.fenlazo.MmkvStorage
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class FcmTokenCallback(
    private val source: Any?,
    private val mode: Int,
) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        when (mode) {
            0 -> {
                // Mode 0 needs source to be a FirebaseReporter; anything else makes this cast
                // throw.
                source as FirebaseReporter
                if (!task.isSuccessful) {
                    AdLogger.log(2, "FCM-", "Fetching FCM registration token failed =====" + task.exception)
                    return
                }

                // The result is cast to a nullable String, so a null token passes the log and is
                // then kept from upload by the check below.
                val token = task.result as String?
                val message = "token  = $token"
                AdLogger.log(2, "FCM-", message)

                val tag = MmkvStorage.getInstance().getMmkv().decodeString("FirebaseMessagingToken")
                // Uploads only a non-empty token that differs from the stored one.
                if (!token.isNullOrEmpty() && !TextUtils.equals(token, tag)) {
                    FirebaseReporter.uploadFcmToken(token)
                }
            }
            else -> (source as Function0<*>?)?.invoke()
        }
    }
}

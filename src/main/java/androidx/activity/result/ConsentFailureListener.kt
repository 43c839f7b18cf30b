package androidx.activity.result

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * The failure listeners of the UMP consent flow; [kind] 2 is the consent-info update, 3 the
 * consent-form load. Either way the ad start-up [callback] is told false.
 */
class ConsentFailureListener(private val kind: Int, private val callback: (Boolean) -> Unit) :
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener {

    override fun onConsentInfoUpdateFailure(formError: FormError?) {
        callback(false)
    }

    override fun onConsentFormLoadFailure(formError: FormError?) {
        callback(false)
    }
}

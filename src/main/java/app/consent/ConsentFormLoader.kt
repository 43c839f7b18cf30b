/*
 * Once a UMP consent form loads, stores it on ConsentManager, then reports true if consent is
 * already obtained or shows the form if consent is required; ConsentDismissListener handles the
 * dismissal. Any other status neither reports nor shows.
 */
package app.consent

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class ConsentFormLoader(
    private val manager: ConsentManager,
    private val callback: (Boolean) -> Unit,
    private val activity: Activity,
) : UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
        ConsentManager.consentForm = consentForm
        if (ConsentManager.consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
            callback.invoke(true)
        } else if (ConsentManager.consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
            ConsentManager.consentForm.show(activity, ConsentDismissListener(activity, callback))
        }
    }
}

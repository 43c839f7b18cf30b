package app.consent

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class ConsentDismissListener(
    private val context: Activity,
    private val loadAdListener: (Boolean) -> Unit,
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        if (ConsentManager.consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
            loadAdListener.invoke(true)
            return
        }

        // Reloads after a dismissal without obtained consent, whatever formError holds; the new loader repeats the
        // status check, and a load failure reports false.
        UserMessagingPlatform.loadConsentForm(
            context,
            ConsentFormLoader(ConsentManager, loadAdListener, context),
            { loadAdListener(false) },
        )
    }
}

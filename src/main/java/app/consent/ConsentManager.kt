package app.consent

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation

/**
 * The UMP consent state of this run: the information MainActivity asks for, and the form last
 * loaded.
 */
object ConsentManager {
    lateinit var consentInformation: ConsentInformation
    lateinit var consentForm: ConsentForm
}

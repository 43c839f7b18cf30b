/*
 * Starts a FirebaseUI sign-in with Google and Facebook as soon as it is created, then finishes and
 * returns the outcome to its caller. onCreate builds the sign-in intent, adds a logo from the
 * "firebase_auth_logo" extra when it is nonzero, and launches it. onSignInResult puts the response
 * or its error under "idpResponse" and sets RESULT_OK or RESULT_CANCELED.
 */
package com.fenlazo.firebase.authentication

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.IdpResponse
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult

class AuthActivity : AppCompatActivity() {


    companion object {
        const val REQUEST_CODE = 0
    }

    var logoResId: Int? = null

    /**
     * Registered as a property initializer, because result launchers must be registered before the
     * activity is started.
     */
    private val signInLauncher = registerForActivityResult(FirebaseAuthUIActivityResultContract()) { res ->
        onSignInResult(res)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives 0, which the builder below treats as no logo.
        logoResId = intent.getIntExtra("firebase_auth_logo", 0)

        val providers = listOf(
            AuthUI.IdpConfig.GoogleBuilder().build(),
            AuthUI.IdpConfig.FacebookBuilder().build()
        )

        @SuppressLint("VisibleForTests")
        val signInIntent = AuthUI.getInstance()
            .createSignInIntentBuilder()
            .setAvailableProviders(providers)
            .apply {
                logoResId?.takeIf { it != 0 }?.let { setLogo(it) }
            }
            .build()

        signInLauncher.launch(signInIntent)
    }

    private fun onSignInResult(result: FirebaseAuthUIAuthenticationResult) {
        val data = Intent()
        val response = result.idpResponse
        // Success returns the whole IdpResponse, while failure returns only its error.
        if (result.resultCode == Activity.RESULT_OK) {

            data.putExtra("idpResponse", response)

            setResult(Activity.RESULT_OK, data)
            finish()

            return
        } else {

            //user cancel
            if (response == null) {
                // The cast selects the Parcelable putExtra overload, so that a null value can be
                // stored without an ambiguous call.
                data.putExtra("idpResponse", response as IdpResponse?)
            } else {
                // Sign in failed. If response is null the user canceled the
                // sign-in flow using the back button. Otherwise check
                // response.getError().getErrorCode() and handle the error.

                data.putExtra("idpResponse", response!!.error)
            }

            // Both failure branches end here, so the caller tells a cancel from an error by the
            // extra's value.
            setResult(Activity.RESULT_CANCELED, data)
            finish()
        }
    }

}

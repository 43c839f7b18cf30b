// Stand-in for FirebaseUI Auth (com.firebaseui:firebase-ui-auth): no sign-in screen; the sign-in
// flow answers at once that it was cancelled (not signed in).
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult;

/** The sign-in screen is not there: the result is known at once, cancelled with no response. */
public class FirebaseAuthUIActivityResultContract
        extends ActivityResultContract<Intent, FirebaseAuthUIAuthenticationResult> {
    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public SynchronousResult<FirebaseAuthUIAuthenticationResult> getSynchronousResult(Context context, Intent input) {
        return new SynchronousResult<>(new FirebaseAuthUIAuthenticationResult(Activity.RESULT_CANCELED, null));
    }

    @Override
    public FirebaseAuthUIAuthenticationResult parseResult(int resultCode, Intent intent) {
        IdpResponse response = intent == null ? null : intent.getParcelableExtra("extra_idp_response");
        return new FirebaseAuthUIAuthenticationResult(resultCode, response);
    }
}

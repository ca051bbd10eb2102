// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (Google Sign-In). This
// is a stand-in: there is no Google account service here, so the sign-in intent is handled by
// nothing, and the result is handed back by whoever drives the test.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public class GoogleSignInClient {

    /** Action of the sign-in intent. No activity handles it. */
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.SIGN_IN_STUB";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /**
     * Returns a new intent with action {@code com.google.android.gms.auth.api.signin.SIGN_IN_STUB}.
     * The result handed back for it goes to {@link GoogleSignIn#getSignedInAccountFromIntent}.
     */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}

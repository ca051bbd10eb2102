// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Google Sign-In). This
// is a stand-in holding only the email, display name and photo URL.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {

    private final String email;
    private final String displayName;
    private final Uri photoUrl;

    GoogleSignInAccount(String email, String displayName, Uri photoUrl) {
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** May be null. */
    public Uri getPhotoUrl() {
        return photoUrl;
    }
}

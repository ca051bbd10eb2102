// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (Google Sign-In). This is a
// stand-in: the signed-in account is whatever this class last stored in SharedPreferences.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/**
 * The account lives in the SharedPreferences file {@code google_signin_stub} (keys
 * {@code email}, {@code displayName}, {@code photoUrl}). An account counts as signed in when a
 * non-empty email is stored.
 *
 * <p>A sign-in result intent carries the account in its extras {@code email},
 * {@code displayName} and {@code photoUrl} (a String or a Uri). It succeeds only when the intent
 * is non-null and its email is non-empty; the account is then stored in the preferences of the
 * application context seen by the last {@link #getClient} or {@link #getLastSignedInAccount} call.
 * If neither has been called yet, the account is returned but not stored.
 */
public final class GoogleSignIn {

    static final String PREFERENCES = "google_signin_stub";
    static final String KEY_EMAIL = "email";
    static final String KEY_DISPLAY_NAME = "displayName";
    static final String KEY_PHOTO_URL = "photoUrl";

    /** The sign-in flow ended without a result, as when the user backs out. */
    private static final int STATUS_SIGN_IN_CANCELLED = 12501;
    /** A result came back but carried no account. */
    private static final int STATUS_SIGN_IN_FAILED = 12500;

    private static Context applicationContext;

    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        rememberContext(context);
        SharedPreferences preferences = preferences(context);
        String email = preferences.getString(KEY_EMAIL, null);
        if (TextUtils.isEmpty(email)) {
            return null;
        }
        String photoUrl = preferences.getString(KEY_PHOTO_URL, null);
        return new GoogleSignInAccount(
                email,
                preferences.getString(KEY_DISPLAY_NAME, null),
                TextUtils.isEmpty(photoUrl) ? null : Uri.parse(photoUrl));
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        rememberContext(activity);
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return new CompletedTask(null, new ApiException(STATUS_SIGN_IN_CANCELLED));
        }
        String email = data.getStringExtra(KEY_EMAIL);
        if (TextUtils.isEmpty(email)) {
            return new CompletedTask(null, new ApiException(STATUS_SIGN_IN_FAILED));
        }
        GoogleSignInAccount account = new GoogleSignInAccount(
                email, data.getStringExtra(KEY_DISPLAY_NAME), photoUrlExtra(data));
        Context context = applicationContext;
        if (context != null) {
            preferences(context).edit()
                    .putString(KEY_EMAIL, account.getEmail())
                    .putString(KEY_DISPLAY_NAME, account.getDisplayName())
                    .putString(KEY_PHOTO_URL,
                            account.getPhotoUrl() == null ? null : account.getPhotoUrl().toString())
                    .apply();
        }
        return new CompletedTask(account, null);
    }

    @SuppressWarnings("deprecation")
    private static Uri photoUrlExtra(Intent data) {
        Bundle extras = data.getExtras();
        Object value = extras == null ? null : extras.get(KEY_PHOTO_URL);
        if (value instanceof Uri) {
            return (Uri) value;
        }
        if (value instanceof String && !((String) value).isEmpty()) {
            return Uri.parse((String) value);
        }
        return null;
    }

    private static void rememberContext(Context context) {
        Context application = context.getApplicationContext();
        applicationContext = application != null ? application : context;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private static final class CompletedTask extends Task<GoogleSignInAccount> {

        private final GoogleSignInAccount result;
        private final Exception exception;

        CompletedTask(GoogleSignInAccount result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }

        @Override
        public boolean isSuccessful() {
            return exception == null;
        }

        @Override
        public GoogleSignInAccount getResult() {
            if (exception != null) {
                throw new IllegalStateException("The sign-in task failed", exception);
            }
            return result;
        }

        @Override
        public Exception getException() {
            return exception;
        }
    }
}

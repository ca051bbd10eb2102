/*
 * Lets a user sign in with a Google account and, on success, replaces the whole task with a fresh
 * Home. onCreate builds a sign-in client that also requests the email address, then wires the
 * button to launch the sign-in screen under RC_SIGN_IN. onActivityResult reacts only to that
 * request code. It opens Home in a cleared task when the result code is OK and the account task
 * succeeded; otherwise it shows a toast and stays open.
 */
package com.obletra.musicvideo.LOGIN;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.obletra.musicvideo.HOME.Home;
import com.obletra.musicvideo.R;

public class Login extends AppCompatActivity {

    /**
     * Tags the sign-in launch; onActivityResult ignores results that carry any other request code.
     */
    private static final int RC_SIGN_IN = 100;
    /**
     * Built once in onCreate; every tap of the button asks this same client for a new sign-in
     * intent.
     */
    GoogleSignInClient googleSignInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // requestEmail on top of DEFAULT_SIGN_IN makes the returned account carry its email
        // address.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);

        Button btnIniciarSesion = findViewById(R.id.btnIniciarSesion);
        btnIniciarSesion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answer comes back through onActivityResult under RC_SIGN_IN.
                startActivityForResult(googleSignInClient.getSignInIntent(), RC_SIGN_IN);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            // Both checks must pass: LoginTest shows that RESULT_OK with an empty intent still
            // ends in the toast, because that intent holds no account.
            if (resultCode == RESULT_OK && task.isSuccessful()) {
                // Home reads the account in onCreate, so it is opened anew.
                Intent intent = new Intent(Login.this, Home.class);
                // NEW_TASK together with CLEAR_TASK removes every activity under the new Home,
                // including an earlier Home and this Login, so Back cannot return to the
                // signed-out screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // LoginTest checks isFinishing right after a successful result.
                finish();
            } else {
                // Shown for both a cancelled and a failed sign-in; the activity stays open, so the
                // user can tap again.
                Toast.makeText(this, "No se pudo iniciar sesión", Toast.LENGTH_SHORT).show();
            }
        }
    }
}

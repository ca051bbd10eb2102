/*
 * Checks how Login handles results and that Splash uses the signed-in account. pedirCuenta taps
 * the button and returns the launched sign-in intent, so receiveResult can hand a result back as
 * the sign-in screen would. The success test follows Home to Login to a new Home and checks that
 * the account was stored, that Login finished and that the new Home loaded that user's playlists.
 * The failure test covers a cancelled result and an OK result carrying no account.
 */
package com.obletra.musicvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.obletra.musicvideo.HOME.Home;
import com.obletra.musicvideo.LOGIN.Login;
import com.obletra.musicvideo.SPLASH.Splash;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class LoginTest extends AppTest {

    /** Login's button asks Google for an account. */
    private Intent pedirCuenta(Login login) {
        login.findViewById(R.id.btnIniciarSesion).performClick();
        Intent pedido = shadowOf(login).getNextStartedActivity();
        // Confirms that the tap launched the sign-in screen rather than some other activity.
        assertEquals("com.google.android.gms.auth.api.signin.SIGN_IN_STUB", pedido.getAction());
        return pedido; // receiveResult only takes an intent started for a result
    }

    @Test
    public void conCuentaLaGuardaYAbreHomeDeNuevoConElla() {
        Home home = abrirHome();
        // Signed out, so this tap sends Home to Login.
        home.findViewById(R.id.layoutCrearPlaylist).performClick();
        Login login = siguiente(home, Login.class);
        Intent pedido = pedirCuenta(login);

        // The extras hold the account the sign-in result delivers.
        shadowOf(login).receiveResult(pedido, Activity.RESULT_OK,
                new Intent().putExtra("email", "ana@example.com").putExtra("displayName", "Ana Prueba"));
        assertTrue(login.isFinishing());
        // After a successful result, getLastSignedInAccount returns the new account.
        assertEquals("ana@example.com", GoogleSignIn.getLastSignedInAccount(app).getEmail());
        // peek leaves the intent queued, so siguiente below can take it again.
        Intent siguiente = shadowOf(login).peekNextStartedActivity();
        // The mask keeps only these two flags, so any other flags on the intent do not affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                siguiente.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        Home nueva = siguiente(login, Home.class);
        RecyclerView playlists = nueva.findViewById(R.id.recyclerPlaylist);
        // Playlists of the new account show, so the new Home read the account when it was created.
        esperar(() -> filas(playlists, R.id.txtNombrePlaylist).equals(Arrays.asList("Para el camino", "Solo mias")));
    }

    @Test
    public void canceladoOFallidoAvisaYSeQueda() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // A cancelled result with no data at all.
        shadowOf(login).receiveResult(pedirCuenta(login), Activity.RESULT_CANCELED, null);
        assertEquals("No se pudo iniciar sesión", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // RESULT_OK with an intent that holds no account must fail the same way.
        shadowOf(login).receiveResult(pedirCuenta(login), Activity.RESULT_OK, new Intent());
        assertEquals("No se pudo iniciar sesión", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // No Home was started by either result.
        assertNull(shadowOf(login).getNextStartedActivity());
        // Neither failed result stored an account.
        assertNull(GoogleSignIn.getLastSignedInAccount(app));
    }

    @Test
    public void splashEnviaElCorreoDeLaCuenta() {
        iniciarSesion("premium@example.com");
        // Launched with ACTION_MAIN only, without the launcher category that lanzarSplash adds.
        Robolectric.buildActivity(Splash.class, new Intent(Intent.ACTION_MAIN)).setup();
        esperar(() -> app.getTipoUsuario() != null);
        // The server answers Premium only for this address, so the account's email reached the
        // API.
        assertEquals("Premium", app.getTipoUsuario());
    }
}

package com.obletra.musicvideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obletra.musicvideo.SERVICIOS.ClaseGlobal;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.BindException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import webapi.WebApiStub;

/** Base of the app's tests: the web API stand-in on this machine, no active network, and waiting helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static {
        try {
            WebApiStub.start(8765);
        } catch (BindException e) {
            // a stand-in started by .ci/run or by hand already serves dominio
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    protected ClaseGlobal app;

    @Before
    public void sinRed() {
        app = (ClaseGlobal) RuntimeEnvironment.getApplication();
        // Splash.getPublicIPAddress must take its own null branch instead of an outside address
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper in 10 ms steps until the condition holds (Volley answers on other threads). */
    public static void esperar(BooleanSupplier condicion) {
        long fin = System.currentTimeMillis() + 15000;
        while (!condicion.getAsBoolean()) {
            if (System.currentTimeMillis() > fin) throw new AssertionError("timed out waiting");
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            try { Thread.sleep(2); } catch (InterruptedException e) { throw new IllegalStateException(e); }
        }
    }

    /** Advances the clock by the given time, 10 ms at a time. */
    public static void avanzar(Duration tiempo) {
        for (long t = 0; t < tiempo.toMillis(); t += 10) {
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** The text of the TextView with this id in each laid out row of the list. */
    public static List<String> filas(RecyclerView lista, int idTexto) {
        lista.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 1080, 20000);
        List<String> textos = new ArrayList<>();
        for (int i = 0; i < lista.getChildCount() && idTexto != View.NO_ID; i++) {
            TextView t = lista.getChildAt(i).findViewById(idTexto);
            textos.add(t.getText().toString());
        }
        return textos;
    }

    /** Lays out the list and returns its row at this position. */
    public static View fila(RecyclerView lista, int posicion) {
        filas(lista, View.NO_ID);
        return lista.getChildAt(posicion);
    }

    /** Opens the menu (bottom sheet) of the first track of Home's main list: Luz de Enero by Aurora Vega. */
    public static android.app.Dialog menuPrimeraPista(com.obletra.musicvideo.HOME.Home home) {
        fila(home.findViewById(R.id.recyclerAudios), 0).findViewById(R.id.btnModal).performClick();
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** The account that the sign-in stand-in hands back after a user signs in. */
    protected void iniciarSesion(String correo) {
        app.getSharedPreferences("google_signin_stub", Context.MODE_PRIVATE).edit()
                .putString("email", correo).putString("displayName", "Usuario " + correo).commit();
    }

    /** Launches Splash as the launcher does. */
    protected com.obletra.musicvideo.SPLASH.Splash lanzarSplash() {
        android.content.Intent lanzador = new android.content.Intent(android.content.Intent.ACTION_MAIN)
                .addCategory(android.content.Intent.CATEGORY_LAUNCHER);
        return org.robolectric.Robolectric.buildActivity(com.obletra.musicvideo.SPLASH.Splash.class, lanzador).setup().get();
    }

    /** Launches Splash as the launcher does and follows it to Home, once its main list is loaded. */
    protected com.obletra.musicvideo.HOME.Home abrirHome() {
        Activity splash = lanzarSplash();
        esperar(() -> app.getTipoUsuario() != null);
        avanzar(Duration.ofSeconds(4));
        com.obletra.musicvideo.HOME.Home home = siguiente(splash, com.obletra.musicvideo.HOME.Home.class);
        RecyclerView lista = home.findViewById(R.id.recyclerAudios);
        esperar(() -> lista.getAdapter() != null);
        return home;
    }

    public static <T extends Activity> T siguiente(Activity desde, Class<T> clase) {
        android.content.Intent intent = shadowOf(desde).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(clase.getName())) {
            throw new AssertionError("expected " + clase.getSimpleName() + " but got " + intent);
        }
        return org.robolectric.Robolectric.buildActivity(clase, intent).setup().get();
    }
}

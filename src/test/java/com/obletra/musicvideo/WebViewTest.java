/*
 * Drives the webView screen, reached through Splash from a shared text URL, and checks page
 * loading in landscape fullscreen, the Cast flow with and without Web Video Caster installed,
 * picture-in-picture, and which interstitial ad unit each screen loads. compartir shares the URL
 * and follows Splash to the next activity. cast taps the Cast button and hands off to anuncio,
 * which finds the started intertitialAdmob service, runs it and reads back its ad unit.
 * avisosAlCast counts the "Enviar" broadcasts that tell webView to cast, across every broadcast
 * sent during the test.
 */
package com.obletra.musicvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.google.android.gms.ads.InterstitialAd;
import com.obletra.musicvideo.ADMOB.intertitialAdmob;
import com.obletra.musicvideo.SPLASH.Splash;
import com.obletra.musicvideo.WEBVIEW.webView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class WebViewTest extends AppTest {

    /**
     * Shared text that each test expects back as the loaded URL, the stored cast URL and the data
     * of the started intent.
     */
    static final String VIDEO = "http://127.0.0.1:8765/pagina/video";

    @Test
    public void cargaElEnlaceHorizontalYEnPantallaCompleta() {
        webView web = compartir(VIDEO);
        WebView pagina = web.findViewById(R.id.webView_amazon);
        assertEquals(VIDEO, shadowOf(pagina).getLastLoadedUrl());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, web.getRequestedOrientation());
        assertTrue((web.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        View cargando = web.findViewById(R.id.loading);
        // The page finishing is simulated by calling the screen's WebViewClient directly; the
        // loader is expected to stay visible right after and to be gone only after four more
        // seconds.
        shadowOf(pagina).getWebViewClient().onPageFinished(pagina, VIDEO);
        assertEquals(View.VISIBLE, cargando.getVisibility());
        avanzar(Duration.ofSeconds(4));
        assertEquals(View.GONE, cargando.getVisibility());
    }

    @Test
    public void castAbreWebVideoCaster() {
        instalarWebVideoCaster();
        webView web = compartir(VIDEO);

        assertEquals("ca-app-pub-stub/intertitial-reproductor", cast(web));
        assertEquals(VIDEO, app.getPublicidadCast());
        // Exactly one "Enviar" broadcast shows the interstitial step sent the signal that starts
        // the cast.
        assertEquals(1L, avisosAlCast());
        // Started intents are consumed in order, so this is the first activity webView started
        // after being opened.
        Intent abierto = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, abierto.getAction());
        assertEquals("com.instantbits.cast.webvideo", abierto.getPackage());
        assertEquals(VIDEO, abierto.getDataString());
    }

    @Test
    public void cerradaLaPantallaElAvisoYaNoAbreElCast() {
        instalarWebVideoCaster();
        // Built directly with the url extra instead of through Splash, so the controller can take
        // it through pause, stop and destroy.
        ActivityController<webView> pantalla = Robolectric.buildActivity(webView.class,
                new Intent(app, webView.class).putExtra("url", VIDEO)).setup();
        pantalla.pause().stop().destroy();
        // The cast signal is sent only after destroy; idling delivers it, and no started activity
        // shows the destroyed screen no longer acts on it.
        app.sendBroadcast(new Intent("com.obletra.musicvideo.ADMOB").putExtra("data", "Enviar"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(pantalla.get()).getNextStartedActivity());
    }

    @Test
    public void castSinWebVideoCasterOfreceDescargarlo() {
        webView web = compartir(VIDEO);
        cast(web);
        ProgressDialog aviso = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Para que puedas completar la acción debes tener instalado Web Video Caster",
                shadowOf(aviso).getMessage().toString());
        // Idling runs any work the click posted before the started intent is read.
        aviso.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.instantbits.cast.webvideo",
                shadowOf(web).getNextStartedActivity().getDataString());
    }

    @Test
    public void pictureInPictureOcultaLosBotones() {
        webView web = compartir(VIDEO);
        View castBoton = web.findViewById(R.id.Cast), picture = web.findViewById(R.id.Picture);
        // The test calls onPictureInPictureModeChanged itself, entering and then leaving, to check
        // that both buttons hide and then come back.
        picture.performClick();
        assertTrue(web.isInPictureInPictureMode());
        web.onPictureInPictureModeChanged(true, new Configuration());
        assertEquals(View.GONE, castBoton.getVisibility());
        assertEquals(View.GONE, picture.getVisibility());
        web.onPictureInPictureModeChanged(false, new Configuration());
        assertEquals(View.VISIBLE, castBoton.getVisibility());
        assertEquals(View.VISIBLE, picture.getVisibility());
    }

    @Test
    public void homeCargaElIntertitialDeMusicaSinAvisarAlCast() {
        abrirHome();
        assertEquals("ca-app-pub-stub/intertitial-musica", anuncio());
        // Unlike the Cast path, loading Home's interstitial must not send the cast signal.
        assertEquals(0L, avisosAlCast());
    }

    @Test
    public void sinAnunciosParaPremium() {
        iniciarSesion("premium@example.com");
        webView web = compartir(VIDEO);
        // Null means intertitialAdmob ran but never created an interstitial, and neither a cast
        // signal nor a started activity follows.
        assertNull(cast(web));
        assertEquals(0L, avisosAlCast());
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    /** Makes Web Video Caster look installed to the package manager. */
    private void instalarWebVideoCaster() {
        ComponentName wvc = new ComponentName("com.instantbits.cast.webvideo", "com.instantbits.cast.webvideo.WebBrowser");
        // Both the activity and a MAIN/LAUNCHER filter are registered, so a launcher lookup for
        // that package resolves to it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(wvc);
        IntentFilter lanzador = new IntentFilter(Intent.ACTION_MAIN);
        lanzador.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(wvc, lanzador);
    }

    /** Shares the URL into the app as another app does, and follows Splash to webView. */
    private webView compartir(String url) {
        Intent compartido = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url);
        // setup() runs create, start and resume, as the system does when another app shares text.
        Splash splash = Robolectric.buildActivity(Splash.class, compartido).setup().get();
        esperar(() -> app.getTipoUsuario() != null);
        // Four seconds pass before the next started activity is read, so Splash has handed over by
        // then.
        avanzar(Duration.ofSeconds(4));
        return siguiente(splash, webView.class);
    }

    /** Taps Cast, runs the interstitial service it starts, and returns the ad unit it loaded. */
    private String cast(webView web) {
        web.findViewById(R.id.Cast).performClick();
        return anuncio();
    }

    /** Runs the next started intertitialAdmob as the system does, and returns the ad unit it loaded. */
    private String anuncio() {
        Intent servicio;
        // Other started services are skipped; if no intertitialAdmob was started,
        // getNextStartedService returns null and the loop throws NullPointerException.
        do servicio = shadowOf(app).getNextStartedService();
        while (!servicio.getComponent().getClassName().equals(intertitialAdmob.class.getName()));
        // After onCreate, onStartCommand runs with flags 0 and startId 1; idling then runs work
        // the service posted to the main looper, such as the ad listener callback.
        intertitialAdmob admob = Robolectric.buildService(intertitialAdmob.class, servicio).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        // The private field is read by reflection; it stays null when the service created no
        // interstitial, and anuncio then returns null.
        InterstitialAd anuncio = ReflectionHelpers.getField(admob, "mInterstitialAdMob");
        return anuncio == null ? null : anuncio.getAdUnitId();
    }

    /** The com.obletra.musicvideo.ADMOB broadcasts that tell webView to cast ("Enviar"). */
    private long avisosAlCast() {
        // Counts every matching broadcast the application sent during the test, not only those
        // after the last action.
        return shadowOf(app).getBroadcastIntents().stream().filter(i -> "com.obletra.musicvideo.ADMOB".equals(i.getAction())
                && "Enviar".equals(i.getStringExtra("data"))).count();
    }
}

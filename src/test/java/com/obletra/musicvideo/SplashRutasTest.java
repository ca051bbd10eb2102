package com.obletra.musicvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.obletra.musicvideo.SPLASH.Splash;
import com.obletra.musicvideo.WEBVIEW.webView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class SplashRutasTest extends AppTest {

    @Test
    public void conDireccionadorPideDescargarLaNuevaVersion() {
        iniciarSesion("viejo@example.com");
        Intent lanzador = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Splash splash = Robolectric.buildActivity(Splash.class, lanzador).setup().get();
        esperar(() -> app.getDireccionador() != null);
        avanzar(Duration.ofSeconds(4));

        ProgressDialog aviso = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(aviso.isShowing());
        assertEquals("Esta version dejo de funcionar, por favor descarga la nueva y mejorada aplicacion con mas contenido para disfrutar",
                shadowOf(aviso).getMessage().toString());
        aviso.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent abierto = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, abierto.getAction());
        assertEquals("http://127.0.0.1:8765/pagina/nueva-version", abierto.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unEnlaceCompartidoSeAbreEnWebViewTrasCuatroSegundos() {
        Intent compartido = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "http://127.0.0.1:8765/pagina/video");
        Splash splash = Robolectric.buildActivity(Splash.class, compartido).setup().get();
        esperar(() -> app.getTipoUsuario() != null);
        avanzar(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).peekNextStartedActivity());

        avanzar(Duration.ofSeconds(1));
        Intent abierto = shadowOf(splash).getNextStartedActivity();
        assertEquals(webView.class.getName(), abierto.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8765/pagina/video", abierto.getStringExtra("url"));
        assertTrue(splash.isFinishing());
    }
}

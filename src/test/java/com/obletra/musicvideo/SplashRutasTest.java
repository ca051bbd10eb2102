/*
 * Checks the routes the splash screen takes: an update dialog that opens a browser page, a shared
 * link forwarded to webView after four seconds, and the HTTP requests made at start. For the
 * requests, pasarPorIntermediario installs a default ProxySelector that sends every request to a
 * local socket thread. That thread records each request line in peticiones and answers with a
 * canned reply once a latch opens. After each test, the previous selector is restored and the
 * socket closed.
 */
package com.obletra.musicvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.obletra.musicvideo.SPLASH.Splash;
import com.obletra.musicvideo.WEBVIEW.webView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public class SplashRutasTest extends AppTest {

    @Test
    public void conDireccionadorPideDescargarLaNuevaVersion() {
        iniciarSesion("viejo@example.com");
        Splash splash = lanzarSplash();
        // The dialog appears only after the app has its redirect target and the four-second delay
        // has passed.
        esperar(() -> app.getDireccionador() != null);
        avanzar(Duration.ofSeconds(4));

        ProgressDialog aviso = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(aviso.isShowing());
        assertEquals("Esta version dejo de funcionar, por favor descarga la nueva y mejorada aplicacion con mas contenido para disfrutar",
                shadowOf(aviso).getMessage().toString());
        aviso.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the work posted by the click runs before the started activity
        // is read.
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

        // Nothing has started at three seconds but something has at four, which places the delay
        // between the two.
        avanzar(Duration.ofSeconds(1));
        Intent abierto = shadowOf(splash).getNextStartedActivity();
        assertEquals(webView.class.getName(), abierto.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8765/pagina/video", abierto.getStringExtra("url"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laIpQueTardaEnLlegarVaEnLaPeticionSinDetenerLaPantalla() throws Exception {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The reply is held until lanzarSplash has returned. The splash therefore comes up while
        // the IP request is still pending, showing that the request does not block the screen.
        CountDownLatch respuestaLista = new CountDownLatch(1);
        pasarPorIntermediario("HTTP/1.1 200 OK\r\nContent-Length: 11\r\nConnection: close\r\n\r\n203.0.113.7", respuestaLista);
        lanzarSplash();
        respuestaLista.countDown();
        esperar(() -> peticiones.size() == 2);
        assertEquals("GET http://checkip.amazonaws.com/ HTTP/1.1", peticiones.get(0));
        // The second request carries the IP taken from the first reply's body.
        assertEquals("GET http://127.0.0.1:8765/api_app/Usuarios/splash.php?ip=203.0.113.7&correo=NO HTTP/1.1", peticiones.get(1));
    }

    @Test
    public void siElServidorFallaLaPantallaDeInicioMuestraElError() throws Exception {
        // A latch of count 0 lets the proxy answer at once; Volley turns the 503 into a
        // ServerError, whose class name appears in the toast.
        pasarPorIntermediario("HTTP/1.1 503 Service Unavailable\r\nContent-Length: 5\r\nConnection: close\r\n\r\nfallo", new CountDownLatch(0));
        lanzarSplash();
        esperar(() -> ShadowToast.getLatestToast() != null);
        assertEquals("com.android.volley.ServerError", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Captured when the test instance is built, before any test replaces it, so the after-method
     * can put it back.
     */
    private final ProxySelector selectorAnterior = ProxySelector.getDefault();
    /**
     * Written by the proxy thread and read by the test thread, hence a concurrent list.
     */
    private final List<String> peticiones = new CopyOnWriteArrayList<>();
    private ServerSocket intermediario;

    /** Sends the app's HTTP requests through a local proxy that notes each request line and, once lista opens, gives this reply. */
    private void pasarPorIntermediario(String respuesta, CountDownLatch lista) throws IOException {
        // Port 0 picks a free loopback port.
        intermediario = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread hilo = new Thread(() -> {
            // Serves one connection at a time until the socket closes; accept then throws and the
            // thread ends.
            while (true) {
                try (Socket s = intermediario.accept()) {
                    BufferedReader r = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.US_ASCII));
                    // Only the request line is kept. Headers are read up to the blank line and
                    // discarded, and no body is read.
                    peticiones.add(r.readLine());
                    for (String linea = r.readLine(); linea != null && !linea.isEmpty(); linea = r.readLine()) { }
                    lista.await();
                    s.getOutputStream().write(respuesta.getBytes(StandardCharsets.US_ASCII));
                } catch (Exception e) {
                    return;
                }
            }
        });
        // Daemon, so a thread blocked on the latch or in accept never keeps the JVM alive.
        hilo.setDaemon(true);
        hilo.start();
        Proxy proxy = new Proxy(Proxy.Type.HTTP, intermediario.getLocalSocketAddress());
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Every URI goes through this proxy, so each recorded request line carries the
                // absolute URL.
                return List.of(proxy);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress direccion, IOException e) {
            }
        });
    }

    @After
    public void quitarIntermediario() throws IOException {
        ProxySelector.setDefault(selectorAnterior);
        // Closing the socket makes the proxy thread's accept throw, which ends it.
        if (intermediario != null) intermediario.close();
    }
}

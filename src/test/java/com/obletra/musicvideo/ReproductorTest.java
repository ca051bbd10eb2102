/*
 * Drives the app's player end to end under Robolectric. A test taps rows in Home, then drains the
 * started-service queue so that one ServiceAudio instance receives each start command. It then
 * polls until app.getMediaPlayer() holds a new, playing ExoPlayer whose media URI ends with the
 * expected file. Track position and flags are read through the shared app object, notifications
 * through the shadow NotificationManager, and wake locks through ShadowPowerManager. The home and
 * servicio fields are created lazily by the first tap or service start and reused for the rest of
 * the test.
 */
package com.obletra.musicvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.PowerManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.obletra.musicvideo.HOME.Home;
import com.obletra.musicvideo.SERVICIOS.ServiceAudio;
import com.obletra.musicvideo.SERVICIOS.identificarPistas;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The player: ServiceAudio with ExoPlayer on the stand-in's MP3s, its controls, notification and queue. */
public class ReproductorTest extends AppTest {

    /**
     * Null until the first tap or abrirHome; reused afterwards, so every helper acts on the same
     * activity and queue.
     */
    private Home home;
    /**
     * One controller per test, so consecutive start commands reach the same ServiceAudio, as with
     * a single running service on a device.
     */
    private ServiceController<ServiceAudio> servicio;

    /**
     * Frees the ExoPlayer left by the test; skipped when nothing was played.
     */
    @After
    public void soltarReproductor() {
        if (app.getMediaPlayer() != null) app.getMediaPlayer().release();
    }

    @Test
    public void pistaEnLineaSuenaConMiniBarraYCola() {
        tocar(R.id.recyclerAudios, 1);
        suena(null, "/mp3/p03.mp3");
        View mini = home.findViewById(R.id.layoutReproductor);
        assertEquals(View.VISIBLE, mini.getVisibility());
        assertEquals("Rio Abajo", ((TextView) mini.findViewById(R.id.tema)).getText().toString());
        assertEquals("Alba Rios", ((TextView) mini.findViewById(R.id.autor)).getText().toString());
        // The queue holds all six online entries in list order, read from each row's autor view,
        // not just the tapped track.
        assertEquals(Arrays.asList("Luz de Enero", "Rio Abajo", "Domingo", "Viento Frio", "Verano", "Cumbre"),
                filas(home.findViewById(R.id.recyclerListaReproduccion), R.id.autor));
    }

    @Test
    public void pistaLocalSuenaDesdeSuArchivo() {
        local(1);
        // A local track plays from element 3 of the tapped MediaStore row, compared for equality
        // rather than by suffix.
        assertEquals(Telefono.AudioMediaStore.filas.get(1)[3], uri(suena(null, "Noche Clara.mp3")));
    }

    @Test
    public void playPausaEnMiniBarraYReproductorCompleto() {
        tocar(R.id.recyclerAudios, 0);
        SimpleExoPlayer p = suena(null, "p01.mp3");
        View mini = home.findViewById(R.id.layoutReproductor);
        // The same player is used for both buttons: each click pair pauses and then resumes. After
        // each pair the mini bar is clicked to open the full player, which the second button
        // belongs to.
        for (View boton : new View[]{mini.findViewById(R.id.btnplay), home.findViewById(R.id.btnplayReproductor)}) {
            boton.performClick();
            // Pause shows at once in playWhenReady, while resuming is awaited through isPlaying
            // instead of asserted immediately.
            assertFalse(p.getPlayWhenReady());
            boton.performClick();
            esperar(p::isPlaying);
            clic(R.id.layoutReproductor); // the full player's turn
        }
    }

    @Test
    public void siguienteYAnteriorRecorrenLaCola() {
        // Starting at row 4 of six, one Next reaches the last track. A second Next there only
        // shows the toast and leaves the position at 5.
        tocar(R.id.recyclerAudios, 4);
        SimpleExoPlayer p = suena(null, "p10.mp3");
        clic(R.id.btnSiguiente);
        p = suena(p, "p12.mp3");
        clic(R.id.btnSiguiente);
        assertEquals("¡Ups!, no hay mas pistas de reproducción", ShadowToast.getTextOfLatestToast());
        assertEquals(5, app.getPosicionPista());
        clic(R.id.btnAnterior);
        suena(p, "p10.mp3");
        // The other edge: Previous on row 0 yields a new player on the same file, because suena
        // requires a different instance, and the position stays 0.
        tocar(R.id.recyclerAudios, 0);
        p = suena(null, "p01.mp3");
        clic(R.id.btnAnterior);
        suena(p, "p01.mp3");
        assertEquals(0, app.getPosicionPista());
    }

    @Test
    public void alTerminarSuenaLaSiguiente() {
        local(1);
        // The inner suena waits for the tapped track. The outer one waits for the player the app
        // creates by itself when that track ends, and the position becomes 2.
        suena(suena(null, "Noche Clara.mp3"), "Tarde Gris.mp3");
        assertEquals(2, app.getPosicionPista());
    }

    @Test
    public void repetirUnaVuelveASonarLaMisma() {
        local(1);
        clic(R.id.repetirPista);
        // With repeat on, the end of the track brings a new player on the same file, and the
        // position stays 1.
        suena(suena(null, "Noche Clara.mp3"), "Noche Clara.mp3");
        assertEquals(1, app.getPosicionPista());
    }

    @Test
    public void aleatorioEligeDeLaListaTrasLaUltima() {
        local(2);
        clic(R.id.pistaAleatoria);
        SimpleExoPlayer p = suena(null, "Tarde Gris.mp3");
        // Because the pick is random, the test waits only for a replaced, playing player and then
        // checks it against whatever row getPosicionPista names.
        esperar(() -> { atender(); return app.getMediaPlayer() != p && app.getMediaPlayer().isPlaying(); });
        assertEquals(Telefono.AudioMediaStore.filas.get(app.getPosicionPista())[3], uri(app.getMediaPlayer()));
    }

    @Test
    public void arrastrarLaBarraMueveElReproductor() {
        tocar(R.id.recyclerAudios, 2);
        SimpleExoPlayer p = suena(null, "p04.mp3");
        clic(R.id.layoutReproductor);
        SeekBar barra = home.findViewById(R.id.seekbarPistaReproductor);
        // Max is polled until it is positive; with a max of 0, any touch would yield progress 0.
        esperar(() -> barra.getMax() > 0);
        // Robolectric does no layout here, so the bar gets an exact 1000x60 size and the touch
        // lands at a known fraction of it.
        barra.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        barra.layout(0, 0, 1000, 60);
        // A tap at x=600 of 1000 should set progress above half the duration, which is checked
        // before the player catches up.
        dedo(barra, 600, 30);
        int destino = barra.getProgress();
        assertTrue(destino > p.getDuration() / 2);
        esperar(() -> !app.isAdelantoSeekbarPista());
        // After the app flag clears, the player's position must be within 1500 ms of the bar's
        // target.
        assertTrue(p.getCurrentPosition() + " vs " + destino, Math.abs(p.getCurrentPosition() - destino) < 1500);
    }

    @Test
    @Config(qualifiers = "h800dp") // all six queue rows on screen, more than the recycled view pool holds
    public void tocarUnaFilaDeLaColaLaSuenaYLaMarca() {
        tocar(R.id.recyclerAudios, 0);
        suena(null, "p01.mp3");
        RecyclerView cola = home.findViewById(R.id.recyclerListaReproduccion);
        // Services keep running until isPresionoNextPrevius turns false, and only then are the row
        // marks read.
        esperar(() -> { atender(); return !app.isPresionoNextPrevius(); });
        assertEquals(Arrays.asList(true, false, false), marcas(cola));
        // Tapping queue row 2 starts that track as a new player, and the marks move to that row.
        cola.findViewHolderForAdapterPosition(2).itemView.performClick();
        suena(null, "p04.mp3");
        esperar(() -> { atender(); return !app.isPresionoNextPrevius(); });
        assertEquals(Arrays.asList(false, false, true), marcas(cola));
    }

    @Test
    public void notificacionMuestraLaPistaYCadaAccionHaceLoSuyo() throws Exception {
        tocar(R.id.recyclerAudios, 2);
        SimpleExoPlayer p = suena(null, "p04.mp3");
        Notification n = notificacion();
        assertEquals("Domingo", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Banda Sol", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        String[] acciones = new String[n.actions.length];
        for (int i = 0; i < acciones.length; i++) acciones[i] = n.actions[i].title.toString();
        // The actions come in a fixed order (previous, play, next, cancel), so the later sends
        // address them by index 0 to 3.
        assertEquals(Arrays.asList("Previus", "Play", "Next", "Cancel"), Arrays.asList(acciones));
        n.actions[1].actionIntent.send();
        esperar(() -> { atender(); return !p.getPlayWhenReady(); });
        // The notification is looked up again before each send instead of reusing n, so each send
        // uses the one currently posted.
        notificacion().actions[1].actionIntent.send();
        esperar(() -> { atender(); return p.isPlaying(); });
        notificacion().actions[2].actionIntent.send();
        SimpleExoPlayer q = suena(p, "p06.mp3");
        // After Next the title is polled, because the notification is updated apart from the
        // player.
        esperar(() -> "Viento Frio".equals(notificacion().extras.getCharSequence(Notification.EXTRA_TITLE).toString()));
        notificacion().actions[0].actionIntent.send();
        // Previous brings a third player instance on the first track, back at position 2.
        suena(q, "p04.mp3");
        assertEquals(2, app.getPosicionPista());
    }

    @Test
    public void siguienteEnLaNotificacionEnLaUltimaSigueSonando() throws Exception {
        tocar(R.id.recyclerAudios, 4);
        SimpleExoPlayer p = suena(null, "p10.mp3");
        notificacion().actions[2].actionIntent.send();
        SimpleExoPlayer q = suena(p, "p12.mp3");
        notificacion().actions[2].actionIntent.send();
        atender();
        assertEquals("¡Ups!, no hay mas pistas de reproducción", ShadowToast.getTextOfLatestToast());
        // Next from the notification on the last track keeps the very same player instance, still
        // playing.
        assertSame(q, app.getMediaPlayer());
        assertTrue(q.isPlaying());
        assertEquals(5, app.getPosicionPista());
    }

    @Test
    public void saltarDePistaSueltaElBloqueoDeLaAnterior() {
        tocar(R.id.recyclerAudios, 2);
        SimpleExoPlayer p = suena(null, "p04.mp3");
        // The latest wake lock is the one held while the current track plays.
        PowerManager.WakeLock bloqueo = ShadowPowerManager.getLatestWakeLock();
        assertTrue(bloqueo.isHeld());
        clic(R.id.btnSiguiente);
        suena(p, "p06.mp3");
        // Changing track lets go of the first track's lock.
        assertFalse(bloqueo.isHeld());
    }

    @Test
    public void pausarDesdeLaNotificacionDejaDormirAlTelefono() throws Exception {
        tocar(R.id.recyclerAudios, 2);
        SimpleExoPlayer p = suena(null, "p04.mp3");
        notificacion().actions[1].actionIntent.send();
        esperar(() -> { atender(); return !p.getPlayWhenReady(); });
        // Pausing through the notification releases the lock, and resuming holds one again.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        notificacion().actions[1].actionIntent.send();
        esperar(() -> { atender(); return p.isPlaying(); });
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void cancelarLiberaYLlegaASystemExit() throws Exception {
        tocar(R.id.recyclerAudios, 0);
        SimpleExoPlayer p = suena(null, "p01.mp3");
        // Starts at -1, so if exit is never reached the assertion for 0 fails.
        int[] salida = {-1};
        SecurityManager antes = System.getSecurityManager();
        // This manager permits everything except exit, where it records the status and throws, so
        // the test JVM survives the app's System.exit.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(java.security.Permission permiso) { }
            @Override public void checkExit(int estado) { salida[0] = estado; throw new SecurityException("exit"); }
        });
        try {
            notificacion().actions[3].actionIntent.send();
            atender();
        } finally {
            // Restored in finally, so later tests run under the previous manager.
            System.setSecurityManager(antes);
        }
        assertEquals(0, salida[0]);
        // After cancel, the player is idle and no notification remains posted.
        assertEquals(Player.STATE_IDLE, p.getPlaybackState());
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void laPerillaFijaElVolumenDeLaMusica() {
        home = abrirHome();
        View perilla = home.findViewById(R.id.volume_seekbar);
        // A fixed 300x300 size gives the circular knob known geometry for the touch below.
        perilla.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        perilla.layout(0, 0, 300, 300);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        int antes = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // A tap near the bottom centre moves the knob. The music volume must change and equal the
        // knob's progress, truncated to int.
        dedo(perilla, 150, 290);
        int ahora = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        assertTrue(antes + " -> " + ahora, ahora != antes);
        assertEquals((int) ((me.tankery.lib.circularseekbar.CircularSeekBar) perilla).getProgress(), ahora);
    }

    @Test
    public void soloElVolumenDeLaMusicaMueveLaPerilla() {
        home = abrirHome();
        me.tankery.lib.circularseekbar.CircularSeekBar perilla = home.findViewById(R.id.volume_seekbar);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        int antes = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Picks a value that differs from the current volume: 6 when it is 5, otherwise 5.
        int otro = antes == 5 ? 6 : 5;
        // A change on the ring stream must leave both the music volume and the knob unchanged.
        volumenCambia(AudioManager.STREAM_RING, otro);
        assertEquals(antes, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(antes, (int) perilla.getProgress());
        volumenCambia(AudioManager.STREAM_MUSIC, otro);
        assertEquals(otro, (int) perilla.getProgress());
    }

    /** The system says that the volume of this stream is now valor. */
    private void volumenCambia(int stream, int valor) {
        // Sent as the platform's volume-changed broadcast, with stream type and value extras.
        app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION")
                .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", stream)
                .putExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", valor));
        // The clock moves 10 ms so that queued main-thread work runs before the caller asserts.
        avanzar(Duration.ofMillis(10));
    }

    @Test
    public void alCerrarHomeSuSondeoSeDetiene() {
        home = abrirHome();
        // Destroys the activity directly. A theme name set afterwards must not reach the view
        // within a second, which shows Home's periodic refresh has stopped.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(home);
        app.setTema("Nieve");
        avanzar(Duration.ofSeconds(1));
        assertFalse("Nieve".equals(((TextView) home.findViewById(R.id.txtTema)).getText().toString()));
    }

    @Test
    public void miniBarraAbreElReproductorCompleto() {
        tocar(R.id.recyclerAudios, 3);
        suena(null, "p06.mp3");
        clic(R.id.layoutReproductor);
        assertEquals(View.VISIBLE, home.findViewById(R.id.layoutVistaReproductor).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layoutReproductor).getVisibility());
        // The full player's labels are filled asynchronously, so the title is awaited before the
        // author is read.
        esperar(() -> "Viento Frio".equals(((TextView) home.findViewById(R.id.txtTema)).getText().toString()));
        assertEquals("Cielo Norte", ((TextView) home.findViewById(R.id.txtAutor)).getText().toString());
    }

    @Test
    public void flotadorYBotonDeListaAbrenLaCola() {
        tocar(R.id.recyclerAudios, 0);
        suena(null, "p01.mp3");
        DrawerLayout cajon = home.findViewById(R.id.drawer2);
        View flotador = home.findViewById(R.id.flotador);
        dedo(flotador, 10, 10);
        // Nothing drives the drawer animation in tests, so each poll calls computeScroll to move
        // it forward.
        esperar(() -> { cajon.computeScroll(); return cajon.isDrawerOpen(GravityCompat.END); });
        // Closed without animation, so the list button is tested from a closed drawer.
        cajon.closeDrawer(GravityCompat.END, false);
        clic(R.id.btnListaReproduccion2);
        esperar(() -> { cajon.computeScroll(); return cajon.isDrawerOpen(GravityCompat.END); });
    }

    @Test
    public void unErrorDelServicioSeEnviaALog() throws IOException {
        List<String> enviados = new CopyOnWriteArrayList<>();
        // An HTTP server on a free loopback port records each request body, URL-decoded.
        HttpServer espia = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        espia.createContext("/", ex -> {
            enviados.add(URLDecoder.decode(new String(ex.getRequestBody().readAllBytes()), "UTF-8"));
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        espia.start();
        ProxySelector antes = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override public List<Proxy> select(URI uri) {
                // Only paths ending in /log.php are sent through the spy; every other URL, the MP3
                // links among them, connects directly.
                return Arrays.asList(uri.getPath().endsWith("/log.php") ? new Proxy(Proxy.Type.HTTP, espia.getAddress()) : Proxy.NO_PROXY);
            }
            @Override public void connectFailed(URI uri, SocketAddress sa, IOException e) { }
        });
        try {
            local(2);
            suena(null, "Tarde Gris.mp3");
            // the last track ends, and the next index is past the list
            esperar(() -> { atender(); return enviados.stream().anyMatch(e -> e.contains("linea=438")); });
        } finally {
            // Restored even when the wait fails, so later tests do not route through the spy.
            ProxySelector.setDefault(antes);
            espia.stop(0);
        }
        // A matching report must carry both the linea field and the out-of-bounds message.
        assertTrue(enviados.toString(), enviados.stream().anyMatch(e -> e.contains("linea=438") && e.contains("out of bounds")));
    }

    /** Opens Home (once) and taps the row of the list. */
    private void tocar(int idLista, int fila) {
        if (home == null) home = abrirHome();
        fila(home.findViewById(idLista), fila).performClick();
    }

    /** The phone holds Telefono's songs; Home opens and the local row is tapped. */
    private void local(int fila) {
        // Permission and songs are set up before tocar opens Home.
        Telefono.permitirAlmacenamiento(app);
        Telefono.ponerCanciones();
        tocar(R.id.recyclerAudiosLocales, fila);
    }

    private void clic(int id) {
        home.findViewById(id).performClick();
    }

    /** Runs the services the app starts as Android does: one ServiceAudio gets every start command. */
    private void atender() {
        // Drains every pending start request; intents for any other class are taken off the queue
        // and dropped.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            String clase = i.getComponent().getClassName();
            if (clase.equals(ServiceAudio.class.getName())) {
                // Created once; each later command goes to the same instance, as Android keeps one
                // service running.
                if (servicio == null) servicio = Robolectric.buildService(ServiceAudio.class).create();
                servicio.withIntent(i).startCommand(0, 0);
            } else if (clase.equals(identificarPistas.class.getName())) {
                // Each identificarPistas intent gets a fresh service built with that intent, and
                // the service is not kept.
                Robolectric.buildService(identificarPistas.class, i).create().startCommand(0, 0);
            }
        }
    }

    /** Waits, running started services, until a player other than antes plays the link ending in archivo. */
    private SimpleExoPlayer suena(SimpleExoPlayer antes, String archivo) {
        // Services run on every poll, so commands queued by taps or notification actions get
        // delivered.
        esperar(() -> {
            atender();
            SimpleExoPlayer p = app.getMediaPlayer();
            // p != antes makes the wait pass only for a new player instance, even on the same
            // file. A null antes accepts any player.
            return p != null && p != antes && p.isPlaying() && uri(p).endsWith(archivo);
        });
        return app.getMediaPlayer();
    }

    private static String uri(SimpleExoPlayer p) {
        // Serves both http links and local content URIs; callers match it by suffix or equality.
        return p.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    private Notification notificacion() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    /** Which of the first three queue rows show the pause icon and the animation. */
    private static List<Boolean> marcas(RecyclerView cola) {
        // Advancing the clock gives the RecyclerView a pass to rebind rows before they are read.
        avanzar(Duration.ofMillis(100)); // a layout pass
        Boolean[] m = new Boolean[3];
        for (int i = 0; i < 3; i++) {
            View fila = cola.findViewHolderForAdapterPosition(i).itemView;
            ImageView icono = fila.findViewById(R.id.tbdPlayReproduccion);
            boolean pausa = shadowOf(icono.getDrawable()).getCreatedFromResId() == R.drawable.ic_baseline_pause_circle_outline_24_repro;
            // Each row's animation view must be visible exactly when its icon is the pause one, so
            // a mismatch fails here.
            assertEquals(pausa, fila.findViewById(R.id.AnimacionUpdate).getVisibility() == View.VISIBLE);
            m[i] = pausa;
        }
        return Arrays.asList(m);
    }

    /** A finger put down and lifted at (x, y) on the view. */
    private static void dedo(View v, float x, float y) {
        // Down at time 0 and up at 50 ms on the same point, so the view receives a tap rather than
        // a drag.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}

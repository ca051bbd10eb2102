/*
 * Covers a track's menu sheet, opened from a list row and from the full player, plus the
 * DownloadManager-based download and share flows, the DescargarAudio service, the blocked-user
 * path and the share-app button. The @Before method points external storage at the parent of the
 * public Music folder, empties FileProvider's cached roots and registers an activity that accepts
 * ACTION_SEND of audio/mp3, so a share chooser has a target. Each download is checked by finding
 * the highest queued id with comprobarDescarga, finishing it with completar and then inspecting
 * the chooser intent with comprobarCompartir.
 */
package com.obletra.musicvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Service;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.obletra.musicvideo.ADMOB.intertitialAdmob;
import com.obletra.musicvideo.HOME.Home;
import com.obletra.musicvideo.SERVICIOS.DescargarAudio;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Map;

/** A track's menu sheet (from a list row and from the full player), its downloads and shares, DescargarAudio, and the share-app button. */
public class MenuPistaTest extends AppTest {

    /**
     * Track p01 on the local web API; every download check expects this URL saved as "Luz de
     * Enero.mp3".
     */
    static final String MP3 = "http://127.0.0.1:8765/mp3/p01.mp3";
    /**
     * YouTube search built from the track title and artist, with spaces encoded as %20.
     */
    static final String YOUTUBE = "https://www.youtube.com/results?search_query=Luz%20de%20Enero%20Aurora%20Vega";

    @Before
    public void almacenamientoDeTelefono() throws Exception {
        // as on a phone, the public Music folder lies in the external storage root
        ShadowEnvironment.setExternalStorageDirectory(publica().getParentFile().toPath());
        // FileProvider caches its roots per authority in a static map; each test has other folders
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private; setAccessible lets the test read and clear it.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // a messaging app on the phone that takes shared MP3 files
        ComponentName chat = new ComponentName("com.ejemplo.chat", "com.ejemplo.chat.Compartir");
        // Added only if absent, so repeated setup does not register a second copy.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(chat);
        // The type must equal the share intent's "audio/mp3" for this activity to resolve as a
        // target.
        IntentFilter filtro = new IntentFilter(Intent.ACTION_SEND, "audio/mp3");
        filtro.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(chat, filtro);
    }

    @Test
    public void elMenuDeUnaFilaMuestraLaPistaYSeCierra() {
        Dialog hoja = menuPrimeraPista(abrirHome());
        comprobarHoja(hoja);
        hoja.findViewById(R.id.btnCerrar).performClick();
        assertFalse(hoja.isShowing());
    }

    @Test
    public void descargarYCompartirDesdeUnaFila() {
        Home home = abrirHome();
        Dialog hoja = menuPrimeraPista(home);
        hoja.findViewById(R.id.descarga).performClick();
        // A download started from a list row goes to the public Music folder.
        comprobarDescarga(publica());
        hoja.findViewById(R.id.compartir).performClick();
        // Compartir queues the download again; the share starts only after completar reports
        // success.
        completar(comprobarDescarga(publica()));
        // Rows from the list build their content URI under authority
        // "com.example.audiofileprovider" with root "music".
        comprobarCompartir(shadowOf(home).getNextStartedActivity(), "com.example.audiofileprovider/music");
        // completar clears started services first, so this service was started by the completed
        // share.
        assertEquals(intertitialAdmob.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void verVideoDesdeUnaFilaBuscaEnYoutube() {
        Home home = abrirHome();
        menuPrimeraPista(home).findViewById(R.id.LayoutVerVideo).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(YOUTUBE, intent.getData().toString());
    }

    @Test
    public void compartirDesdeUnaFilaAunqueSeBusqueMientrasDescarga() {
        Home home = abrirHome();
        menuPrimeraPista(home).findViewById(R.id.compartir).performClick();
        long id = comprobarDescarga(publica());
        // the list's rows are bound again while the download runs
        ((TextView) home.findViewById(R.id.search_barPista)).setText("Luz");
        // Laying out the list rebinds its rows; the pending share must survive that.
        fila(home.findViewById(R.id.recyclerAudios), 0);
        // Clears activities started before completion, so the next one read is the chooser.
        shadowOf(home).clearNextStartedActivities();
        completar(id);
        comprobarCompartir(shadowOf(home).getNextStartedActivity(), "com.example.audiofileprovider/music");
    }

    @Test
    public void elReproductorAbreElMenuDeLaPistaActual() {
        Home home = abrirHome();
        // Playing the row, opening the full player and then tapping btnMasOpciones opens the sheet
        // for the current track.
        fila(home.findViewById(R.id.recyclerAudios), 0).performClick();
        home.findViewById(R.id.layoutReproductor).performClick();
        home.findViewById(R.id.btnMasOpciones).performClick();
        Dialog hoja = ShadowDialog.getLatestDialog();
        comprobarHoja(hoja);
        hoja.findViewById(R.id.descarga).performClick();
        comprobarDescarga(publica());
        hoja.findViewById(R.id.compartir).performClick();
        shadowOf(home).clearNextStartedActivities();
        completar(comprobarDescarga(publica()));
        // From the player the URI authority is "com.obletra.audiofileprovider", unlike the list
        // rows.
        comprobarCompartir(shadowOf(home).getNextStartedActivity(), "com.obletra.audiofileprovider/music");
        assertEquals(intertitialAdmob.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        hoja.findViewById(R.id.LayoutVerVideo).performClick();
        assertEquals(YOUTUBE, shadowOf(home).getNextStartedActivity().getData().toString());
        hoja.findViewById(R.id.btnCerrar).performClick();
        assertFalse(hoja.isShowing());
    }

    @Test
    public void unUsuarioBloqueadoNoTieneMenuYVaAYoutube() {
        iniciarSesion("bloqueado@example.com");
        Home home = abrirHome();
        // If the menu opened, getLatestDialog would return a new dialog instead of this one.
        Dialog antes = ShadowDialog.getLatestDialog();
        fila(home.findViewById(R.id.recyclerAudios), 0).findViewById(R.id.btnModal).performClick();
        assertSame(antes, ShadowDialog.getLatestDialog());
        shadowOf(home).clearNextStartedActivities();
        fila(home.findViewById(R.id.recyclerAudios), 0).performClick();
        // For a blocked user, tapping a row opens the YouTube search instead of playing.
        assertEquals(YOUTUBE, shadowOf(home).getNextStartedActivity().getData().toString());
    }

    @Test
    public void descargarAudioDescargaEnLaCarpetaDeLaAppYComparte() {
        Intent pedido = pedidoDescarga(MP3, "Luz de Enero");
        // Confirms the service is declared so that this explicit intent resolves.
        assertNotNull(app.getPackageManager().resolveService(pedido, 0));
        Robolectric.buildService(DescargarAudio.class, pedido).create().startCommand(0, 1);
        // The service saves into the app's own external Music folder rather than the public one.
        completar(comprobarDescarga(app.getExternalFilesDir(Environment.DIRECTORY_MUSIC)));
        // Files in the app's folder are shared under the "app_music" root.
        comprobarCompartir(shadowOf(app).getNextStartedActivity(), "com.example.audiofileprovider/app_music");
    }

    @Test
    public void dosDescargasSeguidasCompartenCadaUnaLaSuya() {
        Intent pedido = pedidoDescarga(MP3, "Luz de Enero");
        ServiceController<DescargarAudio> servicio = Robolectric.buildService(DescargarAudio.class, pedido).create().startCommand(0, 1);
        long primera = comprobarDescarga(app.getExternalFilesDir(Environment.DIRECTORY_MUSIC));
        // A second request, with start id 2, arrives while the first download is still pending.
        servicio.withIntent(pedidoDescarga("http://127.0.0.1:8765/mp3/p03.mp3", "Rio Abajo")).startCommand(0, 2);
        completar(primera);
        comprobarCompartir(shadowOf(app).getNextStartedActivity(), "com.example.audiofileprovider/app_music");
        // Exactly one share is started, for the completed first download, even though the second
        // request arrived later.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void unaDescargaFallidaNoDejaReceptorYElServicioSeDetiene() {
        Intent pedido = pedidoDescarga(MP3, "Luz de Enero");
        ServiceController<DescargarAudio> servicio = Robolectric.buildService(DescargarAudio.class, pedido).create().startCommand(0, 1);
        long id = comprobarDescarga(app.getExternalFilesDir(Environment.DIRECTORY_MUSIC));
        Intent fin = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // A completion receiver is registered while the download is pending.
        assertTrue(shadowOf(app).hasReceiverForIntent(fin));
        shadowOf(shadowOf(descargas()).getRequest(id)).setStatus(DownloadManager.STATUS_FAILED);
        // Broadcast for a download whose status is now FAILED.
        app.sendBroadcast(new Intent(fin).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        ShadowLooper.idleMainLooper();
        // After the failure the receiver is unregistered, the service stops itself and nothing is
        // shared.
        assertFalse(shadowOf(app).hasReceiverForIntent(fin));
        assertTrue(shadowOf(servicio.get()).isStoppedBySelf());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void descargarAudioNoPideVolverSinPedidoTrasMorirElProceso() {
        Intent pedido = pedidoDescarga(MP3, "Luz de Enero");
        DescargarAudio servicio = Robolectric.buildService(DescargarAudio.class, pedido).create().get();
        // START_NOT_STICKY means the system does not restart the service with a null intent after
        // the process dies.
        assertEquals(Service.START_NOT_STICKY, servicio.onStartCommand(pedido, 0, 1));
    }

    @Test
    public void compartirLaAppEnviaSuNombreYSuEnlace() {
        Home home = abrirHome();
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.compartir).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        // Text is the app name, a newline, then the store link built from the package name.
        assertEquals(home.getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=com.obletra.musicvideo",
                intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static void comprobarHoja(Dialog hoja) {
        assertTrue(hoja.isShowing());
        assertEquals("Luz de Enero", ((TextView) hoja.findViewById(R.id.txtTema)).getText().toString());
        assertEquals("Aurora Vega", ((TextView) hoja.findViewById(R.id.txtArtista)).getText().toString());
    }

    /** What the app hands DescargarAudio to download linkmp3 as tema. */
    private Intent pedidoDescarga(String linkmp3, String tema) {
        return new Intent(app, DescargarAudio.class).putExtra("linkmp3", linkmp3).putExtra("tema", tema);
    }

    private static File publica() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
    }

    private DownloadManager descargas() {
        return (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /** The latest queued download fetches track p01 into carpeta/Luz de Enero.mp3; returns its id. */
    private long comprobarDescarga(File carpeta) {
        long id = -1;
        // A query without filters returns every download; the loop keeps the largest id, or -1 if
        // the queue is empty.
        try (Cursor c = descargas().query(new DownloadManager.Query())) {
            while (c.moveToNext()) id = Math.max(id, c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID)));
        }
        DownloadManager.Request pedido = shadowOf(descargas()).getRequest(id);
        assertEquals(MP3, shadowOf(pedido).getUri().toString());
        // The file name is the tema extra plus ".mp3".
        assertEquals(new File(carpeta, "Luz de Enero.mp3").getPath(), shadowOf(pedido).getDestination().getPath());
        return id;
    }

    /** DownloadManager finishes the download and says so. */
    private void completar(long id) {
        // The status is set before the broadcast, so the app's receiver reads SUCCESSFUL when it
        // queries the download.
        shadowOf(shadowOf(descargas()).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Clearing here lets callers' getNextStartedService see only services started by the
        // completion.
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // The broadcast is delivered on the main looper, so idling it runs the app's receiver
        // before returning.
        ShadowLooper.idleMainLooper();
    }

    private static void comprobarCompartir(Intent selector, String raiz) {
        assertEquals(Intent.ACTION_CHOOSER, selector.getAction());
        Intent envio = selector.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        assertEquals("audio/mp3", envio.getType());
        // The space in the file name is encoded as %20 in the content URI.
        assertEquals(Uri.parse("content://" + raiz + "/Luz%20de%20Enero.mp3"), envio.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}

package com.obletra.musicvideo;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obletra.musicvideo.HOME.Home;
import com.obletra.musicvideo.LOGIN.Login;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The signed-in jobs: favourites and playlists, through the web API stand-in. */
public class CuentaTest extends AppTest {

    private static String correoNuevo() {
        // nanoTime makes each address new within the run, so the user starts with no favourites or
        // playlists left over from other tests.
        return "u" + System.nanoTime() + "@example.com";
    }

    /** Calls the web API directly: GET without a body, else POST. */
    private static String api(String ruta, String cuerpo) throws Exception {
        // The port is the one the base class starts the server on; ruta may carry its own query
        // string, as in consultarPlaylist.php?correo=....
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8765/api_app/Usuarios/" + ruta).openConnection();
        // A non-null body turns the request into a POST: setDoOutput makes HttpURLConnection send
        // the bytes, already form-encoded by the caller, as the request body.
        if (cuerpo != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(cuerpo.getBytes(UTF_8));
        }
        // getInputStream throws on an HTTP error status, so a failed call fails the test instead
        // of returning an error page.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), UTF_8);
        }
    }

    /** The row of the list whose text view idTexto shows texto. */
    private static View fila(RecyclerView lista, int idTexto, String texto) {
        // indexOf gives the first row with exactly this text, or -1 when no laid-out row shows it.
        int i = filas(lista, idTexto).indexOf(texto);
        assertTrue(texto + " not in " + filas(lista, idTexto), i >= 0);
        // The index from filas is a child index too, because filas walks getChildAt in the same
        // order; only rows laid out within the 20000 px test height are found.
        return lista.getChildAt(i);
    }

    /**
     * Taps the public playlists card until they show: an own-playlist load that Home started
     * earlier may land after the tap and show the user's own again.
     */
    private static void mostrarPublicas(Home home, RecyclerView playlists, String una) {
        // Progress bar of the playlist panel; a tap is issued only while it is GONE, so no second
        // load starts on top of one still running.
        View cargando = home.findViewById(R.id.ProgressPLaylist);
        esperar(() -> {
            // Checked before tapping, so a load that already shows the public list ends the wait
            // without another tap.
            if (filas(playlists, R.id.txtNombrePlaylist).contains(una)) return true;
            if (cargando.getVisibility() == View.GONE) home.findViewById(R.id.cardPlaylistPublicos).performClick();
            return false;
        });
    }

    private static void abreLogin(Activity desde) {
        // Takes the next started activity off the queue, so each call checks a separate launch of
        // Login.
        assertEquals(Login.class.getName(), shadowOf(desde).getNextStartedActivity().getComponent().getClassName());
    }

    private static void esperarToast(String texto) {
        // Only the latest toast is compared; where the same text could repeat, the caller resets
        // ShadowToast first, as crear does.
        esperar(() -> texto.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void esperarFilas(RecyclerView lista, int idTexto, String... textos) {
        // The rows must match textos exactly and in the same order, not merely contain them.
        esperar(() -> filas(lista, idTexto).equals(Arrays.asList(textos)));
    }

    @Test
    public void sinCuentaLasAccionesAbrenLogin() {
        // No iniciarSesion call here, so Home runs without an account.
        Home home = abrirHome();
        home.findViewById(R.id.btnPerfil).performClick();
        abreLogin(home);
        // The profile tap must not reveal the playlist panel to a signed-out user.
        assertEquals(View.GONE, home.findViewById(R.id.layoutPlayList).getVisibility());
        home.findViewById(R.id.bottom_nav_videos).performClick();
        abreLogin(home);
        home.findViewById(R.id.layoutCrearPlaylist).performClick();
        abreLogin(home);
        Dialog menu = menuPrimeraPista(home);
        menu.findViewById(R.id.btnFavoritos).performClick();
        abreLogin(home);
        menu.findViewById(R.id.btnPlayList).performClick();
        abreLogin(home);
    }

    @Test
    public void favoritoDesdeElMenuYListaDeFavoritos() {
        iniciarSesion(correoNuevo());
        Home home = abrirHome();
        RecyclerView lista = home.findViewById(R.id.recyclerAudios);
        Dialog menu = menuPrimeraPista(home);
        menu.findViewById(R.id.btnFavoritos).performClick();
        // The three toasts in this test have different texts, so each wait cannot be satisfied by
        // an earlier toast.
        esperarToast("Agregado a mis favoritos");

        // Loads the favourites into the main list; the only favourite is the first track, so
        // exactly one row is expected.
        home.findViewById(R.id.layoutCargarFavoritos).performClick();
        esperarFilas(lista, R.id.autor, "Luz de Enero");

        // A second tap on the same button of the sheet opened earlier removes the favourite again.
        menu.findViewById(R.id.btnFavoritos).performClick();
        esperarToast("Eliminado de mis favoritos");
    }

    @Test
    public void misPlaylistsYPublicasYAbrirUna() {
        // A fixed address rather than correoNuevo, because these checks rely on the two playlists
        // the server already holds for it.
        iniciarSesion("ana@example.com");
        Home home = abrirHome();
        RecyclerView playlists = home.findViewById(R.id.recyclerPlaylist);
        // For a signed-in user, the videos tab shows the playlist panel instead of opening Login.
        home.findViewById(R.id.bottom_nav_videos).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.layoutPlayList).getVisibility());
        // Home loads the user's own playlists first, including the private one.
        esperarFilas(playlists, R.id.txtNombrePlaylist, "Para el camino", "Solo mias");

        // The public list holds public playlists of every user, so it includes the user's public
        // one and others' but not the private "Solo mias".
        mostrarPublicas(home, playlists, "Rock del sabado");
        List<String> publicas = filas(playlists, R.id.txtNombrePlaylist);
        // Only the first two rows are pinned, because public playlists created by other tests
        // under fresh addresses may follow them.
        assertEquals(Arrays.asList("Para el camino", "Rock del sabado"), publicas.subList(0, 2));
        assertFalse(publicas.contains("Solo mias"));

        home.findViewById(R.id.cardMisPlaylist).performClick();
        esperarFilas(playlists, R.id.txtNombrePlaylist, "Para el camino", "Solo mias");
        // Opening a playlist loads its tracks into the main list and switches the screen back from
        // the panel to the main layout.
        fila(playlists, R.id.txtNombrePlaylist, "Para el camino").performClick();
        esperarFilas(home.findViewById(R.id.recyclerAudios), R.id.autor, "Luz de Enero", "Rio Abajo", "Calor");
        assertEquals(View.VISIBLE, home.findViewById(R.id.layoutPrincipal).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layoutPlayList).getVisibility());
        // The profile button brings the panel back for a signed-in user.
        home.findViewById(R.id.btnPerfil).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.layoutPlayList).getVisibility());
    }

    @Test
    public void buscarPlaylistPorNombreUObservacion() {
        iniciarSesion("ana@example.com");
        Home home = abrirHome();
        RecyclerView playlists = home.findViewById(R.id.recyclerPlaylist);
        // Waits for the own list first, because the filter works on rows already loaded.
        esperarFilas(playlists, R.id.txtNombrePlaylist, "Para el camino", "Solo mias");
        // no looper runs from here on, so no load can land between typing and reading
        TextView buscar = home.findViewById(R.id.search_Playlist);
        // "VIAJAR" matches neither name, so it must be found in the observation of "Para el
        // camino", and case is ignored.
        buscar.setText("VIAJAR");
        assertEquals(Arrays.asList("Para el camino"), filas(playlists, R.id.txtNombrePlaylist));
        // Cleared between queries so each filter starts from the full list.
        buscar.setText("");
        buscar.setText("solo");
        assertEquals(Arrays.asList("Solo mias"), filas(playlists, R.id.txtNombrePlaylist));
        buscar.setText("");
        // An empty query restores both playlists in their loaded order.
        assertEquals(Arrays.asList("Para el camino", "Solo mias"), filas(playlists, R.id.txtNombrePlaylist));
    }

    /** Opens the create-playlist dialog and lets it draw once: its spinner reports the first choice then. */
    private static Dialog dialogoCrear(Home home) {
        // Signed in, so this opens the create dialog rather than Login.
        home.findViewById(R.id.layoutCrearPlaylist).performClick();
        avanzar(Duration.ofMillis(100));
        return ShadowDialog.getLatestDialog();
    }

    private static void crear(Dialog dialogo, String nombre, String observacion) {
        ((TextView) dialogo.findViewById(R.id.idettxtNombre)).setText(nombre);
        ((TextView) dialogo.findViewById(R.id.edittxtobservacion)).setText(observacion);
        // Resets the toast record so the assertion after each tap reads that tap's toast, not the
        // same text left by the previous attempt.
        ShadowToast.reset();
        dialogo.findViewById(R.id.btnCrear).performClick();
    }

    @Test
    public void crearPlaylist() {
        iniciarSesion(correoNuevo());
        Home home = abrirHome();
        Dialog dialogo = dialogoCrear(home);
        // A one-character name, and below a one-character observation, each give the empty-fields
        // message, so both fields need more than one character.
        crear(dialogo, "M", "Para correr");
        assertEquals("Los campos no pueden estar vacios", ShadowToast.getTextOfLatestToast());
        crear(dialogo, "Mi lista", "P");
        assertEquals("Los campos no pueden estar vacios", ShadowToast.getTextOfLatestToast());
        crear(dialogo, "Mi lista", "Para correr");
        esperarToast("Playlist Creado");
        esperarFilas(home.findViewById(R.id.recyclerPlaylist), R.id.txtNombrePlaylist, "Mi lista");
        // A successful creation closes the dialog; the duplicate attempt below leaves it open so
        // the name can be changed.
        assertFalse(dialogo.isShowing());

        dialogo = dialogoCrear(home);
        // The same name for the same user is rejected even with a different observation.
        crear(dialogo, "Mi lista", "Otra vez");
        esperarToast("El nombre de la Playlist ya existe, elige otro nombre");
        assertTrue(dialogo.isShowing());
    }

    @Test
    public void eliminarSoloLasPropias() throws Exception {
        String correo = correoNuevo();
        // Seeds a public playlist on the server under a fresh address before Home opens; "+"
        // encodes the space in the form body.
        api("guardarPlayList.php", "correo=" + correo + "&nombre=Para+borrar&observacion=Prueba&privacidad=Publico");
        iniciarSesion(correo);
        Home home = abrirHome();
        RecyclerView playlists = home.findViewById(R.id.recyclerPlaylist);
        // "Para el camino" belongs to another account and is shown here only among the public
        // playlists.
        mostrarPublicas(home, playlists, "Para el camino");
        // The delete icon shows only on rows the signed-in user owns.
        assertEquals(View.GONE, fila(playlists, R.id.txtNombrePlaylist, "Para el camino").findViewById(R.id.eliminarPlaylist).getVisibility());
        View eliminar = fila(playlists, R.id.txtNombrePlaylist, "Para borrar").findViewById(R.id.eliminarPlaylist);
        assertEquals(View.VISIBLE, eliminar.getVisibility());

        eliminar.performClick();
        // Nothing is deleted until the positive button of the confirmation dialog is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperarToast("Playlist eliminado");
        // Asking the server directly proves the deletion reached the API, not only the list on
        // screen.
        assertEquals("[]", api("consultarPlaylist.php?correo=" + correo, null));
    }

    @Test
    public void unCorreoQueContieneOtroNoPuedeEliminarSusPlaylists() throws Exception {
        String correo = correoNuevo();
        api("guardarPlayList.php", "correo=" + correo + "&nombre=De+otro&observacion=Prueba&privacidad=Publico");
        iniciarSesion("a" + correo);
        Home home = abrirHome();
        RecyclerView playlists = home.findViewById(R.id.recyclerPlaylist);
        mostrarPublicas(home, playlists, "De otro");
        assertEquals(View.GONE, fila(playlists, R.id.txtNombrePlaylist, "De otro").findViewById(R.id.eliminarPlaylist).getVisibility());
    }

    @Test
    public void agregarLaPistaAUnaPlaylistDesdeElMenu() throws Exception {
        String correo = correoNuevo();
        // A private playlist, which still appears in the picker because the user owns it.
        api("guardarPlayList.php", "correo=" + correo + "&nombre=Del+dia&observacion=Prueba&privacidad=Privado");
        // Reads the server's id of the only playlist, so its tracks can be queried afterwards.
        String id = new JSONArray(api("consultarPlaylist.php?correo=" + correo, null)).getJSONObject(0).getString("idPlayList");
        iniciarSesion(correo);
        Home home = abrirHome();
        // The picker in the track menu lists the loaded own playlists, so the test waits for them
        // first.
        esperarFilas(home.findViewById(R.id.recyclerPlaylist), R.id.txtNombrePlaylist, "Del dia");
        menuPrimeraPista(home).findViewById(R.id.btnPlayList).performClick();
        // btnPlayList opens a second dialog, so getLatestDialog returns the picker rather than the
        // menu sheet.
        RecyclerView elegir = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerListaPlaylist);
        View delDia = fila(elegir, R.id.txtNombrePlaylist, "Del dia");

        // The first tap adds the track and a second tap on the same row removes it.
        delDia.performClick();
        esperarToast("Agregado a la Playlist");
        // Verified on the server by the track title, independent of what the screen shows.
        assertTrue(api("cargarPistasPlaylist.php?idPlaylistpista=" + id, null).contains("Luz de Enero"));
        delDia.performClick();
        esperarToast("Eliminado de la Playlist");
        assertEquals("[]", api("cargarPistasPlaylist.php?idPlaylistpista=" + id, null));
    }
}

/*
 * Covers Home's inicio and artista tabs: the A–Z letter buttons that load artists, the category
 * list, the track, artist, category and local searches, the banner for free and premium users, and
 * the image slider. Each test opens Home with abrirHome, or with abrirEn, which also taps a tab,
 * and keeps it in the home field that the small helpers read. Server loads are awaited with
 * esperarFilas. Filter results are read directly after typing, because setText runs the filter at
 * once on rows already loaded. Local-track tests grant storage and place songs through Telefono
 * before Home opens.
 */
package com.obletra.musicvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.obletra.musicvideo.HOME.Home;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The inicio and artista tabs, artists A–Z, categories, the searches, the banner and the ad slider. */
public class HomeInicioArtistaTest extends AppTest {

    /**
     * Assigned by abrirEn or directly by each test before any helper runs, since every helper
     * reads it.
     */
    private Home home;

    private Home abrirEn(int pestana) {
        home = abrirHome();
        home.findViewById(pestana).performClick();
        return home;
    }

    private RecyclerView lista(int id) {
        return home.findViewById(id);
    }

    private void esperarFilas(int idLista, int idTexto, String... esperadas) {
        // Requiring an adapter keeps an empty expectation from passing before the list was filled
        // at all.
        esperar(() -> lista(idLista).getAdapter() != null && filas(lista(idLista), idTexto).equals(Arrays.asList(esperadas)));
    }

    private void buscar(int idBuscador, String texto) {
        ((EditText) home.findViewById(idBuscador)).setText(texto);
    }

    private void tocarFila(int idLista, int fila) {
        fila(lista(idLista), fila).performClick();
    }

    private boolean visible(int id) {
        // isShown is true only when the view and all its ancestors are VISIBLE, so a view inside a
        // hidden layout counts as hidden.
        return home.findViewById(id).isShown();
    }

    @Test
    public void laPestanaArtistaMuestraLasLetrasYLasCategorias() {
        abrirEn(R.id.bottom_nav_artista);
        // A and Z stand in for the whole row of letter buttons.
        assertTrue(visible(R.id.A) && visible(R.id.Z) && visible(R.id.search_bar) && visible(R.id.search_barCategoria));
        assertFalse(visible(R.id.layoutPrincipal) || visible(R.id.layoutVistaLocal));
        esperarFilas(R.id.recyclerCategorias2, R.id.txtCategoria, "Pop", "Rock", "Salsa", "Baladas");
        assertTrue(visible(R.id.recyclerCategorias2));
    }

    @Test
    public void unaLetraCargaSusArtistasYSuBuscadorEstrechaYEnsancha() {
        abrirEn(R.id.bottom_nav_artista);
        // The artista tab opens with the letter A already loaded.
        esperarFilas(R.id.recyclerArtistas, R.id.txtartista, "Aurora Vega", "Alba Rios");
        home.findViewById(R.id.S).performClick();
        esperarFilas(R.id.recyclerArtistas, R.id.txtartista, "Sonia Ruiz", "Sierra Alta");
        // "ie" narrows the list to one artist, and "i" widens it again, so each query filters the
        // full letter list rather than the previous result.
        buscar(R.id.search_bar, "ie");
        assertEquals(List.of("Sierra Alta"), filas(lista(R.id.recyclerArtistas), R.id.txtartista));
        buscar(R.id.search_bar, "i");
        assertEquals(List.of("Sonia Ruiz", "Sierra Alta"), filas(lista(R.id.recyclerArtistas), R.id.txtartista));
    }

    @Test
    public void tocarUnArtistaLlenaLaListaPrincipalYSeleccionaInicio() {
        abrirEn(R.id.bottom_nav_artista);
        esperarFilas(R.id.recyclerArtistas, R.id.txtartista, "Aurora Vega", "Alba Rios");
        // Taps the first artist; its tracks replace the main list and the screen switches to
        // inicio.
        tocarFila(R.id.recyclerArtistas, 0);
        esperarFilas(R.id.recyclerAudios, R.id.autor, "Luz de Enero", "Camino Largo");
        assertInicio();
    }

    @Test
    public void elBuscadorDeCategoriasYTocarUnaCategoriaLlenaLaListaPrincipal() {
        abrirEn(R.id.bottom_nav_artista);
        esperarFilas(R.id.recyclerCategorias2, R.id.txtCategoria, "Pop", "Rock", "Salsa", "Baladas");
        // "al" matches inside words, keeping "Salsa" and "Baladas" in their original order.
        buscar(R.id.search_barCategoria, "al");
        assertEquals(List.of("Salsa", "Baladas"), filas(lista(R.id.recyclerCategorias2), R.id.txtCategoria));
        buscar(R.id.search_barCategoria, "ala");
        assertEquals(List.of("Baladas"), filas(lista(R.id.recyclerCategorias2), R.id.txtCategoria));
        buscar(R.id.search_barCategoria, "o");
        assertEquals(List.of("Pop", "Rock"), filas(lista(R.id.recyclerCategorias2), R.id.txtCategoria));
        // Row 1 of the filtered rows ("Pop", "Rock") is "Rock".
        tocarFila(R.id.recyclerCategorias2, 1);
        esperarFilas(R.id.recyclerAudios, R.id.autor, "Domingo", "Calor", "Cumbre");
        assertInicio();
    }

    private void assertInicio() {
        // The inicio tab must be selected as well as its layout being visible.
        assertTrue(visible(R.id.layoutPrincipal) && home.findViewById(R.id.bottom_nav_inicio).isSelected());
        assertFalse(visible(R.id.layoutArtistas) || visible(R.id.layoutCategorias) || visible(R.id.layoutVistaLocal));
    }

    @Test
    public void laPestanaInicioMuestraLaListaYSuBuscadorEstrechaYEnsancha() {
        abrirEn(R.id.bottom_nav_inicio);
        assertInicio();
        // "io" matches inside titles, as in "Rio Abajo" and "Viento Frio".
        buscar(R.id.search_barPista, "io");
        assertEquals(List.of("Rio Abajo", "Viento Frio"), filas(lista(R.id.recyclerAudios), R.id.autor));
        buscar(R.id.search_barPista, "i");
        // A wider query brings rows back in the list's original order, not in the order they were
        // filtered out.
        assertEquals(List.of("Rio Abajo", "Domingo", "Viento Frio", "Verano", "Cumbre"), filas(lista(R.id.recyclerAudios), R.id.autor));
    }

    @Test
    public void elBuscadorLocalEstrechaYEnsancha() {
        // Set up before abrirHome, because these tests expect Home to show the local tracks as
        // soon as it opens.
        Telefono.permitirAlmacenamiento(app);
        Telefono.ponerCanciones();
        home = abrirHome();
        buscar(R.id.search_barLocal, "clar");
        assertEquals(List.of("Noche Clara"), filas(lista(R.id.recyclerAudiosLocales), R.id.autor));
        buscar(R.id.search_barLocal, "l");
        assertEquals(List.of("Cancion del Patio", "Noche Clara", "Tarde Gris"), filas(lista(R.id.recyclerAudiosLocales), R.id.autor));
    }

    @Test
    public void laListaLocalMuestraElArtistaDeCadaPista() {
        Telefono.permitirAlmacenamiento(app);
        Telefono.ponerCanciones();
        home = abrirHome();
        // In this list the tema view shows the artist; "Grupo Local" appears for two different
        // songs.
        assertEquals(List.of("Grupo Local", "Lucia Campo", "Grupo Local"), filas(lista(R.id.recyclerAudiosLocales), R.id.tema));
    }

    @Test
    public void elBuscadorLocalSinPermisoNoFalla() {
        // No Telefono setup, so storage is not granted: typing must not throw, and the list stays
        // empty.
        home = abrirHome();
        buscar(R.id.search_barLocal, "clar");
        buscar(R.id.search_barLocal, "");
        assertEquals(List.of(), filas(lista(R.id.recyclerAudiosLocales), R.id.autor));
    }

    @Test
    public void tocarUnaPistaMientrasCargaOtraListaSuenaLaTocada() {
        abrirEn(R.id.bottom_nav_artista);
        esperarFilas(R.id.recyclerArtistas, R.id.txtartista, "Aurora Vega", "Alba Rios");
        // Taps the second artist and then, without waiting, row 0 of the main list, which still
        // shows the earlier tracks.
        tocarFila(R.id.recyclerArtistas, 1);
        // the artist's tracks are still loading: the rows shown are the popular ones
        tocarFila(R.id.recyclerAudios, 0);
        // Read right after the tap: the tapped row's track plays even though another list is
        // loading.
        assertEquals("Luz de Enero", app.getTema());
        // The load then lands and replaces the rows with the second artist's single track.
        esperarFilas(R.id.recyclerAudios, R.id.autor, "Rio Abajo");
    }

    @Test
    public void unUsuarioFreeVeElBannerConfigurado() {
        LinearLayout banner = abrirHome().findViewById(R.id.MostrarBanner);
        // No sign-in, so the user is free and Home adds exactly one AdView with the configured
        // unit id.
        assertEquals(1, banner.getChildCount());
        assertEquals("ca-app-pub-stub/banner", ((AdView) banner.getChildAt(0)).getAdUnitId());
    }

    @Test
    public void unUsuarioPremiumNoTieneBanner() {
        // The server reports this address as Premium, and Home then adds no banner.
        iniciarSesion("premium@example.com");
        LinearLayout banner = abrirHome().findViewById(R.id.MostrarBanner);
        assertEquals("Premium", app.getTipoUsuario());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void elSliderTieneLosAnunciosDeLaApi() {
        abrirEn(R.id.bottom_nav_inicio);
        ViewPager2 slider = home.findViewById(R.id.viewPagerImageSlider);
        esperar(() -> slider.getAdapter() != null);
        // The slider holds the two banners the API returns.
        assertEquals(2, slider.getAdapter().getItemCount());
        assertTrue(slider.isShown());
    }
}

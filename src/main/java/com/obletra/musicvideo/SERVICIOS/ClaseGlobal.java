/*
 * Application subclass used as a store of shared values: when it serves as the app's application
 * class, one instance lives for the whole process, and any component reaching it through the
 * application context can read or replace what it holds. It keeps the current playback state
 * (player, track text, seek values, repeat and shuffle flags, current list and position),
 * references to on-screen views and a track list adapter, and a group of ad and account strings.
 * Every method is a plain getter or setter with no logic, locking or notification, so a reader
 * sees only what the last writer stored and must handle null before use.
 */
package com.obletra.musicvideo.SERVICIOS;

import android.app.Application;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.obletra.musicvideo.HOME.Adaptadores.Adaptador_ListaAudios_Reproduccion;
import com.obletra.musicvideo.HOME.Conectores.BD_Playlist;
import com.obletra.musicvideo.HOME.Conectores.BD_listaAudios;

import java.util.List;

public class ClaseGlobal extends Application {

    /**
     * Holds a view reference, not a copy: it points at whatever ImageView was last passed in and
     * keeps it reachable until replaced or set to null; the same applies to the animation view,
     * RecyclerView and adapter below.
     */
    private ImageView peliculasViewHolder;
    private LottieAnimationView lottieAnimationView;
    private String CategoriaGlobal;
    /**
     * Both seek values start at 0; nothing here keeps seekbar within 0 to maxSeekbar, so a reader
     * dividing by maxSeekbar has to guard against the initial 0.
     */
    private int seekbar;
    private int maxSeekbar;
    private String artista;
    private String tema;
    /**
     * This class neither creates nor releases the player: setMediaPlayer only replaces the
     * reference, so whichever component builds the player owns its release, and a player replaced
     * here is not released by that call.
     */
    private SimpleExoPlayer mediaPlayer;
    /**
     * Integer codes whose meaning is set by the callers that write them; both read 0 until first
     * set.
     */
    private int btnPlay;
    private int estadoReproductor;
    private String Estado;
    /**
     * Also 0 until set, which cannot be told apart from a stored first position.
     */
    private int posicionPista;
    /**
     * txt1 and txt2, like urlmp3, are plain strings that read null until a caller sets them.
     */
    private String txt1;
    private String txt2;
    private String urlmp3;
    private int imagen;
    /**
     * These three flags start false, the same as the Java default, so the explicit initializers
     * change nothing.
     */
    private boolean adelantoSeekbarPista=false;
    private boolean repetirPista=false;
    private boolean pistasAleatorias=false;
    /**
     * Unlike the other int fields, this one starts at 1000000000 rather than 0, so a read before
     * any setter call returns that value.
     */
    private int posicionListaReproduccion=1000000000;
    /**
     * Shared so that one component can reach the list view and adapter created by another; both
     * are null until a caller stores them.
     */
    private RecyclerView recyclerViewPistas;
    private Adaptador_ListaAudios_Reproduccion adaptador_listaAudios_reproduccion;
    /**
     * The setters for this list and for listAudiosReproActual store the caller's List object
     * itself, so changes made through either reference are visible to both.
     */
    private List<BD_Playlist> listPlayList;
    private String temaPlaylist;
    private String artistaPlaylist;
    private String linkmp3Playlist;
    private List<BD_listaAudios> listAudiosReproActual;
    /**
     * Starts false like the flags above; only callers set and clear it.
     */
    private boolean presionoNextPrevius=false;
    /**
     * These strings and the group below stay null until set.
     */
    private String bloqueo;
    private String direccionador;
//------------------------- variables de administrador    --------------------------------------------------

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getNativo() {
        return nativo;
    }

    public void setNativo(String nativo) {
        this.nativo = nativo;
    }

    /**
     * These fields sit after their first getters; Java instance fields are in scope across the
     * whole class, so placement does not affect behaviour.
     */
    private String banner;
    private String nativo;
    private String intertitialMusica;
    private String intertitialReproductor;
    private String tipoUsuario;
    private String tipoIntertitial;
    private String publicidadCast;

    public String getPublicidadCast() {
        return publicidadCast;
    }

    public void setPublicidadCast(String publicidadCast) {
        this.publicidadCast = publicidadCast;
    }

    public String getTipoIntertitial() {
        return tipoIntertitial;
    }

    public void setTipoIntertitial(String tipoIntertitial) {
        this.tipoIntertitial = tipoIntertitial;
    }

    public String getIntertitialReproductor() {
        return intertitialReproductor;
    }

    public void setIntertitialReproductor(String intertitialReproductor) {
        this.intertitialReproductor = intertitialReproductor;
    }

    public String getIntertitialMusica() {
        return intertitialMusica;
    }

    public void setIntertitialMusica(String intertitialMusica) {
        this.intertitialMusica = intertitialMusica;
    }

    public String getTipoUsuario() {
        return tipoUsuario;
    }

    public void setTipoUsuario(String tipoUsuario) {
        this.tipoUsuario = tipoUsuario;
    }

    public String getBloqueo() {
        return bloqueo;
    }

    public void setBloqueo(String bloqueo) {
        this.bloqueo = bloqueo;
    }

    public String getDireccionador() {
        return direccionador;
    }

    public void setDireccionador(String direccionador) {
        this.direccionador = direccionador;
    }

//----------------------------------------------------------------------------------------------------

    public String getTemaPlaylist() {
        return temaPlaylist;
    }

    public void setTemaPlaylist(String temaPlaylist) {
        this.temaPlaylist = temaPlaylist;
    }

    public String getArtistaPlaylist() {
        return artistaPlaylist;
    }

    public void setArtistaPlaylist(String artistaPlaylist) {
        this.artistaPlaylist = artistaPlaylist;
    }

    public String getLinkmp3Playlist() {
        return linkmp3Playlist;
    }

    public void setLinkmp3Playlist(String linkmp3Playlist) {
        this.linkmp3Playlist = linkmp3Playlist;
    }

    public List<BD_Playlist> getListPlayList() {
        return listPlayList;
    }

    public void setListPlayList(List<BD_Playlist> listPlayList) {
        this.listPlayList = listPlayList;
    }

    public List<BD_listaAudios> getListAudiosReproActual() {
        return listAudiosReproActual;
    }

    public void setListAudiosReproActual(List<BD_listaAudios> listAudiosReproActual) {
        this.listAudiosReproActual = listAudiosReproActual;
    }

    public Adaptador_ListaAudios_Reproduccion getAdaptador_listaAudios_reproduccion() {
        return adaptador_listaAudios_reproduccion;
    }

    public void setAdaptador_listaAudios_reproduccion(Adaptador_ListaAudios_Reproduccion adaptador_listaAudios_reproduccion) {
        this.adaptador_listaAudios_reproduccion = adaptador_listaAudios_reproduccion;
    }

    public RecyclerView getRecyclerViewPistas() {
        return recyclerViewPistas;
    }

    public void setRecyclerViewPistas(RecyclerView recyclerViewPistas) {
        this.recyclerViewPistas = recyclerViewPistas;
    }

    public boolean isPresionoNextPrevius() {
        return presionoNextPrevius;
    }

    public void setPresionoNextPrevius(boolean presionoNextPrevius) {
        this.presionoNextPrevius = presionoNextPrevius;
    }

    public String getUrlmp3() {
        return urlmp3;
    }

    public void setUrlmp3(String urlmp3) {
        this.urlmp3 = urlmp3;
    }

    public String getTxt1() {
        return txt1;
    }

    public void setTxt1(String txt1) {
        this.txt1 = txt1;
    }

    public String getTxt2() {
        return txt2;
    }

    public void setTxt2(String txt2) {
        this.txt2 = txt2;
    }

    public int getPosicionPista() {
        return posicionPista;
    }

    public void setPosicionPista(int posicionPista) {
        this.posicionPista = posicionPista;
    }

    public String getEstado() {
        return Estado;
    }

    /**
     * The parameter differs from the field Estado only in case, so the plain assignment targets
     * the field without this.
     */
    public void setEstado(String estado) {
        Estado = estado;
    }

    public int getMaxSeekbar() {
        return maxSeekbar;
    }

    public void setMaxSeekbar(int maxSeekbar) {
        this.maxSeekbar = maxSeekbar;
    }

    public int getSeekbar() {
        return seekbar;
    }

    public void setSeekbar(int seekbar) {
        this.seekbar = seekbar;
    }

    public String getTema() {
        return tema;
    }

    public void setTema(String tema) {
        this.tema = tema;
    }

    public String getArtista() {
        return artista;
    }

    public void setArtista(String artista) {
        this.artista = artista;
    }

    public SimpleExoPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setMediaPlayer(SimpleExoPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public int getBtnPlay() {
        return btnPlay;
    }

    public void setBtnPlay(int btnPlay) {
        this.btnPlay = btnPlay;
    }

    public int getEstadoReproductor() {
        return estadoReproductor;
    }

    public void setEstadoReproductor(int estadoReproductor) {
        this.estadoReproductor = estadoReproductor;
    }

    public int getImagen() {
        return imagen;
    }

    public void setImagen(int imagen) {
        this.imagen = imagen;
    }

    public String getCategoriaGlobal() {
        return CategoriaGlobal;
    }

    /**
     * Same case-only difference: CategoriaGlobal is the field, categoriaGlobal the parameter.
     */
    public void setCategoriaGlobal(String categoriaGlobal) {
        CategoriaGlobal = categoriaGlobal;
    }

    public boolean isAdelantoSeekbarPista() {
        return adelantoSeekbarPista;
    }

    public void setAdelantoSeekbarPista(boolean adelantoSeekbarPista) {
        this.adelantoSeekbarPista = adelantoSeekbarPista;
    }

    public boolean isRepetirPista() {
        return repetirPista;
    }

    public void setRepetirPista(boolean repetirPista) {
        this.repetirPista = repetirPista;
    }

    public boolean isPistasAleatorias() {
        return pistasAleatorias;
    }

    public void setPistasAleatorias(boolean pistasAleatorias) {
        this.pistasAleatorias = pistasAleatorias;
    }

    public ImageView getPeliculasViewHolder() {
        return peliculasViewHolder;
    }

    public void setPeliculasViewHolder(ImageView peliculasViewHolder) {
        this.peliculasViewHolder = peliculasViewHolder;
    }

    public LottieAnimationView getLottieAnimationView() {
        return lottieAnimationView;
    }

    public void setLottieAnimationView(LottieAnimationView lottieAnimationView) {
        this.lottieAnimationView = lottieAnimationView;
    }

    public int getPosicionListaReproduccion() {
        return posicionListaReproduccion;
    }

    public void setPosicionListaReproduccion(int posicionListaReproduccion) {
        this.posicionListaReproduccion = posicionListaReproduccion;
    }
}

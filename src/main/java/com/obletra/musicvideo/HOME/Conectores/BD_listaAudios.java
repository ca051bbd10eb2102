package com.obletra.musicvideo.HOME.Conectores;

/**
 * Plain holder for one track: artist, title, mp3 link, identifier and category. All five are
 * strings, stored as given and never checked for null or empty.
 */
public class BD_listaAudios {
    private String artista;
    private String tema;
    private String linkmp3;
    private String identificador;
    private String categoria;

    /**
     * All five arguments are Strings taken by position, so swapping two of them still compiles.
     * Keep call sites in exactly this order.
     */
    public BD_listaAudios(String artista, String tema, String linkmp3, String identificador, String categoria) {
        this.artista = artista;
        this.tema = tema;
        this.linkmp3 = linkmp3;
        this.identificador = identificador;
        this.categoria = categoria;
    }

    public String getArtista() {
        return artista;
    }

    public String getTema() {
        return tema;
    }

    public String getLinkmp3() {
        return linkmp3;
    }

    public String getIdentificador() {
        return identificador;
    }

    public String getCategoria() {
        return categoria;
    }
}

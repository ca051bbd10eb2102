/*
 * Mutable record of an artist: the constructor sets three strings, artista, enlace and genero, and
 * each has a getter and a setter that store or return it as is, with no checks, so any may be
 * null.
 */
package com.obletra.musicvideo.HOME.Conectores;

public class BD_Artistas {
    private String artista;
    private String enlace;
    private String genero;

    public BD_Artistas(String artista, String enlace, String genero) {
        this.artista = artista;
        this.enlace = enlace;
        this.genero = genero;
    }

    public String getArtista() {
        return artista;
    }

    public void setArtista(String artista) {
        this.artista = artista;
    }

    public String getEnlace() {
        return enlace;
    }

    public void setEnlace(String enlace) {
        this.enlace = enlace;
    }

    public String getGenero() {
        return genero;
    }

    public void setGenero(String genero) {
        this.genero = genero;
    }
}

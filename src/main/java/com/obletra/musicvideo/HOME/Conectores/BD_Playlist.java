/*
 * Mutable record describing one playlist together with the user it belongs to: the constructor
 * fills nine String fields, and each field has a plain getter and setter that store or return the
 * value unchanged, with no validation.
 */
package com.obletra.musicvideo.HOME.Conectores;

public class BD_Playlist {
    /**
     * Identifier kept as text; nothing here checks its format or that it is unique among
     * playlists.
     */
    private String idPlayList;
    private String nombrePlaylist;
    private String observacion;
    private String correoUser;
    private String iconoUser;
    private String nombreUser;
    /**
     * Views, the private flag and the track count below are all Strings, so no parsing or range
     * check happens here; a caller that needs a number or boolean converts it and must handle null
     * or non-numeric text.
     */
    private String vistasPlaylist;
    private String privadoPlaylist;
    private String cantidadPistas;

    /**
     * All nine parameters share the String type, so the compiler cannot catch two arguments
     * swapped; callers must pass them in exactly this order.
     */
    public BD_Playlist(String idPlayList, String nombrePlaylist, String observacion, String correoUser, String iconoUser, String nombreUser, String vistasPlaylist, String privadoPlaylist, String cantidadPistas) {
        this.idPlayList = idPlayList;
        this.nombrePlaylist = nombrePlaylist;
        this.observacion = observacion;
        this.correoUser = correoUser;
        this.iconoUser = iconoUser;
        this.nombreUser = nombreUser;
        this.vistasPlaylist = vistasPlaylist;
        this.privadoPlaylist = privadoPlaylist;
        this.cantidadPistas = cantidadPistas;
    }

    public String getIdPlayList() {
        return idPlayList;
    }

    public void setIdPlayList(String idPlayList) {
        this.idPlayList = idPlayList;
    }

    public String getNombrePlaylist() {
        return nombrePlaylist;
    }

    public void setNombrePlaylist(String nombrePlaylist) {
        this.nombrePlaylist = nombrePlaylist;
    }

    public String getObservacion() {
        return observacion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public String getCorreoUser() {
        return correoUser;
    }

    public void setCorreoUser(String correoUser) {
        this.correoUser = correoUser;
    }

    public String getIconoUser() {
        return iconoUser;
    }

    public void setIconoUser(String iconoUser) {
        this.iconoUser = iconoUser;
    }

    public String getNombreUser() {
        return nombreUser;
    }

    public void setNombreUser(String nombreUser) {
        this.nombreUser = nombreUser;
    }

    public String getVistasPlaylist() {
        return vistasPlaylist;
    }

    public void setVistasPlaylist(String vistasPlaylist) {
        this.vistasPlaylist = vistasPlaylist;
    }

    public String getPrivadoPlaylist() {
        return privadoPlaylist;
    }

    public void setPrivadoPlaylist(String privadoPlaylist) {
        this.privadoPlaylist = privadoPlaylist;
    }

    public String getCantidadPistas() {
        return cantidadPistas;
    }

    public void setCantidadPistas(String cantidadPistas) {
        this.cantidadPistas = cantidadPistas;
    }
}

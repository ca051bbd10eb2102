/*
 * Holds one record of seven string settings that Splash reads from each element of the server's
 * JSON array, one field per JSON key of the same name. Splash fills one instance per element while
 * copying the same values into the application object. Of these, the shown code acts only on
 * direccionador: an empty one lets the app continue, and a non-empty one is opened as a link.
 */
package com.obletra.musicvideo.SPLASH.Conectores;

public class BD_Splash {

    /**
     * Every value is kept as the raw JSON string; none is parsed or checked here.
     */
    private String intertitialReproductor,intertitialMusica,banner,nativo,tipoUsuario,bloqueo,direccionador;

    /**
     * Parameter order must match the order Splash passes the JSON values in; all seven are
     * Strings, so a swap would still compile and store values under the wrong getters.
     */
    public BD_Splash(String intertitialReproductor, String intertitialMusica, String banner,String nativo,String tipoUsuario,String bloqueo,String direccionador) {
        this.intertitialReproductor = intertitialReproductor;
        this.intertitialMusica = intertitialMusica;
        this.banner = banner;
        this.nativo=nativo;
        this.tipoUsuario=tipoUsuario;
        this.bloqueo=bloqueo;
        this.direccionador=direccionador;
    }

    public String getDireccionador() {
        return direccionador;
    }

    public void setDireccionador(String direccionador) {
        this.direccionador = direccionador;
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
}

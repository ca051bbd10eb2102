/*
 * Holds a cuenta and a suscripcion string, set once in the constructor and read-only afterwards
 * because there are no setters.
 */
package com.obletra.musicvideo.SPLASH.Conectores;

public class BD_User {
    private String cuenta,suscripcion;

    public BD_User(String cuenta, String suscripcion) {
        this.cuenta = cuenta;
        this.suscripcion = suscripcion;
    }

    public String getCuenta() {
        return cuenta;
    }

    public String getSuscripcion() {
        return suscripcion;
    }
}

package com.obletra.musicvideo.HOME.Conectores;

/**
 * Plain holder for one category: its name and link. Both are strings, stored as given and never
 * checked for null or empty. Only the name is read back.
 */
public class BD_Categorias {
    private String categoria;
    private String link;

    public BD_Categorias(String categoria, String link) {
        this.categoria = categoria;
        this.link = link;
    }

    public String getCategoria() {
        return categoria;
    }
}

package com.obletra.musicvideo.HOME.Conectores;

/**
 * Plain holder for one banner of the home carousel: type, image URL and target URL. All three are
 * strings, stored as given and never checked for null or empty. Only the image is read back.
 */
public class BD_Anuncios {
    private String tipo;
    private String img;
    private String url;

    public BD_Anuncios(String tipo, String img, String url) {
        this.tipo = tipo;
        this.img = img;
        this.url = url;
    }

    public String getImg() {
        return img;
    }
}

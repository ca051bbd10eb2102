/*
 * Mutable record for one video: a name, a URL string, a duration as a long and a poster bitmap,
 * each with a plain getter and setter.
 */
package com.obletra.musicvideo.HOME.Conectores;

import android.graphics.Bitmap;

public class BD_Videos {
    private String nombreVideo;
    private String urlVideo;
    /**
     * Stored as given; nothing here checks for a negative value.
     */
    private long duracionVideo;
    /**
     * Holds a reference to the caller's Bitmap; setPoster only swaps the reference and does
     * nothing with the bitmap it replaces.
     */
    private Bitmap poster;

    public BD_Videos(String nombreVideo, String urlVideo, long duracionVideo, Bitmap poster) {
        this.nombreVideo = nombreVideo;
        this.urlVideo = urlVideo;
        this.duracionVideo = duracionVideo;
        this.poster = poster;
    }

    public String getNombreVideo() {
        return nombreVideo;
    }

    public void setNombreVideo(String nombreVideo) {
        this.nombreVideo = nombreVideo;
    }

    public String getUrlVideo() {
        return urlVideo;
    }

    public void setUrlVideo(String urlVideo) {
        this.urlVideo = urlVideo;
    }

    public long getDuracionVideo() {
        return duracionVideo;
    }

    public void setDuracionVideo(long duracionVideo) {
        this.duracionVideo = duracionVideo;
    }

    public Bitmap getPoster() {
        return poster;
    }

    public void setPoster(Bitmap poster) {
        this.poster = poster;
    }
}

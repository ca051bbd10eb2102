package com.obletra.musicvideo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The host's part of a phone: the storage permission a user allows, and songs in MediaStore's audio table. */
public class Telefono {

    /** title, artist, album, seconds: newest first, as the app asks for them. */
    static final String[][] CANCIONES = {
            {"Cancion del Patio", "Grupo Local", "Demos", "6"},
            {"Noche Clara", "Lucia Campo", "Acustico", "4"},
            {"Tarde Gris", "Grupo Local", "Demos", "5"},
    };

    public static void permitirAlmacenamiento(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Writes each song as a silent MP3 in the public Music folder and lists it in MediaStore. */
    public static void ponerCanciones() {
        File musica = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        musica.mkdirs();
        AudioMediaStore.filas.clear();
        for (int i = 0; i < CANCIONES.length; i++) {
            String[] c = CANCIONES[i];
            File mp3 = new File(musica, c[0] + ".mp3");
            escribirMp3Silencioso(mp3, Integer.parseInt(c[3]));
            AudioMediaStore.filas.add(new Object[]{i + 1, c[0], c[1], mp3.getAbsolutePath(), c[2], 1700000000 - i});
        }
        Robolectric.setupContentProvider(AudioMediaStore.class, MediaStore.AUTHORITY);
    }

    /** MPEG-1 Layer III frames of silence: header FF FB 90 64 and 413 zero bytes, about 26 ms each. */
    static void escribirMp3Silencioso(File archivo, int segundos) {
        byte[] trama = new byte[417];
        trama[0] = (byte) 0xFF; trama[1] = (byte) 0xFB; trama[2] = (byte) 0x90; trama[3] = 0x64;
        try (FileOutputStream out = new FileOutputStream(archivo)) {
            for (int i = 0; i < Math.round(segundos * 1000 / 26.122); i++) out.write(trama);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** MediaStore's audio table as the phone holds it. */
    public static class AudioMediaStore extends ContentProvider {
        static final java.util.List<Object[]> filas = new java.util.ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String orden) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM,
                    MediaStore.Audio.Media.DATE_ADDED});
            for (Object[] fila : filas) cursor.addRow(fila);
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}

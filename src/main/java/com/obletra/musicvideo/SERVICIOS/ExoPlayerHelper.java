package com.obletra.musicvideo.SERVICIOS;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

/**
 * Wraps one ExoPlayer instance plus helpers that read a video's duration and a frame from it.
 */
public class ExoPlayerHelper {

    private SimpleExoPlayer player;
    private Context context;
    Bitmap frameFinal;
    private static final Object lock = new Object();



    public ExoPlayerHelper(Context context) {
        this.context = context;
    }

    /**
     * Must run before getDuration or releaseExoPlayer, because both use player directly.
     */
    public void initExoPlayer() {
        player = new SimpleExoPlayer.Builder(context).build();
    }

    public void releaseExoPlayer() {
        player.release();
    }

    public long getDuration(String videoUrl) {
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "ExoPlayerHelper"));
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(videoUrl));

        player.prepare(mediaSource);
        player.setPlayWhenReady(false); // No iniciar la reproducción


        // ExoPlayer reports milliseconds, or C.TIME_UNSET while the duration is not yet known.
        return player.getDuration();

    }

    // Método para obtener el frame del video en una dirección específica
    public static Bitmap getVideoFrame(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            return retriever.getFrameAtTime();
        } finally {
            // release() runs even when setDataSource throws; it sits in a try block because it
            // declares IOException on newer API levels.
            try {
                retriever.release();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    public Bitmap captureVideoFrameInBackground(final String videoPath) {

        // Extraction runs on a new thread, and the caller waits for it to finish, so the frame
        // returned is this video's; join() also makes the thread's write to frameFinal visible.
        Thread hilo = new Thread(new Runnable() {
            @Override
            public void run() {
                // llamando al método getVideoFrame()
                frameFinal = getVideoFrame(videoPath);

            }
        });
        hilo.start();
        try {
            hilo.join();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        }

        return frameFinal;
    }

}

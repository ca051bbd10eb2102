/*
 * Runs music playback as a started Android service: each start command carries an action
 * (play/pause, next, previous, close, or any other action to start the current track) and acts on
 * the ExoPlayer and playlist state kept in the ClaseGlobal application object. playAudioLista
 * releases the old player and streams the track URL stored in ClaseGlobal. When a track ends it
 * chains to siguientePista, which picks the next index, copies that entry's URL, artist and title
 * into ClaseGlobal, and plays again. createNotification posts the foreground media notification,
 * whose buttons send the same actions back to this service. A 500 ms timer keeps the seekbar in
 * step with the player, and failures are posted to a remote log endpoint through
 * logErorrMediaplayer.
 */
package com.obletra.musicvideo.SERVICIOS;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.obletra.musicvideo.HOME.Conectores.BD_listaAudios;
import com.obletra.musicvideo.HOME.Home;
import com.obletra.musicvideo.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ServiceAudio extends Service {
    public static final String ACTION_PLAY = "ACTION_PLAY";
    private static final String ACTION_NEXT = "action_next";
    public static final String ACTION_PREVIUS = "ACTION_PREVIUS";
    /**
     * createNotification chooses the icon from the player's play state, so the value passed in
     * from this field is replaced there.
     */
    int playPauseIcon;
    public static final String ACTION_CLOSE = "ACTION_CLOSE";
    List<BD_listaAudios> listAudiosBackground;
    MediaPlayer playerAudio = new MediaPlayer();
    String url_audio = "";
    /**
     * Last play position in milliseconds, read by the timer tick and written only while the player
     * is playing.
     */
    int currentPosition;
    /**
     * Index of the current track in ClaseGlobal's current playlist. It is reloaded from
     * ClaseGlobal on every start command and written back whenever it changes.
     */
    int posicionPista =0;
    /**
     * The service itself, used as the Context for notifications, string resources and the Volley
     * queue.
     */
    Context context = this;
    boolean btnACTION_PLAY = false;
    private static final String CHANNEL_ID = "MediaPlayerChannel";
    private static final int NOTIFICATION_ID = 1;
    /**
     * Built once by setHadler and posted to the main thread on each timer tick.
     */
    Runnable runnable;
    private Handler handler;
    private static final String TAG = "ServiceAudio";
    private MediaSessionCompat mediaSession;
    /**
     * The most recent start intent, kept so the player listener can pass it on to
     * createNotification.
     */
    Intent intent1;
    /**
     * The ExoPlayer built by the latest playAudioLista call; the same instance is stored in
     * ClaseGlobal.
     */
    SimpleExoPlayer player;
    /**
     * Text and tag of the last failure. logErorrMediaplayer sends both fields, so each catch sets
     * them just before calling it.
     */
    String error ="inicial";
    String linea = "inicial";
    private AudioManager mAudioManager;
    /** One request queue for every error this service reports. */
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Each branch returns START_NOT_STICKY, so after the process is killed the system does not
     * restart the service until a new start intent arrives.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            intent1 = intent;
            ClaseGlobal claseGlobal = (ClaseGlobal) getApplicationContext();
            claseGlobal.getUrlmp3();
            // The position is copied from ClaseGlobal at the start of every command, so any change
            // stored there since the last command is picked up.
            posicionPista = claseGlobal.getPosicionPista();
            // Create a bitmap from the image resource

            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icono_obletra);

            // A null intent returns here before any action touches the player.
            if (intent == null) {
                return Service.START_NOT_STICKY;
            }
            final String action = intent.getAction();

            if (ACTION_NEXT.equals(action)) {
                // Next is refused at the last adapter row, before anything is stopped, so the
                // current track keeps playing. The bound uses the adapter's item count, not the
                // list size. Example: with 5 items, position 3 advances to 4, and position 4 is
                // refused.
                if(posicionPista>(claseGlobal.getAdaptador_listaAudios_reproduccion().getItemCount()-2)){
                    Toast.makeText(claseGlobal, "¡Ups!, no hay mas pistas de reproducción", Toast.LENGTH_SHORT).show();
                    return Service.START_NOT_STICKY;
                }
                // The old player is stopped and released before the skip. A failure is only
                // reported and does not block moving to the next track.
                claseGlobal.setEstado("Termino");
                try {
                    claseGlobal.getMediaPlayer().stop();
                    claseGlobal.getMediaPlayer().release();
                }
                catch (Exception e){
                    error = String.valueOf(e.getMessage());
                    linea = "150";
                    logErorrMediaplayer();
                }

                try {
                    // The notification is rebuilt now with the stored title and artist, then again
                    // from the player listener once the next track is ready.
                    createNotification(context, claseGlobal.getTema(), claseGlobal.getArtista(), bitmap, intent1, playPauseIcon, claseGlobal.getMediaPlayer());
                }
                catch (Exception e){
                    error = String.valueOf(e.getMessage());
                    linea = "161";
                    logErorrMediaplayer();
                }


                // setBtnPlay(1) marks the skip in ClaseGlobal; the ready listener sets it back to
                // 0.
                claseGlobal.setBtnPlay(1);
                siguientePista();

                return Service.START_NOT_STICKY;
            }
            else if (ACTION_PREVIUS.equals(action)) {
                claseGlobal.setEstado("Termino");
                try {
                    claseGlobal.getMediaPlayer().stop();
                    claseGlobal.getMediaPlayer().release();
                }
                catch (Exception e){
                    error = String.valueOf(e.getMessage());
                    linea = "175";
                    logErorrMediaplayer();
                }

                try {
                    createNotification(context, claseGlobal.getTema(), claseGlobal.getArtista(), bitmap, intent1, playPauseIcon, claseGlobal.getMediaPlayer());
                }
                catch (Exception e){
                    error = String.valueOf(e.getMessage());
                    linea = "184";
                    logErorrMediaplayer();
                }
                // siguientePista advances from ClaseGlobal's stored position, so the lowered
                // position is stored there first: one back from the current track.
                posicionPista =posicionPista-2;
                claseGlobal.setBtnPlay(1);
                // Example: at position 3 the stored value becomes 1, and siguientePista adds 1 to
                // play track 2. At position 0 or 1 the value drops below 0 and is clamped to -1,
                // so siguientePista plays track 0. In shuffle mode siguientePista ignores the
                // stored value and picks at random.
                if(posicionPista<0){
                    posicionPista =-1;
                    claseGlobal.setPosicionPista(posicionPista);
                    siguientePista();
                }
                else {
                    claseGlobal.setPosicionPista(posicionPista);
                    siguientePista();
                }
                return Service.START_NOT_STICKY;
            }

            else if (ACTION_PLAY.equals(action)) {

                btnACTION_PLAY = true;
                // Play toggles on isPlaying. setPlayWhenReady pauses or resumes the same player
                // without releasing it, so the play position is kept.
                if (claseGlobal.getMediaPlayer().isPlaying()) {
                        // The player is playing; pause it.
                        claseGlobal.getMediaPlayer().setPlayWhenReady(false);
                    createNotification(context, claseGlobal.getTema(), claseGlobal.getArtista(), bitmap, intent1, playPauseIcon, claseGlobal.getMediaPlayer());

                } else {
                    // The player is paused or stopped; start playing.
                    btnACTION_PLAY = false;
                    claseGlobal.getMediaPlayer().setPlayWhenReady(true);
                    claseGlobal.setEstado("Reproduciendo");
                    createNotification(context, claseGlobal.getTema(), claseGlobal.getArtista(), bitmap, intent1, playPauseIcon, claseGlobal.getMediaPlayer());

                }

                return Service.START_NOT_STICKY;
            }
            else if (ACTION_CLOSE.equals(action)) {
                // Close stops and releases the shared player, removes the notification, leaves the
                // foreground state and stops the service before ending the process.
                claseGlobal.getMediaPlayer().stop();
                claseGlobal.getMediaPlayer().release();

                NotificationManager manager = context.getSystemService(NotificationManager.class);
                manager.cancel(NOTIFICATION_ID);
                stopForeground(true); // Stop the foreground service and remove the notification

                stopSelf();

                // System.exit ends the whole app process, including any activity on screen.
                try {
                    // Salir de la aplicación mediante System.exit(0)
                    System.exit(0);
                } catch (Exception e) {
                }
                return Service.START_NOT_STICKY;
            }
            else {
                // Any other action, including none, starts the track at the stored position. Title
                // and artist come from the playlist entry, while the URL played is the one already
                // stored in ClaseGlobal.
                claseGlobal.setEstado("Reproduciendo");
                claseGlobal.setBtnPlay(0);
                claseGlobal.setArtista(claseGlobal.getListAudiosReproActual().get(posicionPista).getArtista());
                claseGlobal.setTema(claseGlobal.getListAudiosReproActual().get(posicionPista).getTema());
                playAudioLista();
                return Service.START_NOT_STICKY;
            }
        }
        catch (Exception e){
            // Log the exception
            Log.e(TAG, "Error en el servicio: " + e.getMessage());
            // Any exception from the branches above, such as an index outside the playlist, is
            // logged and reported instead of crashing the service.
            error=e.getMessage();
            linea="226";
            logErorrMediaplayer();
        }
        return Service.START_NOT_STICKY;
    }

    /**
     * Stops and releases the player stored in ClaseGlobal. Any exception is reported rather than
     * thrown, so callers such as playAudioLista go on to build a new player.
     */
    public void DestruirPista(){

        ClaseGlobal claseGlobal = (ClaseGlobal) getApplicationContext();

        try {
            claseGlobal.getMediaPlayer().stop();
            claseGlobal.getMediaPlayer().release();
        }
        catch (Exception e){
            error = String.valueOf(e.getMessage());
            linea = "102";
            logErorrMediaplayer();
        }
    }

    /**
     * Builds and posts the media notification and puts the service in the foreground with it. It
     * runs only on Android O and later; on older versions it does nothing. The play/pause icon is
     * chosen from mediaPlayerInstance.isPlaying(), replacing the playPauseIcon argument.
     */
    public void createNotification(Context context, String tema, String artista, Bitmap image, Intent intent, int playPauseIcon, ExoPlayer mediaPlayerInstance) {
        try{
            // Ensure that the following code is executed only on Android O and later
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel with an existing ID does not add a second one, so this can
                // run on every refresh.
                NotificationChannel channel = new NotificationChannel(
                        CHANNEL_ID,
                        "MediaPlayer",
                        NotificationManager.IMPORTANCE_DEFAULT
                );
                channel.setDescription("channel_description");
                NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(channel);

                // ACTION_PLAY PendingIntent
                Intent intentPlayPause = new Intent(context, ServiceAudio.class);
                intentPlayPause.setAction(ACTION_PLAY);
                PendingIntent pendingIntentPlayPause = PendingIntent.getService(context, 0, intentPlayPause, PendingIntent.FLAG_IMMUTABLE);

                // ACTION_NEXT PendingIntent
                Intent intentNext = new Intent(context, ServiceAudio.class);
                intentNext.setAction(ACTION_NEXT);
                PendingIntent pendingIntentNext = PendingIntent.getService(context, 0, intentNext, PendingIntent.FLAG_IMMUTABLE);

                // ACTION_PREVIUS PendingIntent
                Intent intentPrevius = new Intent(context, ServiceAudio.class);
                intentPrevius.setAction(ACTION_PREVIUS);
                PendingIntent pendingIntentPrevius = PendingIntent.getService(context, 0, intentPrevius, PendingIntent.FLAG_IMMUTABLE);

                // ACTION_CLOSE PendingIntent
                Intent intentClose = new Intent(context, ServiceAudio.class);
                intentClose.setAction(ACTION_CLOSE);
                PendingIntent pendingIntentClose = PendingIntent.getService(context, 0, intentClose, PendingIntent.FLAG_IMMUTABLE);

                // Set playPauseIcon based on the player's play state
                playPauseIcon = mediaPlayerInstance.isPlaying() ?
                        R.drawable.ic_baseline_pause_24 : R.drawable.ic_baseline_play_arrow_24;

                int color = ContextCompat.getColor(context, R.color.txtTelegram);

                Notification.Builder builder = null;

                // Create the notification builder
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder = new Notification.Builder(context, CHANNEL_ID)
                            .setSmallIcon(R.drawable.icono_notificacion_imuisc)
                            .setContentTitle(tema)
                            .setContentText(artista)
                            .setColor(color)
                            .setLargeIcon(image)
                            .addAction(R.drawable.ic_baseline_skip_previous_24, "Previus", pendingIntentPrevius)
                            .addAction(playPauseIcon, "Play", pendingIntentPlayPause)
                            .addAction(R.drawable.ic_baseline_skip_next_24, "Next", pendingIntentNext)
                            .addAction(R.drawable.ic_baseline_close_24noti, "Cancel", pendingIntentClose)
                            .setSound(null)
                            .setAutoCancel(false)
                            .setOnlyAlertOnce(true)
                            .setOngoing(true);
                }

                // Set the style for the media player
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Notification.MediaStyle mediaStyle = new Notification.MediaStyle();
                    // Show previous (index 0), play/pause (index 1) and next (index 2) in the compact view
                    mediaStyle.setShowActionsInCompactView(0, 1, 2); // Indices of actions to show
                    builder.setStyle(mediaStyle);
                }

                // Get the Intent that needs to be executed when the user taps on the notification
                Intent intentAtividade = new Intent(context, Home.class);
                // SINGLE_TOP reuses Home when it is already at the top instead of opening a second
                // copy.
                intentAtividade.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intentAtividade, PendingIntent.FLAG_IMMUTABLE);

                // Set the PendingIntent for the content intent
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder.setContentIntent(pendingIntent);
                }

                // Notify the build
                notificationManager.notify(NOTIFICATION_ID, builder.build());
                startForeground(NOTIFICATION_ID, builder.build());
            }
        }
        catch (Exception e){
            // Failures here go to the same log endpoint as logErorrMediaplayer, but the exception
            // is captured directly with a fixed tag, so the error and linea fields are left
            // unchanged.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, context.getString(R.string.dominio)+"/api_app/Usuarios/log.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                        }

                    },

                    new Response.ErrorListener(){
                        @Override
                        public void onErrorResponse(VolleyError error){
                        }

                    }){
                protected Map<String, String > getParams() throws AuthFailureError {
                    Map<String, String > params = new HashMap<>();
                    params.put("error", e.getMessage());
                    params.put("linea", "317");

                    return params;
                }


            };

            // The queue is created on first use and shared with logErorrMediaplayer.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(stringRequest);

        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started only, never bound, so bindService gets no interface back.
        return null;
    }

    /**
     * Replaces the current player with a new ExoPlayer that streams the URL stored in ClaseGlobal.
     * The old player is released first, and the new one is stored in ClaseGlobal before the
     * listener is attached, because the listener, the timer and the other actions all reach it
     * through ClaseGlobal.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)

    private void playAudioLista() {
        ClaseGlobal claseGlobal = (ClaseGlobal) getApplicationContext();
        // Releasing first keeps only one player producing sound; a failure there is only reported.
        DestruirPista();
        player = new SimpleExoPlayer.Builder(this).build();

        // The player holds a partial wake lock while it plays and lets it go when it pauses,
        // ends, or is released on a skip or an error.
        player.setWakeMode(C.WAKE_MODE_LOCAL);

// Set audio source to URL


        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, "iMusic Video"));
        // ProgressiveMediaSource reads a single file from the data source, which suits a direct
        // mp3 link.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(claseGlobal.getUrlmp3())));
        player.prepare(mediaSource);

        player.setPlayWhenReady(true);
        // The poll is started only once per service. Later tracks reuse it and reach the new
        // player through ClaseGlobal.
        setHadler();
        claseGlobal.setMediaPlayer(player);
        claseGlobal.setEstado("Reproduciendo");

        claseGlobal.getMediaPlayer().addListener(new Player.EventListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // READY with playWhenReady fires each time playback starts or resumes, including
                // after buffering or a seek, so the notification and the seekbar maximum are
                // refreshed every time. The duration is in milliseconds, and toIntExact throws if
                // it does not fit in an int.
                if (playbackState == Player.STATE_READY && playWhenReady) {
                    // Song is playing- Estado Reproduciendo
                    claseGlobal.setMaxSeekbar(Math.toIntExact(claseGlobal.getMediaPlayer().getDuration()));

                    // Create a bitmap from the image resource
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icono_obletra);


                    createNotification(context, claseGlobal.getTema(), claseGlobal.getArtista(), bitmap, intent1, playPauseIcon, player);
                    claseGlobal.setBtnPlay(0);
                    claseGlobal.setPresionoNextPrevius(true);
                    isTrackProcessed = false;

                    claseGlobal.setPosicionPista(posicionPista);
                } else if (playbackState == Player.STATE_ENDED) {
                    // Song has finished - Estado: Termino
                    claseGlobal.setPosicionPista(posicionPista);
                    claseGlobal.setEstado("Termino");
                    isTrackProcessed = true;
                    if(claseGlobal.isRepetirPista()){
                        playAudioLista();
                    }
                    else {
                        // The song has ended, and the player is currently in the STATE_ENDED state
                        siguientePista();
                    }
                }
            }
            // On a playback error the player is released and siguientePista moves on, so one bad
            // track does not stop the playlist.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // The ExoPlayer encountered an error
                player.stop();
                player.release();
                siguientePista();
            }
        });
    }

    /**
     * Picks the next index, copies that entry's URL, artist and title into ClaseGlobal and plays
     * it. The URL must be stored first, because playAudioLista reads it from there. In order mode
     * the next index is ClaseGlobal's stored position plus 1; in shuffle mode it is a uniform pick
     * over the whole list, which can repeat the current track.
     */
    private void siguientePista() {
        try {
            ClaseGlobal claseGlobal = (ClaseGlobal) getApplicationContext();
            if(!claseGlobal.isPistasAleatorias()){
                posicionPista = claseGlobal.getPosicionPista()+1;
            }
            else {
                Random rand = new Random();
                posicionPista =   rand.nextInt(claseGlobal.getListAudiosReproActual().size());
            }
            // Example: with 5 entries and a stored position of 4, order mode asks for index 5, get
            // throws, the catch reports it and no new track starts.
            claseGlobal.setUrlmp3(claseGlobal.getListAudiosReproActual().get(posicionPista).getLinkmp3());
            claseGlobal.setArtista(claseGlobal.getListAudiosReproActual().get(posicionPista).getArtista());
            claseGlobal.setTema(claseGlobal.getListAudiosReproActual().get(posicionPista).getTema());
            claseGlobal.setPosicionPista(posicionPista);
            claseGlobal.setPresionoNextPrevius(true);
            playAudioLista();
        } catch (Exception e) {
            // Handle the error to avoid crashing
            error = e.getMessage() + " "+e.getCause() +" "+e.getLocalizedMessage() +  e;
            Log.e("ExoPlayer", "Error playing track: " + e.getMessage());
            linea = "438";
            logErorrMediaplayer();
        }
    }

    /**
     * Starts a 500 ms poll on a Timer thread. Each tick posts its work to the main thread, the
     * only thread ExoPlayer may be called on. It applies seek requests from the UI and publishes
     * the play position as the seekbar value.
     */
    private void setHadler() {
        try {

            // The null check makes the timer start only once. The runnable reads the player from
            // ClaseGlobal on every tick, so it follows each new track.
            if (mTimer == null) {
                mTimer = new Timer();
                handler = new Handler(Looper.getMainLooper());
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        ClaseGlobal claseGlobal = (ClaseGlobal) getApplicationContext();

                        // A pending seek from the UI is applied first and its flag cleared, so
                        // each request seeks once, before the position is read.
                        if (claseGlobal.isAdelantoSeekbarPista()) {
                            claseGlobal.getMediaPlayer().seekTo(claseGlobal.getSeekbar());
                            claseGlobal.setAdelantoSeekbarPista(false);
                        }
                        try {
                            // The position is published only while playing, so a paused or ended
                            // player leaves the seekbar where it was.
                            if (claseGlobal.getMediaPlayer().isPlaying()) {
                                currentPosition = (int)claseGlobal.getMediaPlayer().getCurrentPosition();
                                claseGlobal.setEstado("Reproduciendo");
                                claseGlobal.setSeekbar(currentPosition);
                            }
                        } catch (Exception e) {
                            error = e.getMessage();
                            linea = "490";
                            logErorrMediaplayer();
                        }
                    }
                };
                mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        handler.post(runnable);
                    }
                };
                // The first tick runs at once, then every 500 ms. Fixed rate times each tick from
                // the start, so a late tick is followed by quicker ones that catch up.
                mTimer.scheduleAtFixedRate(mTimerTask, 0, 500);
            }
        }
        catch (Exception e){
            error = e.getMessage();
            linea = "494";
            logErorrMediaplayer();
            mTimer.scheduleAtFixedRate(mTimerTask, 0, 500);
        }

    }

    /**
     * Created on the first setHadler call and kept for the life of the service object.
     */
    private Timer mTimer = null;
    private TimerTask mTimerTask = null;
    /**
     * Set to false when a track becomes ready and to true when it ends.
     */
    private boolean isTrackProcessed = false;

    /**
     * Posts the current error and linea fields to the log endpoint on the domain in the dominio
     * string resource. Both listeners are empty, so the server's reply and any network failure are
     * ignored. getParams reads the fields when Volley builds the request, not when this method
     * runs.
     */
    private void logErorrMediaplayer(){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, context.getString(R.string.dominio)+"/api_app/Usuarios/log.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }

                },

                new Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError error){
                    }

                }){
            protected Map<String, String > getParams() throws AuthFailureError {
                Map<String, String > params = new HashMap<>();
                params.put("error", error);
                params.put("linea", linea);

                return params;
            }

        };

        if (requestQueue == null) requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);

    }
}

package com.obletra.musicvideo.SERVICIOS;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Started service that queues one MP3 download through DownloadManager and opens a share chooser
 * once that download finishes.
 */
public class DescargarAudio extends Service {

    private Context context;
    private DownloadManager downloadManager;
    private long downloadId;
    private BroadcastReceiver downloadReceiver;
    private String filePath;

    private ContentValues contentValues;
    private Uri uri;
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service unbindable; it is only used through startService.
        return null;
    }

    public void onCreate() {

    }

    public int onStartCommand(Intent intent, int flags, int startId){

        context=getApplicationContext();
        downloadManager = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
        // Obtiene la URL del archivo MP3 desde el Intent.
        String urlMp3 = intent.getStringExtra("linkmp3");
        final String tema = intent.getStringExtra("tema");

        // Configura los detalles de la descarga.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(urlMp3));

        request.setTitle(tema);
        request.setDescription("Descargando audio...");
        // The file is saved in the app's Music folder as tema + ".mp3"; for example, "Song"
        // becomes Music/Song.mp3. shareAudio rebuilds this same path from tema, so both places
        // must stay in step.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_MUSIC, tema + ".mp3");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // Inicia la descarga.
        downloadId = downloadManager.enqueue(request);
        final long idDescarga = downloadId;

         // Registra un receiver para detectar cuando se completa la descarga.
         downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Falls back to -1 when the broadcast carries no download id.
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

                // Each receiver waits for its own download, so a second start does not take over
                // the first one. Once that download is over, whatever its status, the receiver
                // unregisters itself and the service stops for this start.
                if (id == idDescarga) {
                    context.unregisterReceiver(this);
                    stopSelf(startId);

                    // Si la descarga se completó con éxito, comparte el archivo descargado.
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(idDescarga);
                    Cursor cursor = downloadManager.query(query);

                    // An empty cursor means the download entry is gone, and then nothing is
                    // shared.
                    if (cursor.moveToFirst()) {


                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        // Any status other than successful ends silently, with no share and no
                        // message.
                        if (status == DownloadManager.STATUS_SUCCESSFUL) {

                            // Obtiene la ruta del archivo descargado.
                            filePath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

                            shareAudio(tema);

                        }
                    }
                    cursor.close();

                }
            }
        };

        context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        // Not sticky: the system does not restart the service with a null intent after killing it.
        return START_NOT_STICKY;
    }

    private void shareAudio(String tema) {
        context=getApplicationContext();
        Toast.makeText(context,"si llego ",Toast.LENGTH_SHORT).show();

        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC),tema + ".mp3");
        // The authority string must match a FileProvider declared in the manifest, or
        // getUriForFile throws IllegalArgumentException.
        Uri uriArchivo = FileProvider.getUriForFile(context, "com.example.audiofileprovider",file);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM,uriArchivo);
        intent.setType("audio/mp3");

        // NEW_TASK is required because the chooser is started from an application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Verifica si hay aplicaciones compatibles antes de intentar compartir el audio
        if (intent.resolveActivity(context.getPackageManager()) != null) {

            context.startActivity(Intent.createChooser(intent, "Compartir audio").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            Toast.makeText(context,"no se encontraron aplicaciones compatibles", Toast.LENGTH_SHORT).show();

        }

    }


}

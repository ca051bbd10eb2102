package com.obletra.musicvideo.HOME.Adaptadores;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obletra.musicvideo.ADMOB.intertitialAdmob;
import com.obletra.musicvideo.HOME.Conectores.BD_listaAudios;
import com.obletra.musicvideo.LOGIN.Login;
import com.obletra.musicvideo.R;
import com.obletra.musicvideo.SERVICIOS.ClaseGlobal;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for the online audio list. Each row's menu button opens a bottom sheet with share,
 * download, favorite, playlist and video actions. Each download gets its own completion
 * receiver, which waits for its own id; downloadId and downloadReceiver hold just the latest.
 */
public class Adaptador_ListaAudios extends RecyclerView.Adapter<Adaptador_ListaAudios.PeliculasViewHolder>{
    private Context mCtx;
    private List<BD_listaAudios> listaAudios;
    private ListItemClickListener mOnClickListener;
    GoogleSignInAccount googleSignInAccount;
    private DownloadManager downloadManager;
    private long downloadId;
    private String filePath;
    private BroadcastReceiver downloadReceiver;
    private String fileName = "audio.mp3"; // Nombre del archivo local
    private RequestQueue requestQueue;

    /**
     * The account is read once, here. A null value means no session. A sign-in made later is not
     * seen until a new adapter is built.
     */
    public Adaptador_ListaAudios(Context mCtx, List<BD_listaAudios> listaAudios) {
        this.mCtx = mCtx;
        this.listaAudios = listaAudios;
        downloadManager = (DownloadManager) mCtx.getSystemService(Context.DOWNLOAD_SERVICE);
        //obtenemso los datos de la sesion iniciada
        googleSignInAccount = GoogleSignIn.getLastSignedInAccount(mCtx);
    }

    public void setOnListItemClickListener(ListItemClickListener mOnClickListener){
        this.mOnClickListener = mOnClickListener;
    }
    @NonNull
    @Override
    public PeliculasViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // With a null parent, the root layout_width and layout_height of item_pistas are not
        // applied.
        View view = inflater.inflate(R.layout.item_pistas, null);
        return new PeliculasViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PeliculasViewHolder holder, @SuppressLint("RecyclerView") int position) {
        BD_listaAudios traerDatos = listaAudios.get(position);
        // The tema view receives the artist, and the autor view receives the song title.
        holder.tema.setText(traerDatos.getArtista());
        holder.autor.setText(traerDatos.getTema());
        // Needs a non-empty tema, because substring(0,1) throws StringIndexOutOfBoundsException on
        // "". For "Luna" the badge shows "L".
        holder.letra.setText(traerDatos.getTema().substring(0,1));
        holder.btnModal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClaseGlobal claseGlobal = (ClaseGlobal) mCtx.getApplicationContext();
                String bloqueo = claseGlobal.getBloqueo();
                // When the global lock value contains "Bloqueo", the menu button does nothing.
                // getBloqueo must not return null here.
                if(bloqueo.contains("Bloqueo")){

                }else{
                    // Reads the list by the position captured at bind time, so rows must be
                    // rebound after items move or are removed.
                    modal(listaAudios.get(position).getLinkmp3(),listaAudios.get(position).getTema(),listaAudios.get(position).getArtista(),listaAudios.get(position).getIdentificador());
                }
            }
        });



    }

    @Override
    public int getItemCount() {
        return listaAudios.size();
    }
    //maestro detalles para informacion
    public  class PeliculasViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView poster, btnModal, btnplay;
        TextView autor, tema,letra;
        LinearLayout cardViewLista;
        ProgressBar ProgressCargaLista;
        SeekBar seekbarPista2;
        public PeliculasViewHolder(@NonNull View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.poster);
            autor = itemView.findViewById(R.id.autor);
            tema = itemView.findViewById(R.id.tema);
            btnModal = itemView.findViewById(R.id.btnModal);
            btnplay = itemView.findViewById(R.id.btnplay);
            cardViewLista = itemView.findViewById(R.id.cardViewLista);
            seekbarPista2 = itemView.findViewById(R.id.seekbarPista2);

            letra = itemView.findViewById(R.id.letra);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns NO_POSITION (-1) for a row being removed, and that value
            // is passed on as is. A listener must be set before the first tap.
            int posicion = getAdapterPosition();
            mOnClickListener.onListItemClick(posicion);
        }
    }

    /**
     * Builds and shows the action sheet for one song. Every action closes over these four values.
     */
    private void modal(String linkmp3,String tema,String artista,String indentificador){
        BottomSheetDialog bottomSheetDialog =new BottomSheetDialog(mCtx,R.style.BottomSheetDialogTheme);
        View bottomSheet = LayoutInflater.from(mCtx.getApplicationContext()).inflate(
                R.layout.modal_audio,
                bottomSheetDialog.findViewById(R.id.bottomSheetContainer)
        );
        TextView txtTema, txtArtista;
        txtTema = bottomSheet.findViewById(R.id.txtTema);
        txtArtista = bottomSheet.findViewById(R.id.txtArtista);
        txtTema.setText(tema);
        txtArtista.setText(artista);

        //cerrar modal
        bottomSheet.findViewById(R.id.btnCerrar).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               bottomSheetDialog.dismiss();
           }
        });

        //btnCompartir descarga el audio y luego lo comparte
        bottomSheet.findViewById(R.id.compartir).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Compartir" makes the completion receiver open the share chooser once the file
                // is complete. "Descarga" only saves the file.
                DescargarAudio(linkmp3,tema,"Compartir");
            }
        });

        //descarga el audio para reproducir sin internet
        bottomSheet.findViewById(R.id.descarga).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DescargarAudio(linkmp3,tema,"Descarga");
            }
        });

        //btnAgregarFavoritos esto es para guardar la cancion en favoritos del usuario
        bottomSheet.findViewById(R.id.btnFavoritos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(googleSignInAccount!=null){
                    AgregarFavoritos(linkmp3,tema,artista,indentificador);
                }else{
                    //mandamos al login para iniciar sesion
                    Intent intent = new Intent(mCtx, Login.class);
                    mCtx.startActivity(intent);
                }

            }
        });

        //agregar a una playlist
        bottomSheet.findViewById(R.id.btnPlayList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClaseGlobal claseGlobal = (ClaseGlobal) mCtx.getApplicationContext();
                // The song is stored globally before the sign-in check, so it stays set even when
                // the user is sent to Login instead.
                claseGlobal.setTemaPlaylist(tema);
                claseGlobal.setArtistaPlaylist(artista);
                claseGlobal.setLinkmp3Playlist(linkmp3);
                //validamos que este registrado o no
                if(googleSignInAccount!=null){
                    verPlayList();
                }else{
                    //mandamos al login para iniciar sesion
                    Intent intent = new Intent(mCtx, Login.class);
                    mCtx.startActivity(intent);
                }

            }
        });


        //ver video youtube
        bottomSheet.findViewById(R.id.LayoutVerVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title and artist are joined with a space and URL-encoded. For example,
                // "Song" and "Band" give search_query=Song%20Band.
                Uri uri = Uri.parse("https://www.youtube.com/results?search_query="+Uri.encode(tema+" "+artista));
                Intent intento = new Intent(Intent.ACTION_VIEW, uri);
                mCtx.startActivity(intento);
            }
        });

        bottomSheetDialog.setContentView(bottomSheet);
        bottomSheetDialog.show();
    }

    //abrir el panel de playlist
    private void verPlayList(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
        //cargamos vista
        View viewListaPlaylist= LayoutInflater.from(mCtx).inflate(R.layout.modal_listaplaylist,null);

        //obtenemos las variables globales
        ClaseGlobal claseGlobal = (ClaseGlobal) mCtx.getApplicationContext();
        //Objetos de la vista
        RecyclerView recyclerView;
        recyclerView = viewListaPlaylist.findViewById(R.id.recyclerListaPlaylist);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false));
        // The rows come from the playlist list held in ClaseGlobal.
        recyclerView.setAdapter(new Adaptador_Playlist_Seleccionar(mCtx, claseGlobal.getListPlayList()));
        builder.setView(viewListaPlaylist);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    private void AgregarFavoritos(String linkmp3, String tema, String artista,String indentificador){
        // Any response containing "guardado" is reported as added, and every other body is
        // reported as removed. Network errors show a failure message.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, mCtx.getString(R.string.dominio)+"/api_app/Usuarios/guardarFavoritos.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if(response.contains("guardado")){
                    Toast.makeText(mCtx, "Agregado a mis favoritos", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(mCtx, "Eliminado de mis favoritos", Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(mCtx, "No se pudo actualizar mis favoritos", Toast.LENGTH_SHORT).show();
            }
        }){
            @Nullable
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                // googleSignInAccount must be non-null here, and the favorites button checks it
                // before calling.
                parametros.put("correo",googleSignInAccount.getEmail());
                parametros.put("linkmp3",linkmp3);
                parametros.put("tema",tema);
                parametros.put("artista",artista);
                parametros.put("identificador",indentificador);
                return parametros;
            }
        };
        // One request queue per adapter, created on the first call.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(mCtx);
        requestQueue.add(stringRequest);
    }

    public interface ListItemClickListener{
        void onListItemClick(int clickItemIndex);
    }

    //se descarga el audio en el celular
    private void DescargarAudio(String url, String fileName,String tipo){

        // Crea un objeto DownloadManager
        downloadManager = (DownloadManager) mCtx.getSystemService(Context.DOWNLOAD_SERVICE);

        // Crea una solicitud de descarga
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

        // Establece el nombre del archivo de destino
        request.setTitle(fileName);
        request.setDescription("Descargando audio...");
        // The file is saved as Music/<tema>.mp3, so "Luna" becomes Music/Luna.mp3, and "AC/DC"
        // becomes Music/AC_DC.mp3. shareAudio rebuilds the same path from the name, so both must
        // change together.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MUSIC, fileName.replace('/', '_')+".mp3");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);


        // Inicia la descarga
        downloadId = downloadManager.enqueue(request);
        final long idDescarga = downloadId;

        // Registra el BroadcastReceiver para recibir un Intent cuando la descarga se haya completado
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Comprueba que sea la descarga solicitada
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == idDescarga) {
                    // Broadcasts for other downloads are ignored. The receiver unregisters itself
                    // as soon as its own download ends, whether it succeeded or failed.
                    mCtx.unregisterReceiver(this);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(idDescarga);
                    Cursor cursor = downloadManager.query(query);
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        int status = cursor.getInt(columnIndex);
                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            int uriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                            filePath = cursor.getString(uriIndex);
                            //si solo se va a compartir se hace esto
                            if(tipo.contains("Compartir")){
                                shareAudio(fileName);
                            }

                            // The interstitial service starts after every successful download,
                            // whether shared or not.
                            mCtx.startService(new Intent(mCtx, intertitialAdmob.class));
                        }
                    }
                    // The cursor is closed whether or not a row was found.
                    cursor.close();

                }
            }
        };
        mCtx.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));


    }

    private void shareAudio(String fileName) {
        // Creamos la URI utilizando FileProvider
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), fileName.replace('/', '_')+".mp3");
        // The authority must match a FileProvider declared for the app whose paths cover the
        // public Music directory. Otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(mCtx, "com.example.audiofileprovider", file);

        // Creamos el intent de compartir
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setType("audio/mp3");
        // NEW_TASK lets the chooser start from a context that is not an Activity.
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Verificamos que hay alguna aplicación que pueda manejar el intent
        if (share.resolveActivity(mCtx.getPackageManager()) != null) {
            mCtx.startActivity(Intent.createChooser(share, "Compartir audio"));
        } else {
            Toast.makeText(mCtx, "no se encontraron aplicaciones compatibles", Toast.LENGTH_SHORT).show();
        }
    }
}

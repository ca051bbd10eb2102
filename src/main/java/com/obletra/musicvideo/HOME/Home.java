/*
 * Runs the app's home screen. It loads several remote lists with Volley into RecyclerViews:
 * popular or selected tracks, categories, artists by initial letter, a slider of promotional items
 * and playlists. It also reads the device's audio files through MediaStore, and a bottom chip bar
 * switches which section layouts are visible. Playback is handed off by writing the chosen track,
 * its position and the queue into the application object ClaseGlobal and then starting
 * ServiceAudio. A self-reposting 500 ms handler reads that shared state back to refresh titles,
 * play buttons, seek bars and the mini player. onCreate calls funcionRecycler first because later
 * setup and the load callbacks use the views it looks up.
 */
package com.obletra.musicvideo.HOME;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.obletra.musicvideo.ADMOB.intertitialAdmob;
import com.obletra.musicvideo.HOME.Adaptadores.Adaptador_Anuncios;
import com.obletra.musicvideo.HOME.Adaptadores.Adaptador_Artista;
import com.obletra.musicvideo.HOME.Adaptadores.Adaptador_Categorias;
import com.obletra.musicvideo.HOME.Adaptadores.Adaptador_ListaAudios;
import com.obletra.musicvideo.HOME.Adaptadores.Adaptador_ListaAudiosLocales;
import com.obletra.musicvideo.HOME.Adaptadores.Adaptador_ListaAudios_Reproduccion;
import com.obletra.musicvideo.HOME.Adaptadores.Adaptador_Playlist;
import com.obletra.musicvideo.HOME.Adaptadores.Adaptador_Playlist_Seleccionar;
import com.obletra.musicvideo.HOME.Adaptadores.Adaptador_Videos;
import com.obletra.musicvideo.HOME.Conectores.BD_Anuncios;
import com.obletra.musicvideo.HOME.Conectores.BD_Artistas;
import com.obletra.musicvideo.HOME.Conectores.BD_Categorias;
import com.obletra.musicvideo.HOME.Conectores.BD_Playlist;
import com.obletra.musicvideo.HOME.Conectores.BD_Videos;
import com.obletra.musicvideo.HOME.Conectores.BD_listaAudios;
import com.obletra.musicvideo.LOGIN.Login;
import com.obletra.musicvideo.R;
import com.obletra.musicvideo.SERVICIOS.ClaseGlobal;
import com.obletra.musicvideo.SERVICIOS.ExoPlayerHelper;
import com.obletra.musicvideo.SERVICIOS.ServiceAudio;
import com.obletra.musicvideo.SERVICIOS.identificarPistas;
import com.ismaeldivita.chipnavigation.ChipNavigationBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Home extends AppCompatActivity {
    /**
     * Request code passed to requestPermissions in obtenerMusicaLocal; onRequestPermissionsResult
     * acts only on results that carry this value.
     */
    private static final int READ_STORAGE_PERMISSION_REQUEST_CODE = 1;

    /**
     * Bottom tab bar. Besides user taps, it is set to the home tab in code whenever a playlist,
     * category, artist or favorites load switches the screen to the track list.
     */
    ChipNavigationBar chipNavigationBar;

    //MENU NAVEGACION

    DrawerLayout drawerLayout;
    NavigationView navigationView;
    ActionBarDrawerToggle toggle;
    Toolbar toolbar;

    //BUSCADORES
    private EditText searchBar,search_barCategoria,search_barPista,search_barLocal,search_Playlist;

    //ADAPTADORES
    private Adaptador_Artista adaptador_artista;
    /**
     * Adapter for the playback queue panel. CargarListaAudiosActual rebuilds it over ClaseGlobal's
     * current queue, and funcionLanzarReproductor then hands the new instance to ClaseGlobal.
     */
    public Adaptador_ListaAudios_Reproduccion adaptador_listaAudios_reproduccion;
    private Adaptador_Categorias adaptador_categorias;
    /**
     * Stays null until the first successful track load, which is why filterDataPista returns early
     * before then.
     */
    private Adaptador_ListaAudios adaptador_listaAudios;
    /**
     * Set only when the MediaStore query returns a cursor, so without the storage permission it
     * stays null and the local filter does nothing.
     */
    private Adaptador_ListaAudiosLocales adaptador_listaAudiosLocales;
    /**
     * Rebuilt on every successful cargarPlaylist response; the search box filters the list object
     * this adapter holds.
     */
    private Adaptador_Playlist adaptador_playlist;


    //CARDVIEW
    CardView cardLetraA,cardLetraB,cardLetraC,cardLetraD,cardLetraE,cardLetraF,cardLetraG,cardLetraH,cardLetraI,cardLetraJ,
            cardLetraK,cardLetraL,cardLetraM,cardLetraN,cardLetraO,cardLetraP,cardLetraQ,cardLetraR,cardLetraS,cardLetraT,
            cardLetraU,cardLetraV,cardLetraW,cardLetraX,cardLetraY,cardLetraZ,cardMisPlaylist,cardPlaylistPublicos;


    //reproductor
    LinearLayout layoutReproductor,layoutPrincipal,layoutCategorias,layoutVistaLocal,layoutVistaReproductor,layoutArtistas,
                 layoutPlayList,layoutVideos,layoutCargarFavoritos,layoutCrearPlaylist;



    //SEEKBAR
    SeekBar seekbarPista,seekbarPistaReproductor;

    //TEXTVIEW
    TextView tema,autor,txtAutor,txtTema,seebarkinicio,seekbarfin;

    //variables
    String urlAudios="",urlCategorias="",urlAnuncios="",CategoriaGlobal="TODAS",urlArtista="";
    /**
     * Adapter for the slider pages, created once the promotional list has been parsed in
     * cargarAnuncios.
     */
    Adaptador_Anuncios adapterImagenPager;
    ViewPager2 viewPager2;
    ImageView btnplay,myImage,Navigador,btnplayReproductor,btnAnterior,btnSiguiente,btnMasOpciones,
            btnPerfil,repetirPista,pistaAleatoria,flotador;
    RecyclerView recyclerAudios,recyclerCategorias2,recyclerArtistas,recyclerAudiosLocales,
            recyclerListaReproduccion,recyclerPlaylist;




    //ANUNCIOS

    List<BD_Anuncios> Anuncios;
    /**
     * Categorias2 is the category list on screen. cargarCategorias2 creates it before sending its
     * request and fills it in the response, and filterDataCategoria then changes it in place.
     */
    List<BD_Categorias>Categorias2,Categorias;
    private UnifiedNativeAd nativeAd;
    //MUSICA
    MediaPlayer playerAudio = new MediaPlayer();
    /**
     * Track list behind recyclerAudios. Each successful load replaces it with a new list object,
     * and in "Live" mode funcionLanzarReproductor indexes it with the tapped row position.
     */
    List<BD_listaAudios> ListaAudios;
    /**
     * Device tracks as shown, in place after filtering. "Local" playback indexes this list, so a
     * row position after a search picks the track from the filtered result.
     */
    private List<BD_listaAudios> PistasLocales;

    /**
     * Artists on screen for the last letter loaded. It is replaced per response, and the artist
     * click listener indexes it by row.
     */
    List<BD_Artistas> Artistas;
    /**
     * posicionPistaBTN is the index most recently passed to funcionLanzarReproductor. The
     * posicionPista field is rewritten by each polling tick from ClaseGlobal, while
     * funcionLanzarReproductor's parameter of the same name hides it inside that method.
     */
    int posicionPista=0,posicionPistaBTN=0;

    /**
     * Loading spinners for the artists list, the main track list, the mini player button, the full
     * player button and the playlist list, in that order.
     */
    ProgressBar ProgressArtistas,ProgressPrincipal,ProgressCarga2,ProgressCargaRepro,ProgressPLaylist;

    /**
     * Set by a drag of the floating button and cleared by its click handler, so a release after a
     * drag does not also open the drawer.
     */
    boolean isMoved = false;
    /**
     * presionoListaActual chooses the source list in funcionLanzarReproductor. "Reproduccion"
     * reads ClaseGlobal's queue, "Live" reads ListaAudios, and any other value, including "Local"
     * and the initial empty string, reads PistasLocales. opcionSeleccionada holds the privacy
     * choice from the create-playlist spinner.
     */
    String presionoListaActual="",opcionSeleccionada="";
    /**
     * Create-playlist dialog. It is kept in a field so the server callback in CrearPlayListBD can
     * dismiss it after a successful save.
     */
    AlertDialog CerrarModal;


    //INICIAR SESION
    GoogleSignInAccount googleSignInAccount;

    /**
     * Each dataAll* field is filled as a separate ArrayList copy of the list just loaded. Clearing
     * the displayed list during a search therefore leaves this snapshot intact.
     */
    private List<BD_Artistas> dataAll;
    private List<BD_listaAudios> dataAllAudios;
    private List<BD_listaAudios> dataAllAudiosLocales;
    private List<BD_Categorias> dataAllCategorias;
    private List<BD_Playlist> dataAllPlaylist;
    /**
     * Playlists on screen. Playlist row taps index it, and cargarPlaylist also hands it to
     * ClaseGlobal for the picker opened by verPlayList.
     */
    private List<BD_Playlist> playlists;

    //PLAYLIST
    String urlPlaylist="";

    private RequestQueue requestQueue;

    /**
     * Circular volume control. Its range is 0 to the music stream's maximum index, set in
     * funcionVolumen, and mVolumeReceiver moves it when the volume changes elsewhere.
     */
    private CircularSeekBar volume_seekbar;

    private AudioManager audioManager;

    // Runs the setHadler polling chain; onDestroy removes its pending tick.
    private final android.os.Handler handler = new android.os.Handler();

    /**
     * Mirrors system volume changes of the music stream into the circular seek bar.
     * "android.media.VOLUME_CHANGED_ACTION" is a hidden platform broadcast, so it is matched by
     * its literal string. It is sent for every stream (ring, alarm...), so the stream type is
     * checked too.
     */
    private BroadcastReceiver mVolumeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")
                    && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == AudioManager.STREAM_MUSIC) {
                // The value is a stream volume index on the same scale the seek bar's maximum was
                // set from. With a maximum of 15, for example, a value of 7 puts the ring a little
                // under halfway.
                int volumen = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 0);
                volume_seekbar.setProgress(volumen);
            }
        }
    };

    //DESCARGAR
    private DownloadManager downloadManager;
    /**
     * Id of the most recently enqueued download. Every call to DescargarAudio overwrites it.
     */
    private long downloadId;
    private BroadcastReceiver downloadReceiver;
    private String filePath;
    private String fileName = "audio.mp3";

    //FLOTADOR
    private float mInitialX;
    private float mInitialY;

    //VIDEOS
    private List<BD_Videos>ListaVideos;
    private Adaptador_Videos adaptador_videos;

    private CheckBox startVideoAdsMuted;
    private TextView videoStatus;
    /**
     * Banner view, created only in BannerAdmob, which onCreate calls for users whose type contains
     * "Free".
     */
    private AdView adView;

    private static class Video {
        private String path;

        Video(String path) {
            this.path = path;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Ordering inside onCreate matters: views must be looked up before listeners and load
        // callbacks touch them, and the shared playback flags are reset before funcionRecycler
        // reads them to choose its repeat and shuffle icons.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // One request queue for all of this activity's loads; onDestroy stops it.
        requestQueue = Volley.newRequestQueue(this);

        //INICIALIZAR SESION
         googleSignInAccount = GoogleSignIn.getLastSignedInAccount(this);

        //obtener datos globales

        ClaseGlobal claseGlobal = (ClaseGlobal) getApplicationContext();
        // Resets the shared playback state to idle. Estado is "Esperando", btnPlay is 0 and
        // estadoReproductor is 0, where 0 means the full player panel is closed; tapping the mini
        // player sets it to 1.
        claseGlobal.setEstado("Esperando");
        claseGlobal.setBtnPlay(0);
        claseGlobal.setEstadoReproductor(0);
        // Raising this flag makes the first polling tick start identificarPistas, which marks the
        // playing row of the queue.
        claseGlobal.setPresionoNextPrevius(true);
        claseGlobal.setTipoIntertitial("Musica");
        claseGlobal.setPublicidadCast("");
        // Repeat is cleared on each creation. The shuffle flag is not touched here, so it keeps
        // whatever value ClaseGlobal already held.
        claseGlobal.setRepetirPista(false);

        //recycler de inicio
        funcionRecycler();

        //menu inferior
        bottomMenu();



        //EVENTOS NAVEGADOR
        navegadorBotton();
        cargarCategorias2();
        //slider de anuncios
        cargarAnuncios();

        //url de artistas
        urlArtista=getString(R.string.dominio)+"api_app/scraping_artistas.php?letra=A";
        //EVENTOS DE BOTTON
        funcionBTN();

        // Popular tracks are the first track list. A successful response also triggers
        // cargarArtistas, and for a signed-in user cargarPlaylist, from inside its callback.
        urlAudios=getString(R.string.dominio)+"api_app/populares_index.php";
        cargarListaAudios();
        //seleccionar artistas
        funcionBTNartistas();
        //Buscador
        BuscarArtista();

        //Buscador pista
        BUscarPista();
        //Buscador categoria
        BuscarCategoria();
        //Buscador de locales
        BUscarPistaLocal();

        //volumen
        funcionVolumen();

        // Sets up the spinning disc image and the button that opens the end drawer.
        rotarImagen();

        // Starts the 500 ms UI polling chain. It runs only once per creation and ends at onDestroy.
        setHadler();

        //flotador
        funcionFlotador();

        //obtener musica locate
         obtenerMusicaLocal();

         //modal
        funcionBTBModal();

        //mis playlist
        funcionBTBPlaylist();

        //buscar en playlist
        BuscarPlaylist();


        // Only a signed-in user gets a playlist URL here. The email is URI-encoded so characters
        // such as "+" and "@" reach the server intact as a query value.
        if(googleSignInAccount != null){
            urlPlaylist=getString(R.string.dominio)+"/api_app/Usuarios/consultarPlaylist.php?correo="+Uri.encode(googleSignInAccount.getEmail());

        }

        // Issued on every creation, whatever the sign-in state; the URL used is whatever
        // urlPlaylist holds at this point.
        cargarPlaylist();

        // Both bars start empty; funcionLanzarReproductor and the polling loop set their real
        // maximum and progress later.
        seekbarPista.setProgress(0);
        seekbarPistaReproductor.setProgress(0);


        // If an earlier session left a queue adapter in ClaseGlobal, the queue panel is rebuilt
        // from the global queue.
            //ACTUALIZAR LISTA DE REPRODUCCION CUANDO SALGA DE REPRODUCTOR
            if(claseGlobal.getAdaptador_listaAudios_reproduccion() != null){
                //CARGAR ADAPTADOR DE LAS PISTAS ACTUALES
                CargarListaAudiosActual();
            }
            // contains is used, so any user type string that includes "Free" gets the banner.
            if(claseGlobal.getTipoUsuario().contains("Free")){
                BannerAdmob();
            }

    }

    //CARGAR PUBLICIDAD ADMOB
    private void BannerAdmob(){
        //ADMOB
        ClaseGlobal prefs=(ClaseGlobal)getApplicationContext();
        // The banner is built in code and appended to the MostrarBanner container. SMART_BANNER
        // sizes it to the screen width, and the ad unit id comes from ClaseGlobal.
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(prefs.getBanner());
        LinearLayout layout = findViewById(R.id.MostrarBanner);
        layout.addView(adView);

        //cargar anuncio
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request carries no targeting; loading happens asynchronously after this returns.
        adView.loadAd(adRequest);
    }

    //VIDEOS DEL DISPOSITIVO
    private void getDeviceVideos(){
        // Only the file path column is requested; the name is taken from the path's last segment
        // by File.getName.
        ListaVideos = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA};
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String rutaVideo = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                String nombreVideo = new File(rutaVideo).getName();

                // Obtener duracion y miniatura del video
                ExoPlayerHelper exoPlayerHelper = new ExoPlayerHelper(this);
                exoPlayerHelper.initExoPlayer();
                long duracion = exoPlayerHelper.getDuration(rutaVideo);
                Bitmap miniatura = exoPlayerHelper.captureVideoFrameInBackground(rutaVideo);
                exoPlayerHelper.releaseExoPlayer();

                ListaVideos.add(new BD_Videos(nombreVideo, rutaVideo, duracion, miniatura));
            }
            cursor.close();
        }

        Toast.makeText(this, "" + ListaVideos.get(2).getDuracionVideo(), Toast.LENGTH_SHORT).show();

        // The adapter gets the full list with a vertical layout; nothing filters videos.
        adaptador_videos = new Adaptador_Videos(this, ListaVideos);
        RecyclerView recyclerVideos = findViewById(R.id.recyclerVideos);
        recyclerVideos.setHasFixedSize(true);
        recyclerVideos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerVideos.setAdapter(adaptador_videos);
    }


    private void funcionBTBPlaylist(){
        // The two cards work as a toggle. The chosen one gets the txtTelegram tint and the light
        // icon, the other falls back to ColorSecundarioApp, and both reload the playlist list from
        // a different endpoint.
        cardMisPlaylist=findViewById(R.id.cardMisPlaylist);
        cardPlaylistPublicos=findViewById(R.id.cardPlaylistPublicos);

        ImageView img1=findViewById(R.id.img1);
        ImageView img2=findViewById(R.id.img2);

        cardMisPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardMisPlaylist.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.txtTelegram)));
                cardPlaylistPublicos.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.ColorSecundarioApp)));

                img1.setImageResource(R.drawable.ic_baseline_library_music_24_claro);
                img2.setImageResource(R.drawable.ic_baseline_queue_music_24);

                // Own playlists need a signed-in account. Without one, the tint still changes but
                // the tap opens Login instead of loading.
                if(googleSignInAccount != null){
                    urlPlaylist=getString(R.string.dominio)+"/api_app/Usuarios/consultarPlaylist.php?correo="+Uri.encode(googleSignInAccount.getEmail());
                    cargarPlaylist();
                }else{
                    Intent intent=new Intent(Home.this, Login.class);
                    startActivity(intent);
                }
            }
        });

        cardPlaylistPublicos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img1.setImageResource(R.drawable.ic_baseline_library_music_24);
                img2.setImageResource(R.drawable.ic_baseline_queue_music_24_claro);

                cardMisPlaylist.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.ColorSecundarioApp)));
                cardPlaylistPublicos.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.txtTelegram)));

                // Public playlists need no account, so this URL carries no email.
                urlPlaylist=getString(R.string.dominio)+"/api_app/Usuarios/cargarPistasPlaylistPublicos.php";
                cargarPlaylist();

            }
        });
    }

    private void funcionCargarFavoritos(){
        // Points the shared track loader at the favorites endpoint for this user's email, then
        // switches the screen to the track list the same way a playlist, category or artist tap
        // does.
        urlAudios=getString(R.string.dominio)+"api_app/Usuarios/cargarPistasFavoritos.php?correo="+Uri.encode(googleSignInAccount.getEmail());
        //CARGAR LAS PISTAS
        ProgressPrincipal.setVisibility(View.VISIBLE);
        cargarListaAudios();
        ClaseGlobal claseGlobal=(ClaseGlobal) getApplicationContext();
        // Each loader that replaces the home track list with a specific selection sets
        // categoriaGlobal to "NO" in ClaseGlobal.
        claseGlobal.setCategoriaGlobal("NO");

        layoutPrincipal.setVisibility(View.VISIBLE);
        layoutCategorias.setVisibility(View.GONE);
        layoutVistaLocal.setVisibility(View.GONE);
        layoutVistaReproductor.setVisibility(View.GONE);
        layoutPlayList.setVisibility(View.GONE);

        layoutPrincipal.setAnimation(AnimationUtils.loadAnimation(this,R.anim.move_up));
        // The full player panel is hidden here, so estadoReproductor goes back to 0 and the
        // polling loop resumes updating the mini player controls.
        claseGlobal.setEstadoReproductor(0);
        chipNavigationBar.setItemSelected(R.id.bottom_nav_inicio, true);
    }

    private void cargarPlaylist(){
        // GETs urlPlaylist and expects a JSON array of objects with nine string fields. A missing
        // field makes getString throw JSONException, and the catch then only hides the spinner,
        // leaving any previous adapter in place.
        ProgressPLaylist=findViewById(R.id.ProgressPLaylist);
        ProgressPLaylist.setVisibility(View.VISIBLE);
        //EVENTOS DEL RECYCLER

        StringRequest stringRequest = new StringRequest(Request.Method.GET, urlPlaylist, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // A new list per response; the adapter created below keeps this exact object,
                    // which the playlist filter later clears and refills.
                    playlists = new ArrayList<>();
                    JSONArray json = new JSONArray(response);
                    for (int i = 0; i < json.length(); i++) {
                        JSONObject jsonObject = json.getJSONObject(i);
                        playlists.add(new BD_Playlist(jsonObject.getString("idPlayList"),
                                jsonObject.getString("nombrePlaylist"),
                                jsonObject.getString("observacion"),
                                jsonObject.getString("correoUser"),
                                jsonObject.getString("iconoUser"),
                                jsonObject.getString("nombreUser"),
                                jsonObject.getString("vistasPlaylist"),
                                jsonObject.getString("privadoPlaylist"),
                                jsonObject.getString("cantidadPistas")
                        ));
                    }

                    ProgressPLaylist.setVisibility(View.GONE);

                    adaptador_playlist= new Adaptador_Playlist(Home.this, playlists);
                    recyclerPlaylist.setAdapter(adaptador_playlist);

                    dataAllPlaylist=new ArrayList<>();
                    dataAllPlaylist.addAll(playlists);

                    //agregar a la lista en globales
                    ClaseGlobal claseGlobal=(ClaseGlobal) getApplicationContext();
                    // ClaseGlobal keeps the latest list so verPlayList can offer these playlists
                    // when a track is added from the bottom sheet.
                    claseGlobal.setListPlayList(playlists);

                    adaptador_playlist.setOnListItemClickListener(new Adaptador_Playlist.ListItemClickListener() {
                        @Override
                        public void onListItemClick(int i) {
                            //CARGAR LAS PISTAS
                                urlAudios=getString(R.string.dominio)+"api_app/Usuarios/cargarPistasPlaylist.php?idPlaylistpista="+playlists.get(i).getIdPlayList();
                                ProgressPrincipal.setVisibility(View.VISIBLE);
                                cargarListaAudios();
                                ClaseGlobal claseGlobal=(ClaseGlobal) getApplicationContext();
                                claseGlobal.setCategoriaGlobal("NO");

                                layoutPrincipal.setVisibility(View.VISIBLE);
                                layoutCategorias.setVisibility(View.GONE);
                                layoutVistaLocal.setVisibility(View.GONE);
                                layoutVistaReproductor.setVisibility(View.GONE);
                                layoutPlayList.setVisibility(View.GONE);

                                layoutPrincipal.setAnimation(AnimationUtils.loadAnimation(Home.this,R.anim.move_up));
                                claseGlobal.setEstadoReproductor(0);
                                chipNavigationBar.setItemSelected(R.id.bottom_nav_inicio, true);

                        }
                    });

                } catch (JSONException ignored) {
                    ProgressPLaylist.setVisibility(View.GONE);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ProgressPLaylist.setVisibility(View.GONE);
            }
        });
        requestQueue.add(stringRequest);
    }

    private void BuscarPlaylist(){
        search_Playlist=findViewById(R.id.search_Playlist);
        // The filter runs on every text change, including deletions, so clearing the box restores
        // the full list.
        search_Playlist.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterDataPlaylist(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(android.text.Editable s) {}
        });
    }

    private void filterDataPlaylist(String query) {
        if (adaptador_playlist == null) return;
        if (query != null && !query.isEmpty()) {
            List<BD_Playlist> filteredList = new ArrayList<>();
            for (BD_Playlist item : dataAllPlaylist) {
                // Matches the query against the playlist name or its description, ignoring case.
                // For example "rock" matches a description of "Classic Rock hits".
                if (item.getNombrePlaylist().toLowerCase().contains(query.toLowerCase()) || item.getObservacion().toLowerCase().contains(query.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            playlists.clear();
            playlists.addAll(filteredList);
            adaptador_playlist.notifyDataSetChanged();
        } else {

            playlists.clear();
            playlists.addAll(dataAllPlaylist);
            adaptador_playlist.notifyDataSetChanged();
        }
    }

    private void obtenerMusicaLocal(){
        // Runtime permission check. When not yet granted, the request dialog is shown and the
        // result comes back asynchronously in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    READ_STORAGE_PERMISSION_REQUEST_CODE);
        } else {
            // If the permission is already granted, call your method to access local music here
            getLocalMusic();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == READ_STORAGE_PERMISSION_REQUEST_CODE) {
            // An empty grantResults array means the request was interrupted, and it is treated as
            // a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, proceed with your music access method here
                getLocalMusic();
            } else {
                // Permission denied, show a message or take other action
                Toast.makeText(this, "Permission denied. Can't access local music.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void getLocalMusic() {
        // Both lists are recreated on each call, so a second read after a permission grant does
        // not append duplicates.
        PistasLocales = new ArrayList<>();
        dataAllAudiosLocales=new ArrayList<>();

        // Obtén el contenido de audio externo
        Uri musicUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // A null projection returns every column, so all the getColumnIndex lookups below find
        // their column.
        String[] projection = null;
        String selection = null;
        String[] selectionArgs = null;
        // Newest files first, by the date each file was added to MediaStore.
        String sortOrder = MediaStore.Audio.Media.DATE_ADDED + " DESC";

        // Realiza la consulta y obtén un cursor
        Cursor cursor = getContentResolver().query(musicUri, projection, selection, selectionArgs, sortOrder);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Obtener la  identificacion
                String identificador = String.valueOf(cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID)));

                // Obtener el nombre del tema
                String tema = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));

                // Obtener el nombre del artista
                String artista = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));

                // Obtener la ruta del archivo
                String linkmp3 = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));

                // Obtener el álbum
                String categoria = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));

                // Agregar los datos a tu lista utilizando tu clase BD_listaAudios
                BD_listaAudios localAudio = new BD_listaAudios(artista,tema, linkmp3, identificador,categoria);
                PistasLocales.add(localAudio);
            }

            // Actualiza el adaptador con los datos obtenidos
            adaptador_listaAudiosLocales = new Adaptador_ListaAudiosLocales(this, PistasLocales);
            // The adapter holds PistasLocales itself, so filterDataPistaLocal's in-place edits
            // appear after notifyDataSetChanged.
            recyclerAudiosLocales.setAdapter(adaptador_listaAudiosLocales);


            //FILTRAR DATA
            dataAllAudiosLocales.addAll(PistasLocales);
            //AL DAR CLICK EN LA LISTA

            adaptador_listaAudiosLocales.setOnListItemClickListener(new Adaptador_ListaAudios.ListItemClickListener() {
                @Override
                public void onListItemClick(int p) {

                    //reiniciar las barras de progreso

                    try{

                        seekbarPista.setProgress(0);
                        seekbarPistaReproductor.setProgress(0);
                    }catch (Exception e){

                    }

                    ClaseGlobal prefs=(ClaseGlobal) getApplicationContext();
                    // Records the tapped row in ClaseGlobal before playback starts.
                    prefs.setPosicionListaReproduccion(p);

                    posicionPistaBTN=p;
                    // "Local" sends funcionLanzarReproductor to its last branch, which makes
                    // PistasLocales the new queue.
                    presionoListaActual="Local";
                    funcionLanzarReproductor(posicionPistaBTN);
                }
            });
            // Cierra el cursor después de usarlo
            cursor.close();
        }
    }

    private void funcionFlotador(){

        // A round, spinning button that can be dragged around and snaps to the right edge on
        // release. A tap, as opposed to a drag, opens the end drawer.
        flotador = findViewById(R.id.flotador);
        flotador.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // getX and getY are relative to the button itself, giving the finger's
                        // offset inside it.
                        mInitialX = event.getX();
                        mInitialY = event.getY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        isMoved = true;
                        // Raw coordinates minus that offset keep the grabbed point under the
                        // finger. A touch 20 px inside the left edge with the finger at raw x 300
                        // puts the view's left edge at 280.
                        float newX = event.getRawX() - mInitialX;
                        float newY = event.getRawY() - mInitialY;
                        v.setX(newX);
                        v.setY(newY);
                        break;

                    case MotionEvent.ACTION_UP:
                        // Obtener la posición actual y el ancho de la pantalla
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        ((Activity) v.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        // The target x is the screen width minus the button width, so on a 1080 px
                        // wide screen a 150 px button ends at x 930.
                        int screenWidth = displayMetrics.widthPixels;

                        // Animar el ImageView para que se desplace al borde derecho
                        ObjectAnimator animator = ObjectAnimator.ofFloat(flotador, "x", flotador.getX(), screenWidth - flotador.getWidth());
                        animator.setDuration(500); // Define la duración del desplazamiento (en milisegundos)
                        animator.start();

                        // Lanzar la acción del clic
                        flotador.performClick();
                        break;
                }
                // Consuming every event means the view never detects clicks on its own; the only
                // click comes from performClick above.
                return true;
            }
        });

        flotador.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // After a drag isMoved is true and the drawer stays closed. It is reset either
                // way, ready for the next gesture.
                if(!isMoved){
                    drawerLayout.openDrawer(GravityCompat.END);
                }

                isMoved = false;
            }
        });

        Glide.with(this)
                .load(R.drawable.musica)
                .centerCrop()
                .apply(RequestOptions.circleCropTransform())
                .into(flotador);

        // One full turn every 3 seconds at constant speed, repeated without end, matching the disc
        // animation in rotarImagen.
        ObjectAnimator animator = ObjectAnimator.ofFloat(flotador, "rotation", 0f, 360f);
        animator.setDuration(3000); // La duración de un giro completo, en milisegundos
        animator.setInterpolator(new LinearInterpolator()); // Para que la animación sea lineal
        animator.setRepeatCount(ObjectAnimator.INFINITE); // Repetir la animación infinitamente
        animator.setRepeatMode(ObjectAnimator.RESTART); // Reiniciar la animación al llegar al final
        animator.start();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Verificar que se haya permitido dibujar sobre otras aplicaciones
        if (requestCode == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                if (Settings.canDrawOverlays(this)) {
                } else {
                }
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The volume receiver is registered on every resume, since onPause unregisters it.
        registerReceiver(mVolumeReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        try{
            unregisterReceiver(mVolumeReceiver);
        }catch (Exception e){

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every pending message ends the polling chain, since each tick posts the next
        // one only when it runs. Stopping the queue stops its dispatchers.
        handler.removeCallbacksAndMessages(null);
        requestQueue.stop();
        try{
            unregisterReceiver(mVolumeReceiver);
        }catch (Exception e){

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try{
            unregisterReceiver(mVolumeReceiver);
        }catch (Exception e){

        }
    }

    private void rotarImagen(){
        // Circle-cropped disc image spinning at the same rate as the floating button.
        myImage= findViewById(R.id.imgGirar);

        Glide.with(this)
                .load(R.drawable.musica)
                .centerCrop()
                .apply(RequestOptions.circleCropTransform())
                .into(myImage);

        ObjectAnimator animator = ObjectAnimator.ofFloat(myImage, "rotation", 0f, 360f);
        animator.setDuration(3000); // La duración de un giro completo, en milisegundos
        animator.setInterpolator(new LinearInterpolator()); // Para que la animación sea lineal
        animator.setRepeatCount(ObjectAnimator.INFINITE); // Repetir la animación infinitamente
        animator.setRepeatMode(ObjectAnimator.RESTART); // Reiniciar la animación al llegar al final
        animator.start();


        //FUNCION LISTA DE REPRODUCCION
        ImageView btnListaReproduccion=findViewById(R.id.btnListaReproduccion2);

        // The list button opens the end drawer, the same one a tap on the floating button opens.
        btnListaReproduccion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(GravityCompat.END);
            }
        });


    }

    private void funcionVolumen(){
         volume_seekbar = findViewById(R.id.volume_seekbar);
         // The control mirrors the music stream only. Its range comes from the stream's maximum,
         // so a stream with 15 steps gives values 0 to 15.
         audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Configura el valor máximo y actual del SeekBar
        volume_seekbar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volume_seekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Configura el listener para detectar cambios en el SeekBar
        volume_seekbar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, float  progress, boolean fromUser) {
                // The float progress is truncated to an int index. Flags 0 means the system volume
                // panel is not shown while the ring is turned.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int)progress, 0);
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {
                // No hay acción necesaria aquí
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {
                // No hay acción necesaria aquí
            }
        });
    }

    private void BuscarCategoria(){
        search_barCategoria = findViewById(R.id.search_barCategoria);
        // Live search over categories; every keystroke refilters from the snapshot.
        search_barCategoria.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterDataCategoria(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(android.text.Editable s) {}
        });
    }

    private void filterDataCategoria(String query) {
        if (adaptador_categorias == null) return;
        if (query != null && !query.isEmpty()) {
            List<BD_Categorias> filteredList = new ArrayList<>();
            for (BD_Categorias item : dataAllCategorias) {
                // Categories match on their name only, ignoring case.
                if (item.getCategoria().toLowerCase().contains(query.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            Categorias2.clear();
            Categorias2.addAll(filteredList);
            adaptador_categorias.notifyDataSetChanged();
        } else {
            Categorias2.clear();
            Categorias2.addAll(dataAllCategorias);
            adaptador_categorias.notifyDataSetChanged();
        }
    }

    private void BUscarPista(){
        search_barPista = findViewById(R.id.search_barPista);
        // Live search over the current remote track list.
        search_barPista.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterDataPista(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(android.text.Editable s) {}
        });
    }

    private void BUscarPistaLocal(){
        search_barLocal = findViewById(R.id.search_barLocal);
        // Live search over the device tracks.
        search_barLocal.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterDataPistaLocal(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(android.text.Editable s) {}
        });
    }

    /**
     * Rule shared by all five filter methods: the displayed list is modified in place, and the
     * adapter holds that same list object. A non-empty query filters the full dataAll* snapshot,
     * not the list that is currently shown. Example: typing "ab" and then deleting back to "a"
     * brings back every "a" match. An empty query restores everything from the snapshot. The
     * snapshot and the adapter are set together once a load succeeds; before that there is
     * nothing to filter.
     */
    private void filterDataPista(String query) {
        if (adaptador_listaAudios == null) return;
        if (query != null && !query.isEmpty()) {
            List<BD_listaAudios> filteredList = new ArrayList<>();
            for (BD_listaAudios item : dataAllAudios) {
                // A track matches when the query appears in its title or its artist, ignoring
                // case, so "queen" finds every track whose artist field contains "Queen".
                if (item.getTema().toLowerCase().contains(query.toLowerCase()) || item.getArtista().toLowerCase().contains(query.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            ListaAudios.clear();
            ListaAudios.addAll(filteredList);
            adaptador_listaAudios.notifyDataSetChanged();
        } else {

            ListaAudios.clear();
            ListaAudios.addAll(dataAllAudios);
            adaptador_listaAudios.notifyDataSetChanged();
        }
    }

    /**
     * Filters the device tracks by title or artist. Local playback indexes PistasLocales, so
     * playing after filtering plays from the filtered list. Without the storage permission the
     * device list is never read, and there is nothing to filter.
     */
    private void filterDataPistaLocal(String query) {
        if (adaptador_listaAudiosLocales == null) return;
        if (query != null && !query.isEmpty()) {
            List<BD_listaAudios> filteredList = new ArrayList<>();
            for (BD_listaAudios item : dataAllAudiosLocales) {
                // Same title-or-artist rule as the remote track filter.
                if (item.getTema().toLowerCase().contains(query.toLowerCase()) || item.getArtista().toLowerCase().contains(query.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            PistasLocales.clear();
            PistasLocales.addAll(filteredList);
            adaptador_listaAudiosLocales.notifyDataSetChanged();
        } else {

            PistasLocales.clear();
            PistasLocales.addAll(dataAllAudiosLocales);
            adaptador_listaAudiosLocales.notifyDataSetChanged();
        }
    }

    private void BuscarArtista(){
        searchBar = findViewById(R.id.search_bar);
        // Live search over the artists loaded for the current letter; other letters are not
        // searched.
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(android.text.Editable s) {}
        });
    }

    private void filterData(String query) {
        if (adaptador_artista == null) return;
        if (query != null && !query.isEmpty()) {
            List<BD_Artistas> filteredList = new ArrayList<>();
            for (BD_Artistas item : dataAll) {
                // Artists match on their name only, ignoring case.
                if (item.getArtista().toLowerCase().contains(query.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            Artistas.clear();
            Artistas.addAll(filteredList);
            adaptador_artista.notifyDataSetChanged();
        } else {

            Artistas.clear();
            Artistas.addAll(dataAll);
            adaptador_artista.notifyDataSetChanged();
        }
    }


    private void funcionBTNartistas(){
        // Each of the 26 letter cards shows the artists spinner, points urlArtista at its letter
        // and reloads the list. Responses replace the list in the order they arrive, so after
        // quick taps the last response to arrive is what shows.
        ProgressArtistas=findViewById(R.id.ProgressArtistas);

        // Cards A to E. Each changes only the letter in the query string; the spinner is hidden by
        // cargarArtistas on success or failure.
        cardLetraA=findViewById(R.id.A);
        cardLetraA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressArtistas.setVisibility(View.VISIBLE);
                urlArtista=getString(R.string.dominio)+"api_app/scraping_artistas.php?letra=A";
                cargarArtistas();
            }
        });
        cardLetraB=findViewById(R.id.B);
        cardLetraB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressArtistas.setVisibility(View.VISIBLE);
                urlArtista=getString(R.string.dominio)+"api_app/scraping_artistas.php?letra=B";
                cargarArtistas();
            }
        });
        cardLetraC=findViewById(R.id.C);
        cardLetraC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressArtistas.setVisibility(View.VISIBLE);
                urlArtista=getString(R.string.dominio)+"api_app/scraping_artistas.php?letra=C";
                cargarArtistas();
            }
        });
        cardLetraD=findViewById(R.id.D);
        cardLetraD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressArtistas.setVisibility(View.VISIBLE);
                urlArtista=getString(R.string.dominio)+"api_app/scraping_artistas.php?letra=D";
                cargarArtistas();
            }
        });
        cardLetraE=findViewById(R.id.E);
        cardLetraE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressArtistas.setVisibility(View.VISIBLE);
                urlArtista=getString(R.string.dominio)+"api_app/scraping_artistas.php?letra=E";
                cargarArtistas();
            }
        });

        // Cards F to I, same pattern.
        cardLetraF=findViewById(R.id.F);
        cardLetraF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressArtistas.setVisibility(View.VISIBLE);
                urlArtista=getString(R.string.dominio)+"api_app/scraping_artistas.php?letra=F";
                cargarArtistas();
            }
        });
        cardLetraG=findViewById(R.id.G);
        cardLetraG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressArtistas.setVisibility(View.VISIBLE);
                urlArtista=getString(R.string.dominio)+"api_app/scraping_artistas.php?letra=G";
                cargarArtistas();
            }
        });
        cardLetraH=findViewById(R.id.H);
        cardLetraH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressArtistas.setVisibility(View.VISIBLE);
                urlArtista=getString(R.string.dominio)+"api_app/scraping_artistas.php?letra=H";
                cargarArtistas();
            }
        });
        cardLetraI=findViewById(R.id.I);
        cardLetraI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressArtistas.setVisibility(View.VISIBLE);
                urlArtista=getString(R.string.dominio)+"api_app/scraping_artistas.php?letra=I";
                cargarArtistas();
            }
        });

        // Cards J to N, same pattern.
        cardLetraJ=findViewById(R.id.J);
        cardLetraJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressArtistas.setVisibility(View.VISIBLE);
                urlArtista=getString(R.string.dominio)+"api_app/scraping_artistas.php?letra=J";
                cargarArtistas();
            }
        });
        cardLetraK=findViewById(R.id.K);
        cardLetraK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressArtistas.setVisibility(View.VISIBLE);
                urlArtista=getString(R.string.dominio)+"api_app/scraping_artistas.php?letra=K";
                cargarArtistas();
            }
        });
        cardLetraL=findViewById(R.id.L);
        cardLetraL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressArtistas.setVisibility(View.VISIBLE);
                urlArtista=getString(R.string.dominio)+"api_app/scraping_artistas.php?letra=L";
                cargarArtistas();
            }
        });
        cardLetraM=findViewById(R.id.M);
        cardLetraM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressArtistas.setVisibility(View.VISIBLE);
                urlArtista=getString(R.string.dominio)+"api_app/scraping_artistas.php?letra=M";
                cargarArtistas();
            }
        });
        cardLetraN=findViewById(R.id.N);
        cardLetraN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressArtistas.setVisibility(View.VISIBLE);
                urlArtista=getString(R.string.dominio)+"api_app/scraping_artistas.php?letra=N";
                cargarArtistas();
            }
        });

        // Cards O to Q, same pattern.
        cardLetraO=findViewById(R.id.O);
        cardLetraO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressArtistas.setVisibility(View.VISIBLE);
                urlArtista=getString(R.string.dominio)+"api_app/scraping_artistas.php?letra=O";
                cargarArtistas();
            }
        });
        cardLetraP=findViewById(R.id.P);
        cardLetraP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressArtistas.setVisibility(View.VISIBLE);
                urlArtista=getString(R.string.dominio)+"api_app/scraping_artistas.php?letra=P";
                cargarArtistas();
            }
        });
        cardLetraQ=findViewById(R.id.Q);
        cardLetraQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressArtistas.setVisibility(View.VISIBLE);
                urlArtista=getString(R.string.dominio)+"api_app/scraping_artistas.php?letra=Q";
                cargarArtistas();
            }
        });

        // The R card's view id is r in lower case, while the query still sends the letter R.
        cardLetraR=findViewById(R.id.r);
        cardLetraR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressArtistas.setVisibility(View.VISIBLE);
                urlArtista=getString(R.string.dominio)+"api_app/scraping_artistas.php?letra=R";
                cargarArtistas();
            }
        });

        // Cards S to Z, same pattern through the last card.
        cardLetraS=findViewById(R.id.S);
        cardLetraS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressArtistas.setVisibility(View.VISIBLE);
                urlArtista=getString(R.string.dominio)+"api_app/scraping_artistas.php?letra=S";
                cargarArtistas();
            }
        });
        cardLetraT=findViewById(R.id.T);
        cardLetraT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressArtistas.setVisibility(View.VISIBLE);
                urlArtista=getString(R.string.dominio)+"api_app/scraping_artistas.php?letra=T";
                cargarArtistas();
            }
        });
        cardLetraU=findViewById(R.id.U);
        cardLetraU.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressArtistas.setVisibility(View.VISIBLE);
                urlArtista=getString(R.string.dominio)+"api_app/scraping_artistas.php?letra=U";
                cargarArtistas();
            }
        });
        cardLetraV=findViewById(R.id.V);
        cardLetraV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressArtistas.setVisibility(View.VISIBLE);
                urlArtista=getString(R.string.dominio)+"api_app/scraping_artistas.php?letra=V";
                cargarArtistas();
            }
        });

        cardLetraW=findViewById(R.id.W);
        cardLetraW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressArtistas.setVisibility(View.VISIBLE);
                urlArtista=getString(R.string.dominio)+"api_app/scraping_artistas.php?letra=W";
                cargarArtistas();
            }
        });

        cardLetraX=findViewById(R.id.X);
        cardLetraX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressArtistas.setVisibility(View.VISIBLE);
                urlArtista=getString(R.string.dominio)+"api_app/scraping_artistas.php?letra=X";
                cargarArtistas();
            }
        });
        cardLetraY=findViewById(R.id.Y);
        cardLetraY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressArtistas.setVisibility(View.VISIBLE);
                urlArtista=getString(R.string.dominio)+"api_app/scraping_artistas.php?letra=Y";
                cargarArtistas();
            }
        });
        cardLetraZ=findViewById(R.id.Z);
        cardLetraZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressArtistas.setVisibility(View.VISIBLE);
                urlArtista=getString(R.string.dominio)+"api_app/scraping_artistas.php?letra=Z";
                cargarArtistas();
            }
        });

    }

    private void funcionBTN(){


        // The mini player's play button toggles the shared player through setPlayWhenReady. Any
        // exception, such as when no player exists yet, is swallowed, so the tap then does
        // nothing.
        btnplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ClaseGlobal claseGlobal=(ClaseGlobal) getApplicationContext();

                try{
                    if(claseGlobal.getMediaPlayer().isPlaying()){
                        claseGlobal.getMediaPlayer().setPlayWhenReady(false);
                        btnplay.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                    }else{
                        claseGlobal.getMediaPlayer().setPlayWhenReady(true);
                        btnplay.setImageResource(R.drawable.ic_baseline_pause_24);
                        // Estado must read "Reproduciendo" for the polling loop to refresh the
                        // seek bars and times. Pausing leaves it unchanged.
                        claseGlobal.setEstado("Reproduciendo");
                    }
                }catch (Exception e){

                }

            }
        });

        ImageView compartir=findViewById(R.id.compartir);
        compartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends plain text with the app name and its store listing address through
                // ACTION_SEND, without a chooser wrapper.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                String contenido = getString(R.string.app_name) + "\n";
                contenido += "https://play.google.com/store/apps/details?id=" + getPackageName();
                share.putExtra(Intent.EXTRA_TEXT, contenido);
                startActivity(share);
            }
        });

    }

    private void navegadorBotton(){

        // Nine section layouts are looked up. The tab handlers below show one section, or two for
        // the artists tab, and hide the rest.
        layoutCategorias = findViewById(R.id.layoutCategorias);
        layoutPrincipal = findViewById(R.id.layoutPrincipal);
        layoutVistaLocal = findViewById(R.id.layoutVistaLocal);
        chipNavigationBar = findViewById(R.id.botton_nav_menu);
        layoutVistaReproductor = findViewById(R.id.layoutVistaReproductor);
        layoutArtistas = findViewById(R.id.layoutArtistas);
        layoutPlayList = findViewById(R.id.layoutPlayList);
        layoutVideos = findViewById(R.id.layoutVideos);
        layoutCargarFavoritos = findViewById(R.id.layoutCargarFavoritos);

        // The favorites entry reloads the main track list from the user's favorites.
        layoutCargarFavoritos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                funcionCargarFavoritos();
            }
        });

        //MOSTRAR EL INICIO
        chipNavigationBar.setItemSelected(R.id.bottom_nav_local, true);
        layoutPrincipal.setVisibility(View.GONE);
        layoutCategorias.setVisibility(View.GONE);
        layoutVistaLocal.setVisibility(View.VISIBLE);
        layoutVistaReproductor.setVisibility(View.GONE);
        layoutArtistas.setVisibility(View.GONE);
        layoutPlayList.setVisibility(View.GONE);
        layoutVideos.setVisibility(View.GONE);

        layoutVistaLocal.setAnimation(AnimationUtils.loadAnimation(this,R.anim.move_up));


        chipNavigationBar.setOnItemSelectedListener(new ChipNavigationBar.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {

                switch (i){

                    // Home tab: shows the track list. estadoReproductor returns to 0 because the
                    // full player panel is now hidden.
                    case R.id.bottom_nav_inicio:
                        //MOSTRAR EL INICIO
                        layoutPrincipal.setVisibility(View.VISIBLE);
                        layoutCategorias.setVisibility(View.GONE);
                        layoutVistaLocal.setVisibility(View.GONE);
                        layoutVistaReproductor.setVisibility(View.GONE);
                        layoutArtistas.setVisibility(View.GONE);
                        layoutPlayList.setVisibility(View.GONE);
                        layoutVideos.setVisibility(View.GONE);

                        layoutPrincipal.setAnimation(AnimationUtils.loadAnimation(Home.this,R.anim.move_up));

                        ((ClaseGlobal) getApplicationContext()).setEstadoReproductor(0);

                        break;

                    // The artists tab shows two sections at once, the category list and the artist
                    // list, each with its own slide-up animation.
                    case R.id.bottom_nav_artista:
                        //MOSTRAR ARTISTAS Y CATEGORIAS
                        layoutPrincipal.setVisibility(View.GONE);
                        layoutCategorias.setVisibility(View.VISIBLE);
                        layoutVistaLocal.setVisibility(View.GONE);
                        layoutVistaReproductor.setVisibility(View.GONE);
                        layoutArtistas.setVisibility(View.VISIBLE);
                        layoutPlayList.setVisibility(View.GONE);
                        layoutVideos.setVisibility(View.GONE);

                        layoutArtistas.setAnimation(AnimationUtils.loadAnimation(Home.this,R.anim.move_up));
                        layoutCategorias.setAnimation(AnimationUtils.loadAnimation(Home.this,R.anim.move_up));

                        ((ClaseGlobal) getApplicationContext()).setEstadoReproductor(0);

                        break;

                    // This tab id shows the playlist section, not videos, and only for a signed-in
                    // user; otherwise Login opens.
                    case R.id.bottom_nav_videos:
                        if(googleSignInAccount != null){
                            //MOSTRAR PLAYLIST
                            layoutPrincipal.setVisibility(View.GONE);
                            layoutCategorias.setVisibility(View.GONE);
                            layoutVistaLocal.setVisibility(View.GONE);
                            layoutVistaReproductor.setVisibility(View.GONE);
                            layoutPlayList.setVisibility(View.VISIBLE);
                            layoutArtistas.setVisibility(View.GONE);
                            layoutVideos.setVisibility(View.GONE);

                            layoutPlayList.setAnimation(AnimationUtils.loadAnimation(Home.this,R.anim.move_up));


                            ClaseGlobal claseGlobal=(ClaseGlobal) getApplicationContext();
                            claseGlobal.setEstadoReproductor(0);


                        }else{
                            Intent intent=new Intent(Home.this, Login.class);
                            startActivity(intent);
                        }

                        break;

                    // Local tab: the device-music section alone.
                    case R.id.bottom_nav_local:
                        //MOSTRAR EL INICIO
                        layoutPrincipal.setVisibility(View.GONE);
                        layoutCategorias.setVisibility(View.GONE);
                        layoutVistaLocal.setVisibility(View.VISIBLE);
                        layoutVistaReproductor.setVisibility(View.GONE);
                        layoutArtistas.setVisibility(View.GONE);
                        layoutPlayList.setVisibility(View.GONE);
                        layoutVideos.setVisibility(View.GONE);

                        layoutVistaLocal.setAnimation(AnimationUtils.loadAnimation(Home.this,R.anim.move_up));

                        ClaseGlobal claseGlobal=(ClaseGlobal) getApplicationContext();
                        claseGlobal.setEstadoReproductor(0);

                        break;

                }


            }
        });

    }

    private void funcionRecycler(){
        // Looks up every list and gives each a vertical linear layout with fixed size, then finds
        // the mini player and full player controls and wires them.
        ProgressPrincipal=findViewById(R.id.ProgressPrincipal);

        recyclerAudios=findViewById(R.id.recyclerAudios);
        recyclerAudios.setHasFixedSize(true);
        recyclerAudios.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));

        recyclerCategorias2=findViewById(R.id.recyclerCategorias2);
        recyclerCategorias2.setHasFixedSize(true);
        recyclerCategorias2.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));


        recyclerArtistas=findViewById(R.id.recyclerArtistas);
        recyclerArtistas.setHasFixedSize(true);
        recyclerArtistas.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));

        recyclerListaReproduccion=findViewById(R.id.recyclerListaReproduccion);
        recyclerListaReproduccion.setHasFixedSize(true);
        recyclerListaReproduccion.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));

        recyclerAudiosLocales=findViewById(R.id.recyclerAudiosLocales);
        recyclerAudiosLocales.setHasFixedSize(true);
        recyclerAudiosLocales.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));

        //recyclerPlaylist
        recyclerPlaylist=findViewById(R.id.recyclerPlaylist);
        recyclerPlaylist.setHasFixedSize(true);
        recyclerPlaylist.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));

        viewPager2 = findViewById(R.id.viewPagerImageSlider);


        //FUNCION DEL REPRODUCTOR
        tema = findViewById(R.id.tema);
        autor = findViewById(R.id.autor);
        btnplay = findViewById(R.id.btnplay);
        seekbarPista = findViewById(R.id.seekbarPista);
        seekbarPistaReproductor = findViewById(R.id.seekbarPistaReproductor);

        layoutReproductor = findViewById(R.id.layoutReproductor);
        // Tapping the mini player opens the full player. estadoReproductor becomes 1, and the mini
        // bar and floating button are hidden.
        layoutReproductor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //OCULTAR FLOTA
                flotador.setVisibility(View.GONE);
                //MOSTRAR EL REPRODUCTOR
                ClaseGlobal claseGlobal=(ClaseGlobal) getApplicationContext();
                claseGlobal.setEstadoReproductor(1);

                layoutPrincipal.setVisibility(View.GONE);
                layoutCategorias.setVisibility(View.GONE);
                layoutVistaLocal.setVisibility(View.GONE);
                layoutReproductor.setVisibility(View.GONE);
                layoutVistaReproductor.setVisibility(View.VISIBLE);
                layoutArtistas.setVisibility(View.GONE);
                layoutPlayList.setVisibility(View.GONE);
                layoutVideos.setVisibility(View.GONE);

                layoutVistaReproductor.setAnimation(AnimationUtils.loadAnimation(Home.this,R.anim.move_up));

                try{
                    // If a track is already playing, the button replaces the spinner right away
                    // instead of waiting for the next polling tick.
                    if(((ClaseGlobal)getApplicationContext()).getMediaPlayer().isPlaying()){
                        ProgressCargaRepro.setVisibility(View.GONE);
                        btnplayReproductor.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){

                }

            }
        });

        ProgressCarga2 = findViewById(R.id.ProgressCarga2);
        seebarkinicio = findViewById(R.id.seebarkinicio);
        seekbarfin = findViewById(R.id.seekbarfin);
        txtAutor = findViewById(R.id.txtAutor);
        txtTema = findViewById(R.id.txtTema);

        btnplayReproductor = findViewById(R.id.btnplayReproductor);

        // The full player's play button toggles the shared player and keeps the mini player icon
        // in the same state.
        btnplayReproductor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ClaseGlobal claseGlobal=(ClaseGlobal) getApplicationContext();

                try{
                    if(claseGlobal.getMediaPlayer().isPlaying()){
                        claseGlobal.getMediaPlayer().setPlayWhenReady(false);
                        btnplayReproductor.setImageResource(R.drawable.ic_baseline_play_circle_24);
                        btnplay.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                    }else{
                        claseGlobal.getMediaPlayer().setPlayWhenReady(true);
                        btnplayReproductor.setImageResource(R.drawable.ic_baseline_pause_circle_24);
                        btnplay.setImageResource(R.drawable.ic_baseline_pause_24);
                        claseGlobal.setEstado("Reproduciendo");
                    }
                }catch (Exception e){

                }

            }
        });
        btnAnterior = findViewById(R.id.btnAnterior);
        btnAnterior.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Raising the flag makes the next polling tick start identificarPistas so the new
                // row is marked in the queue.
                ClaseGlobal claseGlobal=(ClaseGlobal) getApplicationContext();
                claseGlobal.setPresionoNextPrevius(true);

                // Starts from ClaseGlobal's position rather than the value kept here, so position
                // changes made elsewhere are respected.
                posicionPistaBTN=claseGlobal.getPosicionPista();

                //INDICAR QUE ESTA USANDO EL BOTON DE SIGUIENTE Y ANTERIOR
                presionoListaActual="Reproduccion";

                //minus
                posicionPistaBTN--;

                // At the first track, going back clamps to 0 and replays it: position 0 becomes
                // -1, then 0.
                if(posicionPistaBTN<0){
                    posicionPistaBTN=0;
                    funcionLanzarReproductor(posicionPistaBTN);
                }else{
                    funcionLanzarReproductor(posicionPistaBTN);
                }
            }
        });

        btnSiguiente = findViewById(R.id.btnSiguiente);
        btnSiguiente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClaseGlobal claseGlobal=(ClaseGlobal) getApplicationContext();
                claseGlobal.setPresionoNextPrevius(true);

                posicionPistaBTN=claseGlobal.getPosicionPista();

                //INDICAR QUE ESTA USANDO EL BOTON DE SIGUIENTE Y ANTERIOR
                presionoListaActual="Reproduccion";
                // Blocks moving past the last queue item. With 5 items, position 4 is greater than
                // 3 and shows the message, while position 3 advances to 4. The count comes from
                // the adapter stored in ClaseGlobal by funcionLanzarReproductor.
                if(posicionPistaBTN>claseGlobal.getAdaptador_listaAudios_reproduccion().getItemCount()-2){
                    Toast.makeText(claseGlobal,"¡Ups!, no hay mas pistas de reproducción",Toast.LENGTH_SHORT).show();
                }else{
                    posicionPistaBTN++;
                    funcionLanzarReproductor(posicionPistaBTN);
                }
            }
        });

        btnMasOpciones = findViewById(R.id.btnMasOpciones);
        btnMasOpciones.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom sheet reads the track from ClaseGlobal's queue and stored position,
                // not from this argument.
                modal(posicionPistaBTN);
            }
        });

        ProgressCargaRepro = findViewById(R.id.ProgressCargaRepro);

        repetirPista = findViewById(R.id.repetirPista);
        repetirPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the repeat flag in ClaseGlobal and swaps between the repeat and
                // repeat-one icons.
                if(!((ClaseGlobal)getApplicationContext()).isRepetirPista()){
                    repetirPista.setImageResource(R.drawable.ic_baseline_repeat_one_24);
                    ((ClaseGlobal)getApplicationContext()).setRepetirPista(true);
                }else{
                    repetirPista.setImageResource(R.drawable.ic_baseline_repeat_24);
                    ((ClaseGlobal)getApplicationContext()).setRepetirPista(false);
                }
            }
        });

        ClaseGlobal claseGlobal = (ClaseGlobal)getApplicationContext();

        // Restores the icon from the shared flag. onCreate clears repeat just before calling this
        // method, so here it starts as plain repeat.
        if(!claseGlobal.isRepetirPista()){
            repetirPista.setImageResource(R.drawable.ic_baseline_repeat_24);
        }else{
            repetirPista.setImageResource(R.drawable.ic_baseline_repeat_one_24);
        }

        pistaAleatoria = findViewById(R.id.pistaAleatoria);
        pistaAleatoria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles shuffle in ClaseGlobal; the shuffle_242 icon marks it as on.
                if(!((ClaseGlobal)getApplicationContext()).isPistasAleatorias()){
                    pistaAleatoria.setImageResource(R.drawable.ic_baseline_shuffle_242);
                    ((ClaseGlobal)getApplicationContext()).setPistasAleatorias(true);
                }else{
                    pistaAleatoria.setImageResource(R.drawable.ic_baseline_shuffle_24);
                    ((ClaseGlobal)getApplicationContext()).setPistasAleatorias(false);
                }

            }
        });

        // Shuffle is not cleared on creation, so this icon reflects the value ClaseGlobal already
        // held.
        if(!claseGlobal.isPistasAleatorias()){
            pistaAleatoria.setImageResource(R.drawable.ic_baseline_shuffle_24);
        }else{
            pistaAleatoria.setImageResource(R.drawable.ic_baseline_shuffle_242);
        }

        btnPerfil = findViewById(R.id.btnPerfil);
        btnPerfil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the playlist section with the same sign-in check the bottom tab applies.
                if(googleSignInAccount != null){
                    layoutPlayList.setVisibility(View.VISIBLE);
                    layoutPrincipal.setVisibility(View.GONE);
                    layoutCategorias.setVisibility(View.GONE);
                    layoutVistaLocal.setVisibility(View.GONE);
                    layoutVistaReproductor.setVisibility(View.GONE);
                    layoutArtistas.setVisibility(View.GONE);
                    layoutPlayList.setAnimation(AnimationUtils.loadAnimation(Home.this,R.anim.move_up));
                }else{
                    Intent intent=new Intent(Home.this, Login.class);
                    startActivity(intent);
                }

            }
        });

        layoutCrearPlaylist=findViewById(R.id.layoutCrearPlaylist);
        layoutCrearPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Creating a playlist needs an account; without one the tap opens Login.
                if(googleSignInAccount != null){
                    //MOSTRAR PLAYLIST

                    crearPlayList();

                }else{
                    Intent intent=new Intent(Home.this, Login.class);
                    startActivity(intent);
                }
            }
        });




    }

    private void crearPlayList(){
        //CREAR UN MODAL

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with no parent, so the dialog supplies the layout parameters when the view is
        // set on it.
        View itemView = LayoutInflater.from(this).inflate(R.layout.modal_agregar_playlist, null);


        EditText idettxtNombre =itemView.findViewById(R.id.idettxtNombre);
        TextInputEditText edittxtobservacion=itemView.findViewById(R.id.edittxtobservacion);

        //SPINNER
        String[] opciones = {"Publico", "Privado"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, opciones);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner spinner = itemView.findViewById(R.id.mi_spinner);
        spinner.setAdapter(adapter);

// Establece el listener para escuchar por los eventos de selección de elementos
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Se llama al método onItemSelected cuando se selecciona un elemento
                opcionSeleccionada = parent.getItemAtPosition(position).toString();


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Se llama al método onNothingSelected cuando no se selecciona ningún elemento
            }
        });

        //END SPINNER

        CardView btnCrear = itemView.findViewById(R.id.btnCrear);

        btnCrear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nombre=idettxtNombre.getText().toString();
                String observacion=edittxtobservacion.getText().toString();


                // Every field needs at least two characters: "A" is rejected and "Ab" accepted.
                // Both spinner options are longer than one character.
                if(nombre.length()>1 && observacion.length()>1 && opcionSeleccionada.length()>1){
                    CrearPlayListBD(nombre,observacion, opcionSeleccionada);
                }else{
                    Toast.makeText(Home.this,"Los campos no pueden estar vacios",Toast.LENGTH_SHORT).show();
                }

            }
        });


        builder.setView(itemView);
        // Stored in the field so CrearPlayListBD can close it when the server confirms the save.
        CerrarModal = builder.create();
        CerrarModal.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Together with the transparent background, the dialog's own layout fills the window.
        CerrarModal.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        CerrarModal.show();
    }
    private void CrearPlayListBD(final String nombre, final String observacion, final String opcionSeleccionada){
        // POSTs the playlist as form fields. A response containing "guardado" counts as success:
        // the user's own playlists are reloaded and the dialog closes. Any other text is reported
        // as a duplicate name, and on a network error nothing happens and the dialog stays open.
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.dominio)+"/api_app/Usuarios/guardarPlayList.php",
                response -> {
                   if(response.contains("guardado")){
                       Toast.makeText(this,"Playlist Creado",Toast.LENGTH_SHORT).show();
                       urlPlaylist=getString(R.string.dominio)+"/api_app/Usuarios/consultarPlaylist.php?correo="+Uri.encode(googleSignInAccount.getEmail());
                       cargarPlaylist();
                       CerrarModal.dismiss();
                   }else{
                       Toast.makeText(this,"El nombre de la Playlist ya existe, elige otro nombre",Toast.LENGTH_SHORT).show();
                   }
                }, error -> {
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Account email and display name identify the owner.
                params.put("correo", googleSignInAccount.getEmail());
                params.put("nombre", nombre);
                params.put("observacion", observacion);
                params.put("privacidad", opcionSeleccionada);
                params.put("nombreUser", googleSignInAccount.getDisplayName());
                // String.valueOf turns a missing photo URL into the text "null" instead of
                // throwing.
                params.put("icono", String.valueOf(googleSignInAccount.getPhotoUrl()));

                return params;
            }
        };

        // Enviar la petición por la cola de peticiones de la actividad
        requestQueue.add(stringRequest);
    }

    private void cargarAnuncios(){
        //CARGAR LOS ANUNCIOS
        urlAnuncios = getString(R.string.dominio)+"whatsapp/anuncios.php";
        Anuncios = new ArrayList<>();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, urlAnuncios, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray json = new JSONArray(response);
                    for (int i = 0; i <json.length(); i++) {
                        JSONObject jsonObject= json.getJSONObject(i);
                        // Each slide carries a type, an image and a link, in that order.
                        Anuncios.add(new BD_Anuncios(
                                jsonObject.getString("tipo"),
                                jsonObject.getString("img"),
                                jsonObject.getString("url")
                        ));
                    }

                    adapterImagenPager = new Adaptador_Anuncios(Home.this,Anuncios);
                    viewPager2.setAdapter(adapterImagenPager);
                    viewPager2.setClipToPadding(false);
                    viewPager2.setClipChildren(false);
                    // Three pages kept on each side and clipping turned off let neighbouring
                    // slides show beside the current one.
                    viewPager2.setOffscreenPageLimit(3);
                    // Child 0 of a ViewPager2 is its internal RecyclerView, so this turns off the
                    // overscroll glow at the ends.
                    viewPager2.getChildAt(0).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
                    CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
                    // Adds a 3 px gap between pages.
                    compositePageTransformer.addTransformer(new MarginPageTransformer(3));
                    compositePageTransformer.addTransformer(new ViewPager2.PageTransformer() {
                        @Override
                        public void transformPage(@NonNull View page, float position) {
                            // Pages shrink vertically with distance from centre. Position 0 gives
                            // scale 1.0, position ±0.5 gives 0.925 and position ±1 gives 0.85.
                            float r = 1-Math.abs(position);
                            page.setScaleY(0.85f + r * 0.15f);
                        }
                    });
                    viewPager2.setPageTransformer(compositePageTransformer);

                    android.os.Handler handler = new android.os.Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {


                        }
                    },3000);

                } catch (JSONException ignored) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        requestQueue.add(stringRequest);
    }

    private void cargarCategorias2(){
        //CARGAR LAS CATEGORIAS
        urlCategorias = getString(R.string.dominio)+"api_app/scraping_categorias.php";
        // Recreated on each call, before the request; the response fills it and the adapter keeps
        // this same object.
        Categorias2 = new ArrayList<>();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, urlCategorias, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray json = new JSONArray(response);
                    for (int i = 0; i <json.length(); i++) {
                        JSONObject jsonObject= json.getJSONObject(i);
                        Categorias2.add(new BD_Categorias(
                                jsonObject.getString("categoria"),
                                jsonObject.getString("link")
                        ));
                    }
                    adaptador_categorias = new Adaptador_Categorias(Home.this,Categorias2);
                    recyclerCategorias2.setAdapter(adaptador_categorias);
                    // Replaces the linear layout manager set in funcionRecycler with a one-column
                    // grid.
                    GridLayoutManager layoutManager = new GridLayoutManager(Home.this,1);
                    recyclerCategorias2.setLayoutManager(layoutManager);
                    //AL DAR CLICK EN LA LISTA

                    adaptador_categorias.setOnListItemClickListener(new Adaptador_Artista.ListItemClickListener() {
                        @Override
                        public void onListItemClick(int p) {
                            //CARGAR LAS PISTAS
                                ProgressPrincipal.setVisibility(View.VISIBLE);
                                // The category name is URI-encoded before it goes into the album
                                // query, so spaces and accents reach the server intact.
                                urlAudios=getString(R.string.dominio)+"api_app/album_view.php?i="+Uri.encode(Categorias2.get(p).getCategoria());
                                cargarListaAudios();

                                ClaseGlobal claseGlobal=(ClaseGlobal) getApplicationContext();
                                claseGlobal.setCategoriaGlobal("NO");

                                layoutPrincipal.setVisibility(View.VISIBLE);
                                layoutCategorias.setVisibility(View.GONE);
                                layoutVistaLocal.setVisibility(View.GONE);
                                layoutVistaReproductor.setVisibility(View.GONE);

                                layoutPrincipal.setAnimation(AnimationUtils.loadAnimation(Home.this,R.anim.move_up));
                                claseGlobal.setEstadoReproductor(0);
                                chipNavigationBar.setItemSelected(R.id.bottom_nav_inicio, true);


                        }
                    });

                    //FILTRAR DATA
                    dataAllCategorias=new ArrayList<>();
                    // Snapshot taken after the adapter is attached, from the unfiltered list.
                    dataAllCategorias.addAll(Categorias2);

                } catch (JSONException ignored) {
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        requestQueue.add(stringRequest);
    }

    /**
     * Reads urlAudios when the request is built, so callers set the URL first. Every caller does
     * so, and most also show the main spinner.
     */
    private void cargarListaAudios(){

        //EVENTOS DEL RECYCLER

        StringRequest stringRequest = new StringRequest(Request.Method.GET, urlAudios, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // ListaAudios is replaced only once the new list is complete, so taps on the
                    // rows still shown while it loads index the list they were bound from.
                    List<BD_listaAudios> nuevas = new ArrayList<>();
                    JSONArray json = new JSONArray(response);
                    for (int i = 0; i < json.length(); i++) {
                        JSONObject jsonObject = json.getJSONObject(i);
                        nuevas.add(new BD_listaAudios(
                                jsonObject.getString("artista"),
                                jsonObject.getString("tema"),
                                jsonObject.getString("linkmp3"),
                                jsonObject.getString("identificador"),
                                jsonObject.getString("categoria")
                        ));
                    }
                    ListaAudios = nuevas;

                    // Each successful track load also reloads the artist list for the letter last
                    // chosen.
                    cargarArtistas();

                    // The adapter holds the new ListaAudios object, which filterDataPista edits in
                    // place from here on.
                    adaptador_listaAudios = new Adaptador_ListaAudios(Home.this, ListaAudios);
                    recyclerAudios.setAdapter(adaptador_listaAudios);

                    dataAllAudios=new ArrayList<>();
                    dataAllAudios.addAll(ListaAudios);

                    ProgressPrincipal.setVisibility(View.GONE);

                    // For a signed-in user the playlist list is reloaded too, and urlPlaylist is
                    // pointed back at the user's own playlists.
                    if(googleSignInAccount != null){
                        urlPlaylist=getString(R.string.dominio)+"/api_app/Usuarios/consultarPlaylist.php?correo="+Uri.encode(googleSignInAccount.getEmail());
                        cargarPlaylist();

                    }

                    // The interstitial service is started after each successful track load.
                    startService(new Intent(Home.this,intertitialAdmob.class));
                    //AL DAR CLICK EN LA LISTA
                    adaptador_listaAudios.setOnListItemClickListener(new Adaptador_ListaAudios.ListItemClickListener() {
                        @Override
                        public void onListItemClick(int p) {

                            // When ClaseGlobal's bloqueo text contains "Bloqueo", a tap opens a
                            // YouTube search for "title artist" instead of playing. Uri.encode
                            // turns the spaces into %20.
                            if(((ClaseGlobal)getApplicationContext()).getBloqueo().contains("Bloqueo")){

                                //ABRIR YOUTUBE
                                String searchQuery = ListaAudios.get(p).getTema() + " " + ListaAudios.get(p).getArtista();
                                String urlYoutube = "https://www.youtube.com/results?search_query=" + Uri.encode(searchQuery);
                                Uri uri = Uri.parse(urlYoutube);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            }else{
                                try{
                                    seekbarPista.setProgress(0);
                                    seekbarPistaReproductor.setProgress(0);
                                }catch (Exception e){

                                }

                                ClaseGlobal prefs=(ClaseGlobal) getApplicationContext();
                                // Records the tapped row in ClaseGlobal before playback starts.
                                prefs.setPosicionListaReproduccion(p);

                                posicionPistaBTN=p;
                                // "Live" makes ListaAudios the source, so the tapped position
                                // indexes the list shown now, filtered or not.
                                presionoListaActual="Live";
                                funcionLanzarReproductor(posicionPistaBTN);
                            }


                        }
                    });

                } catch (JSONException e) {
                    ProgressPrincipal.setVisibility(View.GONE);
                    // Shows the exception text so a malformed response is visible on screen.
                    Toast.makeText(Home.this,""+e,Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only this loader reports its errors to the user. The other loaders ignore
                // theirs, apart from hiding their spinner.
                ProgressPrincipal.setVisibility(View.GONE);
                Toast.makeText(Home.this,""+error,Toast.LENGTH_LONG).show();
            }
        });
        requestQueue.add(stringRequest);
    }

    private void cargarArtistas(){

        //EVENTOS DEL RECYCLER

        StringRequest stringRequest = new StringRequest(Request.Method.GET, urlArtista, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // As in cargarListaAudios, Artistas is replaced only once the new list is
                    // complete.
                    List<BD_Artistas> nuevos = new ArrayList<>();
                    JSONArray json = new JSONArray(response);
                    for (int i = 0; i < json.length(); i++) {
                        JSONObject jsonObject = json.getJSONObject(i);
                        // Each artist has a name, a link that selects the artist's tracks, and a
                        // genre.
                        nuevos.add(new BD_Artistas(
                                jsonObject.getString("artista"),
                                jsonObject.getString("enlace"),
                                jsonObject.getString("genero")
                        ));
                    }
                    Artistas = nuevos;

                    ProgressArtistas.setVisibility(View.GONE);

                    adaptador_artista = new Adaptador_Artista(Home.this, Artistas);
                    recyclerArtistas.setAdapter(adaptador_artista);
                    // One-column grid, replacing the linear manager from funcionRecycler.
                    GridLayoutManager layoutManager = new GridLayoutManager(Home.this,1);
                    recyclerArtistas.setLayoutManager(layoutManager);

                    //AL DAR CLICK EN LA LISTA
                    adaptador_artista.setOnListItemClickListener(new Adaptador_Artista.ListItemClickListener() {
                        @Override
                        public void onListItemClick(int p) {

                            //CARGAR LAS PISTAS
                            urlAudios=getString(R.string.dominio)+"api_app/album_view.php?i="+Artistas.get(p).getEnlace();

                            ProgressPrincipal.setVisibility(View.VISIBLE);

                            cargarListaAudios();

                            ClaseGlobal claseGlobal=(ClaseGlobal) getApplicationContext();
                            claseGlobal.setCategoriaGlobal("NO");

                            layoutPrincipal.setVisibility(View.VISIBLE);
                            layoutCategorias.setVisibility(View.GONE);
                            layoutVistaLocal.setVisibility(View.GONE);
                            layoutVistaReproductor.setVisibility(View.GONE);

                            layoutPrincipal.setAnimation(AnimationUtils.loadAnimation(Home.this,R.anim.move_up));
                            claseGlobal.setEstadoReproductor(0);
                            chipNavigationBar.setItemSelected(R.id.bottom_nav_inicio, true);


                        }
                    });

                    //FILTRAR DATA
                    dataAll=new ArrayList<>();
                    // Snapshot for filterData, taken once the adapter is in place.
                    dataAll.addAll(Artistas);

                } catch (JSONException ignored) {
                    ProgressArtistas.setVisibility(View.GONE);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ProgressArtistas.setVisibility(View.GONE);
            }
        });
        requestQueue.add(stringRequest);
    }

    private void bottomMenu(){

        // Connects the drawer to the action bar toggle and syncs the toggle icon with the drawer's
        // current open state.
        drawerLayout=findViewById(R.id.drawer2);
        setSupportActionBar(toolbar);
        toggle = new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.open,R.string.close);

        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();


        // The navigation view is only looked up; no item listener is set on it.
        navigationView = findViewById(R.id.nav_view2);
    }

    private void funcionLanzarReproductor(int posicionPista) {

        // Central playback handoff. It resets the player UI to loading, stops a playing track,
        // stores the new position, copies the chosen track's details from the selected source list
        // into ClaseGlobal, rebuilds the queue panel and starts ServiceAudio.
        ClaseGlobal claseGlobal = (ClaseGlobal) getApplicationContext();

        // Both play buttons are hidden behind spinners until a polling tick sees the player
        // running again.
        btnplay.setImageResource(R.drawable.ic_baseline_play_arrow_24);
        btnplay.setVisibility(View.GONE);
        ProgressCarga2.setVisibility(View.VISIBLE);

        btnplayReproductor.setVisibility(View.GONE);
        ProgressCargaRepro.setVisibility(View.VISIBLE);

        // A maximum of 0 keeps the bars empty until the polling loop supplies the new track's
        // length.
        seekbarPista.setMax(0);
        seekbarPista.setProgress(0);

        seekbarPistaReproductor.setMax(0);
        seekbarPistaReproductor.setProgress(0);

        seebarkinicio.setText("00:00");
        seekbarfin.setText("00:00");
        try {
            // Only a playing player is stopped and released here; the polling loop checks the
            // shared player for null before using it.
            if (claseGlobal.getMediaPlayer().isPlaying()) {
                claseGlobal.getMediaPlayer().stop();
                claseGlobal.getMediaPlayer().release();

                //seekbar
                claseGlobal.setSeekbar(0);
                claseGlobal.setEstado("Esperando");
            }
        } catch (Exception e) {

        }

        claseGlobal.setPosicionPista(posicionPista);
        claseGlobal.setEstado("Reproduciendo");

        // Queue mode indexes the list already in ClaseGlobal. The queue panel is not rebuilt, so
        // its current adapter stays in use.
        if (presionoListaActual.contains("Reproduccion")) {
            tema.setText(claseGlobal.getListAudiosReproActual().get(posicionPista).getTema());
            autor.setText(claseGlobal.getListAudiosReproActual().get(posicionPista).getArtista());
            claseGlobal.setArtista(claseGlobal.getListAudiosReproActual().get(posicionPista).getArtista());
            claseGlobal.setTema(claseGlobal.getListAudiosReproActual().get(posicionPista).getTema());
            claseGlobal.setUrlmp3(claseGlobal.getListAudiosReproActual().get(posicionPista).getLinkmp3());
        } else if(presionoListaActual.contains("Live")){
            //sobrescribir los datos en global
            claseGlobal.setListAudiosReproActual(ListaAudios);
            tema.setText(ListaAudios.get(posicionPista).getTema());
            autor.setText(ListaAudios.get(posicionPista).getArtista());
            claseGlobal.setArtista(ListaAudios.get(posicionPista).getArtista());
            claseGlobal.setTema(ListaAudios.get(posicionPista).getTema());
            claseGlobal.setUrlmp3(ListaAudios.get(posicionPista).getLinkmp3());

            CargarListaAudiosActual();
        }else{
            //sobrescribir los datos en global
            claseGlobal.setListAudiosReproActual(PistasLocales);
            tema.setText(PistasLocales.get(posicionPista).getTema());
            autor.setText(PistasLocales.get(posicionPista).getArtista());
            claseGlobal.setArtista(PistasLocales.get(posicionPista).getArtista());
            claseGlobal.setTema(PistasLocales.get(posicionPista).getTema());
            claseGlobal.setUrlmp3(PistasLocales.get(posicionPista).getLinkmp3());

            CargarListaAudiosActual();
        }

        claseGlobal.setEstadoReproductor(0);
        claseGlobal.setBtnPlay(1);
        claseGlobal.setRecyclerViewPistas(recyclerListaReproduccion);
        // Passed after CargarListaAudiosActual has run, so ClaseGlobal receives the adapter for
        // the queue just set. btnSiguiente counts items through it.
        claseGlobal.setAdaptador_listaAudios_reproduccion(adaptador_listaAudios_reproduccion);
        // The intent carries no extras, so the track details reach the service only through the
        // ClaseGlobal fields written above.
        startService(new Intent(Home.this, ServiceAudio.class));

        // isShown also checks the ancestors. With the full player visible, the mini bar and
        // floating button are hidden; otherwise the mini bar is shown once, with its slide-up
        // animation.
        if(layoutVistaReproductor.isShown()==true){
            layoutReproductor.setVisibility(View.GONE);
            //OCULTAR FLOTA
            flotador.setVisibility(View.GONE);
        }else
        if(layoutReproductor.isShown()==false){
            //MOSTRAR FLOTADOR
            flotador.setVisibility(View.VISIBLE);

            layoutReproductor.setVisibility(View.VISIBLE);
            layoutReproductor.setAnimation(AnimationUtils.loadAnimation(this, R.anim.move_up));
        }


    }
    /**
     * Polls ClaseGlobal every 500 ms on the main thread to refresh titles, play buttons, seek bars
     * and the mini bar. Each run re-posts itself at the end on the activity's handler, and
     * onDestroy removes it, which ends the chain. onCreate calls it once; a second call would
     * start a second chain running in parallel.
     */
    private void setHadler() {
        // Fires 500 ms after being posted, on the main thread, and does all of its work there.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                ClaseGlobal claseGlobal = (ClaseGlobal) getApplicationContext();
                // Titles are copied from ClaseGlobal on every tick, even when nothing is playing.
                txtAutor.setText(claseGlobal.getArtista());
                txtTema.setText(claseGlobal.getTema());

                //TEMAS
                tema.setText(claseGlobal.getTema());
                autor.setText(claseGlobal.getArtista());


                if(claseGlobal.getMediaPlayer() != null) {
                    if (claseGlobal.getMediaPlayer().isPlaying()) {
                        ProgressCargaRepro.setVisibility(View.GONE);
                        btnplayReproductor.setVisibility(View.VISIBLE);

                        // Only the field named posicionPista is refreshed here; it is not used
                        // further within this tick.
                        posicionPista = claseGlobal.getPosicionPista();
                        String estado = claseGlobal.getEstado();
                        int maxSeekbar = claseGlobal.getMaxSeekbar();
                        int seekbar = claseGlobal.getSeekbar();

                        // The listener is reinstalled on every tick. Only user drags write to
                        // ClaseGlobal: the requested position plus a flag telling the player side
                        // to seek. The programmatic setProgress calls below report fromUser false,
                        // so they do not feed back.
                        seekbarPistaReproductor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                if (fromUser) {
                                    ClaseGlobal prefs=(ClaseGlobal) getApplicationContext();
                                    prefs.setSeekbar(progress);
                                    prefs.setAdelantoSeekbarPista(true);
                                }
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {


                            }
                        });


                        // Times and bars refresh only while estado contains "Reproduciendo".
                        if (estado.contains("Reproduciendo")) {

                            // Both labels format milliseconds through convertIntoTime, for example
                            // 185000 becomes "03:05".
                            seebarkinicio.setText("" + convertIntoTime(seekbar));
                            seekbarfin.setText("" + convertIntoTime(maxSeekbar));
                            seekbarPistaReproductor.setMax(maxSeekbar);
                            seekbarPistaReproductor.setProgress(seekbar);

                            // 0 means the full player panel is closed, so the mini player controls
                            // and its seek bar are the ones updated.
                            if (claseGlobal.getEstadoReproductor() == 0) {
                                try {
                                    if (claseGlobal.getMediaPlayer().isPlaying()) {
                                        ProgressCarga2.setVisibility(View.GONE);
                                        btnplay.setVisibility(View.VISIBLE);
                                        ProgressCargaRepro.setVisibility(View.GONE);
                                        btnplayReproductor.setVisibility(View.VISIBLE);

                                        btnplay.setImageResource(R.drawable.ic_baseline_pause_24);
                                        btnplayReproductor.setImageResource(R.drawable.ic_baseline_pause_circle_24);
                                        seekbarPista.setVisibility(View.VISIBLE);
                                        seekbarPista.setMax(maxSeekbar);
                                        seekbarPista.setProgress(seekbar);
                                        // A no-op listener on the mini bar, replaced on each tick.
                                        seekbarPista.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                            @Override
                                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                                            }

                                            @Override
                                            public void onStartTrackingTouch(SeekBar seekBar) {

                                            }

                                            @Override
                                            public void onStopTrackingTouch(SeekBar seekBar) {


                                            }
                                        });
                                    } else {
                                        btnplay.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                                        btnplayReproductor.setImageResource(R.drawable.ic_baseline_play_circle_24);
                                    }
                                } catch (Exception ignored) {

                                }
                            } else {
                                // With the full player open, the mini player icon is set to play.
                                btnplay.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                            }
                        }
                    }
                }


                // Keeps the mini bar and floating button visible whenever a shared player exists
                // and the full player is not on screen.
                if(claseGlobal.getMediaPlayer() != null){
                    if(layoutVistaReproductor.isShown()==true){
                        layoutReproductor.setVisibility(View.GONE);
                        //OCULTAR FLOTA
                        flotador.setVisibility(View.GONE);
                    }else
                    if(layoutReproductor.isShown()==false){
                        //MOSTRAR FLOTADOR
                        flotador.setVisibility(View.VISIBLE);

                        layoutReproductor.setVisibility(View.VISIBLE);
                        layoutReproductor.setAnimation(AnimationUtils.loadAnimation(Home.this, R.anim.move_up));
                    }
                }

                // Each track change raises presionoNextPrevius. identificarPistas marks the playing
                // row of the queue and clears the flag.
                if(claseGlobal.isPresionoNextPrevius()){
                    startService(new Intent(Home.this, identificarPistas.class));
                }

                // Posts the next tick only after this one has done its work, so ticks never
                // overlap.
                setHadler();

            }
        }, 500);
    }
    private String convertIntoTime(int ms) {
        // Integer division drops the milliseconds. 3725000 gives 5 seconds, 2 minutes and 1 hour,
        // formatted as "01:02:05"; 185000 has 0 hours and gives "03:05". Hours wrap at 24, so 25
        // hours shows "01".
        int seconds = (ms / 1000) % 60;
        int minutes = (ms / (1000 * 60)) % 60;
        int hours = (ms / (1000 * 60 * 60)) % 24;
        String tiempo = "";
        if (hours == 0) {
            tiempo = String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
        } else {
            tiempo = String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
        }
        return tiempo;
    }

    private void modal(int position) {
        // Bottom sheet of actions for the track playing now: share, download, favorite, add to
        // playlist and YouTube search.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(Home.this, R.style.BottomSheetDialogTheme);
        View bottomSheetView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.modal_audio, bottomSheetDialog.findViewById(R.id.bottomSheetContainer));

        //FUNCION DE CAJAS DE TEXTO
        TextView txtTema = bottomSheetView.findViewById(R.id.txtTema);
        TextView txtArtista = bottomSheetView.findViewById(R.id.txtArtista);
        //obtener datos globales

        ClaseGlobal global = (ClaseGlobal) getApplicationContext();

        // Title, artist and link are captured when the sheet opens, so every action uses that
        // track even if playback moves on while the sheet is open.
        final String TemaM = global.getListAudiosReproActual().get(global.getPosicionPista()).getTema();
        final String ArtistaM = global.getListAudiosReproActual().get(global.getPosicionPista()).getArtista();
        final String LinkM = global.getListAudiosReproActual().get(global.getPosicionPista()).getLinkmp3();
        txtTema.setText(TemaM);
        txtArtista.setText(ArtistaM);

        //FUNCION DEL BOTON

        ImageView btnCerrar=bottomSheetView.findViewById(R.id.btnCerrar);
        btnCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        LinearLayout compartir=bottomSheetView.findViewById(R.id.compartir);

        //compartir
        compartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "Compartir" downloads the file and shares it when the download succeeds.
                DescargarAudio(LinkM,TemaM,"Compartir");
            }
        });

        LinearLayout descarga=bottomSheetView.findViewById(R.id.descarga);
        descarga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "Descarga" only saves the file to the Music folder.
                DescargarAudio(LinkM,TemaM,"Descarga");
            }
        });

        LinearLayout btnFavoritos=bottomSheetView.findViewById(R.id.btnFavoritos);
        btnFavoritos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(googleSignInAccount != null){
                    // Favorites need an account. The track id goes to the server as an empty
                    // string.
                    AgregarFavoritos(LinkM,TemaM,ArtistaM,"");
                }else{
                    Intent intent=new Intent(Home.this, Login.class);
                    startActivity(intent);
                }
            }
        });
        //BTN PLAYLIST

        LinearLayout btnPlayList=bottomSheetView.findViewById(R.id.btnPlayList);
        btnPlayList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClaseGlobal prefs = (ClaseGlobal) getApplicationContext();
                // The track is stored in ClaseGlobal before the picker opens, because verPlayList
                // passes nothing about the track to its adapter.
                prefs.setTemaPlaylist(TemaM);
                prefs.setArtistaPlaylist(ArtistaM);
                prefs.setLinkmp3Playlist(LinkM);

                if(googleSignInAccount != null){
                    verPlayList();
                }else{
                    Intent intent=new Intent(Home.this, Login.class);
                    startActivity(intent);
                }
            }
        });

        //VER VIDEO
        LinearLayout LayoutVerVideo=bottomSheetView.findViewById(R.id.LayoutVerVideo);
        LayoutVerVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a YouTube search for "title artist", with the query URI-encoded.
                String searchQuery = TemaM + " " + ArtistaM;
                String urlYoutube = "https://www.youtube.com/results?search_query=" + Uri.encode(searchQuery);
                Uri uri = Uri.parse(urlYoutube);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });



        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
    }

    private void CargarListaAudiosActual(){

        //EVENTOS DEL RECYCLER
        ClaseGlobal claseGlobal=(ClaseGlobal) getApplicationContext();
        // A new adapter is built over ClaseGlobal's current queue on every call.
        adaptador_listaAudios_reproduccion = new Adaptador_ListaAudios_Reproduccion(this, claseGlobal.getListAudiosReproActual());
        recyclerListaReproduccion.setAdapter(adaptador_listaAudios_reproduccion);

        //AL DAR CLICK EN LA LISTA
        adaptador_listaAudios_reproduccion.setOnListItemClickListener(new Adaptador_ListaAudios_Reproduccion.ListItemClickListener() {
            @Override
            public void onListItemClick(int p) {

                //reiniciar las barras de progreso
                try{
                    seekbarPista.setProgress(0);
                    seekbarPistaReproductor.setProgress(0);

                }catch (Exception e){

                }

                // A queue tap plays from the queue itself, through the "Reproduccion" branch of
                // funcionLanzarReproductor.
                posicionPistaBTN=p;
                presionoListaActual="Reproduccion";
                funcionLanzarReproductor(posicionPistaBTN);
            }
        });
    }

    private void verPlayList(){
        //CREAR UN MODAL

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View itemView = LayoutInflater.from(this).inflate(R.layout.modal_listaplaylist, null);


        ClaseGlobal claseGlobal=(ClaseGlobal) getApplicationContext();

        RecyclerView recyclerListaPlaylist=itemView.findViewById(R.id.recyclerListaPlaylist);
        recyclerListaPlaylist.setHasFixedSize(true);
        recyclerListaPlaylist.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));

        // Lists the playlists ClaseGlobal received from the most recent successful cargarPlaylist.
        Adaptador_Playlist_Seleccionar adaptador_playlist_seleccionar = new Adaptador_Playlist_Seleccionar(this, claseGlobal.getListPlayList());
        recyclerListaPlaylist.setAdapter(adaptador_playlist_seleccionar);





        builder.setView(itemView);
        // Full-screen dialog with a transparent background; the reference is local, so nothing in
        // this method dismisses it later.
        final AlertDialog dialogList = builder.create();
        dialogList.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogList.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogList.show();
    }

    private void AgregarFavoritos(final String linkmp3, final String tema, final String artista, final String identificador){
        // POSTs the track to the favorites endpoint. A response containing "guardado" is reported
        // as added, and any other text as removed, so the toast depends entirely on the server's
        // reply. Network errors are ignored.
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.dominio)+"/api_app/Usuarios/guardarFavoritos.php",
                response -> {
                    if(response.contains("guardado")){
                        Toast.makeText(this,"Agregado a mis favoritos",Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(this,"Eliminado de mis favoritos",Toast.LENGTH_SHORT).show();
                    }
                }, error -> {

        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The account email ties the favorite to the user.
                params.put("correo", googleSignInAccount.getEmail());
                params.put("linkmp3", linkmp3);
                params.put("tema", tema);
                params.put("artista", artista);
                params.put("identificador", identificador);


                return params;
            }
        };

        // Enviar la petición por la cola de peticiones de la actividad
        requestQueue.add(stringRequest);
    }

    /**
     * Enqueues a download of url into the public Music folder as "<fileName>.mp3", with any "/"
     * in the title replaced by "_" so the file stays in that folder. For "Compartir", the file is
     * shared once the download finishes successfully.
     */
    private void DescargarAudio(String url, String fileName, String tipo){
        try{
            // Everything up to registering the receiver sits inside the try; a failure anywhere
            // there goes to the catch below.
            downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setTitle(fileName);
            request.setDescription("Descargando audio...");
            // shareAudio rebuilds this exact path (Music/<fileName>.mp3, "/" replaced by "_").
            // The two must stay in sync, or the share points at a missing file.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MUSIC, fileName.replace("/", "_") + ".mp3");
            // The system notification stays visible after the download completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            downloadId = downloadManager.enqueue(request);
            final long idDescarga = downloadId;

            // A new receiver is created for every call and stored in the field. downloadId holds
            // only the most recently enqueued download, so each receiver keeps its own idDescarga.
            downloadReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A broadcast without an id yields -1, which never matches an enqueued id.
                    long receivedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

                    if (receivedId == idDescarga) {

                        // The receiver is unregistered as soon as its own download ends,
                        // successful or not.
                        unregisterReceiver(this);

                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(idDescarga);
                        // Looks up this download's row to check how it ended.
                        Cursor cursor = downloadManager.query(query);

                        // A completion broadcast also arrives for failed downloads. Only
                        // STATUS_SUCCESSFUL goes on to share and start the interstitial service.
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                            int status = cursor.getInt(columnIndex);

                            if (status == DownloadManager.STATUS_SUCCESSFUL) {

                                int filePathIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                                // Stores the local URI of the finished file.
                                filePath = cursor.getString(filePathIndex);


                                if(tipo.contains("Compartir")){
                                    shareAudio(fileName);
                                }

                                // The interstitial service runs after every successful download,
                                // for both "Descarga" and "Compartir".
                                startService(new Intent(Home.this,intertitialAdmob.class));

                            }
                        }
                        cursor.close();
                    }
                }
            };

            // The receiver hears every download-complete broadcast, and the id check above picks
            // out its own download.
            registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }catch (Exception e){
            // If setup fails and the request was a share, the interstitial service is started and
            // the expected Music file is shared directly, without downloading.
            if(tipo.contains("Compartir")){
                startService(new Intent(Home.this,intertitialAdmob.class));
                shareAudio(fileName);
            }
        }

    }

    /**
     * Shares Music/<fileName>.mp3, named as DescargarAudio saves it, through a content URI. The
     * authority string must match the FileProvider declared for the app, or getUriForFile throws
     * IllegalArgumentException.
     */
    private void shareAudio(String fileName) {
        Uri contentUri = FileProvider.getUriForFile(
                Home.this,
                "com.obletra.audiofileprovider",
                new File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                        fileName.replace("/", "_") + ".mp3"
                )
        );

        // NEW_TASK lets the chooser start a new task. resolveActivity checks that some app handles
        // audio sends before the chooser opens.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        shareIntent.setType("audio/mp3");
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (shareIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(shareIntent, "Compartir audio"));
        } else {
            // With no receiving app, a toast is shown instead of an empty chooser.
            Toast.makeText(this, "no se encontraron aplicaciones compatibles", Toast.LENGTH_SHORT).show();
        }
    }

    private void funcionBTBModal(){

    }
}

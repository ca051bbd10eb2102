/*
 * Lists playlists by name and track count so that one can be chosen as the target for the current
 * track. Tapping a row calls agregarPistaPlayList with that playlist's numeric id, which posts the
 * id together with the title, artist and mp3 link held in the application's ClaseGlobal object.
 * The server reply picks the toast: text containing "guardado" reports an addition, and any other
 * successful reply reports a removal. The list itself is never changed here, so the shown track
 * counts stay as they were until the adapter is rebuilt.
 */
package com.obletra.musicvideo.HOME.Adaptadores;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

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
import com.obletra.musicvideo.HOME.Conectores.BD_Playlist;
import com.obletra.musicvideo.R;
import com.obletra.musicvideo.SERVICIOS.ClaseGlobal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Adaptador_Playlist_Seleccionar extends RecyclerView.Adapter<Adaptador_Playlist_Seleccionar.PeliculasViewHolder> {

    private Context mCtx;
    private List<BD_Playlist> Playlist;
    private String filePath;
    GoogleSignInAccount googleSignInAccount;
    /**
     * Created on the first tap and reused for every later request.
     */
    private RequestQueue requestQueue;

    private ListItemClickListener mOnClickListener;

    public Adaptador_Playlist_Seleccionar(Context mCtx, List<BD_Playlist> Playlist) {
        this.mCtx = mCtx;
        this.Playlist = Playlist;
        googleSignInAccount = GoogleSignIn.getLastSignedInAccount(mCtx);
    }

    @Override
    public PeliculasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.item_playlist_seleccionar, null);
        return new PeliculasViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PeliculasViewHolder holder, int position) {

        // get the data of item from specific  POSITION
        BD_Playlist playlist = Playlist.get(position);
        // set the data in text views acording to  data from array at specific POSITION
        holder.txtNombrePlaylist.setText(playlist.getNombrePlaylist());
        // Parsing and printing again normalises the count, so "07" becomes "7"; a count that is
        // not a number throws NumberFormatException during binding.
        holder.letra.setText(Integer.toString(Integer.parseInt(playlist.getCantidadPistas())));


        // Replaced on every bind so the closure captures this row's playlist rather than one a
        // recycled holder showed earlier.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is parsed at tap time, so an id that is not a number throws before any
                // request is built.
                agregarPistaPlayList(Integer.parseInt(playlist.getIdPlayList()));
            }
        });


    }

    private void agregarPistaPlayList(final int idPlayList) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, mCtx.getString(R.string.dominio)+"/api_app/Usuarios/agregarPistaPlaylist.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Substring test on the reply: "guardado" means the track was added; every
                        // other text delivered as a success is shown as a removal.
                        if (response.contains("guardado")){
                            Toast.makeText(mCtx, "Agregado a la Playlist", Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(mCtx, "Eliminado de la Playlist", Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(mCtx, "No se pudo agregar a la Playlist", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The track fields are read when Volley builds the request body, not when the
                // playlist list was built, so ClaseGlobal must already hold the chosen track by
                // the time a row is tapped.
                ClaseGlobal claseGlobal = (ClaseGlobal) mCtx.getApplicationContext();

                Map<String,String> parametros = new HashMap<String, String>();

                parametros.put("idPlaylist",String.valueOf(idPlayList));
                parametros.put("tema",claseGlobal.getTemaPlaylist());
                parametros.put("artista",claseGlobal.getArtistaPlaylist());
                parametros.put("linkmp3",claseGlobal.getLinkmp3Playlist());
                return parametros;
            }
        };

        if (requestQueue == null) requestQueue = Volley.newRequestQueue(mCtx);
        requestQueue.add(stringRequest);

    }


    @Override
    public int getItemCount() {
        // Return the size of your itemsData (invoked by the layout manager)
        return Playlist.size();
    }

    /**
     * Holds one row's name and count views; taps are handled by the listener set in
     * onBindViewHolder, not by the holder.
     */
    public class PeliculasViewHolder extends RecyclerView.ViewHolder {

        TextView txtNombrePlaylist,letra;

        public PeliculasViewHolder(View view) {
            super(view);

            txtNombrePlaylist = view.findViewById(R.id.txtNombrePlaylist);
            letra = view.findViewById(R.id.letra);


        }

    }

    public interface ListItemClickListener {
        void onListItemClick(int clickedItemIndex);
    }

}

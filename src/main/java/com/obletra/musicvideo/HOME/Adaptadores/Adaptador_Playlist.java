/*
 * Shows each playlist as a card with creator, privacy, view count, name, note, track count,
 * creator avatar and a lock icon, and lets the signed-in owner delete a playlist on the server.
 * The Google account is read once in the constructor, and onBindViewHolder compares its email with
 * the playlist's to decide whether the delete control is visible. Tapping that control opens a
 * confirmation dialog whose accept button calls EliminarPlaylist. That method posts the playlist
 * id and, only on a successful reply, removes the item from the list and redraws. Taps elsewhere
 * on a row go by position to the listener registered through setOnListItemClickListener.
 */
package com.obletra.musicvideo.HOME.Adaptadores;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.obletra.musicvideo.HOME.Conectores.BD_Playlist;
import com.obletra.musicvideo.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Adaptador_Playlist extends RecyclerView.Adapter<Adaptador_Playlist.PeliculasViewHolder> {

    private Context mCtx;
    /**
     * Kept by reference, not copied, so deletions made here also change the list held by whoever
     * built the adapter.
     */
    private List<BD_Playlist> Playlist;
    private String filePath;
    /**
     * Captured once at construction; a sign-in or sign-out after that is not seen by this adapter.
     */
    GoogleSignInAccount googleSignInAccount;

    /**
     * Holds the most recently created confirmation dialog; each delete tap overwrites it, and the
     * Cancelar handler dismisses whatever dialog this field holds.
     */
    AlertDialog alert;
    /**
     * Created on the first deletion and reused for every later request.
     */
    private RequestQueue requestQueue;

    /**
     * Must be set before any row is tapped, because the holder calls it directly.
     */
    private ListItemClickListener mOnClickListener;

    public Adaptador_Playlist(Context mCtx, List<BD_Playlist> Playlist) {
        this.mCtx = mCtx;
        this.Playlist = Playlist;
        googleSignInAccount = GoogleSignIn.getLastSignedInAccount(mCtx);
    }

    public void setOnListItemClickListener(ListItemClickListener listItemClickListener) {
        this.mOnClickListener = listItemClickListener;
    }


    @Override
    public PeliculasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.item_playlist, null);
        return new PeliculasViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PeliculasViewHolder holder, int position) {

        // get the data of item from specific  POSITION
        BD_Playlist playlist = Playlist.get(position);
        // set the data in text views according to  data from array at specific POSITION
        holder.txtCreador.setText(playlist.getNombreUser());
        holder.txtPrivado.setText(playlist.getPrivadoPlaylist());
        holder.txtVisualizaciones.setText(playlist.getVistasPlaylist());
        holder.txtNombrePlaylist.setText(playlist.getNombrePlaylist());
        holder.txtObservacion.setText(playlist.getObservacion());
        holder.txtPistas.setText(playlist.getCantidadPistas());

        // Matched by substring, so any privacy text containing "Privado" shows a closed lock and
        // every other value shows an open one.
        if (playlist.getPrivadoPlaylist().contains("Privado")) {
            holder.candado.setImageResource(R.drawable.ic_baseline_lock_24);
        } else {
            holder.candado.setImageResource(R.drawable.ic_baseline_lock_open_24);
        }

        // The avatar URL loads asynchronously and is cropped to fill the view; the placeholder
        // shows while it loads.
        Glide.with(mCtx)
                .load(playlist.getIconoUser())
                .placeholder(R.drawable.icono_obletra)
                .centerCrop()
                .into(holder.imagenUser);

        // only the owner of the playlist may delete it
        if (googleSignInAccount.getEmail().equals(playlist.getCorreoUser())) {
            // Both branches set visibility because holders are recycled; with only one branch, a
            // row reused from the owner's playlist could keep its delete button.
            holder.eliminarPlaylist.setVisibility(View.VISIBLE);
        } else {
            holder.eliminarPlaylist.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind so it captures this row's playlist, not one
        // that a recycled holder showed before.
        holder.eliminarPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dialogo = new AlertDialog.Builder(mCtx);
                dialogo.setTitle("Eliminar Playlist");
                dialogo.setMessage("Esta seguro de eliminar la Playlist " + playlist.getNombrePlaylist());
                dialogo.setIcon(R.drawable.ic_baseline_delete_forever_24);

                //ACEPTAR
                dialogo.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The request is sent only after confirmation, and the row stays in the
                        // list until the server replies.
                        EliminarPlaylist(playlist);

                    }
                });

                //BOTON CANCELAR ---------------------------------------------------------------------------------------------------------------
                dialogo.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alert.dismiss();
                    }
                });

                // Stored in the field before show() so the Cancelar handler can reach the dialog.
                alert = dialogo.create();

                alert.show();

            }
        });
    }

    /**
     * Posts the playlist id as form data to eliminarPlaylist.php under the configured domain. The
     * reply body is not read: any response Volley delivers as a success counts as a deletion,
     * while network or HTTP errors only show a toast and leave the list as it was.
     */
    private void EliminarPlaylist(final BD_Playlist playlist) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST,mCtx.getString(R.string.dominio)+"/api_app/Usuarios/eliminarPlaylist.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Toast.makeText(mCtx, "Playlist eliminado", Toast.LENGTH_SHORT).show();
                        // remove(Object) drops the first element equal to this playlist, not an
                        // index, so the right item goes even if positions shifted while the
                        // request was pending; notifyDataSetChanged then redraws every row.
                        Playlist.remove(playlist);
                        notifyDataSetChanged();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(mCtx, "No se pudo eliminar la Playlist", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> parametros = new HashMap<String, String>();
                //PARAMETROS A CONECTAR
                parametros.put("idPlayList",playlist.getIdPlayList());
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
     * Looks up one row's views once when the row is inflated and forwards taps on the whole row.
     */
    public class PeliculasViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txtCreador,txtPrivado,txtVisualizaciones,txtNombrePlaylist,txtObservacion,txtPistas;
        ImageView imagenUser,candado;
        LinearLayout eliminarPlaylist;

        public PeliculasViewHolder(View view) {
            super(view);

            txtCreador = view.findViewById(R.id.txtCreador);
            txtPrivado = view.findViewById(R.id.txtPrivado);
            txtVisualizaciones = view.findViewById(R.id.txtVisualizaciones);
            txtNombrePlaylist = view.findViewById(R.id.txtNombrePlaylist);
            txtObservacion = view.findViewById(R.id.txtObservacion);
            txtPistas = view.findViewById(R.id.txtPistas);
            imagenUser = view.findViewById(R.id.imagenUser);
            candado = view.findViewById(R.id.candado);
            eliminarPlaylist = view.findViewById(R.id.eliminarPlaylist);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // May be RecyclerView.NO_POSITION (-1) while the item is being removed; the value is
            // passed on unchanged.
            int position = getAdapterPosition();

            mOnClickListener.onListItemClick(position);

        }
    }

    /**
     * Callback for row taps; it receives the adapter position of the tapped row.
     */
    public interface ListItemClickListener {
        void onListItemClick(int clickedItemIndex);
    }

}

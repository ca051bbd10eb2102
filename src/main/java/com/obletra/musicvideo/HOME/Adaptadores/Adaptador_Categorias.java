/*
 * Shows each BD_Categorias name in a layout_categorias row, with the name's first character in a
 * separate letra view, and reports taps by position. Click handling mirrors Adaptador_Artista:
 * each holder listens on its row and forwards getAdapterPosition to the listener set with
 * setOnListItemClickListener. That listener's type is Adaptador_Artista.ListItemClickListener, not
 * the interface declared here, so callers pass an implementation of the artist adapter's
 * interface.
 */
package com.obletra.musicvideo.HOME.Adaptadores;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obletra.musicvideo.HOME.Conectores.BD_Categorias;
import com.obletra.musicvideo.R;

import java.util.List;

public class Adaptador_Categorias extends RecyclerView.Adapter<Adaptador_Categorias.PeliculasViewHolder> {

    //this context we will use to inflate the layout
    private Context mCtx;

    //we are storing all the categories in a list
    private List<BD_Categorias> Categoria;
    private Adaptador_Artista.ListItemClickListener mOnClickListener;


    public interface ListItemClickListener {
        void onListItemClick(int posicion);
    }
    /**
     * Must be set before any tap, as onClick calls it with no null check; a position of -1
     * (NO_POSITION) is forwarded as is.
     */
    public void setOnListItemClickListener(Adaptador_Artista.ListItemClickListener listener){
        this.mOnClickListener =listener;
    }


    public Adaptador_Categorias(Context mCtx, List<BD_Categorias> Categoria) {

        this.mCtx = mCtx;
        this.Categoria = Categoria;
    }

    @NonNull
    @Override
    public PeliculasViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null parent drops the root layout params from the XML.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.layout_categorias, null);
        return new PeliculasViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PeliculasViewHolder holder, int position) {
        BD_Categorias categoria = Categoria.get(position);
        holder.txtCategoria.setText(categoria.getCategoria());
        // substring(0,1) takes the first character, e.g. "Rock" gives "R"; an empty name throws
        // StringIndexOutOfBoundsException.
        holder.letra.setText(categoria.getCategoria().substring(0,1));
    }

    @Override
    public int getItemCount() {
        return Categoria.size();
    }

    public class PeliculasViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView poster;
        TextView txtCategoria;
        CardView cardViewCategorias;
        TextView letra;
        public PeliculasViewHolder(@NonNull View itemView) {
            super(itemView);
            poster=itemView.findViewById(R.id.poster);
            txtCategoria=itemView.findViewById(R.id.txtCategoria);
            cardViewCategorias=itemView.findViewById(R.id.cardViewCategorias);
            letra=itemView.findViewById(R.id.letra);
            itemView.setOnClickListener(this);

        }
        @Override
        public void onClick(View view) {
            final int adapterPosicion = getAdapterPosition();
            mOnClickListener.onListItemClick(adapterPosicion);
        }
    }
}

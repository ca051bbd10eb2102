/*
 * Shows each BD_Artistas name in an item_artistas row and reports row taps by position. Each view
 * holder registers itself as the click listener of its row. Its onClick asks for the holder's
 * current adapter position and passes it to the listener given through setOnListItemClickListener,
 * so the receiver can index the same list it handed to this adapter.
 */
package com.obletra.musicvideo.HOME.Adaptadores;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obletra.musicvideo.HOME.Conectores.BD_Artistas;
import com.obletra.musicvideo.R;

import java.util.List;

public class Adaptador_Artista extends RecyclerView.Adapter<Adaptador_Artista.PeliculasViewHolder> {

    //this context we will use to inflate the layout
    private Context mCtx;

    //we are storing all the artists in a list
    private List<BD_Artistas> Artistas;
    private ListItemClickListener mOnClickListener;


    // a interface that allows for the RecyclerView click event
    // to be communicated to other classes that are implementing this interface
    public interface ListItemClickListener {
        void onListItemClick(int posicion);
    }
    /**
     * Must be called before any row is tapped, since onClick calls the listener without a null
     * check.
     */
    public void setOnListItemClickListener(ListItemClickListener listener){
        this.mOnClickListener =listener;
    }


    public Adaptador_Artista(Context mCtx, List<BD_Artistas> Artistas) {

        this.mCtx = mCtx;
        this.Artistas = Artistas;
    }

    @NonNull
    @Override
    public PeliculasViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout params declared on the row's root in XML
        // are ignored.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_artistas, null);

        return new PeliculasViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PeliculasViewHolder holder, int position) {
        BD_Artistas artista = Artistas.get(position);
        holder.txtartista.setText(artista.getArtista());

    }

    @Override
    public int getItemCount() {
        return Artistas.size();
    }

    public class PeliculasViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView txtartista;
        CardView cardViewArtista;


        public PeliculasViewHolder(@NonNull View itemView) {
            super(itemView);
            txtartista=itemView.findViewById(R.id.txtartista);
            cardViewArtista=itemView.findViewById(R.id.cardViewArtista);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            // Can be RecyclerView.NO_POSITION (-1) if the row was removed, or if its data changed
            // but has not been laid out again; that value is passed on unchanged.
            int adapterPosicion = getAdapterPosition();
            mOnClickListener.onListItemClick(adapterPosicion);
        }
    }
}

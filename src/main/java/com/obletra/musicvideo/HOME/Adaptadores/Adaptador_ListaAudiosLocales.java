/*
 * Shows BD_listaAudios tracks in item_pistas rows, filling each row's text views with the title,
 * the artist and the title's first letter. A tap on a row goes through the ViewHolder to the
 * listener given to setOnListItemClickListener, which uses the click interface declared in
 * Adaptador_ListaAudios.
 */
package com.obletra.musicvideo.HOME.Adaptadores;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obletra.musicvideo.HOME.Conectores.BD_listaAudios;
import com.obletra.musicvideo.R;

import java.util.List;

public class Adaptador_ListaAudiosLocales extends RecyclerView.Adapter<Adaptador_ListaAudiosLocales.PistasViewHolder>{
    private Context mCtx;
    private List<BD_listaAudios> PistasLocales;
    private Adaptador_ListaAudios.ListItemClickListener mOnClickListener;

    public Adaptador_ListaAudiosLocales(Context mCtx, List<BD_listaAudios> PistasLocales) {
        this.mCtx = mCtx;
        this.PistasLocales = PistasLocales;
    }

    /**
     * Must be set before any row is tapped, because the holder calls it without a null check.
     */
    public void setOnListItemClickListener(Adaptador_ListaAudios.ListItemClickListener mOnClickListener){
        this.mOnClickListener = mOnClickListener;
    }

    @NonNull
    @Override
    public PistasViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // With a null parent, the row root's layout_* attributes are not applied.
        View view = inflater.inflate(R.layout.item_pistas, null);
        return new PistasViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PistasViewHolder holder, @SuppressLint("RecyclerView") int position) {
        BD_listaAudios pistas = PistasLocales.get(position);
        // The R.id.autor view gets the title and the R.id.tema view gets the artist, the same
        // crossing the online list uses.
        holder.textViewArtista.setText(pistas.getTema());
        holder.textViewTema.setText(pistas.getArtista());
        // Takes the title's first character, so "Luna" shows "L", and an empty title throws
        // StringIndexOutOfBoundsException.
        holder.letra.setText(pistas.getTema().substring(0,1));


    }

    @Override
    public int getItemCount() {
        return PistasLocales.size();
    }

    class PistasViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textViewArtista;
        TextView textViewAlbum;
        TextView letra;
        TextView textViewTema;

        public PistasViewHolder(View itemView) {
            super(itemView);

            textViewArtista = itemView.findViewById(R.id.autor);
            textViewTema= itemView.findViewById(R.id.tema);
            textViewAlbum = itemView.findViewById(R.id.tema);
            letra = itemView.findViewById(R.id.letra);


            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // While the row has no bound position this is NO_POSITION (-1), which is passed on
            // unchanged.
            int posicion = getAdapterPosition();
            mOnClickListener.onListItemClick(posicion);
        }


    }
}

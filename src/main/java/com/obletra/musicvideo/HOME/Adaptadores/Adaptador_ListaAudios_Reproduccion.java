/*
 * Shows a numbered list of BD_listaAudios tracks in item_pistas_reproduccion rows, with each
 * track's title and artist and a number taken from its position. A tap on a row sends its adapter
 * position to the listener given through setOnListItemClickListener, which uses this class's own
 * ListItemClickListener interface. The holder exposes a play icon and a Lottie animation view as
 * public fields, so code that holds a holder can change them.
 */
package com.obletra.musicvideo.HOME.Adaptadores;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obletra.musicvideo.HOME.Conectores.BD_listaAudios;
import com.obletra.musicvideo.R;

import java.util.List;

public class Adaptador_ListaAudios_Reproduccion extends RecyclerView.Adapter<Adaptador_ListaAudios_Reproduccion.PeliculasViewHolder>{
    private Context mCtx;
    private List<BD_listaAudios> ListaAudios;
    private ListItemClickListener mOnClickListener;
    int selectedPosition = 0;
    public Adaptador_ListaAudios_Reproduccion(Context mCtx, List<BD_listaAudios> ListaAudios) {
        this.mCtx = mCtx;
        this.ListaAudios = ListaAudios;
    }

    /**
     * Has to be set before the first tap, because PeliculasViewHolder.onClick calls it without a
     * null check.
     */
    public void setOnListItemClickListener(ListItemClickListener mOnClickListener){
        this.mOnClickListener = mOnClickListener;
    }
    @NonNull
    @Override
    public PeliculasViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // Inflated with a null parent, so the row root's layout_* attributes are dropped.
        View view = inflater.inflate(R.layout.item_pistas_reproduccion, null);
        return new PeliculasViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PeliculasViewHolder holder, int position) {
        BD_listaAudios traerDatos = ListaAudios.get(position);
        // The R.id.tema view gets the artist and the R.id.autor view gets the title, crossed as in
        // Adaptador_ListaAudios.
        holder.tema.setText(traerDatos.getArtista());
        holder.autor.setText(traerDatos.getTema());
        // The number comes from the position and is not stored, so position 0 shows "1" and
        // position 4 shows "5".
        holder.letra.setText(Integer.toString(position+1));

    }

    @Override
    public int getItemCount() {
        return ListaAudios.size();
    }
    //maestro detalles para informacion
    public  class PeliculasViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView poster, btnModal;
        TextView autor, tema,letra;
        LinearLayout cardViewLista;
        SeekBar seekbarPista2;
        /**
         * These are public, unlike the other views, so they can be reached through a holder from
         * outside the adapter. onBindViewHolder never sets them, so a recycled row keeps whatever
         * state they were last given.
         */
        public ImageView tbdPlayReproduccion;
        public LottieAnimationView AnimacionUpdate;
        public PeliculasViewHolder(@NonNull View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.poster);
            autor = itemView.findViewById(R.id.autor);
            tema = itemView.findViewById(R.id.tema);

            seekbarPista2 = itemView.findViewById(R.id.seekbarPista2);
            AnimacionUpdate = itemView.findViewById(R.id.AnimacionUpdate);
            tbdPlayReproduccion = itemView.findViewById(R.id.tbdPlayReproduccion);
            letra = itemView.findViewById(R.id.letra);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // If the row is tapped while it has no adapter position, NO_POSITION (-1) is passed on
            // unchanged.
            int posicion = getAdapterPosition();
            mOnClickListener.onListItemClick(posicion);
        }
    }

    private void modal(String linkmp3,String tema,String artista){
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


        bottomSheetDialog.setContentView(bottomSheet);
        bottomSheetDialog.show();
    }

    /**
     * Receives the tapped row's adapter position, which indexes the list passed to the
     * constructor.
     */
    public interface ListItemClickListener{
        void onListItemClick(int clickItemIndex);
    }

}

/*
 * Adapts a list of BD_Anuncios into a RecyclerView, one img_anuncio row per entry showing its
 * image. The adapter keeps the caller's list by reference and reads it on every bind and count, so
 * after changing that list the caller has to notify the adapter for rows to update.
 */
package com.obletra.musicvideo.HOME.Adaptadores;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obletra.musicvideo.HOME.Conectores.BD_Anuncios;
import com.obletra.musicvideo.R;

import java.util.List;

public class Adaptador_Anuncios extends RecyclerView.Adapter<Adaptador_Anuncios.PeliculasViewHolder> {

    //this context we will use to load the images
    private Context mCtx;

    //we are storing all the ads in a list
    private List<BD_Anuncios> Anuncios;


    public Adaptador_Anuncios(Context mCtx, List<BD_Anuncios> Anuncios) {

        this.mCtx = mCtx;
        this.Anuncios = Anuncios;
    }

    @NonNull
    @Override
    public PeliculasViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the row's XML layout params while
        // leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.img_anuncio, parent, false);
        return new PeliculasViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PeliculasViewHolder holder, int position) {
        BD_Anuncios anuncio = Anuncios.get(position);
        // Glide loads whatever getImg returns into the poster, crops it to fill the view and shows
        // gradient_bg until the image arrives.
        Glide.with(mCtx).load(anuncio.getImg()).centerCrop().placeholder(R.drawable.gradient_bg).into(holder.poster);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }



    @Override
    public int getItemCount() {
        return Anuncios.size();
    }

    public class PeliculasViewHolder extends RecyclerView.ViewHolder {

        ImageView poster;
        public PeliculasViewHolder(@NonNull View itemView) {
            super(itemView);

            poster=itemView.findViewById(R.id.poster);
        }
    }
}

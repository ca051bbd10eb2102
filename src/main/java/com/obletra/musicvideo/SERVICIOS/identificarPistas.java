package com.obletra.musicvideo.SERVICIOS;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.obletra.musicvideo.HOME.Adaptadores.Adaptador_ListaAudios_Reproduccion;
import com.obletra.musicvideo.R;

/**
 * Sets the views stored in ClaseGlobal for the previously marked row back to the play state, then
 * marks the row at ClaseGlobal's current position in the playlist RecyclerView with the animation
 * and pause icon and stores those views in ClaseGlobal.
 */
public class identificarPistas extends Service {
    LottieAnimationView AnimacionUpdate;
    ImageView imageViewViewHolder;
    public int onStartCommand(Intent intent, int flags, int startId) {
        ClaseGlobal claseGlobal = (ClaseGlobal) getApplicationContext();
        try {
            claseGlobal.getPeliculasViewHolder().setImageResource(R.drawable.ic_baseline_play_circle_outline_24_repro);
            claseGlobal.getLottieAnimationView().setVisibility(View.INVISIBLE);
        }
        catch (Exception e){

        }

        try {
            // findViewHolderForAdapterPosition returns null for rows that are not laid out, for
            // example when scrolled off. The resulting exception is swallowed so the later steps
            // still run.
            Adaptador_ListaAudios_Reproduccion.PeliculasViewHolder holder = (Adaptador_ListaAudios_Reproduccion.PeliculasViewHolder) claseGlobal.getRecyclerViewPistas().findViewHolderForAdapterPosition(claseGlobal.getPosicionPista());
            holder.AnimacionUpdate.setVisibility(View.VISIBLE);
            AnimacionUpdate = holder.AnimacionUpdate;
            holder.tbdPlayReproduccion.setImageResource(R.drawable.ic_baseline_pause_circle_outline_24_repro);

            imageViewViewHolder= holder.tbdPlayReproduccion;

            claseGlobal.setPeliculasViewHolder(imageViewViewHolder);
            claseGlobal.setLottieAnimationView(AnimacionUpdate);
            claseGlobal.setPosicionListaReproduccion(claseGlobal.getPosicionPista());

        }
        catch (Exception e){

        }

        // No notifyDataSetChanged here: it would rebind the rows through the recycled view pool,
        // and the marked views would then show other rows.
        try{
            claseGlobal.setPresionoNextPrevius(false);
        }
        catch (Exception e){

        }
        // START_STICKY lets the system restart this service with a null intent. That is harmless
        // because the intent is never read.
        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

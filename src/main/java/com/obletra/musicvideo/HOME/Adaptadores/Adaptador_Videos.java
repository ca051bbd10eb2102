/*
 * Shows video entries as rows with a name, a formatted duration and a poster image, and reports
 * row taps by position to a registered listener. onBindViewHolder parses each video's duration
 * text as milliseconds and passes it to convertIntoTimeVideo, which builds an mm:ss or hh:mm:ss
 * label. Posters load through Glide with a placeholder, and the listener set through
 * setOnListItemClickListener must be in place before any row is tapped.
 */
package com.obletra.musicvideo.HOME.Adaptadores;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obletra.musicvideo.HOME.Conectores.BD_Videos;
import com.obletra.musicvideo.R;

import java.util.List;

public class Adaptador_Videos extends RecyclerView.Adapter<Adaptador_Videos.PeliculasViewHolder> {

    private Context mCtx;
    private List<BD_Videos> Videos;

    private ListItemClickListener mOnClickListener;

    public Adaptador_Videos(Context mCtx, List<BD_Videos> Videos) {
        this.mCtx = mCtx;
        this.Videos = Videos;

    }

    public void setOnListItemClickListener(ListItemClickListener listItemClickListener) {
        this.mOnClickListener = listItemClickListener;
    }

    @Override
    public PeliculasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.item_videos, null);
        return new PeliculasViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PeliculasViewHolder holder, int position) {

        // get the data of item from specific  POSITION
        BD_Videos videos = Videos.get(position);
        // set the data in text views acording to  data from array at specific POSITION
        holder.nombreVideo.setText(videos.getNombreVideo());
        // The duration text must be a whole number of milliseconds; otherwise Long.valueOf throws
        // NumberFormatException during binding.
        holder.tiempoVideo.setText(convertIntoTimeVideo(Long.valueOf(videos.getDuracionVideo())));


        Glide.with(mCtx)
                .load(videos.getPoster())
                .placeholder(R.drawable.icono_obletra)
                .centerCrop()
                .into(holder.posterVideo);


    }

    /**
     * Splits milliseconds into hours, minutes and seconds, dropping the leftover milliseconds. For
     * example, 3,725,000 ms is 3725 s, which gives 1 h, 2 min, 5 s and the label "01:02:05".
     * 65,000 ms gives 0 h, so the hour part is left out and the label is "01:05".
     */
    private String convertIntoTimeVideo(Long songDuration) {
        String finalTimerString;
        String secondsString;

        int totalSeconds = (int) (songDuration / 1000);
        // Taken modulo 24, so a duration of 25 hours shows its hour part as 01.
        int hours = (totalSeconds / (60 * 60)) % 24;
        int minutes = (totalSeconds / 60) % 60;
        int seconds = totalSeconds % 60;

        // Add hours if there
        if (hours != 0) {
            finalTimerString = String.format("%02d", hours) + ":";
        } else {
            finalTimerString = "";
        }

        // Prepending 0 to seconds if it is one digit
        if (seconds < 10) {
            // Both branches give the same two-digit text, because %02d already pads single digits
            // with a zero.
            secondsString = "" + String.format("%02d", seconds);
        } else {
            secondsString = String.format("%02d", seconds);
        }

        finalTimerString = finalTimerString + String.format("%02d", minutes) + ":" + secondsString;

        return finalTimerString;

    }


    @Override
    public int getItemCount() {
        // Return the size of your itemsData (invoked by the layout manager)
        return Videos.size();
    }

    /**
     * Caches the three views of a row and passes a tap on the whole row to mOnClickListener with
     * the adapter position.
     */
    public class PeliculasViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView nombreVideo, tiempoVideo;
        ImageView posterVideo;

        public PeliculasViewHolder(View view) {
            super(view);

            nombreVideo = view.findViewById(R.id.nombreVideo);
            tiempoVideo = view.findViewById(R.id.tiempoVideo);
            posterVideo = view.findViewById(R.id.posterVideo);


            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // May be RecyclerView.NO_POSITION (-1) if the item has left the adapter; it is passed
            // on unchanged.
            int position = getAdapterPosition();

            mOnClickListener.onListItemClick(position);

        }
    }

    /**
     * Callback that receives the index of the tapped row in the list given to the constructor.
     */
    public interface ListItemClickListener {
        void onListItemClick(int clickedItemIndex);
    }
}

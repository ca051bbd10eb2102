/*
 * Binds the item_videos layout: a LinearLayout root with five children found by id, two
 * ImageViews, two TextViews and a SeekBar, plus cardViewLista, which is the root itself. inflate
 * builds the view and passes it to bind, the single place that resolves the children. Lookups run
 * in a fixed order; the first miss stops the search and becomes a NullPointerException naming that
 * id, so a built instance always has every field set.
 */
package raltavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raltavio.R;

public final class ItemVideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnModal;

  @NonNull
  public final LinearLayout cardViewLista;

  @NonNull
  public final TextView nombreVideo;

  @NonNull
  public final ImageView posterVideo;

  @NonNull
  public final SeekBar seekbarPista2;

  @NonNull
  public final TextView tiempoVideo;

  private ItemVideosBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnModal,
      @NonNull LinearLayout cardViewLista, @NonNull TextView nombreVideo,
      @NonNull ImageView posterVideo, @NonNull SeekBar seekbarPista2,
      @NonNull TextView tiempoVideo) {
    this.rootView = rootView;
    this.btnModal = btnModal;
    this.cardViewLista = cardViewLista;
    this.nombreVideo = nombreVideo;
    this.posterVideo = posterVideo;
    this.seekbarPista2 = seekbarPista2;
    this.tiempoVideo = tiempoVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView yields the same view tree either way; bind
    // always receives the new layout root, never the parent.
    View root = inflater.inflate(R.layout.item_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideosBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnModal;
      ImageView btnModal = ViewBindings.findChildViewById(rootView, id);
      if (btnModal == null) {
        break missingId;
      }

      // cardViewLista aliases the root rather than a child, so it and getRoot return the same
      // view. The cast runs after btnModal is found but before the other lookups, so a root that
      // is not a LinearLayout throws ClassCastException even when a later child is also missing.
      LinearLayout cardViewLista = (LinearLayout) rootView;

      id = R.id.nombreVideo;
      TextView nombreVideo = ViewBindings.findChildViewById(rootView, id);
      if (nombreVideo == null) {
        break missingId;
      }

      id = R.id.posterVideo;
      ImageView posterVideo = ViewBindings.findChildViewById(rootView, id);
      if (posterVideo == null) {
        break missingId;
      }

      id = R.id.seekbarPista2;
      SeekBar seekbarPista2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPista2 == null) {
        break missingId;
      }

      id = R.id.tiempoVideo;
      TextView tiempoVideo = ViewBindings.findChildViewById(rootView, id);
      if (tiempoVideo == null) {
        break missingId;
      }

      return new ItemVideosBinding((LinearLayout) rootView, btnModal, cardViewLista, nombreVideo,
          posterVideo, seekbarPista2, tiempoVideo);
    }
    // With btnModal present but posterVideo absent, id was last set to R.id.posterVideo, and that
    // is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

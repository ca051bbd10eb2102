/*
 * Binds the modal_playlist layout, whose root LinearLayout is also exposed as
 * bottomSheetContainer. inflate creates the tree and passes its root to bind, which searches six
 * children by ID in field order. It builds the instance only if all are found, else throws with
 * the first missing ID. It carries the same buttons, poster and txtAutor as ModalAudioBinding,
 * without txtTema, txtArtista, btnCerrar and LayoutVerVideo.
 */
package raltavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raltavio.R;

public final class ModalPlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken by cast in bind rather than by lookup.
   */
  @NonNull
  public final LinearLayout bottomSheetContainer;

  @NonNull
  public final LinearLayout btnFavoritos;

  @NonNull
  public final LinearLayout btnPlayList;

  @NonNull
  public final LinearLayout compartir;

  @NonNull
  public final LinearLayout descarga;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView txtAutor;

  private ModalPlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetContainer, @NonNull LinearLayout btnFavoritos,
      @NonNull LinearLayout btnPlayList, @NonNull LinearLayout compartir,
      @NonNull LinearLayout descarga, @NonNull ImageView poster, @NonNull TextView txtAutor) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.btnFavoritos = btnFavoritos;
    this.btnPlayList = btnPlayList;
    this.compartir = compartir;
    this.descarga = descarga;
    this.poster = poster;
    this.txtAutor = txtAutor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is then called on it; inflation
   * itself never attaches.
   */
  @NonNull
  public static ModalPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modal_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalPlaylistBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported.
    int id;
    // The cast comes first and sets no id, so id stays unassigned until the btnFavoritos step.
    // Every break happens after id is assigned, which is what lets the throw below read it.
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException before any lookup
      // runs.
      LinearLayout bottomSheetContainer = (LinearLayout) rootView;

      id = R.id.btnFavoritos;
      LinearLayout btnFavoritos = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoritos == null) {
        break missingId;
      }

      id = R.id.btnPlayList;
      LinearLayout btnPlayList = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayList == null) {
        break missingId;
      }

      id = R.id.compartir;
      LinearLayout compartir = ViewBindings.findChildViewById(rootView, id);
      if (compartir == null) {
        break missingId;
      }

      id = R.id.descarga;
      LinearLayout descarga = ViewBindings.findChildViewById(rootView, id);
      if (descarga == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      // Example: if only txtAutor is missing, the first five lookups succeed and the message names
      // txtAutor.
      id = R.id.txtAutor;
      TextView txtAutor = ViewBindings.findChildViewById(rootView, id);
      if (txtAutor == null) {
        break missingId;
      }

      return new ModalPlaylistBinding((LinearLayout) rootView, bottomSheetContainer, btnFavoritos,
          btnPlayList, compartir, descarga, poster, txtAutor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

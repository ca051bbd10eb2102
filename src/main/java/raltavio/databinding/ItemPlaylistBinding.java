/*
 * Binds the item_playlist layout: a LinearLayout root holding ten required descendants, four
 * ImageViews, one LinearLayout and five TextViews. A caller either inflates through one of the
 * inflate overloads or passes an existing view to bind; both paths end in bind. bind resolves each
 * child by id in field order and builds the instance through the private constructor. If a child
 * is absent it throws a NullPointerException that carries that child's resource name, so no field
 * is ever left null.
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

public final class ItemPlaylistBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, and getRoot returns it; every public field
   * below is a descendant of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnModal;

  @NonNull
  public final ImageView candado;

  @NonNull
  public final LinearLayout eliminarPlaylist;

  @NonNull
  public final ImageView imagenUser;

  @NonNull
  public final TextView txtCreador;

  @NonNull
  public final TextView txtNombrePlaylist;

  @NonNull
  public final TextView txtObservacion;

  @NonNull
  public final TextView txtPistas;

  @NonNull
  public final TextView txtPrivado;

  @NonNull
  public final TextView txtVisualizaciones;

  private ItemPlaylistBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnModal,
      @NonNull ImageView candado, @NonNull LinearLayout eliminarPlaylist,
      @NonNull ImageView imagenUser, @NonNull TextView txtCreador,
      @NonNull TextView txtNombrePlaylist, @NonNull TextView txtObservacion,
      @NonNull TextView txtPistas, @NonNull TextView txtPrivado,
      @NonNull TextView txtVisualizaciones) {
    this.rootView = rootView;
    this.btnModal = btnModal;
    this.candado = candado;
    this.eliminarPlaylist = eliminarPlaylist;
    this.imagenUser = imagenUser;
    this.txtCreador = txtCreador;
    this.txtNombrePlaylist = txtNombrePlaylist;
    this.txtObservacion = txtObservacion;
    this.txtPistas = txtPistas;
    this.txtPrivado = txtPrivado;
    this.txtVisualizaciones = txtVisualizaciones;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; adding the view is a separate step, and
    // it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run from btnModal to txtVisualizaciones. With all ten views present the method
    // returns at the constructor call, and the throwing code after the block is skipped.
    missingId: {
      id = R.id.btnModal;
      ImageView btnModal = ViewBindings.findChildViewById(rootView, id);
      if (btnModal == null) {
        break missingId;
      }

      id = R.id.candado;
      ImageView candado = ViewBindings.findChildViewById(rootView, id);
      if (candado == null) {
        break missingId;
      }

      id = R.id.eliminarPlaylist;
      // eliminarPlaylist is a child LinearLayout found by id, unlike the cardViewLista root alias
      // in the item_pistas_reproduccion and item_videos bindings, so its absence is reported like
      // any other.
      LinearLayout eliminarPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (eliminarPlaylist == null) {
        break missingId;
      }

      id = R.id.imagenUser;
      ImageView imagenUser = ViewBindings.findChildViewById(rootView, id);
      if (imagenUser == null) {
        break missingId;
      }

      id = R.id.txtCreador;
      TextView txtCreador = ViewBindings.findChildViewById(rootView, id);
      if (txtCreador == null) {
        break missingId;
      }

      id = R.id.txtNombrePlaylist;
      TextView txtNombrePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (txtNombrePlaylist == null) {
        break missingId;
      }

      id = R.id.txtObservacion;
      TextView txtObservacion = ViewBindings.findChildViewById(rootView, id);
      if (txtObservacion == null) {
        break missingId;
      }

      id = R.id.txtPistas;
      TextView txtPistas = ViewBindings.findChildViewById(rootView, id);
      if (txtPistas == null) {
        break missingId;
      }

      id = R.id.txtPrivado;
      TextView txtPrivado = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivado == null) {
        break missingId;
      }

      id = R.id.txtVisualizaciones;
      TextView txtVisualizaciones = ViewBindings.findChildViewById(rootView, id);
      if (txtVisualizaciones == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a missing view is reported
      // before a root of the wrong type could raise ClassCastException.
      return new ItemPlaylistBinding((LinearLayout) rootView, btnModal, candado, eliminarPlaylist,
          imagenUser, txtCreador, txtNombrePlaylist, txtObservacion, txtPistas, txtPrivado,
          txtVisualizaciones);
    }
    // If, for example, txtPistas is absent, id was last set to R.id.txtPistas, and that view's
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_playlist_seleccionar layout: a LinearLayout root holding two TextViews, letra and
 * txtNombrePlaylist. inflate creates the view and defers to bind, which finds both children by id
 * and returns the binding, or throws a NullPointerException naming the first id it did not find.
 */
package raltavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raltavio.R;

public final class ItemPlaylistSeleccionarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView letra;

  @NonNull
  public final TextView txtNombrePlaylist;

  private ItemPlaylistSeleccionarBinding(@NonNull LinearLayout rootView, @NonNull TextView letra,
      @NonNull TextView txtNombrePlaylist) {
    this.rootView = rootView;
    this.letra = letra;
    this.txtNombrePlaylist = txtNombrePlaylist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistSeleccionarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistSeleccionarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here. Attaching is a separate addView step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_playlist_seleccionar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistSeleccionarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.letra;
      // letra is searched first, so when both views are absent the error names letra.
      TextView letra = ViewBindings.findChildViewById(rootView, id);
      if (letra == null) {
        break missingId;
      }

      id = R.id.txtNombrePlaylist;
      TextView txtNombrePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (txtNombrePlaylist == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeed. The root must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new ItemPlaylistSeleccionarBinding((LinearLayout) rootView, letra, txtNombrePlaylist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

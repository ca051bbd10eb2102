/*
 * Binds the modal_listaplaylist layout, a root LinearLayout holding one RecyclerView. inflate
 * passes the new root to bind, which either finds the RecyclerView and returns an instance or
 * throws a NullPointerException naming its ID.
 */
package raltavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raltavio.R;

public final class ModalListaplaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerListaPlaylist;

  private ModalListaplaylistBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerListaPlaylist) {
    this.rootView = rootView;
    this.recyclerListaPlaylist = recyclerListaPlaylist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalListaplaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after inflation, so parent must be non-null when attachToParent
   * is true.
   */
  @NonNull
  public static ModalListaplaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modal_listaplaylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalListaplaylistBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only be R.id.recyclerListaPlaylist when the block is left by
    // break.
    int id;
    missingId: {
      id = R.id.recyclerListaPlaylist;
      RecyclerView recyclerListaPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerListaPlaylist == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after the child was found.
      return new ModalListaplaylistBinding((LinearLayout) rootView, recyclerListaPlaylist);
    }
    // getResourceName gives the readable ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

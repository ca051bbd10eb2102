/*
 * Binds the layout_categorias resource to a card and two text views reached through typed fields.
 * inflate creates the view tree and hands its root to bind, which looks up the three ids in order
 * and either builds the binding or throws naming the first one missing.
 */
package raltavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raltavio.R;

public final class LayoutCategoriasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewCategorias;

  @NonNull
  public final TextView letra;

  @NonNull
  public final TextView txtCategoria;

  private LayoutCategoriasBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewCategorias, @NonNull TextView letra,
      @NonNull TextView txtCategoria) {
    this.rootView = rootView;
    this.cardViewCategorias = cardViewCategorias;
    this.letra = letra;
    this.txtCategoria = txtCategoria;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoriasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoriasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_categorias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoriasBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving this block by break keeps the id of the missing
    // view for the error message after it.
    missingId: {
      id = R.id.cardViewCategorias;
      CardView cardViewCategorias = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCategorias == null) {
        break missingId;
      }

      id = R.id.letra;
      TextView letra = ViewBindings.findChildViewById(rootView, id);
      if (letra == null) {
        break missingId;
      }

      id = R.id.txtCategoria;
      TextView txtCategoria = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoria == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class throws ClassCastException here after the
      // three lookups succeed.
      return new LayoutCategoriasBinding((LinearLayout) rootView, cardViewCategorias, letra,
          txtCategoria);
    }
    // Reports only the first id missing in lookup order; with letra absent the message names letra
    // even if txtCategoria is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_pistas_reproduccion layout: a LinearLayout root,
 * five children found by id, and the root itself exposed again as cardViewLista. Both inflate
 * overloads build the view and hand it to bind, which is also the entry point for a view that is
 * already inflated. bind looks the children up in a fixed order and either builds the instance or
 * throws, naming the first id it could not find.
 */
package raltavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import raltavio.R;

public final class ItemPistasReproduccionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView AnimacionUpdate;

  @NonNull
  public final TextView autor;

  @NonNull
  public final LinearLayout cardViewLista;

  @NonNull
  public final TextView letra;

  @NonNull
  public final SeekBar seekbarPista2;

  @NonNull
  public final TextView tema;

  private ItemPistasReproduccionBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView AnimacionUpdate, @NonNull TextView autor,
      @NonNull LinearLayout cardViewLista, @NonNull TextView letra, @NonNull SeekBar seekbarPista2,
      @NonNull TextView tema) {
    this.rootView = rootView;
    this.AnimacionUpdate = AnimacionUpdate;
    this.autor = autor;
    this.cardViewLista = cardViewLista;
    this.letra = letra;
    this.seekbarPista2 = seekbarPista2;
    this.tema = tema;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPistasReproduccionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPistasReproduccionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the parent only supplies layout
    // parameters; the view is added below only when asked, and a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_pistas_reproduccion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPistasReproduccionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.AnimacionUpdate;
      LottieAnimationView AnimacionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (AnimacionUpdate == null) {
        break missingId;
      }

      id = R.id.autor;
      TextView autor = ViewBindings.findChildViewById(rootView, id);
      if (autor == null) {
        break missingId;
      }

      // cardViewLista is the root cast, not a child lookup, so it can never be reported missing. A
      // root that is not a LinearLayout throws ClassCastException here, before letra,
      // seekbarPista2 and tema are checked.
      LinearLayout cardViewLista = (LinearLayout) rootView;

      id = R.id.letra;
      TextView letra = ViewBindings.findChildViewById(rootView, id);
      if (letra == null) {
        break missingId;
      }

      id = R.id.seekbarPista2;
      SeekBar seekbarPista2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPista2 == null) {
        break missingId;
      }

      id = R.id.tema;
      TextView tema = ViewBindings.findChildViewById(rootView, id);
      if (tema == null) {
        break missingId;
      }

      return new ItemPistasReproduccionBinding((LinearLayout) rootView, AnimacionUpdate, autor,
          cardViewLista, letra, seekbarPista2, tema);
    }
    // id still holds the last id tried, so the message names the first view that is missing in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

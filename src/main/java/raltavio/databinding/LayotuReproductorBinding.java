/*
 * Binds the layotu_reproductor layout, the largest in this group: a LinearLayout root and eighteen
 * required descendants. They are one LottieAnimationView, two ProgressBars, eight ImageViews, five
 * TextViews, one SeekBar and one CircularSeekBar from the me.tankery.lib.circularseekbar library.
 * Either inflate overload creates the view tree and hands its root to bind; callers that already
 * hold an inflated view call bind directly. bind resolves every child by id in field order and
 * passes them all to the private constructor. If any child is missing it throws a
 * NullPointerException naming that view's resource, so every public field of a built instance is
 * non-null.
 */
package raltavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import raltavio.R;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public final class LayotuReproductorBinding implements ViewBinding {
  /**
   * getRoot returns this view; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView AnimacionUpdate;

  @NonNull
  public final ProgressBar ProgressCarga;

  @NonNull
  public final ProgressBar ProgressCargaRepro;

  @NonNull
  public final ImageView btnAnterior;

  /**
   * btnListaReproduccion is a TextView while btnListaReproduccion2 is an ImageView. Each field
   * type must match the view class in the layout, because findChildViewById returns a generic type
   * and a mismatch fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TextView btnListaReproduccion;

  @NonNull
  public final ImageView btnListaReproduccion2;

  @NonNull
  public final ImageView btnMasOpciones;

  @NonNull
  public final ImageView btnSiguiente;

  @NonNull
  public final ImageView btnplayReproductor;

  @NonNull
  public final ImageView imgGirar;

  @NonNull
  public final ImageView pistaAleatoria;

  @NonNull
  public final ImageView repetirPista;

  @NonNull
  public final TextView seebarkinicio;

  @NonNull
  public final SeekBar seekbarPistaReproductor;

  @NonNull
  public final TextView seekbarfin;

  @NonNull
  public final TextView txtAutor;

  @NonNull
  public final TextView txtTema;

  @NonNull
  public final CircularSeekBar volumeSeekbar;

  /**
   * The parameter order must match the argument order at the call in bind. Several ImageView and
   * TextView parameters sit side by side, so swapping two of the same type still compiles but
   * binds the wrong views.
   */
  private LayotuReproductorBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView AnimacionUpdate, @NonNull ProgressBar ProgressCarga,
      @NonNull ProgressBar ProgressCargaRepro, @NonNull ImageView btnAnterior,
      @NonNull TextView btnListaReproduccion, @NonNull ImageView btnListaReproduccion2,
      @NonNull ImageView btnMasOpciones, @NonNull ImageView btnSiguiente,
      @NonNull ImageView btnplayReproductor, @NonNull ImageView imgGirar,
      @NonNull ImageView pistaAleatoria, @NonNull ImageView repetirPista,
      @NonNull TextView seebarkinicio, @NonNull SeekBar seekbarPistaReproductor,
      @NonNull TextView seekbarfin, @NonNull TextView txtAutor, @NonNull TextView txtTema,
      @NonNull CircularSeekBar volumeSeekbar) {
    this.rootView = rootView;
    this.AnimacionUpdate = AnimacionUpdate;
    this.ProgressCarga = ProgressCarga;
    this.ProgressCargaRepro = ProgressCargaRepro;
    this.btnAnterior = btnAnterior;
    this.btnListaReproduccion = btnListaReproduccion;
    this.btnListaReproduccion2 = btnListaReproduccion2;
    this.btnMasOpciones = btnMasOpciones;
    this.btnSiguiente = btnSiguiente;
    this.btnplayReproductor = btnplayReproductor;
    this.imgGirar = imgGirar;
    this.pistaAleatoria = pistaAleatoria;
    this.repetirPista = repetirPista;
    this.seebarkinicio = seebarkinicio;
    this.seekbarPistaReproductor = seekbarPistaReproductor;
    this.seekbarfin = seekbarfin;
    this.txtAutor = txtAutor;
    this.txtTema = txtTema;
    this.volumeSeekbar = volumeSeekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayotuReproductorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayotuReproductorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false during inflation; the parent only shapes layout parameters,
    // and the view is added afterwards only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layotu_reproductor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayotuReproductorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Eighteen lookups run from AnimacionUpdate to volumeSeekbar. Each failure exits the block
    // with id set to the view just tried, so views later in the order are not searched.
    missingId: {
      id = R.id.AnimacionUpdate;
      LottieAnimationView AnimacionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (AnimacionUpdate == null) {
        break missingId;
      }

      id = R.id.ProgressCarga;
      ProgressBar ProgressCarga = ViewBindings.findChildViewById(rootView, id);
      if (ProgressCarga == null) {
        break missingId;
      }

      id = R.id.ProgressCargaRepro;
      ProgressBar ProgressCargaRepro = ViewBindings.findChildViewById(rootView, id);
      if (ProgressCargaRepro == null) {
        break missingId;
      }

      id = R.id.btnAnterior;
      ImageView btnAnterior = ViewBindings.findChildViewById(rootView, id);
      if (btnAnterior == null) {
        break missingId;
      }

      id = R.id.btnListaReproduccion;
      TextView btnListaReproduccion = ViewBindings.findChildViewById(rootView, id);
      if (btnListaReproduccion == null) {
        break missingId;
      }

      id = R.id.btnListaReproduccion2;
      ImageView btnListaReproduccion2 = ViewBindings.findChildViewById(rootView, id);
      if (btnListaReproduccion2 == null) {
        break missingId;
      }

      id = R.id.btnMasOpciones;
      ImageView btnMasOpciones = ViewBindings.findChildViewById(rootView, id);
      if (btnMasOpciones == null) {
        break missingId;
      }

      id = R.id.btnSiguiente;
      ImageView btnSiguiente = ViewBindings.findChildViewById(rootView, id);
      if (btnSiguiente == null) {
        break missingId;
      }

      id = R.id.btnplayReproductor;
      ImageView btnplayReproductor = ViewBindings.findChildViewById(rootView, id);
      if (btnplayReproductor == null) {
        break missingId;
      }

      id = R.id.imgGirar;
      ImageView imgGirar = ViewBindings.findChildViewById(rootView, id);
      if (imgGirar == null) {
        break missingId;
      }

      id = R.id.pistaAleatoria;
      ImageView pistaAleatoria = ViewBindings.findChildViewById(rootView, id);
      if (pistaAleatoria == null) {
        break missingId;
      }

      id = R.id.repetirPista;
      ImageView repetirPista = ViewBindings.findChildViewById(rootView, id);
      if (repetirPista == null) {
        break missingId;
      }

      id = R.id.seebarkinicio;
      TextView seebarkinicio = ViewBindings.findChildViewById(rootView, id);
      if (seebarkinicio == null) {
        break missingId;
      }

      id = R.id.seekbarPistaReproductor;
      SeekBar seekbarPistaReproductor = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPistaReproductor == null) {
        break missingId;
      }

      id = R.id.seekbarfin;
      TextView seekbarfin = ViewBindings.findChildViewById(rootView, id);
      if (seekbarfin == null) {
        break missingId;
      }

      id = R.id.txtAutor;
      TextView txtAutor = ViewBindings.findChildViewById(rootView, id);
      if (txtAutor == null) {
        break missingId;
      }

      id = R.id.txtTema;
      TextView txtTema = ViewBindings.findChildViewById(rootView, id);
      if (txtTema == null) {
        break missingId;
      }

      // The resource id is volume_seekbar while the field is volumeSeekbar, so a failure here
      // reports volume_seekbar, not the field name.
      id = R.id.volume_seekbar;
      CircularSeekBar volumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekbar == null) {
        break missingId;
      }

      // The root is cast only after all eighteen children are found. No field in this binding
      // aliases the root.
      return new LayotuReproductorBinding((LinearLayout) rootView, AnimacionUpdate, ProgressCarga,
          ProgressCargaRepro, btnAnterior, btnListaReproduccion, btnListaReproduccion2,
          btnMasOpciones, btnSiguiente, btnplayReproductor, imgGirar, pistaAleatoria, repetirPista,
          seebarkinicio, seekbarPistaReproductor, seekbarfin, txtAutor, txtTema, volumeSeekbar);
    }
    // getResourceName returns the full package:type/entry form, so a missing txtTema is reported
    // as the app package followed by :id/txtTema.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the modal_agregar_playlist layout: inflate builds the view tree and passes its root to
 * bind, which locates five required children by ID and stores them with the root LinearLayout in a
 * new instance. A missing child ends binding with a NullPointerException naming that ID, so a
 * returned object always has every field set.
 */
package raltavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import raltavio.R;

public final class ModalAgregarPlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btnCrear;

  @NonNull
  public final TextInputEditText edittxtobservacion;

  /**
   * Typed as plain EditText, unlike edittxtobservacion, which is a Material TextInputEditText; the
   * layout's view classes must match these types for the lookups to be assignable.
   */
  @NonNull
  public final EditText idettxtNombre;

  @NonNull
  public final Spinner miSpinner;

  @NonNull
  public final ImageView poster;

  private ModalAgregarPlaylistBinding(@NonNull LinearLayout rootView, @NonNull CardView btnCrear,
      @NonNull TextInputEditText edittxtobservacion, @NonNull EditText idettxtNombre,
      @NonNull Spinner miSpinner, @NonNull ImageView poster) {
    this.rootView = rootView;
    this.btnCrear = btnCrear;
    this.edittxtobservacion = edittxtobservacion;
    this.idettxtNombre = idettxtNombre;
    this.miSpinner = miSpinner;
    this.poster = poster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalAgregarPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; addView does it afterwards when asked, which needs a
   * non-null parent.
   */
  @NonNull
  public static ModalAgregarPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modal_agregar_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalAgregarPlaylistBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported.
    int id;
    // A failed lookup breaks out with id set to that lookup's ID. For example, if mi_spinner is
    // absent, btnCrear, edittxtobservacion and idettxtNombre were found, and the message names
    // mi_spinner.
    missingId: {
      id = R.id.btnCrear;
      CardView btnCrear = ViewBindings.findChildViewById(rootView, id);
      if (btnCrear == null) {
        break missingId;
      }

      id = R.id.edittxtobservacion;
      TextInputEditText edittxtobservacion = ViewBindings.findChildViewById(rootView, id);
      if (edittxtobservacion == null) {
        break missingId;
      }

      id = R.id.idettxtNombre;
      EditText idettxtNombre = ViewBindings.findChildViewById(rootView, id);
      if (idettxtNombre == null) {
        break missingId;
      }

      // The resource ID mi_spinner feeds the miSpinner field.
      id = R.id.mi_spinner;
      Spinner miSpinner = ViewBindings.findChildViewById(rootView, id);
      if (miSpinner == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all children were found.
      return new ModalAgregarPlaylistBinding((LinearLayout) rootView, btnCrear, edittxtobservacion,
          idettxtNombre, miSpinner, poster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

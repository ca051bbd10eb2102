/*
 * Binds the modal_audio layout, whose root LinearLayout doubles as the bottomSheetContainer field.
 * inflate builds the tree and hands the root to bind, which resolves nine children by ID and takes
 * the container from the root itself. It returns an instance only when all are present; otherwise
 * it throws, naming the first absent ID. Fields are public and final, so callers read them
 * directly after binding.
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

public final class ModalAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LayoutVerVideo;

  /**
   * Refers to the same object as the private rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout bottomSheetContainer;

  @NonNull
  public final ImageView btnCerrar;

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
  public final TextView txtArtista;

  @NonNull
  public final TextView txtAutor;

  @NonNull
  public final TextView txtTema;

  /**
   * rootView and bottomSheetContainer arrive as the same object, both from the root that bind
   * cast.
   */
  private ModalAudioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LayoutVerVideo, @NonNull LinearLayout bottomSheetContainer,
      @NonNull ImageView btnCerrar, @NonNull LinearLayout btnFavoritos,
      @NonNull LinearLayout btnPlayList, @NonNull LinearLayout compartir,
      @NonNull LinearLayout descarga, @NonNull ImageView poster, @NonNull TextView txtArtista,
      @NonNull TextView txtAutor, @NonNull TextView txtTema) {
    this.rootView = rootView;
    this.LayoutVerVideo = LayoutVerVideo;
    this.bottomSheetContainer = bottomSheetContainer;
    this.btnCerrar = btnCerrar;
    this.btnFavoritos = btnFavoritos;
    this.btnPlayList = btnPlayList;
    this.compartir = compartir;
    this.descarga = descarga;
    this.poster = poster;
    this.txtArtista = txtArtista;
    this.txtAutor = txtAutor;
    this.txtTema = txtTema;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off, then calls addView only when attachToParent is true; parent must
   * be non-null in that case. When a parent is given, the inflater uses it to apply the root's
   * layout params.
   */
  @NonNull
  public static ModalAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modal_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalAudioBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported.
    int id;
    // Any lookup that returns null breaks here to the throw with id left at its ID; the container
    // step sets no id, since it involves no lookup that could fail.
    missingId: {
      id = R.id.LayoutVerVideo;
      LinearLayout LayoutVerVideo = ViewBindings.findChildViewById(rootView, id);
      if (LayoutVerVideo == null) {
        break missingId;
      }

      // No lookup: the root is the container, so it is cast directly; a root that is not a
      // LinearLayout throws ClassCastException here, before btnCerrar is searched.
      LinearLayout bottomSheetContainer = (LinearLayout) rootView;

      id = R.id.btnCerrar;
      ImageView btnCerrar = ViewBindings.findChildViewById(rootView, id);
      if (btnCerrar == null) {
        break missingId;
      }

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

      id = R.id.txtArtista;
      TextView txtArtista = ViewBindings.findChildViewById(rootView, id);
      if (txtArtista == null) {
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

      // Worked case: if txtAutor is absent, the eight earlier lookups succeed, txtTema is never
      // searched, and the message names txtAutor.
      return new ModalAudioBinding((LinearLayout) rootView, LayoutVerVideo, bottomSheetContainer,
          btnCerrar, btnFavoritos, btnPlayList, compartir, descarga, poster, txtArtista, txtAutor,
          txtTema);
    }
    // Resources maps the failing numeric ID back to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

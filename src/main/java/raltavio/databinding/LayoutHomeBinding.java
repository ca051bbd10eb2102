/*
 * Binds the layout_home resource, rooted in a FrameLayout, to typed fields for its sections,
 * lists, search boxes, player controls, progress bars, animation and image slider. The inflate
 * overloads create the tree and pass its root to bind, which looks up the 27 ids in a fixed order
 * and builds the binding only when every one resolves. The first id that cannot be found stops the
 * lookup and is reported by name in a NullPointerException. The binding holds fixed references to
 * the views and keeps no other state.
 */
package raltavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.ismaeldivita.chipnavigation.ChipNavigationBar;

import raltavio.R;

/**
 * Only bind constructs it, so a caller holding an instance can use every public field without null
 * checks.
 */
public final class LayoutHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView AnimacionUpdate;

  @NonNull
  public final LinearLayout MostrarBanner;

  @NonNull
  public final ProgressBar ProgressCarga2;

  @NonNull
  public final ProgressBar ProgressPrincipal;

  @NonNull
  public final TextView autor;

  /**
   * Bound to R.id.botton_nav_menu; field names are the ids turned to camelCase, so the spelling of
   * the id carries over to the field.
   */
  @NonNull
  public final ChipNavigationBar bottonNavMenu;

  @NonNull
  public final ImageView btnplay;

  @NonNull
  public final ImageView flotador;

  @NonNull
  public final LinearLayout layoutArtistas;

  @NonNull
  public final LinearLayout layoutCategorias;

  @NonNull
  public final LinearLayout layoutPlayList;

  @NonNull
  public final LinearLayout layoutPrincipal;

  @NonNull
  public final LinearLayout layoutReproductor;

  @NonNull
  public final LinearLayout layoutVideos;

  @NonNull
  public final LinearLayout layoutVistaLocal;

  @NonNull
  public final LinearLayout layoutVistaReproductor;

  @NonNull
  public final RecyclerView recyclerAudios;

  @NonNull
  public final RecyclerView recyclerAudiosLocales;

  @NonNull
  public final RecyclerView recyclerCategorias2;

  @NonNull
  public final RecyclerView recyclerVideos;

  /**
   * Bound to R.id.search_barCategoria; the underscore part of the id becomes camelCase in the
   * field name, likewise for the other search fields below.
   */
  @NonNull
  public final EditText searchBarCategoria;

  @NonNull
  public final EditText searchBarLocal;

  @NonNull
  public final EditText searchBarPista;

  @NonNull
  public final EditText searchVideos;

  @NonNull
  public final SeekBar seekbarPista;

  @NonNull
  public final TextView tema;

  @NonNull
  public final ViewPager2 viewPagerImageSlider;

  /**
   * Stores the arguments in the same order bind passes them; several parameters share a type such
   * as LinearLayout, RecyclerView or EditText, so reordering them would still compile but bind
   * views to the wrong fields.
   */
  private LayoutHomeBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView AnimacionUpdate, @NonNull LinearLayout MostrarBanner,
      @NonNull ProgressBar ProgressCarga2, @NonNull ProgressBar ProgressPrincipal,
      @NonNull TextView autor, @NonNull ChipNavigationBar bottonNavMenu, @NonNull ImageView btnplay,
      @NonNull ImageView flotador, @NonNull LinearLayout layoutArtistas,
      @NonNull LinearLayout layoutCategorias, @NonNull LinearLayout layoutPlayList,
      @NonNull LinearLayout layoutPrincipal, @NonNull LinearLayout layoutReproductor,
      @NonNull LinearLayout layoutVideos, @NonNull LinearLayout layoutVistaLocal,
      @NonNull LinearLayout layoutVistaReproductor, @NonNull RecyclerView recyclerAudios,
      @NonNull RecyclerView recyclerAudiosLocales, @NonNull RecyclerView recyclerCategorias2,
      @NonNull RecyclerView recyclerVideos, @NonNull EditText searchBarCategoria,
      @NonNull EditText searchBarLocal, @NonNull EditText searchBarPista,
      @NonNull EditText searchVideos, @NonNull SeekBar seekbarPista, @NonNull TextView tema,
      @NonNull ViewPager2 viewPagerImageSlider) {
    this.rootView = rootView;
    this.AnimacionUpdate = AnimacionUpdate;
    this.MostrarBanner = MostrarBanner;
    this.ProgressCarga2 = ProgressCarga2;
    this.ProgressPrincipal = ProgressPrincipal;
    this.autor = autor;
    this.bottonNavMenu = bottonNavMenu;
    this.btnplay = btnplay;
    this.flotador = flotador;
    this.layoutArtistas = layoutArtistas;
    this.layoutCategorias = layoutCategorias;
    this.layoutPlayList = layoutPlayList;
    this.layoutPrincipal = layoutPrincipal;
    this.layoutReproductor = layoutReproductor;
    this.layoutVideos = layoutVideos;
    this.layoutVistaLocal = layoutVistaLocal;
    this.layoutVistaReproductor = layoutVistaReproductor;
    this.recyclerAudios = recyclerAudios;
    this.recyclerAudiosLocales = recyclerAudiosLocales;
    this.recyclerCategorias2 = recyclerCategorias2;
    this.recyclerVideos = recyclerVideos;
    this.searchBarCategoria = searchBarCategoria;
    this.searchBarLocal = searchBarLocal;
    this.searchBarPista = searchBarPista;
    this.searchVideos = searchVideos;
    this.seekbarPista = seekbarPista;
    this.tema = tema;
    this.viewPagerImageSlider = viewPagerImageSlider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated FrameLayout itself and the parent
    // serves only for layout parameters.
    View root = inflater.inflate(R.layout.layout_home, parent, false);
    // With attachToParent true a null parent makes addView throw NullPointerException; with false
    // the caller must add the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // The labeled block gives one exit for every failed lookup; falling out of it skips the return
    // and reaches the error code below.
    missingId: {
      id = R.id.AnimacionUpdate;
      // findChildViewById looks only among the descendants of rootView and returns null when the
      // id is absent; its result is cast to LottieAnimationView, so a view of another class under
      // this id throws ClassCastException rather than returning null.
      LottieAnimationView AnimacionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (AnimacionUpdate == null) {
        break missingId;
      }

      id = R.id.MostrarBanner;
      LinearLayout MostrarBanner = ViewBindings.findChildViewById(rootView, id);
      if (MostrarBanner == null) {
        break missingId;
      }

      id = R.id.ProgressCarga2;
      ProgressBar ProgressCarga2 = ViewBindings.findChildViewById(rootView, id);
      if (ProgressCarga2 == null) {
        break missingId;
      }

      id = R.id.ProgressPrincipal;
      ProgressBar ProgressPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (ProgressPrincipal == null) {
        break missingId;
      }

      id = R.id.autor;
      TextView autor = ViewBindings.findChildViewById(rootView, id);
      if (autor == null) {
        break missingId;
      }

      // Looks up the library's ChipNavigationBar by id like any other view; the layout must
      // declare that class for the cast to succeed.
      id = R.id.botton_nav_menu;
      ChipNavigationBar bottonNavMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottonNavMenu == null) {
        break missingId;
      }

      id = R.id.btnplay;
      ImageView btnplay = ViewBindings.findChildViewById(rootView, id);
      if (btnplay == null) {
        break missingId;
      }

      id = R.id.flotador;
      ImageView flotador = ViewBindings.findChildViewById(rootView, id);
      if (flotador == null) {
        break missingId;
      }

      id = R.id.layoutArtistas;
      LinearLayout layoutArtistas = ViewBindings.findChildViewById(rootView, id);
      if (layoutArtistas == null) {
        break missingId;
      }

      id = R.id.layoutCategorias;
      LinearLayout layoutCategorias = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategorias == null) {
        break missingId;
      }

      id = R.id.layoutPlayList;
      LinearLayout layoutPlayList = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayList == null) {
        break missingId;
      }

      id = R.id.layoutPrincipal;
      LinearLayout layoutPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrincipal == null) {
        break missingId;
      }

      id = R.id.layoutReproductor;
      LinearLayout layoutReproductor = ViewBindings.findChildViewById(rootView, id);
      if (layoutReproductor == null) {
        break missingId;
      }

      id = R.id.layoutVideos;
      LinearLayout layoutVideos = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideos == null) {
        break missingId;
      }

      id = R.id.layoutVistaLocal;
      LinearLayout layoutVistaLocal = ViewBindings.findChildViewById(rootView, id);
      if (layoutVistaLocal == null) {
        break missingId;
      }

      id = R.id.layoutVistaReproductor;
      LinearLayout layoutVistaReproductor = ViewBindings.findChildViewById(rootView, id);
      if (layoutVistaReproductor == null) {
        break missingId;
      }

      id = R.id.recyclerAudios;
      RecyclerView recyclerAudios = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAudios == null) {
        break missingId;
      }

      id = R.id.recyclerAudiosLocales;
      RecyclerView recyclerAudiosLocales = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAudiosLocales == null) {
        break missingId;
      }

      id = R.id.recyclerCategorias2;
      RecyclerView recyclerCategorias2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategorias2 == null) {
        break missingId;
      }

      id = R.id.recyclerVideos;
      RecyclerView recyclerVideos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVideos == null) {
        break missingId;
      }

      id = R.id.search_barCategoria;
      EditText searchBarCategoria = ViewBindings.findChildViewById(rootView, id);
      if (searchBarCategoria == null) {
        break missingId;
      }

      id = R.id.search_barLocal;
      EditText searchBarLocal = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLocal == null) {
        break missingId;
      }

      id = R.id.search_barPista;
      EditText searchBarPista = ViewBindings.findChildViewById(rootView, id);
      if (searchBarPista == null) {
        break missingId;
      }

      id = R.id.search_videos;
      EditText searchVideos = ViewBindings.findChildViewById(rootView, id);
      if (searchVideos == null) {
        break missingId;
      }

      id = R.id.seekbarPista;
      SeekBar seekbarPista = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPista == null) {
        break missingId;
      }

      id = R.id.tema;
      TextView tema = ViewBindings.findChildViewById(rootView, id);
      if (tema == null) {
        break missingId;
      }

      id = R.id.viewPagerImageSlider;
      ViewPager2 viewPagerImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerImageSlider == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned a view; the FrameLayout cast runs after them, so
      // a root of another class fails here with ClassCastException instead of the missing-view
      // error.
      return new LayoutHomeBinding((FrameLayout) rootView, AnimacionUpdate, MostrarBanner,
          ProgressCarga2, ProgressPrincipal, autor, bottonNavMenu, btnplay, flotador,
          layoutArtistas, layoutCategorias, layoutPlayList, layoutPrincipal, layoutReproductor,
          layoutVideos, layoutVistaLocal, layoutVistaReproductor, recyclerAudios,
          recyclerAudiosLocales, recyclerCategorias2, recyclerVideos, searchBarCategoria,
          searchBarLocal, searchBarPista, searchVideos, seekbarPista, tema, viewPagerImageSlider);
    }
    // For example if AnimacionUpdate through flotador are found but layoutArtistas is not, id
    // still equals R.id.layoutArtistas and the message ends with its resource name; later ids are
    // not checked, so only one missing view is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

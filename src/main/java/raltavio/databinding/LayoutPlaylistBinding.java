/*
 * Wraps an inflated layout_playlist view tree, holding the root LinearLayout and direct references
 * to ten of its children. Both inflate overloads inflate the layout and pass the root to bind.
 * bind finds each child by ID and either builds an instance through the private constructor or
 * throws, naming the first ID it could not find. Every reference is final and set once bind
 * succeeds.
 */
package raltavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raltavio.R;

/**
 * Instances come only from bind, so every field is non-null whenever an object exists.
 */
public final class LayoutPlaylistBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to LinearLayout, so a root of
   * another type raises ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the child found under the matching R.id entry, for example searchPlaylist
   * from R.id.search_Playlist.
   */
  @NonNull
  public final ProgressBar ProgressPLaylist;

  @NonNull
  public final CardView cardMisPlaylist;

  @NonNull
  public final CardView cardPlaylistPublicos;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final LinearLayout layoutCargarFavoritos;

  @NonNull
  public final LinearLayout layoutCrearPlaylist;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final RecyclerView recyclerPlaylist;

  @NonNull
  public final EditText searchPlaylist;

  /**
   * Only stores references; all lookups and checks happen in bind before this runs.
   */
  private LayoutPlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar ProgressPLaylist, @NonNull CardView cardMisPlaylist,
      @NonNull CardView cardPlaylistPublicos, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull LinearLayout layoutCargarFavoritos, @NonNull LinearLayout layoutCrearPlaylist,
      @NonNull ImageView poster, @NonNull RecyclerView recyclerPlaylist,
      @NonNull EditText searchPlaylist) {
    this.rootView = rootView;
    this.ProgressPLaylist = ProgressPLaylist;
    this.cardMisPlaylist = cardMisPlaylist;
    this.cardPlaylistPublicos = cardPlaylistPublicos;
    this.img1 = img1;
    this.img2 = img2;
    this.layoutCargarFavoritos = layoutCargarFavoritos;
    this.layoutCrearPlaylist = layoutCrearPlaylist;
    this.poster = poster;
    this.recyclerPlaylist = recyclerPlaylist;
    this.searchPlaylist = searchPlaylist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static LayoutPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false for attaching, and attachment is done afterwards with
   * addView; a given parent still lets the inflater build layout params for the root. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static LayoutPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaylistBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw below, with id
    // still holding the ID that failed. For example, if cardMisPlaylist is missing, the block
    // exits with id equal to R.id.cardMisPlaylist and the later lookups never run.
    missingId: {
      id = R.id.ProgressPLaylist;
      ProgressBar ProgressPLaylist = ViewBindings.findChildViewById(rootView, id);
      if (ProgressPLaylist == null) {
        break missingId;
      }

      id = R.id.cardMisPlaylist;
      CardView cardMisPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (cardMisPlaylist == null) {
        break missingId;
      }

      id = R.id.cardPlaylistPublicos;
      CardView cardPlaylistPublicos = ViewBindings.findChildViewById(rootView, id);
      if (cardPlaylistPublicos == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.layoutCargarFavoritos;
      LinearLayout layoutCargarFavoritos = ViewBindings.findChildViewById(rootView, id);
      if (layoutCargarFavoritos == null) {
        break missingId;
      }

      id = R.id.layoutCrearPlaylist;
      LinearLayout layoutCrearPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (layoutCrearPlaylist == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.recyclerPlaylist;
      RecyclerView recyclerPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlaylist == null) {
        break missingId;
      }

      id = R.id.search_Playlist;
      EditText searchPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaylist == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views.
      return new LayoutPlaylistBinding((LinearLayout) rootView, ProgressPLaylist, cardMisPlaylist,
          cardPlaylistPublicos, img1, img2, layoutCargarFavoritos, layoutCrearPlaylist, poster,
          recyclerPlaylist, searchPlaylist);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

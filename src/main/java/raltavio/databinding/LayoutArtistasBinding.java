/*
 * Wraps the views of the layout_artistas resource in one object so callers can reach them through
 * typed fields instead of repeated id lookups. Both inflate overloads build the view tree and pass
 * its root to bind, which looks up a CardView for each single-letter id plus the progress bar, the
 * RecyclerView and the search EditText. bind either returns a binding whose fields all hold views
 * or throws naming the first id it could not find. A built binding holds fixed references and no
 * other state.
 */
package raltavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Instances exist only through bind, directly or via inflate, so the field checks inside bind are
 * the only place the non-null promise of the fields is kept.
 */
public final class LayoutArtistasBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each CardView field from here to r is bound to the id of the same name, for example A to
   * R.id.A and r to R.id.r; changing an id in the layout means changing both the field and its
   * lookup in bind.
   */
  @NonNull
  public final CardView A;

  @NonNull
  public final CardView B;

  @NonNull
  public final CardView C;

  @NonNull
  public final CardView D;

  @NonNull
  public final CardView E;

  @NonNull
  public final CardView F;

  @NonNull
  public final CardView G;

  @NonNull
  public final CardView H;

  @NonNull
  public final CardView I;

  @NonNull
  public final CardView J;

  @NonNull
  public final CardView K;

  @NonNull
  public final CardView L;

  @NonNull
  public final CardView M;

  @NonNull
  public final CardView N;

  @NonNull
  public final CardView O;

  @NonNull
  public final CardView P;

  /**
   * Sits between P and Q in the field, constructor and lookup order, so a missing progress bar is
   * reported only after every card up to P has been found.
   */
  @NonNull
  public final ProgressBar ProgressArtistas;

  @NonNull
  public final CardView Q;

  @NonNull
  public final CardView S;

  @NonNull
  public final CardView T;

  @NonNull
  public final CardView U;

  @NonNull
  public final CardView V;

  @NonNull
  public final CardView W;

  @NonNull
  public final CardView X;

  @NonNull
  public final CardView Y;

  @NonNull
  public final CardView Z;

  @NonNull
  public final CardView r;

  @NonNull
  public final RecyclerView recyclerArtistas;

  /**
   * Bound to R.id.search_bar; the snake_case id becomes the camelCase field name.
   */
  @NonNull
  public final EditText searchBar;

  /**
   * Private and only stores its arguments; the argument order must match the call at the end of
   * bind, since most parameters share the CardView type and a swap would still compile.
   */
  private LayoutArtistasBinding(@NonNull LinearLayout rootView, @NonNull CardView A,
      @NonNull CardView B, @NonNull CardView C, @NonNull CardView D,
      @NonNull CardView E, @NonNull CardView F, @NonNull CardView G,
      @NonNull CardView H, @NonNull CardView I, @NonNull CardView J,
      @NonNull CardView K, @NonNull CardView L, @NonNull CardView M,
      @NonNull CardView N, @NonNull CardView O, @NonNull CardView P,
      @NonNull ProgressBar ProgressArtistas, @NonNull CardView Q,
      @NonNull CardView S, @NonNull CardView T, @NonNull CardView U,
      @NonNull CardView V, @NonNull CardView W, @NonNull CardView X,
      @NonNull CardView Y, @NonNull CardView Z, @NonNull CardView r,
      @NonNull RecyclerView recyclerArtistas, @NonNull EditText searchBar) {
    this.rootView = rootView;
    this.A = A;
    this.B = B;
    this.C = C;
    this.D = D;
    this.E = E;
    this.F = F;
    this.G = G;
    this.H = H;
    this.I = I;
    this.J = J;
    this.K = K;
    this.L = L;
    this.M = M;
    this.N = N;
    this.O = O;
    this.P = P;
    this.ProgressArtistas = ProgressArtistas;
    this.Q = Q;
    this.S = S;
    this.T = T;
    this.U = U;
    this.V = V;
    this.W = W;
    this.X = X;
    this.Y = Y;
    this.Z = Z;
    this.r = r;
    this.recyclerArtistas = recyclerArtistas;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArtistasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArtistasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent is used only to build layout parameters; attaching
    // happens separately just below, which keeps the return value as the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.layout_artistas, parent, false);
    // When attachToParent is true the parent must not be null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArtistasBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id to id before searching, so a break out of this labeled block
    // leaves id naming the view that was missing; the return inside the block is reached only when
    // no lookup failed.
    missingId: {
      id = R.id.A;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id; its generic result is cast to the variable type, so a view of another class under
      // that id throws ClassCastException here.
      CardView A = ViewBindings.findChildViewById(rootView, id);
      if (A == null) {
        break missingId;
      }

      id = R.id.B;
      CardView B = ViewBindings.findChildViewById(rootView, id);
      if (B == null) {
        break missingId;
      }

      id = R.id.C;
      CardView C = ViewBindings.findChildViewById(rootView, id);
      if (C == null) {
        break missingId;
      }

      id = R.id.D;
      CardView D = ViewBindings.findChildViewById(rootView, id);
      if (D == null) {
        break missingId;
      }

      id = R.id.E;
      CardView E = ViewBindings.findChildViewById(rootView, id);
      if (E == null) {
        break missingId;
      }

      id = R.id.F;
      CardView F = ViewBindings.findChildViewById(rootView, id);
      if (F == null) {
        break missingId;
      }

      id = R.id.G;
      CardView G = ViewBindings.findChildViewById(rootView, id);
      if (G == null) {
        break missingId;
      }

      id = R.id.H;
      CardView H = ViewBindings.findChildViewById(rootView, id);
      if (H == null) {
        break missingId;
      }

      id = R.id.I;
      CardView I = ViewBindings.findChildViewById(rootView, id);
      if (I == null) {
        break missingId;
      }

      id = R.id.J;
      CardView J = ViewBindings.findChildViewById(rootView, id);
      if (J == null) {
        break missingId;
      }

      id = R.id.K;
      CardView K = ViewBindings.findChildViewById(rootView, id);
      if (K == null) {
        break missingId;
      }

      id = R.id.L;
      CardView L = ViewBindings.findChildViewById(rootView, id);
      if (L == null) {
        break missingId;
      }

      id = R.id.M;
      CardView M = ViewBindings.findChildViewById(rootView, id);
      if (M == null) {
        break missingId;
      }

      id = R.id.N;
      CardView N = ViewBindings.findChildViewById(rootView, id);
      if (N == null) {
        break missingId;
      }

      id = R.id.O;
      CardView O = ViewBindings.findChildViewById(rootView, id);
      if (O == null) {
        break missingId;
      }

      id = R.id.P;
      CardView P = ViewBindings.findChildViewById(rootView, id);
      if (P == null) {
        break missingId;
      }

      id = R.id.ProgressArtistas;
      ProgressBar ProgressArtistas = ViewBindings.findChildViewById(rootView, id);
      if (ProgressArtistas == null) {
        break missingId;
      }

      id = R.id.Q;
      CardView Q = ViewBindings.findChildViewById(rootView, id);
      if (Q == null) {
        break missingId;
      }

      id = R.id.S;
      CardView S = ViewBindings.findChildViewById(rootView, id);
      if (S == null) {
        break missingId;
      }

      id = R.id.T;
      CardView T = ViewBindings.findChildViewById(rootView, id);
      if (T == null) {
        break missingId;
      }

      id = R.id.U;
      CardView U = ViewBindings.findChildViewById(rootView, id);
      if (U == null) {
        break missingId;
      }

      id = R.id.V;
      CardView V = ViewBindings.findChildViewById(rootView, id);
      if (V == null) {
        break missingId;
      }

      id = R.id.W;
      CardView W = ViewBindings.findChildViewById(rootView, id);
      if (W == null) {
        break missingId;
      }

      id = R.id.X;
      CardView X = ViewBindings.findChildViewById(rootView, id);
      if (X == null) {
        break missingId;
      }

      id = R.id.Y;
      CardView Y = ViewBindings.findChildViewById(rootView, id);
      if (Y == null) {
        break missingId;
      }

      id = R.id.Z;
      CardView Z = ViewBindings.findChildViewById(rootView, id);
      if (Z == null) {
        break missingId;
      }

      id = R.id.r;
      CardView r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.recyclerArtistas;
      RecyclerView recyclerArtistas = ViewBindings.findChildViewById(rootView, id);
      if (recyclerArtistas == null) {
        break missingId;
      }

      id = R.id.search_bar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a LinearLayout throws ClassCastException only
      // after all the child lookups succeeded.
      return new LayoutArtistasBinding((LinearLayout) rootView, A, B,
          C, D, E, F, G, H,
          I, J, K, L, M, N,
          O, P, ProgressArtistas, Q, S,
          T, U, V, W, X, Y,
          Z, r, recyclerArtistas, searchBar);
    }
    // Turns the stored id into its resource name for the message; for example if A and B are found
    // but C is not, id still equals R.id.C and the message ends with the name of C.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

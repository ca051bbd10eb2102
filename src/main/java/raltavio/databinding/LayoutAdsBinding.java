/*
 * Binds the layout_ads layout: a LinearLayout root holding a CheckBox, a FrameLayout, a
 * NativeAdLayout from com.facebook.ads and a TextView. inflate builds the view and passes it to
 * bind, which finds the four children by id and returns the binding, or throws a
 * NullPointerException naming the first id it failed to find.
 */
package raltavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.NativeAdLayout;

import raltavio.R;

public final class LayoutAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbStartMuted;

  @NonNull
  public final FrameLayout flAdplaceholder;

  /**
   * Like every field here, this one is required: if the layout has no native_ad_container, bind
   * throws rather than leaving it null.
   */
  @NonNull
  public final NativeAdLayout nativeAdContainer;

  @NonNull
  public final TextView tvVideoStatus;

  private LayoutAdsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbStartMuted,
      @NonNull FrameLayout flAdplaceholder, @NonNull NativeAdLayout nativeAdContainer,
      @NonNull TextView tvVideoStatus) {
    this.rootView = rootView;
    this.cbStartMuted = cbStartMuted;
    this.flAdplaceholder = flAdplaceholder;
    this.nativeAdContainer = nativeAdContainer;
    this.tvVideoStatus = tvVideoStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout parameters and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Resource ids here use underscores, such as cb_start_muted, while fields are camelCase, such
    // as cbStartMuted; the error message reports the underscore form.
    missingId: {
      id = R.id.cb_start_muted;
      CheckBox cbStartMuted = ViewBindings.findChildViewById(rootView, id);
      if (cbStartMuted == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      NativeAdLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.tv_video_status;
      TextView tvVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoStatus == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeed; the root cast then throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new LayoutAdsBinding((LinearLayout) rootView, cbStartMuted, flAdplaceholder,
          nativeAdContainer, tvVideoStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

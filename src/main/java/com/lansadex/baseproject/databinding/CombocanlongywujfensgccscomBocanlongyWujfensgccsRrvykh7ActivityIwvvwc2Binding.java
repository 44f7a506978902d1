/*
 * Gives typed access to one layout made of a LinearLayout root and a single TextView. Inflation
 * and binding are split so that an existing tree can be wrapped too. Each inflate call ends in
 * bind, which finds the TextView by id before the private constructor is used, so every instance
 * has both views set.
 */
package com.lansadex.baseproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.baseproject.R;

public final class CombocanlongywujfensgccscomBocanlongyWujfensgccsRrvykh7ActivityIwvvwc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and non-null once bind succeeds; callers use it directly instead of searching by id.
   */
  @NonNull
  public final TextView tvTextGcbtxi;

  private CombocanlongywujfensgccscomBocanlongyWujfensgccsRrvykh7ActivityIwvvwc2Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextGcbtxi) {
    this.rootView = rootView;
    this.tvTextGcbtxi = tvTextGcbtxi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CombocanlongywujfensgccscomBocanlongyWujfensgccsRrvykh7ActivityIwvvwc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CombocanlongywujfensgccscomBocanlongyWujfensgccsRrvykh7ActivityIwvvwc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.combocanlongywujfensgccscom_bocanlongy_wujfensgccs_rrvykh7_activity_iwvvwc2, parent, false);
    if (attachToParent) {
      // The root is attached only here and only when asked. A caller that attaches it again itself
      // would add the same view twice and get an error from the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CombocanlongywujfensgccscomBocanlongyWujfensgccsRrvykh7ActivityIwvvwc2Binding bind(
      @NonNull View rootView) {
    // Leaving the labeled block means a required view was not found.
    int id;
    missingId: {
      id = R.id.tv_text_gcbtxi;
      // A null result here means the layout has no view with this id.
      TextView tvTextGcbtxi = ViewBindings.findChildViewById(rootView, id);
      if (tvTextGcbtxi == null) {
        break missingId;
      }

      // Casting to LinearLayout relies on the layout's root element type; a different root throws
      // ClassCastException before any holder exists.
      return new CombocanlongywujfensgccscomBocanlongyWujfensgccsRrvykh7ActivityIwvvwc2Binding((LinearLayout) rootView,
          tvTextGcbtxi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

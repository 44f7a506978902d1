/*
 * Provides typed access to one inflated layout, holding its LinearLayout root and one required
 * TextView. The inflate overloads each inflate the layout and then call bind on the root. bind
 * finds the TextView by id or throws a NullPointerException carrying the id's resource name. The
 * private constructor is called only from bind after that check, so every instance holds two
 * non-null views.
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

public final class CombocanlongywujfensgccscomBocanlongyWujfensgccsFalwyk10ActivityOygbac2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field cannot be null, because bind throws before construction when the view is not found.
   */
  @NonNull
  public final TextView tvTextLvvtpz;

  private CombocanlongywujfensgccscomBocanlongyWujfensgccsFalwyk10ActivityOygbac2Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextLvvtpz) {
    this.rootView = rootView;
    this.tvTextLvvtpz = tvTextLvvtpz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CombocanlongywujfensgccscomBocanlongyWujfensgccsFalwyk10ActivityOygbac2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CombocanlongywujfensgccscomBocanlongyWujfensgccsFalwyk10ActivityOygbac2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params without attaching the view; the
    // attach step below runs only when the caller requests it.
    View root = inflater.inflate(R.layout.combocanlongywujfensgccscom_bocanlongy_wujfensgccs_falwyk10_activity_oygbac2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CombocanlongywujfensgccscomBocanlongyWujfensgccsFalwyk10ActivityOygbac2Binding bind(
      @NonNull View rootView) {
    // Leaves the block when the required view is missing.
    int id;
    missingId: {
      id = R.id.tv_text_lvvtpz;
      TextView tvTextLvvtpz = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLvvtpz == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast; any other root type throws a
      // ClassCastException.
      return new CombocanlongywujfensgccscomBocanlongyWujfensgccsFalwyk10ActivityOygbac2Binding((LinearLayout) rootView,
          tvTextLvvtpz);
    }
    // Turning the id into its resource name gives the exception a readable reference to the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

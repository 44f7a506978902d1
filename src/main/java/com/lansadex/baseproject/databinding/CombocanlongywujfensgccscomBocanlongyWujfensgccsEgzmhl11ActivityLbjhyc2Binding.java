/*
 * Turns one inflated layout into a typed object with its LinearLayout root and one required
 * TextView. The inflate overloads both inflate the layout and delegate to bind. bind fetches the
 * TextView by id and throws a NullPointerException naming the id when it is missing. The private
 * constructor runs only from bind after that check, so no returned instance holds a null view.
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

public final class CombocanlongywujfensgccscomBocanlongyWujfensgccsEgzmhl11ActivityLbjhyc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind throws before construction when this view is absent, so the field is never null.
   */
  @NonNull
  public final TextView tvTextDpjtwt;

  private CombocanlongywujfensgccscomBocanlongyWujfensgccsEgzmhl11ActivityLbjhyc2Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextDpjtwt) {
    this.rootView = rootView;
    this.tvTextDpjtwt = tvTextDpjtwt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CombocanlongywujfensgccscomBocanlongyWujfensgccsEgzmhl11ActivityLbjhyc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CombocanlongywujfensgccscomBocanlongyWujfensgccsEgzmhl11ActivityLbjhyc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only provides its layout params; it is added
    // to the parent afterwards only when attachToParent is set.
    View root = inflater.inflate(R.layout.combocanlongywujfensgccscom_bocanlongy_wujfensgccs_egzmhl11_activity_lbjhyc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CombocanlongywujfensgccscomBocanlongyWujfensgccsEgzmhl11ActivityLbjhyc2Binding bind(
      @NonNull View rootView) {
    // Leaves the block when the required view is missing.
    int id;
    missingId: {
      id = R.id.tv_text_dpjtwt;
      TextView tvTextDpjtwt = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDpjtwt == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a LinearLayout; any other root type throws a
      // ClassCastException at this point.
      return new CombocanlongywujfensgccscomBocanlongyWujfensgccsEgzmhl11ActivityLbjhyc2Binding((LinearLayout) rootView,
          tvTextDpjtwt);
    }
    // The integer id is converted to its resource name so the error message can name the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns one layout resource into a typed holder of its LinearLayout root and the TextView with id
 * tv_text_xylxbl. Both inflate overloads route through bind, which resolves the child by id. An
 * instance is created only when that child exists, and otherwise bind throws NullPointerException
 * naming it.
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

public final class CombocanlongywujfensgccscomBocanlongyWujfensgccsOvyqlr17ActivityAmctya0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private CombocanlongywujfensgccscomBocanlongyWujfensgccsOvyqlr17ActivityAmctya0Binding(
      @NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CombocanlongywujfensgccscomBocanlongyWujfensgccsOvyqlr17ActivityAmctya0Binding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CombocanlongywujfensgccscomBocanlongyWujfensgccsOvyqlr17ActivityAmctya0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params here. The explicit addView below performs
    // the attach and requires a non-null parent.
    View root = inflater.inflate(R.layout.combocanlongywujfensgccscom_bocanlongy_wujfensgccs_ovyqlr17_activity_amctya0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CombocanlongywujfensgccscomBocanlongyWujfensgccsOvyqlr17ActivityAmctya0Binding bind(
      @NonNull View rootView) {
    int id;
    // id is set inside the block so that a break still leaves the looked-up id available to the
    // error path.
    missingId: {
      id = R.id.tv_text_xylxbl;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new CombocanlongywujfensgccscomBocanlongyWujfensgccsOvyqlr17ActivityAmctya0Binding((LinearLayout) rootView,
          textView);
    }
    // Maps the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

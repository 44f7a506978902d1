/*
 * Wraps a LinearLayout screen and its TextView tvTextVvlazz. Each inflate path ends in bind, which
 * finds the TextView by ID and returns a binding holding both views, or throws naming the missing
 * view. Nothing is cached between calls, so each call builds a new binding.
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

public final class CombocanlongywujfensgccscomBocanlongyWujfensgccsZmczvab26ActivityUqmzob1Binding implements ViewBinding {
  /**
   * This view is cast from whatever root bind receives, so it is valid only while the layout's top
   * element is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextVvlazz;

  private CombocanlongywujfensgccscomBocanlongyWujfensgccsZmczvab26ActivityUqmzob1Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextVvlazz) {
    this.rootView = rootView;
    this.tvTextVvlazz = tvTextVvlazz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CombocanlongywujfensgccscomBocanlongyWujfensgccsZmczvab26ActivityUqmzob1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CombocanlongywujfensgccscomBocanlongyWujfensgccsZmczvab26ActivityUqmzob1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, but adding the view to parent waits
    // for the check below.
    View root = inflater.inflate(R.layout.combocanlongywujfensgccscom_bocanlongy_wujfensgccs_zmczvab26_activity_uqmzob1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CombocanlongywujfensgccscomBocanlongyWujfensgccsZmczvab26ActivityUqmzob1Binding bind(
      @NonNull View rootView) {
    int id;
    // The label separates the successful return from the error path that follows the block.
    missingId: {
      id = R.id.tv_text_vvlazz;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new CombocanlongywujfensgccscomBocanlongyWujfensgccsZmczvab26ActivityUqmzob1Binding((LinearLayout) rootView, textView);
    }
    // If the lookup failed, the ID is named by its resource string and a NullPointerException is
    // thrown, not an empty binding returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

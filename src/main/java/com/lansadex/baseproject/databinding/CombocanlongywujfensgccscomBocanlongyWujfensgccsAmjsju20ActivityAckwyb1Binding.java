/*
 * Holds an inflated layout behind a typed object that exposes the layout's LinearLayout root and
 * one required TextView. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks the TextView up by id and throws a NullPointerException naming that id when it is absent.
 * The constructor is private and only bind calls it, after the null check, so every returned
 * binding holds both views.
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

public final class CombocanlongywujfensgccscomBocanlongyWujfensgccsAmjsju20ActivityAckwyb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind checks this view for null before construction, so callers can use it without a null
   * check.
   */
  @NonNull
  public final TextView tvTextKjiuud;

  private CombocanlongywujfensgccscomBocanlongyWujfensgccsAmjsju20ActivityAckwyb1Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextKjiuud) {
    this.rootView = rootView;
    this.tvTextKjiuud = tvTextKjiuud;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CombocanlongywujfensgccscomBocanlongyWujfensgccsAmjsju20ActivityAckwyb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CombocanlongywujfensgccscomBocanlongyWujfensgccsAmjsju20ActivityAckwyb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false so that a given parent only supplies layout
    // params; whether to add it is decided by the caller's flag just below.
    View root = inflater.inflate(R.layout.combocanlongywujfensgccscom_bocanlongy_wujfensgccs_amjsju20_activity_ackwyb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CombocanlongywujfensgccscomBocanlongyWujfensgccsAmjsju20ActivityAckwyb1Binding bind(
      @NonNull View rootView) {
    // Leaves the block when the required view is missing.
    int id;
    missingId: {
      id = R.id.tv_text_kjiuud;
      TextView tvTextKjiuud = ViewBindings.findChildViewById(rootView, id);
      if (tvTextKjiuud == null) {
        break missingId;
      }

      // The root of the inflated layout must be a LinearLayout; a root of any other type fails
      // this cast with a ClassCastException.
      return new CombocanlongywujfensgccscomBocanlongyWujfensgccsAmjsju20ActivityAckwyb1Binding((LinearLayout) rootView,
          tvTextKjiuud);
    }
    // The numeric id is turned into its resource name so the exception message names the missing
    // view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Pairs one layout's LinearLayout root with its single TextView in a holder whose fields are
 * final. Inflate builds the tree, adds it to the parent only if asked, and then calls bind. Bind
 * finds the TextView by id. If the view is found it calls the private constructor, otherwise it
 * throws with the view's resource name.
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

public final class CombocanlongywujfensgccscomBocanlongyWujfensgccsSifakb1ActivityXbovza0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null for every instance, since construction happens only after the lookup in bind
   * succeeds.
   */
  @NonNull
  public final TextView tvTextRjhhtc;

  private CombocanlongywujfensgccscomBocanlongyWujfensgccsSifakb1ActivityXbovza0Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextRjhhtc) {
    this.rootView = rootView;
    this.tvTextRjhhtc = tvTextRjhhtc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CombocanlongywujfensgccscomBocanlongyWujfensgccsSifakb1ActivityXbovza0Binding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given here, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CombocanlongywujfensgccscomBocanlongyWujfensgccsSifakb1ActivityXbovza0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; false keeps the inflater from attaching
    // so the explicit addView decides that.
    View root = inflater.inflate(R.layout.combocanlongywujfensgccscom_bocanlongy_wujfensgccs_sifakb1_activity_xbovza0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CombocanlongywujfensgccscomBocanlongyWujfensgccsSifakb1ActivityXbovza0Binding bind(
      @NonNull View rootView) {
    // Leaving the labeled block means a required view was not found.
    int id;
    missingId: {
      id = R.id.tv_text_rjhhtc;
      TextView tvTextRjhhtc = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRjhhtc == null) {
        break missingId;
      }

      // A root element other than LinearLayout throws ClassCastException at this cast.
      return new CombocanlongywujfensgccscomBocanlongyWujfensgccsSifakb1ActivityXbovza0Binding((LinearLayout) rootView,
          tvTextRjhhtc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Exits only by exception; the holder is returned only from inside the labeled block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the edit field and image of the dialog_dan_pin_add_category1 layout,
 * whose root is a LinearLayout. inflate creates the layout detached, optionally adds it to the
 * parent, and hands it to bind. bind finds both views by id and builds the holder only if both
 * exist. Otherwise it throws with the first missing id.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_home.R;

@SuppressWarnings("unchecked")
public final class DialogDanPinAddCategory1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etv;

  @NonNull
  public final ImageView ivOk;

  /**
   * Private, so instances come only from bind with both views found.
   */
  private DialogDanPinAddCategory1Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etv, @NonNull ImageView ivOk) {
    this.rootView = rootView;
    this.etv = etv;
    this.ivOk = ivOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDanPinAddCategory1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDanPinAddCategory1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root view itself is returned.
    View root = inflater.inflate(R.layout.dialog_dan_pin_add_category1, parent, false);
    // When this is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDanPinAddCategory1Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // For example, if etv is found but iv_ok is not, id ends as R.id.iv_ok, and that id is the one
    // reported.
    missingId: {
      id = R.id.etv;
      AppCompatEditText etv = ViewBindings.findChildViewById(rootView, id);
      if (etv == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogDanPinAddCategory1Binding((LinearLayout) rootView, etv, ivOk);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the dialog_upload_tip layout: a frame, a ShapeTextView
 * and a text view under a NestedScrollView root. inflate creates the layout detached, adds it to
 * the parent only when asked, and passes the root to bind. bind looks up the three views by id in
 * order and builds the holder only when all are present. Otherwise it throws with the first
 * missing id.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.lansadex.module_home.R;

/**
 * 上传提示弹窗
 *
 */
@SuppressWarnings("unchecked")
public final class DialogUploadTipBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final ShapeTextView tvOk;

  @NonNull
  public final TextView tvToggleTip;

  /**
   * Only bind calls this, once all three lookups have succeeded.
   */
  private DialogUploadTipBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout adFlow,
      @NonNull ShapeTextView tvOk, @NonNull TextView tvToggleTip) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.tvOk = tvOk;
    this.tvToggleTip = tvToggleTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout root is returned. A parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_upload_tip, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadTipBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // For example, if tv_ok is absent, ad_flow has already been found. The break leaves id =
    // R.id.tv_ok, and tv_toggle_tip is skipped.
    missingId: {
      id = R.id.ad_flow;
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      ShapeTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_toggle_tip;
      TextView tvToggleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleTip == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException unless the layout root is a NestedScrollView.
      return new DialogUploadTipBinding((NestedScrollView) rootView, adFlow, tvOk, tvToggleTip);
    }
    // Converts the id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the three ShapeTextView buttons of the dialog_bao_cun_ti_xing layout,
 * whose root is a ConstraintLayout. inflate creates the layout detached, adds it to a parent only
 * on request, and passes it to bind. bind finds the three views by id in order and builds the
 * holder only when all exist. Otherwise it throws, naming the first missing id.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.lansadex.module_home.R;

/**
 * 保存提醒
 *
 */
@SuppressWarnings("unchecked")
public final class DialogBaoCunTiXingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvNotSave;

  @NonNull
  public final ShapeTextView tvSave;

  /**
   * Only bind calls this, once all three lookups have succeeded.
   */
  private DialogBaoCunTiXingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView tvCancel, @NonNull ShapeTextView tvNotSave,
      @NonNull ShapeTextView tvSave) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvNotSave = tvNotSave;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaoCunTiXingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaoCunTiXingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the root is returned. Any parent only supplies its layout
    // params.
    View root = inflater.inflate(R.layout.dialog_bao_cun_ti_xing, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaoCunTiXingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // For example, if tv_not_save is absent, tv_cancel has already been found. The break leaves id
    // = R.id.tv_not_save, and tv_save is not checked.
    missingId: {
      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_not_save;
      ShapeTextView tvNotSave = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSave == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast fails unless the layout root is a ConstraintLayout.
      return new DialogBaoCunTiXingBinding((ConstraintLayout) rootView, tvCancel, tvNotSave,
          tvSave);
    }
    // The resource name of the first missing id becomes the suffix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

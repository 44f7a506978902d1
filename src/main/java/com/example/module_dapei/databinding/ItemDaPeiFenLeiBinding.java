/*
 * Binds the item_da_pei_fen_lei layout, whose root is a single ImageView that is exposed both
 * through getRoot and through the iv field. The inflate overloads build that view and pass it to
 * bind, which wraps it without looking up any children.
 */
package com.example.module_dapei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_dapei.R;

/** 搭配 */
public final class ItemDaPeiFenLeiBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView iv;

  private ItemDaPeiFenLeiBinding(@NonNull ImageView rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaPeiFenLeiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaPeiFenLeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_da_pei_fen_lei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaPeiFenLeiBinding bind(@NonNull View rootView) {
    // NonNull is not enforced at runtime, so a null root is rejected here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must itself be an ImageView, otherwise this cast throws ClassCastException; the
    // same object then fills both fields.
    ImageView iv = (ImageView) rootView;
    return new ItemDaPeiFenLeiBinding(iv, iv);
  }
}

/*
 * Binds the item_shou_zhang_xuan_ze_tao_zhuang layout, a FrameLayout root holding two ImageViews,
 * iv and ivSelected. inflate attaches only on request and delegates to bind. bind looks both views
 * up in that order and throws on the first missing one, so neither field of a returned binding is
 * null.
 */
package com.example.module_shouzhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_shouzhang.R;

/** 套装 */
public final class ItemShouZhangXuanZeTaoZhuangBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivSelected;

  private ItemShouZhangXuanZeTaoZhuangBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivSelected) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShouZhangXuanZeTaoZhuangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShouZhangXuanZeTaoZhuangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shou_zhang_xuan_ze_tao_zhuang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShouZhangXuanZeTaoZhuangBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still naming that view, skipping the constructor.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups pass.
      return new ItemShouZhangXuanZeTaoZhuangBinding((FrameLayout) rootView, iv, ivSelected);
    }
    // If iv is missing the message names iv, and iv_selected is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

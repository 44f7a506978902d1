/*
 * Holds typed references to the two ImageViews of the item_da_pei_xuan_ze_dan_pin0 layout, iv and
 * ivSelected, under a FrameLayout root. The inflate overloads inflate the layout and delegate to
 * bind. bind looks up both children by id and builds the object only when both are found.
 * Otherwise it throws, naming the first missing id.
 */
package com.example.module_dapei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_dapei.R;

/** 单品 */
public final class ItemDaPeiXuanZeDanPin0Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivSelected;

  private ItemDaPeiXuanZeDanPin0Binding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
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
  public static ItemDaPeiXuanZeDanPin0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaPeiXuanZeDanPin0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only because attachToRoot is false; the manual addView below
    // means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_da_pei_xuan_ze_dan_pin0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaPeiXuanZeDanPin0Binding bind(@NonNull View rootView) {
    int id;
    // If iv is found but iv_selected is not, the break leaves id as R.id.iv_selected, and that
    // name goes into the exception below.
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

      // Casting the root to FrameLayout throws ClassCastException if the layout's root is another
      // type.
      return new ItemDaPeiXuanZeDanPin0Binding((FrameLayout) rootView, iv, ivSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_da_pei_category layout, under a FrameLayout
 * root. The field types follow the views in the layout: ivAdd and ivDetail are TextViews, and
 * ivCategory is an ImageView. The inflate overloads pass the inflated root to bind. bind finds the
 * three children by id and throws, naming the first missing id, if any of them is absent.
 */
package com.example.module_dapei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_dapei.R;

/** 搭配分类 */
public final class ItemDaPeiCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ivAdd;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final TextView ivDetail;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private ItemDaPeiCategoryBinding(@NonNull FrameLayout rootView, @NonNull TextView ivAdd,
      @NonNull ImageView ivCategory, @NonNull TextView ivDetail) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivCategory = ivCategory;
    this.ivDetail = ivDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaPeiCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaPeiCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params while attachToRoot is false; the manual addView below
    // means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_da_pei_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaPeiCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set; for example, if iv_add and iv_category
    // exist but iv_detail does not, the message names iv_detail.
    missingId: {
      id = R.id.iv_add;
      TextView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_category;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.iv_detail;
      TextView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException when the root is any other view type.
      return new ItemDaPeiCategoryBinding((FrameLayout) rootView, ivAdd, ivCategory, ivDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

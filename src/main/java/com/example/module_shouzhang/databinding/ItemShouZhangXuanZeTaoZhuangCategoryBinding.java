/*
 * Binds the item_shou_zhang_xuan_ze_tao_zhuang_category layout, whose root is itself a TextView,
 * so getRoot and tv return the same view; inflate attaches only on request and hands the view to
 * bind.
 */
package com.example.module_shouzhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_shouzhang.R;

/** 套装分类 */
public final class ItemShouZhangXuanZeTaoZhuangCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private ItemShouZhangXuanZeTaoZhuangCategoryBinding(@NonNull TextView rootView,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShouZhangXuanZeTaoZhuangCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShouZhangXuanZeTaoZhuangCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shou_zhang_xuan_ze_tao_zhuang_category, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShouZhangXuanZeTaoZhuangCategoryBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is what turns a null root into a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other view type fails this cast with ClassCastException.
    TextView tv = (TextView) rootView;
    return new ItemShouZhangXuanZeTaoZhuangCategoryBinding(tv, tv);
  }
}

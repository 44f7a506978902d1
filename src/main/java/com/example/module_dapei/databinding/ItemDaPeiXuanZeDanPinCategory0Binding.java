/*
 * Binds the item_da_pei_xuan_ze_dan_pin_category0 layout, whose root is a single TextView that
 * serves both as the root and as tv. The inflate overloads build that view and hand it to bind,
 * which wraps it without looking up any children.
 */
package com.example.module_dapei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_dapei.R;

/** 单品分类 */
public final class ItemDaPeiXuanZeDanPinCategory0Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private ItemDaPeiXuanZeDanPinCategory0Binding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaPeiXuanZeDanPinCategory0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaPeiXuanZeDanPinCategory0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_da_pei_xuan_ze_dan_pin_category0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaPeiXuanZeDanPinCategory0Binding bind(@NonNull View rootView) {
    // The NonNull annotation is not checked at runtime, so a null root is rejected here with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must itself be a TextView, otherwise this cast throws ClassCastException; the same
    // object then fills both fields.
    TextView tv = (TextView) rootView;
    return new ItemDaPeiXuanZeDanPinCategory0Binding(tv, tv);
  }
}

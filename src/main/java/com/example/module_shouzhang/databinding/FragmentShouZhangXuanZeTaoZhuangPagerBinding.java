/*
 * Binds the fragment_shou_zhang_xuan_ze_tao_zhuang_pager layout, whose root is itself a
 * RecyclerView, so rootView and rv are the same object. inflate adds the view to the parent only
 * on request and ends in bind.
 */
package com.example.module_shouzhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.module_shouzhang.R;

/** 套装列表 */
public final class FragmentShouZhangXuanZeTaoZhuangPagerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rv;

  private FragmentShouZhangXuanZeTaoZhuangPagerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShouZhangXuanZeTaoZhuangPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShouZhangXuanZeTaoZhuangPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shou_zhang_xuan_ze_tao_zhuang_pager, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShouZhangXuanZeTaoZhuangPagerBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so this check is the only guard against a null root despite
    // the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a RecyclerView fails this cast with ClassCastException.
    RecyclerView rv = (RecyclerView) rootView;
    return new FragmentShouZhangXuanZeTaoZhuangPagerBinding(rv, rv);
  }
}

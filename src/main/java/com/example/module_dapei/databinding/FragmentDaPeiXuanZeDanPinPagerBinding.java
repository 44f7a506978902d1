/*
 * Binds the fragment_da_pei_xuan_ze_dan_pin_pager layout, whose root is the only bound view: one
 * RecyclerView that is returned by getRoot and also held in rv. The inflate overloads build the
 * view and pass it to bind. bind wraps the view without any child lookup.
 */
package com.example.module_dapei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.module_dapei.R;

/** 单品列表 */
public final class FragmentDaPeiXuanZeDanPinPagerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rv;

  private FragmentDaPeiXuanZeDanPinPagerBinding(@NonNull RecyclerView rootView,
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
  public static FragmentDaPeiXuanZeDanPinPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDaPeiXuanZeDanPinPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_da_pei_xuan_ze_dan_pin_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDaPeiXuanZeDanPinPagerBinding bind(@NonNull View rootView) {
    // NonNull is only an annotation, so a null root is caught here and fails with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type fails at this cast with ClassCastException; the same RecyclerView
    // then fills both constructor arguments.
    RecyclerView rv = (RecyclerView) rootView;
    return new FragmentDaPeiXuanZeDanPinPagerBinding(rv, rv);
  }
}

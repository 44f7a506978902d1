/*
 * Holds typed references to the views of the activity_da_pei_xuan_ze_dan_pin layout: a
 * FrameLayout, two RecyclerViews, a NavigationBar and a ViewPager2 under a LinearLayout root. The
 * inflate overloads inflate the layout and hand the root to bind. bind finds the five children by
 * id, in field order, before it constructs the object. If any child is missing, it throws and
 * names the first id that was not found.
 */
package com.example.module_dapei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.module_dapei.R;
import com.lib.wl.ui.NavigationBar;

/** 选择单品 */
public final class ActivityDaPeiXuanZeDanPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final NavigationBar titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, after all five views have been found.
   */
  private ActivityDaPeiXuanZeDanPinBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adFlow, @NonNull RecyclerView rv, @NonNull RecyclerView rvSelected,
      @NonNull NavigationBar titleBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.rv = rv;
    this.rvSelected = rvSelected;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaPeiXuanZeDanPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: the root has no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaPeiXuanZeDanPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately below, so
    // attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.activity_da_pei_xuan_ze_dan_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaPeiXuanZeDanPinBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first missing view; for example, if rv exists but rv_selected does not, id
    // stays R.id.rv_selected, and title_bar and viewPager are never looked up.
    missingId: {
      id = R.id.ad_flow;
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_selected;
      RecyclerView rvSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvSelected == null) {
        break missingId;
      }

      id = R.id.title_bar;
      NavigationBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of another type fails with ClassCastException.
      return new ActivityDaPeiXuanZeDanPinBinding((LinearLayout) rootView, adFlow, rv, rvSelected,
          titleBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

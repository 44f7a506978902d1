/*
 * Binds the activity_main layout, a LinearLayout root holding a FrameLayout container and four
 * TextView tabs. The fields and constructor list the tabs alphabetically, while MainActivity reads
 * them in the order tabYiGui, tabDaPei, tabShouZhang, tabTianQi. inflate creates the tree
 * unattached, attaches it only on request and calls bind. bind looks up the container and then the
 * tabs, and throws on the first missing view.
 */
package com.lansadex.baseproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.baseproject.R;

/**
 * 首页
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * MainActivity adds each tab's fragment to this container by its id.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tabDaPei;

  @NonNull
  public final TextView tabShouZhang;

  @NonNull
  public final TextView tabTianQi;

  @NonNull
  public final TextView tabYiGui;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView tabDaPei, @NonNull TextView tabShouZhang, @NonNull TextView tabTianQi,
      @NonNull TextView tabYiGui) {
    this.rootView = rootView;
    this.container = container;
    this.tabDaPei = tabDaPei;
    this.tabShouZhang = tabShouZhang;
    this.tabTianQi = tabTianQi;
    this.tabYiGui = tabYiGui;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, but attaching waits for addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id left at that view's id.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tab_da_pei;
      TextView tabDaPei = ViewBindings.findChildViewById(rootView, id);
      if (tabDaPei == null) {
        break missingId;
      }

      id = R.id.tab_shou_zhang;
      TextView tabShouZhang = ViewBindings.findChildViewById(rootView, id);
      if (tabShouZhang == null) {
        break missingId;
      }

      id = R.id.tab_tian_qi;
      TextView tabTianQi = ViewBindings.findChildViewById(rootView, id);
      if (tabTianQi == null) {
        break missingId;
      }

      id = R.id.tab_yi_gui;
      TextView tabYiGui = ViewBindings.findChildViewById(rootView, id);
      if (tabYiGui == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, container, tabDaPei, tabShouZhang,
          tabTianQi, tabYiGui);
    }
    // Names the first missing view: for a layout without tab_tian_qi the message gives its
    // resource name, and tab_yi_gui is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

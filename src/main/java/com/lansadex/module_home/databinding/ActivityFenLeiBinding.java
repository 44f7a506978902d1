/*
 * Holds typed references to the views of the activity_fen_lei layout. Under a ConstraintLayout
 * root these are a frame, a RecyclerView, a navigation bar, a text view and a ViewPager2. inflate
 * builds the layout detached, adds it to the parent only on request, and hands the root to bind.
 * bind finds the five views by id in declaration order and builds the holder only when all of them
 * exist. Otherwise it throws, naming the first id that is absent.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lansadex.module_home.R;
import com.lib.wl.ui.NavigationBar;

/**
 * 分类
 *
 */
@SuppressWarnings("unchecked")
public final class ActivityFenLeiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NavigationBar titleBar;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private ActivityFenLeiBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adFlow,
      @NonNull RecyclerView rv, @NonNull NavigationBar titleBar, @NonNull TextView tvUpload,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvUpload = tvUpload;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFenLeiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFenLeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout root is returned even when a parent is
    // given. The parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_fen_lei, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFenLeiBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // For example, a layout without title_bar passes the ad_flow and rv lookups, then stops with
    // id = R.id.title_bar. The message names only that id.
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

      id = R.id.title_bar;
      NavigationBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityFenLeiBinding((ConstraintLayout) rootView, adFlow, rv, titleBar, tvUpload,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_shou_zhang_diary layout, rooted at a LinearLayout, to typed fields for twelve
 * child views: an ad container, two text inputs, six numbered TextViews, a NavigationBar and two
 * labels. inflate builds the tree unattached, adds it to the parent only on request, then passes
 * it to bind. bind finds each child by id in field order and either returns a full binding or
 * throws, so no field of a returned binding is null.
 */
package com.example.module_shouzhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_shouzhang.R;
import com.lib.wl.ui.NavigationBar;

/** 日记 */
public final class ActivityShouZhangDiaryBinding implements ViewBinding {
  /**
   * The cast to LinearLayout happens in bind only after every lookup succeeds, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final EditText etvBiaoTi;

  @NonNull
  public final EditText etvNeiRong;

  /**
   * These six are TextViews despite the iv prefix, bound from iv_xin_qing0 through iv_xin_qing5 in
   * that order.
   */
  @NonNull
  public final TextView ivXinQing0;

  @NonNull
  public final TextView ivXinQing1;

  @NonNull
  public final TextView ivXinQing2;

  @NonNull
  public final TextView ivXinQing3;

  @NonNull
  public final TextView ivXinQing4;

  @NonNull
  public final TextView ivXinQing5;

  @NonNull
  public final NavigationBar titleBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private ActivityShouZhangDiaryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adFlow, @NonNull EditText etvBiaoTi, @NonNull EditText etvNeiRong,
      @NonNull TextView ivXinQing0, @NonNull TextView ivXinQing1, @NonNull TextView ivXinQing2,
      @NonNull TextView ivXinQing3, @NonNull TextView ivXinQing4, @NonNull TextView ivXinQing5,
      @NonNull NavigationBar titleBar, @NonNull TextView tvDate, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.etvBiaoTi = etvBiaoTi;
    this.etvNeiRong = etvNeiRong;
    this.ivXinQing0 = ivXinQing0;
    this.ivXinQing1 = ivXinQing1;
    this.ivXinQing2 = ivXinQing2;
    this.ivXinQing3 = ivXinQing3;
    this.ivXinQing4 = ivXinQing4;
    this.ivXinQing5 = ivXinQing5;
    this.titleBar = titleBar;
    this.tvDate = tvDate;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShouZhangDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShouZhangDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false lets the view take the parent's layout params
    // without attaching; it is added afterwards only when asked, and attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_shou_zhang_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShouZhangDiaryBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the id being sought,
    // skipping the constructor and every later lookup.
    missingId: {
      id = R.id.ad_flow;
      // findChildViewById gives null when no view with this id is found under rootView; a view of
      // another type fails the assignment with ClassCastException.
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.etv_biao_ti;
      EditText etvBiaoTi = ViewBindings.findChildViewById(rootView, id);
      if (etvBiaoTi == null) {
        break missingId;
      }

      id = R.id.etv_nei_rong;
      EditText etvNeiRong = ViewBindings.findChildViewById(rootView, id);
      if (etvNeiRong == null) {
        break missingId;
      }

      id = R.id.iv_xin_qing0;
      TextView ivXinQing0 = ViewBindings.findChildViewById(rootView, id);
      if (ivXinQing0 == null) {
        break missingId;
      }

      id = R.id.iv_xin_qing1;
      TextView ivXinQing1 = ViewBindings.findChildViewById(rootView, id);
      if (ivXinQing1 == null) {
        break missingId;
      }

      id = R.id.iv_xin_qing2;
      TextView ivXinQing2 = ViewBindings.findChildViewById(rootView, id);
      if (ivXinQing2 == null) {
        break missingId;
      }

      id = R.id.iv_xin_qing3;
      TextView ivXinQing3 = ViewBindings.findChildViewById(rootView, id);
      if (ivXinQing3 == null) {
        break missingId;
      }

      id = R.id.iv_xin_qing4;
      TextView ivXinQing4 = ViewBindings.findChildViewById(rootView, id);
      if (ivXinQing4 == null) {
        break missingId;
      }

      id = R.id.iv_xin_qing5;
      TextView ivXinQing5 = ViewBindings.findChildViewById(rootView, id);
      if (ivXinQing5 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      NavigationBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityShouZhangDiaryBinding((LinearLayout) rootView, adFlow, etvBiaoTi,
          etvNeiRong, ivXinQing0, ivXinQing1, ivXinQing2, ivXinQing3, ivXinQing4, ivXinQing5,
          titleBar, tvDate, tvSave);
    }
    // Reached only through a break; getResourceName turns the last id tried into its name, so if
    // tv_date is absent the message names tv_date and tv_save is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_da_pei_xin_xi layout: two edit texts, a
 * ShapeableImageView, a NavigationBar and six text views under a LinearLayout root. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up ten required children in
 * a fixed order and builds the object only when it finds all of them; otherwise it throws, naming
 * the first id that was not found.
 */
package com.example.module_dapei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_dapei.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.lib.wl.ui.NavigationBar;

/** 搭配信息 */
public final class ActivityDaPeiXinXiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and is set once by the private constructor from a view that bind
   * found, so none of them is null.
   */
  @NonNull
  public final AppCompatEditText etvBeiZhu;

  @NonNull
  public final AppCompatEditText etvWenDu;

  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final NavigationBar titleBar;

  @NonNull
  public final TextView tvFenLei;

  @NonNull
  public final TextView tvJiJieCun;

  @NonNull
  public final TextView tvJiJieDong;

  @NonNull
  public final TextView tvJiJieQiu;

  @NonNull
  public final TextView tvJiJieXia;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so bind is the only path to an instance, and it is reached only after all ten lookups
   * have succeeded.
   */
  private ActivityDaPeiXinXiBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etvBeiZhu, @NonNull AppCompatEditText etvWenDu,
      @NonNull ShapeableImageView iv, @NonNull NavigationBar titleBar, @NonNull TextView tvFenLei,
      @NonNull TextView tvJiJieCun, @NonNull TextView tvJiJieDong, @NonNull TextView tvJiJieQiu,
      @NonNull TextView tvJiJieXia, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etvBeiZhu = etvBeiZhu;
    this.etvWenDu = etvWenDu;
    this.iv = iv;
    this.titleBar = titleBar;
    this.tvFenLei = tvFenLei;
    this.tvJiJieCun = tvJiJieCun;
    this.tvJiJieDong = tvJiJieDong;
    this.tvJiJieQiu = tvJiJieQiu;
    this.tvJiJieXia = tvJiJieXia;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaPeiXinXiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaPeiXinXiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false; the view is added
    // just below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_da_pei_xin_xi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaPeiXinXiBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If etv_beiZhu through tv_fenLei are found but tv_jiJieCun is
    // absent, the break leaves id at R.id.tv_jiJieCun, and the four lookups after it never run.
    missingId: {
      id = R.id.etv_beiZhu;
      AppCompatEditText etvBeiZhu = ViewBindings.findChildViewById(rootView, id);
      if (etvBeiZhu == null) {
        break missingId;
      }

      id = R.id.etv_wenDu;
      AppCompatEditText etvWenDu = ViewBindings.findChildViewById(rootView, id);
      if (etvWenDu == null) {
        break missingId;
      }

      id = R.id.iv;
      ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      NavigationBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_fenLei;
      TextView tvFenLei = ViewBindings.findChildViewById(rootView, id);
      if (tvFenLei == null) {
        break missingId;
      }

      id = R.id.tv_jiJieCun;
      TextView tvJiJieCun = ViewBindings.findChildViewById(rootView, id);
      if (tvJiJieCun == null) {
        break missingId;
      }

      id = R.id.tv_jiJieDong;
      TextView tvJiJieDong = ViewBindings.findChildViewById(rootView, id);
      if (tvJiJieDong == null) {
        break missingId;
      }

      id = R.id.tv_jiJieQiu;
      TextView tvJiJieQiu = ViewBindings.findChildViewById(rootView, id);
      if (tvJiJieQiu == null) {
        break missingId;
      }

      id = R.id.tv_jiJieXia;
      TextView tvJiJieXia = ViewBindings.findChildViewById(rootView, id);
      if (tvJiJieXia == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root view of any other type throws
      // ClassCastException.
      return new ActivityDaPeiXinXiBinding((LinearLayout) rootView, etvBeiZhu, etvWenDu, iv,
          titleBar, tvFenLei, tvJiJieCun, tvJiJieDong, tvJiJieQiu, tvJiJieXia, tvSave);
    }
    // The name comes from the id that is still held in id, which is the first one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_dan_pin_xin_xi layout. Under a
 * ConstraintLayout root it holds a frame, four edit fields, an image, a navigation bar and seven
 * text views. inflate builds the layout without attaching it, adds it to the parent only when
 * asked, and passes the root to bind. bind looks up each view by id in a fixed order and builds
 * the holder only when all fourteen exist. Otherwise it throws an exception that names the first
 * id it could not find.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_home.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.lib.wl.ui.NavigationBar;

/**
 * 单品信息
 *
 */
@SuppressWarnings("unchecked")
public final class ActivityDanPinXinXiBinding implements ViewBinding {
  /**
   * bind casts the inflated root to ConstraintLayout, so a root of any other type fails there with
   * a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final AppCompatEditText etvBeiZhu;

  @NonNull
  public final AppCompatEditText etvJiaGe;

  @NonNull
  public final AppCompatEditText etvMaShu;

  @NonNull
  public final AppCompatEditText etvPinPai;

  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final NavigationBar titleBar;

  @NonNull
  public final TextView tvFenLei;

  @NonNull
  public final TextView tvGouRuShiJian;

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

  private ActivityDanPinXinXiBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFlow, @NonNull AppCompatEditText etvBeiZhu,
      @NonNull AppCompatEditText etvJiaGe, @NonNull AppCompatEditText etvMaShu,
      @NonNull AppCompatEditText etvPinPai, @NonNull ShapeableImageView iv,
      @NonNull NavigationBar titleBar, @NonNull TextView tvFenLei,
      @NonNull TextView tvGouRuShiJian, @NonNull TextView tvJiJieCun, @NonNull TextView tvJiJieDong,
      @NonNull TextView tvJiJieQiu, @NonNull TextView tvJiJieXia, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.etvBeiZhu = etvBeiZhu;
    this.etvJiaGe = etvJiaGe;
    this.etvMaShu = etvMaShu;
    this.etvPinPai = etvPinPai;
    this.iv = iv;
    this.titleBar = titleBar;
    this.tvFenLei = tvFenLei;
    this.tvGouRuShiJian = tvGouRuShiJian;
    this.tvJiJieCun = tvJiJieCun;
    this.tvJiJieDong = tvJiJieDong;
    this.tvJiJieQiu = tvJiJieQiu;
    this.tvJiJieXia = tvJiJieXia;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDanPinXinXiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDanPinXinXiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself. When a parent
    // is given, it is only used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_dan_pin_xin_xi, parent, false);
    // Attaching is done here instead. A true flag needs a non-null parent, or addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDanPinXinXiBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // For example, if etv_maShu is absent, the lookups for adFlow, etvBeiZhu and etvJiaGe have
    // already succeeded. The break leaves id equal to R.id.etv_maShu, and the code after the block
    // reports that one id. Views later in the order are not checked.
    missingId: {
      id = R.id.ad_flow;
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.etv_beiZhu;
      AppCompatEditText etvBeiZhu = ViewBindings.findChildViewById(rootView, id);
      if (etvBeiZhu == null) {
        break missingId;
      }

      id = R.id.etv_jiaGe;
      AppCompatEditText etvJiaGe = ViewBindings.findChildViewById(rootView, id);
      if (etvJiaGe == null) {
        break missingId;
      }

      id = R.id.etv_maShu;
      AppCompatEditText etvMaShu = ViewBindings.findChildViewById(rootView, id);
      if (etvMaShu == null) {
        break missingId;
      }

      id = R.id.etv_pinPai;
      AppCompatEditText etvPinPai = ViewBindings.findChildViewById(rootView, id);
      if (etvPinPai == null) {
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

      id = R.id.tv_gouRuShiJian;
      TextView tvGouRuShiJian = ViewBindings.findChildViewById(rootView, id);
      if (tvGouRuShiJian == null) {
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

      // This is reached only when all fourteen lookups returned a view.
      return new ActivityDanPinXinXiBinding((ConstraintLayout) rootView, adFlow, etvBeiZhu, etvJiaGe,
          etvMaShu, etvPinPai, iv, titleBar, tvFenLei, tvGouRuShiJian, tvJiJieCun, tvJiJieDong,
          tvJiJieQiu, tvJiJieXia, tvSave);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if the id is not known.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partial binding, means a caller never receives a
    // holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_da_pei layout: an ImageView, a nested
 * LinearLayout, a RecyclerView and five text views under a LinearLayout root. Both inflate
 * overloads inflate the layout and delegate to bind. bind looks up the eight required children one
 * after another and builds the object only when every lookup returns a view. Otherwise it throws,
 * naming the first missing id.
 */
package com.example.module_dapei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_dapei.R;

/** 搭配 */
public final class FragmentDaPeiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWeather;

  /**
   * Found among the root's descendants by findChildViewById, so it is a separate LinearLayout from
   * rootView even though both have the same type.
   */
  @NonNull
  public final LinearLayout lWeather;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvWenDuDesc;

  @NonNull
  public final TextView tvWenDuMax;

  @NonNull
  public final TextView tvWenDuMin;

  @NonNull
  public final TextView tvWenDuTip;

  /**
   * Private, so bind is the only caller, and it calls this only once all eight views have been
   * found.
   */
  private FragmentDaPeiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWeather,
      @NonNull LinearLayout lWeather, @NonNull RecyclerView rv, @NonNull TextView tvLocation,
      @NonNull TextView tvWenDuDesc, @NonNull TextView tvWenDuMax, @NonNull TextView tvWenDuMin,
      @NonNull TextView tvWenDuTip) {
    this.rootView = rootView;
    this.ivWeather = ivWeather;
    this.lWeather = lWeather;
    this.rv = rv;
    this.tvLocation = tvLocation;
    this.tvWenDuDesc = tvWenDuDesc;
    this.tvWenDuMax = tvWenDuMax;
    this.tvWenDuMin = tvWenDuMin;
    this.tvWenDuTip = tvWenDuTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDaPeiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDaPeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false; the addView below
    // means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_da_pei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDaPeiBinding bind(@NonNull View rootView) {
    int id;
    // With all eight ids present, the block ends in the return below. If only tv_wenDuTip is
    // missing, seven lookups succeed and id ends as R.id.tv_wenDuTip.
    missingId: {
      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.l_weather;
      LinearLayout lWeather = ViewBindings.findChildViewById(rootView, id);
      if (lWeather == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_wenDuDesc;
      TextView tvWenDuDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWenDuDesc == null) {
        break missingId;
      }

      id = R.id.tv_wenDuMax;
      TextView tvWenDuMax = ViewBindings.findChildViewById(rootView, id);
      if (tvWenDuMax == null) {
        break missingId;
      }

      id = R.id.tv_wenDuMin;
      TextView tvWenDuMin = ViewBindings.findChildViewById(rootView, id);
      if (tvWenDuMin == null) {
        break missingId;
      }

      id = R.id.tv_wenDuTip;
      TextView tvWenDuTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWenDuTip == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is any
      // other view type.
      return new FragmentDaPeiBinding((LinearLayout) rootView, ivWeather, lWeather, rv, tvLocation,
          tvWenDuDesc, tvWenDuMax, tvWenDuMin, tvWenDuTip);
    }
    // Resolves the id left in id, which is the first one not found, to a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

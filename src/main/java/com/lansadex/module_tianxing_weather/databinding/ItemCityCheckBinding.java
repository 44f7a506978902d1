/*
 * Binds item_city_check, whose root view is also its only field, itemWeather, a SuperTextView. No
 * child lookups are made, so binding fails only if the root has another type.
 */
package com.lansadex.module_tianxing_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.lansadex.module_tianxing_weather.R;

/**
 * 城市（编辑）
 */
public final class ItemCityCheckBinding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  @NonNull
  public final SuperTextView itemWeather;

  private ItemCityCheckBinding(@NonNull SuperTextView rootView,
      @NonNull SuperTextView itemWeather) {
    this.rootView = rootView;
    this.itemWeather = itemWeather;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added manually. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_city_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityCheckBinding bind(@NonNull View rootView) {
    // The root and itemWeather are the same object. A non-SuperTextView root throws
    // ClassCastException.
    SuperTextView itemWeather = (SuperTextView) rootView;
    return new ItemCityCheckBinding((SuperTextView) rootView, itemWeather);
  }
}

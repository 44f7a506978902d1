/*
 * Binds activity_weather, whose only bound view is the FrameLayout root. bind does no child
 * lookups, so it never throws for a missing id.
 */
package com.lansadex.module_tianxing_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lansadex.module_tianxing_weather.R;

/**
 * 天气页，根布局 main 为 WeatherFragment 的容器
 */
public final class ActivityWeatherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityWeatherBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherBinding bind(@NonNull View rootView) {
    // The cast fails with ClassCastException if the layout's root is not a FrameLayout.
    return new ActivityWeatherBinding((FrameLayout) rootView);
  }
}

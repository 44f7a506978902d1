/*
 * Binds fragment_temp. bind finds five children under the LinearLayout root: city, humidity, temp
 * and temp_max as TextViews, and temp_view as a TemperatureView. It stores them as public fields,
 * and the first missing id aborts with a NullPointerException that names it. Both inflate
 * overloads end in bind.
 */
package com.lansadex.module_tianxing_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_tianxing_weather.ui.TemperatureView;
import com.lansadex.module_tianxing_weather.R;

/**
 * 当前温度
 */
public final class FragmentTempBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView humidity;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TextView tempMax;

  /**
   * This field uses the module's own TemperatureView type, so the view under temp_view must be
   * that class.
   */
  @NonNull
  public final TemperatureView tempView;

  private FragmentTempBinding(@NonNull LinearLayout rootView, @NonNull TextView city,
      @NonNull TextView humidity, @NonNull TextView temp, @NonNull TextView tempMax,
      @NonNull TemperatureView tempView) {
    this.rootView = rootView;
    this.city = city;
    this.humidity = humidity;
    this.temp = temp;
    this.tempMax = tempMax;
    this.tempView = tempView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTempBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it still holds the first id not found.
    missingId: {
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.humidity;
      TextView humidity = ViewBindings.findChildViewById(rootView, id);
      if (humidity == null) {
        break missingId;
      }

      id = R.id.temp;
      TextView temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.temp_max;
      TextView tempMax = ViewBindings.findChildViewById(rootView, id);
      if (tempMax == null) {
        break missingId;
      }

      id = R.id.temp_view;
      // A view of a different class under temp_view throws ClassCastException, not the missing-id
      // exception.
      TemperatureView tempView = ViewBindings.findChildViewById(rootView, id);
      if (tempView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentTempBinding((LinearLayout) rootView, city, humidity, temp, tempMax,
          tempView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message includes the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

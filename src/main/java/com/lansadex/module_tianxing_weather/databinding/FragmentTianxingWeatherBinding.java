/*
 * Binds fragment_tianxing_weather. bind finds ten children under the LinearLayout root and keeps
 * them as public fields: text views for the city and its actions, a back ImageView, two
 * RecyclerViews for daily and hourly rows, and the views for temperature, weather text, weather
 * icon and the min/max range. The lookups run in a fixed order, and the first id not found stops
 * binding with a NullPointerException that names it. Both inflate overloads end in bind.
 */
package com.lansadex.module_tianxing_weather.databinding;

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

import com.lansadex.module_tianxing_weather.R;

/**
 * 天气
 */
public final class FragmentTianxingWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView cityLocation;

  @NonNull
  public final TextView cityManager;

  @NonNull
  public final ImageView ivBack;

  /**
   * rvDay and rvHour are separate lists. Their row layouts, such as item_weather_day, are bound
   * elsewhere.
   */
  @NonNull
  public final RecyclerView rvDay;

  @NonNull
  public final RecyclerView rvHour;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TextView weather;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextView weatherMinAndMax;

  private FragmentTianxingWeatherBinding(@NonNull LinearLayout rootView, @NonNull TextView city,
      @NonNull TextView cityLocation, @NonNull TextView cityManager, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvDay, @NonNull RecyclerView rvHour, @NonNull TextView temp,
      @NonNull TextView weather, @NonNull ImageView weatherIcon,
      @NonNull TextView weatherMinAndMax) {
    this.rootView = rootView;
    this.city = city;
    this.cityLocation = cityLocation;
    this.cityManager = cityManager;
    this.ivBack = ivBack;
    this.rvDay = rvDay;
    this.rvHour = rvHour;
    this.temp = temp;
    this.weather = weather;
    this.weatherIcon = weatherIcon;
    this.weatherMinAndMax = weatherMinAndMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTianxingWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTianxingWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand. A null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_tianxing_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTianxingWeatherBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the earliest missing view, checked
    // from city through weather_min_and_max.
    missingId: {
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.city_location;
      TextView cityLocation = ViewBindings.findChildViewById(rootView, id);
      if (cityLocation == null) {
        break missingId;
      }

      id = R.id.city_manager;
      TextView cityManager = ViewBindings.findChildViewById(rootView, id);
      if (cityManager == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // The view under iv_back must be an ImageView, or the lookup throws ClassCastException
      // instead of breaking out.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_day;
      RecyclerView rvDay = ViewBindings.findChildViewById(rootView, id);
      if (rvDay == null) {
        break missingId;
      }

      id = R.id.rv_hour;
      RecyclerView rvHour = ViewBindings.findChildViewById(rootView, id);
      if (rvHour == null) {
        break missingId;
      }

      id = R.id.temp;
      TextView temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.weather;
      TextView weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.weather_min_and_max;
      TextView weatherMinAndMax = ViewBindings.findChildViewById(rootView, id);
      if (weatherMinAndMax == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws.
      return new FragmentTianxingWeatherBinding((LinearLayout) rootView, city, cityLocation,
          cityManager, ivBack, rvDay, rvHour, temp, weather, weatherIcon, weatherMinAndMax);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the error from the resource name of the remembered id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

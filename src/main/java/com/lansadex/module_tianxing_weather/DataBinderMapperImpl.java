/*
 * Resolves this module's two data-binding layouts to their binding classes. A layout resource id
 * maps through INTERNAL_LAYOUT_ID_LOOKUP to a small constant, and getDataBinder switches on that
 * constant. getLayoutId and convertBrIdToString answer from two static tables. collectDependencies
 * names the mappers of the libraries whose layouts and variables this module can also use.
 */
package com.lansadex.module_tianxing_weather;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lansadex.module_tianxing_weather.databinding.ItemWeatherDayBinding;
import com.lansadex.module_tianxing_weather.databinding.ItemWeatherHourBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's data-binding layouts: item_weather_day and item_weather_hour.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMWEATHERDAY = 1;

  private static final int LAYOUT_ITEMWEATHERHOUR = 2;

  /**
   * Holds two entries. SparseIntArray returns 0 for unknown keys, and 0 matches no case in
   * getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weather_day, LAYOUT_ITEMWEATHERDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weather_hour, LAYOUT_ITEMWEATHERHOUR);
  }

  private static class InnerBrLookup {
    /**
     * Maps id 0 to "_all" and id 1 to "item"; any other id yields null.
     */
    static final SparseArray<String> sKeys = new SparseArray<>(2);
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);
    static {
      // Keys have the form layout/<layout name>_0 and map to the layout's resource id.
      sKeys.put("layout/item_weather_day_0", R.layout.item_weather_day);
      sKeys.put("layout/item_weather_hour_0", R.layout.item_weather_hour);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from outside this module maps to 0 and falls through to the default branch, which
    // returns null.
    switch (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)) {
      case LAYOUT_ITEMWEATHERDAY:
        return ItemWeatherDayBinding.bind(component, view);
      case LAYOUT_ITEMWEATHERHOUR:
        return ItemWeatherHourBinding.bind(component, view);
      default:
        return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here binds from several root views, so this overload returns null for every input.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both return 0.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Both dependency mappers are created fresh on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lansadex.lib_base.DataBinderMapperImpl());
    return result;
  }
}

/*
 * Binds item_weather_day as a data binding with one variable, item. setVariable stores the item
 * and marks the binding dirty. executeBindings, run later by the data-binding framework, clears
 * the flag and writes the date, icon and temperature range into the three views. The mDirty flag,
 * read and written under the binding's own lock, is what hasPendingBindings reports. bind finds
 * the three child views and throws with the id of the first one missing.
 */
package com.lansadex.module_tianxing_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.lib_base.BR;
import com.lansadex.module_tianxing_weather.R;
import com.lansadex.module_tianxing_weather.model.data.TianXingWeatherDayData;
import com.lansadex.module_tianxing_weather.utils.TianXingWeatherUtils;

/**
 * 每日天气，变量 item 为 TianXingWeatherDayData
 */
public class ItemWeatherDayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvDate;

  @Nullable
  private TianXingWeatherDayData mItem;

  /**
   * Starts true, so the first pending-bindings pass runs executeBindings even before an item is
   * set.
   */
  private boolean mDirty = true;

  private ItemWeatherDayBinding(@Nullable DataBindingComponent component, @NonNull View root,
      @NonNull ImageView ivIcon, @NonNull TextView tvTemp, @NonNull TextView tvDate) {
    // Passes zero observable local fields, so onFieldChange never has anything to react to.
    super(component, root, 0);
    this.ivIcon = ivIcon;
    this.tvTemp = tvTemp;
    this.tvDate = tvDate;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable other than item is refused with false.
    if (variableId != BR.item) {
      return false;
    }
    // A null item is accepted. An object that is not a TianXingWeatherDayData throws
    // ClassCastException.
    mItem = (TianXingWeatherDayData) variable;
    invalidateAll();
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The flag is set under the same lock that hasPendingBindings and executeBindings use,
      // before the rebind is scheduled.
      mDirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirty;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flag is cleared before the views are written, so an invalidation arriving during the
      // writes marks the binding dirty again.
      mDirty = false;
    }
    // With a null item, the views keep whatever they showed before.
    if (mItem != null) {
      tvDate.setText(mItem.getDate());
      // The weather code is turned into a drawable resource id by TianXingWeatherUtils.
      ivIcon.setImageResource(
          TianXingWeatherUtils.INSTANCE.getWeatherImage(mItem.getWeathercode()));
      // For example, a lowest of 18 and a highest of 25 display as "18/25".
      tvTemp.setText(mItem.getLowest() + "/" + mItem.getHighest());
    }
  }

  @NonNull
  public static ItemWeatherDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_weather_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds with no DataBindingComponent.
    return bind(null, root);
  }

  @NonNull
  public static ItemWeatherDayBinding bind(@Nullable DataBindingComponent component,
      @NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing child among
    // iv_icon, tv_temp and tv_date.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemWeatherDayBinding(component, rootView, ivIcon, tvTemp, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one hourly forecast row. bind() finds the icon, temperature and time views under a root
 * and throws a NullPointerException naming the first id it cannot find. inflate() inflates the row
 * layout and passes the root to bind(). setVariable() stores the item and marks the binding dirty,
 * which requests a rebind. executeBindings() clears the flag and writes the formatted time, the
 * icon looked up from weathercode and the temperature text. The dirty flag is read and written
 * only under the instance lock, which invalidateAll(), hasPendingBindings() and executeBindings()
 * share.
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
import com.lansadex.module_tianxing_weather.model.data.TianXingWeatherHourInfoData;
import com.lansadex.module_tianxing_weather.utils.TianXingWeatherUtils;

/**
 * 逐小时天气，变量 item 为 TianXingWeatherHourInfoData
 */
public class ItemWeatherHourBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTime;

  @Nullable
  private TianXingWeatherHourInfoData mItem;

  /**
   * Starts true, so a new binding reports pending work before any item is set.
   */
  private boolean mDirty = true;

  private ItemWeatherHourBinding(@Nullable DataBindingComponent component, @NonNull View root,
      @NonNull ImageView ivIcon, @NonNull TextView tvTemp, @NonNull TextView tvTime) {
    // The binding observes no fields, which matches onFieldChange() always returning false.
    super(component, root, 0);
    this.ivIcon = ivIcon;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other variable id is refused with false and leaves mItem as it was.
    if (variableId != BR.item) {
      return false;
    }
    // A null item is accepted, and an object of another type fails the cast.
    mItem = (TianXingWeatherHourInfoData) variable;
    invalidateAll();
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // The flag is cleared before mItem is read, so a setVariable() that arrives during the bind
    // sets it again and asks for another pass.
    synchronized (this) {
      mDirty = false;
    }
    // With a null item the views keep whatever they showed before.
    if (mItem != null) {
      tvTime.setText(TianXingWeatherUtils.INSTANCE.getTime(mItem.getTime()));
      ivIcon.setImageResource(
          TianXingWeatherUtils.INSTANCE.getWeatherImage(mItem.getWeathercode()));
      tvTemp.setText(mItem.getTemp());
    }
  }

  @NonNull
  public static ItemWeatherHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and then added by hand, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_weather_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(null, root);
  }

  @NonNull
  public static ItemWeatherHourBinding bind(@Nullable DataBindingComponent component,
      @NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so leaving the block at a miss reports that id
    // in the message.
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemWeatherHourBinding(component, rootView, ivIcon, tvTemp, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

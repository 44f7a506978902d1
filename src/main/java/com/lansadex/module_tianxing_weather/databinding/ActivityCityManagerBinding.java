/*
 * Binds activity_city_manager. bind looks up six children under the LinearLayout root in a fixed
 * order and keeps them as public fields: add, city_location, delete, layout_delete, rv and
 * title_bar. Both inflate overloads end in bind. The first id not found aborts the binding with a
 * NullPointerException that names it.
 */
package com.lansadex.module_tianxing_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.lib.wl.ui.NavigationBar;
import com.lansadex.module_tianxing_weather.R;

/**
 * 城市管理
 */
public final class ActivityCityManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final SuperTextView cityLocation;

  @NonNull
  public final TextView delete;

  @NonNull
  public final FrameLayout layoutDelete;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NavigationBar titleBar;

  private ActivityCityManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull SuperTextView cityLocation, @NonNull TextView delete,
      @NonNull FrameLayout layoutDelete, @NonNull RecyclerView rv,
      @NonNull NavigationBar titleBar) {
    this.rootView = rootView;
    this.add = add;
    this.cityLocation = cityLocation;
    this.delete = delete;
    this.layoutDelete = layoutDelete;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added manually. A null parent together with attachToParent true
    // makes addView throw.
    View root = inflater.inflate(R.layout.activity_city_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityManagerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves the id of the first absent view,
    // checked from add through title_bar.
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.city_location;
      // The view found under this id must really be a SuperTextView. A view of another class here
      // throws ClassCastException instead of taking the missing-id path.
      SuperTextView cityLocation = ViewBindings.findChildViewById(rootView, id);
      if (cityLocation == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      FrameLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Same rule for the NavigationBar type as for SuperTextView above.
      NavigationBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new ActivityCityManagerBinding((LinearLayout) rootView, add, cityLocation, delete,
          layoutDelete, rv, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the remembered id into its resource name for the error message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

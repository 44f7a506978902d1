/*
 * Binds the fragment_shou_zhang layout, a NestedScrollView root holding a CalendarView, a
 * RecyclerView and year and month labels. Both inflate overloads produce an unattached tree,
 * attach it only when asked, and end in bind. bind resolves the four children in field order and
 * throws on the first one that is missing, so a returned binding holds no null view.
 */
package com.example.module_shouzhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_shouzhang.R;
import com.haibin.calendarview.CalendarView;

/** 手帐 */
public final class FragmentShouZhangBinding implements ViewBinding {
  /**
   * The root is cast to NestedScrollView only after all lookups pass, so a wrong root type
   * surfaces as ClassCastException, not as a missing-id error.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvYear;

  private FragmentShouZhangBinding(@NonNull NestedScrollView rootView,
      @NonNull CalendarView calendarView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvMonth, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.recyclerView = recyclerView;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShouZhangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShouZhangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shou_zhang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShouZhangBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id at that view's id and breaks out, skipping construction.
    missingId: {
      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new FragmentShouZhangBinding((NestedScrollView) rootView, calendarView, recyclerView,
          tvMonth, tvYear);
    }
    // getResourceName maps the id kept from the failed step to its resource name, so the exception
    // names exactly the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

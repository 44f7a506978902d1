/*
 * Holds typed references to the views of the activity_kou_tu layout. Under a ConstraintLayout root
 * these are a KouTuImageView, a LinearLayout, a navigation bar, a ShapeTextView and two plain text
 * views. inflate creates the layout detached, attaches it only when asked, and passes the root to
 * bind. bind resolves the six views by id in a fixed order and returns the holder only when all
 * are present. Otherwise it throws with the name of the first id it failed to find.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.lansadex.module_home.R;
import com.lansadex.module_home.ui.KouTuImageView;
import com.lib.wl.ui.NavigationBar;

/**
 * 抠图的页
 *
 */
@SuppressWarnings("unchecked")
public final class ActivityKouTuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KouTuImageView ivKouTu;

  @NonNull
  public final LinearLayout lEvent;

  @NonNull
  public final NavigationBar titleBar;

  @NonNull
  public final ShapeTextView tvEvent;

  @NonNull
  public final TextView tvShouDong;

  @NonNull
  public final TextView tvZiDong;

  /**
   * Private, so every instance comes from bind with all six views found.
   */
  private ActivityKouTuBinding(@NonNull ConstraintLayout rootView, @NonNull KouTuImageView ivKouTu,
      @NonNull LinearLayout lEvent, @NonNull NavigationBar titleBar, @NonNull ShapeTextView tvEvent,
      @NonNull TextView tvShouDong, @NonNull TextView tvZiDong) {
    this.rootView = rootView;
    this.ivKouTu = ivKouTu;
    this.lEvent = lEvent;
    this.titleBar = titleBar;
    this.tvEvent = tvEvent;
    this.tvShouDong = tvShouDong;
    this.tvZiDong = tvZiDong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKouTuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKouTuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_kou_tu, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKouTuBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // For example, if tv_event is absent, the lookups for iv_kou_tu, l_event and title_bar
    // succeed. The break leaves id = R.id.tv_event, and tv_shou_dong and tv_zi_dong are never
    // looked up.
    missingId: {
      id = R.id.iv_kou_tu;
      KouTuImageView ivKouTu = ViewBindings.findChildViewById(rootView, id);
      if (ivKouTu == null) {
        break missingId;
      }

      id = R.id.l_event;
      LinearLayout lEvent = ViewBindings.findChildViewById(rootView, id);
      if (lEvent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      NavigationBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_event;
      ShapeTextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tv_shou_dong;
      TextView tvShouDong = ViewBindings.findChildViewById(rootView, id);
      if (tvShouDong == null) {
        break missingId;
      }

      id = R.id.tv_zi_dong;
      TextView tvZiDong = ViewBindings.findChildViewById(rootView, id);
      if (tvZiDong == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // raised.
      return new ActivityKouTuBinding((ConstraintLayout) rootView, ivKouTu, lEvent, titleBar,
          tvEvent, tvShouDong, tvZiDong);
    }
    // Converts the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

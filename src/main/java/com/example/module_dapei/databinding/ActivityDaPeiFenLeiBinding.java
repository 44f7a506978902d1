/*
 * Holds typed references to the views of the activity_da_pei_fen_lei layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * four required children by id and then builds the object. A missing child stops the lookup with
 * an exception, so a built instance always points at views that were found.
 */
package com.example.module_dapei.databinding;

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

import com.example.module_dapei.R;
import com.lib.wl.ui.NavigationBar;

/** 搭配分类列表 */
public final class ActivityDaPeiFenLeiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NavigationBar titleBar;

  @NonNull
  public final TextView tvUpload;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup has succeeded.
   */
  private ActivityDaPeiFenLeiBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adFlow,
      @NonNull RecyclerView rv, @NonNull NavigationBar titleBar, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaPeiFenLeiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaPeiFenLeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply the root's layout params while attachToRoot stays false; the
    // attach is done by hand just below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_da_pei_fen_lei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaPeiFenLeiBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this labelled block and leaves id set to that view's id;
    // for example, if ad_flow and rv exist but title_bar does not, id ends as R.id.title_bar and
    // tv_upload is never looked up.
    missingId: {
      id = R.id.ad_flow;
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      NavigationBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      return new ActivityDaPeiFenLeiBinding((LinearLayout) rootView, adFlow, rv, titleBar,
          tvUpload);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

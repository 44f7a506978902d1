/*
 * Holds typed references to the views of the activity_pic_edit layout: an ImageView, a
 * FrameLayout, a RecyclerView, a StickerView and a NavigationBar under a LinearLayout root. The
 * inflate overloads create the view tree and pass its root to bind. bind resolves the five
 * children by id in a fixed order and builds the object only when all of them are present.
 * Otherwise it throws with the resource name of the first missing id.
 */
package com.example.module_dapei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_dapei.R;
import com.lansadex.lib_base.widget.sticker.StickerView;
import com.lib.wl.ui.NavigationBar;

/** 编辑搭配图 */
public final class ActivityPicEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and is set from a view that bind found, so it is never null on a
   * built instance.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final FrameLayout imgLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final NavigationBar titleBar;

  private ActivityPicEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull FrameLayout imgLayout, @NonNull RecyclerView rv, @NonNull StickerView stickerView,
      @NonNull NavigationBar titleBar) {
    this.rootView = rootView;
    this.img = img;
    this.imgLayout = imgLayout;
    this.rv = rv;
    this.stickerView = stickerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params while attachToRoot stays false; the manual
    // addView below means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pic_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicEditBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block with id still set to that view's id; if img
    // exists but img_layout is missing, the message names img_layout and rv is never searched.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_layout;
      FrameLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sticker_view;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      NavigationBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityPicEditBinding((LinearLayout) rootView, img, imgLayout, rv, stickerView,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

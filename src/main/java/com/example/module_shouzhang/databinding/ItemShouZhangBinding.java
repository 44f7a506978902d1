/*
 * Binds the item_shou_zhang layout, a LinearLayout root holding an ImageView, two LinearLayout
 * containers and four TextViews. inflate builds the tree unattached, attaching it only on request,
 * and calls bind. bind fetches the seven children in field order and throws on the first one
 * missing, so a returned binding never carries a null field.
 */
package com.example.module_shouzhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_shouzhang.R;

/** 手帐卡片：今日穿搭 / 日记 */
public final class ItemShouZhangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChuanDa;

  @NonNull
  public final LinearLayout lDiary;

  @NonNull
  public final LinearLayout lEmpty;

  @NonNull
  public final TextView tvDiaryContent;

  @NonNull
  public final TextView tvDiaryTitle;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind is the only caller, and it passes each view only after checking it for null.
   */
  private ItemShouZhangBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChuanDa,
      @NonNull LinearLayout lDiary, @NonNull LinearLayout lEmpty, @NonNull TextView tvDiaryContent,
      @NonNull TextView tvDiaryTitle, @NonNull TextView tvEmpty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivChuanDa = ivChuanDa;
    this.lDiary = lDiary;
    this.lEmpty = lEmpty;
    this.tvDiaryContent = tvDiaryContent;
    this.tvDiaryTitle = tvDiaryTitle;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShouZhangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShouZhangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, as AdapterUtils passes when building rows, the row comes back detached yet
    // carries layout params made for the parent.
    View root = inflater.inflate(R.layout.item_shou_zhang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShouZhangBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup that comes back null breaks out with id still naming that view,
    // and the constructor is skipped.
    missingId: {
      id = R.id.iv_chuan_da;
      // findChildViewById looks under rootView; a view with this id but another type fails the
      // assignment with ClassCastException.
      ImageView ivChuanDa = ViewBindings.findChildViewById(rootView, id);
      if (ivChuanDa == null) {
        break missingId;
      }

      id = R.id.l_diary;
      LinearLayout lDiary = ViewBindings.findChildViewById(rootView, id);
      if (lDiary == null) {
        break missingId;
      }

      id = R.id.l_empty;
      LinearLayout lEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lEmpty == null) {
        break missingId;
      }

      id = R.id.tv_diary_content;
      TextView tvDiaryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryContent == null) {
        break missingId;
      }

      id = R.id.tv_diary_title;
      TextView tvDiaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast to LinearLayout here.
      return new ItemShouZhangBinding((LinearLayout) rootView, ivChuanDa, lDiary, lEmpty,
          tvDiaryContent, tvDiaryTitle, tvEmpty, tvTitle);
    }
    // id holds the failed lookup, so if l_empty is missing the message names l_empty and the four
    // TextViews are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

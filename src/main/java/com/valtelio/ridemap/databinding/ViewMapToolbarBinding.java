/*
 * Binds a BLLinearLayout root to its two required children, a settings icon and a search text, by
 * finding each by id under that root. bind is the only shown way to build it from a view. It
 * throws an exception naming the first missing id, or fails on the cast if the root is not a
 * BLLinearLayout.
 */
package com.valtelio.ridemap.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.valtelio.ridemap.R;

public final class ViewMapToolbarBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvSearch;

  public ViewMapToolbarBinding(@NonNull BLLinearLayout rootView, @NonNull ImageView ivSetting,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivSetting = ivSetting;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapToolbarBinding bind(@NonNull View rootView) {
    // Leaving the missingId block means the view with the current id was not found.
    int id;
    // iv_setting is checked before tv_search, so if both are missing the error names iv_setting.
    missingId: {
      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ViewMapToolbarBinding((BLLinearLayout) rootView, ivSetting, tvSearch);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

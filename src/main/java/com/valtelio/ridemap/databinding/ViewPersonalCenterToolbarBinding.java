/*
 * Wraps a BLConstraintLayout root together with its back icon, settings icon and title text, each
 * found by id. bind searches the children in the order iv_back, iv_settings, tv_title and builds
 * the binding only when all three exist. Otherwise it throws a NullPointerException whose message
 * carries the name of the first id not found.
 */
package com.valtelio.ridemap.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.valtelio.ridemap.R;

/**
 * Fields are final and assigned once, so a binding stays tied to the tree passed to bind.
 */
public final class ViewPersonalCenterToolbarBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final TextView tvTitle;

  public ViewPersonalCenterToolbarBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivSettings, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSettings = ivSettings;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonalCenterToolbarBinding bind(@NonNull View rootView) {
    // Leaving the missingId block means the view with the current id was not found.
    int id;
    // id is reassigned before every lookup, so it equals the view being searched for when a break
    // leaves the block.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the view is not a BLConstraintLayout.
      return new ViewPersonalCenterToolbarBinding((BLConstraintLayout) rootView, ivBack, ivSettings,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

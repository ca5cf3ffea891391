/*
 * Binds a toolbar whose root is a BLConstraintLayout holding a back ImageView and a title
 * TextView. There is only bind and no inflate, so callers pass a view that is already inflated,
 * such as one placed inside another layout. bind either returns the binding or throws naming the
 * missing child.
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

public final class ViewAccountSettingToolbarBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  public ViewAccountSettingToolbarBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountSettingToolbarBinding bind(@NonNull View rootView) {
    int id;
    // ivBack is checked before tvTitle, so when both are absent the message names ivBack only.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a BLConstraintLayout, or the cast throws ClassCastException.
      return new ViewAccountSettingToolbarBinding((BLConstraintLayout) rootView, ivBack, tvTitle);
    }
    // getResourceName gives the package:id/name form of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a map screen layout: a BLConstraintLayout root with two location TextViews, green and red
 * point images, exit, exit-route and scan BL text views, and a navigation TextView. inflate builds
 * view_map_screen and passes it to bind. bind finds the eight children by id and either builds the
 * binding or throws naming the first one that is missing.
 */
package com.valtelio.ridemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.valtelio.ridemap.R;

public final class ViewMapScreenBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  /**
   * Typed as TextView despite the et prefix, so only TextView methods are available on it without
   * a cast.
   */
  @NonNull
  public final TextView etDestinationLocation;

  @NonNull
  public final TextView etMyLocation;

  @NonNull
  public final ImageView ivPointGreen;

  @NonNull
  public final ImageView ivPointRed;

  @NonNull
  public final BLTextView tvExit;

  @NonNull
  public final BLTextView tvExitRoute;

  @NonNull
  public final BLTextView tvScan;

  @NonNull
  public final TextView tvScreenNavi;

  /**
   * ivPointGreen and ivPointRed share a type, as do several TextViews and BL text views, so
   * passing them in the wrong order still compiles.
   */
  public ViewMapScreenBinding(@NonNull BLConstraintLayout rootView,
      @NonNull TextView etDestinationLocation, @NonNull TextView etMyLocation,
      @NonNull ImageView ivPointGreen, @NonNull ImageView ivPointRed, @NonNull BLTextView tvExit,
      @NonNull BLTextView tvExitRoute, @NonNull BLTextView tvScan, @NonNull TextView tvScreenNavi) {
    this.rootView = rootView;
    this.etDestinationLocation = etDestinationLocation;
    this.etMyLocation = etMyLocation;
    this.ivPointGreen = ivPointGreen;
    this.ivPointRed = ivPointRed;
    this.tvExit = tvExit;
    this.tvExitRoute = tvExitRoute;
    this.tvScan = tvScan;
    this.tvScreenNavi = tvScreenNavi;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false so that inflate returns the layout's root rather than
    // parent; bind needs that root.
    View root = inflater.inflate(R.layout.view_map_screen, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapScreenBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed.
    int id;
    // If iv_point_red is missing, the first three views were found, the last four are never
    // searched, and the message names iv_point_red.
    missingId: {
      id = R.id.etDestinationLocation;
      TextView etDestinationLocation = ViewBindings.findChildViewById(rootView, id);
      if (etDestinationLocation == null) {
        break missingId;
      }

      id = R.id.etMyLocation;
      TextView etMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (etMyLocation == null) {
        break missingId;
      }

      // The id iv_point_green uses underscores while the field is ivPointGreen, so a search for
      // the field name will not find the layout id.
      id = R.id.iv_point_green;
      ImageView ivPointGreen = ViewBindings.findChildViewById(rootView, id);
      if (ivPointGreen == null) {
        break missingId;
      }

      id = R.id.iv_point_red;
      ImageView ivPointRed = ViewBindings.findChildViewById(rootView, id);
      if (ivPointRed == null) {
        break missingId;
      }

      id = R.id.tvExit;
      BLTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvExitRoute;
      BLTextView tvExitRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvExitRoute == null) {
        break missingId;
      }

      id = R.id.tvScan;
      BLTextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tvScreenNavi;
      TextView tvScreenNavi = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenNavi == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root itself is a BLConstraintLayout.
      return new ViewMapScreenBinding((BLConstraintLayout) rootView, etDestinationLocation,
          etMyLocation, ivPointGreen, ivPointRed, tvExit, tvExitRoute, tvScan, tvScreenNavi);
    }
    // getResourceName converts the failing id into the readable package:id/name form shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home map screen layout, whose root is a ConstraintLayout rather than the LinearLayout
 * used by the other screens here. It exposes a map view, two BLImageViews for location and route,
 * the custom MapPointView and MapScreenView, a TextView for the approval number, and two included
 * sections, the map controls and the map toolbar, each wrapped in its own nested binding. bind
 * resolves eight IDs in order, builds each nested binding as soon as its included view is found,
 * and throws with the name of the first missing ID.
 */
package com.valtelio.ridemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.noober.background.view.BLImageView;
import com.valtelio.ridemap.R;
import com.valtelio.ridemap.widget.MapPointView;
import com.valtelio.ridemap.widget.MapScreenView;

@SuppressWarnings("all")
public final class ActivityHomeMapBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLImageView ivLocation;

  @NonNull
  public final BLImageView ivRoute;

  @NonNull
  public final ViewMapControlBinding mapControl;

  @NonNull
  public final MapPointView mapPointView;

  @NonNull
  public final MapScreenView mapScreenView;

  @NonNull
  public final ViewMapToolbarBinding mapToolbar;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvApprovalNumber;

  public ActivityHomeMapBinding(@NonNull ConstraintLayout rootView, @NonNull BLImageView ivLocation,
      @NonNull BLImageView ivRoute, @NonNull ViewMapControlBinding mapControl,
      @NonNull MapPointView mapPointView, @NonNull MapScreenView mapScreenView,
      @NonNull ViewMapToolbarBinding mapToolbar, @NonNull MapView mapView,
      @NonNull TextView tvApprovalNumber) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.ivRoute = ivRoute;
    this.mapControl = mapControl;
    this.mapPointView = mapPointView;
    this.mapScreenView = mapScreenView;
    this.mapToolbar = mapToolbar;
    this.mapView = mapView;
    this.tvApprovalNumber = tvApprovalNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_location;
      BLImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_route;
      BLImageView ivRoute = ViewBindings.findChildViewById(rootView, id);
      if (ivRoute == null) {
        break missingId;
      }

      id = R.id.map_control;
      View mapControl = ViewBindings.findChildViewById(rootView, id);
      if (mapControl == null) {
        break missingId;
      }
      // The map_control view becomes a ViewMapControlBinding at once, so the nested binding exists
      // before the remaining top-level IDs are checked; a later missing ID throws and discards it.
      ViewMapControlBinding binding_mapControl = ViewMapControlBinding.bind(mapControl);

      // This ID is camelCase, unlike its neighbours, and the lookup must use exactly
      // R.id.mapPointView; the same holds for mapScreenView below.
      id = R.id.mapPointView;
      MapPointView mapPointView = ViewBindings.findChildViewById(rootView, id);
      if (mapPointView == null) {
        break missingId;
      }

      id = R.id.mapScreenView;
      MapScreenView mapScreenView = ViewBindings.findChildViewById(rootView, id);
      if (mapScreenView == null) {
        break missingId;
      }

      id = R.id.map_toolbar;
      View mapToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mapToolbar == null) {
        break missingId;
      }
      ViewMapToolbarBinding binding_mapToolbar = ViewMapToolbarBinding.bind(mapToolbar);

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_approval_number;
      TextView tvApprovalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalNumber == null) {
        break missingId;
      }

      // Worked case: if every ID up to map_view is found but tv_approval_number is absent, the
      // block breaks with id set to R.id.tv_approval_number and nothing is constructed.
      return new ActivityHomeMapBinding((ConstraintLayout) rootView, ivLocation, ivRoute,
          binding_mapControl, mapPointView, mapScreenView, binding_mapToolbar, mapView,
          tvApprovalNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the five child views of the activity_navi layout, among them an AMapNaviView and a
 * RecyclerView, to final fields under a ConstraintLayout root. The inflate overloads inflate the
 * layout and hand the root to bind, which looks each id up in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.valtelio.ridemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.navi.AMapNaviView;
import com.valtelio.ridemap.R;

public final class ActivityNaviBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutAltitude;

  /**
   * The navigation map view is only found and stored here; this class makes no calls on it.
   */
  @NonNull
  public final AMapNaviView mapView;

  @NonNull
  public final RecyclerView ryService;

  @NonNull
  public final TextView tvAltitude;

  @NonNull
  public final TextView tvUnit;

  /**
   * Stores the six references unchecked; only bind guarantees that each is non-null.
   */
  public ActivityNaviBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutAltitude, @NonNull AMapNaviView mapView,
      @NonNull RecyclerView ryService, @NonNull TextView tvAltitude, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.layoutAltitude = layoutAltitude;
    this.mapView = mapView;
    this.ryService = ryService;
    this.tvAltitude = tvAltitude;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout params; attaching happens below, before
    // bind, so the root stays added to parent even if bind throws.
    View root = inflater.inflate(R.layout.activity_navi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNaviBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On the first null lookup the break leaves id at that view's id and skips to the throw; when
    // all five are found the return inside the block ends the method.
    missingId: {
      id = R.id.layout_altitude;
      ConstraintLayout layoutAltitude = ViewBindings.findChildViewById(rootView, id);
      if (layoutAltitude == null) {
        break missingId;
      }

      id = R.id.map_view;
      AMapNaviView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.ry_service;
      RecyclerView ryService = ViewBindings.findChildViewById(rootView, id);
      if (ryService == null) {
        break missingId;
      }

      id = R.id.tv_altitude;
      TextView tvAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitude == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // A rootView that is not a ConstraintLayout fails here with ClassCastException, after every
      // id was already found.
      return new ActivityNaviBinding((ConstraintLayout) rootView, layoutAltitude, mapView,
          ryService, tvAltitude, tvUnit);
    }
    // The id becomes its full resource name, so a missing tv_unit is reported as a name ending in
    // id/tv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

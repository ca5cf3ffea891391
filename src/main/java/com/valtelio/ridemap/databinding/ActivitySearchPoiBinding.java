/*
 * Binds activity_search_poi to typed fields. bind() looks up the back button, the MapPointView,
 * the MapScreenView and the MapView by id, in that order. The first one not found stops the
 * lookup, and bind() throws NullPointerException naming that id; otherwise all four are wrapped
 * together with the root.
 */
package com.valtelio.ridemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.valtelio.ridemap.R;
import com.valtelio.ridemap.widget.MapPointView;
import com.valtelio.ridemap.widget.MapScreenView;

/**
 * Holds the views of activity_search_poi, whose root is a ConstraintLayout.
 */
@SuppressWarnings("all")
public final class ActivitySearchPoiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MapPointView mapPointView;

  @NonNull
  public final MapScreenView mapScreenView;

  @NonNull
  public final MapView mapView;

  /**
   * Assigns without checks; only bind() verifies that the views were found.
   */
  public ActivitySearchPoiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull MapPointView mapPointView, @NonNull MapScreenView mapScreenView,
      @NonNull MapView mapView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.mapPointView = mapPointView;
    this.mapScreenView = mapScreenView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params to the root. The root is attached by hand
    // below, so that bind() receives the root and not parent.
    View root = inflater.inflate(R.layout.activity_search_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPoiBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id the error reports: if both mapPointView and mapView are
    // absent, id is left on mapPointView.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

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

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // bind() checks only the four child ids, so a root of another type gets past them and fails
      // at this cast with ClassCastException.
      return new ActivitySearchPoiBinding((ConstraintLayout) rootView, ivBack, mapPointView,
          mapScreenView, mapView);
    }
    // getResourceName gives the full package:type/entry name, so the message reads "Missing
    // required view with ID: " followed by a name such as package:id/mapView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

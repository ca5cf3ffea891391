/*
 * Binds the activity_route_plan layout, which holds an AMap MapView, three widgets from the app's
 * widget package and a text view under a ConstraintLayout root. Both inflate overloads go through
 * bind, which looks up the five ids in a fixed order and either returns a binding holding all of
 * them or throws a NullPointerException naming the first id that is missing.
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
import com.valtelio.ridemap.R;
import com.valtelio.ridemap.widget.MapInfoView;
import com.valtelio.ridemap.widget.MapScreenView;
import com.valtelio.ridemap.widget.MapSearchView;

public final class ActivityRoutePlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field and the two info and search widget fields use the app's own view classes; the
   * layout must declare these exact classes under these ids, or the assignments in bind throw
   * ClassCastException.
   */
  @NonNull
  public final MapScreenView mapScreenView;

  /**
   * The map view is only found and stored here; this class makes no calls on it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final MapInfoView mivLayout;

  @NonNull
  public final MapSearchView msvLayout;

  @NonNull
  public final TextView tvApprovalNumber;

  public ActivityRoutePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapScreenView mapScreenView, @NonNull MapView mapView, @NonNull MapInfoView mivLayout,
      @NonNull MapSearchView msvLayout, @NonNull TextView tvApprovalNumber) {
    this.rootView = rootView;
    this.mapScreenView = mapScreenView;
    this.mapView = mapView;
    this.mivLayout = mivLayout;
    this.msvLayout = msvLayout;
    this.tvApprovalNumber = tvApprovalNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoutePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the root is added to parent before bind, so it stays attached if bind
    // throws, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_route_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutePlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id at the first missing view and jumps to the throw; finding all five returns
    // from inside the block.
    missingId: {
      id = R.id.map_screen_view;
      MapScreenView mapScreenView = ViewBindings.findChildViewById(rootView, id);
      if (mapScreenView == null) {
        break missingId;
      }

      // The navigation layout uses a map_view id too, but the search only covers this rootView's
      // subtree, so the other layout's view is never returned here.
      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.miv_layout;
      MapInfoView mivLayout = ViewBindings.findChildViewById(rootView, id);
      if (mivLayout == null) {
        break missingId;
      }

      id = R.id.msv_layout;
      MapSearchView msvLayout = ViewBindings.findChildViewById(rootView, id);
      if (msvLayout == null) {
        break missingId;
      }

      id = R.id.tv_approval_number;
      TextView tvApprovalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalNumber == null) {
        break missingId;
      }

      // A rootView that is not a ConstraintLayout fails here with ClassCastException even when all
      // five views exist.
      return new ActivityRoutePlanBinding((ConstraintLayout) rootView, mapScreenView, mapView,
          mivLayout, msvLayout, tvApprovalNumber);
    }
    // The full resource name is used, so a missing tv_approval_number is reported by name, not as
    // a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

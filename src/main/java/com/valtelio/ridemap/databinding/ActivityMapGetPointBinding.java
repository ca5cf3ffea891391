/*
 * Binds the map point picking layout: a map view, an included toolbar held as ViewToolBarBinding,
 * three TextViews for name, address and distance, and a BLTextView held as tvPoint. inflate builds
 * the views, and bind finds map_view, title_bar, tv_map_address, tv_map_distance, tv_map_name and
 * tv_point in that order. It returns a binding only when all six exist.
 */
package com.valtelio.ridemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.noober.background.view.BLTextView;
import com.valtelio.ridemap.R;

@SuppressWarnings("all")
public final class ActivityMapGetPointBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * mapView is only a reference; this binding calls none of the map view's methods, so the caller
   * does all of its setup.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ViewToolBarBinding titleBar;

  @NonNull
  public final TextView tvMapAddress;

  @NonNull
  public final TextView tvMapDistance;

  @NonNull
  public final TextView tvMapName;

  @NonNull
  public final BLTextView tvPoint;

  public ActivityMapGetPointBinding(@NonNull LinearLayout rootView, @NonNull MapView mapView,
      @NonNull ViewToolBarBinding titleBar, @NonNull TextView tvMapAddress,
      @NonNull TextView tvMapDistance, @NonNull TextView tvMapName, @NonNull BLTextView tvPoint) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.titleBar = titleBar;
    this.tvMapAddress = tvMapAddress;
    this.tvMapDistance = tvMapDistance;
    this.tvMapName = tvMapName;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapGetPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root's layout_* attributes get
    // no parent params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapGetPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map_get_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapGetPointBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value survives the break and can
    // name the missing view afterwards.
    int id;
    missingId: {
      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ViewToolBarBinding binding_titleBar = ViewToolBarBinding.bind(titleBar);

      id = R.id.tv_map_address;
      TextView tvMapAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMapAddress == null) {
        break missingId;
      }

      id = R.id.tv_map_distance;
      TextView tvMapDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvMapDistance == null) {
        break missingId;
      }

      id = R.id.tv_map_name;
      TextView tvMapName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      BLTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; constructing only after every lookup means a partly
      // found set of views never becomes a binding object.
      return new ActivityMapGetPointBinding((LinearLayout) rootView, mapView, binding_titleBar,
          tvMapAddress, tvMapDistance, tvMapName, tvPoint);
    }
    // For a missing tv_point, the message is "Missing required view with ID: " followed by that
    // ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

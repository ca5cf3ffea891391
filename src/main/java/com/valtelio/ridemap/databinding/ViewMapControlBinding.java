/*
 * Binds map controls: a LinearLayout root holding satellite and traffic TextViews. There is no
 * inflate method, so callers pass an existing view to bind, which finds both children by id and
 * throws naming the first one it cannot find.
 */
package com.valtelio.ridemap.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtelio.ridemap.R;

public final class ViewMapControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView mapSatellite;

  @NonNull
  public final TextView mapTraffic;

  public ViewMapControlBinding(@NonNull LinearLayout rootView, @NonNull TextView mapSatellite,
      @NonNull TextView mapTraffic) {
    this.rootView = rootView;
    this.mapSatellite = mapSatellite;
    this.mapTraffic = mapTraffic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapControlBinding bind(@NonNull View rootView) {
    int id;
    // mapSatellite is checked before mapTraffic; if mapSatellite is missing, mapTraffic is never
    // searched.
    missingId: {
      id = R.id.mapSatellite;
      TextView mapSatellite = ViewBindings.findChildViewById(rootView, id);
      if (mapSatellite == null) {
        break missingId;
      }

      id = R.id.mapTraffic;
      TextView mapTraffic = ViewBindings.findChildViewById(rootView, id);
      if (mapTraffic == null) {
        break missingId;
      }

      // The cast requires rootView to be the LinearLayout itself, not a parent that contains it.
      return new ViewMapControlBinding((LinearLayout) rootView, mapSatellite, mapTraffic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

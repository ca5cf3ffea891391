/*
 * Binds a map point card: a BLConstraintLayout root with name, address and distance TextViews plus
 * collect and route BL text views. inflate creates view_map_point and hands it to bind, which
 * finds the five children by id and either returns the binding or throws naming the first missing
 * one.
 */
package com.valtelio.ridemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.valtelio.ridemap.R;

public final class ViewMapPointBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final BLTextView tvCollect;

  @NonNull
  public final TextView tvMapAddress;

  @NonNull
  public final TextView tvMapDistance;

  @NonNull
  public final TextView tvMapName;

  @NonNull
  public final BLTextView tvRoute;

  /**
   * Parameter order is root, tvCollect, tvMapAddress, tvMapDistance, tvMapName, tvRoute; the three
   * TextViews share a type, so swapping any two of them still compiles.
   */
  public ViewMapPointBinding(@NonNull BLConstraintLayout rootView, @NonNull BLTextView tvCollect,
      @NonNull TextView tvMapAddress, @NonNull TextView tvMapDistance, @NonNull TextView tvMapName,
      @NonNull BLTextView tvRoute) {
    this.rootView = rootView;
    this.tvCollect = tvCollect;
    this.tvMapAddress = tvMapAddress;
    this.tvMapDistance = tvMapDistance;
    this.tvMapName = tvMapName;
    this.tvRoute = tvRoute;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument inflate exists, so a parent, or null, and an attach flag must always
   * be given.
   */
  @NonNull
  public static ViewMapPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false so that inflate returns the layout's root for bind;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_map_point, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapPointBinding bind(@NonNull View rootView) {
    int id;
    // If tvMapDistance is missing, tvCollect and tvMapAddress were already found, tvMapName and
    // tvRoute are never searched, and the message names tvMapDistance.
    missingId: {
      id = R.id.tvCollect;
      BLTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvMapAddress;
      TextView tvMapAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMapAddress == null) {
        break missingId;
      }

      id = R.id.tvMapDistance;
      TextView tvMapDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvMapDistance == null) {
        break missingId;
      }

      id = R.id.tvMapName;
      TextView tvMapName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapName == null) {
        break missingId;
      }

      id = R.id.tvRoute;
      BLTextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      // The root must itself be a BLConstraintLayout, or the cast throws ClassCastException.
      return new ViewMapPointBinding((BLConstraintLayout) rootView, tvCollect, tvMapAddress,
          tvMapDistance, tvMapName, tvRoute);
    }
    // id holds the failed lookup's value, and getResourceName renders it as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

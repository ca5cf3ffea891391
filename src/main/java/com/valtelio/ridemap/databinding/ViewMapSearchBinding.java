/*
 * Holds direct references to the views of the view_map_search layout, so callers reach them
 * without repeated lookups. inflate builds the layout from R.layout.view_map_search and passes its
 * root to bind. bind finds each required child by id and builds the instance, or throws an
 * exception naming the first id it could not find. Every field is final and set once in the
 * constructor, so an instance stays tied to the single view tree it was bound to.
 */
package com.valtelio.ridemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.valtelio.ridemap.R;

/**
 * Each field is non-null by construction, because bind returns only after every lookup has
 * succeeded.
 */
public final class ViewMapSearchBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final TextView etDestinationLocation;

  @NonNull
  public final TextView etMyLocation;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPointGreen;

  @NonNull
  public final ImageView ivPointRed;

  @NonNull
  public final RadioButton rbCar;

  @NonNull
  public final RadioButton rbFoot;

  @NonNull
  public final RadioButton rbMoto;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView tvPoint;

  /**
   * Takes views that were already found and does no lookup or checks of its own; bind is the path
   * that verifies each view exists.
   */
  public ViewMapSearchBinding(@NonNull BLConstraintLayout rootView,
      @NonNull TextView etDestinationLocation, @NonNull TextView etMyLocation,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBack, @NonNull ImageView ivPointGreen,
      @NonNull ImageView ivPointRed, @NonNull RadioButton rbCar, @NonNull RadioButton rbFoot,
      @NonNull RadioButton rbMoto, @NonNull RadioGroup rgType, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.etDestinationLocation = etDestinationLocation;
    this.etMyLocation = etMyLocation;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivPointGreen = ivPointGreen;
    this.ivPointRed = ivPointRed;
    this.rbCar = rbCar;
    this.rbFoot = rbFoot;
    this.rbMoto = rbMoto;
    this.rgType = rgType;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which is what bind needs; parent is still passed so the root's layout params are created
    // from it.
    View root = inflater.inflate(R.layout.view_map_search, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapSearchBinding bind(@NonNull View rootView) {
    // Leaving the missingId block means the view with the current id was not found.
    int id;
    // Views are looked up in a fixed order, and id is updated before each lookup, so on the first
    // null it names the view that was missing.
    missingId: {
      id = R.id.et_destination_location;
      TextView etDestinationLocation = ViewBindings.findChildViewById(rootView, id);
      if (etDestinationLocation == null) {
        break missingId;
      }

      id = R.id.et_my_location;
      TextView etMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (etMyLocation == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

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

      id = R.id.rb_car;
      RadioButton rbCar = ViewBindings.findChildViewById(rootView, id);
      if (rbCar == null) {
        break missingId;
      }

      id = R.id.rb_foot;
      RadioButton rbFoot = ViewBindings.findChildViewById(rootView, id);
      if (rbFoot == null) {
        break missingId;
      }

      id = R.id.rb_moto;
      RadioButton rbMoto = ViewBindings.findChildViewById(rootView, id);
      if (rbMoto == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a BLConstraintLayout, even when all
      // children were found.
      return new ViewMapSearchBinding((BLConstraintLayout) rootView, etDestinationLocation,
          etMyLocation, ivAdd, ivBack, ivPointGreen, ivPointRed, rbCar, rbFoot, rbMoto, rgType,
          tvPoint);
    }
    // For example, if et_my_location is absent, id still holds R.id.et_my_location, and the
    // message ends with the full resource name in package:id/et_my_location form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

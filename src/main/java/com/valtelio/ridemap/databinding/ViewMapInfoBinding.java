/*
 * Binds a route-info panel: a LinearLayout root containing a refresh image, a preference grid, a
 * plan RecyclerView, seven suggestion RelativeLayouts and four BL text views. inflate creates
 * view_map_info and always passes the result to bind. bind finds the fourteen children in field
 * order and either builds the binding or throws naming the first absent one. All references are
 * final, so a binding keeps pointing at the views that were present when bind ran.
 */
package com.valtelio.ridemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLGridLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.valtelio.ridemap.R;

public final class ViewMapInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BLImageView ivFreshen;

  @NonNull
  public final BLGridLayout linePreference;

  @NonNull
  public final RecyclerView ryPlan;

  /**
   * The seven suggestion layouts are separate fields with no shared container here, so code
   * treating them as a group has to name each one.
   */
  @NonNull
  public final RelativeLayout suggestionAvoidJam;

  @NonNull
  public final RelativeLayout suggestionDefault;

  @NonNull
  public final RelativeLayout suggestionDistance;

  @NonNull
  public final RelativeLayout suggestionHighWay;

  @NonNull
  public final RelativeLayout suggestionNoToll;

  @NonNull
  public final RelativeLayout suggestionNormalWay;

  @NonNull
  public final RelativeLayout suggestionTime;

  @NonNull
  public final BLTextView tvHandcart;

  @NonNull
  public final BLTextView tvMobile;

  @NonNull
  public final BLTextView tvPreference;

  @NonNull
  public final BLTextView tvVehicleMachine;

  /**
   * Takes the root plus fourteen children in the same order as the fields; several arguments share
   * a type, so swapping two of them, such as suggestionTime and suggestionDefault, still compiles.
   */
  public ViewMapInfoBinding(@NonNull LinearLayout rootView, @NonNull BLImageView ivFreshen,
      @NonNull BLGridLayout linePreference, @NonNull RecyclerView ryPlan,
      @NonNull RelativeLayout suggestionAvoidJam, @NonNull RelativeLayout suggestionDefault,
      @NonNull RelativeLayout suggestionDistance, @NonNull RelativeLayout suggestionHighWay,
      @NonNull RelativeLayout suggestionNoToll, @NonNull RelativeLayout suggestionNormalWay,
      @NonNull RelativeLayout suggestionTime, @NonNull BLTextView tvHandcart,
      @NonNull BLTextView tvMobile, @NonNull BLTextView tvPreference,
      @NonNull BLTextView tvVehicleMachine) {
    this.rootView = rootView;
    this.ivFreshen = ivFreshen;
    this.linePreference = linePreference;
    this.ryPlan = ryPlan;
    this.suggestionAvoidJam = suggestionAvoidJam;
    this.suggestionDefault = suggestionDefault;
    this.suggestionDistance = suggestionDistance;
    this.suggestionHighWay = suggestionHighWay;
    this.suggestionNoToll = suggestionNoToll;
    this.suggestionNormalWay = suggestionNormalWay;
    this.suggestionTime = suggestionTime;
    this.tvHandcart = tvHandcart;
    this.tvMobile = tvMobile;
    this.tvPreference = tvPreference;
    this.tvVehicleMachine = tvVehicleMachine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists, so callers must always give a parent, or null, and an
   * attach flag.
   */
  @NonNull
  public static ViewMapInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false so that inflate returns the layout's root rather than
    // parent; attaching happens by hand below.
    View root = inflater.inflate(R.layout.view_map_info, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws on this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapInfoBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that after a break it still holds the id that failed.
    int id;
    // Lookups run in field order and the first null ends the search; if suggestionNoToll, the
    // eighth, is missing, the first seven were found, the last six are never searched, and the
    // exception names suggestionNoToll.
    missingId: {
      // Looked up under the id iv_freshen, whose spelling differs from the field name, so renaming
      // one does not rename the other.
      id = R.id.iv_freshen;
      BLImageView ivFreshen = ViewBindings.findChildViewById(rootView, id);
      if (ivFreshen == null) {
        break missingId;
      }

      // Looked up under the id line_preference, not under the field's camel-case name.
      id = R.id.line_preference;
      BLGridLayout linePreference = ViewBindings.findChildViewById(rootView, id);
      if (linePreference == null) {
        break missingId;
      }

      id = R.id.ryPlan;
      RecyclerView ryPlan = ViewBindings.findChildViewById(rootView, id);
      if (ryPlan == null) {
        break missingId;
      }

      id = R.id.suggestionAvoidJam;
      RelativeLayout suggestionAvoidJam = ViewBindings.findChildViewById(rootView, id);
      if (suggestionAvoidJam == null) {
        break missingId;
      }

      id = R.id.suggestionDefault;
      RelativeLayout suggestionDefault = ViewBindings.findChildViewById(rootView, id);
      if (suggestionDefault == null) {
        break missingId;
      }

      id = R.id.suggestionDistance;
      RelativeLayout suggestionDistance = ViewBindings.findChildViewById(rootView, id);
      if (suggestionDistance == null) {
        break missingId;
      }

      id = R.id.suggestionHighWay;
      RelativeLayout suggestionHighWay = ViewBindings.findChildViewById(rootView, id);
      if (suggestionHighWay == null) {
        break missingId;
      }

      id = R.id.suggestionNoToll;
      RelativeLayout suggestionNoToll = ViewBindings.findChildViewById(rootView, id);
      if (suggestionNoToll == null) {
        break missingId;
      }

      id = R.id.suggestionNormalWay;
      RelativeLayout suggestionNormalWay = ViewBindings.findChildViewById(rootView, id);
      if (suggestionNormalWay == null) {
        break missingId;
      }

      id = R.id.suggestionTime;
      RelativeLayout suggestionTime = ViewBindings.findChildViewById(rootView, id);
      if (suggestionTime == null) {
        break missingId;
      }

      id = R.id.tvHandcart;
      BLTextView tvHandcart = ViewBindings.findChildViewById(rootView, id);
      if (tvHandcart == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      BLTextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvPreference;
      BLTextView tvPreference = ViewBindings.findChildViewById(rootView, id);
      if (tvPreference == null) {
        break missingId;
      }

      id = R.id.tvVehicleMachine;
      BLTextView tvVehicleMachine = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleMachine == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root itself is a LinearLayout.
      return new ViewMapInfoBinding((LinearLayout) rootView, ivFreshen, linePreference, ryPlan,
          suggestionAvoidJam, suggestionDefault, suggestionDistance, suggestionHighWay,
          suggestionNoToll, suggestionNormalWay, suggestionTime, tvHandcart, tvMobile, tvPreference,
          tvVehicleMachine);
    }
    // getResourceName turns the failing id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

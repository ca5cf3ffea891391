/*
 * Binds the activity_search_location layout, a LinearLayout root with sixteen child views: two
 * AppCompatEditText inputs, seven image views, several containers and a MaxHeightRecycler list.
 * The inflate overloads inflate the layout and pass the root to bind, which looks the sixteen ids
 * up one by one in a fixed order. bind only builds a binding when every lookup succeeds; the first
 * that returns null stops the search, and its id is named in a NullPointerException. The finished
 * binding only holds the references and does nothing further with them.
 */
package com.valtelio.ridemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.valtelio.ridemap.R;
import com.valtelio.ridemap.widget.MaxHeightRecycler;

/**
 * All fields are final, so the references never change after construction; changing a view's class
 * in the layout means changing both the field type here and the variable type in bind.
 */
public final class ActivitySearchLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A platform ConstraintLayout, a different class from the BLConstraintLayout fields below, so
   * each id must carry its own matching class in the layout.
   */
  @NonNull
  public final ConstraintLayout clAddPoints;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatEditText etDestinationLocation;

  @NonNull
  public final AppCompatEditText etMyLocation;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAddPoint;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackAdd;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivPointGreen;

  @NonNull
  public final ImageView ivPointRed;

  /**
   * Both this field and llSearch are BLConstraintLayout from com.noober.background; the lookup
   * casts to that class, so a plain ConstraintLayout under either id fails with
   * ClassCastException.
   */
  @NonNull
  public final BLConstraintLayout llAddPoint;

  @NonNull
  public final BLConstraintLayout llSearch;

  /**
   * MaxHeightRecycler is the app's own widget class, so a plain RecyclerView under ry_point would
   * fail the cast in bind.
   */
  @NonNull
  public final MaxHeightRecycler ryPoint;

  @NonNull
  public final BLTextView tvComplete;

  @NonNull
  public final TextView tvCount;

  /**
   * Takes all seventeen references and stores them unchecked; bind is the path that guarantees
   * each is non-null and that rootView is the layout root.
   */
  public ActivitySearchLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAddPoints, @NonNull FrameLayout container,
      @NonNull AppCompatEditText etDestinationLocation, @NonNull AppCompatEditText etMyLocation,
      @NonNull ImageView ivAdd, @NonNull ImageView ivAddPoint, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackAdd, @NonNull ImageView ivChange, @NonNull ImageView ivPointGreen,
      @NonNull ImageView ivPointRed, @NonNull BLConstraintLayout llAddPoint,
      @NonNull BLConstraintLayout llSearch, @NonNull MaxHeightRecycler ryPoint,
      @NonNull BLTextView tvComplete, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.clAddPoints = clAddPoints;
    this.container = container;
    this.etDestinationLocation = etDestinationLocation;
    this.etMyLocation = etMyLocation;
    this.ivAdd = ivAdd;
    this.ivAddPoint = ivAddPoint;
    this.ivBack = ivBack;
    this.ivBackAdd = ivBackAdd;
    this.ivChange = ivChange;
    this.ivPointGreen = ivPointGreen;
    this.ivPointRed = ivPointRed;
    this.llAddPoint = llAddPoint;
    this.llSearch = llSearch;
    this.ryPoint = ryPoint;
    this.tvComplete = tvComplete;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, narrowed from the View type the ViewBinding interface
    // declares.
    return rootView;
  }

  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent layout params until the caller places
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done below, before
    // bind, so the root stays in parent even if bind throws, and attachToParent with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_search_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the sixteen ids, not only one from inflate; rootView
   * itself is only checked by the final cast.
   */
  @NonNull
  public static ActivitySearchLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves id at the first id whose lookup returned null and jumps past the block to
    // the throw; the return inside the block is the only way out when all views are found.
    missingId: {
      id = R.id.cl_add_points;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no descendant has the id.
      ConstraintLayout clAddPoints = ViewBindings.findChildViewById(rootView, id);
      if (clAddPoints == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_destination_location;
      AppCompatEditText etDestinationLocation = ViewBindings.findChildViewById(rootView, id);
      if (etDestinationLocation == null) {
        break missingId;
      }

      id = R.id.et_my_location;
      AppCompatEditText etMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (etMyLocation == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if iv_add_point were absent, the five lookups before it
      // succeed, id ends at R.id.iv_add_point, and no later view is checked.
      id = R.id.iv_add_point;
      ImageView ivAddPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPoint == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_add;
      ImageView ivBackAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAdd == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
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

      id = R.id.ll_add_point;
      BLConstraintLayout llAddPoint = ViewBindings.findChildViewById(rootView, id);
      if (llAddPoint == null) {
        break missingId;
      }

      id = R.id.ll_search;
      BLConstraintLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ry_point;
      MaxHeightRecycler ryPoint = ViewBindings.findChildViewById(rootView, id);
      if (ryPoint == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      BLTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The constructor arguments follow the field order; a rootView that is not a LinearLayout
      // throws ClassCastException here after all sixteen lookups passed.
      return new ActivitySearchLocationBinding((LinearLayout) rootView, clAddPoints, container,
          etDestinationLocation, etMyLocation, ivAdd, ivAddPoint, ivBack, ivBackAdd, ivChange,
          ivPointGreen, ivPointRed, llAddPoint, llSearch, ryPoint, tvComplete, tvCount);
    }
    // getResourceName turns the recorded int id into its full package:type/entry name, so the
    // message ends in id/iv_add_point for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_personal_center layout: a LinearLayout root holding an included toolbar,
 * wrapped in its own ViewPersonalCenterToolbarBinding, and a RecyclerView list. bind finds and
 * binds the include first, then finds the list, and throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.valtelio.ridemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtelio.ridemap.R;

public final class ActivityPersonalCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a view; the toolbar's views are reached through it.
   */
  @NonNull
  public final ViewPersonalCenterToolbarBinding includeActivityPersonalCenterToolbar;

  @NonNull
  public final RecyclerView rvActivityPersonalCenterItemList;

  public ActivityPersonalCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPersonalCenterToolbarBinding includeActivityPersonalCenterToolbar,
      @NonNull RecyclerView rvActivityPersonalCenterItemList) {
    this.rootView = rootView;
    this.includeActivityPersonalCenterToolbar = includeActivityPersonalCenterToolbar;
    this.rvActivityPersonalCenterItemList = rvActivityPersonalCenterItemList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached to parent only after inflation and before bind, so a failing bind
    // leaves it attached; attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_personal_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include_activity_personal_center_toolbar;
      // The include is fetched as a plain View because it is only handed to the nested binding's
      // bind.
      View includeActivityPersonalCenterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeActivityPersonalCenterToolbar == null) {
        break missingId;
      }
      // The nested bind runs before the list lookup, so if it throws, that error surfaces first,
      // even when the list is also missing.
      ViewPersonalCenterToolbarBinding binding_includeActivityPersonalCenterToolbar = ViewPersonalCenterToolbarBinding.bind(includeActivityPersonalCenterToolbar);

      id = R.id.rv_activity_personal_center_item_list;
      RecyclerView rvActivityPersonalCenterItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityPersonalCenterItemList == null) {
        break missingId;
      }

      // The final cast needs a LinearLayout root; another root type throws ClassCastException here
      // after both lookups passed.
      return new ActivityPersonalCenterBinding((LinearLayout) rootView,
          binding_includeActivityPersonalCenterToolbar, rvActivityPersonalCenterItemList);
    }
    // Only reached through a break, so id holds the toolbar or list id, whichever lookup came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

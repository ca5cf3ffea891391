/*
 * Binds the license edit layout: a back ImageButton, a complete button of type BLTextView, a
 * license input TextView, a province TextView, a RecyclerView and a RelativeLayout search bar,
 * none of them wrapped in a nested binding. bind verifies six IDs in a fixed order and constructs
 * the binding only when all of them resolve. Any gap raises NullPointerException carrying the
 * resource name of the ID that failed.
 */
package com.valtelio.ridemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.valtelio.ridemap.R;

@SuppressWarnings("all")
public final class ActivityLicenseEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final BLTextView btnComplete;

  /**
   * licenseInput is declared as a TextView, so this binding offers no EditText methods on it; its
   * lookup below also requests a TextView.
   */
  @NonNull
  public final TextView licenseInput;

  @NonNull
  public final TextView province;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout searchBar;

  public ActivityLicenseEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull BLTextView btnComplete,
      @NonNull TextView licenseInput, @NonNull TextView province,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout searchBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnComplete = btnComplete;
    this.licenseInput = licenseInput;
    this.province = province;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicenseEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicenseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but not attached, so inflate
    // returns the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_license_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicenseEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID is camelCase btnBack while the others use underscores; the lookup depends on the
      // exact R.id name.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      BLTextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.license_input;
      TextView licenseInput = ViewBindings.findChildViewById(rootView, id);
      if (licenseInput == null) {
        break missingId;
      }

      id = R.id.province;
      TextView province = ViewBindings.findChildViewById(rootView, id);
      if (province == null) {
        break missingId;
      }

      // recycler_view is the same ID name the about-us layout uses; R.id holds one constant per
      // name, and the search covers only this root's descendants, so the two layouts do not clash.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      return new ActivityLicenseEditBinding((LinearLayout) rootView, btnBack, btnComplete,
          licenseInput, province, recyclerView, searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

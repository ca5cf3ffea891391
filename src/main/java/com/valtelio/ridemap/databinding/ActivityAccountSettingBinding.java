/*
 * Binds the account-settings layout: a LinearLayout root, an included toolbar wrapped in its own
 * ViewAccountSettingToolbarBinding, and one RecyclerView. bind checks the toolbar first and the
 * list second, and turns the toolbar view into its nested binding before it moves on. The object
 * it returns only holds the references it found.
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

@SuppressWarnings("all")
public final class ActivityAccountSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewAccountSettingToolbarBinding includeActivityPersonalCenterToolbar;

  @NonNull
  public final RecyclerView rvActivityPersonalCenterItemList;

  /**
   * Stores the given references without checking them; bind is the path that verifies that each
   * one exists.
   */
  public ActivityAccountSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ViewAccountSettingToolbarBinding includeActivityPersonalCenterToolbar,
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
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code with id still
    // set to the ID that failed; for example, if the list is missing, id is
    // rv_activity_personal_center_item_list and the message names that resource.
    missingId: {
      id = R.id.include_activity_personal_center_toolbar;
      View includeActivityPersonalCenterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeActivityPersonalCenterToolbar == null) {
        break missingId;
      }
      ViewAccountSettingToolbarBinding binding_includeActivityPersonalCenterToolbar = ViewAccountSettingToolbarBinding.bind(includeActivityPersonalCenterToolbar);

      id = R.id.rv_activity_personal_center_item_list;
      RecyclerView rvActivityPersonalCenterItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityPersonalCenterItemList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException instead of the missing-view error.
      return new ActivityAccountSettingBinding((LinearLayout) rootView,
          binding_includeActivityPersonalCenterToolbar, rvActivityPersonalCenterItemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

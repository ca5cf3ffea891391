/*
 * Binds activity_web to typed fields. bind() finds flContainer, then the included titleBar, whose
 * view is handed to ViewAccountSettingToolbarBinding.bind(), so the field holds a nested binding.
 * An id not found at this level throws NullPointerException naming it; failures inside the include
 * come from the nested bind().
 */
package com.valtelio.ridemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtelio.ridemap.R;

/**
 * Holds the views of activity_web; titleBar is the included view_account_setting_toolbar.
 */
@SuppressWarnings("all")
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Holds a binding rather than a view, so the toolbar's views are reached through its own fields.
   */
  @NonNull
  public final ViewAccountSettingToolbarBinding titleBar;

  public ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ViewAccountSettingToolbarBinding titleBar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so that bind() gets the layout root; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View, since only its id is checked here; its concrete type is left to
      // the nested binding.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // titleBar is an include bound through its own binding, which throws on its own missing
      // views.
      ViewAccountSettingToolbarBinding binding_titleBar = ViewAccountSettingToolbarBinding.bind(titleBar);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityWebBinding((LinearLayout) rootView, flContainer, binding_titleBar);
    }
    // If flContainer is absent, id stays on flContainer and titleBar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

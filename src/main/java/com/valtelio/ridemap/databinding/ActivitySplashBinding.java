/*
 * Binds activity_splash to typed fields. inflate() builds the tree, and bind() finds the single
 * TextView tvActivitySplashSkip by id, returning it with the root or throwing NullPointerException
 * with that id's resource name.
 */
package com.valtelio.ridemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtelio.ridemap.R;

/**
 * Holds the views of activity_splash, whose root is a ConstraintLayout.
 */
@SuppressWarnings("all")
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvActivitySplashSkip;

  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvActivitySplashSkip) {
    this.rootView = rootView;
    this.tvActivitySplashSkip = tvActivitySplashSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root that bind() expects.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any break reports tvActivitySplashSkip.
      id = R.id.tvActivitySplashSkip;
      TextView tvActivitySplashSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySplashSkip == null) {
        break missingId;
      }

      // Nothing checks the root's type before this point, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivitySplashBinding((ConstraintLayout) rootView, tvActivitySplashSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_displacement to typed fields. inflate() builds the tree, and bind() finds the
 * btConfirm Button, the carLicense TextView and the et_displacement EditText by id, in that order.
 * It returns them with the LinearLayout root, or throws NullPointerException naming the first id
 * it could not find.
 */
package com.valtelio.ridemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtelio.ridemap.R;

/**
 * Holds the views of fragment_displacement; every field is non-null once bind() returns.
 */
@SuppressWarnings("all")
public final class FragmentDisplacementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final TextView carLicense;

  @NonNull
  public final EditText etDisplacement;

  public FragmentDisplacementBinding(@NonNull LinearLayout rootView, @NonNull Button btConfirm,
      @NonNull TextView carLicense, @NonNull EditText etDisplacement) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.carLicense = carLicense;
    this.etDisplacement = etDisplacement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout rather than View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentDisplacementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root. attachToParent true calls
    // addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_displacement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplacementBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the view that was not found. For
    // example, with btConfirm and carLicense found but et_displacement absent, the message names
    // et_displacement.
    missingId: {
      id = R.id.btConfirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.carLicense;
      TextView carLicense = ViewBindings.findChildViewById(rootView, id);
      if (carLicense == null) {
        break missingId;
      }

      id = R.id.et_displacement;
      EditText etDisplacement = ViewBindings.findChildViewById(rootView, id);
      if (etDisplacement == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentDisplacementBinding((LinearLayout) rootView, btConfirm, carLicense,
          etDisplacement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

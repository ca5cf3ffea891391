/*
 * Wraps the use-terms layout, whose root LinearLayout holds a WebView and cancel and confirm
 * buttons. Both inflate overloads lead to bind, which finds the three children by id and either
 * returns a binding or throws naming the first absent view.
 */
package com.valtelio.ridemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtelio.ridemap.R;

public final class FragmentUseTermsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final WebView viewWeb;

  public FragmentUseTermsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull WebView viewWeb) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.viewWeb = viewWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUseTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML get no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUseTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false so that inflate returns the layout's root instead of parent;
    // attaching, when asked for, happens by hand below.
    View root = inflater.inflate(R.layout.fragment_use_terms, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this addView call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUseTermsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnCancel, btnConfirm, viewWeb; if btnConfirm is missing, viewWeb is never
    // searched and the message names btnConfirm.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.viewWeb;
      WebView viewWeb = ViewBindings.findChildViewById(rootView, id);
      if (viewWeb == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not itself a LinearLayout.
      return new FragmentUseTermsBinding((LinearLayout) rootView, btnCancel, btnConfirm, viewWeb);
    }
    // id still holds the failed lookup's value, so the resource name shown is that of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a Toolbar root to its single AppCompatTextView title, looked up under the id R.id.tvTitle.
 * bind returns the binding when that child exists and otherwise throws a NullPointerException
 * naming the id. The root must itself be a Toolbar, or the cast fails.
 */
package com.valtelio.ridemap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtelio.ridemap.R;

public final class ViewTitleBarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ViewTitleBarBinding(@NonNull Toolbar rootView, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleBarBinding bind(@NonNull View rootView) {
    // Leaving the missingId block means the view with the current id was not found.
    int id;
    missingId: {
      // This uses the camel-case id tvTitle, unlike ViewToolBarBinding, which looks up tv_title,
      // so the layout must declare tvTitle for this bind to succeed.
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewTitleBarBinding((Toolbar) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

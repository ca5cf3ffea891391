/*
 * Binds a Toolbar root to its AppCompatTextView title, found under R.id.tv_title. bind returns the
 * binding, or throws a NullPointerException that names the missing id.
 */
package com.valtelio.ridemap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtelio.ridemap.R;

/**
 * 标题栏
 */
public final class ViewToolBarBinding implements ViewBinding {
  /**
   * The Toolbar passed to bind; getRoot hands back this exact instance.
   */
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ViewToolBarBinding(@NonNull Toolbar rootView, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarBinding bind(@NonNull View rootView) {
    // Leaving the missingId block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a Toolbar, even if tv_title was
      // found.
      return new ViewToolBarBinding((Toolbar) rootView, tvTitle);
    }
    // If tv_title is absent, the message reads "Missing required view with ID: " followed by the
    // package:id/tv_title resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

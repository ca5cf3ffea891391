/*
 * Binds the feedback form layout: a confirm Button, two EditTexts for contact details and
 * description, a number TextView and an included title bar with its own ViewTitleBarBinding.
 * Inflation goes through one path, the three-argument inflate, which the one-argument form calls
 * with a null parent. bind looks up bt_confirm, et_contact, et_des, title_bar and tv_number in
 * that order and throws NullPointerException naming the first ID it cannot find.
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

@SuppressWarnings("all")
public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etDes;

  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final TextView tvNumber;

  public ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull Button btConfirm,
      @NonNull EditText etContact, @NonNull EditText etDes, @NonNull ViewTitleBarBinding titleBar,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.etContact = etContact;
    this.etDes = etDes;
    this.titleBar = titleBar;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      // addView after inflation attaches the new root as the parent's last child, and it runs only
      // when attachToParent asks for it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.et_contact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_des;
      EditText etDes = ViewBindings.findChildViewById(rootView, id);
      if (etDes == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The included view is handed to ViewTitleBarBinding.bind here, before tv_number is looked
      // up, so any failure in that call surfaces ahead of a missing tv_number.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ActivityFeedBackBinding((LinearLayout) rootView, btConfirm, etContact, etDes,
          binding_titleBar, tvNumber);
    }
    // The root view's resources supply the table used to turn the numeric ID back into a name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

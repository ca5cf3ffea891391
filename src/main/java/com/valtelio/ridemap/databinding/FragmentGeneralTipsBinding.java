/*
 * Binds fragment_general_tips to typed fields: bind finds the confirm button, then the tip text,
 * and builds the holder from them and the root. The first id not found ends the search, and bind
 * throws NullPointerException naming it. Both inflate overloads end in bind.
 */
package com.valtelio.ridemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtelio.ridemap.R;

/**
 * Holds the tip text and the confirm button of fragment_general_tips.
 */
public final class FragmentGeneralTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btConfirm;

  @NonNull
  public final TextView tvContent;

  public FragmentGeneralTipsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout_ attributes unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below, so a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_general_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btConfirm;
      AppCompatButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when both views exist; a root of any type other than LinearLayout fails this
      // cast.
      return new FragmentGeneralTipsBinding((LinearLayout) rootView, btConfirm, tvContent);
    }
    // getResourceName gives the package:type/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the favorites layout: a collect RecyclerView, an included toolbar as ViewToolBarBinding,
 * and a home row and a company row that each have a title TextView, a content TextView and an edit
 * ImageView. bind checks eight IDs in order and builds the nested toolbar binding as soon as its
 * view is found, so an ID missing later in the list still aborts after that nested bind has run.
 * The returned object is a set of final references; it does not fill in or listen to any of the
 * views.
 */
package com.valtelio.ridemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtelio.ridemap.R;

@SuppressWarnings("all")
public final class ActivityFavoritesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView ryCollect;

  @NonNull
  public final ViewToolBarBinding titleBar;

  @NonNull
  public final TextView tvCompanyContent;

  /**
   * Despite the tv prefix, this edit control is an ImageView, which matches the type the lookup
   * below requests.
   */
  @NonNull
  public final ImageView tvCompanyEdit;

  @NonNull
  public final TextView tvCompanyTitle;

  @NonNull
  public final TextView tvHomeContent;

  @NonNull
  public final ImageView tvHomeEdit;

  @NonNull
  public final TextView tvHomeTitle;

  /**
   * Parameters follow the field order; several share a type (three TextViews, two ImageViews), so
   * the call in bind must keep exactly this order.
   */
  public ActivityFavoritesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ryCollect, @NonNull ViewToolBarBinding titleBar,
      @NonNull TextView tvCompanyContent, @NonNull ImageView tvCompanyEdit,
      @NonNull TextView tvCompanyTitle, @NonNull TextView tvHomeContent,
      @NonNull ImageView tvHomeEdit, @NonNull TextView tvHomeTitle) {
    this.rootView = rootView;
    this.ryCollect = ryCollect;
    this.titleBar = titleBar;
    this.tvCompanyContent = tvCompanyContent;
    this.tvCompanyEdit = tvCompanyEdit;
    this.tvCompanyTitle = tvCompanyTitle;
    this.tvHomeContent = tvHomeContent;
    this.tvHomeEdit = tvHomeEdit;
    this.tvHomeTitle = tvHomeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ry_collect;
      // findChildViewById returns the view through an unchecked generic cast, so a layout where
      // ry_collect is not a RecyclerView fails with ClassCastException at this assignment.
      RecyclerView ryCollect = ViewBindings.findChildViewById(rootView, id);
      if (ryCollect == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ViewToolBarBinding binding_titleBar = ViewToolBarBinding.bind(titleBar);

      id = R.id.tv_company_content;
      TextView tvCompanyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyContent == null) {
        break missingId;
      }

      // Lookups run in this order, so if both tv_company_edit and tv_home_edit were missing, the
      // exception would name tv_company_edit, the first one reached.
      id = R.id.tv_company_edit;
      ImageView tvCompanyEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyEdit == null) {
        break missingId;
      }

      id = R.id.tv_company_title;
      TextView tvCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_content;
      TextView tvHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeContent == null) {
        break missingId;
      }

      id = R.id.tv_home_edit;
      ImageView tvHomeEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeEdit == null) {
        break missingId;
      }

      id = R.id.tv_home_title;
      TextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      // All eight references are non-null by this point, which matches the NonNull annotations on
      // the fields.
      return new ActivityFavoritesBinding((LinearLayout) rootView, ryCollect, binding_titleBar,
          tvCompanyContent, tvCompanyEdit, tvCompanyTitle, tvHomeContent, tvHomeEdit, tvHomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

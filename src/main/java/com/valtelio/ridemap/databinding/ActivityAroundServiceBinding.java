/*
 * Binds the around-service layout, which holds two RecyclerViews and an included toolbar exposed
 * as a ViewToolBarBinding in the titleBar field. The inflate overloads create the views and bind
 * resolves them, checking journey_list, then title_bar, then use_frequently_list. The first
 * missing ID ends the search and is reported by its resource name.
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
public final class ActivityAroundServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView journeyList;

  /**
   * A nested binding built from the included title_bar view, so that view's children are reached
   * through this object.
   */
  @NonNull
  public final ViewToolBarBinding titleBar;

  @NonNull
  public final RecyclerView useFrequentlyList;

  public ActivityAroundServiceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView journeyList, @NonNull ViewToolBarBinding titleBar,
      @NonNull RecyclerView useFrequentlyList) {
    this.rootView = rootView;
    this.journeyList = journeyList;
    this.titleBar = titleBar;
    this.useFrequentlyList = useFrequentlyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAroundServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, so layout_* attributes on
    // the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAroundServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_around_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAroundServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.journey_list;
      RecyclerView journeyList = ViewBindings.findChildViewById(rootView, id);
      if (journeyList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ViewToolBarBinding binding_titleBar = ViewToolBarBinding.bind(titleBar);

      id = R.id.use_frequently_list;
      RecyclerView useFrequentlyList = ViewBindings.findChildViewById(rootView, id);
      if (useFrequentlyList == null) {
        break missingId;
      }

      return new ActivityAroundServiceBinding((LinearLayout) rootView, journeyList, binding_titleBar,
          useFrequentlyList);
    }
    // Turns the failing ID into its full resource name, one ending in id/use_frequently_list for
    // example, for the exception message; getResourceName itself throws if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_search_history to eight typed views plus its LinearLayout root. inflate creates
 * the layout and passes the root to bind, which searches for each id in field order and builds the
 * holder only after all eight are found. The first absent id stops the search, and bind throws
 * NullPointerException carrying that id's resource name. A layout change that drops any of these
 * ids therefore fails when binding, not when the view is first used.
 */
package com.valtelio.ridemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtelio.ridemap.R;

/**
 * Holds the views of fragment_search_history; every field is non-null once bind() returns.
 */
@SuppressWarnings("all")
public final class FragmentSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnClean;

  @NonNull
  public final FrameLayout cvFrame;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView ryHistoryList;

  @NonNull
  public final RecyclerView ryPoint;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvFavorites;

  @NonNull
  public final TextView tvHome;

  /**
   * Parameters follow field order, the same order bind searches in; callers outside bind pass
   * views they found themselves.
   */
  public FragmentSearchHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClean,
      @NonNull FrameLayout cvFrame, @NonNull LinearLayout llTab,
      @NonNull RecyclerView ryHistoryList, @NonNull RecyclerView ryPoint,
      @NonNull TextView tvCompany, @NonNull TextView tvFavorites, @NonNull TextView tvHome) {
    this.rootView = rootView;
    this.btnClean = btnClean;
    this.cvFrame = cvFrame;
    this.llTab = llTab;
    this.ryHistoryList = ryHistoryList;
    this.ryPoint = ryPoint;
    this.tvCompany = tvCompany;
    this.tvFavorites = tvFavorites;
    this.tvHome = tvHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to the constructor, which for inflate is the inflated layout
    // root.
    return rootView;
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_search_history, parent, false);
    if (attachToParent) {
      // Because inflate was given the parent, the root already carries layout params from it, and
      // addView keeps them.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are checked in field order; the first missing one ends the block with its id kept.
      id = R.id.btnClean;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself.
      TextView btnClean = ViewBindings.findChildViewById(rootView, id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.cv_frame;
      FrameLayout cvFrame = ViewBindings.findChildViewById(rootView, id);
      if (cvFrame == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ry_history_list;
      RecyclerView ryHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (ryHistoryList == null) {
        break missingId;
      }

      // For example, if ry_point is missing, the four earlier views are found, id is left at
      // R.id.ry_point, and the three text views after it are not searched.
      id = R.id.ry_point;
      RecyclerView ryPoint = ViewBindings.findChildViewById(rootView, id);
      if (ryPoint == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_favorites;
      TextView tvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorites == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSearchHistoryBinding((LinearLayout) rootView, btnClean, cvFrame, llTab,
          ryHistoryList, ryPoint, tvCompany, tvFavorites, tvHome);
    }
    // id still holds the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that want to catch this case
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

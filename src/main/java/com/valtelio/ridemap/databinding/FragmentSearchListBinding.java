/*
 * Binds fragment_search_list to typed fields. bind() finds the ry_poi_list RecyclerView under the
 * FrameLayout root and returns both, or throws NullPointerException naming ry_poi_list.
 */
package com.valtelio.ridemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtelio.ridemap.R;

/**
 * Holds the views of fragment_search_list: the one result list.
 */
@SuppressWarnings("all")
public final class FragmentSearchListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView ryPoiList;

  public FragmentSearchListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView ryPoiList) {
    this.rootView = rootView;
    this.ryPoiList = ryPoiList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the FrameLayout root itself; attaching is done
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only id checked, so any break reports ry_poi_list.
      id = R.id.ry_poi_list;
      RecyclerView ryPoiList = ViewBindings.findChildViewById(rootView, id);
      if (ryPoiList == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentSearchListBinding((FrameLayout) rootView, ryPoiList);
    }
    // getResourceName gives the full resource name, so the text ends in package:id/ry_poi_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

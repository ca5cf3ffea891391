/*
 * Holds typed references to a root LinearLayout and its seven required child views, so callers
 * reach them without repeated lookups. Callers either inflate the fragment_search_location layout,
 * which then hands the new view to bind, or call bind on a view they already have. bind looks up
 * each child by id and either builds the instance or throws, naming the first view it could not
 * find. Every field is final and set once by the constructor.
 */
package com.valtelio.ridemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtelio.ridemap.R;

public final class FragmentSearchLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView ryHistoryList;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvFavorites;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMyLocation;

  @NonNull
  public final TextView tvPoint;

  /**
   * The constructor stores the references without checking them; going through bind is what
   * ensures each one was found before it gets here.
   */
  public FragmentSearchLocationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTab,
      @NonNull RecyclerView ryHistoryList, @NonNull TextView tvCompany,
      @NonNull TextView tvFavorites, @NonNull TextView tvHome, @NonNull TextView tvMyLocation,
      @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.ryHistoryList = ryHistoryList;
    this.tvCompany = tvCompany;
    this.tvFavorites = tvFavorites;
    this.tvHome = tvHome;
    this.tvMyLocation = tvMyLocation;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout the binding was built from, which is the view a caller hands
    // to a fragment or container.
    return rootView;
  }

  @NonNull
  public static FragmentSearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes from the XML get no LayoutParams until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so inflate returns the layout's own
    // root rather than parent, and bind needs that root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_search_location, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchLocationBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, and the message below reports that id.
    int id;
    // Lookups run in declared order and the first null breaks out, so later lookups never run; for
    // example, if tvFavorites is missing, llTab, ryHistoryList and tvCompany were found and the
    // exception names tvFavorites.
    missingId: {
      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ryHistoryList;
      RecyclerView ryHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (ryHistoryList == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvFavorites;
      TextView tvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorites == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvMyLocation;
      TextView tvMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLocation == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new FragmentSearchLocationBinding((LinearLayout) rootView, llTab, ryHistoryList,
          tvCompany, tvFavorites, tvHome, tvMyLocation, tvPoint);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

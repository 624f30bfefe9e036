/*
 * Gives typed access to the three TextViews of the item_search_recommend layout under its
 * LinearLayout root. inflate builds the tree and calls bind, which finds each TextView by id in
 * order and then constructs the binding. If any lookup fails, bind throws and names the missing
 * id.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

public final class ItemSearchRecommendBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so the layout must have that
   * root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSearchItemHotCity;

  @NonNull
  public final TextView tvSearchItemHotHot;

  @NonNull
  public final TextView tvSearchItemHotNumber;

  private ItemSearchRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSearchItemHotCity, @NonNull TextView tvSearchItemHotHot,
      @NonNull TextView tvSearchItemHotNumber) {
    this.rootView = rootView;
    this.tvSearchItemHotCity = tvSearchItemHotCity;
    this.tvSearchItemHotHot = tvSearchItemHotHot;
    this.tvSearchItemHotNumber = tvSearchItemHotNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent only for layout params and attaching separately below means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecommendBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it identifies the first of the three
    // views that was not found.
    missingId: {
      id = R.id.tv_search_item_hot_city;
      TextView tvSearchItemHotCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchItemHotCity == null) {
        break missingId;
      }

      id = R.id.tv_search_item_hot_hot;
      TextView tvSearchItemHotHot = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchItemHotHot == null) {
        break missingId;
      }

      id = R.id.tv_search_item_hot_number;
      TextView tvSearchItemHotNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchItemHotNumber == null) {
        break missingId;
      }

      return new ItemSearchRecommendBinding((LinearLayout) rootView, tvSearchItemHotCity,
          tvSearchItemHotHot, tvSearchItemHotNumber);
    }
    // Turns the failed id into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

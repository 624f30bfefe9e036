/*
 * Exposes the three text views of the item_trip_history layout, which has a CardView root. inflate
 * builds the layout and passes it to bind. bind finds tv_days, tv_start_location and tv_trip_name
 * in that order and returns the holder only if all three exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

public final class ItemTripHistoryBinding implements ViewBinding {
  /**
   * Typed as CardView; bind casts the passed view to it, so a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvStartLocation;

  @NonNull
  public final TextView tvTripName;

  private ItemTripHistoryBinding(@NonNull CardView rootView, @NonNull TextView tvDays,
      @NonNull TextView tvStartLocation, @NonNull TextView tvTripName) {
    this.rootView = rootView;
    this.tvDays = tvDays;
    this.tvStartLocation = tvStartLocation;
    this.tvTripName = tvTripName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root parent-based LayoutParams,
    // while the returned view stays the card root.
    View root = inflater.inflate(R.layout.item_trip_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id assignment inside the argument happens before the search, so a break leaves id on
      // the view that was just found missing.
      TextView tvDays = ViewBindings.findChildViewById(rootView, id = R.id.tv_days);
      if (tvDays == null) {
        break missingId;
      }

      TextView tvStartLocation = ViewBindings.findChildViewById(rootView, id = R.id.tv_start_location);
      if (tvStartLocation == null) {
        break missingId;
      }

      TextView tvTripName = ViewBindings.findChildViewById(rootView, id = R.id.tv_trip_name);
      if (tvTripName == null) {
        break missingId;
      }

      return new ItemTripHistoryBinding((CardView) rootView, tvDays, tvStartLocation, tvTripName);
    }
    // If tv_days and tv_trip_name are both absent, only tv_days is named, because the lookups stop
    // at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

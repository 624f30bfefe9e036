/*
 * Maps the item_free_route_trip layout to typed fields for a saved trip's name, creation date, day
 * count and price, plus a delete control made of a frame and two images. Either inflate overload
 * builds the tree and delegates to bind. bind checks the seven children in sequence and throws on
 * the first one missing, so a returned binding never holds a null field. Fields are final and
 * public, so callers read them directly.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

public final class ItemFreeRouteTripBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout and handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout grouped with deleteImg and deleteTips; bind requires all three.
   */
  @NonNull
  public final FrameLayout delete;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final ImageView deleteTips;

  @NonNull
  public final TextView tripCreateDate;

  @NonNull
  public final TextView tripDays;

  @NonNull
  public final TextView tripName;

  @NonNull
  public final TextView tripPrice;

  /**
   * Reached only from bind after every argument has passed its null check.
   */
  private ItemFreeRouteTripBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout delete,
      @NonNull ImageView deleteImg, @NonNull ImageView deleteTips,
      @NonNull TextView tripCreateDate, @NonNull TextView tripDays, @NonNull TextView tripName,
      @NonNull TextView tripPrice) {
    this.rootView = rootView;
    this.delete = delete;
    this.deleteImg = deleteImg;
    this.deleteTips = deleteTips;
    this.tripCreateDate = tripCreateDate;
    this.tripDays = tripDays;
    this.tripName = tripName;
    this.tripPrice = tripPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place getRoot into a
   * container later.
   */
  @NonNull
  public static ItemFreeRouteTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplying the parent lets the inflater build layout params from it even though false is
   * passed; the root is attached only by the explicit addView, which throws if parent is null.
   */
  @NonNull
  public static ItemFreeRouteTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_free_route_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The label lets any failed lookup jump past the constructor call with id still set, so a single
   * throw at the end serves every child. Example: with trip_days absent, the first four lookups
   * succeed, id equals R.id.trip_days, and trip_name and trip_price are skipped.
   */
  @NonNull
  public static ItemFreeRouteTripBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete;
      FrameLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_img;
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.delete_tips;
      ImageView deleteTips = ViewBindings.findChildViewById(rootView, id);
      if (deleteTips == null) {
        break missingId;
      }

      id = R.id.trip_create_date;
      TextView tripCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tripCreateDate == null) {
        break missingId;
      }

      id = R.id.trip_days;
      TextView tripDays = ViewBindings.findChildViewById(rootView, id);
      if (tripDays == null) {
        break missingId;
      }

      id = R.id.trip_name;
      TextView tripName = ViewBindings.findChildViewById(rootView, id);
      if (tripName == null) {
        break missingId;
      }

      id = R.id.trip_price;
      TextView tripPrice = ViewBindings.findChildViewById(rootView, id);
      if (tripPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout, even when all children
      // were found.
      return new ItemFreeRouteTripBinding((LinearLayout) rootView, delete, deleteImg, deleteTips,
          tripCreateDate, tripDays, tripName, tripPrice);
    }
    // The lookup of the name relies on id being a resource defined in this package's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

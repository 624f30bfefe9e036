/*
 * Binds the item_trip_finish layout, a LinearLayout root holding four text views for a trip's
 * name, type, day count and creation time. Both inflate overloads inflate the layout and hand the
 * root to bind, and bind can also be called on an existing view. bind resolves every child by id
 * and throws when one is absent, so an instance always holds four non-null views.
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

public final class ItemTripFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tripCreateTime;

  @NonNull
  public final TextView tripDays;

  @NonNull
  public final TextView tripName;

  @NonNull
  public final TextView tripType;

  private ItemTripFinishBinding(@NonNull LinearLayout rootView, @NonNull TextView tripCreateTime,
      @NonNull TextView tripDays, @NonNull TextView tripName, @NonNull TextView tripType) {
    this.rootView = rootView;
    this.tripCreateTime = tripCreateTime;
    this.tripDays = tripDays;
    this.tripName = tripName;
    this.tripType = tripType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and added afterwards only when asked; with attachToParent true
   * the parent must not be null.
   */
  @NonNull
  public static ItemTripFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trip_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripFinishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so breaking out leaves it on the first child that could
    // not be found, and the error names that id.
    missingId: {
      id = R.id.trip_create_time;
      TextView tripCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tripCreateTime == null) {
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

      id = R.id.trip_type;
      TextView tripType = ViewBindings.findChildViewById(rootView, id);
      if (tripType == null) {
        break missingId;
      }

      // Succeeds only if the root view is a LinearLayout.
      return new ItemTripFinishBinding((LinearLayout) rootView, tripCreateTime, tripDays, tripName,
          tripType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

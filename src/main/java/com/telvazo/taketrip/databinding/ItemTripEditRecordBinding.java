/*
 * Holds typed references to the views of the item_trip_edit_record layout: a LinearLayout root
 * with a details container and four text views. Callers either inflate the layout with one of the
 * two inflate methods or pass an already inflated root to bind. Both paths end in bind, which
 * looks up each child by id and builds the instance only when all of them are found. The
 * references are final and do not change after construction.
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

public final class ItemTripEditRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailsContent;

  @NonNull
  public final TextView editDemand;

  @NonNull
  public final TextView editDetails;

  @NonNull
  public final TextView finishTime;

  @NonNull
  public final TextView title;

  private ItemTripEditRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailsContent, @NonNull TextView editDemand,
      @NonNull TextView editDetails, @NonNull TextView finishTime, @NonNull TextView title) {
    this.rootView = rootView;
    this.detailsContent = detailsContent;
    this.editDemand = editDemand;
    this.editDetails = editDetails;
    this.finishTime = finishTime;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripEditRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout parameters, then adds the view
   * by hand. A true attachToParent therefore needs a non-null parent; the one-argument inflate
   * passes null and false.
   */
  @NonNull
  public static ItemTripEditRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trip_edit_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripEditRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching. When a child is absent, the break leaves id
    // naming that child, so the first missing view in this order is the one reported.
    missingId: {
      id = R.id.details_content;
      LinearLayout detailsContent = ViewBindings.findChildViewById(rootView, id);
      if (detailsContent == null) {
        break missingId;
      }

      id = R.id.edit_demand;
      TextView editDemand = ViewBindings.findChildViewById(rootView, id);
      if (editDemand == null) {
        break missingId;
      }

      id = R.id.edit_details;
      TextView editDetails = ViewBindings.findChildViewById(rootView, id);
      if (editDetails == null) {
        break missingId;
      }

      id = R.id.finish_time;
      TextView finishTime = ViewBindings.findChildViewById(rootView, id);
      if (finishTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed; only its children are
      // checked above.
      return new ItemTripEditRecordBinding((LinearLayout) rootView, detailsContent, editDemand,
          editDetails, finishTime, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

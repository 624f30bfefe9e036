/*
 * Wraps the item_free_route_left layout, whose root is a ConstraintLayout holding a date text, an
 * indicator view and an items text. The inflate overloads produce the root and pass it to bind,
 * which builds the binding only after all three children are found. The root itself also serves as
 * the paging field, so no separate lookup exists for it.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

public final class ItemFreeRouteLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout paging;

  @NonNull
  public final TextView pagingDate;

  /**
   * Declared as a plain View, so only generic View operations such as visibility or background are
   * available without a cast.
   */
  @NonNull
  public final View pagingIndicator;

  @NonNull
  public final TextView pagingItems;

  private ItemFreeRouteLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout paging, @NonNull TextView pagingDate,
      @NonNull View pagingIndicator, @NonNull TextView pagingItems) {
    this.rootView = rootView;
    this.paging = paging;
    this.pagingDate = pagingDate;
    this.pagingIndicator = pagingIndicator;
    this.pagingItems = pagingItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeRouteLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by the addView below only when requested, and a null parent with
   * attachToParent true makes that call throw.
   */
  @NonNull
  public static ItemFreeRouteLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_free_route_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the root and then its three children in order; the first child that cannot be found ends
   * the block and leads to the exception.
   */
  @NonNull
  public static ItemFreeRouteLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No null check is needed because the root is the view passed in; a root that is not a
      // ConstraintLayout throws ClassCastException here, before any child lookup.
      ConstraintLayout paging = (ConstraintLayout) rootView;

      id = R.id.paging_date;
      TextView pagingDate = ViewBindings.findChildViewById(rootView, id);
      if (pagingDate == null) {
        break missingId;
      }

      id = R.id.paging_indicator;
      View pagingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagingIndicator == null) {
        break missingId;
      }

      id = R.id.paging_items;
      TextView pagingItems = ViewBindings.findChildViewById(rootView, id);
      if (pagingItems == null) {
        break missingId;
      }

      return new ItemFreeRouteLeftBinding((ConstraintLayout) rootView, paging, pagingDate,
          pagingIndicator, pagingItems);
    }
    // Uses the id from the last attempted lookup; for example, a missing paging_indicator produces
    // a name ending in id/paging_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the fragment_trip_cashbook layout and holds eleven of its child views in final fields:
 * the add button, the content, error and loading views, the item list, and several text views.
 * Both inflate overloads build the tree and pass its root to bind. bind looks up each child, then
 * casts the root to FrameLayout and builds the binding. A missing child makes bind throw instead
 * of returning.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

public final class FragmentTripCashbookBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class, and getRoot hands it out with
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * All view fields are final and non-null after construction, because bind calls the constructor
   * only after checking each lookup.
   */
  @NonNull
  public final ImageButton btnAddAccounting;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final TextView errorButton;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPriceUnit;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView recyclerItem;

  @NonNull
  public final TextView statistics;

  @NonNull
  public final TextView tripAllPrice;

  /**
   * Private, so within this class only bind creates instances, with arguments it has already
   * checked against null.
   */
  private FragmentTripCashbookBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnAddAccounting, @NonNull LinearLayout content,
      @NonNull LinearLayout error, @NonNull TextView errorButton, @NonNull TextView errorMsg,
      @NonNull TextView itemName, @NonNull TextView itemPriceUnit, @NonNull ProgressBar loading,
      @NonNull RecyclerView recyclerItem, @NonNull TextView statistics,
      @NonNull TextView tripAllPrice) {
    this.rootView = rootView;
    this.btnAddAccounting = btnAddAccounting;
    this.content = content;
    this.error = error;
    this.errorButton = errorButton;
    this.errorMsg = errorMsg;
    this.itemName = itemName;
    this.itemPriceUnit = itemPriceUnit;
    this.loading = loading;
    this.recyclerItem = recyclerItem;
    this.statistics = statistics;
    this.tripAllPrice = tripAllPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripCashbookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripCashbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the root is added to it only by
    // the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_trip_cashbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView in a fixed order from btn_add_accounting to trip_all_price, so the
   * first absent id in that order is the one reported.
   */
  @NonNull
  public static FragmentTripCashbookBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is not found.
    int id;
    missingId: {
      id = R.id.btn_add_accounting;
      ImageButton btnAddAccounting = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAccounting == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.error;
      // R.id.error is the same id constant that FragmentTripBinding looks up; each layout decides
      // which view carries it, and here it must be a LinearLayout.
      LinearLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.error_button;
      TextView errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_price_unit;
      TextView itemPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceUnit == null) {
        break missingId;
      }

      id = R.id.loading;
      // R.id.loading names a LinearLayout in FragmentTripBinding but must be a ProgressBar in this
      // layout; a view of another class with this id throws ClassCastException on assignment.
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler_item;
      RecyclerView recyclerItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItem == null) {
        break missingId;
      }

      id = R.id.statistics;
      TextView statistics = ViewBindings.findChildViewById(rootView, id);
      if (statistics == null) {
        break missingId;
      }

      id = R.id.trip_all_price;
      TextView tripAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (tripAllPrice == null) {
        break missingId;
      }

      // Reached only when all eleven lookups return a view; the cast of the root comes after every
      // child check.
      return new FragmentTripCashbookBinding((FrameLayout) rootView, btnAddAccounting, content,
          error, errorButton, errorMsg, itemName, itemPriceUnit, loading, recyclerItem, statistics,
          tripAllPrice);
    }
    // Gives the full name of the first missing id, for example
    // com.telvazo.taketrip:id/btn_add_accounting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the eleven TextViews of the item_invoice layout and to its
 * ConstraintLayout root. Both inflate overloads build the tree and hand it to bind. bind resolves
 * each view by id in a fixed order, fails on the first one it cannot find, and otherwise builds
 * the binding through the private constructor. bind also works on a tree that was already
 * inflated, for example a recycled item view. The fields are final, so a binding always points at
 * the same views.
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

public final class ItemInvoiceBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast in bind; the layout's top element must be a ConstraintLayout or
   * bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDetailsInvoice;

  @NonNull
  public final TextView btnRequestInvoice;

  @NonNull
  public final TextView invoicePrice;

  @NonNull
  public final TextView invoiceState;

  @NonNull
  public final TextView labelInvoicePrice;

  @NonNull
  public final TextView labelOrderDate;

  @NonNull
  public final TextView labelOrderPrice;

  @NonNull
  public final TextView orderFinishTime;

  @NonNull
  public final TextView orderName;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderType;

  private ItemInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDetailsInvoice, @NonNull TextView btnRequestInvoice,
      @NonNull TextView invoicePrice, @NonNull TextView invoiceState,
      @NonNull TextView labelInvoicePrice, @NonNull TextView labelOrderDate,
      @NonNull TextView labelOrderPrice, @NonNull TextView orderFinishTime,
      @NonNull TextView orderName, @NonNull TextView orderPrice, @NonNull TextView orderType) {
    this.rootView = rootView;
    this.btnDetailsInvoice = btnDetailsInvoice;
    this.btnRequestInvoice = btnRequestInvoice;
    this.invoicePrice = invoicePrice;
    this.invoiceState = invoiceState;
    this.labelInvoicePrice = labelInvoicePrice;
    this.labelOrderDate = labelOrderDate;
    this.labelOrderPrice = labelOrderPrice;
    this.orderFinishTime = orderFinishTime;
    this.orderName = orderName;
    this.orderPrice = orderPrice;
    this.orderType = orderType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root carries no
    // container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create fitting layout params because attachToParent is forced
    // false here; attaching happens below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so breaking out of this labelled block
    // leaves id naming the view that was missing.
    missingId: {
      // Lookups run in field order; if several ids are absent, only the first one met here appears
      // in the exception message.
      id = R.id.btn_details_invoice;
      TextView btnDetailsInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailsInvoice == null) {
        break missingId;
      }

      id = R.id.btn_request_invoice;
      TextView btnRequestInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestInvoice == null) {
        break missingId;
      }

      id = R.id.invoice_price;
      TextView invoicePrice = ViewBindings.findChildViewById(rootView, id);
      if (invoicePrice == null) {
        break missingId;
      }

      id = R.id.invoice_state;
      TextView invoiceState = ViewBindings.findChildViewById(rootView, id);
      if (invoiceState == null) {
        break missingId;
      }

      id = R.id.label_invoice_price;
      TextView labelInvoicePrice = ViewBindings.findChildViewById(rootView, id);
      if (labelInvoicePrice == null) {
        break missingId;
      }

      id = R.id.label_order_date;
      TextView labelOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderDate == null) {
        break missingId;
      }

      id = R.id.label_order_price;
      TextView labelOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderPrice == null) {
        break missingId;
      }

      id = R.id.order_finish_time;
      TextView orderFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (orderFinishTime == null) {
        break missingId;
      }

      id = R.id.order_name;
      TextView orderName = ViewBindings.findChildViewById(rootView, id);
      if (orderName == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.order_type;
      TextView orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      // The cast runs only after all eleven children were found, so a root of the wrong class
      // fails here with ClassCastException rather than a missing-view error.
      return new ItemInvoiceBinding((ConstraintLayout) rootView, btnDetailsInvoice,
          btnRequestInvoice, invoicePrice, invoiceState, labelInvoicePrice, labelOrderDate,
          labelOrderPrice, orderFinishTime, orderName, orderPrice, orderType);
    }
    // Converts id to its resource name, for example the name of R.id.order_type when that view is
    // the first one absent, and throws instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

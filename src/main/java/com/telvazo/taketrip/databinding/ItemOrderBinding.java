/*
 * Gives typed access to the views of the item_order layout, whose root is a LinearLayout. The
 * inflate overloads build the tree and call bind. bind looks up sixteen children by id in order,
 * takes the root itself as btnItem, and passes everything to the private constructor. Because
 * btnItem is the root, getRoot and btnItem always return the same object. A missing child stops
 * bind with an exception that names its id, so no binding ever holds a null field.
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

public final class ItemOrderBinding implements ViewBinding {
  /**
   * Also stored in btnItem; bind casts the given view to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancelRefund;

  @NonNull
  public final TextView btnCustomer;

  /**
   * Same object as rootView: bind assigns the root here with no lookup, so it can never be
   * reported missing, and anything set on it, such as a listener, applies to the whole item
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout btnItem;

  @NonNull
  public final TextView btnOrderCancel;

  @NonNull
  public final TextView btnOrderPay;

  @NonNull
  public final TextView btnOrderRevise;

  @NonNull
  public final TextView btnRefundDetails;

  @NonNull
  public final TextView btnRequestRefund;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final TextView layoutConfirmLabel;

  @NonNull
  public final TextView layoutConfirmText;

  @NonNull
  public final TextView orderName;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderPlanDate;

  @NonNull
  public final TextView orderPlanNumber;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderState;

  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancelRefund,
      @NonNull TextView btnCustomer, @NonNull LinearLayout btnItem,
      @NonNull TextView btnOrderCancel, @NonNull TextView btnOrderPay,
      @NonNull TextView btnOrderRevise, @NonNull TextView btnRefundDetails,
      @NonNull TextView btnRequestRefund, @NonNull LinearLayout layoutConfirm,
      @NonNull TextView layoutConfirmLabel, @NonNull TextView layoutConfirmText,
      @NonNull TextView orderName, @NonNull TextView orderNumber, @NonNull TextView orderPlanDate,
      @NonNull TextView orderPlanNumber, @NonNull TextView orderPrice,
      @NonNull TextView orderState) {
    this.rootView = rootView;
    this.btnCancelRefund = btnCancelRefund;
    this.btnCustomer = btnCustomer;
    this.btnItem = btnItem;
    this.btnOrderCancel = btnOrderCancel;
    this.btnOrderPay = btnOrderPay;
    this.btnOrderRevise = btnOrderRevise;
    this.btnRefundDetails = btnRefundDetails;
    this.btnRequestRefund = btnRequestRefund;
    this.layoutConfirm = layoutConfirm;
    this.layoutConfirmLabel = layoutConfirmLabel;
    this.layoutConfirmText = layoutConfirmText;
    this.orderName = orderName;
    this.orderNumber = orderNumber;
    this.orderPlanDate = orderPlanDate;
    this.orderPlanNumber = orderPlanNumber;
    this.orderPrice = orderPrice;
    this.orderState = orderState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false in the inflate call so that adding the view happens only in the
    // check below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to that view's id, so a break out of this block leaves id
    // naming the first missing view in this order.
    missingId: {
      id = R.id.btn_cancel_refund;
      TextView btnCancelRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRefund == null) {
        break missingId;
      }

      id = R.id.btn_customer;
      TextView btnCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomer == null) {
        break missingId;
      }

      // No id is assigned because nothing is searched; the cast throws ClassCastException right
      // here, before the remaining lookups, if the root is not a LinearLayout.
      LinearLayout btnItem = (LinearLayout) rootView;

      id = R.id.btn_order_cancel;
      TextView btnOrderCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderCancel == null) {
        break missingId;
      }

      id = R.id.btn_order_pay;
      TextView btnOrderPay = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderPay == null) {
        break missingId;
      }

      id = R.id.btn_order_revise;
      TextView btnOrderRevise = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderRevise == null) {
        break missingId;
      }

      id = R.id.btn_refund_details;
      TextView btnRefundDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnRefundDetails == null) {
        break missingId;
      }

      id = R.id.btn_request_refund;
      TextView btnRequestRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestRefund == null) {
        break missingId;
      }

      // A LinearLayout container found by id; layoutConfirmLabel and layoutConfirmText below are
      // searched for from the root, not from inside this container.
      id = R.id.layout_confirm;
      LinearLayout layoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.layout_confirm_label;
      TextView layoutConfirmLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmLabel == null) {
        break missingId;
      }

      id = R.id.layout_confirm_text;
      TextView layoutConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmText == null) {
        break missingId;
      }

      id = R.id.order_name;
      TextView orderName = ViewBindings.findChildViewById(rootView, id);
      if (orderName == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_plan_date;
      TextView orderPlanDate = ViewBindings.findChildViewById(rootView, id);
      if (orderPlanDate == null) {
        break missingId;
      }

      id = R.id.order_plan_number;
      TextView orderPlanNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderPlanNumber == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.order_state;
      TextView orderState = ViewBindings.findChildViewById(rootView, id);
      if (orderState == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as btnItem, matching the assignment made earlier
      // in bind.
      return new ItemOrderBinding((LinearLayout) rootView, btnCancelRefund, btnCustomer, btnItem,
          btnOrderCancel, btnOrderPay, btnOrderRevise, btnRefundDetails, btnRequestRefund,
          layoutConfirm, layoutConfirmLabel, layoutConfirmText, orderName, orderNumber,
          orderPlanDate, orderPlanNumber, orderPrice, orderState);
    }
    // Reached only through a break: id still holds the id of the failed lookup, which is turned
    // into its resource name for the message instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

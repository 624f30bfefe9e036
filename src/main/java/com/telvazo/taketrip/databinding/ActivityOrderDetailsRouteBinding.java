/*
 * Holds typed references to the views of the activity_order_details_route layout, so callers reach
 * each view through a field instead of looking it up again. An instance comes only from bind,
 * either directly or through one of the two inflate overloads. Those overloads build the layout's
 * view tree, optionally add it to a parent, and hand its root to bind. bind looks up each required
 * child by resource id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that id. Otherwise it passes every view found, plus the root, to
 * the private constructor. getRoot then returns that same root.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telvazo.taketrip.R;

/**
 * The fields are public and final, so callers read views directly and no field can be swapped out
 * after construction. ViewBinding itself only requires getRoot.
 */
public final class ActivityOrderDetailsRouteBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to LinearLayout. It is not looked up by id, so bind has
   * no missing-view check for it, and callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned exactly once, in the constructor, from a lookup that bind has
   * already checked against null. That check is what lets the NonNull annotations hold.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnCancelRefund;

  @NonNull
  public final ImageButton btnCustomer;

  /**
   * Despite its prefix, btnGroup is typed as a LinearLayout, so the view at btn_group in the
   * layout must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout btnGroup;

  /**
   * btnHelp is a TextView rather than a Button. A layout element at btn_help of another unrelated
   * type would fail the cast in bind.
   */
  @NonNull
  public final TextView btnHelp;

  @NonNull
  public final Button btnOrderCancel;

  @NonNull
  public final Button btnOrderPay;

  @NonNull
  public final Button btnOrderRevise;

  @NonNull
  public final Button btnRequestRefund;

  @NonNull
  public final LinearLayout demandInfo;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout loading;

  /**
   * loadingImg and noDataImg use the Lottie library's animation view, so the layout has to declare
   * that exact view class, or a subclass, at these ids.
   */
  @NonNull
  public final LottieAnimationView loadingImg;

  @NonNull
  public final TextView loadingText;

  /**
   * mainContent is the only scrolling container the binding exposes. Its type must match the
   * NestedScrollView declared in the layout.
   */
  @NonNull
  public final NestedScrollView mainContent;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final LottieAnimationView noDataImg;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView orderCreateTime;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderFinishRefundResult;

  @NonNull
  public final TextView orderFinishRefundTime;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderIdLabel;

  @NonNull
  public final LinearLayout orderInfo;

  @NonNull
  public final TextView orderName;

  @NonNull
  public final TextView orderPopulation;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderRefundSms;

  @NonNull
  public final TextView orderRefundTime;

  @NonNull
  public final TextView orderState;

  @NonNull
  public final LinearLayout policyInfo;

  @NonNull
  public final LinearLayout refundInfo;

  @NonNull
  public final TextView service1Text;

  @NonNull
  public final TextView service2Label;

  @NonNull
  public final TextView service2Text;

  @NonNull
  public final TextView service3Text;

  @NonNull
  public final TextView service4Text;

  @NonNull
  public final LinearLayout waitConfirm;

  @NonNull
  public final TextView waitTable;

  /**
   * The constructor is private, so bind is the only way to get an instance. The parameter order
   * must match the argument order in bind's return statement, and adding a view means changing the
   * field, this parameter list, the assignments and that call together.
   */
  private ActivityOrderDetailsRouteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnCancelRefund,
      @NonNull ImageButton btnCustomer, @NonNull LinearLayout btnGroup, @NonNull TextView btnHelp,
      @NonNull Button btnOrderCancel, @NonNull Button btnOrderPay, @NonNull Button btnOrderRevise,
      @NonNull Button btnRequestRefund, @NonNull LinearLayout demandInfo,
      @NonNull LinearLayout header, @NonNull LinearLayout loading,
      @NonNull LottieAnimationView loadingImg, @NonNull TextView loadingText,
      @NonNull NestedScrollView mainContent, @NonNull LinearLayout noData,
      @NonNull LottieAnimationView noDataImg, @NonNull TextView noDataText,
      @NonNull TextView orderCreateTime, @NonNull TextView orderDate,
      @NonNull TextView orderFinishRefundResult, @NonNull TextView orderFinishRefundTime,
      @NonNull TextView orderId, @NonNull TextView orderIdLabel, @NonNull LinearLayout orderInfo,
      @NonNull TextView orderName, @NonNull TextView orderPopulation, @NonNull TextView orderPrice,
      @NonNull TextView orderRefundSms, @NonNull TextView orderRefundTime,
      @NonNull TextView orderState, @NonNull LinearLayout policyInfo,
      @NonNull LinearLayout refundInfo, @NonNull TextView service1Text,
      @NonNull TextView service2Label, @NonNull TextView service2Text,
      @NonNull TextView service3Text, @NonNull TextView service4Text,
      @NonNull LinearLayout waitConfirm, @NonNull TextView waitTable) {
    // The constructor does no checks of its own here. Every non-null guarantee comes from bind
    // having tested each view before calling it.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancelRefund = btnCancelRefund;
    this.btnCustomer = btnCustomer;
    this.btnGroup = btnGroup;
    this.btnHelp = btnHelp;
    this.btnOrderCancel = btnOrderCancel;
    this.btnOrderPay = btnOrderPay;
    this.btnOrderRevise = btnOrderRevise;
    this.btnRequestRefund = btnRequestRefund;
    this.demandInfo = demandInfo;
    this.header = header;
    this.loading = loading;
    this.loadingImg = loadingImg;
    this.loadingText = loadingText;
    this.mainContent = mainContent;
    this.noData = noData;
    this.noDataImg = noDataImg;
    this.noDataText = noDataText;
    this.orderCreateTime = orderCreateTime;
    this.orderDate = orderDate;
    this.orderFinishRefundResult = orderFinishRefundResult;
    this.orderFinishRefundTime = orderFinishRefundTime;
    this.orderId = orderId;
    this.orderIdLabel = orderIdLabel;
    this.orderInfo = orderInfo;
    this.orderName = orderName;
    this.orderPopulation = orderPopulation;
    this.orderPrice = orderPrice;
    this.orderRefundSms = orderRefundSms;
    this.orderRefundTime = orderRefundTime;
    this.orderState = orderState;
    this.policyInfo = policyInfo;
    this.refundInfo = refundInfo;
    this.service1Text = service1Text;
    this.service2Label = service2Label;
    this.service2Text = service2Text;
    this.service3Text = service3Text;
    this.service4Text = service4Text;
    this.waitConfirm = waitConfirm;
    this.waitTable = waitTable;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers get the root's concrete type
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent and false. The root therefore gets no layout params from
   * any parent, and nothing is attached.
   */
  @NonNull
  public static ActivityOrderDetailsRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplying a parent lets the inflater build the root's layout params from that parent even when
   * the view is not attached.
   */
  @NonNull
  public static ActivityOrderDetailsRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set, LayoutInflater returns the
    // parent instead of the inflated root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_order_details_route, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly. A null parent with true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    // In the attach case the root is already in the parent before bind runs. If bind then throws,
    // the view stays attached.
    return bind(root);
  }

  /**
   * bind works on a root that was inflated elsewhere as well as on one from inflate. It either
   * returns a fully populated binding or throws; it never returns null.
   */
  @NonNull
  public static ActivityOrderDetailsRouteBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // A break jumps over the return at the end of the block, so the only code that runs afterwards
    // is the throw. The id is declared outside the block so it is still readable there.
    missingId: {
      // Order matters for error reporting: only the first missing id in this sequence is named.
      // For example, if both btn_help and order_price are absent, the message names btn_help.
      id = R.id.btn_back;
      // A null result means no view with this id exists under rootView. A view of the wrong type
      // instead fails the implicit cast when assigned to the typed local, throwing
      // ClassCastException.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel_refund;
      Button btnCancelRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRefund == null) {
        break missingId;
      }

      id = R.id.btn_customer;
      ImageButton btnCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomer == null) {
        break missingId;
      }

      id = R.id.btn_group;
      LinearLayout btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.btn_help;
      TextView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_order_cancel;
      Button btnOrderCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderCancel == null) {
        break missingId;
      }

      id = R.id.btn_order_pay;
      Button btnOrderPay = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderPay == null) {
        break missingId;
      }

      id = R.id.btn_order_revise;
      Button btnOrderRevise = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderRevise == null) {
        break missingId;
      }

      id = R.id.btn_request_refund;
      Button btnRequestRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestRefund == null) {
        break missingId;
      }

      id = R.id.demand_info;
      LinearLayout demandInfo = ViewBindings.findChildViewById(rootView, id);
      if (demandInfo == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_img;
      LottieAnimationView loadingImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingImg == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.main_content;
      NestedScrollView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // Each lookup searches every descendant of rootView, not only its direct children, so views
      // nested inside containers checked earlier are still found.
      id = R.id.no_data;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.no_data_img;
      LottieAnimationView noDataImg = ViewBindings.findChildViewById(rootView, id);
      if (noDataImg == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.order_create_time;
      TextView orderCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (orderCreateTime == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_finish_refund_result;
      TextView orderFinishRefundResult = ViewBindings.findChildViewById(rootView, id);
      if (orderFinishRefundResult == null) {
        break missingId;
      }

      id = R.id.order_finish_refund_time;
      TextView orderFinishRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (orderFinishRefundTime == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.order_id_label;
      TextView orderIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderIdLabel == null) {
        break missingId;
      }

      id = R.id.order_info;
      LinearLayout orderInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderInfo == null) {
        break missingId;
      }

      id = R.id.order_name;
      TextView orderName = ViewBindings.findChildViewById(rootView, id);
      if (orderName == null) {
        break missingId;
      }

      id = R.id.order_population;
      TextView orderPopulation = ViewBindings.findChildViewById(rootView, id);
      if (orderPopulation == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.order_refund_sms;
      TextView orderRefundSms = ViewBindings.findChildViewById(rootView, id);
      if (orderRefundSms == null) {
        break missingId;
      }

      id = R.id.order_refund_time;
      TextView orderRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (orderRefundTime == null) {
        break missingId;
      }

      id = R.id.order_state;
      TextView orderState = ViewBindings.findChildViewById(rootView, id);
      if (orderState == null) {
        break missingId;
      }

      id = R.id.policy_info;
      LinearLayout policyInfo = ViewBindings.findChildViewById(rootView, id);
      if (policyInfo == null) {
        break missingId;
      }

      id = R.id.refund_info;
      LinearLayout refundInfo = ViewBindings.findChildViewById(rootView, id);
      if (refundInfo == null) {
        break missingId;
      }

      id = R.id.service_1_text;
      TextView service1Text = ViewBindings.findChildViewById(rootView, id);
      if (service1Text == null) {
        break missingId;
      }

      id = R.id.service_2_label;
      TextView service2Label = ViewBindings.findChildViewById(rootView, id);
      if (service2Label == null) {
        break missingId;
      }

      id = R.id.service_2_text;
      TextView service2Text = ViewBindings.findChildViewById(rootView, id);
      if (service2Text == null) {
        break missingId;
      }

      id = R.id.service_3_text;
      TextView service3Text = ViewBindings.findChildViewById(rootView, id);
      if (service3Text == null) {
        break missingId;
      }

      id = R.id.service_4_text;
      TextView service4Text = ViewBindings.findChildViewById(rootView, id);
      if (service4Text == null) {
        break missingId;
      }

      id = R.id.wait_confirm;
      LinearLayout waitConfirm = ViewBindings.findChildViewById(rootView, id);
      if (waitConfirm == null) {
        break missingId;
      }

      // This is the final check. Reaching the return below means every lookup in the block
      // produced a non-null view.
      id = R.id.wait_table;
      TextView waitTable = ViewBindings.findChildViewById(rootView, id);
      if (waitTable == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so binding a root of any other type throws
      // ClassCastException even when all the children are present.
      return new ActivityOrderDetailsRouteBinding((LinearLayout) rootView, btnBack,
          btnCancelRefund, btnCustomer, btnGroup, btnHelp, btnOrderCancel, btnOrderPay,
          btnOrderRevise, btnRequestRefund, demandInfo, header, loading, loadingImg, loadingText,
          mainContent, noData, noDataImg, noDataText, orderCreateTime, orderDate,
          orderFinishRefundResult, orderFinishRefundTime, orderId, orderIdLabel, orderInfo,
          orderName, orderPopulation, orderPrice, orderRefundSms, orderRefundTime, orderState,
          policyInfo, refundInfo, service1Text, service2Label, service2Text, service3Text,
          service4Text, waitConfirm, waitTable);
    }
    // getResourceName turns the numeric id into its package:type/entry form. A missing btn_help,
    // for instance, yields a name ending in id/btn_help, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning means callers can never hold a partly bound instance with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

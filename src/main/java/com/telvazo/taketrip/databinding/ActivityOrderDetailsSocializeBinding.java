/*
 * Collects typed references to the child views of the order details layout, so callers read fields
 * instead of repeating id lookups. An instance comes from inflate, which inflates
 * R.layout.activity_order_details_socialize, optionally adds the result to a parent and hands the
 * root to bind. It can also come from bind called directly on a view that was already inflated.
 * bind checks each required id in turn and throws on the first one it cannot find, so a binding is
 * built only when all of them are present. Every field is final and set once by the private
 * constructor.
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

public final class ActivityOrderDetailsSocializeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind fills it by casting the view it was given,
   * so the layout's top view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnCancelRefund;

  @NonNull
  public final ImageButton btnCustomer;

  @NonNull
  public final LinearLayout btnGroup;

  @NonNull
  public final TextView btnHelp;

  @NonNull
  public final Button btnOrderCancel;

  @NonNull
  public final Button btnOrderPay;

  @NonNull
  public final Button btnRequestRefund;

  @NonNull
  public final TextView btnServiceActivityDetails;

  @NonNull
  public final LinearLayout demandInfo;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final LottieAnimationView loadingImg;

  @NonNull
  public final TextView loadingText;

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

  /**
   * The five service text views are separate fields rather than an array, filled from
   * service_0_text through service_4_text in that order, so code that updates them must name each
   * one.
   */
  @NonNull
  public final TextView service0Text;

  @NonNull
  public final TextView service1Text;

  @NonNull
  public final TextView service2Text;

  @NonNull
  public final TextView service3Text;

  @NonNull
  public final TextView service4Text;

  /**
   * Private so that bind is the only way to build an instance; it does no checks of its own and
   * stores each argument in the field of the same name, relying on bind to have already rejected
   * any missing view.
   */
  private ActivityOrderDetailsSocializeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnCancelRefund,
      @NonNull ImageButton btnCustomer, @NonNull LinearLayout btnGroup, @NonNull TextView btnHelp,
      @NonNull Button btnOrderCancel, @NonNull Button btnOrderPay, @NonNull Button btnRequestRefund,
      @NonNull TextView btnServiceActivityDetails, @NonNull LinearLayout demandInfo,
      @NonNull LinearLayout header, @NonNull LinearLayout loading,
      @NonNull LottieAnimationView loadingImg, @NonNull TextView loadingText,
      @NonNull NestedScrollView mainContent, @NonNull LinearLayout noData,
      @NonNull LottieAnimationView noDataImg, @NonNull TextView noDataText,
      @NonNull TextView orderCreateTime, @NonNull TextView orderDate,
      @NonNull TextView orderFinishRefundResult, @NonNull TextView orderFinishRefundTime,
      @NonNull TextView orderId, @NonNull TextView orderIdLabel, @NonNull LinearLayout orderInfo,
      @NonNull TextView orderName, @NonNull TextView orderPopulation,
      @NonNull TextView orderPrice, @NonNull TextView orderRefundSms,
      @NonNull TextView orderRefundTime, @NonNull TextView orderState,
      @NonNull LinearLayout policyInfo, @NonNull LinearLayout refundInfo,
      @NonNull TextView service0Text, @NonNull TextView service1Text, @NonNull TextView service2Text,
      @NonNull TextView service3Text, @NonNull TextView service4Text) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancelRefund = btnCancelRefund;
    this.btnCustomer = btnCustomer;
    this.btnGroup = btnGroup;
    this.btnHelp = btnHelp;
    this.btnOrderCancel = btnOrderCancel;
    this.btnOrderPay = btnOrderPay;
    this.btnRequestRefund = btnRequestRefund;
    this.btnServiceActivityDetails = btnServiceActivityDetails;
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
    this.service0Text = service0Text;
    this.service1Text = service1Text;
    this.service2Text = service2Text;
    this.service3Text = service3Text;
    this.service4Text = service4Text;
  }

  /**
   * Satisfies ViewBinding by returning the same root view that bind received, which is the top
   * LinearLayout of the layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsSocializeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and attachToParent false, so the
    // inflated root gets no LayoutParams from a parent and is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsSocializeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which is what bind needs; a non-null parent still supplies the LayoutParams for
    // that root.
    View root = inflater.inflate(R.layout.activity_order_details_socialize, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsSocializeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block ends in a return, so control reaches the code after it only through a
    // break, and id then holds the lookup that failed. For example, if btn_back is found but
    // btn_cancel_refund is not, the break leaves id equal to R.id.btn_cancel_refund and the
    // message names that resource.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById returns a generic type inferred from the local variable, so a view with
      // this id but of an incompatible class fails with ClassCastException here rather than
      // yielding null. Lookups run in alphabetical order of id names, so when several views are
      // missing the error reports the first of them in that order.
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

      id = R.id.btn_request_refund;
      Button btnRequestRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestRefund == null) {
        break missingId;
      }

      // btn_service_activity_details and btn_help are bound as TextView, not Button, despite their
      // prefix, so only TextView methods are available on these fields.
      id = R.id.btn_service_activity_details;
      TextView btnServiceActivityDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceActivityDetails == null) {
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
      // loading_img must be a LottieAnimationView, as must no_data_img below; a view with either
      // id that is not one fails the cast described above.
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

      id = R.id.service_0_text;
      TextView service0Text = ViewBindings.findChildViewById(rootView, id);
      if (service0Text == null) {
        break missingId;
      }

      id = R.id.service_1_text;
      TextView service1Text = ViewBindings.findChildViewById(rootView, id);
      if (service1Text == null) {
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

      // The cast to LinearLayout happens only after every lookup has passed, so a root of another
      // type with all children present fails with ClassCastException instead of the missing-view
      // error. Arguments must follow the constructor's parameter order exactly; long runs share
      // the TextView type, so two swapped neighbours would still compile and bind the wrong views.
      return new ActivityOrderDetailsSocializeBinding((LinearLayout) rootView, btnBack,
          btnCancelRefund, btnCustomer, btnGroup, btnHelp, btnOrderCancel, btnOrderPay,
          btnRequestRefund, btnServiceActivityDetails, demandInfo, header, loading, loadingImg,
          loadingText, mainContent, noData, noDataImg, noDataText, orderCreateTime, orderDate,
          orderFinishRefundResult, orderFinishRefundTime, orderId, orderIdLabel, orderInfo,
          orderName, orderPopulation, orderPrice, orderRefundSms, orderRefundTime, orderState,
          policyInfo, refundInfo, service0Text, service1Text, service2Text, service3Text,
          service4Text);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message; it throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

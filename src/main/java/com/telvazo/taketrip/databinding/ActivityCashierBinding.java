/*
 * Wraps the views of the activity_cashier layout in one object so callers reach them as typed
 * fields. Both inflate overloads inflate the layout and hand its root to bind, and bind can also
 * be called on a tree inflated elsewhere. bind looks up twelve required child ids in a fixed
 * order. It builds the object through the private constructor only when all twelve were found, and
 * otherwise throws an exception naming the first id that was missing.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

public final class ActivityCashierBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's outermost element must be a
   * LinearLayout or a subclass; otherwise a ClassCastException is thrown after all lookups
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView orderCopy;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderPrice2;

  @NonNull
  public final LinearLayout payAlipay;

  @NonNull
  public final LinearLayout payWechat;

  @NonNull
  public final LinearLayout severs;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only after every lookup returned a view, which is what makes the
   * NonNull field annotations hold.
   */
  private ActivityCashierBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnConfirm, @NonNull TextView createTime, @NonNull LinearLayout header,
      @NonNull ImageView orderCopy, @NonNull TextView orderId, @NonNull TextView orderPrice,
      @NonNull TextView orderPrice2, @NonNull LinearLayout payAlipay,
      @NonNull LinearLayout payWechat, @NonNull LinearLayout severs, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.createTime = createTime;
    this.header = header;
    this.orderCopy = orderCopy;
    this.orderId = orderId;
    this.orderPrice = orderPrice;
    this.orderPrice2 = orderPrice2;
    this.payAlipay = payAlipay;
    this.payWechat = payWechat;
    this.severs = severs;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true, inflate returns the parent instead of the
    // inflated root and bind would search the wrong view; the parent still supplies the root's
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_cashier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashierBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // With order_copy absent, the four earlier lookups have passed, the break skips the
      // remaining seven, and only order_copy is reported.
      id = R.id.order_copy;
      ImageView orderCopy = ViewBindings.findChildViewById(rootView, id);
      if (orderCopy == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.order_price2;
      TextView orderPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice2 == null) {
        break missingId;
      }

      id = R.id.pay_alipay;
      LinearLayout payAlipay = ViewBindings.findChildViewById(rootView, id);
      if (payAlipay == null) {
        break missingId;
      }

      id = R.id.pay_wechat;
      LinearLayout payWechat = ViewBindings.findChildViewById(rootView, id);
      if (payWechat == null) {
        break missingId;
      }

      id = R.id.severs;
      LinearLayout severs = ViewBindings.findChildViewById(rootView, id);
      if (severs == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityCashierBinding((LinearLayout) rootView, btnBack, btnConfirm, createTime,
          header, orderCopy, orderId, orderPrice, orderPrice2, payAlipay, payWechat, severs, title);
    }
    // getResourceName turns the numeric id into a name of the form package:id/order_copy, which is
    // appended to the message of a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the order refund dialog from dialog_order_refund. It exposes a close ImageButton and three
 * TextView fields (refund button, service phone, service WeChat) as final public fields. inflate
 * creates the tree and defers to bind. bind checks the four views in order and builds the binding
 * only when all are present. The root is cast to LinearLayout for getRoot.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

public final class DialogOrderRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TextView btnRefund;

  @NonNull
  public final TextView servicePhone;

  @NonNull
  public final TextView serviceWechat;

  private DialogOrderRefundBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClose,
      @NonNull TextView btnRefund, @NonNull TextView servicePhone,
      @NonNull TextView serviceWechat) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRefund = btnRefund;
    this.servicePhone = servicePhone;
    this.serviceWechat = serviceWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take that parent's layout params. The root is
    // attached separately below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_order_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderRefundBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
      if (btnClose == null) {
        id = R.id.btn_close;
        break missingId;
      }

      TextView btnRefund = ViewBindings.findChildViewById(rootView, R.id.btn_refund);
      if (btnRefund == null) {
        id = R.id.btn_refund;
        break missingId;
      }

      TextView servicePhone = ViewBindings.findChildViewById(rootView, R.id.service_phone);
      if (servicePhone == null) {
        id = R.id.service_phone;
        break missingId;
      }

      TextView serviceWechat = ViewBindings.findChildViewById(rootView, R.id.service_wechat);
      if (serviceWechat == null) {
        id = R.id.service_wechat;
        break missingId;
      }

      return new DialogOrderRefundBinding((LinearLayout) rootView, btnClose, btnRefund, servicePhone,
          serviceWechat);
    }
    // Only a break reaches this point, so id is the first missing of btn_close, btn_refund,
    // service_phone and service_wechat, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

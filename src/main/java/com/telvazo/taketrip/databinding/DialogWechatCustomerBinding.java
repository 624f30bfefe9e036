/*
 * Wraps the view tree of a customer dialog layout: a LinearLayout root with yes and no TextViews,
 * a message TextView, an ImageView, a FrameLayout and two ProgressBars. inflate builds the tree
 * from R.layout and passes its root to bind, and bind can also be called on an existing tree. All
 * seven children are found before the private constructor runs, so a returned binding never holds
 * null. A missing child is reported through a NullPointerException naming its resource.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

public final class DialogWechatCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNo;

  /**
   * Typed as ProgressBar, separate from the progress field below; the two are distinct children
   * found under different ids.
   */
  @NonNull
  public final ProgressBar btnProgress;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final ImageView ivQr;

  /**
   * Must be a FrameLayout in the layout; another class fails the typed lookup in bind with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout loadingBtn;

  @NonNull
  public final TextView msg;

  @NonNull
  public final ProgressBar progress;

  private DialogWechatCustomerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNo,
      @NonNull ProgressBar btnProgress, @NonNull TextView btnYes, @NonNull ImageView ivQr,
      @NonNull FrameLayout loadingBtn, @NonNull TextView msg, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnProgress = btnProgress;
    this.btnYes = btnYes;
    this.ivQr = ivQr;
    this.loadingBtn = loadingBtn;
    this.msg = msg;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is switched off in the inflater so this root is returned. The manual addView below
    // fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_wechat_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatCustomerBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id left in "id".
    int id;
    // The checks run btn_no, btn_progress, btn_yes, iv_qr, loading_btn, msg, progress. With both
    // iv_qr and progress missing, the message names iv_qr.
    missingId: {
      id = R.id.btn_no;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_progress;
      ProgressBar btnProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnProgress == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.loading_btn;
      FrameLayout loadingBtn = ViewBindings.findChildViewById(rootView, id);
      if (loadingBtn == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException.
      return new DialogWechatCustomerBinding((LinearLayout) rootView, btnNo, btnProgress, btnYes,
          ivQr, loadingBtn, msg, progress);
    }
    // The id of the first missing child becomes a name such as package:id/loading_btn in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_account_safe layout, so callers can reach
 * them without their own findViewById calls. Callers get an instance from inflate, which builds
 * the view tree from the layout and hands its root to bind, or they call bind directly on a root
 * inflated elsewhere. bind looks up every required child by id in a fixed order and only then
 * calls the private constructor, so each public field is set once and is non-null in any instance
 * that exists. If the layout lacks any one of these ids, bind throws rather than returning a
 * partly filled binding.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

public final class ActivityAccountSafeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; its ConstraintLayout
   * type relies on the cast in bind succeeding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public final fields mirror the layout's ids in camel case, so fold_phone_switch becomes
   * foldPhoneSwitch. Each declared type must match the view class in the layout, because bind
   * assigns the lookup results directly and a mismatch surfaces there as a ClassCastException.
   */
  @NonNull
  public final View breakLine;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout cancelAccount;

  @NonNull
  public final LinearLayout foldPhone;

  @NonNull
  public final LinearLayout foldPhoneSwitch;

  @NonNull
  public final LinearLayout foldWechat;

  @NonNull
  public final LinearLayout foldWechatSwitch;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView ivFoldPhoneSwitch;

  @NonNull
  public final ImageView ivFoldWechatSwitch;

  @NonNull
  public final LinearLayout phoneCancelBind;

  @NonNull
  public final LinearLayout phoneReplaceBind;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final LinearLayout wechatCancelBind;

  @NonNull
  public final LinearLayout wechatReplaceBind;

  /**
   * Called only from bind, which passes views it has already found, so no argument here is null.
   */
  private ActivityAccountSafeBinding(@NonNull ConstraintLayout rootView, @NonNull View breakLine,
      @NonNull ImageButton btnBack, @NonNull LinearLayout cancelAccount,
      @NonNull LinearLayout foldPhone, @NonNull LinearLayout foldPhoneSwitch,
      @NonNull LinearLayout foldWechat, @NonNull LinearLayout foldWechatSwitch,
      @NonNull LinearLayout header, @NonNull ImageView ivFoldPhoneSwitch,
      @NonNull ImageView ivFoldWechatSwitch, @NonNull LinearLayout phoneCancelBind,
      @NonNull LinearLayout phoneReplaceBind, @NonNull TextView tvHeader, @NonNull TextView tvPhone,
      @NonNull TextView tvWechat, @NonNull LinearLayout wechatCancelBind,
      @NonNull LinearLayout wechatReplaceBind) {
    this.rootView = rootView;
    this.breakLine = breakLine;
    this.btnBack = btnBack;
    this.cancelAccount = cancelAccount;
    this.foldPhone = foldPhone;
    this.foldPhoneSwitch = foldPhoneSwitch;
    this.foldWechat = foldWechat;
    this.foldWechatSwitch = foldWechatSwitch;
    this.header = header;
    this.ivFoldPhoneSwitch = ivFoldPhoneSwitch;
    this.ivFoldWechatSwitch = ivFoldWechatSwitch;
    this.phoneCancelBind = phoneCancelBind;
    this.phoneReplaceBind = phoneReplaceBind;
    this.tvHeader = tvHeader;
    this.tvPhone = tvPhone;
    this.tvWechat = tvWechat;
    this.wechatCancelBind = wechatCancelBind;
    this.wechatReplaceBind = wechatReplaceBind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets LayoutInflater build layout params
    // suited to parent but leaves attaching to the explicit addView below. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated roots and roots supplied from outside both go through bind, so they get the same
    // missing-view checks.
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // If fold_wechat is absent, id still holds R.id.fold_wechat when the break fires. The
    // remaining lookups are skipped and the message names only that resource, so later missing ids
    // are never reported.
    missingId: {
      id = R.id.break_line;
      View breakLine = ViewBindings.findChildViewById(rootView, id);
      if (breakLine == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cancel_account;
      LinearLayout cancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccount == null) {
        break missingId;
      }

      id = R.id.fold_phone;
      LinearLayout foldPhone = ViewBindings.findChildViewById(rootView, id);
      if (foldPhone == null) {
        break missingId;
      }

      id = R.id.fold_phone_switch;
      LinearLayout foldPhoneSwitch = ViewBindings.findChildViewById(rootView, id);
      if (foldPhoneSwitch == null) {
        break missingId;
      }

      id = R.id.fold_wechat;
      LinearLayout foldWechat = ViewBindings.findChildViewById(rootView, id);
      if (foldWechat == null) {
        break missingId;
      }

      id = R.id.fold_wechat_switch;
      LinearLayout foldWechatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (foldWechatSwitch == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_fold_phone_switch;
      ImageView ivFoldPhoneSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivFoldPhoneSwitch == null) {
        break missingId;
      }

      id = R.id.iv_fold_wechat_switch;
      ImageView ivFoldWechatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivFoldWechatSwitch == null) {
        break missingId;
      }

      id = R.id.phone_cancel_bind;
      LinearLayout phoneCancelBind = ViewBindings.findChildViewById(rootView, id);
      if (phoneCancelBind == null) {
        break missingId;
      }

      id = R.id.phone_replace_bind;
      LinearLayout phoneReplaceBind = ViewBindings.findChildViewById(rootView, id);
      if (phoneReplaceBind == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.wechat_cancel_bind;
      LinearLayout wechatCancelBind = ViewBindings.findChildViewById(rootView, id);
      if (wechatCancelBind == null) {
        break missingId;
      }

      id = R.id.wechat_replace_bind;
      LinearLayout wechatReplaceBind = ViewBindings.findChildViewById(rootView, id);
      if (wechatReplaceBind == null) {
        break missingId;
      }

      // This line is reached only after all seventeen lookups succeed. The cast assumes the
      // layout's root element is a ConstraintLayout and throws a ClassCastException otherwise.
      return new ActivityAccountSafeBinding((ConstraintLayout) rootView, breakLine, btnBack,
          cancelAccount, foldPhone, foldPhoneSwitch, foldWechat, foldWechatSwitch, header,
          ivFoldPhoneSwitch, ivFoldWechatSwitch, phoneCancelBind, phoneReplaceBind, tvHeader,
          tvPhone, tvWechat, wechatCancelBind, wechatReplaceBind);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the exception
    // text names the view by its layout name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

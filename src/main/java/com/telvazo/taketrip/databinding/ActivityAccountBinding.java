/*
 * Binds the views of the account layout, whose root is a FrameLayout, to seventeen final fields.
 * The two inflate overloads create the tree from R.layout.activity_account and pass it to bind.
 * bind looks each required id up in a fixed order and builds the binding only when every one is
 * found. Among the fields are a CropImageView from the com.canhub.cropper library and the
 * ConstraintLayout that contains cropView. Field types follow the views in the layout, not their
 * names: several btn fields are LinearLayout, TextView or ImageView.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.google.android.material.imageview.ShapeableImageView;
import com.telvazo.taketrip.R;

public final class ActivityAccountBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the root it is given to FrameLayout, so binding a tree with
   * any other root type throws a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnCancelAccount;

  @NonNull
  public final LinearLayout btnPhone;

  @NonNull
  public final TextView btnQuitLogin;

  /**
   * Despite the btn prefix this is a plain ImageView, so any click handling must be set on it like
   * on any other view.
   */
  @NonNull
  public final ImageView btnUserId;

  @NonNull
  public final LinearLayout btnUserName;

  @NonNull
  public final LinearLayout btnWechat;

  @NonNull
  public final TextView cancel;

  /**
   * Typed as the library's CropImageView, so its cropping methods can be called without a cast.
   */
  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final ConstraintLayout cropViewContent;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ShapeableImageView personalUserHead;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWechat;

  /**
   * Only bind calls this, after every lookup has returned a non-null view; the constructor just
   * stores the references.
   */
  private ActivityAccountBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView btnCancelAccount, @NonNull LinearLayout btnPhone,
      @NonNull TextView btnQuitLogin, @NonNull ImageView btnUserId,
      @NonNull LinearLayout btnUserName, @NonNull LinearLayout btnWechat, @NonNull TextView cancel,
      @NonNull CropImageView cropView, @NonNull ConstraintLayout cropViewContent,
      @NonNull LinearLayout header, @NonNull ShapeableImageView personalUserHead,
      @NonNull TextView submit, @NonNull TextView tvPhone, @NonNull TextView tvUserId,
      @NonNull TextView tvUserName, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancelAccount = btnCancelAccount;
    this.btnPhone = btnPhone;
    this.btnQuitLogin = btnQuitLogin;
    this.btnUserId = btnUserId;
    this.btnUserName = btnUserName;
    this.btnWechat = btnWechat;
    this.cancel = cancel;
    this.cropView = cropView;
    this.cropViewContent = cropViewContent;
    this.header = header;
    this.personalUserHead = personalUserHead;
    this.submit = submit;
    this.tvPhone = tvPhone;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, even when a parent is given; a non-null parent only
    // shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    // addView is called on parent directly, so attachToParent set to true with a null parent
    // throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the optional attach, so a missing view is reported after the tree has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // One labelled block serves all seventeen checks: the first null result breaks out to the
    // error path below, and a full pass ends in the return.
    missingId: {
      // Each step stores the id before looking it up, so after a break, id holds the first missing
      // view in this order. For example, if only crop_view is absent, the ten ids before it are
      // found, the eleventh check breaks, and id is R.id.crop_view.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel_account;
      TextView btnCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAccount == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      LinearLayout btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btn_quit_login;
      TextView btnQuitLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnQuitLogin == null) {
        break missingId;
      }

      id = R.id.btn_user_id;
      ImageView btnUserId = ViewBindings.findChildViewById(rootView, id);
      if (btnUserId == null) {
        break missingId;
      }

      id = R.id.btn_user_name;
      LinearLayout btnUserName = ViewBindings.findChildViewById(rootView, id);
      if (btnUserName == null) {
        break missingId;
      }

      id = R.id.btn_wechat;
      LinearLayout btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.crop_view;
      // Typed as CropImageView, so the view behind crop_view must be that class; a view of another
      // class fails at this line with a ClassCastException.
      CropImageView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.crop_view_content;
      ConstraintLayout cropViewContent = ViewBindings.findChildViewById(rootView, id);
      if (cropViewContent == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.personal_user_head;
      ShapeableImageView personalUserHead = ViewBindings.findChildViewById(rootView, id);
      if (personalUserHead == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so each field of the binding is non-null.
      return new ActivityAccountBinding((FrameLayout) rootView, btnBack, btnCancelAccount, btnPhone,
          btnQuitLogin, btnUserId, btnUserName, btnWechat, cancel, cropView, cropViewContent, header,
          personalUserHead, submit, tvPhone, tvUserId, tvUserName, tvWechat);
    }
    // getResourceName converts the id left by the failed step into its resource name for the
    // message, and the result is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

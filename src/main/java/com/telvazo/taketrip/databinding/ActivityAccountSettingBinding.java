/*
 * Gives typed access to the views of the activity_account_setting layout, whose root is a
 * LinearLayout. inflate creates the view tree and forwards its root to bind, and bind can also be
 * called on its own for a root inflated elsewhere. bind resolves twelve child ids one after
 * another and builds the binding only when every one is found, so all public fields of a returned
 * instance are non-null. The first absent id ends the search and is reported through a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telvazo.taketrip.R;

public final class ActivityAccountSettingBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the supplied view to that class before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's type must agree with the class of the view that carries the matching id in the
   * layout. A mismatch shows up as a ClassCastException inside bind, where the lookup result is
   * assigned.
   */
  @NonNull
  public final LinearLayout accountSettingGenderBtn;

  @NonNull
  public final TextView accountSettingGenderText;

  @NonNull
  public final TextView accountSettingGenderTime;

  @NonNull
  public final LinearLayout accountSettingNameBtn;

  @NonNull
  public final TextView accountSettingNameText;

  @NonNull
  public final TextView accountSettingNameTime;

  @NonNull
  public final View breakLine;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView ivFoldWechatSwitch;

  /**
   * ShapeableImageView comes from the Material Components library, so the layout's
   * personal_user_head element must be that widget or a subclass of it.
   */
  @NonNull
  public final ShapeableImageView personalUserHead;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private ActivityAccountSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountSettingGenderBtn, @NonNull TextView accountSettingGenderText,
      @NonNull TextView accountSettingGenderTime, @NonNull LinearLayout accountSettingNameBtn,
      @NonNull TextView accountSettingNameText, @NonNull TextView accountSettingNameTime,
      @NonNull View breakLine, @NonNull ImageButton btnBack, @NonNull LinearLayout header,
      @NonNull ImageView ivFoldWechatSwitch, @NonNull ShapeableImageView personalUserHead,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.accountSettingGenderBtn = accountSettingGenderBtn;
    this.accountSettingGenderText = accountSettingGenderText;
    this.accountSettingGenderTime = accountSettingGenderTime;
    this.accountSettingNameBtn = accountSettingNameBtn;
    this.accountSettingNameText = accountSettingNameText;
    this.accountSettingNameTime = accountSettingNameTime;
    this.breakLine = breakLine;
    this.btnBack = btnBack;
    this.header = header;
    this.ivFoldWechatSwitch = ivFoldWechatSwitch;
    this.personalUserHead = personalUserHead;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container-specific layout params are generated and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested: the parent only supplies layout
    // params, and the addView below does the attaching. That call needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the listed order. If both account_setting_name_text and tv_header are absent,
    // id still equals R.id.account_setting_name_text at the break, and only that one is named.
    missingId: {
      id = R.id.account_setting_gender_btn;
      LinearLayout accountSettingGenderBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingGenderBtn == null) {
        break missingId;
      }

      id = R.id.account_setting_gender_text;
      TextView accountSettingGenderText = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingGenderText == null) {
        break missingId;
      }

      id = R.id.account_setting_gender_time;
      TextView accountSettingGenderTime = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingGenderTime == null) {
        break missingId;
      }

      id = R.id.account_setting_name_btn;
      LinearLayout accountSettingNameBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingNameBtn == null) {
        break missingId;
      }

      id = R.id.account_setting_name_text;
      TextView accountSettingNameText = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingNameText == null) {
        break missingId;
      }

      id = R.id.account_setting_name_time;
      TextView accountSettingNameTime = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingNameTime == null) {
        break missingId;
      }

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

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_fold_wechat_switch;
      ImageView ivFoldWechatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivFoldWechatSwitch == null) {
        break missingId;
      }

      id = R.id.personal_user_head;
      ShapeableImageView personalUserHead = ViewBindings.findChildViewById(rootView, id);
      if (personalUserHead == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // This line is reached only once all twelve views exist. A root that is not a LinearLayout
      // throws a ClassCastException at this cast instead of a missing-view error.
      return new ActivityAccountSettingBinding((LinearLayout) rootView, accountSettingGenderBtn,
          accountSettingGenderText, accountSettingGenderTime, accountSettingNameBtn,
          accountSettingNameText, accountSettingNameTime, breakLine, btnBack, header,
          ivFoldWechatSwitch, personalUserHead, tvHeader);
    }
    // The id is converted to its resource name so the message reads in package:type/name form,
    // naming header, for example, instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

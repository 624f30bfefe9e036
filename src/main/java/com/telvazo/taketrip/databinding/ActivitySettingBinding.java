/*
 * Binds the fourteen required child views of the activity_setting layout, whose root is a
 * ConstraintLayout. inflate builds the tree from the layout and delegates to bind. bind checks
 * each id in turn and builds the object only after every view is found. Otherwise it throws with
 * the name of the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

/**
 * Immutable after construction: all view fields are final, and the only constructor is private and
 * reached solely through bind.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only the base View API for this element unless they cast
   * it themselves.
   */
  @NonNull
  public final View breakLine;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llInformationCollectList;

  @NonNull
  public final LinearLayout llInformationShareList;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llSystemPermission;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final LinearLayout settingAccountSafe;

  @NonNull
  public final LinearLayout settingLoginOut;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvHeader;

  /**
   * Argument order matches the order of the lookups in bind, and bind passes its results in
   * exactly this order.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull View breakLine,
      @NonNull ImageButton btnBack, @NonNull LinearLayout header, @NonNull LinearLayout llAboutUs,
      @NonNull LinearLayout llClearCache, @NonNull LinearLayout llInformationCollectList,
      @NonNull LinearLayout llInformationShareList, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull LinearLayout llSystemPermission, @NonNull LinearLayout llUserAgreement,
      @NonNull LinearLayout settingAccountSafe, @NonNull LinearLayout settingLoginOut,
      @NonNull TextView tvCache, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.breakLine = breakLine;
    this.btnBack = btnBack;
    this.header = header;
    this.llAboutUs = llAboutUs;
    this.llClearCache = llClearCache;
    this.llInformationCollectList = llInformationCollectList;
    this.llInformationShareList = llInformationShareList;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llSystemPermission = llSystemPermission;
    this.llUserAgreement = llUserAgreement;
    this.settingAccountSafe = settingAccountSafe;
    this.settingLoginOut = settingLoginOut;
    this.tvCache = tvCache;
    this.tvHeader = tvHeader;
  }

  /**
   * The ConstraintLayout return type narrows the ViewBinding contract, so callers can use
   * constraint-specific API on the root directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false, which never reaches
   * addView.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here stops the inflater from attaching the view itself; the parent is still used
    // to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // A true flag with a null parent throws at addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does not care whether the root was attached; it searches only under the view it is
    // handed.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Holds the id under test; after a break it is the id reported in the exception.
    int id;
    // The labelled block gives all fourteen checks one shared failure exit, with no flag variable
    // and no nested ifs.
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

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_information_collect_list;
      LinearLayout llInformationCollectList = ViewBindings.findChildViewById(rootView, id);
      if (llInformationCollectList == null) {
        break missingId;
      }

      id = R.id.ll_information_share_list;
      LinearLayout llInformationShareList = ViewBindings.findChildViewById(rootView, id);
      if (llInformationShareList == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_system_permission;
      LinearLayout llSystemPermission = ViewBindings.findChildViewById(rootView, id);
      if (llSystemPermission == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      LinearLayout llUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.setting_account_safe;
      LinearLayout settingAccountSafe = ViewBindings.findChildViewById(rootView, id);
      if (settingAccountSafe == null) {
        break missingId;
      }

      id = R.id.setting_login_out;
      LinearLayout settingLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (settingLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Runs only when no lookup returned null. The cast assumes rootView is a ConstraintLayout; a
      // root of another type fails with ClassCastException.
      return new ActivitySettingBinding((ConstraintLayout) rootView, breakLine, btnBack, header,
          llAboutUs, llClearCache, llInformationCollectList, llInformationShareList,
          llPrivacyPolicy, llSystemPermission, llUserAgreement, settingAccountSafe,
          settingLoginOut, tvCache, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.telvazo.taketrip:id/tv_header", so the message names both the package and the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

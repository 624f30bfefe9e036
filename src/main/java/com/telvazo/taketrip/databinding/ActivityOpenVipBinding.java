/*
 * Holds typed references to the views of the activity_open_vip layout, so calling code reaches
 * each view through a field instead of looking it up by id. Either inflate method inflates that
 * layout and hands its root to bind, which resolves eighteen child views by id in a fixed order.
 * If any lookup fails, bind stops at that view and throws, so a binding either holds every view or
 * does not exist. Nothing here sets text or listeners; the fields only point at views owned by the
 * inflated tree.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;
import com.youth.banner.Banner;

/**
 * The constructor is private, so every instance comes from bind. That makes each field a non-null
 * reference fixed for the life of the binding.
 */
public final class ActivityOpenVipBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btnAlipay;

  /**
   * The three plan rows are RelativeLayout fields. If the layout changes the class of one of these
   * elements, the typed assignment in bind throws ClassCastException, so this field type must
   * change along with it.
   */
  @NonNull
  public final RelativeLayout btnVipMonth;

  @NonNull
  public final RelativeLayout btnVipQuarter;

  @NonNull
  public final RelativeLayout btnVipYear;

  @NonNull
  public final TextView btnWechatPay;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView submit;

  /**
   * Each row has its own title, price and unit text views. They are looked up directly from the
   * root rather than through the row containers above.
   */
  @NonNull
  public final TextView vipMonthPrice;

  @NonNull
  public final TextView vipMonthTitle;

  @NonNull
  public final TextView vipMonthUnit;

  @NonNull
  public final TextView vipQuarterPrice;

  @NonNull
  public final TextView vipQuarterTitle;

  @NonNull
  public final TextView vipQuarterUnit;

  @NonNull
  public final TextView vipYearPrice;

  @NonNull
  public final TextView vipYearTitle;

  @NonNull
  public final TextView vipYearUnit;

  /**
   * Stores the references without checking them, relying on bind having rejected any null first.
   */
  private ActivityOpenVipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreement,
      @NonNull Banner banner, @NonNull TextView btnAlipay, @NonNull RelativeLayout btnVipMonth,
      @NonNull RelativeLayout btnVipQuarter, @NonNull RelativeLayout btnVipYear,
      @NonNull TextView btnWechatPay, @NonNull TextView cancel, @NonNull TextView submit,
      @NonNull TextView vipMonthPrice, @NonNull TextView vipMonthTitle,
      @NonNull TextView vipMonthUnit, @NonNull TextView vipQuarterPrice,
      @NonNull TextView vipQuarterTitle, @NonNull TextView vipQuarterUnit,
      @NonNull TextView vipYearPrice, @NonNull TextView vipYearTitle, @NonNull TextView vipYearUnit) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.banner = banner;
    this.btnAlipay = btnAlipay;
    this.btnVipMonth = btnVipMonth;
    this.btnVipQuarter = btnVipQuarter;
    this.btnVipYear = btnVipYear;
    this.btnWechatPay = btnWechatPay;
    this.cancel = cancel;
    this.submit = submit;
    this.vipMonthPrice = vipMonthPrice;
    this.vipMonthTitle = vipMonthTitle;
    this.vipMonthUnit = vipMonthUnit;
    this.vipQuarterPrice = vipQuarterPrice;
    this.vipQuarterTitle = vipQuarterTitle;
    this.vipQuarterUnit = vipQuarterUnit;
    this.vipYearPrice = vipYearPrice;
    this.vipYearTitle = vipYearTitle;
    this.vipYearUnit = vipYearUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call, so the activity can pass it to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no LayoutParams from a container and its layout_
    // attributes take effect only once something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the call returns the new root, not the parent. The
    // parent, when given, only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup below breaks out of this labelled block with id still holding the id
    // that failed. Only a complete set of lookups reaches the return inside it.
    missingId: {
      id = R.id.agreement;
      // Lookups run in a fixed order and the first failure wins. For example, if the layout lacked
      // both btn_vip_quarter and vip_year_title, the error would name only btn_vip_quarter.
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_alipay;
      TextView btnAlipay = ViewBindings.findChildViewById(rootView, id);
      if (btnAlipay == null) {
        break missingId;
      }

      id = R.id.btn_vip_month;
      RelativeLayout btnVipMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnVipMonth == null) {
        break missingId;
      }

      id = R.id.btn_vip_quarter;
      RelativeLayout btnVipQuarter = ViewBindings.findChildViewById(rootView, id);
      if (btnVipQuarter == null) {
        break missingId;
      }

      id = R.id.btn_vip_year;
      RelativeLayout btnVipYear = ViewBindings.findChildViewById(rootView, id);
      if (btnVipYear == null) {
        break missingId;
      }

      id = R.id.btn_wechat_pay;
      TextView btnWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (btnWechatPay == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.vip_month_price;
      TextView vipMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipMonthPrice == null) {
        break missingId;
      }

      id = R.id.vip_month_title;
      TextView vipMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipMonthTitle == null) {
        break missingId;
      }

      id = R.id.vip_month_unit;
      TextView vipMonthUnit = ViewBindings.findChildViewById(rootView, id);
      if (vipMonthUnit == null) {
        break missingId;
      }

      id = R.id.vip_quarter_price;
      TextView vipQuarterPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipQuarterPrice == null) {
        break missingId;
      }

      id = R.id.vip_quarter_title;
      TextView vipQuarterTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipQuarterTitle == null) {
        break missingId;
      }

      id = R.id.vip_quarter_unit;
      TextView vipQuarterUnit = ViewBindings.findChildViewById(rootView, id);
      if (vipQuarterUnit == null) {
        break missingId;
      }

      id = R.id.vip_year_price;
      TextView vipYearPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipYearPrice == null) {
        break missingId;
      }

      id = R.id.vip_year_title;
      TextView vipYearTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipYearTitle == null) {
        break missingId;
      }

      id = R.id.vip_year_unit;
      TextView vipYearUnit = ViewBindings.findChildViewById(rootView, id);
      if (vipYearUnit == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Binding a root of any
      // other class throws ClassCastException here.
      return new ActivityOpenVipBinding((ConstraintLayout) rootView, agreement, banner, btnAlipay,
          btnVipMonth, btnVipQuarter, btnVipYear, btnWechatPay, cancel, submit, vipMonthPrice,
          vipMonthTitle, vipMonthUnit, vipQuarterPrice, vipQuarterTitle, vipQuarterUnit,
          vipYearPrice, vipYearTitle, vipYearUnit);
    }
    // Turns the numeric id into its resource name so the message names the view, e.g.
    // "com.telvazo.taketrip:id/banner".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so a missing view ends bind with an exception instead of a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

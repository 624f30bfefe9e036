/*
 * Holds typed references to the views of the activity_socialize_details layout, whose root is a
 * FrameLayout, so callers reach each child without their own lookups. Both inflate overloads end
 * in bind. bind looks up every required id beneath the root in a fixed order, stops at the first
 * one it cannot find, and throws a NullPointerException naming that id. Only when all thirty-three
 * lookups succeed does bind call the private constructor, which stores each view in a final field.
 * getRoot then hands back the root so callers can place it on screen.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

/**
 * An instance is made only by bind after every lookup returned non-null, so each field is set for
 * the binding's whole life; the object keeps no other state and does not track later changes to
 * the hierarchy.
 */
public final class ActivitySocializeDetailsBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the passed view to that type; getRoot returns it with
   * the same narrowed type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView activityLocation1;

  @NonNull
  public final TextView briefActivityDays;

  @NonNull
  public final TextView briefActivityLocation;

  @NonNull
  public final TextView briefStartLocation;

  @NonNull
  public final Button btnApplication;

  @NonNull
  public final ImageButton btnBack;

  /**
   * btnCustomer and btnHelp are TextViews and btnRefundPolicy is a RelativeLayout, not Button
   * subclasses. If the layout's view with one of these ids has an incompatible class, bind fails
   * with a ClassCastException at that typed lookup instead of the missing-view exception.
   */
  @NonNull
  public final TextView btnCustomer;

  @NonNull
  public final TextView btnHelp;

  @NonNull
  public final RelativeLayout btnRefundPolicy;

  @NonNull
  public final TextView costContain;

  @NonNull
  public final TextView costContainNo;

  @NonNull
  public final ImageView detailsImage;

  @NonNull
  public final TextView enrollment;

  @NonNull
  public final TextView gatherTime;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView labelActivityDays;

  @NonNull
  public final TextView labelActivityLocation;

  @NonNull
  public final TextView labelActivityTitle;

  @NonNull
  public final TextView labelStartLocation;

  @NonNull
  public final TextView layoutPolicyInvoice;

  @NonNull
  public final TextView layoutPolicyRefund;

  @NonNull
  public final TextView layoutPolicyTitle;

  @NonNull
  public final LinearLayout loadingContent;

  @NonNull
  public final TextView price;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView traffic;

  @NonNull
  public final TextView tripDetails;

  @NonNull
  public final LinearLayout tripDetailsGroup;

  @NonNull
  public final TextView tripDetailsLabel;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private so a binding exists only after bind found every view. The argument order must match
   * the call at the end of bind: most parameters share the TextView type, so swapped arguments
   * would still compile and point fields at the wrong views.
   */
  private ActivitySocializeDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView activityLocation1, @NonNull TextView briefActivityDays,
      @NonNull TextView briefActivityLocation, @NonNull TextView briefStartLocation,
      @NonNull Button btnApplication, @NonNull ImageButton btnBack, @NonNull TextView btnCustomer,
      @NonNull TextView btnHelp, @NonNull RelativeLayout btnRefundPolicy,
      @NonNull TextView costContain, @NonNull TextView costContainNo,
      @NonNull ImageView detailsImage, @NonNull TextView enrollment, @NonNull TextView gatherTime,
      @NonNull LinearLayout header, @NonNull ImageView image, @NonNull TextView labelActivityDays,
      @NonNull TextView labelActivityLocation, @NonNull TextView labelActivityTitle,
      @NonNull TextView labelStartLocation, @NonNull TextView layoutPolicyInvoice,
      @NonNull TextView layoutPolicyRefund, @NonNull TextView layoutPolicyTitle,
      @NonNull LinearLayout loadingContent, @NonNull TextView price,
      @NonNull NestedScrollView scrollView, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull TextView traffic, @NonNull TextView tripDetails,
      @NonNull LinearLayout tripDetailsGroup, @NonNull TextView tripDetailsLabel,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.activityLocation1 = activityLocation1;
    this.briefActivityDays = briefActivityDays;
    this.briefActivityLocation = briefActivityLocation;
    this.briefStartLocation = briefStartLocation;
    this.btnApplication = btnApplication;
    this.btnBack = btnBack;
    this.btnCustomer = btnCustomer;
    this.btnHelp = btnHelp;
    this.btnRefundPolicy = btnRefundPolicy;
    this.costContain = costContain;
    this.costContainNo = costContainNo;
    this.detailsImage = detailsImage;
    this.enrollment = enrollment;
    this.gatherTime = gatherTime;
    this.header = header;
    this.image = image;
    this.labelActivityDays = labelActivityDays;
    this.labelActivityLocation = labelActivityLocation;
    this.labelActivityTitle = labelActivityTitle;
    this.labelStartLocation = labelStartLocation;
    this.layoutPolicyInvoice = layoutPolicyInvoice;
    this.layoutPolicyRefund = layoutPolicyRefund;
    this.layoutPolicyTitle = layoutPolicyTitle;
    this.loadingContent = loadingContent;
    this.price = price;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
    this.title = title;
    this.traffic = traffic;
    this.tripDetails = tripDetails;
    this.tripDetailsGroup = tripDetailsGroup;
    this.tripDetailsLabel = tripDetailsLabel;
    this.tvHeader = tvHeader;
  }

  /**
   * Returns the exact view handed to bind, which for the inflate overloads is the freshly inflated
   * root that callers attach or display.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * For callers that place the root themselves. With no parent, the inflater builds no
   * parent-derived layout parameters for the root, so its layout_* attributes have no container to
   * apply to.
   */
  @NonNull
  public static ActivitySocializeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static ActivitySocializeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when attachToParent is true. The parent is supplied only so
    // it can generate the root's layout parameters. Attaching here would make the inflater return
    // the parent rather than the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_socialize_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If an id is missing, bind throws from here; with attachToParent true, the root has already
    // been added to parent by then.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, not only one from inflate. The passed view
   * itself must be a FrameLayout, or the cast before the constructor call throws a
   * ClassCastException after all lookups have passed.
   */
  @NonNull
  public static ActivitySocializeDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // id is assigned before each lookup so that after a break it still holds the failing id. The
    // lookup order therefore decides which id is reported when several are missing.
    missingId: {
      id = R.id.activity_location1;
      // findChildViewById searches below rootView and yields null, not an exception, when no view
      // has the id; the null check turns that into the break.
      TextView activityLocation1 = ViewBindings.findChildViewById(rootView, id);
      if (activityLocation1 == null) {
        break missingId;
      }

      id = R.id.brief_activity_days;
      TextView briefActivityDays = ViewBindings.findChildViewById(rootView, id);
      if (briefActivityDays == null) {
        break missingId;
      }

      id = R.id.brief_activity_location;
      TextView briefActivityLocation = ViewBindings.findChildViewById(rootView, id);
      if (briefActivityLocation == null) {
        break missingId;
      }

      id = R.id.brief_start_location;
      TextView briefStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (briefStartLocation == null) {
        break missingId;
      }

      id = R.id.btn_application;
      Button btnApplication = ViewBindings.findChildViewById(rootView, id);
      if (btnApplication == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_customer;
      TextView btnCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomer == null) {
        break missingId;
      }

      // Example: if the layout lacks btn_help, the seven lookups above succeed, id becomes
      // R.id.btn_help, this check breaks out, and the exception names btn_help.
      id = R.id.btn_help;
      TextView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_refund_policy;
      RelativeLayout btnRefundPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnRefundPolicy == null) {
        break missingId;
      }

      id = R.id.cost_contain;
      TextView costContain = ViewBindings.findChildViewById(rootView, id);
      if (costContain == null) {
        break missingId;
      }

      id = R.id.cost_contain_no;
      TextView costContainNo = ViewBindings.findChildViewById(rootView, id);
      if (costContainNo == null) {
        break missingId;
      }

      id = R.id.details_image;
      ImageView detailsImage = ViewBindings.findChildViewById(rootView, id);
      if (detailsImage == null) {
        break missingId;
      }

      id = R.id.enrollment;
      TextView enrollment = ViewBindings.findChildViewById(rootView, id);
      if (enrollment == null) {
        break missingId;
      }

      id = R.id.gather_time;
      TextView gatherTime = ViewBindings.findChildViewById(rootView, id);
      if (gatherTime == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label_activity_days;
      TextView labelActivityDays = ViewBindings.findChildViewById(rootView, id);
      if (labelActivityDays == null) {
        break missingId;
      }

      id = R.id.label_activity_location;
      TextView labelActivityLocation = ViewBindings.findChildViewById(rootView, id);
      if (labelActivityLocation == null) {
        break missingId;
      }

      id = R.id.label_activity_title;
      TextView labelActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelActivityTitle == null) {
        break missingId;
      }

      id = R.id.label_start_location;
      TextView labelStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (labelStartLocation == null) {
        break missingId;
      }

      id = R.id.layout_policy_invoice;
      TextView layoutPolicyInvoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPolicyInvoice == null) {
        break missingId;
      }

      id = R.id.layout_policy_refund;
      TextView layoutPolicyRefund = ViewBindings.findChildViewById(rootView, id);
      if (layoutPolicyRefund == null) {
        break missingId;
      }

      id = R.id.layout_policy_title;
      TextView layoutPolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutPolicyTitle == null) {
        break missingId;
      }

      id = R.id.loading_content;
      LinearLayout loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // scroll_view must be an androidx NestedScrollView or a subclass; the platform ScrollView
      // would fail this typed lookup.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.traffic;
      TextView traffic = ViewBindings.findChildViewById(rootView, id);
      if (traffic == null) {
        break missingId;
      }

      id = R.id.trip_details;
      TextView tripDetails = ViewBindings.findChildViewById(rootView, id);
      if (tripDetails == null) {
        break missingId;
      }

      id = R.id.trip_details_group;
      LinearLayout tripDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (tripDetailsGroup == null) {
        break missingId;
      }

      id = R.id.trip_details_label;
      TextView tripDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tripDetailsLabel == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups were non-null; the cast narrows rootView to the
      // FrameLayout type of the root field.
      return new ActivitySocializeDetailsBinding((FrameLayout) rootView, activityLocation1,
          briefActivityDays, briefActivityLocation, briefStartLocation, btnApplication, btnBack,
          btnCustomer, btnHelp, btnRefundPolicy, costContain, costContainNo, detailsImage,
          enrollment, gatherTime, header, image, labelActivityDays, labelActivityLocation,
          labelActivityTitle, labelStartLocation, layoutPolicyInvoice, layoutPolicyRefund,
          layoutPolicyTitle, loadingContent, price, scrollView, subtitle, title, traffic,
          tripDetails, tripDetailsGroup, tripDetailsLabel, tvHeader);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so the message
    // shows which view is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract; callers never receive
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

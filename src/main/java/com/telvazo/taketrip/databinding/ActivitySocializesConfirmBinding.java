/*
 * Gives typed access to the views of the activity_socializes_confirm layout, whose root is a
 * ConstraintLayout. inflate builds the hierarchy and hands it to bind. bind looks up each of the
 * twenty-three required ids beneath the root in order and throws a NullPointerException naming the
 * first id it cannot find; otherwise it passes all the views to the private constructor. The
 * resulting object only stores these references, and getRoot exposes the root for callers to show
 * or attach.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;
import com.telvazo.taketrip.ui.DrawableEditText;

/**
 * Every returned instance has all its fields set, because the constructor is reachable only after
 * each null check in bind has passed.
 */
public final class ActivitySocializesConfirmBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed view to it. layoutBottom is a separate
   * ConstraintLayout found by its own id, not this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityDate;

  @NonNull
  public final TextView activityLocation;

  @NonNull
  public final TextView activityPrice;

  @NonNull
  public final TextView activityTitleDetails;

  /**
   * attendName and attendPhone use the project's DrawableEditText type. The layout's views with
   * these ids must be instances of it, or the typed lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final DrawableEditText attendName;

  @NonNull
  public final DrawableEditText attendPhone;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView btnPolicyAttend;

  @NonNull
  public final TextView btnPolicyRefund;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutBottomPopulation;

  @NonNull
  public final LinearLayout layoutBottomPrice;

  @NonNull
  public final TextView layoutPopulationLabel;

  @NonNull
  public final TextView layoutPopulationTitle;

  @NonNull
  public final TextView layoutPriceUnit;

  @NonNull
  public final EditText orderNotes;

  @NonNull
  public final TextView orderPopulation;

  @NonNull
  public final ImageButton orderPopulationIncrease;

  @NonNull
  public final TextView orderPopulationNumber;

  @NonNull
  public final ImageButton orderPopulationReduce;

  @NonNull
  public final TextView orderPrice;

  /**
   * Argument order must mirror the call at the end of bind. Many parameters share the TextView,
   * LinearLayout or ImageButton types, so swapped arguments would compile and bind the wrong
   * views.
   */
  private ActivitySocializesConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityDate, @NonNull TextView activityLocation,
      @NonNull TextView activityPrice, @NonNull TextView activityTitleDetails,
      @NonNull DrawableEditText attendName, @NonNull DrawableEditText attendPhone,
      @NonNull ImageButton btnBack, @NonNull Button btnConfirm, @NonNull TextView btnPolicyAttend,
      @NonNull TextView btnPolicyRefund, @NonNull LinearLayout header,
      @NonNull ConstraintLayout layoutBottom, @NonNull LinearLayout layoutBottomPopulation,
      @NonNull LinearLayout layoutBottomPrice, @NonNull TextView layoutPopulationLabel,
      @NonNull TextView layoutPopulationTitle, @NonNull TextView layoutPriceUnit,
      @NonNull EditText orderNotes, @NonNull TextView orderPopulation,
      @NonNull ImageButton orderPopulationIncrease, @NonNull TextView orderPopulationNumber,
      @NonNull ImageButton orderPopulationReduce, @NonNull TextView orderPrice) {
    this.rootView = rootView;
    this.activityDate = activityDate;
    this.activityLocation = activityLocation;
    this.activityPrice = activityPrice;
    this.activityTitleDetails = activityTitleDetails;
    this.attendName = attendName;
    this.attendPhone = attendPhone;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnPolicyAttend = btnPolicyAttend;
    this.btnPolicyRefund = btnPolicyRefund;
    this.header = header;
    this.layoutBottom = layoutBottom;
    this.layoutBottomPopulation = layoutBottomPopulation;
    this.layoutBottomPrice = layoutBottomPrice;
    this.layoutPopulationLabel = layoutPopulationLabel;
    this.layoutPopulationTitle = layoutPopulationTitle;
    this.layoutPriceUnit = layoutPriceUnit;
    this.orderNotes = orderNotes;
    this.orderPopulation = orderPopulation;
    this.orderPopulationIncrease = orderPopulationIncrease;
    this.orderPopulationNumber = orderPopulationNumber;
    this.orderPopulationReduce = orderPopulationReduce;
    this.orderPrice = orderPrice;
  }

  /**
   * Returns the same ConstraintLayout passed to bind, which is the inflated root when reached
   * through inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and stays unattached,
   * leaving placement to the caller.
   */
  @NonNull
  public static ActivitySocializesConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since parent.addView is called on it without
   * a check.
   */
  @NonNull
  public static ActivitySocializesConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here. The parent only supplies layout parameters, and the attach
    // below keeps the inflated root, not the parent, as the view that bind receives.
    View root = inflater.inflate(R.layout.activity_socializes_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is missing, the exception from bind surfaces here, after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries these ids. The view passed in must itself be a
   * ConstraintLayout, or the final cast fails after every lookup has succeeded.
   */
  @NonNull
  public static ActivitySocializesConfirmBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // Because id is overwritten just before each lookup, it names the failing view after a break;
    // reordering the lookups changes which id is reported when more than one is absent.
    missingId: {
      id = R.id.activity_date;
      // findChildViewById returns null when no view below rootView has the id, and each null check
      // converts that into a break out of the block.
      TextView activityDate = ViewBindings.findChildViewById(rootView, id);
      if (activityDate == null) {
        break missingId;
      }

      id = R.id.activity_location;
      TextView activityLocation = ViewBindings.findChildViewById(rootView, id);
      if (activityLocation == null) {
        break missingId;
      }

      id = R.id.activity_price;
      TextView activityPrice = ViewBindings.findChildViewById(rootView, id);
      if (activityPrice == null) {
        break missingId;
      }

      id = R.id.activity_title_details;
      TextView activityTitleDetails = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleDetails == null) {
        break missingId;
      }

      id = R.id.attend_name;
      DrawableEditText attendName = ViewBindings.findChildViewById(rootView, id);
      if (attendName == null) {
        break missingId;
      }

      id = R.id.attend_phone;
      DrawableEditText attendPhone = ViewBindings.findChildViewById(rootView, id);
      if (attendPhone == null) {
        break missingId;
      }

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

      id = R.id.btn_policy_attend;
      TextView btnPolicyAttend = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicyAttend == null) {
        break missingId;
      }

      id = R.id.btn_policy_refund;
      TextView btnPolicyRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicyRefund == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_bottom_population;
      LinearLayout layoutBottomPopulation = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomPopulation == null) {
        break missingId;
      }

      id = R.id.layout_bottom_price;
      LinearLayout layoutBottomPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomPrice == null) {
        break missingId;
      }

      id = R.id.layout_population_label;
      TextView layoutPopulationLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopulationLabel == null) {
        break missingId;
      }

      id = R.id.layout_population_title;
      TextView layoutPopulationTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopulationTitle == null) {
        break missingId;
      }

      id = R.id.layout_price_unit;
      TextView layoutPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceUnit == null) {
        break missingId;
      }

      id = R.id.order_notes;
      EditText orderNotes = ViewBindings.findChildViewById(rootView, id);
      if (orderNotes == null) {
        break missingId;
      }

      id = R.id.order_population;
      TextView orderPopulation = ViewBindings.findChildViewById(rootView, id);
      if (orderPopulation == null) {
        break missingId;
      }

      id = R.id.order_population_increase;
      ImageButton orderPopulationIncrease = ViewBindings.findChildViewById(rootView, id);
      if (orderPopulationIncrease == null) {
        break missingId;
      }

      id = R.id.order_population_number;
      TextView orderPopulationNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderPopulationNumber == null) {
        break missingId;
      }

      id = R.id.order_population_reduce;
      ImageButton orderPopulationReduce = ViewBindings.findChildViewById(rootView, id);
      if (orderPopulationReduce == null) {
        break missingId;
      }

      // Example: with every id present except order_price, all earlier lookups pass, id is left at
      // R.id.order_price, and the exception names that id; no binding is returned.
      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      // Runs only after all twenty-three views were found; the cast gives rootView the
      // ConstraintLayout type that getRoot returns.
      return new ActivitySocializesConfirmBinding((ConstraintLayout) rootView, activityDate,
          activityLocation, activityPrice, activityTitleDetails, attendName, attendPhone, btnBack,
          btnConfirm, btnPolicyAttend, btnPolicyRefund, header, layoutBottom,
          layoutBottomPopulation, layoutBottomPrice, layoutPopulationLabel, layoutPopulationTitle,
          layoutPriceUnit, orderNotes, orderPopulation, orderPopulationIncrease,
          orderPopulationNumber, orderPopulationReduce, orderPrice);
    }
    // getResourceName maps the numeric id to a package:id/entry name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return type honest; a caller either gets a complete binding or
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

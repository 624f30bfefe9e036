/*
 * Inflates the fragment_personal layout and collects fifteen of its child views into final fields,
 * so callers can reach them without looking them up again. Either inflate overload builds the view
 * tree and passes its root to bind. bind finds each required child by id, then hands all of them,
 * with the root cast to NestedScrollView, to the private constructor. bind can also be called
 * directly on a tree inflated elsewhere. If any required child is absent, bind throws and no
 * binding object is produced.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telvazo.taketrip.R;

public final class FragmentPersonalBinding implements ViewBinding {
  /**
   * Private and typed as NestedScrollView; getRoot exposes it, and bind's cast is what guarantees
   * that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is final and non-null once built, because bind calls the constructor
   * only after every lookup has returned a view.
   */
  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final TextView btnOpenVip;

  @NonNull
  public final TextView customer;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView joinTrip;

  @NonNull
  public final LinearLayout llPersonalMenu;

  @NonNull
  public final ConstraintLayout personalCardVipBtn;

  @NonNull
  public final TextView personalCollect;

  @NonNull
  public final TextView personalShareRecord;

  @NonNull
  public final ShapeableImageView userHead;

  @NonNull
  public final LinearLayout userInfo;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView vipCardIcon;

  @NonNull
  public final TextView vipCardSubtitle;

  @NonNull
  public final TextView vipCardTitle;

  /**
   * Private, so within this class only bind creates instances, and it does so after checking every
   * argument against null.
   */
  private FragmentPersonalBinding(@NonNull NestedScrollView rootView, @NonNull TextView aboutUs,
      @NonNull TextView btnOpenVip, @NonNull TextView customer, @NonNull TextView feedback,
      @NonNull TextView joinTrip, @NonNull LinearLayout llPersonalMenu,
      @NonNull ConstraintLayout personalCardVipBtn, @NonNull TextView personalCollect,
      @NonNull TextView personalShareRecord, @NonNull ShapeableImageView userHead,
      @NonNull LinearLayout userInfo, @NonNull TextView userName, @NonNull ImageView vipCardIcon,
      @NonNull TextView vipCardSubtitle, @NonNull TextView vipCardTitle) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.btnOpenVip = btnOpenVip;
    this.customer = customer;
    this.feedback = feedback;
    this.joinTrip = joinTrip;
    this.llPersonalMenu = llPersonalMenu;
    this.personalCardVipBtn = personalCardVipBtn;
    this.personalCollect = personalCollect;
    this.personalShareRecord = personalShareRecord;
    this.userHead = userHead;
    this.userInfo = userInfo;
    this.userName = userName;
    this.vipCardIcon = vipCardIcon;
    this.vipCardSubtitle = vipCardSubtitle;
    this.vipCardTitle = vipCardTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout params from a container; the
   * caller must place it somewhere itself.
   */
  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply the root's layout
    // params without adding it; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order, about_us first and vip_card_title last, and that order
   * decides which id the exception names when several are missing. The search covers views below
   * rootView, so rootView's own id does not satisfy a lookup.
   */
  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is not found.
    int id;
    missingId: {
      id = R.id.about_us;
      // The generic result is cast to TextView by the assignment, so a view of another class
      // carrying this id throws ClassCastException here instead of reading as missing.
      TextView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.btn_open_vip;
      TextView btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.customer;
      TextView customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.join_trip;
      TextView joinTrip = ViewBindings.findChildViewById(rootView, id);
      if (joinTrip == null) {
        break missingId;
      }

      id = R.id.ll_personal_menu;
      LinearLayout llPersonalMenu = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalMenu == null) {
        break missingId;
      }

      id = R.id.personal_card_vip_btn;
      ConstraintLayout personalCardVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (personalCardVipBtn == null) {
        break missingId;
      }

      id = R.id.personal_collect;
      TextView personalCollect = ViewBindings.findChildViewById(rootView, id);
      if (personalCollect == null) {
        break missingId;
      }

      id = R.id.personal_share_record;
      TextView personalShareRecord = ViewBindings.findChildViewById(rootView, id);
      if (personalShareRecord == null) {
        break missingId;
      }

      id = R.id.user_head;
      ShapeableImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_info;
      LinearLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vip_card_icon;
      ImageView vipCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipCardIcon == null) {
        break missingId;
      }

      id = R.id.vip_card_subtitle;
      TextView vipCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (vipCardSubtitle == null) {
        break missingId;
      }

      id = R.id.vip_card_title;
      TextView vipCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipCardTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the root is cast only here, so a missing
      // child is reported before a wrong root type would be.
      return new FragmentPersonalBinding((NestedScrollView) rootView, aboutUs, btnOpenVip, customer,
          feedback, joinTrip, llPersonalMenu, personalCardVipBtn, personalCollect,
          personalShareRecord, userHead, userInfo, userName, vipCardIcon, vipCardSubtitle,
          vipCardTitle);
    }
    // Turns the int id into its full resource name, so if the first lookup fails the message ends
    // in com.telvazo.taketrip:id/about_us.
    String missingId = rootView.getResources().getResourceName(id);
    // This path returns nothing, so a binding with a null view field can never reach a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

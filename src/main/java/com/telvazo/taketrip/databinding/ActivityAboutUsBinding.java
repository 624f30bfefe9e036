/*
 * Holds typed references to the views of the about-us layout, so callers reach each one through a
 * field instead of repeated lookups. Either inflate overload builds the tree from
 * R.layout.activity_about_us and hands it to bind. bind looks up all sixteen child ids and only
 * then calls the private constructor. bind can also be called directly on a tree inflated some
 * other way. Every field is final and set once, so a binding never changes which views it points
 * at, and getRoot returns the LinearLayout at the top of the tree.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.telvazo.taketrip.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, exposed only through getRoot; bind casts it to LinearLayout, so
   * a layout whose root has another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ConstraintLayout btnMail;

  @NonNull
  public final ConstraintLayout btnPhone;

  @NonNull
  public final TextView btnVersion;

  @NonNull
  public final ShapeableImageView ivLogo;

  @NonNull
  public final ImageView mailImg;

  @NonNull
  public final TextView mailTitle;

  @NonNull
  public final ImageView phoneImg;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAppBeian;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so bind is the only way to get an instance; bind passes only views it has already
   * found, and the constructor itself checks nothing.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ConstraintLayout btnMail, @NonNull ConstraintLayout btnPhone,
      @NonNull TextView btnVersion, @NonNull ShapeableImageView ivLogo, @NonNull ImageView mailImg,
      @NonNull TextView mailTitle, @NonNull ImageView phoneImg, @NonNull TextView phoneTitle,
      @NonNull TextView tvAgreement, @NonNull TextView tvAppBeian, @NonNull TextView tvFooter,
      @NonNull TextView tvMail, @NonNull TextView tvPhone, @NonNull TextView tvPrivacy,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMail = btnMail;
    this.btnPhone = btnPhone;
    this.btnVersion = btnVersion;
    this.ivLogo = ivLogo;
    this.mailImg = mailImg;
    this.mailTitle = mailTitle;
    this.phoneImg = phoneImg;
    this.phoneTitle = phoneTitle;
    this.tvAgreement = tvAgreement;
    this.tvAppBeian = tvAppBeian;
    this.tvFooter = tvFooter;
    this.tvMail = tvMail;
    this.tvPhone = tvPhone;
    this.tvPrivacy = tvPrivacy;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attach, which leaves the caller to place getRoot() into a
   * container or pass it to setContentView.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater never attaches anything itself; a non-null parent
    // only supplies layout parameters for the root, and attaching is done in the next step
    // instead.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only once the tree is already inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants hold every required id, whichever way that tree was
   * inflated.
   */
  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup leaves this labelled block with a single break; the block ends in a
    // return, so the code after it runs only after a break.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that was not
      // found. For example, if btn_back is found but btn_mail is not, the break leaves id equal to
      // R.id.btn_mail and the later ids are never looked up.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_mail;
      ConstraintLayout btnMail = ViewBindings.findChildViewById(rootView, id);
      if (btnMail == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      ConstraintLayout btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btn_version;
      TextView btnVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnVersion == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ShapeableImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.mail_img;
      ImageView mailImg = ViewBindings.findChildViewById(rootView, id);
      if (mailImg == null) {
        break missingId;
      }

      id = R.id.mail_title;
      TextView mailTitle = ViewBindings.findChildViewById(rootView, id);
      if (mailTitle == null) {
        break missingId;
      }

      id = R.id.phone_img;
      ImageView phoneImg = ViewBindings.findChildViewById(rootView, id);
      if (phoneImg == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_app_beian;
      TextView tvAppBeian = ViewBindings.findChildViewById(rootView, id);
      if (tvAppBeian == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tv_mail;
      TextView tvMail = ViewBindings.findChildViewById(rootView, id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed, so no field of the new binding is ever
      // null.
      return new ActivityAboutUsBinding((LinearLayout) rootView, btnBack, btnMail, btnPhone,
          btnVersion, ivLogo, mailImg, mailTitle, phoneImg, phoneTitle, tvAgreement, tvAppBeian,
          tvFooter, tvMail, tvPhone, tvPrivacy, tvVersion);
    }
    // Turns the numeric id left by the failed step into its resource name so the message names the
    // absent view; the failure is raised as a NullPointerException rather than returning a partly
    // filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

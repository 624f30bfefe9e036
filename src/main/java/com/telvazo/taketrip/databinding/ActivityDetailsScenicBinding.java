/*
 * Gives typed access to the views of the activity_details_scenic layout, whose root is a
 * LinearLayout. The inflate overloads build the view tree from that resource and pass its root to
 * bind. bind resolves the sixteen required children by id and stops at the first one missing. Only
 * when all are found does it call the private constructor, after which getRoot and the public
 * fields return the same stored views on every call.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.telvazo.taketrip.R;

/**
 * Because only bind constructs this class, its fields are never null and each holds a view of the
 * class declared here.
 */
public final class ActivityDetailsScenicBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts its argument to LinearLayout, so binding a tree whose root is
   * another view type fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView brief;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView btnCollect;

  @NonNull
  public final ImageButton btnHome;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final TextView level;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final LottieAnimationView loadingImg;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView openTime;

  @NonNull
  public final TextView scenicBrief;

  @NonNull
  public final TextView scenicName;

  @NonNull
  public final TextView tvHeader;

  /**
   * Stores the views in the same order bind passes them. Many parameters share the TextView type,
   * so a swapped order here or in bind's return statement would compile and silently bind the
   * wrong views.
   */
  private ActivityDetailsScenicBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView brief, @NonNull ImageButton btnBack, @NonNull ImageView btnCollect,
      @NonNull ImageButton btnHome, @NonNull LinearLayout header,
      @NonNull ShapeableImageView img, @NonNull TextView level, @NonNull LinearLayout loading,
      @NonNull LottieAnimationView loadingImg, @NonNull TextView loadingText,
      @NonNull TextView more, @NonNull TextView openTime, @NonNull TextView scenicBrief,
      @NonNull TextView scenicName, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.address = address;
    this.brief = brief;
    this.btnBack = btnBack;
    this.btnCollect = btnCollect;
    this.btnHome = btnHome;
    this.header = header;
    this.img = img;
    this.level = level;
    this.loading = loading;
    this.loadingImg = loadingImg;
    this.loadingText = loadingText;
    this.more = more;
    this.openTime = openTime;
    this.scenicBrief = scenicBrief;
    this.scenicName = scenicName;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given layout parameters derived
   * from a parent.
   */
  @NonNull
  public static ActivityDetailsScenicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsScenicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own LinearLayout, which bind
    // casts. The attach, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_details_scenic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called directly on a tree inflated elsewhere. The first id in the listed order that is
   * not found causes the exception, so if both address and tv_header were absent, only address is
   * reported.
   */
  @NonNull
  public static ActivityDetailsScenicBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks out to the code after this block, where id still holds the value
    // that failed.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.brief;
      TextView brief = ViewBindings.findChildViewById(rootView, id);
      if (brief == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_collect;
      ImageView btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_home;
      ImageButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_img;
      LottieAnimationView loadingImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingImg == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.open_time;
      TextView openTime = ViewBindings.findChildViewById(rootView, id);
      if (openTime == null) {
        break missingId;
      }

      id = R.id.scenicBrief;
      TextView scenicBrief = ViewBindings.findChildViewById(rootView, id);
      if (scenicBrief == null) {
        break missingId;
      }

      id = R.id.scenicName;
      TextView scenicName = ViewBindings.findChildViewById(rootView, id);
      if (scenicName == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views.
      return new ActivityDetailsScenicBinding((LinearLayout) rootView, address, brief, btnBack,
          btnCollect, btnHome, header, img, level, loading, loadingImg, loadingText, more,
          openTime, scenicBrief, scenicName, tvHeader);
    }
    // getResourceName gives the full name for id, ending for example in id/open_time if that
    // lookup failed, and the message below includes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the views of the item_collect layout, ten child views under a LinearLayout root, as
 * typed fields. Either inflate overload inflates the layout and passes the result to bind, and
 * callers may also pass an existing view to bind directly. bind resolves each child view in a
 * fixed order, starting with card and ending with user_info_title. It builds the immutable holder
 * only when all ten are present. Otherwise it throws a NullPointerException carrying the resource
 * name of the first view it could not find.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ItemCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final FrameLayout delete;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final ImageView deleteTips;

  @NonNull
  public final ShapeableImageView shareUserHead;

  @NonNull
  public final TextView shareUserName;

  @NonNull
  public final TextView state;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView tvTripName;

  @NonNull
  public final TextView userInfoTitle;

  /**
   * Private, so instances come only from bind, after all ten lookups have succeeded.
   */
  private ItemCollectBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout card,
      @NonNull FrameLayout delete, @NonNull ImageView deleteImg, @NonNull ImageView deleteTips,
      @NonNull ShapeableImageView shareUserHead, @NonNull TextView shareUserName,
      @NonNull TextView state, @NonNull ImageView titleIcon, @NonNull TextView tvTripName,
      @NonNull TextView userInfoTitle) {
    this.rootView = rootView;
    this.card = card;
    this.delete = delete;
    this.deleteImg = deleteImg;
    this.deleteTips = deleteTips;
    this.shareUserHead = shareUserHead;
    this.shareUserName = shareUserName;
    this.state = state;
    this.titleIcon = titleIcon;
    this.tvTripName = tvTripName;
    this.userInfoTitle = userInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up LayoutParams from the
    // parent, while the returned view stays the item root and not the parent.
    View root = inflater.inflate(R.layout.item_collect, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent; the single-argument inflate always passes false here,
      // so its null parent is never used.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any break skips the constructor call and falls through to the error path,
    // where id names the failed lookup.
    missingId: {
      // Lookups run in declaration order, so if card and state are both missing, only card appears
      // in the exception message.
      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.delete;
      FrameLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_img;
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.delete_tips;
      ImageView deleteTips = ViewBindings.findChildViewById(rootView, id);
      if (deleteTips == null) {
        break missingId;
      }

      id = R.id.share_user_head;
      // ShapeableImageView is from the Material Components library. The view with this id must be
      // that class or a subclass, or the assignment from the generic lookup throws
      // ClassCastException.
      ShapeableImageView shareUserHead = ViewBindings.findChildViewById(rootView, id);
      if (shareUserHead == null) {
        break missingId;
      }

      id = R.id.share_user_name;
      TextView shareUserName = ViewBindings.findChildViewById(rootView, id);
      if (shareUserName == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.tv_trip_name;
      TextView tvTripName = ViewBindings.findChildViewById(rootView, id);
      if (tvTripName == null) {
        break missingId;
      }

      id = R.id.user_info_title;
      TextView userInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTitle == null) {
        break missingId;
      }

      // Reached only when none of the ten lookups returned null.
      return new ItemCollectBinding((LinearLayout) rootView, card, delete, deleteImg, deleteTips,
          shareUserHead, shareUserName, state, titleIcon, tvTripName, userInfoTitle);
    }
    // Resolves the numeric id to its full resource name, for example
    // "com.telvazo.taketrip:id/card".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the child views of the item_free_route_content_scenic layout, so callers
 * can fill in a scenic entry's name, level, price, times, specialty and icon without searching the
 * tree each time. Both inflate overloads build the view tree and pass its root to bind. bind is
 * the only route to the private constructor, so a binding exists only after all thirteen children
 * have been found. Every field is final and set once, which keeps a binding tied to the single
 * view tree it was made from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

public final class ItemFreeRouteContentScenicBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, cast to LinearLayout; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout delete;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final ImageView deleteTips;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llOpenTime;

  @NonNull
  public final LinearLayout llPlayTime;

  @NonNull
  public final LinearLayout llSpecialty;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpecialty;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after
   * checking it is not null.
   */
  private ItemFreeRouteContentScenicBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout delete, @NonNull ImageView deleteImg, @NonNull ImageView deleteTips,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llOpenTime, @NonNull LinearLayout llPlayTime,
      @NonNull LinearLayout llSpecialty, @NonNull TextView tvLevel, @NonNull TextView tvName,
      @NonNull TextView tvOpenTime, @NonNull TextView tvPlayTime, @NonNull TextView tvPrice,
      @NonNull TextView tvSpecialty) {
    this.rootView = rootView;
    this.delete = delete;
    this.deleteImg = deleteImg;
    this.deleteTips = deleteTips;
    this.ivIcon = ivIcon;
    this.llOpenTime = llOpenTime;
    this.llPlayTime = llPlayTime;
    this.llSpecialty = llSpecialty;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvOpenTime = tvOpenTime;
    this.tvPlayTime = tvPlayTime;
    this.tvPrice = tvPrice;
    this.tvSpecialty = tvSpecialty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to build layout params
   * for the root; use the three-argument overload when the row goes into a known parent.
   */
  @NonNull
  public static ItemFreeRouteContentScenicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater so it can build matching layout params for the root, but false
   * is always passed so that attaching happens only through the addView below. If attachToParent
   * is true while parent is null, addView throws a NullPointerException.
   */
  @NonNull
  public static ItemFreeRouteContentScenicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_free_route_content_scenic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in a fixed order and stores each id before its lookup. The first null
   * result breaks out of the labelled block while id still names that view, so the exception
   * reports the first missing child. Example: if delete and delete_img are found but delete_tips
   * is not, id equals R.id.delete_tips at the break and the later ids are never tried.
   */
  @NonNull
  public static ItemFreeRouteContentScenicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete;
      // ViewBindings.findChildViewById searches below the root, not the root view itself.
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

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_open_time;
      LinearLayout llOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (llOpenTime == null) {
        break missingId;
      }

      id = R.id.ll_play_time;
      LinearLayout llPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (llPlayTime == null) {
        break missingId;
      }

      id = R.id.ll_specialty;
      LinearLayout llSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialty == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_specialty;
      TextView tvSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialty == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ItemFreeRouteContentScenicBinding((LinearLayout) rootView, delete, deleteImg,
          deleteTips, ivIcon, llOpenTime, llPlayTime, llSpecialty, tvLevel, tvName, tvOpenTime,
          tvPlayTime, tvPrice, tvSpecialty);
    }
    // Converts the numeric id into a readable resource name of the form package:id/entry, for
    // example one ending in id/delete_tips, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

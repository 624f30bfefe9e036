/*
 * Binds the item_free_route_content_traffic layout, a row showing a transport leg's type, name,
 * start, end, time and price with a delete control. Callers inflate through either overload, and
 * both hand the inflated root to bind. bind looks up the ten required children and constructs the
 * binding only when every one of them is present. The private constructor and final fields mean
 * each binding wraps exactly one view tree for its whole life.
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

public final class ItemFreeRouteContentTrafficBinding implements ViewBinding {
  /**
   * The inflated root, typed as LinearLayout because bind casts it so; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout delete;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final ImageView deleteTips;

  /**
   * Typed as LinearLayout, so it works as a grouping container rather than a text holder; tvTime
   * is a separate TextView.
   */
  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, and only with non-null views it has already located.
   */
  private ItemFreeRouteContentTrafficBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout delete, @NonNull ImageView deleteImg, @NonNull ImageView deleteTips,
      @NonNull LinearLayout timeLayout, @NonNull TextView tvEnd, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvStart, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.delete = delete;
    this.deleteImg = deleteImg;
    this.deleteTips = deleteTips;
    this.timeLayout = timeLayout;
    this.tvEnd = tvEnd;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static ItemFreeRouteContentTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then calls addView itself when asked, so the root
   * is attached once at most. Passing attachToParent true together with a null parent fails in
   * addView.
   */
  @NonNull
  public static ItemFreeRouteContentTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_free_route_content_traffic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step writes id before searching, so after a break the variable still holds the id of the
   * view that could not be found. Example: a layout lacking tv_start stops at that step with id
   * equal to R.id.tv_start, and tv_time and tv_type are not looked up.
   */
  @NonNull
  public static ItemFreeRouteContentTrafficBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other view type raises
      // ClassCastException here rather than a missing-view error.
      return new ItemFreeRouteContentTrafficBinding((LinearLayout) rootView, delete, deleteImg,
          deleteTips, timeLayout, tvEnd, tvName, tvPrice, tvStart, tvTime, tvType);
    }
    // The message carries the resource name, not the raw integer, so it is easy to match to the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

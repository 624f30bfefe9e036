/*
 * Exposes the views of the item_trip layout, thirteen child views under a LinearLayout root, as
 * typed fields. inflate creates the layout and forwards it to bind, or a caller passes an existing
 * view to bind directly. bind resolves each child in declaration order, from delete through
 * tv_trip_name. It constructs the holder only once every lookup has returned a view. A missing
 * view ends the process with a NullPointerException whose message carries that view's resource
 * name, so a holder that is returned never has a null field.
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

public final class ItemTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout delete;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final ImageView deleteTips;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDaysTitle;

  @NonNull
  public final TextView tvRightEnglish;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartLocation;

  @NonNull
  public final TextView tvStartTitle;

  @NonNull
  public final TextView tvTripName;

  /**
   * Private, so bind is the only entry point and every argument has already been checked for null.
   */
  private ItemTripBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout delete,
      @NonNull ImageView deleteImg, @NonNull ImageView deleteTips, @NonNull ImageView ivRightIcon,
      @NonNull LinearLayout llBottom, @NonNull TextView tvCreateDate, @NonNull TextView tvDays,
      @NonNull TextView tvDaysTitle, @NonNull TextView tvRightEnglish, @NonNull TextView tvStart,
      @NonNull TextView tvStartLocation, @NonNull TextView tvStartTitle,
      @NonNull TextView tvTripName) {
    this.rootView = rootView;
    this.delete = delete;
    this.deleteImg = deleteImg;
    this.deleteTips = deleteTips;
    this.ivRightIcon = ivRightIcon;
    this.llBottom = llBottom;
    this.tvCreateDate = tvCreateDate;
    this.tvDays = tvDays;
    this.tvDaysTitle = tvDaysTitle;
    this.tvRightEnglish = tvRightEnglish;
    this.tvStart = tvStart;
    this.tvStartLocation = tvStartLocation;
    this.tvStartTitle = tvStartTitle;
    this.tvTripName = tvTripName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build LayoutParams for the root. Attaching is always false
    // in this call, so the call returns the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_trip, parent, false);
    if (attachToParent) {
      // Manual attach after inflation; this needs a non-null parent whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break skips the return and lands on the error path, with id naming the
    // lookup that failed.
    missingId: {
      // id is assigned inside each call before the search runs. Of thirteen checks, only the first
      // missing view is reported; with delete and tv_trip_name both absent, the message names
      // delete.
      FrameLayout delete = ViewBindings.findChildViewById(rootView, id = R.id.delete);
      if (delete == null) {
        break missingId;
      }

      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id = R.id.delete_img);
      if (deleteImg == null) {
        break missingId;
      }

      ImageView deleteTips = ViewBindings.findChildViewById(rootView, id = R.id.delete_tips);
      if (deleteTips == null) {
        break missingId;
      }

      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id = R.id.iv_right_icon);
      if (ivRightIcon == null) {
        break missingId;
      }

      // The generic lookup is cast to LinearLayout at this assignment, so a view of another type
      // under this id throws ClassCastException instead of yielding null.
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id = R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }

      TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id = R.id.tv_create_date);
      if (tvCreateDate == null) {
        break missingId;
      }

      TextView tvDays = ViewBindings.findChildViewById(rootView, id = R.id.tv_days);
      if (tvDays == null) {
        break missingId;
      }

      TextView tvDaysTitle = ViewBindings.findChildViewById(rootView, id = R.id.tv_days_title);
      if (tvDaysTitle == null) {
        break missingId;
      }

      TextView tvRightEnglish = ViewBindings.findChildViewById(rootView, id = R.id.tv_right_english);
      if (tvRightEnglish == null) {
        break missingId;
      }

      TextView tvStart = ViewBindings.findChildViewById(rootView, id = R.id.tv_start);
      if (tvStart == null) {
        break missingId;
      }

      TextView tvStartLocation = ViewBindings.findChildViewById(rootView, id = R.id.tv_start_location);
      if (tvStartLocation == null) {
        break missingId;
      }

      TextView tvStartTitle = ViewBindings.findChildViewById(rootView, id = R.id.tv_start_title);
      if (tvStartTitle == null) {
        break missingId;
      }

      TextView tvTripName = ViewBindings.findChildViewById(rootView, id = R.id.tv_trip_name);
      if (tvTripName == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the root must also be a LinearLayout
      // for this cast.
      return new ItemTripBinding((LinearLayout) rootView, delete, deleteImg, deleteTips,
          ivRightIcon, llBottom, tvCreateDate, tvDays, tvDaysTitle, tvRightEnglish, tvStart,
          tvStartLocation, tvStartTitle, tvTripName);
    }
    // Converts the id to its resource name. A missing tv_days gives a message ending in
    // "com.telvazo.taketrip:id/tv_days".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException even though its cause is a layout lacking
    // a view, so code catching it must use that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

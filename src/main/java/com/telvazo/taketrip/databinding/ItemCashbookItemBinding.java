/*
 * Exposes the views of the item_cashbook_item layout as typed fields so callers can skip repeated
 * lookups. Both inflate overloads create that layout and hand it to bind, and bind can also take a
 * view inflated elsewhere. bind looks up eight child views in a fixed order and builds the holder
 * only if every one is found. The first missing view stops the lookups and raises a
 * NullPointerException naming its id, so a holder that is returned never has a null field.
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

public final class ItemCashbookItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView date;

  @NonNull
  public final FrameLayout delete;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final ImageView deleteTips;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView type;

  /**
   * Private, so bind is the only way to build a holder and every argument has already passed its
   * null check.
   */
  private ItemCashbookItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView date, @NonNull FrameLayout delete, @NonNull ImageView deleteImg,
      @NonNull ImageView deleteTips, @NonNull TextView name, @NonNull TextView price,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.delete = delete;
    this.deleteImg = deleteImg;
    this.deleteTips = deleteTips;
    this.name = name;
    this.price = price;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashbookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashbookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Because
    // attach is false here, the call returns the item root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_cashbook_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashbookItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the error path, with id still holding the id whose
    // lookup just failed.
    missingId: {
      // id is set before each lookup so the error can name the exact view. content is checked
      // first, so a layout missing both content and date reports only content.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new ItemCashbookItemBinding((LinearLayout) rootView, content, date, delete, deleteImg,
          deleteTips, name, price, type);
    }
    // If the date view is missing, the message ends in "com.telvazo.taketrip:id/date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

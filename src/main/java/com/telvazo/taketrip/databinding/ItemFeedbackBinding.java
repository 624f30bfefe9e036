/*
 * Exposes the views of the item_feedback layout: the root, which is also exposed as btnItem, plus
 * four text views. inflate creates the layout and calls bind. bind reuses the root as btnItem
 * without a lookup, then finds handel_date, state, submit_date and text in that order. It throws a
 * NullPointerException naming the first of these views that is missing.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

public final class ItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root to both; getRoot and btnItem therefore
   * return one view.
   */
  @NonNull
  public final LinearLayout btnItem;

  @NonNull
  public final TextView handelDate;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView submitDate;

  @NonNull
  public final TextView text;

  private ItemFeedbackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnItem,
      @NonNull TextView handelDate, @NonNull TextView state, @NonNull TextView submitDate,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.btnItem = btnItem;
    this.handelDate = handelDate;
    this.state = state;
    this.submitDate = submitDate;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps parent-derived LayoutParams, while the
    // call still returns the item root.
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup. Both this cast and the one at the return require the layout's
      // top view to be a LinearLayout, failing with ClassCastException otherwise.
      LinearLayout btnItem = (LinearLayout) rootView;
      id = R.id.handel_date;
      TextView handelDate = ViewBindings.findChildViewById(rootView, id);
      if (handelDate == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.submit_date;
      TextView submitDate = ViewBindings.findChildViewById(rootView, id);
      if (submitDate == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemFeedbackBinding((LinearLayout) rootView, btnItem, handelDate, state,
          submitDate, text);
    }
    // Reached only after a break, so id is the first of the four text view ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds references to the dialog_trip_edit layout's title, its content text and three TextViews
 * used as buttons, under a RelativeLayout root. inflate creates the tree, and bind finds the five
 * children by id. bind builds the binding only when each child is present and throws otherwise.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

public final class DialogTripEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCustomer;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private DialogTripEditBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnCustomer, @NonNull TextView btnSubmit, @NonNull TextView content,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCustomer = btnCustomer;
    this.btnSubmit = btnSubmit;
    this.content = content;
    this.title = title;
  }

  /**
   * Returns the RelativeLayout root rather than a plain View, matching the type that bind casts
   * to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTripEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTripEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards. This keeps the returned root as the
    // layout's own RelativeLayout, and it means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_trip_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTripEditBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // btnCustomer sits between cancel and submit in this alphabetical lookup order. If
      // btn_cancel and btn_customer are both absent, only btn_cancel is reported.
      id = R.id.btn_customer;
      TextView btnCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomer == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast requires the root to be a RelativeLayout. Passing the root of a layout with a
      // LinearLayout root would throw a ClassCastException here, once all the ids had been found.
      return new DialogTripEditBinding((RelativeLayout) rootView, btnCancel, btnCustomer, btnSubmit,
          content, title);
    }
    // id names the failed lookup. For example, if btn_customer is absent the message ends with
    // com.telvazo.taketrip:id/btn_customer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

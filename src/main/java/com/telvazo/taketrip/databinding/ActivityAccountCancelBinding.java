/*
 * Binds the account-cancel layout, whose root is a LinearLayout, to four final fields: a CheckBox
 * and three TextViews. The inflate overloads create the tree from R.layout.activity_account_cancel
 * and hand it to bind. bind checks agree_check, cancel, submit and text_title in that order and
 * creates the binding only when all four exist.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

public final class ActivityAccountCancelBinding implements ViewBinding {
  /**
   * bind casts the root view to LinearLayout, so a layout with a different root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView textTitle;

  /**
   * Only bind calls this, always with views it has already found non-null.
   */
  private ActivityAccountCancelBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox agreeCheck, @NonNull TextView cancel, @NonNull TextView submit,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.agreeCheck = agreeCheck;
    this.cancel = cancel;
    this.submit = submit;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the caller adds getRoot() wherever it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a non-null parent only supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_account_cancel, parent, false);
    // parent must be non-null when this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCancelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null breaks out to the error path with id still set to that
    // view's id; for example, if only submit is missing, the message names submit.
    missingId: {
      id = R.id.agree_check;
      CheckBox agreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ActivityAccountCancelBinding((LinearLayout) rootView, agreeCheck, cancel, submit,
          textTitle);
    }
    // Converts the failing numeric id to its resource name and reports it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds cancel, handelDate and tvContent, the three TextViews of the dialog_feedback layout, under
 * a LinearLayout root. Construction goes inflate, then bind, then the private constructor. bind
 * returns only a fully populated binding, and the fields never change afterwards.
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

public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView handelDate;

  @NonNull
  public final TextView tvContent;

  private DialogFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView handelDate, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.handelDate = handelDate;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller receives a detached root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    // The root is added only after inflating detached; when attachToParent is true, a non-null
    // parent is required for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // Looked up only if cancel was found first; a layout missing both cancel and handel_date
      // reports cancel.
      id = R.id.handel_date;
      TextView handelDate = ViewBindings.findChildViewById(rootView, id);
      if (handelDate == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast fixes the root type to LinearLayout, matching getRoot's return type.
      return new DialogFeedbackBinding((LinearLayout) rootView, cancel, handelDate, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

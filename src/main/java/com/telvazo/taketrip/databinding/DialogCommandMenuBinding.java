/*
 * Binds four TextViews, bindCancel, bindNew, cancel and msg, from the dialog_command_menu layout
 * under a LinearLayout root. Either inflate overload builds the view tree and hands it to bind,
 * which finds each view below the root and passes all four to the private constructor. The
 * resulting fields are final and never change.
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

public final class DialogCommandMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindCancel;

  @NonNull
  public final TextView bindNew;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView msg;

  private DialogCommandMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView bindCancel,
      @NonNull TextView bindNew, @NonNull TextView cancel, @NonNull TextView msg) {
    this.rootView = rootView;
    this.bindCancel = bindCancel;
    this.bindNew = bindNew;
    this.cancel = cancel;
    this.msg = msg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommandMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its layout_
    // attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommandMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_command_menu, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where a null parent would fail on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommandMenuBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The first id not found decides the message: with bind_cancel present and bind_new missing,
      // the exception names bind_new even if cancel and msg are missing too.
      id = R.id.bind_cancel;
      TextView bindCancel = ViewBindings.findChildViewById(rootView, id);
      if (bindCancel == null) {
        break missingId;
      }

      id = R.id.bind_new;
      TextView bindNew = ViewBindings.findChildViewById(rootView, id);
      if (bindNew == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      return new DialogCommandMenuBinding((LinearLayout) rootView, bindCancel, bindNew, cancel,
          msg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

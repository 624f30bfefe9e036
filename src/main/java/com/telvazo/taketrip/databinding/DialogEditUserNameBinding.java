/*
 * Binds the dialog_edit_user_name layout under a LinearLayout root: a MaxLengthEditText for the
 * new name, plus cancel and submit TextViews. inflate feeds the new tree to bind, which must find
 * all three views before the private constructor runs, and the binding then keeps them in final
 * fields.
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
import com.telvazo.taketrip.ui.MaxLengthEditText;

public final class DialogEditUserNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaxLengthEditText, so the view with id account_new_name must be of that class. A
   * plain EditText with this id fails with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final MaxLengthEditText accountNewName;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView submit;

  private DialogEditUserNameBinding(@NonNull LinearLayout rootView,
      @NonNull MaxLengthEditText accountNewName, @NonNull TextView cancel,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.accountNewName = accountNewName;
    this.cancel = cancel;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the layout's own root, which bind needs, rather than
    // parent.
    View root = inflater.inflate(R.layout.dialog_edit_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditUserNameBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.account_new_name;
      MaxLengthEditText accountNewName = ViewBindings.findChildViewById(rootView, id);
      if (accountNewName == null) {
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

      return new DialogEditUserNameBinding((LinearLayout) rootView, accountNewName, cancel, submit);
    }
    // Converts the failing id to its resource name, such as a string ending in id/submit when only
    // submit is missing, before building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

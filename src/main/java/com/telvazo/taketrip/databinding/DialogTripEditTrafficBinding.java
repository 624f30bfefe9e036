/*
 * Wraps the view tree of R.layout.dialog_trip_edit_traffic: a LinearLayout root, cancel and submit
 * TextViews, and six EditTexts. inflate builds the tree from the layout and passes its root to
 * bind, and bind can be used directly on an existing tree. bind finds all eight children before
 * calling the private constructor, so every field of a returned binding is non-null. When one is
 * absent it stops at that one and throws a NullPointerException naming its resource. The
 * constructor takes its arguments in the same order as the fields are declared.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

public final class DialogTripEditTrafficBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText editEnd;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPrice;

  @NonNull
  public final EditText editStart;

  @NonNull
  public final EditText editTime;

  @NonNull
  public final TextView submit;

  @NonNull
  public final EditText trafficType;

  private DialogTripEditTrafficBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText editEnd, @NonNull EditText editName, @NonNull EditText editPrice,
      @NonNull EditText editStart, @NonNull EditText editTime, @NonNull TextView submit,
      @NonNull EditText trafficType) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.editEnd = editEnd;
    this.editName = editName;
    this.editPrice = editPrice;
    this.editStart = editStart;
    this.editTime = editTime;
    this.submit = submit;
    this.trafficType = trafficType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTripEditTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are derived for the root and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTripEditTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so the call returns this root, not parent. The addView below
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_trip_edit_traffic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTripEditTrafficBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id left in "id".
    int id;
    // Checks run cancel, edit_end, edit_name, edit_price, edit_start, edit_time, submit,
    // traffic_type. With edit_price and traffic_type both missing, the message names edit_price.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edit_end;
      EditText editEnd = ViewBindings.findChildViewById(rootView, id);
      if (editEnd == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_price;
      EditText editPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.edit_start;
      EditText editStart = ViewBindings.findChildViewById(rootView, id);
      if (editStart == null) {
        break missingId;
      }

      id = R.id.edit_time;
      EditText editTime = ViewBindings.findChildViewById(rootView, id);
      if (editTime == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // traffic_type is checked after submit, so it is only reported when every earlier child was
      // found.
      id = R.id.traffic_type;
      EditText trafficType = ViewBindings.findChildViewById(rootView, id);
      if (trafficType == null) {
        break missingId;
      }

      // The root has to be a LinearLayout or this cast throws ClassCastException.
      return new DialogTripEditTrafficBinding((LinearLayout) rootView, cancel, editEnd, editName,
          editPrice, editStart, editTime, submit, trafficType);
    }
    // Maps the failing id to a name like package:id/traffic_type for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

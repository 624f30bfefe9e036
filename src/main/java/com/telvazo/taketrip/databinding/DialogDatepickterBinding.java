/*
 * Wraps the dialog_datepickter layout so callers reach its DatePicker through a typed field
 * instead of looking it up by id. Callers get an instance from inflate, which builds the view tree
 * from the layout and hands its root to bind, or from bind on a tree they already hold. bind
 * confirms the DatePicker exists and casts the root to LinearLayout, so a binding is never built
 * with a missing view.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

public final class DialogDatepickterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  private DialogDatepickterBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker datePicker) {
    this.rootView = rootView;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatepickterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatepickterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater size the root with the
    // parent's layout params without adding it. Attaching is done by hand just below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_datepickter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatepickterBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, R.id.datePicker);
      if (datePicker == null) {
        id = R.id.datePicker;
        break missingId;
      }

      return new DialogDatepickterBinding((LinearLayout) rootView, datePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_select_date layout under a LinearLayout root: cancel and submit TextViews
 * around a CalendarView, dpStartDate1. inflate hands the new tree to bind, which must find all
 * three views before the private constructor runs. The binding keeps them in final fields, and
 * getRoot returns the root.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

public final class DialogSelectDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Held as the platform CalendarView; bind fails with ClassCastException if the view with id
   * dp_start_date1 is of another class.
   */
  @NonNull
  public final CalendarView dpStartDate1;

  @NonNull
  public final TextView submit;

  private DialogSelectDateBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull CalendarView dpStartDate1, @NonNull TextView submit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dpStartDate1 = dpStartDate1;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_date, parent, false);
    // Attaching needs a non-null parent; when attachToParent is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dp_start_date1;
      CalendarView dpStartDate1 = ViewBindings.findChildViewById(rootView, id);
      if (dpStartDate1 == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new DialogSelectDateBinding((LinearLayout) rootView, cancel, dpStartDate1, submit);
    }
    // The message gives the resource name of only the first missing view, such as one ending in
    // id/cancel when cancel is absent, whatever else is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of R.layout.dialog_trip_edit_location: a LinearLayout root with cancel and
 * submit TextViews and three EditTexts in public final fields. inflate builds the tree and hands
 * its root to bind, and bind can also be called on an existing tree. Every child is resolved
 * before construction, so no field of a returned binding is null. A missing child raises a
 * NullPointerException naming that child's resource.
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

public final class DialogTripEditLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText location;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText note;

  @NonNull
  public final TextView submit;

  private DialogTripEditLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText location, @NonNull EditText name, @NonNull EditText note,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.location = location;
    this.name = name;
    this.note = note;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTripEditLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without parent-derived layout params and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTripEditLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater stays false so the returned view is this layout's
    // root. The manual addView below then needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_trip_edit_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTripEditLocationBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id left in "id".
    int id;
    // Children are checked in the order cancel, location, name, note, submit. When several are
    // absent, the message names the first of them: with both name and submit missing it reports
    // name.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.location;
      EditText location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.note;
      EditText note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogTripEditLocationBinding((LinearLayout) rootView, cancel, location, name,
          note, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

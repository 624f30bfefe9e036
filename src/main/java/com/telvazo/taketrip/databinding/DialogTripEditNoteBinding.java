/*
 * Wraps the view tree of R.layout.dialog_trip_edit_note: a LinearLayout root, cancel and submit
 * TextViews, and name and note EditTexts. inflate builds the tree and passes its root to bind,
 * while bind alone attaches to a tree built elsewhere. bind resolves all four children before
 * constructing the object, so fields are never null. A missing child stops it with a
 * NullPointerException naming the resource.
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

public final class DialogTripEditNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText note;

  @NonNull
  public final TextView submit;

  private DialogTripEditNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText name, @NonNull EditText note, @NonNull TextView submit) {
    this.rootView = rootView;
    this.cancel = cancel;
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
  public static DialogTripEditNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTripEditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the inflater from attaching so it returns this root; attaching happens below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_trip_edit_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTripEditNoteBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id left in "id".
    int id;
    // Lookup order is cancel, name, note, submit. If note and submit are both missing, the
    // exception reports note.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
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

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogTripEditNoteBinding((LinearLayout) rootView, cancel, name, note, submit);
    }
    // Converts the failing id into a readable name such as package:id/note for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

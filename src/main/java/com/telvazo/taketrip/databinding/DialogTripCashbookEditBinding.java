/*
 * Binds the dialog_trip_cashbook_edit layout to a LinearLayout root and twenty-five child views.
 * These are mostly TextViews, plus a MaxLengthEditText, a plain EditText, an ImageButton and a
 * ConstraintLayout. As in the other bindings, both inflate overloads funnel into bind. bind looks
 * up every child in a fixed alphabetical order and calls the private constructor only when all
 * lookups succeed. A single missing child makes the whole bind fail with an exception that names
 * that child's resource, so a returned instance always has every field set.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;
import com.telvazo.taketrip.ui.MaxLengthEditText;

public final class DialogTripCashbookEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView editDate;

  /**
   * Typed as the project's MaxLengthEditText, not a plain EditText. The layout must declare that
   * exact class (or a subclass) at edit_note, or bind fails on the cast.
   */
  @NonNull
  public final MaxLengthEditText editNote;

  @NonNull
  public final TextView food;

  @NonNull
  public final TextView hotel;

  /**
   * The container view at R.id.keyboard. The digit and action keys below are separate fields
   * looked up directly from the root, not through this container.
   */
  @NonNull
  public final ConstraintLayout keyboard;

  /**
   * The ten digit keys are ten separate fields from keyboard0 to keyboard9, not an array. Code
   * that treats them uniformly has to list each one.
   */
  @NonNull
  public final TextView keyboard0;

  @NonNull
  public final TextView keyboard1;

  @NonNull
  public final TextView keyboard2;

  @NonNull
  public final TextView keyboard3;

  @NonNull
  public final TextView keyboard4;

  @NonNull
  public final TextView keyboard5;

  @NonNull
  public final TextView keyboard6;

  @NonNull
  public final TextView keyboard7;

  @NonNull
  public final TextView keyboard8;

  @NonNull
  public final TextView keyboard9;

  /**
   * The only ImageButton in this binding; all the other keys are TextViews.
   */
  @NonNull
  public final ImageButton keyboardBack;

  @NonNull
  public final TextView keyboardPoint;

  @NonNull
  public final TextView other;

  /**
   * A plain EditText, unlike editNote. Only editNote goes through the project's own edit-text
   * class.
   */
  @NonNull
  public final EditText price;

  @NonNull
  public final TextView shopping;

  @NonNull
  public final TextView sportful;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView ticket;

  @NonNull
  public final TextView traffic;

  /**
   * The argument order matches the alphabetical order of the lookups in bind. Any new view must be
   * added to the fields, this parameter list and the call in bind together.
   */
  private DialogTripCashbookEditBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView editDate, @NonNull MaxLengthEditText editNote, @NonNull TextView food,
      @NonNull TextView hotel, @NonNull ConstraintLayout keyboard, @NonNull TextView keyboard0,
      @NonNull TextView keyboard1, @NonNull TextView keyboard2, @NonNull TextView keyboard3,
      @NonNull TextView keyboard4, @NonNull TextView keyboard5, @NonNull TextView keyboard6,
      @NonNull TextView keyboard7, @NonNull TextView keyboard8, @NonNull TextView keyboard9,
      @NonNull ImageButton keyboardBack, @NonNull TextView keyboardPoint, @NonNull TextView other,
      @NonNull EditText price, @NonNull TextView shopping, @NonNull TextView sportful,
      @NonNull TextView submit, @NonNull TextView ticket, @NonNull TextView traffic) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.editDate = editDate;
    this.editNote = editNote;
    this.food = food;
    this.hotel = hotel;
    this.keyboard = keyboard;
    this.keyboard0 = keyboard0;
    this.keyboard1 = keyboard1;
    this.keyboard2 = keyboard2;
    this.keyboard3 = keyboard3;
    this.keyboard4 = keyboard4;
    this.keyboard5 = keyboard5;
    this.keyboard6 = keyboard6;
    this.keyboard7 = keyboard7;
    this.keyboard8 = keyboard8;
    this.keyboard9 = keyboard9;
    this.keyboardBack = keyboardBack;
    this.keyboardPoint = keyboardPoint;
    this.other = other;
    this.price = price;
    this.shopping = shopping;
    this.sportful = sportful;
    this.submit = submit;
    this.ticket = ticket;
    this.traffic = traffic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTripCashbookEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller is left to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTripCashbookEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the separate addView step,
    // which dereferences parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_trip_cashbook_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTripCashbookEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching, and the first null breaks out with id still on
    // that ID. For example, with keyboard_0 to keyboard_4 present and keyboard_5 missing, id ends
    // as R.id.keyboard_5 and the remaining lookups never run.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }
      id = R.id.edit_date;
      TextView editDate = ViewBindings.findChildViewById(rootView, id);
      if (editDate == null) {
        break missingId;
      }
      id = R.id.edit_note;
      // The generic lookup casts to the local's declared type. A plain EditText at edit_note would
      // therefore throw ClassCastException instead of the missing-view exception.
      MaxLengthEditText editNote = ViewBindings.findChildViewById(rootView, id);
      if (editNote == null) {
        break missingId;
      }
      id = R.id.food;
      TextView food = ViewBindings.findChildViewById(rootView, id);
      if (food == null) {
        break missingId;
      }
      id = R.id.hotel;
      TextView hotel = ViewBindings.findChildViewById(rootView, id);
      if (hotel == null) {
        break missingId;
      }
      id = R.id.keyboard;
      ConstraintLayout keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }
      // The digit keys are checked from keyboard_0 up to keyboard_9, then keyboard_back and
      // keyboard_point. This order decides which key is reported when several are missing.
      id = R.id.keyboard_0;
      TextView keyboard0 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard0 == null) {
        break missingId;
      }
      id = R.id.keyboard_1;
      TextView keyboard1 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard1 == null) {
        break missingId;
      }
      id = R.id.keyboard_2;
      TextView keyboard2 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard2 == null) {
        break missingId;
      }
      id = R.id.keyboard_3;
      TextView keyboard3 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard3 == null) {
        break missingId;
      }
      id = R.id.keyboard_4;
      TextView keyboard4 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard4 == null) {
        break missingId;
      }
      id = R.id.keyboard_5;
      TextView keyboard5 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard5 == null) {
        break missingId;
      }
      id = R.id.keyboard_6;
      TextView keyboard6 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard6 == null) {
        break missingId;
      }
      id = R.id.keyboard_7;
      TextView keyboard7 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard7 == null) {
        break missingId;
      }
      id = R.id.keyboard_8;
      TextView keyboard8 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard8 == null) {
        break missingId;
      }
      id = R.id.keyboard_9;
      TextView keyboard9 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard9 == null) {
        break missingId;
      }
      id = R.id.keyboard_back;
      // Needs an ImageButton (or subclass) at keyboard_back; a TextView there fails the cast.
      ImageButton keyboardBack = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBack == null) {
        break missingId;
      }
      id = R.id.keyboard_point;
      TextView keyboardPoint = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPoint == null) {
        break missingId;
      }
      id = R.id.other;
      TextView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }
      id = R.id.price;
      // price appears only after other in the chain, so a missing price is reported only if every
      // earlier ID was found.
      EditText price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }
      id = R.id.shopping;
      TextView shopping = ViewBindings.findChildViewById(rootView, id);
      if (shopping == null) {
        break missingId;
      }
      id = R.id.sportful;
      TextView sportful = ViewBindings.findChildViewById(rootView, id);
      if (sportful == null) {
        break missingId;
      }
      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }
      id = R.id.ticket;
      TextView ticket = ViewBindings.findChildViewById(rootView, id);
      if (ticket == null) {
        break missingId;
      }
      id = R.id.traffic;
      TextView traffic = ViewBindings.findChildViewById(rootView, id);
      if (traffic == null) {
        break missingId;
      }
      // Reached only after all twenty-five lookups returned non-null. The root must also be a
      // LinearLayout for the cast to succeed.
      return new DialogTripCashbookEditBinding((LinearLayout) rootView, cancel, editDate, editNote,
          food, hotel, keyboard, keyboard0, keyboard1, keyboard2, keyboard3, keyboard4, keyboard5,
          keyboard6, keyboard7, keyboard8, keyboard9, keyboardBack, keyboardPoint, other, price,
          shopping, sportful, submit, ticket, traffic);
    }
    // Converts the stopped-on ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_trip_edit_food layout to a LinearLayout root, two TextViews, five EditTexts and
 * a RatingBar. Both inflate overloads end in bind, which checks each child by ID in a fixed order.
 * bind either returns an instance with all eight fields non-null or throws, naming the first ID it
 * could not find.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

public final class DialogTripEditFoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText editStart;

  @NonNull
  public final EditText meals;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText price;

  @NonNull
  public final EditText specialty;

  /**
   * The only non-text child here. It must be a RatingBar in the layout for the cast in bind to
   * succeed.
   */
  @NonNull
  public final RatingBar star;

  @NonNull
  public final TextView submit;

  private DialogTripEditFoodBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText editStart, @NonNull EditText meals, @NonNull EditText name,
      @NonNull EditText price, @NonNull EditText specialty, @NonNull RatingBar star,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.editStart = editStart;
    this.meals = meals;
    this.name = name;
    this.price = price;
    this.specialty = specialty;
    this.star = star;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTripEditFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTripEditFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params at inflation. The addView below attaches it
    // on request, and it throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_trip_edit_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTripEditFoodBinding bind(@NonNull View rootView) {
    int id;
    // The order is cancel, edit_start, meals, name, price, specialty, star, submit. id is set
    // before each search, so with meals and star both missing, the break leaves id at R.id.meals.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }
      id = R.id.edit_start;
      EditText editStart = ViewBindings.findChildViewById(rootView, id);
      if (editStart == null) {
        break missingId;
      }
      id = R.id.meals;
      EditText meals = ViewBindings.findChildViewById(rootView, id);
      if (meals == null) {
        break missingId;
      }
      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.price;
      EditText price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }
      id = R.id.specialty;
      EditText specialty = ViewBindings.findChildViewById(rootView, id);
      if (specialty == null) {
        break missingId;
      }
      id = R.id.star;
      // A view at R.id.star that is not a RatingBar throws ClassCastException here, before the
      // null check runs.
      RatingBar star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }
      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }
      // Reached only after every lookup succeeded. A root that is not a LinearLayout fails this
      // cast.
      return new DialogTripEditFoodBinding((LinearLayout) rootView, cancel, editStart, meals, name,
          price, specialty, star, submit);
    }
    // Resolves the stopped-on ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

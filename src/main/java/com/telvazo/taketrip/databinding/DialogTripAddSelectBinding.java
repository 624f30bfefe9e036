/*
 * Binds the dialog_trip_add_select layout to a ConstraintLayout root holding seven TextViews, a
 * LinearLayout and a nested ConstraintLayout. Callers get an instance from either inflate overload
 * or from bind on an existing view. bind finds the nine children one by one in ID order and builds
 * the binding only when none is missing. If any is missing, it throws with that view's resource
 * name.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

public final class DialogTripAddSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFood;

  @NonNull
  public final TextView btnHotel;

  @NonNull
  public final TextView btnLocation;

  @NonNull
  public final TextView btnNote;

  @NonNull
  public final TextView btnScenic;

  @NonNull
  public final TextView btnTraffic;

  @NonNull
  public final TextView cancel;

  /**
   * Two container views are exposed along with the buttons: left is a LinearLayout and right is a
   * ConstraintLayout, so the root and right share a type but are different views.
   */
  @NonNull
  public final LinearLayout left;

  @NonNull
  public final ConstraintLayout right;

  private DialogTripAddSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnFood,
      @NonNull TextView btnHotel, @NonNull TextView btnLocation, @NonNull TextView btnNote,
      @NonNull TextView btnScenic, @NonNull TextView btnTraffic, @NonNull TextView cancel,
      @NonNull LinearLayout left, @NonNull ConstraintLayout right) {
    this.rootView = rootView;
    this.btnFood = btnFood;
    this.btnHotel = btnHotel;
    this.btnLocation = btnLocation;
    this.btnNote = btnNote;
    this.btnScenic = btnScenic;
    this.btnTraffic = btnTraffic;
    this.cancel = cancel;
    this.left = left;
    this.right = right;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTripAddSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout attributes get no parent to resolve them
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTripAddSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false gives the root proper layout params without adding
    // it. The explicit addView then attaches it only on request, and it throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_trip_add_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTripAddSelectBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run from btn_food through right, and the first miss decides the error. For
    // example, if btn_note and cancel are both absent, id stops at R.id.btn_note and the cancel
    // lookup never runs.
    missingId: {
      id = R.id.btn_food;
      TextView btnFood = ViewBindings.findChildViewById(rootView, id);
      if (btnFood == null) {
        break missingId;
      }
      id = R.id.btn_hotel;
      TextView btnHotel = ViewBindings.findChildViewById(rootView, id);
      if (btnHotel == null) {
        break missingId;
      }
      id = R.id.btn_location;
      TextView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }
      id = R.id.btn_note;
      TextView btnNote = ViewBindings.findChildViewById(rootView, id);
      if (btnNote == null) {
        break missingId;
      }
      id = R.id.btn_scenic;
      TextView btnScenic = ViewBindings.findChildViewById(rootView, id);
      if (btnScenic == null) {
        break missingId;
      }
      id = R.id.btn_traffic;
      TextView btnTraffic = ViewBindings.findChildViewById(rootView, id);
      if (btnTraffic == null) {
        break missingId;
      }
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }
      id = R.id.left;
      // The declared type of each local sets the cast applied to the lookup result. A view with
      // the right ID but the wrong class, such as a TextView at R.id.left, throws
      // ClassCastException rather than reaching the missing-view exception.
      LinearLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }
      id = R.id.right;
      ConstraintLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }
      // Reached only after all nine lookups returned non-null. The root itself is cast, so bind
      // needs a ConstraintLayout root.
      return new DialogTripAddSelectBinding((ConstraintLayout) rootView, btnFood, btnHotel,
          btnLocation, btnNote, btnScenic, btnTraffic, cancel, left, right);
    }
    // Builds the message from the resource name of whichever ID the chain stopped on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

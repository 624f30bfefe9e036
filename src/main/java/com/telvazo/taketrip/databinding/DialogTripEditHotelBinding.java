/*
 * Wraps the view tree of R.layout.dialog_trip_edit_hotel: a LinearLayout root with two TextViews
 * and four EditTexts, each held in a public final field. Callers use inflate, which builds the
 * tree and passes its root to bind, or call bind on a tree they already have. bind looks up every
 * required child before it calls the private constructor, so a returned binding never holds a null
 * field. A missing child ends in a NullPointerException that names its resource instead.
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

public final class DialogTripEditHotelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText days;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText price;

  @NonNull
  public final EditText server;

  @NonNull
  public final TextView submit;

  private DialogTripEditHotelBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText days, @NonNull EditText name, @NonNull EditText price,
      @NonNull EditText server, @NonNull TextView submit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.days = days;
    this.name = name;
    this.price = price;
    this.server = server;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTripEditHotelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTripEditHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false, so the inflater returns the layout's own root
    // rather than parent. Parent still supplies layout params, and attaching is done by hand
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_trip_edit_hotel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTripEditHotelBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.days;
      EditText days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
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

      id = R.id.server;
      EditText server = ViewBindings.findChildViewById(rootView, id);
      if (server == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new DialogTripEditHotelBinding((LinearLayout) rootView, cancel, days, name, price,
          server, submit);
    }
    // Turns the int id of the first missing child into its full resource name, of the form
    // package:id/days when days was the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

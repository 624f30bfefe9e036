/*
 * Wraps the dialog_trip_edit_record layout: a close ImageButton and a RecyclerView under a
 * LinearLayout root. inflate builds the tree, and bind finds both children by id. bind returns a
 * binding only when both exist; otherwise it throws a NullPointerException naming the absent id.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

public final class DialogTripEditRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  /**
   * Only the reference is held. bind does not touch the adapter or layout manager, so what the
   * list shows depends on what the caller sets on this field.
   */
  @NonNull
  public final RecyclerView recycler;

  private DialogTripEditRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnClose, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTripEditRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTripEditRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view. The parent only supplies layout params,
    // and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_trip_edit_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTripEditRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // recycler is checked after btn_close, so if both are missing the message names btn_close.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Both children are found before the cast, so a root that is not a LinearLayout fails here
      // with a ClassCastException.
      return new DialogTripEditRecordBinding((LinearLayout) rootView, btnClose, recycler);
    }
    // id is R.id.btn_close or R.id.recycler, whichever lookup failed; it is turned into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

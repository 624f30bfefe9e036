/*
 * Binds the traffic edit dialog from dialog_free_route_traffic_edit. It covers an ImageButton,
 * five EditText fields (end, name, price, start, time) and two TextView fields, eight views in
 * all, exposed as final public fields. Callers use inflate to build the view tree or bind on an
 * existing one, and every path ends in bind. bind checks each view in turn and builds the binding
 * only once all are present. The root is cast to LinearLayout, which getRoot then returns with
 * that type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

public final class DialogFreeRouteTrafficEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnOk;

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
  public final TextView footerName;

  @NonNull
  public final TextView trafficType;

  private DialogFreeRouteTrafficEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnOk, @NonNull EditText editEnd, @NonNull EditText editName,
      @NonNull EditText editPrice, @NonNull EditText editStart, @NonNull EditText editTime,
      @NonNull TextView footerName, @NonNull TextView trafficType) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.editEnd = editEnd;
    this.editName = editName;
    this.editPrice = editPrice;
    this.editStart = editStart;
    this.editTime = editTime;
    this.footerName = footerName;
    this.trafficType = trafficType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeRouteTrafficEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeRouteTrafficEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so it can create the root's layout params, while attachment is left
    // to the addView below. A non-null parent is therefore required when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_free_route_traffic_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeRouteTrafficEditBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id, which is then reported.
    int id;
    // Lookups go in alphabetical order of field name, matching the constructor's parameters. With
    // editStart and trafficType both absent, the loop of checks stops at edit_start and reports
    // only that id.
    missingId: {
      ImageButton btnOk = ViewBindings.findChildViewById(rootView, R.id.btn_ok);
      if (btnOk == null) {
        id = R.id.btn_ok;
        break missingId;
      }

      EditText editEnd = ViewBindings.findChildViewById(rootView, R.id.edit_end);
      if (editEnd == null) {
        id = R.id.edit_end;
        break missingId;
      }

      EditText editName = ViewBindings.findChildViewById(rootView, R.id.edit_name);
      if (editName == null) {
        id = R.id.edit_name;
        break missingId;
      }

      EditText editPrice = ViewBindings.findChildViewById(rootView, R.id.edit_price);
      if (editPrice == null) {
        id = R.id.edit_price;
        break missingId;
      }

      EditText editStart = ViewBindings.findChildViewById(rootView, R.id.edit_start);
      if (editStart == null) {
        id = R.id.edit_start;
        break missingId;
      }

      EditText editTime = ViewBindings.findChildViewById(rootView, R.id.edit_time);
      if (editTime == null) {
        id = R.id.edit_time;
        break missingId;
      }

      TextView footerName = ViewBindings.findChildViewById(rootView, R.id.footer_name);
      if (footerName == null) {
        id = R.id.footer_name;
        break missingId;
      }

      TextView trafficType = ViewBindings.findChildViewById(rootView, R.id.traffic_type);
      if (trafficType == null) {
        id = R.id.traffic_type;
        break missingId;
      }

      // Every one of the eight lookups returned a view, so the constructor receives no nulls. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogFreeRouteTrafficEditBinding((LinearLayout) rootView, btnOk, editEnd,
          editName, editPrice, editStart, editTime, footerName, trafficType);
    }
    // getResourceName turns the numeric id into a readable package:id/name string, so the
    // exception points at the layout entry to add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the dialog_plan_route_traffic layout, so callers can
 * reach its buttons, text labels and two grids without looking up ids themselves. Both inflate
 * overloads inflate the layout and hand its root to bind. bind resolves all thirteen child views
 * by id and, only when every one is found, passes them with the root to the private constructor. A
 * binding therefore never has a null field: a layout that lacks any of these ids makes bind throw
 * rather than return a partial object. The instance keeps no other state, and its fields are
 * assigned once.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

public final class DialogPlanRouteTrafficBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, which is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nearText;

  @NonNull
  public final ImageButton trafficBtnClose;

  @NonNull
  public final ImageButton trafficBtnOk;

  @NonNull
  public final TextView trafficFarAircraft;

  @NonNull
  public final TextView trafficFarBus;

  @NonNull
  public final TextView trafficFarCar;

  @NonNull
  public final TextView trafficFarCarpooling;

  @NonNull
  public final TextView trafficFarMotorCar;

  @NonNull
  public final TextView trafficFarTrain;

  @NonNull
  public final GridLayout trafficNear;

  @NonNull
  public final TextView trafficNearTaxi;

  @NonNull
  public final TextView trafficNearTransit;

  @NonNull
  public final GridLayout trafficYuan;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind has already
   * checked every argument for null. Each reference is stored as given.
   */
  private DialogPlanRouteTrafficBinding(@NonNull LinearLayout rootView, @NonNull TextView nearText,
      @NonNull ImageButton trafficBtnClose, @NonNull ImageButton trafficBtnOk,
      @NonNull TextView trafficFarAircraft, @NonNull TextView trafficFarBus,
      @NonNull TextView trafficFarCar, @NonNull TextView trafficFarCarpooling,
      @NonNull TextView trafficFarMotorCar, @NonNull TextView trafficFarTrain,
      @NonNull GridLayout trafficNear, @NonNull TextView trafficNearTaxi,
      @NonNull TextView trafficNearTransit, @NonNull GridLayout trafficYuan) {
    this.rootView = rootView;
    this.nearText = nearText;
    this.trafficBtnClose = trafficBtnClose;
    this.trafficBtnOk = trafficBtnOk;
    this.trafficFarAircraft = trafficFarAircraft;
    this.trafficFarBus = trafficFarBus;
    this.trafficFarCar = trafficFarCar;
    this.trafficFarCarpooling = trafficFarCarpooling;
    this.trafficFarMotorCar = trafficFarMotorCar;
    this.trafficFarTrain = trafficFarTrain;
    this.trafficNear = trafficNear;
    this.trafficNearTaxi = trafficNearTaxi;
    this.trafficNearTransit = trafficNearTransit;
    this.trafficYuan = trafficYuan;
  }

  /**
   * Returns the same LinearLayout that was passed to bind. The return type is narrowed from View
   * to LinearLayout, so callers can use it without a cast, for example as the content view of a
   * dialog.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With no parent, the root's layout_ attributes from
   * the XML have no parent type to become layout params, so whoever adds the root later must
   * supply them.
   */
  @NonNull
  public static DialogPlanRouteTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanRouteTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. The parent, if any, is still used to build the root's
    // layout params. Attaching is done by hand below, so the view handed to bind is the inflated
    // root rather than the parent, which inflate would return when attachToRoot is true.
    View root = inflater.inflate(R.layout.dialog_plan_route_traffic, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so
    // callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so when a child is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogPlanRouteTrafficBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The ids are tried in alphabetical order of their names. When several are missing, only the
    // first in this order is reported; for example, near_text is reported even if traffic_yuan is
    // also absent.
    missingId: {
      id = R.id.near_text;
      TextView nearText = ViewBindings.findChildViewById(rootView, id);
      if (nearText == null) {
        break missingId;
      }

      id = R.id.traffic_btn_close;
      ImageButton trafficBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (trafficBtnClose == null) {
        break missingId;
      }

      id = R.id.traffic_btn_ok;
      ImageButton trafficBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (trafficBtnOk == null) {
        break missingId;
      }

      id = R.id.traffic_far_aircraft;
      TextView trafficFarAircraft = ViewBindings.findChildViewById(rootView, id);
      if (trafficFarAircraft == null) {
        break missingId;
      }

      id = R.id.traffic_far_bus;
      TextView trafficFarBus = ViewBindings.findChildViewById(rootView, id);
      if (trafficFarBus == null) {
        break missingId;
      }

      id = R.id.traffic_far_car;
      TextView trafficFarCar = ViewBindings.findChildViewById(rootView, id);
      if (trafficFarCar == null) {
        break missingId;
      }

      id = R.id.traffic_far_carpooling;
      TextView trafficFarCarpooling = ViewBindings.findChildViewById(rootView, id);
      if (trafficFarCarpooling == null) {
        break missingId;
      }

      id = R.id.traffic_far_motor_car;
      TextView trafficFarMotorCar = ViewBindings.findChildViewById(rootView, id);
      if (trafficFarMotorCar == null) {
        break missingId;
      }

      id = R.id.traffic_far_train;
      TextView trafficFarTrain = ViewBindings.findChildViewById(rootView, id);
      if (trafficFarTrain == null) {
        break missingId;
      }

      // trafficNear and trafficYuan are typed as GridLayout. If the view with that id is some
      // other class, this assignment throws a ClassCastException instead of taking the missing-id
      // path.
      id = R.id.traffic_near;
      GridLayout trafficNear = ViewBindings.findChildViewById(rootView, id);
      if (trafficNear == null) {
        break missingId;
      }

      id = R.id.traffic_near_taxi;
      TextView trafficNearTaxi = ViewBindings.findChildViewById(rootView, id);
      if (trafficNearTaxi == null) {
        break missingId;
      }

      id = R.id.traffic_near_transit;
      TextView trafficNearTransit = ViewBindings.findChildViewById(rootView, id);
      if (trafficNearTransit == null) {
        break missingId;
      }

      id = R.id.traffic_yuan;
      GridLayout trafficYuan = ViewBindings.findChildViewById(rootView, id);
      if (trafficYuan == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed. A root that is not a LinearLayout
      // therefore fails with a ClassCastException, while a missing child is reported before that
      // point.
      return new DialogPlanRouteTrafficBinding((LinearLayout) rootView, nearText, trafficBtnClose,
          trafficBtnOk, trafficFarAircraft, trafficFarBus, trafficFarCar, trafficFarCarpooling,
          trafficFarMotorCar, trafficFarTrain, trafficNear, trafficNearTaxi, trafficNearTransit,
          trafficYuan);
    }
    // Reaching this line means a break fired, so id still holds the id that was not found.
    // getResourceName turns it into the package:type/entry form for the message, for example
    // com.telvazo.taketrip:id/traffic_btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

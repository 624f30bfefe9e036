/*
 * Binds the selection dialog from dialog_free_route_select. It holds a close ImageButton and four
 * TextView fields whose ids are named btn_food, btn_hotel, btn_scenic and btn_traffic. inflate
 * builds the tree and passes its root to bind. bind looks up the five views in turn, throws a
 * NullPointerException naming the first missing id, and otherwise casts the root to LinearLayout
 * and builds the binding.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

public final class DialogFreeRouteSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TextView btnFood;

  @NonNull
  public final TextView btnHotel;

  @NonNull
  public final TextView btnScenic;

  @NonNull
  public final TextView btnTraffic;

  private DialogFreeRouteSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnClose, @NonNull TextView btnFood, @NonNull TextView btnHotel,
      @NonNull TextView btnScenic, @NonNull TextView btnTraffic) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFood = btnFood;
    this.btnHotel = btnHotel;
    this.btnScenic = btnScenic;
    this.btnTraffic = btnTraffic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeRouteSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes a null parent and no attach, so the root gets no parent layout params and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeRouteSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params, and attachment is done by the addView
    // below. Calling with attachToParent true and a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.dialog_free_route_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeRouteSelectBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
      if (btnClose == null) {
        id = R.id.btn_close;
        break missingId;
      }

      TextView btnFood = ViewBindings.findChildViewById(rootView, R.id.btn_food);
      if (btnFood == null) {
        id = R.id.btn_food;
        break missingId;
      }

      TextView btnHotel = ViewBindings.findChildViewById(rootView, R.id.btn_hotel);
      if (btnHotel == null) {
        id = R.id.btn_hotel;
        break missingId;
      }

      TextView btnScenic = ViewBindings.findChildViewById(rootView, R.id.btn_scenic);
      if (btnScenic == null) {
        id = R.id.btn_scenic;
        break missingId;
      }

      TextView btnTraffic = ViewBindings.findChildViewById(rootView, R.id.btn_traffic);
      if (btnTraffic == null) {
        id = R.id.btn_traffic;
        break missingId;
      }

      return new DialogFreeRouteSelectBinding((LinearLayout) rootView, btnClose, btnFood, btnHotel,
          btnScenic, btnTraffic);
    }
    // Reached only through a break, so id names the first of the five views that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

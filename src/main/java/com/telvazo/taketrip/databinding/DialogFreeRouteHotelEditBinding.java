/*
 * Binds the hotel edit dialog: an ImageButton and four EditText fields for name, price, room type
 * and time, all from dialog_free_route_hotel_edit, are held as final public fields. Both inflate
 * overloads end in bind. bind confirms each view exists, in a fixed order, before constructing the
 * binding, so anyone holding an instance can rely on every field being non-null.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

public final class DialogFreeRouteHotelEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnOk;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPrice;

  @NonNull
  public final EditText editRoomType;

  @NonNull
  public final EditText editTime;

  private DialogFreeRouteHotelEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnOk, @NonNull EditText editName, @NonNull EditText editPrice,
      @NonNull EditText editRoomType, @NonNull EditText editTime) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.editName = editName;
    this.editPrice = editPrice;
    this.editRoomType = editRoomType;
    this.editTime = editTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeRouteHotelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeRouteHotelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent.
    // The manual addView that follows makes a non-null parent a precondition whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_free_route_hotel_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeRouteHotelEditBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      ImageButton btnOk = ViewBindings.findChildViewById(rootView, R.id.btn_ok);
      if (btnOk == null) {
        id = R.id.btn_ok;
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

      EditText editRoomType = ViewBindings.findChildViewById(rootView, R.id.edit_room_type);
      if (editRoomType == null) {
        id = R.id.edit_room_type;
        break missingId;
      }

      EditText editTime = ViewBindings.findChildViewById(rootView, R.id.edit_time);
      if (editTime == null) {
        id = R.id.edit_time;
        break missingId;
      }

      // This is reached only when all five lookups succeed. The cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new DialogFreeRouteHotelEditBinding((LinearLayout) rootView, btnOk, editName, editPrice,
          editRoomType, editTime);
    }
    // This runs only after a break, so id holds the id of the first view that was found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

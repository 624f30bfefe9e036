/*
 * Binds the scenic edit dialog from dialog_free_route_scenic_edit. It exposes an ImageButton, five
 * EditText fields (name, opening time, play time, price, specialty) and a TextView for the level
 * as final public fields. inflate produces the view tree, and bind then resolves every field from
 * it. Construction happens only inside bind after all seven lookups pass, so the private
 * constructor never receives a null view.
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

public final class DialogFreeRouteScenicEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnOk;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editOpenTime;

  @NonNull
  public final EditText editPlayTime;

  @NonNull
  public final EditText editPrice;

  @NonNull
  public final EditText editSpecialty;

  @NonNull
  public final TextView scenicLevel;

  private DialogFreeRouteScenicEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnOk, @NonNull EditText editName, @NonNull EditText editOpenTime,
      @NonNull EditText editPlayTime, @NonNull EditText editPrice, @NonNull EditText editSpecialty,
      @NonNull TextView scenicLevel) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.editName = editName;
    this.editOpenTime = editOpenTime;
    this.editPlayTime = editPlayTime;
    this.editPrice = editPrice;
    this.editSpecialty = editSpecialty;
    this.scenicLevel = scenicLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeRouteScenicEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeRouteScenicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params shape the root here, but the root is not attached by the
    // inflater. If attachToParent is true the root is added below, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_free_route_scenic_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeRouteScenicEditBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id, which is then reported.
    int id;
    // Checks follow the constructor's argument order. A layout missing both edit_open_time and
    // scenic_level reports edit_open_time and stops there, so fixing one missing id can reveal the
    // next on the following run.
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

      EditText editOpenTime = ViewBindings.findChildViewById(rootView, R.id.edit_open_time);
      if (editOpenTime == null) {
        id = R.id.edit_open_time;
        break missingId;
      }

      EditText editPlayTime = ViewBindings.findChildViewById(rootView, R.id.edit_play_time);
      if (editPlayTime == null) {
        id = R.id.edit_play_time;
        break missingId;
      }

      EditText editPrice = ViewBindings.findChildViewById(rootView, R.id.edit_price);
      if (editPrice == null) {
        id = R.id.edit_price;
        break missingId;
      }

      EditText editSpecialty = ViewBindings.findChildViewById(rootView, R.id.edit_specialty);
      if (editSpecialty == null) {
        id = R.id.edit_specialty;
        break missingId;
      }

      TextView scenicLevel = ViewBindings.findChildViewById(rootView, R.id.scenic_level);
      if (scenicLevel == null) {
        id = R.id.scenic_level;
        break missingId;
      }

      // All seven child views were found. The root is passed separately and becomes what getRoot
      // returns.
      return new DialogFreeRouteScenicEditBinding((LinearLayout) rootView, btnOk, editName,
          editOpenTime, editPlayTime, editPrice, editSpecialty, scenicLevel);
    }
    // The integer id is resolved through the root's Resources into a package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the food edit dialog layout. One ImageButton, four EditText fields and one TextView become
 * final public fields, so dialog code reads and writes them directly. inflate builds the tree from
 * dialog_free_route_food_edit and forwards its root to bind. bind looks up the six views in a
 * fixed order and casts the root to LinearLayout. A layout lacking any of them fails at bind time
 * with a NullPointerException naming the id, rather than later when a field is used.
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

public final class DialogFreeRouteFoodEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnOk;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPrice;

  @NonNull
  public final EditText editRecommend;

  @NonNull
  public final EditText editTime;

  @NonNull
  public final TextView foodMeals;

  private DialogFreeRouteFoodEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnOk, @NonNull EditText editName, @NonNull EditText editPrice,
      @NonNull EditText editRecommend, @NonNull EditText editTime, @NonNull TextView foodMeals) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.editName = editName;
    this.editPrice = editPrice;
    this.editRecommend = editRecommend;
    this.editTime = editTime;
    this.foodMeals = foodMeals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeRouteFoodEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeRouteFoodEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build fitting layout params for the root.
    // Adding the root to the parent happens separately, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_free_route_food_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeRouteFoodEditBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id, which is then reported.
    int id;
    // Lookups run in the constructor's argument order. If both edit_price and food_meals are
    // missing, only edit_price is reported, because the first failed check breaks out and the
    // later checks never run.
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

      EditText editRecommend = ViewBindings.findChildViewById(rootView, R.id.edit_recommend);
      if (editRecommend == null) {
        id = R.id.edit_recommend;
        break missingId;
      }

      EditText editTime = ViewBindings.findChildViewById(rootView, R.id.edit_time);
      if (editTime == null) {
        id = R.id.edit_time;
        break missingId;
      }

      TextView foodMeals = ViewBindings.findChildViewById(rootView, R.id.food_meals);
      if (foodMeals == null) {
        id = R.id.food_meals;
        break missingId;
      }

      return new DialogFreeRouteFoodEditBinding((LinearLayout) rootView, btnOk, editName, editPrice,
          editRecommend, editTime, foodMeals);
    }
    // getResourceName turns the integer id into its full resource name, such as
    // com.telvazo.taketrip:id/edit_name, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

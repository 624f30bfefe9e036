/*
 * Exposes the views of the item_hot_list_hot_city layout: a city text, a shapeable image, a
 * subtitle, a top group with up and down texts, and a container named tvCityIntroduce. Inflation
 * through either overload ends in bind, which locates all seven children before calling the
 * private constructor. Because each field is final and non-null, a caller can use any of them
 * right after getting the binding.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.telvazo.taketrip.R;

public final class ItemHotListHotCityBinding implements ViewBinding {
  /**
   * Root of the inflated row, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView topDown;

  @NonNull
  public final TextView topUp;

  /**
   * A LinearLayout despite its tv prefix, so TextView methods such as setText are unavailable on
   * it without reaching into its children.
   */
  @NonNull
  public final LinearLayout tvCityIntroduce;

  /**
   * Only bind builds instances, so every field here is non-null.
   */
  private ItemHotListHotCityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView city,
      @NonNull ShapeableImageView img, @NonNull TextView subtitle, @NonNull LinearLayout top,
      @NonNull TextView topDown, @NonNull TextView topUp, @NonNull LinearLayout tvCityIntroduce) {
    this.rootView = rootView;
    this.city = city;
    this.img = img;
    this.subtitle = subtitle;
    this.top = top;
    this.topDown = topDown;
    this.topUp = topUp;
    this.tvCityIntroduce = tvCityIntroduce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false.
   */
  @NonNull
  public static ItemHotListHotCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for layout params, since false is always passed; the addView
   * call does the attaching, and a null parent with attachToParent true throws there.
   */
  @NonNull
  public static ItemHotListHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_list_hot_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in declaration order and gives up at the first absent one. Example: if
   * subtitle is missing, city and img have been found, id holds R.id.subtitle, and the last four
   * ids are never looked up.
   */
  @NonNull
  public static ItemHotListHotCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top_down;
      TextView topDown = ViewBindings.findChildViewById(rootView, id);
      if (topDown == null) {
        break missingId;
      }

      id = R.id.top_up;
      TextView topUp = ViewBindings.findChildViewById(rootView, id);
      if (topUp == null) {
        break missingId;
      }

      id = R.id.tv_city_introduce;
      LinearLayout tvCityIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvCityIntroduce == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new ItemHotListHotCityBinding((ConstraintLayout) rootView, city, img, subtitle, top,
          topDown, topUp, tvCityIntroduce);
    }
    // The readable resource name replaces the integer id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

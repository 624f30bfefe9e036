/*
 * Provides typed handles for the item_hot_list_food_city layout, whose ConstraintLayout root shows
 * a city, two food texts, a Material ShapeableImageView and a top group with up and down texts.
 * Both inflate overloads end in bind, which finds the seven children in a fixed order. The private
 * constructor runs only after that search succeeds for all of them.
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

public final class ItemHotListFoodCityBinding implements ViewBinding {
  /**
   * Kept private; callers use getRoot, which returns this same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView food1;

  @NonNull
  public final TextView food2;

  /**
   * Typed as ShapeableImageView from the Material library, so shape and stroke styling of the
   * image come from that class.
   */
  @NonNull
  public final ShapeableImageView foodImg;

  /**
   * LinearLayout grouping the topDown and topUp texts, each of which is also bound on its own.
   */
  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView topDown;

  @NonNull
  public final TextView topUp;

  /**
   * Called only from bind, with non-null views already located under the root.
   */
  private ItemHotListFoodCityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView city,
      @NonNull TextView food1, @NonNull TextView food2, @NonNull ShapeableImageView foodImg,
      @NonNull LinearLayout top, @NonNull TextView topDown, @NonNull TextView topUp) {
    this.rootView = rootView;
    this.city = city;
    this.food1 = food1;
    this.food2 = food2;
    this.foodImg = foodImg;
    this.top = top;
    this.topDown = topDown;
    this.topUp = topUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotListFoodCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflated root is added to parent only when attachToParent is true; in that case parent
   * must be non-null, or addView throws.
   */
  @NonNull
  public static ItemHotListFoodCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_list_food_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stores each id before the search so that a failed step leaves id naming the missing view.
   * Example: if food2 cannot be found, id is R.id.food2 when the block ends, and food_img, top,
   * top_down and top_up are not searched.
   */
  @NonNull
  public static ItemHotListFoodCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.food1;
      TextView food1 = ViewBindings.findChildViewById(rootView, id);
      if (food1 == null) {
        break missingId;
      }

      id = R.id.food2;
      TextView food2 = ViewBindings.findChildViewById(rootView, id);
      if (food2 == null) {
        break missingId;
      }

      id = R.id.food_img;
      ShapeableImageView foodImg = ViewBindings.findChildViewById(rootView, id);
      if (foodImg == null) {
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

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemHotListFoodCityBinding((ConstraintLayout) rootView, city, food1, food2,
          foodImg, top, topDown, topUp);
    }
    // Converts the id into its resource name so the exception text identifies the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

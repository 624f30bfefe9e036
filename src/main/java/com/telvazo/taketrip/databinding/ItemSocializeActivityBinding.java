/*
 * Gives typed access to the views of the item_socialize_activity layout: one ShapeableImageView
 * and seven TextViews under a ConstraintLayout root. Both inflate overloads build the tree and
 * hand it to bind. bind resolves every view by id in a fixed order before calling the private
 * constructor, so a returned binding has no null fields. A failed lookup ends bind with an
 * exception that names the id.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telvazo.taketrip.R;

public final class ItemSocializeActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so the layout's top
   * element must match.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView population;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unit;

  private ItemSocializeActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView distance, @NonNull ShapeableImageView image, @NonNull TextView population,
      @NonNull TextView price, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull TextView unit) {
    this.rootView = rootView;
    this.date = date;
    this.distance = distance;
    this.image = image;
    this.population = population;
    this.price = price;
    this.subtitle = subtitle;
    this.title = title;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocializeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is created without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocializeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false so that attaching happens only in the check below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_socialize_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocializeActivityBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means that after a break it holds the id of the first of the
    // eight views that was not found.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.population;
      TextView population = ViewBindings.findChildViewById(rootView, id);
      if (population == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups succeed, so a wrong root type shows up
      // as ClassCastException, not as a missing view.
      return new ItemSocializeActivityBinding((ConstraintLayout) rootView, date, distance, image,
          population, price, subtitle, title, unit);
    }
    // Turns the failed id into its resource name, for example that of R.id.unit, so the thrown
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

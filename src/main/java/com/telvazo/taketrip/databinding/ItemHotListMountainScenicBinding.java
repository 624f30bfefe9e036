/*
 * Gives typed access to the views of the item_hot_list_mountain_scenic layout, so callers read
 * fields instead of searching by id. Either inflate overload builds the view tree and passes it to
 * bind. bind finds each required child in a fixed order and then calls the private constructor.
 * bind can also be called alone on a tree inflated elsewhere. Every field is final and set once,
 * so a binding stays tied to the single tree it was built from.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telvazo.taketrip.R;

public final class ItemHotListMountainScenicBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the given view to ConstraintLayout, so the
   * layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final RatingBar star;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView topDown;

  @NonNull
  public final TextView topUp;

  @NonNull
  public final TextView tvStar;

  private ItemHotListMountainScenicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView city,
      @NonNull ShapeableImageView img, @NonNull RatingBar star, @NonNull TextView title,
      @NonNull LinearLayout top, @NonNull TextView topDown, @NonNull TextView topUp,
      @NonNull TextView tvStar) {
    this.rootView = rootView;
    this.city = city;
    this.img = img;
    this.star = star;
    this.title = title;
    this.top = top;
    this.topDown = topDown;
    this.topUp = topUp;
    this.tvStar = tvStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotListMountainScenicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotListMountainScenicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that container, while false
    // leaves attaching to the check below; when attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.item_hot_list_mountain_scenic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotListMountainScenicBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up, so when a break leaves this block the code
    // after it names the first view, in this order, that was not found.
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

      id = R.id.star;
      RatingBar star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      return new ItemHotListMountainScenicBinding((ConstraintLayout) rootView, city, img, star,
          title, top, topDown, topUp, tvStar);
    }
    // Reached only through a break: turns the numeric id into its resource name, so a layout
    // without the rating bar reports the name of R.id.star, and throws instead of returning a
    // partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

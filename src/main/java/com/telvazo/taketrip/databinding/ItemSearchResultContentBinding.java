/*
 * Gives typed access to the views of the item_search_result_content layout: two LinearLayout
 * containers, two ShapeableImageViews and three TextViews under a LinearLayout root. The inflate
 * overloads create the tree and call bind. bind looks up each view by id in a fixed order and
 * builds the binding through the private constructor. It throws as soon as one lookup fails,
 * naming that id.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telvazo.taketrip.R;

public final class ItemSearchResultContentBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast in bind; the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike rootView, content and location are found by id like the other views, so they are
   * separate containers inside the root.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final ShapeableImageView imgRound;

  @NonNull
  public final LinearLayout location;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLocation;

  private ItemSearchResultContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull ShapeableImageView img,
      @NonNull ShapeableImageView imgRound, @NonNull LinearLayout location,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.content = content;
    this.img = img;
    this.imgRound = imgRound;
    this.location = location;
    this.subtitle = subtitle;
    this.title = title;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build matching layout params; attaching is done below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_result_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so breaking out leaves id pointing at the first
    // view, in this order, that is missing.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_round;
      ShapeableImageView imgRound = ViewBindings.findChildViewById(rootView, id);
      if (imgRound == null) {
        break missingId;
      }

      id = R.id.location;
      LinearLayout location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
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

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      return new ItemSearchResultContentBinding((LinearLayout) rootView, content, img, imgRound,
          location, subtitle, title, tvLocation);
    }
    // Converts the failed id into its resource name, for example the name of R.id.img_round, and
    // throws rather than returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

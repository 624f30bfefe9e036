/*
 * Gives typed, non-null access to the six views of the activity_banner_details layout, which sit
 * under a ConstraintLayout root. inflate builds the tree and passes its root to bind. bind looks
 * each view up by id in a fixed order and either returns a full binding or throws an exception
 * naming the first missing id.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

public final class ActivityBannerDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnBottom;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerTitle;

  /**
   * A NestedScrollView from androidx.core: the view with id scroll_view in the layout must be that
   * class, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Only bind calls this, after all six lookups have passed, so every argument is non-null.
   */
  private ActivityBannerDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnBottom, @NonNull ImageView contentImage,
      @NonNull LinearLayout header, @NonNull TextView headerTitle,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBottom = btnBottom;
    this.contentImage = contentImage;
    this.header = header;
    this.headerTitle = headerTitle;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the returned view is this layout's root
    // and not the parent; attachment happens only if attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_banner_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants hold these ids, including a root inflated elsewhere. With
   * header and scroll_view both absent, the exception names header, because header is checked
   * first.
   */
  @NonNull
  public static ActivityBannerDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name below.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_bottom;
      Button btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.content_image;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityBannerDetailsBinding((ConstraintLayout) rootView, btnBack, btnBottom,
          contentImage, header, headerTitle, scrollView);
    }
    // Uses the id left by the failed lookup, which gives a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

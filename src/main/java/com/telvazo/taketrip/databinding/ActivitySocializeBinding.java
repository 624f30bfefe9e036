/*
 * Binds the eight required child views of the activity_socialize layout, whose root is a
 * LinearLayout. As in the other bindings, inflate builds the tree and calls bind. bind returns an
 * instance only when every id resolves; otherwise it throws with the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telvazo.taketrip.R;

/**
 * Fields are final and filled once, so the references stay tied to the tree that bind searched.
 */
public final class ActivitySocializeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView clSubtitle;

  @NonNull
  public final TextView clTitle;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final LottieAnimationView noDataImg;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Only bind calls this constructor, so no instance can exist with a null view field.
   */
  private ActivitySocializeBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView clSubtitle, @NonNull TextView clTitle, @NonNull LinearLayout header,
      @NonNull LinearLayout noData, @NonNull LottieAnimationView noDataImg,
      @NonNull TextView noDataText, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clSubtitle = clSubtitle;
    this.clTitle = clTitle;
    this.header = header;
    this.noData = noData;
    this.noDataImg = noDataImg;
    this.noDataText = noDataText;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocializeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must place the root, for example
    // with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocializeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent, but the view is added only by the explicit
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_socialize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocializeBinding bind(@NonNull View rootView) {
    // After a failed lookup, id keeps the value of the check that broke out, which the message
    // then reports.
    int id;
    // Lookups run in the order of the fields; the first null ends the block, and the remaining ids
    // are not checked.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cl_subtitle;
      TextView clSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (clSubtitle == null) {
        break missingId;
      }

      id = R.id.cl_title;
      TextView clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.no_data_img;
      LottieAnimationView noDataImg = ViewBindings.findChildViewById(rootView, id);
      if (noDataImg == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only after all eight views are found. The cast requires rootView to be a
      // LinearLayout.
      return new ActivitySocializeBinding((LinearLayout) rootView, btnBack, clSubtitle, clTitle,
          header, noData, noDataImg, noDataText, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the failing id into a readable name, so the exception shows which view
    // the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

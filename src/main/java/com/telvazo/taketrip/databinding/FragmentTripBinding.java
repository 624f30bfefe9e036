/*
 * Inflates the fragment_trip layout and holds ten of its child views in final fields, among them a
 * RecyclerView, a VerticalSwipeRefreshLayout, a Lottie animation view and the loading and error
 * containers. Both inflate overloads build the tree and pass its root to bind. bind finds each
 * child by id and, if all are present, casts the root to LinearLayout and builds the binding. If
 * any child is absent, bind throws instead.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.ui.VerticalSwipeRefreshLayout;

public final class FragmentTripBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; getRoot returns it with that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view field is final and non-null once built, since the constructor runs only after all
   * ten lookups succeed.
   */
  @NonNull
  public final ImageButton btnHistory;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final LottieAnimationView loadingImg;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final VerticalSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so within this class instances come only from bind, after its null checks.
   */
  private FragmentTripBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnHistory,
      @NonNull LinearLayout error, @NonNull TextView errorMsg, @NonNull ImageView img,
      @NonNull LinearLayout loading, @NonNull LottieAnimationView loadingImg,
      @NonNull TextView loadingText, @NonNull RecyclerView recycler,
      @NonNull VerticalSwipeRefreshLayout swipeRefresh, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.error = error;
    this.errorMsg = errorMsg;
    this.img = img;
    this.loading = loading;
    this.loadingImg = loadingImg;
    this.loadingText = loadingText;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root has no layout params until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching takes layout params from it; addView runs only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView in a fixed order from btn_history to text_title; the first id not
   * found is the one reported.
   */
  @NonNull
  public static FragmentTripBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is not found.
    int id;
    missingId: {
      id = R.id.btn_history;
      ImageButton btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.error;
      LinearLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_img;
      // The assignment casts the result, so a view with this id that is not a LottieAnimationView
      // throws ClassCastException rather than counting as missing.
      LottieAnimationView loadingImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingImg == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      // The view under swipe_refresh must be this project's VerticalSwipeRefreshLayout, not only
      // any swipe layout, or the assignment throws ClassCastException.
      VerticalSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Runs only when all ten views were found; the root is cast only after every child check has
      // passed.
      return new FragmentTripBinding((LinearLayout) rootView, btnHistory, error, errorMsg, img,
          loading, loadingImg, loadingText, recycler, swipeRefresh, textTitle);
    }
    // Gives the full name of the first missing id, for example com.telvazo.taketrip:id/btn_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

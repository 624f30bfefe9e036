/*
 * Binds the route screen layout, rooted in a LinearLayout, to ten typed child views. inflate
 * expands R.layout.fragment_route and passes the root to bind. bind looks up each child by id in a
 * fixed order and hands them to the private constructor. bind can also be called directly on an
 * existing tree. No reference is null once the binding is built, and a missing id ends binding
 * with an exception naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telvazo.taketrip.R;

/**
 * A view binding for the {@code R.layout.fragment_route} layout resource, generated
 * automatically at compile time.
 */
public final class FragmentRouteBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it as a LinearLayout, the type bind casts to.
   */
  private final LinearLayout rootView;

  /**
   * Lottie动画
   */
  public final LottieAnimationView animationView;

  /**
   * 自由行
   */
  public final ConstraintLayout btnFreeRoute;

  /**
   * 帮助按钮
   */
  public final ImageButton btnHelp;

  /**
   * 计划路线
   */
  public final ConstraintLayout btnPlanRoute;

  /**
   * 行程书
   */
  public final ConstraintLayout btnTripBook;

  /**
   * 顶部
   */
  public final LinearLayout header;

  /**
   * 标题
   */
  public final TextView textTitle;

  /**
   * tvFreeRouteTitle, tvPlanRouteTitle and tvTripBookTitle have ids of their own, separate from
   * the btn containers, and are looked up independently. The layout must therefore keep both each
   * container id and each title id.
   */
  public final TextView tvFreeRouteTitle;

  public final TextView tvPlanRouteTitle;

  public final TextView tvTripBookTitle;

  /**
   * Only bind calls this, after confirming that every child view is non-null.
   */
  private FragmentRouteBinding(LinearLayout rootView, LottieAnimationView animationView,
      ConstraintLayout btnFreeRoute, ImageButton btnHelp, ConstraintLayout btnPlanRoute,
      ConstraintLayout btnTripBook, LinearLayout header, TextView textTitle,
      TextView tvFreeRouteTitle, TextView tvPlanRouteTitle, TextView tvTripBookTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnFreeRoute = btnFreeRoute;
    this.btnHelp = btnHelp;
    this.btnPlanRoute = btnPlanRoute;
    this.btnTripBook = btnTripBook;
    this.header = header;
    this.textTitle = textTitle;
    this.tvFreeRouteTitle = tvFreeRouteTitle;
    this.tvPlanRouteTitle = tvPlanRouteTitle;
    this.tvTripBookTitle = tvTripBookTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns the inflated root itself rather than
    // parent; attaching, if asked, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_route, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null. The view is
      // attached before bind runs, so a bind failure leaves it in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so the break leaves it pointing at the view that is missing.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_free_route;
      ConstraintLayout btnFreeRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeRoute == null) {
        break missingId;
      }

      id = R.id.btn_help;
      ImageButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_plan_route;
      ConstraintLayout btnPlanRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnPlanRoute == null) {
        break missingId;
      }

      id = R.id.btn_trip_book;
      ConstraintLayout btnTripBook = ViewBindings.findChildViewById(rootView, id);
      if (btnTripBook == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_free_route_title;
      TextView tvFreeRouteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeRouteTitle == null) {
        break missingId;
      }

      id = R.id.tv_plan_route_title;
      TextView tvPlanRouteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanRouteTitle == null) {
        break missingId;
      }

      id = R.id.tv_trip_book_title;
      TextView tvTripBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTripBookTitle == null) {
        break missingId;
      }

      // A rootView that is not a LinearLayout fails here with ClassCastException, not with the
      // missing-view exception.
      return new FragmentRouteBinding((LinearLayout) rootView, animationView, btnFreeRoute, btnHelp,
          btnPlanRoute, btnTripBook, header, textTitle, tvFreeRouteTitle, tvPlanRouteTitle,
          tvTripBookTitle);
    }
    // Produces a message such as "Missing required view with ID: com.telvazo.taketrip:id/btn_help".
    // Only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_finish_trip layout so its views can be used as typed fields. inflate produces
 * the tree from the resource, optionally adds it to a parent, and hands the root to bind. bind
 * looks up the twelve required views and fails on the first one absent; otherwise it builds the
 * object through the private constructor. Afterwards the class holds no logic, only the
 * LinearLayout root and the child references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telvazo.taketrip.R;

/**
 * The private constructor means an instance can only come from bind, and thus only from a tree
 * that contains every id looked up there.
 */
public final class ActivityFinishTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnScreen;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final LottieAnimationView loadingImg;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final LottieAnimationView noDataImg;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Declared as plain View, so bind accepts any view class under trip_break_line, and callers get
   * only View methods on it.
   */
  @NonNull
  public final View tripBreakLine;

  /**
   * Assigns the views in the same order bind passes its arguments. Several parameters share the
   * TextView and LinearLayout types, so a mismatch here would compile and bind the wrong views.
   */
  private ActivityFinishTripBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView btnScreen, @NonNull ConstraintLayout header, @NonNull TextView headerTitle,
      @NonNull LinearLayout loading, @NonNull LottieAnimationView loadingImg,
      @NonNull TextView loadingText, @NonNull LinearLayout noData,
      @NonNull LottieAnimationView noDataImg, @NonNull TextView noDataText,
      @NonNull RecyclerView recycler, @NonNull View tripBreakLine) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnScreen = btnScreen;
    this.header = header;
    this.headerTitle = headerTitle;
    this.loading = loading;
    this.loadingImg = loadingImg;
    this.loadingText = loadingText;
    this.noData = noData;
    this.noDataImg = noDataImg;
    this.noDataText = noDataText;
    this.recycler = recycler;
    this.tripBreakLine = tripBreakLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root stays detached and has no layout parameters derived from a parent
   * until a caller adds it somewhere.
   */
  @NonNull
  public static ActivityFinishTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since it is dereferenced for addView.
   */
  @NonNull
  public static ActivityFinishTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the inflated root itself. Asked to attach, it
    // would return parent, and the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_finish_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the written order, from btn_back to trip_break_line, and reports only the first
   * one missing.
   */
  @NonNull
  public static ActivityFinishTripBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_screen;
      TextView btnScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnScreen == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_img;
      LottieAnimationView loadingImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingImg == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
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

      id = R.id.trip_break_line;
      // Because the variable is a plain View, the implicit cast here cannot fail; only a missing
      // id stops this lookup.
      View tripBreakLine = ViewBindings.findChildViewById(rootView, id);
      if (tripBreakLine == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the tree's root is another
      // type.
      return new ActivityFinishTripBinding((LinearLayout) rootView, btnBack, btnScreen, header,
          headerTitle, loading, loadingImg, loadingText, noData, noDataImg, noDataText, recycler,
          tripBreakLine);
    }
    // Resolves the failing id to its resource name, so the exception message (ending, for example,
    // in id/no_data) says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_details_province layout, so callers can
 * reach them without their own id lookups. Both inflate overloads turn the layout resource into a
 * view tree and hand its root to bind. bind looks up each required id under that root in a fixed
 * order and passes the results to the private constructor. A caller that already has an inflated
 * tree can call bind directly. Once built, the object only stores references: getRoot returns the
 * FrameLayout root, and the public final fields expose the children.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.telvazo.taketrip.R;

/**
 * Only bind can create instances, since the constructor is private. Holding one therefore means
 * every id below was found under the root and had the declared view class.
 */
public final class ActivityDetailsProvinceBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot. bind casts the view it
   * receives to FrameLayout, so the layout's root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout briefLoading;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView btnCollect;

  @NonNull
  public final ImageButton btnHome;

  @NonNull
  public final TextView cityBrief;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final NestedScrollView contentMain;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ShapeableImageView ivBackground;

  @NonNull
  public final LinearLayout loadingContent;

  @NonNull
  public final LottieAnimationView loadingImg;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final LottieAnimationView noDataImg;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView pagerTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbarPerch;

  @NonNull
  public final TextView tvHeader;

  /**
   * Performs no checks of its own and only stores what bind found, so the non-null promise of the
   * fields rests on bind.
   */
  private ActivityDetailsProvinceBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout briefLoading, @NonNull ImageButton btnBack,
      @NonNull ImageView btnCollect, @NonNull ImageButton btnHome, @NonNull TextView cityBrief,
      @NonNull TextView cityName, @NonNull ConstraintLayout clHeader,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull NestedScrollView contentMain,
      @NonNull LinearLayout header, @NonNull ShapeableImageView ivBackground,
      @NonNull LinearLayout loadingContent, @NonNull LottieAnimationView loadingImg,
      @NonNull TextView loadingText, @NonNull CoordinatorLayout mainContent,
      @NonNull LinearLayout noData, @NonNull LottieAnimationView noDataImg,
      @NonNull TextView noDataText, @NonNull TextView pagerTitle, @NonNull RecyclerView recycler,
      @NonNull Toolbar toolbarPerch, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.briefLoading = briefLoading;
    this.btnBack = btnBack;
    this.btnCollect = btnCollect;
    this.btnHome = btnHome;
    this.cityBrief = cityBrief;
    this.cityName = cityName;
    this.clHeader = clHeader;
    this.collapsingToolbar = collapsingToolbar;
    this.contentMain = contentMain;
    this.header = header;
    this.ivBackground = ivBackground;
    this.loadingContent = loadingContent;
    this.loadingImg = loadingImg;
    this.loadingText = loadingText;
    this.mainContent = mainContent;
    this.noData = noData;
    this.noDataImg = noDataImg;
    this.noDataText = noDataText;
    this.pagerTitle = pagerTitle;
    this.recycler = recycler;
    this.toolbarPerch = toolbarPerch;
    this.tvHeader = tvHeader;
  }

  /**
   * Satisfies the ViewBinding contract with the return type narrowed to FrameLayout, so callers
   * can use FrameLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater gives the root no layout parameters from a parent, and
   * nothing attaches it anywhere.
   */
  @NonNull
  public static ActivityDetailsProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the attach step
   * calls parent.addView on it directly.
   */
  @NonNull
  public static ActivityDetailsProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout
    // parameters from the parent. It still returns the layout's own root view rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_details_province, parent, false);
    // Attaching by hand after inflation has the same effect as attachToRoot true, but root keeps
    // pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, and the first id that yields null ends the search. A layout
   * missing both app_bar and recycler therefore reports only app_bar.
   */
  @NonNull
  public static ActivityDetailsProvinceBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names the view that was not found.
    int id;
    // Labelled block used as a jump target: any break skips the return and falls through to the
    // exception below. Control reaches the constructor call only when all 23 lookups succeed.
    missingId: {
      id = R.id.app_bar;
      // The result is cast to the variable's type on assignment. A view with this id but a
      // different class throws ClassCastException instead of reaching the null check.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.brief_loading;
      LinearLayout briefLoading = ViewBindings.findChildViewById(rootView, id);
      if (briefLoading == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_collect;
      ImageView btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_home;
      ImageButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.city_brief;
      TextView cityBrief = ViewBindings.findChildViewById(rootView, id);
      if (cityBrief == null) {
        break missingId;
      }

      id = R.id.cityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.content_main;
      NestedScrollView contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ShapeableImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.loading_content;
      LinearLayout loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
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

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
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

      id = R.id.pager_title;
      TextView pagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pagerTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar_perch;
      Toolbar toolbarPerch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPerch == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the passed root is another view type,
      // even when every child was found.
      return new ActivityDetailsProvinceBinding((FrameLayout) rootView, appBar, briefLoading,
          btnBack, btnCollect, btnHome, cityBrief, cityName, clHeader, collapsingToolbar,
          contentMain, header, ivBackground, loadingContent, loadingImg, loadingText, mainContent,
          noData, noDataImg, noDataText, pagerTitle, recycler, toolbarPerch, tvHeader);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry. If the first
    // lookup failed, the message ends in id/app_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers of inflate and
    // bind need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

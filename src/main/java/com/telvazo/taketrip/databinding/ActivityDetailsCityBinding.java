/*
 * Gives typed access to the views of the activity_details_city layout, all under a FrameLayout
 * root. These include an AppBarLayout with a CollapsingToolbarLayout and header views, a
 * NestedScrollView, a RecyclerView, and LinearLayout groups named for loading and no-data content.
 * Either inflate overload inflates the layout and passes its root to bind, which also accepts an
 * already inflated tree. bind checks twenty-five required ids in a fixed order and builds the
 * binding only when all are found. The first absent id ends the checks and raises a
 * NullPointerException carrying that id's resource name.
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
import com.telvazo.taketrip.ui.LoadMoreCircular;

public final class ActivityDetailsCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout briefLoading;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Typed ImageView while btnBack and btnHome are ImageButton; the view under btn_collect must be
   * an ImageView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btnCollect;

  @NonNull
  public final ImageButton btnHome;

  @NonNull
  public final TextView cityBrief;

  /**
   * Backed by R.id.cityName, the only camel-case id in this binding; the layout must keep that
   * exact spelling or bind fails on this lookup.
   */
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

  /**
   * LoadMoreCircular is the project's own view class from the ui package; the layout must inflate
   * that class or a subclass under loading_circular.
   */
  @NonNull
  public final LoadMoreCircular loadingCircular;

  @NonNull
  public final LinearLayout loadingContent;

  /**
   * Like noDataImg, a LottieAnimationView, so animation methods can be called on the field without
   * casting.
   */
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

  /**
   * The appcompat Toolbar, not android.widget.Toolbar: the platform class is not a subclass of it,
   * so the layout must use the appcompat one under toolbar_perch for the typed lookup to succeed.
   */
  @NonNull
  public final Toolbar toolbarPerch;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMore;

  /**
   * Called only from bind once all twenty-five lookups succeeded; arguments arrive in the same
   * order as the fields and are stored unchanged.
   */
  private ActivityDetailsCityBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout briefLoading, @NonNull ImageButton btnBack,
      @NonNull ImageView btnCollect, @NonNull ImageButton btnHome, @NonNull TextView cityBrief,
      @NonNull TextView cityName, @NonNull ConstraintLayout clHeader,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull NestedScrollView contentMain,
      @NonNull LinearLayout header, @NonNull ShapeableImageView ivBackground,
      @NonNull LoadMoreCircular loadingCircular, @NonNull LinearLayout loadingContent,
      @NonNull LottieAnimationView loadingImg, @NonNull TextView loadingText,
      @NonNull CoordinatorLayout mainContent, @NonNull LinearLayout noData,
      @NonNull LottieAnimationView noDataImg, @NonNull TextView noDataText,
      @NonNull TextView pagerTitle, @NonNull RecyclerView recycler, @NonNull Toolbar toolbarPerch,
      @NonNull TextView tvHeader, @NonNull TextView tvMore) {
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
    this.loadingCircular = loadingCircular;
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
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attachment, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return parent rather than the root, so it stays false;
    // the root is added by hand when requested and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_details_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsCityBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that after a break it names the id that failed.
    int id;
    missingId: {
      // Checks run from app_bar to tv_more and stop at the first gap: a layout lacking both
      // app_bar and tv_more reports only app_bar, and tv_more surfaces only once app_bar is
      // restored.
      id = R.id.app_bar;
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

      id = R.id.loading_circular;
      // The lookup is generic, so the LoadMoreCircular type is enforced by a cast on assignment
      // rather than by the search itself.
      LoadMoreCircular loadingCircular = ViewBindings.findChildViewById(rootView, id);
      if (loadingCircular == null) {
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
      // mainContent is a CoordinatorLayout found below the FrameLayout root, not the root itself:
      // the lookup searches only among the root's descendants.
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

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only after all twenty-five views were found; the FrameLayout cast requires the
      // layout's outermost element to be a FrameLayout or a subclass, and otherwise throws
      // ClassCastException.
      return new ActivityDetailsCityBinding((FrameLayout) rootView, appBar, briefLoading, btnBack,
          btnCollect, btnHome, cityBrief, cityName, clHeader, collapsingToolbar, contentMain,
          header, ivBackground, loadingCircular, loadingContent, loadingImg, loadingText,
          mainContent, noData, noDataImg, noDataText, pagerTitle, recycler, toolbarPerch, tvHeader,
          tvMore);
    }
    // With no_data_text the first id missing, nineteen lookups have passed, id equals
    // R.id.no_data_text, and its name in the form package:id/no_data_text is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

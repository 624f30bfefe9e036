/*
 * Gives typed access to the views of the activity_hot_list layout, so callers get them without
 * looking each one up. An instance comes from inflate, which builds the view tree and passes its
 * root to bind, or from bind directly when the tree is already inflated. bind finds each required
 * view by ID beneath the root and passes all sixteen to the private constructor. If any one is
 * absent it throws, naming the first missing ID. After that the instance only holds the views; it
 * does no further lookups.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.telvazo.taketrip.R;

public final class ActivityHotListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts whatever view it receives to
   * FrameLayout, so a root of another type fails with a ClassCastException instead of a missing-ID
   * error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final TextView clSubtitle;

  @NonNull
  public final TextView clTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout contentMain;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final LottieAnimationView loadingImg;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbarPerch;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so bind is the only way to build an instance. bind has already checked every argument
   * for null, and each field is stored once here and never reassigned.
   */
  private ActivityHotListBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageButton btnBack, @NonNull ConstraintLayout clHeader,
      @NonNull TextView clSubtitle, @NonNull TextView clTitle,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout contentMain,
      @NonNull LinearLayout header, @NonNull LinearLayout loading,
      @NonNull LottieAnimationView loadingImg, @NonNull TextView loadingText,
      @NonNull CoordinatorLayout mainContent, @NonNull TabLayout tabs, @NonNull Toolbar toolbarPerch,
      @NonNull TextView tvHeader, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.clHeader = clHeader;
    this.clSubtitle = clSubtitle;
    this.clTitle = clTitle;
    this.collapsingToolbar = collapsingToolbar;
    this.contentMain = contentMain;
    this.header = header;
    this.loading = loading;
    this.loadingImg = loadingImg;
    this.loadingText = loadingText;
    this.mainContent = mainContent;
    this.tabs = tabs;
    this.toolbarPerch = toolbarPerch;
    this.tvHeader = tvHeader;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build layout params for the root; use
    // the three-argument form when a parent should supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can create matching layout params. false stops it from
    // attaching, and the attach is done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_hot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labeled block leaves
    // id at the first ID not found. For example, if app_bar exists but btn_back does not, the
    // block exits at the second step and the error names btn_back.
    missingId: {
      id = R.id.app_bar;
      // Searches beneath rootView; null means no view with this ID was found there. The lookups
      // run in alphabetical order of ID name, which decides which ID is reported when several are
      // missing.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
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

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.content_main;
      FrameLayout contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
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

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new ActivityHotListBinding((FrameLayout) rootView, appBar, btnBack, clHeader,
          clSubtitle, clTitle, collapsingToolbar, contentMain, header, loading, loadingImg,
          loadingText, mainContent, tabs, toolbarPerch, tvHeader, viewPager2);
    }
    // Turns the numeric ID into its resource name, of the form package:id/name, so the message is
    // readable; the failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

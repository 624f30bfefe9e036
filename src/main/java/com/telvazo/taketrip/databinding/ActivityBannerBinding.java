/*
 * Gives typed, non-null access to the sixteen required views of the activity_banner layout, whose
 * root is a FrameLayout. The inflate overloads build the tree from R.layout.activity_banner and
 * pass its root to bind. bind finds each child by id in a fixed order and hands the views to the
 * private constructor. A missing view makes bind throw an exception that names the first absent
 * id, so a partly filled binding is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.telvazo.taketrip.R;

/**
 * Created only through bind by way of the private constructor. All sixteen public fields are final
 * and non-null once an instance exists.
 */
public final class ActivityBannerBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to FrameLayout, so the top element of activity_banner must
   * be a FrameLayout for bind to succeed.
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
  public final TextView cityBrief;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout contentMain;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout loadingContent;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout tabs;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The toolbar_perch view in
   * the layout must be the AppCompat class, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbarPerch;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Called only from bind, with views that have already been checked. Several parameters share a
   * type, four LinearLayouts and three TextViews, so the argument order must match bind's call
   * exactly.
   */
  private ActivityBannerBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout briefLoading, @NonNull ImageButton btnBack,
      @NonNull TextView cityBrief, @NonNull TextView cityName, @NonNull ConstraintLayout clHeader,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout contentMain,
      @NonNull LinearLayout header, @NonNull ImageView ivBackground,
      @NonNull LinearLayout loadingContent, @NonNull CoordinatorLayout mainContent,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbarPerch, @NonNull TextView tvHeader,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.briefLoading = briefLoading;
    this.btnBack = btnBack;
    this.cityBrief = cityBrief;
    this.cityName = cityName;
    this.clHeader = clHeader;
    this.collapsingToolbar = collapsingToolbar;
    this.contentMain = contentMain;
    this.header = header;
    this.ivBackground = ivBackground;
    this.loadingContent = loadingContent;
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
  public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment: the root is returned detached and without LayoutParams
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the FrameLayout root itself rather than the
    // parent. Adding it to the parent happens on the next lines, and only when asked.
    View root = inflater.inflate(R.layout.activity_banner, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants hold these ids. When several are missing, the one checked
   * first is reported: with btn_back and tabs both absent, the message names btn_back.
   */
  @NonNull
  public static ActivityBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name below.
    int id;
    missingId: {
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

      id = R.id.city_brief;
      TextView cityBrief = ViewBindings.findChildViewById(rootView, id);
      if (cityBrief == null) {
        break missingId;
      }

      // This id is spelled cityName in camelCase, unlike its underscored neighbours. The lookup
      // finds the view only if the layout declares exactly that spelling.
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
      LinearLayout contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.loading_content;
      LinearLayout loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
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

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ActivityBannerBinding((FrameLayout) rootView, appBar, briefLoading, btnBack,
          cityBrief, cityName, clHeader, collapsingToolbar, contentMain, header, ivBackground,
          loadingContent, mainContent, tabs, toolbarPerch, tvHeader, viewPager2);
    }
    // The name is resolved from the last id tried. If viewPager2 is the only absent view, for
    // example, the message ends with ":id/viewPager2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

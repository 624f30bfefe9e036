/*
 * Binds the views of the activity_free_route_details_finish layout. inflate creates the tree and
 * passes its root to bind. bind looks up eighteen required descendant views by id and stores them,
 * with the FrameLayout root, in final fields through the private constructor. These are the
 * details binding's views minus btn_cancel_edit, btn_done, btn_finish and its two texts,
 * content_add, et_name and left_add, and each keeps the type it has there. bind either returns a
 * fully set binding or throws, naming the first missing view.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telvazo.taketrip.R;

public final class ActivityFreeRouteDetailsFinishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout clHeader;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout contentMain;

  @NonNull
  public final TextView contentNoData;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final RecyclerView recyclerPaging;

  @NonNull
  public final Toolbar toolbarPerch;

  @NonNull
  public final TextView tripDate;

  @NonNull
  public final TextView tripDateLabel;

  @NonNull
  public final TextView tripDays;

  @NonNull
  public final LinearLayout tripInfo;

  @NonNull
  public final TextView tripPrice;

  @NonNull
  public final TextView tripTitle;

  /**
   * Called only from bind once every lookup has returned non-null. The parameter order mirrors the
   * argument list there, and a swap between two same-typed views would compile unnoticed.
   */
  private ActivityFreeRouteDetailsFinishBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageButton btnBack,
      @NonNull LinearLayout clHeader, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout contentMain, @NonNull TextView contentNoData,
      @NonNull LinearLayout header, @NonNull TextView headerTitle,
      @NonNull CoordinatorLayout mainContent, @NonNull RecyclerView recyclerContent,
      @NonNull RecyclerView recyclerPaging, @NonNull Toolbar toolbarPerch,
      @NonNull TextView tripDate, @NonNull TextView tripDateLabel, @NonNull TextView tripDays,
      @NonNull LinearLayout tripInfo, @NonNull TextView tripPrice, @NonNull TextView tripTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.clHeader = clHeader;
    this.collapsingToolbar = collapsingToolbar;
    this.contentMain = contentMain;
    this.contentNoData = contentNoData;
    this.header = header;
    this.headerTitle = headerTitle;
    this.mainContent = mainContent;
    this.recyclerContent = recyclerContent;
    this.recyclerPaging = recyclerPaging;
    this.toolbarPerch = toolbarPerch;
    this.tripDate = tripDate;
    this.tripDateLabel = tripDateLabel;
    this.tripDays = tripDays;
    this.tripInfo = tripInfo;
    this.tripPrice = tripPrice;
    this.tripTitle = tripTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeRouteDetailsFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeRouteDetailsFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches separately, so the view given to bind is this
    // layout's root rather than parent, while parent can still provide layout params.
    View root = inflater.inflate(R.layout.activity_free_route_details_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeRouteDetailsFinishBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup; after a break it names the missing view for the
    // message below.
    int id;
    missingId: {
      id = R.id.app_bar;
      // The order is fixed. If app_bar is missing, id is R.id.app_bar at the break and none of the
      // other seventeen views is searched for.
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
      LinearLayout clHeader = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.content_no_data;
      TextView contentNoData = ViewBindings.findChildViewById(rootView, id);
      if (contentNoData == null) {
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

      id = R.id.main_content;
      // Found by id among the root's descendants; the root itself is the FrameLayout, not this
      // CoordinatorLayout.
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      RecyclerView recyclerContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContent == null) {
        break missingId;
      }

      id = R.id.recycler_paging;
      RecyclerView recyclerPaging = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPaging == null) {
        break missingId;
      }

      id = R.id.toolbar_perch;
      // The declared type is the AndroidX Toolbar, not the framework widget of the same name. A
      // view of another class under this id fails the assignment with ClassCastException.
      Toolbar toolbarPerch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPerch == null) {
        break missingId;
      }

      id = R.id.trip_date;
      TextView tripDate = ViewBindings.findChildViewById(rootView, id);
      if (tripDate == null) {
        break missingId;
      }

      id = R.id.trip_date_label;
      TextView tripDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tripDateLabel == null) {
        break missingId;
      }

      id = R.id.trip_days;
      TextView tripDays = ViewBindings.findChildViewById(rootView, id);
      if (tripDays == null) {
        break missingId;
      }

      id = R.id.trip_info;
      LinearLayout tripInfo = ViewBindings.findChildViewById(rootView, id);
      if (tripInfo == null) {
        break missingId;
      }

      id = R.id.trip_price;
      TextView tripPrice = ViewBindings.findChildViewById(rootView, id);
      if (tripPrice == null) {
        break missingId;
      }

      id = R.id.trip_title;
      // This is the last of the eighteen lookups; passing it means every required view was found.
      TextView tripTitle = ViewBindings.findChildViewById(rootView, id);
      if (tripTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the FrameLayout cast still fails with
      // ClassCastException if the layout's root has another type.
      return new ActivityFreeRouteDetailsFinishBinding((FrameLayout) rootView, appBar, btnBack,
          clHeader, collapsingToolbar, contentMain, contentNoData, header, headerTitle, mainContent,
          recyclerContent, recyclerPaging, toolbarPerch, tripDate, tripDateLabel, tripDays,
          tripInfo, tripPrice, tripTitle);
    }
    // Resolves the id to its full name for the message, e.g. "com.telvazo.taketrip:id/trip_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Ends the failure path by naming the first missing id, so a partly bound object is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

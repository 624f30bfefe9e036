/*
 * Binds the views of the activity_free_route_details layout, whose root is a FrameLayout. inflate
 * builds the tree and passes its root to bind. bind looks up twenty-six required descendant views
 * by id in a fixed order and, only when all are present, hands them to the private constructor.
 * Each reference lands in a public final field that callers read directly. A missing id makes bind
 * throw and name the first absent view, so no binding exists with a null field.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityFreeRouteDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnCancelEdit;

  /**
   * Same id name as the ImageButton in the create binding, but typed as a TextView here, so the
   * type code receives depends on the binding class, not on the id.
   */
  @NonNull
  public final TextView btnDone;

  /**
   * Typed as a LinearLayout rather than a button widget; its title and subtitle texts are bound
   * separately as btnFinishTitle and btnFinishSub.
   */
  @NonNull
  public final LinearLayout btnFinish;

  @NonNull
  public final TextView btnFinishSub;

  @NonNull
  public final TextView btnFinishTitle;

  @NonNull
  public final LinearLayout clHeader;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout contentAdd;

  @NonNull
  public final LinearLayout contentMain;

  @NonNull
  public final TextView contentNoData;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LinearLayout leftAdd;

  /**
   * Looked up by its own id, not taken from the root: the root is the FrameLayout passed to bind,
   * and this CoordinatorLayout is found among its descendants.
   */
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
   * Private, so instances come only from bind. The argument order in bind must match this
   * parameter list field for field: many parameters share the TextView or LinearLayout type, so a
   * swap would compile but attach the wrong view.
   */
  private ActivityFreeRouteDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageButton btnBack,
      @NonNull TextView btnCancelEdit, @NonNull TextView btnDone, @NonNull LinearLayout btnFinish,
      @NonNull TextView btnFinishSub, @NonNull TextView btnFinishTitle,
      @NonNull LinearLayout clHeader, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout contentAdd, @NonNull LinearLayout contentMain,
      @NonNull TextView contentNoData, @NonNull EditText etName, @NonNull LinearLayout header,
      @NonNull TextView headerTitle, @NonNull LinearLayout leftAdd,
      @NonNull CoordinatorLayout mainContent, @NonNull RecyclerView recyclerContent,
      @NonNull RecyclerView recyclerPaging, @NonNull Toolbar toolbarPerch,
      @NonNull TextView tripDate, @NonNull TextView tripDateLabel, @NonNull TextView tripDays,
      @NonNull LinearLayout tripInfo, @NonNull TextView tripPrice, @NonNull TextView tripTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.btnCancelEdit = btnCancelEdit;
    this.btnDone = btnDone;
    this.btnFinish = btnFinish;
    this.btnFinishSub = btnFinishSub;
    this.btnFinishTitle = btnFinishTitle;
    this.clHeader = clHeader;
    this.collapsingToolbar = collapsingToolbar;
    this.contentAdd = contentAdd;
    this.contentMain = contentMain;
    this.contentNoData = contentNoData;
    this.etName = etName;
    this.header = header;
    this.headerTitle = headerTitle;
    this.leftAdd = leftAdd;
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
  public static ActivityFreeRouteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree with no parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeRouteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. Inflating with true would return parent instead of the
    // layout root, and bind would then search and cast parent. Attaching with addView afterwards
    // keeps the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_free_route_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeRouteDetailsBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after an early exit it identifies the view that was missing.
    int id;
    // Any break leaves this block and falls through to the throw below; the only normal exit is
    // the return at its end.
    missingId: {
      id = R.id.app_bar;
      // The first null ends the search. With app_bar and btn_back present but btn_cancel_edit
      // absent, id holds R.id.btn_cancel_edit and the remaining twenty-three views are never
      // looked up.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel_edit;
      TextView btnCancelEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelEdit == null) {
        break missingId;
      }

      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      LinearLayout btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_finish_sub;
      TextView btnFinishSub = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishSub == null) {
        break missingId;
      }

      id = R.id.btn_finish_title;
      TextView btnFinishTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishTitle == null) {
        break missingId;
      }

      id = R.id.cl_header;
      LinearLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      // findChildViewById is generic, so the cast to CollapsingToolbarLayout happens at this
      // assignment. A view of another class under this id throws ClassCastException here instead
      // of producing the missing-view message.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.content_add;
      LinearLayout contentAdd = ViewBindings.findChildViewById(rootView, id);
      if (contentAdd == null) {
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

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      id = R.id.left_add;
      LinearLayout leftAdd = ViewBindings.findChildViewById(rootView, id);
      if (leftAdd == null) {
        break missingId;
      }

      id = R.id.main_content;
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
      // The declared type is the AndroidX Toolbar imported above, so the view under toolbar_perch
      // must be that class or a subclass for this assignment to succeed.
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
      TextView tripTitle = ViewBindings.findChildViewById(rootView, id);
      if (tripTitle == null) {
        break missingId;
      }

      // The cast is the only check on the root's type: a root that is not a FrameLayout throws
      // ClassCastException even after all twenty-six lookups succeed.
      return new ActivityFreeRouteDetailsBinding((FrameLayout) rootView, appBar, btnBack,
          btnCancelEdit, btnDone, btnFinish, btnFinishSub, btnFinishTitle, clHeader,
          collapsingToolbar, contentAdd, contentMain, contentNoData, etName, header, headerTitle,
          leftAdd, mainContent, recyclerContent, recyclerPaging, toolbarPerch, tripDate,
          tripDateLabel, tripDays, tripInfo, tripPrice, tripTitle);
    }
    // Builds the message from the full resource name, e.g. "com.telvazo.taketrip:id/app_bar", so
    // the failing view is easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException for a layout that lacks a required id, so the problem shows when
    // binding rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

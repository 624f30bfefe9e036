/*
 * Holds typed references to the 21 child views of the activity_trip_share_detils layout so callers
 * can use them without repeated lookups. Both inflate overloads end in bind, which finds every
 * view under the given root in a fixed order and hands them to the private constructor. If any
 * view is absent, bind throws instead of returning a partly filled object. All fields are final
 * and set once, so an instance only mirrors the view tree it was built from and holds no other
 * state. getRoot gives back the top-level FrameLayout that every bound view sits beneath.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.telvazo.taketrip.R;

public final class ActivityTripShareDetilsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. Its type is FrameLayout because bind casts the root
   * it is given, so a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnCollect;

  @NonNull
  public final ImageButton btnCopy;

  @NonNull
  public final LinearLayout clHeader;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView contentNoData;

  @NonNull
  public final LinearLayout header;

  /**
   * Typed only as View, so code using it gets no widget-specific methods without its own cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final RecyclerView recyclerPaging;

  @NonNull
  public final ShapeableImageView shareUserHead;

  @NonNull
  public final TextView shareUserInfo;

  @NonNull
  public final TextView shareUserName;

  @NonNull
  public final Toolbar toolbarPerch;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartLocation;

  @NonNull
  public final TextView tvTripDays;

  @NonNull
  public final TextView tvTripName;

  @NonNull
  public final TextView tvTripNameHeader;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * none of these arguments is null. The constructor itself stores each one as given without
   * checking.
   */
  private ActivityTripShareDetilsBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageButton btnBack, @NonNull ImageButton btnCollect,
      @NonNull ImageButton btnCopy, @NonNull LinearLayout clHeader,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView contentNoData,
      @NonNull LinearLayout header, @NonNull View line, @NonNull CoordinatorLayout mainContent,
      @NonNull RecyclerView recyclerContent, @NonNull RecyclerView recyclerPaging,
      @NonNull ShapeableImageView shareUserHead, @NonNull TextView shareUserInfo,
      @NonNull TextView shareUserName, @NonNull Toolbar toolbarPerch, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartLocation, @NonNull TextView tvTripDays, @NonNull TextView tvTripName,
      @NonNull TextView tvTripNameHeader) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.btnCollect = btnCollect;
    this.btnCopy = btnCopy;
    this.clHeader = clHeader;
    this.collapsingToolbar = collapsingToolbar;
    this.contentNoData = contentNoData;
    this.header = header;
    this.line = line;
    this.mainContent = mainContent;
    this.recyclerContent = recyclerContent;
    this.recyclerPaging = recyclerPaging;
    this.shareUserHead = shareUserHead;
    this.shareUserInfo = shareUserInfo;
    this.shareUserName = shareUserName;
    this.toolbarPerch = toolbarPerch;
    this.tvStartDate = tvStartDate;
    this.tvStartLocation = tvStartLocation;
    this.tvTripDays = tvTripDays;
    this.tvTripName = tvTripName;
    this.tvTripNameHeader = tvTripNameHeader;
  }

  /**
   * Returns the same root object on every call; it is never replaced after construction.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes in the XML have no container to be
   * resolved against, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityTripShareDetilsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it
   * directly. With false, parent may be null and is only used to build the root's layout params.
   */
  @NonNull
  public static ActivityTripShareDetilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params from parent
    // without adding the view. The attach step below then stays under this method's control, and
    // bind sees the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_trip_share_detils, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if bind throws, the root has already been added to parent
    // and stays there.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere from this layout. Each id is searched for under
   * rootView, and the lookup stops at the first one not found.
   */
  @NonNull
  public static ActivityTripShareDetilsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in field order, so the reported id is the first missing one. If app_bar is
      // present but both btn_back and tv_trip_days are absent, id holds R.id.btn_back when the
      // block is left, and tv_trip_days is never checked.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_collect;
      ImageButton btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      ImageButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.share_user_head;
      ShapeableImageView shareUserHead = ViewBindings.findChildViewById(rootView, id);
      if (shareUserHead == null) {
        break missingId;
      }

      id = R.id.share_user_info;
      TextView shareUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (shareUserInfo == null) {
        break missingId;
      }

      id = R.id.share_user_name;
      TextView shareUserName = ViewBindings.findChildViewById(rootView, id);
      if (shareUserName == null) {
        break missingId;
      }

      id = R.id.toolbar_perch;
      Toolbar toolbarPerch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPerch == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_location;
      TextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tv_trip_days;
      TextView tvTripDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDays == null) {
        break missingId;
      }

      id = R.id.tv_trip_name;
      TextView tvTripName = ViewBindings.findChildViewById(rootView, id);
      if (tvTripName == null) {
        break missingId;
      }

      id = R.id.tv_trip_name_header;
      TextView tvTripNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTripNameHeader == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the cast ties this binding to a FrameLayout
      // root.
      return new ActivityTripShareDetilsBinding((FrameLayout) rootView, appBar, btnBack, btnCollect,
          btnCopy, clHeader, collapsingToolbar, contentNoData, header, line, mainContent,
          recyclerContent, recyclerPaging, shareUserHead, shareUserInfo, shareUserName, toolbarPerch,
          tvStartDate, tvStartLocation, tvTripDays, tvTripName, tvTripNameHeader);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message ends in
    // something like id/btn_back rather than a bare number. It throws Resources.NotFoundException
    // if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

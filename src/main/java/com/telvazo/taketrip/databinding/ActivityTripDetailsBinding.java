/*
 * Gives typed, non-null references to the 15 views of the activity_trip_details layout plus its
 * FrameLayout root. Either inflate overload builds the view tree and hands it to bind, which looks
 * each id up under the root in a fixed order and stops at the first one absent. Only when all are
 * found does it cast the root and call the private constructor. The fields are final and set once,
 * so a binding always describes the single tree it was made from, and a new inflation needs a new
 * binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.telvazo.taketrip.R;

/**
 * Binding for activity_trip_details. appBar sits directly in a CoordinatorLayout, so its layout
 * params are CoordinatorLayout.LayoutParams; header is the fixed top bar laid over the collapsing
 * part.
 */
public final class ActivityTripDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ImageButton btnFinish;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout header;

  /**
   * Typed as plain View, so the lookup in bind accepts a view of any class under this id.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartLocation;

  @NonNull
  public final TextView tvTripDays;

  @NonNull
  public final TextView tvTripName;

  /**
   * A different view from tvTripName; text set on one does not appear on the other.
   */
  @NonNull
  public final TextView tvTripNameHeader;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so bind is the only way to build an instance, and every argument it receives has
   * already passed a null check.
   */
  private ActivityTripDetailsBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnEdit, @NonNull ImageButton btnFinish,
      @NonNull ImageButton btnShare, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout header, @NonNull View spacer, @NonNull TabLayout tabs,
      @NonNull TextView tvStartDate, @NonNull TextView tvStartLocation,
      @NonNull TextView tvTripDays, @NonNull TextView tvTripName,
      @NonNull TextView tvTripNameHeader, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.btnFinish = btnFinish;
    this.btnShare = btnShare;
    this.collapsingToolbar = collapsingToolbar;
    this.header = header;
    this.spacer = spacer;
    this.tabs = tabs;
    this.tvStartDate = tvStartDate;
    this.tvStartLocation = tvStartLocation;
    this.tvTripDays = tvTripDays;
    this.tvTripName = tvTripName;
    this.tvTripNameHeader = tvTripNameHeader;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params, and the
    // tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params; attaching is done below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_trip_details, parent, false);
    // addView appends the root as the last child of parent, using the params that the inflate call
    // above created from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTripDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so after a break it names the first missing view.
    missingId: {
      // Lookups run in field-name order, so when several ids are missing the error names the first
      // in this list, app_bar before btn_back and so on.
      id = R.id.app_bar;
      // The generic return type is inferred from the variable; a view found under this id but of
      // another class fails here with ClassCastException rather than taking the missing-view path.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      ImageButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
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

      // Last lookup; reaching the return below means all 15 views were found.
      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivityTripDetailsBinding((FrameLayout) rootView, appBar, btnBack, btnEdit,
          btnFinish, btnShare, collapsingToolbar, header, spacer, tabs, tvStartDate,
          tvStartLocation, tvTripDays, tvTripName, tvTripNameHeader, viewPager2);
    }
    // Only reached through a break; the numeric id is turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // With only tabs absent, the message reads like Missing required view with ID:
    // com.telvazo.taketrip:id/tabs, since getResourceName yields the package, type and entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

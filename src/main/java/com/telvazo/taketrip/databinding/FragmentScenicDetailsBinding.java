/*
 * Binds the scenic-details layout, rooted in a NestedScrollView, to eight typed child views.
 * inflate expands R.layout.fragment_scenic_details and passes the root to bind, which finds each
 * child by id and builds the binding through the private constructor. The three noData views share
 * ids with other layouts in this package, but lookups are confined to this root. A missing id ends
 * binding with an exception instead of a partial result.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telvazo.taketrip.R;

/**
 * A view binding for the {@code R.layout.fragment_scenic_details} layout resource, generated
 * automatically at compile time.
 */
public final class FragmentScenicDetailsBinding implements ViewBinding {
  /**
   * Private root, which getRoot returns as a NestedScrollView, the type bind casts to.
   */
  private final NestedScrollView rootView;

  /**
   * 地址
   */
  public final TextView address;

  /**
   * 景区介绍
   */
  public final TextView brief;

  /**
   * 更多
   */
  public final TextView more;

  /**
   * noData, noDataImg and noDataText must all be present in the layout, since bind rejects a tree
   * that lacks any one of them.
   */
  public final LinearLayout noData;

  public final LottieAnimationView noDataImg;

  public final TextView noDataText;

  /**
   * 开放时间
   */
  public final TextView openTime;

  /**
   * 票价详情
   */
  public final TextView ticketDetails;

  /**
   * Called only from bind, once all eight lookups have returned views.
   */
  private FragmentScenicDetailsBinding(NestedScrollView rootView, TextView address, TextView brief,
      TextView more, LinearLayout noData, LottieAnimationView noDataImg, TextView noDataText,
      TextView openTime, TextView ticketDetails) {
    this.rootView = rootView;
    this.address = address;
    this.brief = brief;
    this.more = more;
    this.noData = noData;
    this.noDataImg = noDataImg;
    this.noDataText = noDataText;
    this.openTime = openTime;
    this.ticketDetails = ticketDetails;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScenicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScenicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout's own root, which bind then
    // casts.
    View root = inflater.inflate(R.layout.fragment_scenic_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. Attaching happens before bind, so the
      // view stays attached even if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScenicDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Setting id before each lookup is what lets the code after the block name the view that was
    // missing.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.brief;
      TextView brief = ViewBindings.findChildViewById(rootView, id);
      if (brief == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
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

      id = R.id.open_time;
      TextView openTime = ViewBindings.findChildViewById(rootView, id);
      if (openTime == null) {
        break missingId;
      }

      id = R.id.ticket_details;
      TextView ticketDetails = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetails == null) {
        break missingId;
      }

      return new FragmentScenicDetailsBinding((NestedScrollView) rootView, address, brief, more,
          noData, noDataImg, noDataText, openTime, ticketDetails);
    }
    // For example "Missing required view with ID: com.telvazo.taketrip:id/open_time". Only the
    // first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

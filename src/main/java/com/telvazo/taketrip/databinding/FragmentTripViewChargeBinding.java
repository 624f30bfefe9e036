/*
 * Binds the trip-view layout, rooted in a NestedScrollView, to ten typed child views. inflate
 * expands R.layout.fragment_trip_view_charge and passes the root to bind. bind resolves each child
 * by id and builds the binding through the private constructor. The binding holds only final
 * references, fixed to one view tree. A tree missing any id is rejected by throwing, with the
 * first id not found named in the message.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telvazo.taketrip.R;

/**
 * A view binding for the {@code R.layout.fragment_trip_view_charge} layout resource, generated
 * automatically at compile time.
 */
public final class FragmentTripViewChargeBinding implements ViewBinding {
  /**
   * Private root, which getRoot returns as a NestedScrollView.
   */
  private final NestedScrollView rootView;

  /**
   * 按钮热门行程
   */
  public final LinearLayout btnHotList;

  /**
   * 按钮社交列表
   */
  public final LinearLayout btnSocializeList;

  /**
   * 没有数据时显示的布局
   */
  public final LinearLayout noData;

  public final LottieAnimationView noDataImg;

  public final TextView noDataText;

  /**
   * The binding only locates this view and configures nothing on it.
   */
  public final RecyclerView recycler;

  public final TextView text2;

  /**
   * 行程系统底部按钮
   */
  public final LinearLayout tripBottomButton;

  /**
   * {@code id} = tv_recommend_city4
   */
  public final TextView tvRecommendCity4;

  /**
   * Both tvRecommendCity4 and tvRecommendNumber4 are required, and bind checks the city view
   * before the number view.
   */
  public final TextView tvRecommendNumber4;

  /**
   * Only bind constructs this, once every lookup has returned a view.
   */
  private FragmentTripViewChargeBinding(NestedScrollView rootView, LinearLayout btnHotList,
      LinearLayout btnSocializeList, LinearLayout noData, LottieAnimationView noDataImg,
      TextView noDataText, RecyclerView recycler, TextView text2, LinearLayout tripBottomButton,
      TextView tvRecommendCity4, TextView tvRecommendNumber4) {
    this.rootView = rootView;
    this.btnHotList = btnHotList;
    this.btnSocializeList = btnSocializeList;
    this.noData = noData;
    this.noDataImg = noDataImg;
    this.noDataText = noDataText;
    this.recycler = recycler;
    this.text2 = text2;
    this.tripBottomButton = tripBottomButton;
    this.tvRecommendCity4 = tvRecommendCity4;
    this.tvRecommendNumber4 = tvRecommendNumber4;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripViewChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripViewChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root, which bind expects to
    // be a NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_trip_view_charge, parent, false);
    if (attachToParent) {
      // parent must be non-null here or addView throws NullPointerException. The view joins parent
      // before bind, so a bind failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripViewChargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so after a break the variable names the missing view.
    missingId: {
      id = R.id.btn_hot_list;
      LinearLayout btnHotList = ViewBindings.findChildViewById(rootView, id);
      if (btnHotList == null) {
        break missingId;
      }

      id = R.id.btn_socialize_list;
      LinearLayout btnSocializeList = ViewBindings.findChildViewById(rootView, id);
      if (btnSocializeList == null) {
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

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.trip_bottom_button;
      LinearLayout tripBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (tripBottomButton == null) {
        break missingId;
      }

      id = R.id.tv_recommend_city4;
      TextView tvRecommendCity4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCity4 == null) {
        break missingId;
      }

      id = R.id.tv_recommend_number4;
      TextView tvRecommendNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendNumber4 == null) {
        break missingId;
      }

      // The cast is the last check made; a root of any other type throws ClassCastException here.
      return new FragmentTripViewChargeBinding((NestedScrollView) rootView, btnHotList,
          btnSocializeList, noData, noDataImg, noDataText, recycler, text2, tripBottomButton,
          tvRecommendCity4, tvRecommendNumber4);
    }
    // For example "Missing required view with ID: com.telvazo.taketrip:id/recycler". Only the first
    // missing id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

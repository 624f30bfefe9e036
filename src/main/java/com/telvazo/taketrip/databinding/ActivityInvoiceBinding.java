/*
 * Gives typed access to the views of the activity_invoice layout through eleven final fields plus
 * the LinearLayout root. inflate builds the tree from R.layout.activity_invoice and hands the root
 * to bind; callers with an existing tree call bind themselves. bind looks up every required view
 * below the root in a fixed order. It builds the instance only if all of them are present, and
 * otherwise throws with the name of the first ID it could not find.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.telvazo.taketrip.R;

public final class ActivityInvoiceBinding implements ViewBinding {
  /**
   * bind casts the root it is given to LinearLayout, so a layout whose root is another type fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the ID break_line satisfies bind.
   */
  @NonNull
  public final View breakLine;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final LottieAnimationView loadingImg;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final LottieAnimationView noDataImg;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Only bind calls this, after every argument has been found non-null.
   */
  private ActivityInvoiceBinding(@NonNull LinearLayout rootView, @NonNull View breakLine,
      @NonNull ImageButton btnBack, @NonNull LinearLayout header, @NonNull LinearLayout loading,
      @NonNull LottieAnimationView loadingImg, @NonNull TextView loadingText,
      @NonNull LinearLayout noData, @NonNull LottieAnimationView noDataImg,
      @NonNull TextView noDataText, @NonNull RecyclerView recycler, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.breakLine = breakLine;
    this.btnBack = btnBack;
    this.header = header;
    this.loading = loading;
    this.loadingImg = loadingImg;
    this.loadingText = loadingText;
    this.noData = noData;
    this.noDataImg = noDataImg;
    this.noDataText = noDataText;
    this.recycler = recycler;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches; the parent only shapes the root's layout params. The
    // explicit addView below does the attach, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it at the failing ID. Since checks run in
    // the order below, if both no_data and recycler are missing, the error names no_data because
    // it is checked first.
    missingId: {
      id = R.id.break_line;
      View breakLine = ViewBindings.findChildViewById(rootView, id);
      if (breakLine == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Only reached once all eleven lookups found their view.
      return new ActivityInvoiceBinding((LinearLayout) rootView, breakLine, btnBack, header,
          loading, loadingImg, loadingText, noData, noDataImg, noDataText, recycler, tabLayout);
    }
    // Converts the ID to its resource name for the message, so the failure names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the child views of the activity_accounting_book layout, whose
 * root is a ConstraintLayout. Both inflate overloads build the view tree from
 * R.layout.activity_accounting_book and hand its root to bind. bind can also be called directly on
 * a root that was inflated elsewhere. It looks up every required child by its R.id and passes the
 * views to the private constructor, which stores them in final fields. The binding therefore
 * reflects the tree as it stood when bound and never looks views up again. Lookup stops at the
 * first absent id and raises an exception naming it, so a caller either gets a binding with every
 * field filled or no binding at all.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.telvazo.taketrip.R;

/**
 * Instances come only from bind, because the constructor is private. Each public field pairs with
 * one R.id checked there, so no field can be null once an instance has been returned.
 */
public final class ActivityAccountingBookBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout. It is kept private and exposed
   * through getRoot, so the layout's top-level element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is set once from the lookup of its matching id
   * (btn_add_accounting here) and keeps referring to that same view for the life of the binding.
   */
  @NonNull
  public final ImageButton btnAddAccounting;

  @NonNull
  public final TextView btnAddBook;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnItemEdit;

  @NonNull
  public final TextView createDateTitle;

  @NonNull
  public final ConstraintLayout detailsTop;

  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final TextView itemCreateDate;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout itemNoData;

  @NonNull
  public final TextView itemNoDataText;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemTv1;

  @NonNull
  public final LinearLayout layoutStatistics;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final LottieAnimationView noDataImg;

  @NonNull
  public final TextView noDataText;

  /**
   * The chart class comes from the com.github.mikephil.charting library, so the view with id
   * pie_chart in the layout must be a PieChart or a subclass of it.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView priceAll;

  @NonNull
  public final TextView priceCanyin;

  @NonNull
  public final TextView priceGouwu;

  @NonNull
  public final TextView priceLufei;

  @NonNull
  public final TextView priceMenpiao;

  @NonNull
  public final TextView priceQita;

  @NonNull
  public final TextView priceYule;

  @NonNull
  public final TextView priceZhusu;

  @NonNull
  public final RecyclerView recyclerItem;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already non-null.
   * Many parameters share a type, for example the eight TextViews from priceAll to priceZhusu, so
   * two of them could change places without a compile error; the argument order must match bind's
   * call exactly.
   */
  private ActivityAccountingBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAddAccounting, @NonNull TextView btnAddBook,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnDelete,
      @NonNull ImageButton btnItemEdit, @NonNull TextView createDateTitle,
      @NonNull ConstraintLayout detailsTop, @NonNull ConstraintLayout itemContent,
      @NonNull TextView itemCreateDate, @NonNull TextView itemName, @NonNull LinearLayout itemNoData,
      @NonNull TextView itemNoDataText, @NonNull TextView itemPrice, @NonNull TextView itemTv1,
      @NonNull LinearLayout layoutStatistics, @NonNull LinearLayout noData,
      @NonNull LottieAnimationView noDataImg, @NonNull TextView noDataText,
      @NonNull PieChart pieChart, @NonNull TextView priceAll, @NonNull TextView priceCanyin,
      @NonNull TextView priceGouwu, @NonNull TextView priceLufei, @NonNull TextView priceMenpiao,
      @NonNull TextView priceQita, @NonNull TextView priceYule, @NonNull TextView priceZhusu,
      @NonNull RecyclerView recyclerItem, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.btnAddAccounting = btnAddAccounting;
    this.btnAddBook = btnAddBook;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnItemEdit = btnItemEdit;
    this.createDateTitle = createDateTitle;
    this.detailsTop = detailsTop;
    this.itemContent = itemContent;
    this.itemCreateDate = itemCreateDate;
    this.itemName = itemName;
    this.itemNoData = itemNoData;
    this.itemNoDataText = itemNoDataText;
    this.itemPrice = itemPrice;
    this.itemTv1 = itemTv1;
    this.layoutStatistics = layoutStatistics;
    this.noData = noData;
    this.noDataImg = noDataImg;
    this.noDataText = noDataText;
    this.pieChart = pieChart;
    this.priceAll = priceAll;
    this.priceCanyin = priceCanyin;
    this.priceGouwu = priceGouwu;
    this.priceLufei = priceLufei;
    this.priceMenpiao = priceMenpiao;
    this.priceQita = priceQita;
    this.priceYule = priceYule;
    this.priceZhusu = priceZhusu;
    this.recyclerItem = recyclerItem;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }

  /**
   * Returns the same view that bind received, typed as the layout's actual root class rather than
   * plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root comes back detached and its layout_
   * attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityAccountingBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountingBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent then only supplies
    // LayoutParams for the root, and the inflater returns the layout's own root rather than the
    // parent, which is the view bind has to receive.
    View root = inflater.inflate(R.layout.activity_accounting_book, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View whose descendants carry the ids below, and returns a binding or throws, never
   * null. The lookups run in field order, so when several views are missing the earliest is
   * reported: with both btn_back and tab_layout absent, the message names btn_back.
   */
  @NonNull
  public static ActivityAccountingBookBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name below.
    int id;
    // The block label lets any failed lookup jump straight to the error code after the block,
    // skipping the constructor call at its end.
    missingId: {
      id = R.id.btn_add_accounting;
      // findChildViewById searches only the descendants of rootView. Its generic result is cast to
      // the declared type, so a view that has this id but a different class throws
      // ClassCastException here instead of yielding null.
      ImageButton btnAddAccounting = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAccounting == null) {
        break missingId;
      }

      id = R.id.btn_add_book;
      TextView btnAddBook = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBook == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_item_edit;
      ImageButton btnItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnItemEdit == null) {
        break missingId;
      }

      id = R.id.create_date_title;
      TextView createDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (createDateTitle == null) {
        break missingId;
      }

      id = R.id.details_top;
      ConstraintLayout detailsTop = ViewBindings.findChildViewById(rootView, id);
      if (detailsTop == null) {
        break missingId;
      }

      id = R.id.item_content;
      ConstraintLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_create_date;
      TextView itemCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (itemCreateDate == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_no_data;
      LinearLayout itemNoData = ViewBindings.findChildViewById(rootView, id);
      if (itemNoData == null) {
        break missingId;
      }

      id = R.id.item_no_data_text;
      TextView itemNoDataText = ViewBindings.findChildViewById(rootView, id);
      if (itemNoDataText == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_tv_1;
      TextView itemTv1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTv1 == null) {
        break missingId;
      }

      id = R.id.layout_statistics;
      LinearLayout layoutStatistics = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatistics == null) {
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

      id = R.id.pie_chart;
      // As with every lookup, a view found under pie_chart that is not a PieChart fails with
      // ClassCastException rather than taking the missing-view path.
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.price_all;
      TextView priceAll = ViewBindings.findChildViewById(rootView, id);
      if (priceAll == null) {
        break missingId;
      }

      id = R.id.price_canyin;
      TextView priceCanyin = ViewBindings.findChildViewById(rootView, id);
      if (priceCanyin == null) {
        break missingId;
      }

      id = R.id.price_gouwu;
      TextView priceGouwu = ViewBindings.findChildViewById(rootView, id);
      if (priceGouwu == null) {
        break missingId;
      }

      id = R.id.price_lufei;
      TextView priceLufei = ViewBindings.findChildViewById(rootView, id);
      if (priceLufei == null) {
        break missingId;
      }

      id = R.id.price_menpiao;
      TextView priceMenpiao = ViewBindings.findChildViewById(rootView, id);
      if (priceMenpiao == null) {
        break missingId;
      }

      id = R.id.price_qita;
      TextView priceQita = ViewBindings.findChildViewById(rootView, id);
      if (priceQita == null) {
        break missingId;
      }

      id = R.id.price_yule;
      TextView priceYule = ViewBindings.findChildViewById(rootView, id);
      if (priceYule == null) {
        break missingId;
      }

      id = R.id.price_zhusu;
      TextView priceZhusu = ViewBindings.findChildViewById(rootView, id);
      if (priceZhusu == null) {
        break missingId;
      }

      id = R.id.recycler_item;
      RecyclerView recyclerItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItem == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // tab_layout is looked up last, so it is reported missing only when every earlier view was
      // found.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The cast requires the root itself to be a
      // ConstraintLayout; any other root class throws ClassCastException instead of the
      // missing-view error.
      return new ActivityAccountingBookBinding((ConstraintLayout) rootView, btnAddAccounting,
          btnAddBook, btnBack, btnDelete, btnItemEdit, createDateTitle, detailsTop, itemContent,
          itemCreateDate, itemName, itemNoData, itemNoDataText, itemPrice, itemTv1, layoutStatistics,
          noData, noDataImg, noDataText, pieChart, priceAll, priceCanyin, priceGouwu, priceLufei,
          priceMenpiao, priceQita, priceYule, priceZhusu, recyclerItem, recyclerView, tabLayout);
    }
    // id still holds the value whose lookup failed, and getResourceName turns it into a
    // package:type/entry string. If btn_add_book is missing, for example, the message ends with
    // ":id/btn_add_book".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull promise on bind: a caller
    // either receives a complete binding or gets an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

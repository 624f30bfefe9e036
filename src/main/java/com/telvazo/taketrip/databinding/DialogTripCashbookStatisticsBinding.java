/*
 * Binds the dialog_trip_cashbook_statistics layout to a ConstraintLayout root and eleven children.
 * These include a GridLayout, a PieChart from the charting library and nine TextViews. Either
 * inflate overload inflates the layout and passes it to bind, which can also wrap a view inflated
 * elsewhere. bind searches for each child in a fixed order and builds the binding only if all are
 * present. Otherwise it throws, naming the first absent ID.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.telvazo.taketrip.R;

public final class DialogTripCashbookStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * This is the framework android.widget.GridLayout, not an androidx grid. The layout must use the
   * same class at R.id.items for the cast in bind to pass.
   */
  @NonNull
  public final GridLayout items;

  /**
   * A view type from the external charting library. The layout must declare that PieChart at
   * R.id.pie_chart, and the library must be on the classpath for this class to load.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView priceDiversion;

  @NonNull
  public final TextView priceFood;

  @NonNull
  public final TextView priceHotel;

  @NonNull
  public final TextView priceOther;

  @NonNull
  public final TextView priceShopping;

  @NonNull
  public final TextView priceTicket;

  @NonNull
  public final TextView priceTraffic;

  /**
   * Held separately from the seven per-category TextViews beginning with price.
   */
  @NonNull
  public final TextView total;

  private DialogTripCashbookStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull GridLayout items, @NonNull PieChart pieChart,
      @NonNull TextView priceDiversion, @NonNull TextView priceFood, @NonNull TextView priceHotel,
      @NonNull TextView priceOther, @NonNull TextView priceShopping, @NonNull TextView priceTicket,
      @NonNull TextView priceTraffic, @NonNull TextView total) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.items = items;
    this.pieChart = pieChart;
    this.priceDiversion = priceDiversion;
    this.priceFood = priceFood;
    this.priceHotel = priceHotel;
    this.priceOther = priceOther;
    this.priceShopping = priceShopping;
    this.priceTicket = priceTicket;
    this.priceTraffic = priceTraffic;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTripCashbookStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTripCashbookStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater only builds layout params. The explicit addView below attaches
    // the root when requested, and it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.dialog_trip_cashbook_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTripCashbookStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run cancel, items, pie_chart, the seven price_ IDs, then total. Each step
    // records its ID before searching, so if price_food and total are both missing, the exception
    // names R.id.price_food.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }
      id = R.id.items;
      // The local's type decides the cast on the generic lookup result. A view of another class at
      // R.id.items throws ClassCastException before any null check.
      GridLayout items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }
      id = R.id.pie_chart;
      // Same rule for the chart: a view at pie_chart that is not the library's PieChart fails the
      // cast.
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }
      id = R.id.price_diversion;
      TextView priceDiversion = ViewBindings.findChildViewById(rootView, id);
      if (priceDiversion == null) {
        break missingId;
      }
      id = R.id.price_food;
      TextView priceFood = ViewBindings.findChildViewById(rootView, id);
      if (priceFood == null) {
        break missingId;
      }
      id = R.id.price_hotel;
      TextView priceHotel = ViewBindings.findChildViewById(rootView, id);
      if (priceHotel == null) {
        break missingId;
      }
      id = R.id.price_other;
      TextView priceOther = ViewBindings.findChildViewById(rootView, id);
      if (priceOther == null) {
        break missingId;
      }
      id = R.id.price_shopping;
      TextView priceShopping = ViewBindings.findChildViewById(rootView, id);
      if (priceShopping == null) {
        break missingId;
      }
      id = R.id.price_ticket;
      TextView priceTicket = ViewBindings.findChildViewById(rootView, id);
      if (priceTicket == null) {
        break missingId;
      }
      id = R.id.price_traffic;
      TextView priceTraffic = ViewBindings.findChildViewById(rootView, id);
      if (priceTraffic == null) {
        break missingId;
      }
      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }
      // Reached only when all eleven children were found. The root itself is cast, so bind rejects
      // a root that is not a ConstraintLayout.
      return new DialogTripCashbookStatisticsBinding((ConstraintLayout) rootView, cancel, items,
          pieChart, priceDiversion, priceFood, priceHotel, priceOther, priceShopping, priceTicket,
          priceTraffic, total);
    }
    // Uses the resource name of the ID the chain stopped on, making the error point at one
    // specific view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_select_city layout, exposing eleven views under a LinearLayout root: a back
 * button, a RecyclerView list, two text views for a no-data state and a section label, a SideBar,
 * a ClearEditText filter field, a header container and four text views named hot1 to hot4. Inflate
 * produces the tree and bind resolves each view by id in declaration order. The first id not found
 * ends bind with a NullPointerException naming that resource. A root that is not a LinearLayout
 * fails at the final cast instead.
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

import com.telvazo.taketrip.R;
import com.telvazo.taketrip.cityselect.ClearEditText;
import com.telvazo.taketrip.cityselect.SideBar;

public final class ActivitySelectCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Only the RecyclerView is bound here; its adapter and layout manager are left for the calling
   * code to set.
   */
  @NonNull
  public final RecyclerView cityList;

  @NonNull
  public final TextView cityNoData;

  @NonNull
  public final TextView citySectionText;

  /**
   * SideBar and ClearEditText are app classes from the cityselect package, so the layout must
   * declare those classes at these ids for the typed assignments in bind to succeed.
   */
  @NonNull
  public final SideBar citySideBar;

  @NonNull
  public final ClearEditText filterEdit;

  @NonNull
  public final LinearLayout header;

  /**
   * The four hot views are separate fields, one per id hot_1 to hot_4, not a list. Adding a fifth
   * to the layout does not add a field here.
   */
  @NonNull
  public final TextView hot1;

  @NonNull
  public final TextView hot2;

  @NonNull
  public final TextView hot3;

  @NonNull
  public final TextView hot4;

  private ActivitySelectCityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull RecyclerView cityList,
      @NonNull TextView cityNoData, @NonNull TextView citySectionText,
      @NonNull SideBar citySideBar, @NonNull ClearEditText filterEdit,
      @NonNull LinearLayout header, @NonNull TextView hot1, @NonNull TextView hot2,
      @NonNull TextView hot3, @NonNull TextView hot4) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cityList = cityList;
    this.cityNoData = cityNoData;
    this.citySectionText = citySectionText;
    this.citySideBar = citySideBar;
    this.filterEdit = filterEdit;
    this.header = header;
    this.hot1 = hot1;
    this.hot2 = hot2;
    this.hot3 = hot3;
    this.hot4 = hot4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root apply only after a container
    // adopts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_city, parent, false);
    // A true attachToParent needs a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups follow the field order. If hot_2 and hot_4 were both missing, the message would
    // name hot_2, since the block is left at the first null.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.city_list;
      RecyclerView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }

      id = R.id.city_no_data;
      TextView cityNoData = ViewBindings.findChildViewById(rootView, id);
      if (cityNoData == null) {
        break missingId;
      }

      id = R.id.city_section_text;
      TextView citySectionText = ViewBindings.findChildViewById(rootView, id);
      if (citySectionText == null) {
        break missingId;
      }

      id = R.id.city_side_bar;
      SideBar citySideBar = ViewBindings.findChildViewById(rootView, id);
      if (citySideBar == null) {
        break missingId;
      }

      id = R.id.filter_edit;
      ClearEditText filterEdit = ViewBindings.findChildViewById(rootView, id);
      if (filterEdit == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hot_1;
      TextView hot1 = ViewBindings.findChildViewById(rootView, id);
      if (hot1 == null) {
        break missingId;
      }

      id = R.id.hot_2;
      TextView hot2 = ViewBindings.findChildViewById(rootView, id);
      if (hot2 == null) {
        break missingId;
      }

      id = R.id.hot_3;
      TextView hot3 = ViewBindings.findChildViewById(rootView, id);
      if (hot3 == null) {
        break missingId;
      }

      id = R.id.hot_4;
      TextView hot4 = ViewBindings.findChildViewById(rootView, id);
      if (hot4 == null) {
        break missingId;
      }

      // Returned only after all eleven lookups have succeeded; the cast to LinearLayout is the
      // last point where bind can fail.
      return new ActivitySelectCityBinding((LinearLayout) rootView, btnBack, cityList, cityNoData,
          citySectionText, citySideBar, filterEdit, header, hot1, hot2, hot3, hot4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

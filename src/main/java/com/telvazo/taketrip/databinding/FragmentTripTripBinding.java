/*
 * Inflates the fragment_trip_trip layout and holds eleven of its child views in final fields,
 * including two edit buttons, two RecyclerViews, a divider and a container named snackbarParent.
 * Both inflate overloads build the tree and pass its root to bind. bind looks up each child by id,
 * then casts the root to LinearLayout and builds the binding. A missing child makes bind throw
 * instead of returning.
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

public final class FragmentTripTripBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All view fields are final and non-null once built, because the constructor runs only after
   * every lookup has succeeded.
   */
  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ImageButton btnEditDone;

  @NonNull
  public final TextView contentAdd;

  @NonNull
  public final TextView contentNoData;

  @NonNull
  public final TextView leftAdd;

  /**
   * Typed as plain View, so any view class carrying the line id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final RecyclerView recyclerPaging;

  @NonNull
  public final LinearLayout snackbarParent;

  /**
   * Private, so within this class instances come only from bind, with arguments already checked
   * against null.
   */
  private FragmentTripTripBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnEdit,
      @NonNull ImageButton btnEditDone, @NonNull TextView contentAdd,
      @NonNull TextView contentNoData, @NonNull TextView leftAdd, @NonNull View line,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llLeft,
      @NonNull RecyclerView recyclerContent, @NonNull RecyclerView recyclerPaging,
      @NonNull LinearLayout snackbarParent) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnEditDone = btnEditDone;
    this.contentAdd = contentAdd;
    this.contentNoData = contentNoData;
    this.leftAdd = leftAdd;
    this.line = line;
    this.llEdit = llEdit;
    this.llLeft = llLeft;
    this.recyclerContent = recyclerContent;
    this.recyclerPaging = recyclerPaging;
    this.snackbarParent = snackbarParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout params here; attaching happens in the addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_trip_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView in a fixed order from btn_edit to snackbar_parent, so the first absent
   * id in that order is the one named.
   */
  @NonNull
  public static FragmentTripTripBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is not found.
    int id;
    missingId: {
      id = R.id.btn_edit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_edit_done;
      ImageButton btnEditDone = ViewBindings.findChildViewById(rootView, id);
      if (btnEditDone == null) {
        break missingId;
      }

      id = R.id.content_add;
      TextView contentAdd = ViewBindings.findChildViewById(rootView, id);
      if (contentAdd == null) {
        break missingId;
      }

      id = R.id.content_no_data;
      TextView contentNoData = ViewBindings.findChildViewById(rootView, id);
      if (contentNoData == null) {
        break missingId;
      }

      id = R.id.left_add;
      TextView leftAdd = ViewBindings.findChildViewById(rootView, id);
      if (leftAdd == null) {
        break missingId;
      }

      id = R.id.line;
      // The assignment is to View, so no ClassCastException can arise here, unlike the typed
      // lookups around it.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      // Both RecyclerViews are looked up by separate ids, so each must exist on its own; one
      // present does not cover the other.
      RecyclerView recyclerContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContent == null) {
        break missingId;
      }

      id = R.id.recycler_paging;
      RecyclerView recyclerPaging = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPaging == null) {
        break missingId;
      }

      id = R.id.snackbar_parent;
      LinearLayout snackbarParent = ViewBindings.findChildViewById(rootView, id);
      if (snackbarParent == null) {
        break missingId;
      }

      // Runs only when all eleven views were found, and the root is cast only after every child
      // check has passed.
      return new FragmentTripTripBinding((LinearLayout) rootView, btnEdit, btnEditDone, contentAdd,
          contentNoData, leftAdd, line, llEdit, llLeft, recyclerContent, recyclerPaging,
          snackbarParent);
    }
    // Gives the full name of the first missing id, for example com.telvazo.taketrip:id/btn_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

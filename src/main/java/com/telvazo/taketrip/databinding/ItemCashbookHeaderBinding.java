/*
 * Inflates the item_cashbook_header layout and keeps its single TextView, with the root cast to
 * LinearLayout. Either inflate overload passes the new root to bind, and bind throws if the header
 * child is absent.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

public final class ItemCashbookHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  /**
   * Private, so within this class only bind creates instances, after the header has been found.
   */
  private ItemCashbookHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashbookHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashbookHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; the root is added to it only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cashbook_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashbookHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the required view that is not found.
    int id;
    missingId: {
      id = R.id.header;
      // The search covers views below rootView, so a root that itself carries the header id does
      // not satisfy it.
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Reached only when the header exists, and the root is cast to LinearLayout only at this
      // point.
      return new ItemCashbookHeaderBinding((LinearLayout) rootView, header);
    }
    // Only the header id can reach this point, so the exception always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

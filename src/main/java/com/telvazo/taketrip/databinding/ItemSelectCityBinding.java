/*
 * Exposes the one text view of the item_select_city layout, item_city_text, under a LinearLayout
 * root. inflate creates the layout and passes it to bind, which either finds that view or throws a
 * NullPointerException naming its id.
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

public final class ItemSelectCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCityText;

  private ItemSelectCityBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCityText) {
    this.rootView = rootView;
    this.itemCityText = itemCityText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens manually afterwards so that
    // the returned view is the item root.
    View root = inflater.inflate(R.layout.item_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The assignment inside the argument runs before the lookup, so id already holds
      // item_city_text when the null check breaks out to the error path.
      TextView itemCityText = ViewBindings.findChildViewById(rootView, id = R.id.item_city_text);
      if (itemCityText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new ItemSelectCityBinding((LinearLayout) rootView, itemCityText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

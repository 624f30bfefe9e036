/*
 * Binds the activity_share_list layout, holding a back ImageButton and a nested binding for an
 * included layout under a LinearLayout root. Bind finds the included view by the id given on it,
 * wraps it with LayoutListBinding.bind, and stores that nested binding. Callers reach the list's
 * inner views through the list field.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

public final class ActivityShareListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Holds a LayoutListBinding, not a View, so callers reach the included layout's views through
   * this field's own fields.
   */
  @NonNull
  public final LayoutListBinding list;

  private ActivityShareListBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull LayoutListBinding list) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.list;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // The nested bind runs only after the included view is found. It takes that view as its
      // root, so its lookups search inside the included layout rather than the whole screen.
      LayoutListBinding binding_list = LayoutListBinding.bind(list);

      // The cast requires a LinearLayout root; btnBack and the nested binding are already resolved
      // by this point.
      return new ActivityShareListBinding((LinearLayout) rootView, btnBack, binding_list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

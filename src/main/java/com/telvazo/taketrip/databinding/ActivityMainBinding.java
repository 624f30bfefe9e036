package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvazo.taketrip.R;

/**
 * Holds the views of R.layout.activity_main: the ViewPager2 with the trip and personal pages and
 * the three bottom-bar images dd1, dd2 and dd3, under a LinearLayout root.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dd1;

  @NonNull
  public final ImageView dd2;

  @NonNull
  public final ImageView dd3;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView dd1,
      @NonNull ImageView dd2, @NonNull ImageView dd3, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.dd1 = dd1;
    this.dd2 = dd2;
    this.dd3 = dd3;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params; attaching is done below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so after a break it names the first missing view.
    missingId: {
      id = R.id.dd1;
      ImageView dd1 = ViewBindings.findChildViewById(rootView, id);
      if (dd1 == null) {
        break missingId;
      }

      id = R.id.dd2;
      ImageView dd2 = ViewBindings.findChildViewById(rootView, id);
      if (dd2 == null) {
        break missingId;
      }

      id = R.id.dd3;
      ImageView dd3 = ViewBindings.findChildViewById(rootView, id);
      if (dd3 == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, dd1, dd2, dd3, viewPager2);
    }
    // Only reached through a break; the numeric id is turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

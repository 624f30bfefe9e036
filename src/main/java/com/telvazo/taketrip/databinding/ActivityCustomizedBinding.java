/*
 * Gives typed access to the views of the activity_customized layout, whose outermost element is a
 * FrameLayout rather than a LinearLayout. Both inflate overloads end in bind, which searches the
 * tree for six required ids in order. It either returns a binding with every field set or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

public final class ActivityCustomizedBinding implements ViewBinding {
  /**
   * getRoot returns this typed as FrameLayout, so callers get FrameLayout methods without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnGetCustomized;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout introduce1;

  @NonNull
  public final LinearLayout introduce2;

  @NonNull
  public final ImageView ivTeamBg;

  private ActivityCustomizedBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnGetCustomized, @NonNull LinearLayout header,
      @NonNull LinearLayout introduce1, @NonNull LinearLayout introduce2,
      @NonNull ImageView ivTeamBg) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGetCustomized = btnGetCustomized;
    this.header = header;
    this.introduce1 = introduce1;
    this.introduce2 = introduce2;
    this.ivTeamBg = ivTeamBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent generate the root's layout params
    // while inflate still returns the root itself, which bind needs; attaching happens only
    // through the addView below.
    View root = inflater.inflate(R.layout.activity_customized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomizedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // findChildViewById is generic, so the Button type is enforced by a cast on assignment: a
      // view of an unrelated class under btn_get_customized throws ClassCastException, not the
      // missing-id exception.
      id = R.id.btn_get_customized;
      Button btnGetCustomized = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCustomized == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.introduce1;
      LinearLayout introduce1 = ViewBindings.findChildViewById(rootView, id);
      if (introduce1 == null) {
        break missingId;
      }

      id = R.id.introduce2;
      LinearLayout introduce2 = ViewBindings.findChildViewById(rootView, id);
      if (introduce2 == null) {
        break missingId;
      }

      id = R.id.iv_team_bg;
      ImageView ivTeamBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamBg == null) {
        break missingId;
      }

      return new ActivityCustomizedBinding((FrameLayout) rootView, btnBack, btnGetCustomized,
          header, introduce1, introduce2, ivTeamBg);
    }
    // id holds the lookup that failed, e.g. R.id.introduce2 when the first four were found and
    // introduce2 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

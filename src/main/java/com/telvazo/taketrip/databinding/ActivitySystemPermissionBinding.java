package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

/**
 * Binding for activity_system_permission: one clickable row per permission (storage, location),
 * each with a text that shows its state, under a LinearLayout root.
 */
public final class ActivitySystemPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout llPermissionLocation;

  @NonNull
  public final LinearLayout llPermissionStorage;

  @NonNull
  public final TextView tvPermissionLocation;

  @NonNull
  public final TextView tvPermissionStorage;

  private ActivitySystemPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull LinearLayout llPermissionLocation,
      @NonNull LinearLayout llPermissionStorage, @NonNull TextView tvPermissionLocation,
      @NonNull TextView tvPermissionStorage) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.llPermissionLocation = llPermissionLocation;
    this.llPermissionStorage = llPermissionStorage;
    this.tvPermissionLocation = tvPermissionLocation;
    this.tvPermissionStorage = tvPermissionStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params; attaching is done below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_system_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so after a break it names the first missing view.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ll_permission_location;
      LinearLayout llPermissionLocation = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionLocation == null) {
        break missingId;
      }

      id = R.id.ll_permission_storage;
      LinearLayout llPermissionStorage = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionStorage == null) {
        break missingId;
      }

      id = R.id.tv_permission_location;
      TextView tvPermissionLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionLocation == null) {
        break missingId;
      }

      id = R.id.tv_permission_storage;
      TextView tvPermissionStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionStorage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySystemPermissionBinding((LinearLayout) rootView, btnBack,
          llPermissionLocation, llPermissionStorage, tvPermissionLocation, tvPermissionStorage);
    }
    // Only reached through a break; the numeric id is turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

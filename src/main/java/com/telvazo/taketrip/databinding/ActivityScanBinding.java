/*
 * Binds the activity_scan layout, which holds a close text view and a DecoratedBarcodeView under a
 * ConstraintLayout root. Bind looks up both by id in that order and throws, naming the first one
 * absent.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView close;

  /**
   * Typed as the barcode library's DecoratedBarcodeView, so the layout must declare that class or
   * a subclass at dbv_custom.
   */
  @NonNull
  public final DecoratedBarcodeView dbvCustom;

  private ActivityScanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView close,
      @NonNull DecoratedBarcodeView dbvCustom) {
    this.rootView = rootView;
    this.close = close;
    this.dbvCustom = dbvCustom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if present, only supplies LayoutParams; attaching happens separately so the
    // returned root stays the inflated layout.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dbv_custom;
      DecoratedBarcodeView dbvCustom = ViewBindings.findChildViewById(rootView, id);
      if (dbvCustom == null) {
        break missingId;
      }

      // Both lookups succeeded, so the only failure left is the cast, which requires a
      // ConstraintLayout root.
      return new ActivityScanBinding((ConstraintLayout) rootView, close, dbvCustom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

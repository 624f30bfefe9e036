/*
 * Binds activity_scan_merge, a layout whose children are inflated straight into a caller's
 * container rather than under a root of their own. Inflate adds them to the given parent and then
 * binds the parent itself. The result exposes the barcode surface, a status text view and a
 * ScanFinderView. The binding's root is therefore the caller's container, not a view created by
 * this class.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;
import com.telvazo.taketrip.scan.ScanFinderView;
import com.journeyapps.barcodescanner.BarcodeView;

public final class ActivityScanMergeBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller supplied, so no cast is
   * made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BarcodeView zxingBarcodeSurface;

  @NonNull
  public final TextView zxingStatusView;

  @NonNull
  public final ScanFinderView zxingViewfinderView;

  private ActivityScanMergeBinding(@NonNull View rootView,
      @NonNull BarcodeView zxingBarcodeSurface, @NonNull TextView zxingStatusView,
      @NonNull ScanFinderView zxingViewfinderView) {
    this.rootView = rootView;
    this.zxingBarcodeSurface = zxingBarcodeSurface;
    this.zxingStatusView = zxingStatusView;
    this.zxingViewfinderView = zxingViewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanMergeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time because the NonNull annotation is not enforced. Without a parent the
    // children would have nowhere to go, since inflating this layout requires a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so the layout's children become
    // direct children of parent.
    inflater.inflate(R.layout.activity_scan_merge, parent);
    // Binding the parent rather than the inflate result lets the lookups search the container that
    // now holds the views.
    return bind(parent);
  }

  @NonNull
  public static ActivityScanMergeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.zxing_barcode_surface;
      BarcodeView zxingBarcodeSurface = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeSurface == null) {
        break missingId;
      }

      id = R.id.zxing_status_view;
      TextView zxingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (zxingStatusView == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      ScanFinderView zxingViewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (zxingViewfinderView == null) {
        break missingId;
      }

      // No cast is needed here, unlike the other bindings, so any container class works as the
      // root.
      return new ActivityScanMergeBinding(rootView, zxingBarcodeSurface, zxingStatusView,
          zxingViewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

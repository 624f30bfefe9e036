/*
 * Binds the three TextViews btnNo, cream and photo of the dialog_scan_qr_select layout under a
 * LinearLayout root. inflate creates the tree and passes it to bind, which checks each view in
 * that order and only then builds the binding. The binding's fields are set once and never
 * reassigned.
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

public final class DialogScanQrSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView cream;

  @NonNull
  public final TextView photo;

  private DialogScanQrSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNo,
      @NonNull TextView cream, @NonNull TextView photo) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.cream = cream;
    this.photo = photo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanQrSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanQrSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's root rather than parent; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.dialog_scan_qr_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanQrSelectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // btn_no is searched first, so if it is absent neither cream nor photo is looked up, and the
      // message names btn_no.
      id = R.id.btn_no;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.cream;
      TextView cream = ViewBindings.findChildViewById(rootView, id);
      if (cream == null) {
        break missingId;
      }

      id = R.id.photo;
      TextView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // Only reached when all three lookups returned non-null views; the cast makes a root of any
      // class but LinearLayout throw ClassCastException.
      return new DialogScanQrSelectBinding((LinearLayout) rootView, btnNo, cream, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

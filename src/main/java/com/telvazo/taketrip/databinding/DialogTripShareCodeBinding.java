/*
 * Wraps the view tree of R.layout.dialog_trip_share_code: a LinearLayout root holding sixteen
 * children of five view types. Three parallel groups follow one naming pattern: a clickable View,
 * a title TextView, a ConstraintLayout and a SwitchMaterial for collect, copy and scan. Next to
 * them sit yes and no TextViews, a message TextView and an ImageView. inflate builds the tree and
 * delegates to bind, which resolves every child before constructing, so no field is ever null. The
 * first child not found produces a NullPointerException naming its resource.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telvazo.taketrip.R;

public final class DialogTripShareCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  /**
   * Declared as plain View, so the layout may use any view class for the three click children
   * without breaking the lookup.
   */
  @NonNull
  public final View clickCollect;

  @NonNull
  public final View clickCopy;

  @NonNull
  public final View clickScan;

  @NonNull
  public final TextView collectTitle;

  @NonNull
  public final TextView copyTitle;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView scanTitle;

  /**
   * Unlike the click children, these must be ConstraintLayout instances; another class in the
   * layout fails the typed lookup in bind.
   */
  @NonNull
  public final ConstraintLayout shareCollect;

  @NonNull
  public final ConstraintLayout shareCopy;

  @NonNull
  public final ConstraintLayout shareScan;

  /**
   * Material Components switches; the layout must declare this exact class or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final SwitchMaterial switchCollect;

  @NonNull
  public final SwitchMaterial switchCopy;

  @NonNull
  public final SwitchMaterial switchScan;

  private DialogTripShareCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNo,
      @NonNull TextView btnYes, @NonNull View clickCollect, @NonNull View clickCopy,
      @NonNull View clickScan, @NonNull TextView collectTitle, @NonNull TextView copyTitle,
      @NonNull ImageView ivQr, @NonNull TextView msg, @NonNull TextView scanTitle,
      @NonNull ConstraintLayout shareCollect, @NonNull ConstraintLayout shareCopy,
      @NonNull ConstraintLayout shareScan, @NonNull SwitchMaterial switchCollect,
      @NonNull SwitchMaterial switchCopy, @NonNull SwitchMaterial switchScan) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.clickCollect = clickCollect;
    this.clickCopy = clickCopy;
    this.clickScan = clickScan;
    this.collectTitle = collectTitle;
    this.copyTitle = copyTitle;
    this.ivQr = ivQr;
    this.msg = msg;
    this.scanTitle = scanTitle;
    this.shareCollect = shareCollect;
    this.shareCopy = shareCopy;
    this.shareScan = shareScan;
    this.switchCollect = switchCollect;
    this.switchCopy = switchCopy;
    this.switchScan = switchScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTripShareCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTripShareCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this root. The addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_trip_share_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTripShareCodeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id left in "id".
    int id;
    // Sixteen lookups run in alphabetical order of id, from btn_no to switch_scan. When several
    // children are absent, the one earliest in that order is reported.
    missingId: {
      id = R.id.btn_no;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.click_collect;
      // The result takes the type of the variable it is assigned to. A child of the wrong class
      // throws ClassCastException at the assignment instead of reaching the null check; for View
      // variables such as this one, any class passes.
      View clickCollect = ViewBindings.findChildViewById(rootView, id);
      if (clickCollect == null) {
        break missingId;
      }

      id = R.id.click_copy;
      View clickCopy = ViewBindings.findChildViewById(rootView, id);
      if (clickCopy == null) {
        break missingId;
      }

      id = R.id.click_scan;
      View clickScan = ViewBindings.findChildViewById(rootView, id);
      if (clickScan == null) {
        break missingId;
      }

      id = R.id.collect_title;
      TextView collectTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectTitle == null) {
        break missingId;
      }

      id = R.id.copy_title;
      TextView copyTitle = ViewBindings.findChildViewById(rootView, id);
      if (copyTitle == null) {
        break missingId;
      }

      // The ids iv_qr, msg, btn_no and btn_yes are also used by the customer dialog layout.
      // Lookups search only beneath rootView, so the two layouts do not interfere.
      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.scan_title;
      TextView scanTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanTitle == null) {
        break missingId;
      }

      id = R.id.share_collect;
      // If share_collect exists but is not a ConstraintLayout, this assignment throws
      // ClassCastException, not the missing-view NullPointerException.
      ConstraintLayout shareCollect = ViewBindings.findChildViewById(rootView, id);
      if (shareCollect == null) {
        break missingId;
      }

      id = R.id.share_copy;
      ConstraintLayout shareCopy = ViewBindings.findChildViewById(rootView, id);
      if (shareCopy == null) {
        break missingId;
      }

      id = R.id.share_scan;
      ConstraintLayout shareScan = ViewBindings.findChildViewById(rootView, id);
      if (shareScan == null) {
        break missingId;
      }

      id = R.id.switch_collect;
      SwitchMaterial switchCollect = ViewBindings.findChildViewById(rootView, id);
      if (switchCollect == null) {
        break missingId;
      }

      id = R.id.switch_copy;
      SwitchMaterial switchCopy = ViewBindings.findChildViewById(rootView, id);
      if (switchCopy == null) {
        break missingId;
      }

      id = R.id.switch_scan;
      SwitchMaterial switchScan = ViewBindings.findChildViewById(rootView, id);
      if (switchScan == null) {
        break missingId;
      }

      // Seventeen arguments go in field order. The cast requires the root to be a LinearLayout, or
      // it throws ClassCastException.
      return new DialogTripShareCodeBinding((LinearLayout) rootView, btnNo, btnYes, clickCollect,
          clickCopy, clickScan, collectTitle, copyTitle, ivQr, msg, scanTitle, shareCollect,
          shareCopy, shareScan, switchCollect, switchCopy, switchScan);
    }
    // Converts the failing id, e.g. switch_copy, into its package:id/switch_copy name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

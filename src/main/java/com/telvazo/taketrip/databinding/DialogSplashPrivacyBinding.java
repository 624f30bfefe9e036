/*
 * Binds the dialog_splash_privacy layout to a LinearLayout root and three TextViews. The inflate
 * overloads build the view tree and hand it to bind, and bind also accepts a view inflated
 * elsewhere. It either returns a binding with all three children set or throws, naming the first
 * child it could not find.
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

public final class DialogSplashPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final TextView tvContent;

  private DialogSplashPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNo,
      @NonNull TextView btnYes, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplashPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root then gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplashPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Adding to the parent happens afterwards and only when asked, so a
    // null parent is acceptable only with attachToParent false.
    View root = inflater.inflate(R.layout.dialog_splash_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSplashPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: btn_no, btn_yes, then tv_content. If btn_no is found but
    // btn_yes is not, the break leaves id set to R.id.btn_yes and the later lookup is skipped.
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
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      // The cast requires the root handed to bind to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogSplashPrivacyBinding((LinearLayout) rootView, btnNo, btnYes, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_replace_phone layout: it resolves seven child views by id under a
 * LinearLayout root and exposes them as final fields. These include two EditText fields, two
 * text-view buttons, a close ImageButton, a header container and an oldPhone text view. Inflate
 * creates the view tree and bind does the lookups. A failed lookup stops bind with an exception
 * naming that view's resource.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

/**
 * Only bind can create an instance, so the seven fields are non-null once it returns.
 */
public final class ActivityReplacePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBind;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  /**
   * The header container is bound as a plain LinearLayout; only the container itself is held, not
   * its children.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView oldPhone;

  private ActivityReplacePhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBind,
      @NonNull ImageButton btnClose, @NonNull TextView btnGetCode, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull LinearLayout header, @NonNull TextView oldPhone) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnClose = btnClose;
    this.btnGetCode = btnGetCode;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.header = header;
    this.oldPhone = oldPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplacePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplacePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call passes attachToRoot as false so the returned view is the layout's own root.
    // It is attached by hand below only if asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_replace_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplacePhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which id the error reports. With both et_code and old_phone
    // absent, the message names et_code, because the search stops there.
    missingId: {
      id = R.id.btn_bind;
      TextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_get_code;
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.old_phone;
      TextView oldPhone = ViewBindings.findChildViewById(rootView, id);
      if (oldPhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all seven
      // lookups have already succeeded.
      return new ActivityReplacePhoneBinding((LinearLayout) rootView, btnBind, btnClose, btnGetCode,
          etCode, etPhone, header, oldPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_trip_details_edit_online layout: close and submit buttons, a
 * DrawableEditText, a phone EditText with its row, a RadioGroup with two RadioButtons, and a
 * tab2_content container. inflate builds the tree. bind then resolves the nine children by id in
 * alphabetical order. Only when all are present does it call the private constructor with them and
 * the LinearLayout root. If any is missing, bind throws a NullPointerException naming that id, so
 * no instance holds a null field. The binding stores references only; listeners, text and checked
 * state are left to the caller.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;
import com.telvazo.taketrip.ui.DrawableEditText;

public final class DialogTripDetailsEditOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnSubmit;

  /**
   * Typed as DrawableEditText, so the view under edit_hope must be that class or a subclass, or
   * bind throws a ClassCastException.
   */
  @NonNull
  public final DrawableEditText editHope;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final RadioGroup radioGroupPhone;

  /**
   * rbCanPhone and rbNoPhone are looked up from the root, not from radioGroupPhone, so they are
   * bound wherever they sit in the tree.
   */
  @NonNull
  public final RadioButton rbCanPhone;

  @NonNull
  public final RadioButton rbNoPhone;

  @NonNull
  public final LinearLayout tab2Content;

  /**
   * The constructor is private; only bind calls it, after checking every argument for null.
   */
  private DialogTripDetailsEditOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnClose, @NonNull Button btnSubmit,
      @NonNull DrawableEditText editHope, @NonNull EditText editPhone,
      @NonNull LinearLayout layoutPhone, @NonNull RadioGroup radioGroupPhone,
      @NonNull RadioButton rbCanPhone, @NonNull RadioButton rbNoPhone,
      @NonNull LinearLayout tab2Content) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.editHope = editHope;
    this.editPhone = editPhone;
    this.layoutPhone = layoutPhone;
    this.radioGroupPhone = radioGroupPhone;
    this.rbCanPhone = rbCanPhone;
    this.rbNoPhone = rbNoPhone;
    this.tab2Content = tab2Content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTripDetailsEditOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTripDetailsEditOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the explicit addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_trip_details_edit_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTripDetailsEditOnlineBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_hope;
      DrawableEditText editHope = ViewBindings.findChildViewById(rootView, id);
      if (editHope == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      // When several ids are missing, the one reported is the first in this order. A missing
      // radio_group_phone therefore hides a missing rb_can_phone until the group is restored.
      id = R.id.radio_group_phone;
      RadioGroup radioGroupPhone = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPhone == null) {
        break missingId;
      }

      id = R.id.rb_can_phone;
      RadioButton rbCanPhone = ViewBindings.findChildViewById(rootView, id);
      if (rbCanPhone == null) {
        break missingId;
      }

      id = R.id.rb_no_phone;
      RadioButton rbNoPhone = ViewBindings.findChildViewById(rootView, id);
      if (rbNoPhone == null) {
        break missingId;
      }

      id = R.id.tab2_content;
      LinearLayout tab2Content = ViewBindings.findChildViewById(rootView, id);
      if (tab2Content == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups pass, so a root that is not a LinearLayout
      // throws a ClassCastException rather than a missing-id error.
      return new DialogTripDetailsEditOnlineBinding((LinearLayout) rootView, btnClose, btnSubmit,
          editHope, editPhone, layoutPhone, radioGroupPhone, rbCanPhone, rbNoPhone, tab2Content);
    }
    // id is the last one tried, for example R.id.tab2_content when only that lookup failed; it is
    // reported in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

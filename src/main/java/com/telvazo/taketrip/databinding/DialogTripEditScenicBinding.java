/*
 * Wraps the view tree of R.layout.dialog_trip_edit_scenic: a LinearLayout root with cancel and
 * submit TextViews and five EditTexts held in public final fields. inflate creates the tree and
 * delegates to bind, and bind also accepts a tree the caller already has. All seven children are
 * looked up before the private constructor runs, so a returned binding has no null fields. The
 * first child not found ends the lookup with a NullPointerException naming its resource.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

public final class DialogTripEditScenicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText level;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText playTime;

  @NonNull
  public final EditText price;

  @NonNull
  public final EditText specialty;

  @NonNull
  public final TextView submit;

  private DialogTripEditScenicBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText level, @NonNull EditText name, @NonNull EditText playTime,
      @NonNull EditText price, @NonNull EditText specialty, @NonNull TextView submit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.level = level;
    this.name = name;
    this.playTime = playTime;
    this.price = price;
    this.specialty = specialty;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTripEditScenicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes from the XML are dropped and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTripEditScenicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root. Attaching is done below
    // and throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.dialog_trip_edit_scenic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTripEditScenicBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id left in "id".
    int id;
    // Order of checks is cancel, level, name, play_time, price, specialty, submit, which fixes
    // which id is reported when more than one is absent.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.level;
      EditText level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The resource id is play_time while the field is playTime; renaming the id in the layout
      // requires changing this lookup too.
      id = R.id.play_time;
      EditText playTime = ViewBindings.findChildViewById(rootView, id);
      if (playTime == null) {
        break missingId;
      }

      id = R.id.price;
      EditText price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.specialty;
      EditText specialty = ViewBindings.findChildViewById(rootView, id);
      if (specialty == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; another root type throws ClassCastException.
      return new DialogTripEditScenicBinding((LinearLayout) rootView, cancel, level, name, playTime,
          price, specialty, submit);
    }
    // The failing id is resolved to its resource name, for example package:id/play_time, before
    // being put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

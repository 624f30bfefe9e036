/*
 * Binds the loading dialog from dialog_loading, exposing a LoadingCircular, a TextView for the
 * loading text and the root LinearLayout under the name dialogView. inflate builds the tree and
 * passes its root to bind. bind takes dialogView straight from the root and looks up the other two
 * views by id. It throws a NullPointerException naming the first missing id.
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
import com.telvazo.taketrip.ui.LoadingCircular;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds the same object as rootView, because bind casts the root into it rather than
   * searching for a child.
   */
  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final LoadingCircular loadingCircular;

  @NonNull
  public final TextView loadingText;

  private DialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogView1, @NonNull LoadingCircular loadingCircular,
      @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.dialogView = dialogView1;
    this.loadingCircular = loadingCircular;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root proper layout params. The manual
    // addView needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // There is no lookup or null check here, so dialogView can never be the id that bind
      // reports. A root that is not a LinearLayout throws ClassCastException here, before any
      // child lookup.
      LinearLayout dialogView = (LinearLayout) rootView;

      LoadingCircular loadingCircular = ViewBindings.findChildViewById(rootView, R.id.loading_circular);
      if (loadingCircular == null) {
        id = R.id.loading_circular;
        break missingId;
      }

      TextView loadingText = ViewBindings.findChildViewById(rootView, R.id.loading_text);
      if (loadingText == null) {
        id = R.id.loading_text;
        break missingId;
      }

      return new DialogLoadingBinding((LinearLayout) rootView, dialogView, loadingCircular,
          loadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

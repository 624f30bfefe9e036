/*
 * Exposes the views of the item_share_record layout, which has a CardView root and five child
 * views. inflate builds the layout and calls bind. bind looks up card, occur_date, text, user_head
 * and user_name in that order and constructs the holder only if all five exist. Otherwise it
 * throws a NullPointerException naming the first id it could not resolve.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telvazo.taketrip.R;

public final class ItemShareRecordBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns CardView and bind casts the passed view to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView occurDate;

  @NonNull
  public final TextView text;

  @NonNull
  public final ShapeableImageView userHead;

  @NonNull
  public final TextView userName;

  private ItemShareRecordBinding(@NonNull CardView rootView, @NonNull LinearLayout card,
      @NonNull TextView occurDate, @NonNull TextView text, @NonNull ShapeableImageView userHead,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.card = card;
    this.occurDate = occurDate;
    this.text = text;
    this.userHead = userHead;
    this.userName = userName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root get LayoutParams from it, while the
    // returned view is the card root itself.
    View root = inflater.inflate(R.layout.item_share_record, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, because it is used directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns id inside its argument before searching. A break therefore leaves id
      // on the view that was just not found; if card and user_name are both absent, card is
      // reported.
      LinearLayout card = ViewBindings.findChildViewById(rootView, id = R.id.card);
      if (card == null) {
        break missingId;
      }

      TextView occurDate = ViewBindings.findChildViewById(rootView, id = R.id.occur_date);
      if (occurDate == null) {
        break missingId;
      }

      TextView text = ViewBindings.findChildViewById(rootView, id = R.id.text);
      if (text == null) {
        break missingId;
      }

      ShapeableImageView userHead = ViewBindings.findChildViewById(rootView, id = R.id.user_head);
      if (userHead == null) {
        break missingId;
      }

      TextView userName = ViewBindings.findChildViewById(rootView, id = R.id.user_name);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a CardView fails this
      // cast with ClassCastException.
      return new ItemShareRecordBinding((CardView) rootView, card, occurDate, text, userHead,
          userName);
    }
    // For a missing user_head view the message ends in "com.telvazo.taketrip:id/user_head".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the create-trip screen's views to typed fields once, so callers read them without lookups.
 * inflate builds the layout and hands its root to bind. bind looks up each required view by id in
 * turn and either returns a binding holding all of them or throws, naming the first id it could
 * not find. Every field is final and non-null once construction succeeds.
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

import com.airbnb.lottie.LottieAnimationView;
import com.telvazo.taketrip.R;

/**
 * Holds the views of R.layout.activity_create_trip. content1 (start place and days) and content2
 * (trip name) are the two steps that the activity swaps; the Lottie view above them is shared.
 */
public final class ActivityCreateTripBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnDayAdd;

  @NonNull
  public final ImageButton btnDayDel;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final LinearLayout btnStart;

  @NonNull
  public final LinearLayout content1;

  @NonNull
  public final LinearLayout content2;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every view exists.
   */
  private ActivityCreateTripBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnClose, @NonNull ImageButton btnDayAdd, @NonNull ImageButton btnDayDel,
      @NonNull TextView btnNext, @NonNull LinearLayout btnStart, @NonNull LinearLayout content1,
      @NonNull LinearLayout content2, @NonNull EditText etName, @NonNull TextView tvDays,
      @NonNull TextView tvStart, @NonNull TextView tvTitle, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnDayAdd = btnDayAdd;
    this.btnDayDel = btnDayDel;
    this.btnNext = btnNext;
    this.btnStart = btnStart;
    this.content1 = content1;
    this.content2 = content2;
    this.etName = etName;
    this.tvDays = tvDays;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, typed as LinearLayout rather than View.
    return rootView;
  }

  @NonNull
  public static ActivityCreateTripBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params; attaching is done below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws with the root already added to
    // the parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from activity_create_trip, not only one built by inflate.
   */
  @NonNull
  public static ActivityCreateTripBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so after a break it names the first missing view.
    missingId: {
      // findChildViewById looks the id up among the root's child views; a null result stops the
      // chain at this view.
      id = R.id.animation_view;
      // The generic result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_day_add;
      ImageButton btnDayAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnDayAdd == null) {
        break missingId;
      }

      id = R.id.btn_day_del;
      ImageButton btnDayDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDayDel == null) {
        break missingId;
      }

      id = R.id.btn_next;
      // Bound as a plain TextView despite its btn prefix, so giving it a class in the layout that
      // is not a TextView breaks bind.
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_start;
      // Bound as a LinearLayout, so the layout's element for btn_start must be that class or a
      // subclass.
      LinearLayout btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.content1;
      LinearLayout content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      LinearLayout content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.et_name;
      // The only editable view in this binding.
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        // This is the last lookup; getting past it means all fourteen views were found.
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityCreateTripBinding((LinearLayout) rootView, animationView, btnBack,
          btnClose, btnDayAdd, btnDayDel, btnNext, btnStart, content1, content2, etName, tvDays,
          tvStart, tvTitle, tvTopTitle);
    }
    // Only reached through a break; the numeric id is turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name in package:id/entry form, for example ending in
    // id/tv_top_title when that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

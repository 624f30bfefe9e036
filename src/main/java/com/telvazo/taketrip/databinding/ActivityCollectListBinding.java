/*
 * Binds the collect-list layout, whose root is a LinearLayout, to seven final fields: a back
 * button, a RecyclerView, an error container with its message text, and a loading container with a
 * LottieAnimationView and a label. inflate creates the tree from R.layout.activity_collect_list
 * and passes it to bind. bind looks up each id in order and fails on the first one missing. The
 * binding only holds references and shows or hides none of these views itself.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telvazo.taketrip.R;

public final class ActivityCollectListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so any other root type throws a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final TextView errorMsg;

  /**
   * A plain RecyclerView reference; setting its adapter and layout manager is up to the code that
   * uses this binding.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout loading;

  /**
   * Typed as LottieAnimationView, so the view with id loading_img must be that class or the cast
   * in bind fails.
   */
  @NonNull
  public final LottieAnimationView loadingImg;

  @NonNull
  public final TextView loadingText;

  /**
   * Only bind calls this, and only after all seven lookups have succeeded.
   */
  private ActivityCollectListBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull LinearLayout error, @NonNull TextView errorMsg, @NonNull RecyclerView list,
      @NonNull LinearLayout loading, @NonNull LottieAnimationView loadingImg,
      @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.error = error;
    this.errorMsg = errorMsg;
    this.list = list;
    this.loading = loading;
    this.loadingImg = loadingImg;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when a parent is given; attaching, if asked for, happens in the next
    // step.
    View root = inflater.inflate(R.layout.activity_collect_list, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported after the tree is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCollectListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the error path; only a full pass reaches the
    // return.
    missingId: {
      // id is assigned before every lookup so a break leaves it naming the missing view; for
      // example, if error_msg is absent, the checks for btn_back and error pass and the third one
      // breaks with id set to R.id.error_msg.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.error;
      LinearLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_img;
      LottieAnimationView loadingImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingImg == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // Reached only when all seven views were found, so every field is non-null.
      return new ActivityCollectListBinding((LinearLayout) rootView, btnBack, error, errorMsg, list,
          loading, loadingImg, loadingText);
    }
    // Resolves the last tried id to its resource name and reports it as a NullPointerException
    // instead of building a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the child views of the search layout, so callers read fields instead
 * of repeating id lookups. inflate inflates R.layout.activity_search, optionally adds the root to
 * a parent and passes it to bind; bind can also be called on a view inflated elsewhere. bind looks
 * up each required id in alphabetical order of name and throws on the first missing one, building
 * the binding only when all twelve are found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telvazo.taketrip.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnSearch;

  /**
   * The only editable view in the binding; it is typed EditText, so a view with id et_search whose
   * class is not an EditText fails at the cast in bind.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout indexSearch;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final LottieAnimationView loadingImg;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final LottieAnimationView noDataImg;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private so that only bind creates instances; each argument is stored unchecked in its matching
   * field.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnSearch, @NonNull EditText etSearch, @NonNull LinearLayout header,
      @NonNull LinearLayout indexSearch, @NonNull LinearLayout loading,
      @NonNull LottieAnimationView loadingImg, @NonNull TextView loadingText,
      @NonNull LinearLayout noData, @NonNull LottieAnimationView noDataImg,
      @NonNull TextView noDataText, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.header = header;
    this.indexSearch = indexSearch;
    this.loading = loading;
    this.loadingImg = loadingImg;
    this.loadingText = loadingText;
    this.noData = noData;
    this.noDataImg = noDataImg;
    this.noDataText = noDataText;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no parent-supplied
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so it returns the layout root for bind; a
    // non-null parent is used only for that root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly; the add happens before bind, so a lookup failure still leaves the root in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving the block is only possible by break, which leaves id set to the failing lookup; if
    // et_search were missing, id would be R.id.et_search and the message would name it.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.index_search;
      LinearLayout indexSearch = ViewBindings.findChildViewById(rootView, id);
      if (indexSearch == null) {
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

      id = R.id.no_data;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.no_data_img;
      LottieAnimationView noDataImg = ViewBindings.findChildViewById(rootView, id);
      if (noDataImg == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.recycler;
      // recycler is the last lookup, so a missing RecyclerView is reported only when every other
      // id was found.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass, so a root of another type
      // fails with ClassCastException rather than the missing-view message.
      return new ActivitySearchBinding((LinearLayout) rootView, btnBack, btnSearch, etSearch,
          header, indexSearch, loading, loadingImg, loadingText, noData, noDataImg, noDataText,
          recycler);
    }
    // getResourceName gives the package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

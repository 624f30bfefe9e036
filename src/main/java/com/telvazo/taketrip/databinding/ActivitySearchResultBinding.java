/*
 * Holds direct references to the sixteen required child views of the activity_search_result
 * layout, plus its LinearLayout root. Both inflate overloads build the view tree from that layout
 * and pass the root to bind. bind looks up every child by id and calls the private constructor
 * only once all of them are found. A finished binding never changes, and getRoot returns the same
 * view that bind was given.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.ui.LoadMoreCircular;

/**
 * Every public field is final and set once by the constructor, so a binding belongs to exactly one
 * inflated tree and a fresh inflation needs a fresh binding.
 */
public final class ActivitySearchResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose LinearLayout return type spares callers a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final LinearLayout contentMain;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout indexSearch;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final LoadMoreCircular loadingCircular;

  @NonNull
  public final LottieAnimationView loadingImg;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final LottieAnimationView noDataImg;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvMore;

  /**
   * Private, so bind is the only way to build an instance, and by then every argument has already
   * passed its null check.
   */
  private ActivitySearchResultBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnSearch, @NonNull LinearLayout contentMain, @NonNull EditText etSearch,
      @NonNull LinearLayout header, @NonNull LinearLayout indexSearch,
      @NonNull LinearLayout loading, @NonNull LoadMoreCircular loadingCircular,
      @NonNull LottieAnimationView loadingImg, @NonNull TextView loadingText,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout noData,
      @NonNull LottieAnimationView noDataImg, @NonNull TextView noDataText,
      @NonNull RecyclerView recycler, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.contentMain = contentMain;
    this.etSearch = etSearch;
    this.header = header;
    this.indexSearch = indexSearch;
    this.loading = loading;
    this.loadingCircular = loadingCircular;
    this.loadingImg = loadingImg;
    this.loadingText = loadingText;
    this.nestedScrollView = nestedScrollView;
    this.noData = noData;
    this.noDataImg = noDataImg;
    this.noDataText = noDataText;
    this.recycler = recycler;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
   * worked out against a parent.
   */
  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the inflater the parent but false lets it build the root's layout params from that
    // parent without adding the view, so the explicit addView below is the only attach.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound the same way whether or not it was attached, so an attached root still
    // goes through the full set of lookups.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each step records the id, searches under rootView and leaves the block at the first null.
    // Checks run in field order, so if both et_search and recycler are missing, the error names
    // et_search.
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

      id = R.id.content_main;
      LinearLayout contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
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

      id = R.id.loading_circular;
      LoadMoreCircular loadingCircular = ViewBindings.findChildViewById(rootView, id);
      if (loadingCircular == null) {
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

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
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
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view. The cast needs rootView to be a
      // LinearLayout; any other type fails here with ClassCastException instead of the
      // missing-view error.
      return new ActivitySearchResultBinding((LinearLayout) rootView, btnBack, btnSearch,
          contentMain, etSearch, header, indexSearch, loading, loadingCircular, loadingImg,
          loadingText, nestedScrollView, noData, noDataImg, noDataText, recycler, tvMore);
    }
    // Turns the failing numeric id into its resource name for the message; this lookup runs only
    // on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, means callers never receive a binding with some views
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

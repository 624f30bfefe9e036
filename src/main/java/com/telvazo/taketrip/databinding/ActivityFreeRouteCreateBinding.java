/*
 * Binds the views of the activity_free_route_create layout. inflate builds the view tree from that
 * layout and passes its root to bind. bind looks up twelve required child views by id, in a fixed
 * order, and stores them with the LinearLayout root in final fields through the private
 * constructor. bind either returns a binding with every field set or throws, so callers never get
 * a partly filled object. getRoot returns the root for use as a content view or a child view.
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

import com.telvazo.taketrip.R;

public final class ActivityFreeRouteCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnDone;

  @NonNull
  public final LinearLayout contentAdd;

  @NonNull
  public final TextView contentExample;

  @NonNull
  public final LinearLayout contentMain;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LinearLayout leftAdd;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final RecyclerView recyclerPaging;

  @NonNull
  public final TextView tvLeftAdd;

  @NonNull
  public final TextView tvLeftAddSubtitle;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each argument meets its
   * NonNull annotation.
   */
  private ActivityFreeRouteCreateBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnDone, @NonNull LinearLayout contentAdd,
      @NonNull TextView contentExample, @NonNull LinearLayout contentMain, @NonNull EditText etName,
      @NonNull TextView headerTitle, @NonNull LinearLayout leftAdd,
      @NonNull RecyclerView recyclerContent, @NonNull RecyclerView recyclerPaging,
      @NonNull TextView tvLeftAdd, @NonNull TextView tvLeftAddSubtitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.contentAdd = contentAdd;
    this.contentExample = contentExample;
    this.contentMain = contentMain;
    this.etName = etName;
    this.headerTitle = headerTitle;
    this.leftAdd = leftAdd;
    this.recyclerContent = recyclerContent;
    this.recyclerPaging = recyclerPaging;
    this.tvLeftAdd = tvLeftAdd;
    this.tvLeftAddSubtitle = tvLeftAddSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeRouteCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with a null parent, no container supplies layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeRouteCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with true would return parent instead of
    // the layout root. Adding the root by hand below means bind always receives the layout's own
    // top view, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_free_route_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeRouteCreateBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when the block is left early it still holds the id of the
    // view that was not found.
    int id;
    // Leaving this labeled block is the failure path; the only normal exit is the return at its
    // end.
    missingId: {
      id = R.id.btn_back;
      // Lookups run in the listed order and stop at the first miss. If btn_back is found but
      // btn_done is not, id equals R.id.btn_done and only that name is reported, even if later
      // views are also absent.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_done;
      ImageButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.content_add;
      LinearLayout contentAdd = ViewBindings.findChildViewById(rootView, id);
      if (contentAdd == null) {
        break missingId;
      }

      id = R.id.content_example;
      TextView contentExample = ViewBindings.findChildViewById(rootView, id);
      if (contentExample == null) {
        break missingId;
      }

      id = R.id.content_main;
      LinearLayout contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.left_add;
      LinearLayout leftAdd = ViewBindings.findChildViewById(rootView, id);
      if (leftAdd == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      RecyclerView recyclerContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContent == null) {
        break missingId;
      }

      id = R.id.recycler_paging;
      RecyclerView recyclerPaging = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPaging == null) {
        break missingId;
      }

      id = R.id.tv_left_add;
      TextView tvLeftAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftAdd == null) {
        break missingId;
      }

      id = R.id.tv_left_add_subtitle;
      TextView tvLeftAddSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftAddSubtitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException rather than with the missing-view message.
      return new ActivityFreeRouteCreateBinding((LinearLayout) rootView, btnBack, btnDone,
          contentAdd, contentExample, contentMain, etName, headerTitle, leftAdd, recyclerContent,
          recyclerPaging, tvLeftAdd, tvLeftAddSubtitle);
    }
    // Gives the full resource name for the message, e.g. "com.telvazo.taketrip:id/btn_done".
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at binding time for a layout that lacks any required id, instead of leaving a null
    // field for later code to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

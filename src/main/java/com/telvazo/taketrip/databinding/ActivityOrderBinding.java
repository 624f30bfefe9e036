/*
 * Binds the views of the activity_order layout, whose root is a LinearLayout, to typed final
 * fields, among them a TabLayout, a RecyclerView and two LottieAnimationView instances. Both
 * inflate overloads inflate the layout and pass its root to bind, which looks up twelve child
 * views by id in a fixed order. bind builds an instance only when all twelve are found and
 * otherwise throws a NullPointerException naming the first missing id.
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
import com.google.android.material.tabs.TabLayout;
import com.telvazo.taketrip.R;

public final class ActivityOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so the binding places no constraint on which widget class the layout
     * uses for this id.
     */
    @NonNull
    public final View breakLine;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ImageButton btnRefresh;

    @NonNull
    public final LinearLayout header;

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
    public final TabLayout orderTab;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Private and reached only from bind once all twelve lookups succeed, so every field is
     * non-null from here on.
     */
    private ActivityOrderBinding(@NonNull LinearLayout rootView, @NonNull View breakLine,
            @NonNull ImageButton btnBack, @NonNull ImageButton btnRefresh, @NonNull LinearLayout header,
            @NonNull LinearLayout loading, @NonNull LottieAnimationView loadingImg, @NonNull TextView loadingText,
            @NonNull LinearLayout noData, @NonNull LottieAnimationView noDataImg, @NonNull TextView noDataText,
            @NonNull TabLayout orderTab, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.breakLine = breakLine;
        this.btnBack = btnBack;
        this.btnRefresh = btnRefresh;
        this.header = header;
        this.loading = loading;
        this.loadingImg = loadingImg;
        this.loadingText = loadingText;
        this.noData = noData;
        this.noDataImg = noDataImg;
        this.noDataText = noDataText;
        this.orderTab = orderTab;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent, so the root's layout_ attributes are
        // not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false for attachToRoot so inflate returns the layout root itself, which bind then
        // casts to LinearLayout. Attaching, when asked for, is the addView below, and it needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding wraps the inflated root, never parent.
        return bind(root);
    }

    @NonNull
    public static ActivityOrderBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Ids are checked top to bottom in this order; if both loading_img and recycler are
            // missing, the exception names loading_img because the break happens at the first
            // null.
            id = R.id.break_line;
            View breakLine = ViewBindings.findChildViewById(rootView, id);
            if (breakLine == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_refresh;
            ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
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

            id = R.id.order_tab;
            TabLayout orderTab = ViewBindings.findChildViewById(rootView, id);
            if (orderTab == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast throws ClassCastException if bind
            // was handed a root that is not a LinearLayout.
            return new ActivityOrderBinding((LinearLayout) rootView, breakLine, btnBack, btnRefresh, header, loading,
                    loadingImg, loadingText, noData, noDataImg, noDataText, orderTab, recycler);
        }
        // Only reached through a break, so id names the first view not found, for example
        // "com.telvazo.taketrip:id/break_line".
        String missingId = rootView.getResources().getResourceName(id);
        // As in ActivityInvoiceRequestBinding, a missing id becomes an exception, so bind never
        // returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

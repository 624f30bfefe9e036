/*
 * Shows the text details of one scenic spot (brief, ticket details and opening time) with a
 * control that expands or collapses the brief. onCreateView inflates the details layout and calls
 * initView. initView fills the views from a JSONObject, or reveals the no-data placeholder when
 * that object has no keys.
 */
package com.telvazo.taketrip.recycler.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvazo.taketrip.R;
import com.telvazo.taketrip.base.BaseFragment;

import org.json.JSONObject;

public class DetailsScenicFragmentScenicDetails extends BaseFragment {
    private View rootView;
    /**
     * Tracks whether the brief is expanded. It starts false, so the first tap on the control
     * expands it.
     */
    private boolean isMore = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_scenic_details, container, false);
        }
        initView();
        return rootView;
    }

    private void initView() {
        // A new JSONObject has no keys, so this takes the placeholder branch. With keys present,
        // optString fills each view and yields an empty string for any missing key.
        JSONObject data = new JSONObject();
        if (data.length() == 0) {
            rootView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
            TextView noDataText = rootView.findViewById(R.id.no_data_text);
            noDataText.setText("这里啥也没有");
        } else {
            TextView more = rootView.findViewById(R.id.more);
            TextView brief = rootView.findViewById(R.id.brief);
            TextView ticket = rootView.findViewById(R.id.ticket_details);
            TextView openTime = rootView.findViewById(R.id.open_time);
            brief.setText(data.optString("brief"));
            ticket.setText(data.optString("ticket_details"));
            openTime.setText(data.optString("open_time"));

            // Toggles the brief between fully expanded and three lines
            more.setOnClickListener(v -> {
                if (!isMore) {
                    more.setText("收起");
                    brief.setMaxLines(Integer.MAX_VALUE);
                    isMore = true;
                } else {
                    more.setText("全文");
                    brief.setMaxLines(3);
                    isMore = false;
                }
            });
        }
    }
}

/*
 * Shows the route hub, where four buttons open route planning, free route creation, the trip
 * accounting book or a route-planning help page, and an animation replays each time the fragment
 * resumes.
 */
package com.telvazo.taketrip.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvazo.taketrip.AccountingActivity;
import com.telvazo.taketrip.FreeRouteCreateActivity;
import com.telvazo.taketrip.PlanRouteActivity;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.ShowHtmlActivity;
import com.telvazo.taketrip.base.BaseFragment;
import com.telvazo.taketrip.databinding.FragmentRouteBinding;

public class RouteFragment extends BaseFragment {

    /**
     * Valid from onCreateView until onDestroyView, which sets it to null.
     */
    private FragmentRouteBinding binding;

    public RouteFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentRouteBinding.inflate(inflater, container, false);
        LinearLayout root = binding.getRoot();
        initClick();
        return root;
    }

    private void initClick() {
        // One shared listener tells the four buttons apart by view id.
        MyClickListener myClickListener = new MyClickListener();
        binding.btnPlanRoute.setOnClickListener(myClickListener);
        binding.btnFreeRoute.setOnClickListener(myClickListener);
        binding.btnTripBook.setOnClickListener(myClickListener);
        binding.btnHelp.setOnClickListener(myClickListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent;
            if (v.getId() == R.id.btn_plan_route) {
                intent = new Intent(mActivity, PlanRouteActivity.class);
                startActivity(intent);
            } else if (v.getId() == R.id.btn_free_route) {
                intent = new Intent(mActivity, FreeRouteCreateActivity.class);
                startActivity(intent);
            } else if (v.getId() == R.id.btn_help) {
                intent = new Intent(getActivity(), ShowHtmlActivity.class);
                // "help_plan_route" is the key ShowHtmlActivity receives to pick the page to show.
                intent.putExtra("showHtmlUrl", "help_plan_route");
                startActivity(intent);
            } else if (v.getId() == R.id.btn_trip_book) {
                intent = new Intent(getActivity(), AccountingActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The animation is started on every resume, so it plays again each time the user comes
        // back to this screen.
        binding.animationView.playAnimation();
    }
}

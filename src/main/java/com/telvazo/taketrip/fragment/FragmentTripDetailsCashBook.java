/*
 * Shows and edits a trip's cash-book entries. It loads the list for the trip ID from its arguments
 * and keeps a running total in allTripPrice. The user can add an entry, edit one by tapping it, or
 * delete one by swiping and confirming. The list load goes through HttpViewModel and its observed
 * LiveData, while add, edit and delete post directly through HttpUtils and patch dataList, the
 * total and the adapter in place from each response. A local broadcast, registered in onCreate and
 * unregistered in onDestroy, can mark the trip finished, which hides the add button and turns off
 * swiping.
 */
package com.telvazo.taketrip.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.VipOpenActivity;
import com.telvazo.taketrip.base.Alert;
import com.telvazo.taketrip.base.BaseFragment;
import com.telvazo.taketrip.beans.TripBookBean;
import com.telvazo.taketrip.databinding.FragmentTripCashbookBinding;
import com.telvazo.taketrip.http.HttpUrl;
import com.telvazo.taketrip.http.HttpUtils;
import com.telvazo.taketrip.http.HttpViewModel;
import com.telvazo.taketrip.recycler.adapter.CashBookItemSwipe;
import com.telvazo.taketrip.recycler.adapter.CashbookAdapter;
import com.telvazo.taketrip.ui.SheetCashBook;
import com.telvazo.taketrip.ui.SheetCashBookStatistics;
import com.telvazo.taketrip.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.http.RequestParams;

public class FragmentTripDetailsCashBook extends BaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroy; every callback below relies on it being set
     * between those two points.
     */
    private FragmentTripCashbookBinding binding;
    private CashbookAdapter adapter;
    /**
     * Kept as a field so finishTrip can switch swiping off after the touch helper is attached.
     */
    private CashBookItemSwipe itemSwipe;

    private HttpViewModel viewModel;

    private String tripId;
    /**
     * Entries in display order; the adapter is refreshed from this list after every change, and
     * the statistics sheet receives it.
     */
    private final ArrayList<TripBookBean> dataList = new ArrayList<>();
	/**
	 * Marker passed as showPage's action to show the error button, which opens the add sheet; any
	 * other value hides that button.
	 */
	private final int buttonErrorAdd = 200;

    private LocalBroadcastManager broadcastManager;
    /**
     * Set by the broadcast or the trip_is_finish argument and never reset; once true, row taps are
     * ignored.
     */
    private boolean isFinished = false;

    /**
     * Sum of every entry's book_price, kept in step incrementally: e.g. entries of 12.5 and 30
     * give 42.5, and deleting the 12.5 entry leaves 30.
     */
    private double allTripPrice = 0.00;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver was registered in onCreate, so it is removed in the matching teardown to
        // stop it outliving the fragment.
        broadcastManager.unregisterReceiver(mRefreshReceiver);
        binding = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate, before the view exists, lets a finish broadcast be heard for
        // the fragment's whole life.
        registerReceiver();
    }

    private void registerReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(mActivity);
        IntentFilter filter = new IntentFilter();
        // Only intents with this action reach onReceive, and the local manager delivers only
        // broadcasts sent within the app process.
        filter.addAction("reg_broad_type_trip");
        broadcastManager.registerReceiver(mRefreshReceiver, filter);
    }

    private final BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.equals("reg_broad_type_trip")) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // A missing flag defaults to 0, which never matches, so only a sender that
                    // sets this exact flag finishes the trip.
                    int sendFlag = bundle.getInt("reg_broad_type_trip_flag", 0);
                    if (sendFlag == 0x000000cc) {
                        // Posting defers finishTrip to a later pass of the current thread's looper
                        // instead of running it inside onReceive.
                        new Handler().post(() -> finishTrip());
                    }
                }
            }
        }
    };

    private void finishTrip() {
        isFinished = true;
        binding.btnAddAccounting.setVisibility(View.GONE);
		// Disables swipe-to-delete; existing rows stay visible.
		itemSwipe.setSwipe(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentTripCashbookBinding.inflate(inflater, container, false);
        // initView must run first so the adapter exists when data arrives, and initViewModel
        // before initData because initData starts the request through viewModel.
        initView();
        initViewModel();
        initData();
        initClick();

        return binding.getRoot();
    }

    private void initViewModel() {
        // Scoped to this fragment, so the view model and its LiveData belong to this fragment
        // rather than the activity.
        viewModel = new ViewModelProvider(this).get(HttpViewModel.class);
        // On failure, shows the server message. An empty "list" shows the empty state with the add
        // button. Otherwise dataList and the total are rebuilt from the entries, so a redelivered
        // result does not add them twice.
        viewModel.getData().observe(getViewLifecycleOwner(), result -> {
            if (!result.state) {
				showPage(false, result.msg, 0);
                return;
            }

            Gson gson = new Gson();
            JSONArray jsonArray;
            try {
                // A missing list key throws JSONException and lands in the catch branch with its
                // retry message.
                jsonArray = result.data.getJSONArray("list");
                dataList.clear();
                // Resetting before the empty check means an empty response also leaves the total
                // at zero.
                allTripPrice = 0.00;
                if (jsonArray.length() == 0) {
					showPage(false,"您还没有记账，去试试吧", buttonErrorAdd);
					return;
                }

                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element is read back as a JSON string with optString and parsed by Gson
                    // into a bean.
                    TripBookBean bean = gson.fromJson(jsonArray.optString(i), TripBookBean.class);
                    dataList.add(bean);
                    allTripPrice = allTripPrice + bean.getBook_price();
                }

                binding.tripAllPrice.setText(SheetCashBookStatistics.formatAmount(allTripPrice));
				adapter.update(dataList);
				showPage(true, "", 0);
            } catch (JSONException e) {
                showPage(false, "获取数据失败，退出当前页面重试一次", 0);
            }
        });
    }

	// true 成功 false 错误
	private void showPage(boolean state, String message, int action) {
		// The loading view is hidden in both cases. On error the content is hidden and the message
		// shown, with the error button only when action equals buttonErrorAdd.
		binding.loading.setVisibility(View.GONE);
		if (!state) {
			binding.errorMsg.setText(message);
			binding.errorButton.setVisibility(action == buttonErrorAdd ? View.VISIBLE : View.GONE);
			binding.error.setVisibility(View.VISIBLE);
			binding.content.setVisibility(View.GONE);
		} else {
			binding.error.setVisibility(View.GONE);
			binding.content.setVisibility(View.VISIBLE);
		}
	}

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
			// Without arguments there is no trip ID, so no request is made and the page stays in
			// the error state.
			showPage(false, "获取数据失败，退出当前页面重试一次", 0);
            return;
        }

        tripId = bundle.getString("trip_id");
        // OR-ing keeps a finish already received by broadcast from being undone by the argument.
        isFinished = isFinished || bundle.getBoolean("trip_is_finish", false);
        // The finished state comes from the arguments or an earlier broadcast, so the UI is locked
        // before any data arrives.
        if (isFinished) finishTrip();

        // The endpoint is the cashbook base URL plus list, and the trip ID is sent as a form
        // field. The reply arrives through the observer in initViewModel.
        RequestParams params = new RequestParams(HttpUrl.cashbook() + "list");
        params.addBodyParameter("trip_id", tripId);

        viewModel.getDataWithToken(params);
    }

    private void initClick() {
        MyClickListener listener = new MyClickListener();
        binding.btnAddAccounting.setOnClickListener(listener);
        binding.statistics.setOnClickListener(listener);
		// The error button only shows in the empty state, and there it opens the same add sheet as
		// the add button.
		binding.errorButton.setOnClickListener(listener);
    }

    private void openStatistics() {
        // Receives the current dataList, including entries added, edited or deleted on this page.
        SheetCashBookStatistics statistics = new SheetCashBookStatistics(mActivity, dataList);
        statistics.show();
    }

    private void addOneAccounting() {
        // Starts the sheet with defaults: today's date as yyyy-MM-dd, price 0, an empty note and
        // the fixed default type.
        TripBookBean bean = new TripBookBean();
        bean.setBook_date(DateUtils.dateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd"));
        bean.setBook_price("0");
        bean.setBook_note("");
        // tripId must be a numeric string here, since parseInt throws NumberFormatException
        // otherwise; it is set by initData.
        bean.setTrip_id(Integer.parseInt(tripId));
        bean.setBook_type("其他");
        SheetCashBook sheetCashBook = new SheetCashBook(mActivity, bean);
        sheetCashBook.setOnClickListener(info -> {
            // The loading indicator stays until the response callback closes it on either branch.
            showLoading();

            RequestParams params = new RequestParams(HttpUrl.cashbook() + "add");
            params.addBodyParameter("trip_id", String.valueOf(info.getTrip_id()));
            params.addBodyParameter("book_type", String.valueOf(info.getBook_type()));
            params.addBodyParameter("book_date", String.valueOf(info.getBook_date()));
            params.addBodyParameter("book_note", String.valueOf(info.getBook_note()));
            params.addBodyParameter("book_price", String.valueOf(info.getBook_price()));
            HttpUtils.start().postWithToken(params, result -> {
                if (!result.state) {
                    closeLoading();
                    showToast(result.msg);
                    // For this one result code, the VIP-open screen is started after the toast,
                    // with a slide-up transition.
                    if (result.code == 0x0000014d) {
                        Intent intent = new Intent(mActivity, VipOpenActivity.class);
                        startActivity(intent);
                        mActivity.overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                    }
                    return;
                }

                Gson gson = new Gson();
                // The bean parsed from the response, not the sheet's input, is appended to the
                // list and added to the total.
                TripBookBean resultBean = gson.fromJson(String.valueOf(result.data), TripBookBean.class);
                dataList.add(resultBean);
                allTripPrice = allTripPrice + resultBean.getBook_price();
                binding.tripAllPrice.setText(SheetCashBookStatistics.formatAmount(allTripPrice));

                adapter.update(dataList);
                closeLoading();

                // A size of one means the list was empty before, so the page switches from the
                // empty state back to the content.
                if (dataList.size() == 1) {
					showPage(true, "", 0);
				}
            });
        });
        sheetCashBook.show();
    }

    private void editAccounting(TripBookBean bean, int index) {
        SheetCashBook sheetCashBook = new SheetCashBook(mActivity, bean);
        sheetCashBook.setOnClickListener(newBeanInfo -> {

            // Uses TripBookBean.equals: when the sheet hands back an object equal to the original,
            // nothing is sent.
            if (bean.equals(newBeanInfo)) return;

            showLoading();

            RequestParams params = new RequestParams(HttpUrl.cashbook() + "edit");
            params.addBodyParameter("book_id", String.valueOf(newBeanInfo.getBook_id()));
            params.addBodyParameter("book_type", String.valueOf(newBeanInfo.getBook_type()));
            params.addBodyParameter("book_date", String.valueOf(newBeanInfo.getBook_date()));
            params.addBodyParameter("book_note", String.valueOf(newBeanInfo.getBook_note()));
            params.addBodyParameter("book_price", String.valueOf(newBeanInfo.getBook_price()));
            HttpUtils.start().postWithToken(params, result -> {
                if (!result.state) {
                    closeLoading();
                    showToast(result.msg);
                    return;
                }

                Gson gson = new Gson();
                TripBookBean resultBean = gson.fromJson(String.valueOf(result.data), TripBookBean.class);

                // index was found when the row was tapped, and the response replaces that slot.
                dataList.set(index, resultBean);

                // Only a price change touches the total: e.g. an entry edited from 20 to 35 takes
                // 20 off and adds 35, a net rise of 15.
                if (bean.getBook_price() != newBeanInfo.getBook_price()) {
                    allTripPrice = allTripPrice - bean.getBook_price();
                    allTripPrice = allTripPrice + newBeanInfo.getBook_price();
                    binding.tripAllPrice.setText(SheetCashBookStatistics.formatAmount(allTripPrice));
                }

                adapter.update(dataList);

                closeLoading();
            });
        });
        sheetCashBook.show();
    }

    private void delAccountAlert(int adapterPosition) {
        // Redraws the swiped row so it returns to view while the confirmation is open; if the
        // alert is dismissed, the row simply stays.
        adapter.notifyItemChanged(adapterPosition);
        Alert alert = new Alert(mActivity, "您确定要删除这一条记账记录吗？");
        // Deletion runs only when the alert's confirm callback fires.
        alert.setOnClickListener(empty -> delOneAccount(adapterPosition));
        alert.show();
    }

    private void delOneAccount(int adapterPosition) {
        // The row is read from the adapter by position, then located in dataList with indexOf,
        // which compares by equals.
        Object objectInfo = adapter.getData(adapterPosition);
        if (!(objectInfo instanceof TripBookBean)) {
            showToast("出错了，请返回此页面重新进入再试");
            return;
        }
        TripBookBean bean = (TripBookBean) objectInfo;
        int index = dataList.indexOf(bean);
        if (index == -1) {
            showToast("出错了，请返回此页面重新进入再试");
            return;
        }

        showLoading();

        RequestParams params = new RequestParams(HttpUrl.cashbook() + "delete");
        params.addBodyParameter("book_id", String.valueOf(bean.getBook_id()));
        HttpUtils.start().postWithToken(params, result -> {
            if (!result.state) {
                closeLoading();
                showToast(result.msg);
                return;
            }
            // index was computed before the request. Removing by it and subtracting the bean's
            // price keeps the list and total in step, e.g. a total of 50 minus an entry of 20
            // gives 30.
            dataList.remove(index);
            allTripPrice = allTripPrice - bean.getBook_price();
            binding.tripAllPrice.setText(SheetCashBookStatistics.formatAmount(allTripPrice));

            adapter.update(dataList);
            closeLoading();

            // Deleting the last entry switches back to the empty state with its add button.
            if (dataList.size() == 0) {
            	showPage(false, "您还没有记账，去试试吧", buttonErrorAdd);
			}
        });
    }

    private void initView() {
        RecyclerView recyclerItem = binding.recyclerItem;
        recyclerItem.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerItem.setNestedScrollingEnabled(true);

        adapter = new CashbookAdapter();
        recyclerItem.setAdapter(adapter);
        // Taps on a finished trip are ignored. Otherwise the tapped bean is located in dataList so
        // the edit callback can replace it at that index.
        adapter.setOnItemClickListener((bean, position) -> {
            if (!isFinished) {
                int index = dataList.indexOf(bean);
                if (index != -1) {
                    editAccounting(bean, index);
                } else {
                    showToast("出错了，请返回此页面重新进入再试");
                }
            }
        });


		// The swipe callback is built on the adapter, and its setSwipe switch is what finishTrip
		// turns off.
		itemSwipe = new CashBookItemSwipe(adapter);
		itemSwipe.setOnItemTouchListener(new cashBookCallBack());
        // ItemTouchHelper attaches the swipe handling to the list; swiping a row reaches
        // delAccountAlert through cashBookCallBack.
        ItemTouchHelper helper = new ItemTouchHelper(itemSwipe);
        helper.attachToRecyclerView(recyclerItem);
    }

	/**
	 * Forwards a swipe at the given adapter position to the delete confirmation.
	 */
	private class cashBookCallBack implements CashBookItemSwipe.OnItemTouchListener{
		@Override
		public void onSwiped(int adapterPosition) {
			delAccountAlert(adapterPosition);
		}
	}

    /**
     * One listener serves the add, statistics and error buttons, dispatched by view ID; the add
     * and error buttons both open the add sheet.
     */
    private class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_add_accounting) {
                addOneAccounting();
            } else if (id == R.id.statistics) {
                openStatistics();
            } else if (id == R.id.error_button) {
				addOneAccounting();
			}
        }
    }
}

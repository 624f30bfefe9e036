/*
 * A bottom-sheet form for editing a transport trip item. The constructor opens the sheet fully
 * expanded and fills the inputs from the bean. The transport type is picked from a popup menu, and
 * the price is restricted by a decimal input filter. On submit, the type, departure, arrival and
 * time fields are checked in that order, and the first empty one stops the submit with a toast.
 * Once all four are filled, every field is written onto the same bean, which goes to the callback
 * before the sheet closes, so the callback must be registered first.
 */
package com.telvazo.taketrip.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.base.ToastDialog;
import com.telvazo.taketrip.beans.TripItemCardTraffic;
import com.telvazo.taketrip.databinding.DialogTripEditTrafficBinding;
import com.telvazo.taketrip.utils.AppUtils;
import com.telvazo.taketrip.utils.DecimalDigitsInputFilter;

public class SheetTripItemEditTraffic extends BottomSheetDialog {
    /**
     * The binding is inflated in a field initializer, so it is ready before the constructor calls
     * setContentView.
     */
    private final DialogTripEditTrafficBinding binding = DialogTripEditTrafficBinding.inflate(getLayoutInflater());
    private OnClickListener listener;
    private final TripItemCardTraffic mData;

    public SheetTripItemEditTraffic(@NonNull Context context, TripItemCardTraffic data) {
        super(context);
        setContentView(binding.getRoot());

        // The behavior comes from the wrapping container created by setContentView. Expanding the
        // sheet and skipping the collapsed state makes it open at full height.
        View root = (View) binding.getRoot().getParent();
        BottomSheetBehavior<View> beh = BottomSheetBehavior.from(root);
        beh.setState(BottomSheetBehavior.STATE_EXPANDED);
        beh.setSkipCollapsed(true);
        // The bean must be set before initView, because initView calls initData, which reads every
        // getter.
        this.mData = data;
        initView();
        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * Each field is filled only when the bean's value is non-empty, so empty values keep the
     * layout hints visible. Every getter must return a non-null string, since isEmpty is called on
     * each one directly.
     */
    private void initData() {
        if (!mData.getType().isEmpty()) {
            binding.trafficType.setText(mData.getType());
        }
        if (!mData.getNumber().isEmpty()) {
            binding.editName.setText(mData.getNumber());
        }
        if (!mData.getStart().isEmpty()) {
            binding.editStart.setText(mData.getStart());
        }
        if (!mData.getEnd().isEmpty()) {
            binding.editEnd.setText(mData.getEnd());
        }
        if (!mData.getTime().isEmpty()) {
            binding.editTime.setText(mData.getTime());
        }
        // A price of 0 leaves the price field blank; any other value is shown with Double's
        // toString form.
        if (mData.getPrice() != 0) {
            binding.editPrice.setText(String.valueOf(mData.getPrice()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        MyClickListener clickListener = new MyClickListener();
        binding.trafficType.setOnClickListener(clickListener);
        binding.editPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.cancel.setOnClickListener(clickListener);
        binding.submit.setOnClickListener(clickListener);
        initData();
    }

    /**
     * The checks run in field order and return at the first failure. The bean is changed only
     * after all four pass, so a failed submit leaves it as it was.
     */
    private void setDone() {
        String type = String.valueOf(binding.trafficType.getText());
        if (type.isEmpty()) {
            ToastDialog.show(getContext(), "请选择交通方式");
            return;
        }
        String start = String.valueOf(binding.editStart.getText());
        if (start.isEmpty()) {
            ToastDialog.show(getContext(), "请输入出发地");
            return;
        }
        String end = String.valueOf(binding.editEnd.getText());
        if (end.isEmpty()) {
            ToastDialog.show(getContext(), "请输入到达地");
            return;
        }
        String time = String.valueOf(binding.editTime.getText());
        if (time.isEmpty()) {
            ToastDialog.show(getContext(), "请输入大概用时");
            return;
        }
        // AppUtils.string2Double parses the price text, so an empty field yields whatever that
        // helper returns for empty input.
        double price = AppUtils.string2Double(String.valueOf(binding.editPrice.getText()), true);
        // The editName text is stored as the bean's number without any check, so it may be saved
        // as empty.
        String name = String.valueOf(binding.editName.getText());
        mData.setType(type);
        mData.setStart(start);
        mData.setEnd(end);
        mData.setNumber(name);
        mData.setTime(time);
        mData.setPrice(price);
        listener.onClick(mData);
        dismiss();
    }

    public SheetTripItemEditTraffic setOnClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnClickListener {
        void onClick(TripItemCardTraffic data);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private class MyClickListener implements View.OnClickListener {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.submit) {
                setDone();
            } else if (v.getId() == R.id.traffic_type) {
                PopupMenu popupMenu = new PopupMenu(getContext(), binding.trafficType);
                popupMenu.getMenuInflater().inflate(R.menu.free_route_traffic_select_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(item ->
                {
                    // The selected menu title is written straight into the type field, which is
                    // the value the first check in setDone reads.
                    binding.trafficType.setText(item.getTitle());
                    return false;
                });
                popupMenu.show();
            } else if (v.getId() == R.id.cancel) {
                dismiss();
            }
        }
    }
}

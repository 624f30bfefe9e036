/*
 * Bottom sheet form that edits one food entry of a free route in place. The constructor opens the
 * sheet fully expanded, binds the views and copies the bean's non-empty fields into them. The meal
 * is chosen from a popup menu, not typed. On OK, setDone checks that meal and name are filled,
 * writes all five fields back into the same bean object, passes it to the listener and closes.
 */
package com.telvazo.taketrip.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.base.ToastDialog;
import com.telvazo.taketrip.recycler.bean.FreeRouteContentFoodBeans;

public class BottomFreeRouteFoodDialog extends BottomSheetDialog {

    private EditText food_name, food_time, food_recommend, food_price;
    private TextView food_meals;
    /**
     * Bean supplied by the caller; setDone changes it directly, so the caller's object ends up
     * holding the edits.
     */
    private final FreeRouteContentFoodBeans mData;
    private final Context context;

    private final View view;

    private OnClickListener listener;

    public BottomFreeRouteFoodDialog(Context context, FreeRouteContentFoodBeans mData) {
        super(context);
        view = View.inflate(context, R.layout.dialog_free_route_food_edit, null);
        setContentView(view);
        // After setContentView the inflated view sits inside the sheet container, whose behavior
        // is opened expanded. Skipping the collapsed state makes a downward drag close the sheet
        // instead of stopping halfway.
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setSkipCollapsed(true);
        this.context = context;
        this.mData = mData;

        // initView also fills the fields from mData, so mData must be assigned before this call.
        initView();

        if (getWindow() != null) {//防止软键盘遮挡输入文本，且随时改变大小
            getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    private void initData() {
        // Each getter must return non-null, since isEmpty is called on it; an empty value leaves
        // the layout's default text.
        if (!mData.getMeals().isEmpty()) {
            food_meals.setText(mData.getMeals());
        }
        if (!mData.getName().isEmpty()) {
            food_name.setText(mData.getName());
        }
        if (!mData.getOpen_time().isEmpty()) {
            food_time.setText(mData.getOpen_time());
        }
        if (!mData.getFood_recommend().isEmpty()) {
            food_recommend.setText(mData.getFood_recommend());
        }
        if (!mData.getPrice().isEmpty()) {
            food_price.setText(mData.getPrice());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        MyClickListener listener = new MyClickListener();
        ImageButton btn_ok = view.findViewById(R.id.btn_ok);
        food_name = view.findViewById(R.id.edit_name);
        food_meals = view.findViewById(R.id.food_meals);
        food_time = view.findViewById(R.id.edit_time);
        food_recommend = view.findViewById(R.id.edit_recommend);
        food_price = view.findViewById(R.id.edit_price);
        btn_ok.setOnClickListener(listener);
        food_meals.setOnClickListener(listener);

        initData();
    }

    private class MyClickListener implements View.OnClickListener {

        @SuppressWarnings("ConstantConditions")
        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == R.id.btn_ok) {
                setDone();
            } else if (id == R.id.food_meals) {
                // The menu is anchored to the meal text, and the chosen item's title becomes the
                // meal value.
                PopupMenu menu = new PopupMenu(context, food_meals);
                menu.getMenuInflater().inflate(R.menu.free_route_food_select_menu, menu.getMenu());
                menu.setOnMenuItemClickListener(item -> {
                    String title = String.valueOf(item.getTitle());
                    food_meals.setText(title);
                    return false;
                });
                menu.show();
            }
        }
    }


    private void setDone() {
        String meals = String.valueOf(food_meals.getText());
        String f_name = String.valueOf(food_name.getText());
        // Both checks run before any write, so a rejected form leaves mData unchanged.
        if (meals.isEmpty()) {
            ToastDialog.show(context, "请选择餐次");
            return;
        }
        if (f_name.isEmpty()) {
            ToastDialog.show(context, "请输入名称");
            return;
        }
        mData.setMeals(meals);
        mData.setName(f_name);

        String f_time = String.valueOf(food_time.getText());
        // Blank optional fields store an empty string, replacing any earlier value.
        if (!f_time.isEmpty()) {
            mData.setOpen_time(f_time);
        } else {
            mData.setOpen_time("");
        }

        String f_recommend = String.valueOf(food_recommend.getText());
        if (!f_recommend.isEmpty()) {
            mData.setFood_recommend(f_recommend);
        } else {
            mData.setFood_recommend("");
        }

        String f_price = String.valueOf(food_price.getText());
        if (!f_price.isEmpty()) {
            mData.setPrice(f_price);
        } else {
            mData.setPrice("");
        }

        // listener must already be set through setOnClickListener, since it is called without a
        // null check.
        listener.onClick(mData);
        dismiss();
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public BottomFreeRouteFoodDialog setOnClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * 设置确认完成后的点击监听接口
     * 想要得到选择结果就在这里得到
     */
    public interface OnClickListener {
        /**
         * Receives the same bean that was passed to the constructor, now updated.
         */
        void onClick(FreeRouteContentFoodBeans foodBean);
    }

}

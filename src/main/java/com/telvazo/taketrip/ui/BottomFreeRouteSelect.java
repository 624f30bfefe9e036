/*
 * Asks which kind of item to add to a custom route, using a bottom sheet with four type buttons
 * and a close button. Each type button passes a fixed string, one of traffic, food, hotel or
 * scenic, to the listener set with setOnClickListener and then closes the sheet. The close button
 * only dismisses it. A listener has to be set before any type is tapped.
 */
package com.telvazo.taketrip.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.R;

/**
 * 行程规划页面
 * 自定义路线页面点击添加行程底部对话框
 * 单独弹出对话框选择行程类型
 * 对话框选择类型后点击传递信息给页面
 */
public class BottomFreeRouteSelect extends BottomSheetDialog implements View.OnClickListener {

    private final View view;

    // 初始化信息视图对象
    public BottomFreeRouteSelect(Context context) {
        super(context);
        this.view = View.inflate(context, R.layout.dialog_free_route_select, null);
        setContentView(view);
        this.initView();
    }

    private void initView() {
        ImageButton btn_close = this.view.findViewById(R.id.btn_close);
        TextView btn_traffic = this.view.findViewById(R.id.btn_traffic);
        TextView btn_food = this.view.findViewById(R.id.btn_food);
        TextView btn_scenic = this.view.findViewById(R.id.btn_scenic);
        TextView btn_hotel = this.view.findViewById(R.id.btn_hotel);
        btn_close.setOnClickListener(this);
        btn_traffic.setOnClickListener(this);
        btn_food.setOnClickListener(this);
        btn_hotel.setOnClickListener(this);
        btn_scenic.setOnClickListener(this);
    }

    /**
     * The dialog itself handles all five buttons and dispatches by view id. Any other id is
     * ignored.
     */
    @Override
    public void onClick(View v) {
        int v_id = v.getId();
        if (v_id == R.id.btn_close) {
            this.dismiss();
        } else if (v_id == R.id.btn_traffic) {
            this.setDone("traffic");
        } else if (v_id == R.id.btn_food) {
            this.setDone("food");
        } else if (v_id == R.id.btn_hotel) {
            this.setDone("hotel");
        } else if (v_id == R.id.btn_scenic) {
            this.setDone("scenic");
        }
    }

    /**
     * The caller receives the type before the sheet is dismissed.
     */
    private void setDone(String type){
        this.listener.onClick(type);
        this.dismiss();
    }


    /* 选项监听器 */
    private OnClickListener listener;

    /**
     * Returns this so setup can be chained.
     */
    public BottomFreeRouteSelect setOnClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }


    public interface OnClickListener {
        void onClick(String type);
    }
}

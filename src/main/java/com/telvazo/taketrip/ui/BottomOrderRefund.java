/*
 * Offers refund and customer-service choices for one order in a bottom sheet. Each of the three
 * choice buttons passes a numeric code, together with the order bean given to the constructor, to
 * the listener set with setOnClickListener and then closes the sheet. The close button only
 * dismisses it. The listener has to be set before any choice is tapped.
 */
package com.telvazo.taketrip.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.recycler.bean.OrderBeans;

/**
 * 个人中心页面
 * 我的订单 item 退款处理底部对话 Dialog
 */
public class BottomOrderRefund extends BottomSheetDialog {

    private final View view;
    /**
     * Held only to be handed back to the listener; this dialog never changes it.
     */
    private final OrderBeans order_data;

    public BottomOrderRefund(Context context, OrderBeans order_data) {
        super(context);
        this.view = LayoutInflater.from(context).inflate(R.layout.dialog_order_refund, null);
        setContentView(this.view);
        this.order_data = order_data;
        this.initView();
    }

    // 初始化内部视图
    private void initView() {
        ImageButton btn_close = this.view.findViewById(R.id.btn_close);
        TextView service_wechat = this.view.findViewById(R.id.service_wechat);
        TextView service_phone = this.view.findViewById(R.id.service_phone);
        TextView btn_refund = this.view.findViewById(R.id.btn_refund);
        // One listener instance serves all four buttons.
        MyClickListener listener = new MyClickListener();
        service_wechat.setOnClickListener(listener);
        service_phone.setOnClickListener(listener);
        btn_close.setOnClickListener(listener);
        btn_refund.setOnClickListener(listener);
    }

    // 页面操作监听器
    private class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Dispatches by view id. Code 2 is never sent, and ids that match no button do
            // nothing.
            int v_id = v.getId();
            if (v_id == R.id.btn_close) {
                // 关闭
                BottomOrderRefund.this.dismiss();
            } else if (v_id == R.id.btn_refund) {
                // 退款
                BottomOrderRefund.this.setDone(1);
            } else if (v_id == R.id.service_wechat) {
                // 微信客服
                BottomOrderRefund.this.setDone(3);
            } else if (v_id == R.id.service_phone) {
                // 电话客服
                BottomOrderRefund.this.setDone(4);
            }
        }
    }


    // 人员完成选择时
    private void setDone(int index) {
        // The caller gets the code and the order before the sheet closes.
        this.listener.onClick(index, this.order_data);
        this.dismiss();
    }

    /* 选项监听器 */
    private OnClickListener listener;

    //设置对话框完成点击监听器
    public BottomOrderRefund setOnClickListener(OnClickListener listener) {
        // Returns this so setup can be chained.
        this.listener = listener;
        return this;
    }


    public interface OnClickListener {
        // 1:退款,3:微信客服,4:电话客服
        void onClick(int index, OrderBeans data);
    }
}

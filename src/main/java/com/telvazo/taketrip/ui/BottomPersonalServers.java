/*
 * Lets the user pick WeChat or phone support from a bottom sheet, passing code 1 or 2 to the
 * listener set with setOnClickListener before closing. The close button only dismisses the sheet.
 * These codes differ from the 3 and 4 that BottomOrderRefund sends for the same two channels.
 */
package com.telvazo.taketrip.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.R;

/**
 * 个人中心页面
 * 我的服务联系客服底部对话 Dialog
 */
public class BottomPersonalServers extends BottomSheetDialog implements View.OnClickListener {

    private final View view;

    // 初始化信息视图对象
    public BottomPersonalServers(Context context) {
        super(context);
        this.view = View.inflate(context, R.layout.dialog_personal_servers, null);
        setContentView(view);
        this.initView();
    }

    private void initView() {
        ImageButton btn_close = this.view.findViewById(R.id.service_close);
        LinearLayout service_wechat = this.view.findViewById(R.id.service_wechat);
        LinearLayout service_phone = this.view.findViewById(R.id.service_phone);
        service_wechat.setOnClickListener(this);
        service_phone.setOnClickListener(this);
        btn_close.setOnClickListener(this);
    }

    /**
     * The dialog itself handles all three views and dispatches by view id. Any other id is
     * ignored.
     */
    @Override
    public void onClick(View v) {
        int v_id = v.getId();
        if (v_id == R.id.service_close) {
            // 关闭
            this.dismiss();
        } else if (v_id == R.id.service_wechat) {
            // 微信客服
            this.setDone(1);
        } else if (v_id == R.id.service_phone) {
            // 电话客服
            this.setDone(2);
        }
    }

    /**
     * The listener must be set first, because it is called without a check, and it runs before
     * dismiss.
     */
    private void setDone(int type) {
        this.listener.onClick(type);
        this.dismiss();
    }


    /* 选项监听器 */
    private OnClickListener listener;

    // 设置对话框完成点击监听器
    public BottomPersonalServers setOnClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }


    public interface OnClickListener {
        void onClick(int type);
    }
}

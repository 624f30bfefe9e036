/*
 * Edits one hotel entry of a trip plan in a bottom sheet. The constructor inflates the layout,
 * binds the four text fields in initView and fills them from the passed bean in initData. Tapping
 * the confirm button runs setDone, which requires a hotel name, writes every field back into that
 * same bean, passes it to the listener set through setOnClickListener and closes the sheet. The
 * listener has to be set before the user can confirm, because setDone calls it without a check.
 */
package com.telvazo.taketrip.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.base.ToastDialog;
import com.telvazo.taketrip.recycler.bean.FreeRouteContentHotelBeans;

/**
 * 行程规划页面
 * 自动规划底部对话框
 * 底部对话框: 酒店编辑页获取数据
 */
public class BottomFreeRouteHotelDialog extends BottomSheetDialog {
    private final View view;
    private EditText hotel_name,hotel_time,hotel_room_type,hotel_price;
    private final Context context;

    // 存储页面数据
    private final FreeRouteContentHotelBeans mData;

    public BottomFreeRouteHotelDialog(Context context, FreeRouteContentHotelBeans data) {
        super(context);
        // 获取自定义视图
        this.view = View.inflate(context,R.layout.dialog_free_route_hotel_edit,null);
        setContentView(this.view);
        this.context = context;
        this.mData = data;
        // Runs after setContentView and after mData is assigned, because it looks up views in the
        // inflated layout and initData reads the bean.
        this.initView();
        // 软键盘弹出时调整窗口大小
        if (getWindow() != null){
            // Resize mode shrinks the window while the soft keyboard is open, so the lower fields
            // stay visible.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }


    // 初始化页面数据
    private void initData(){
        // Empty values are skipped and leave the layout's own text or hint. The getters must not
        // return null, because isEmpty is called on them directly.
        if (!mData.getName().isEmpty()){
            hotel_name.setText(mData.getName());
        }
        if (!mData.getRoom_types().isEmpty()){
            hotel_room_type.setText(mData.getRoom_types());
        }
        if (!mData.getStay_time().isEmpty()){
            hotel_time.setText(mData.getStay_time());
        }
        if (!mData.getPrice().isEmpty()){
            hotel_price.setText(mData.getPrice());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //初始化视图组件
    private void initView() {
        MyClickListener listener = new MyClickListener();
        ImageButton btn_ok = view.findViewById(R.id.btn_ok);
        hotel_name = view.findViewById(R.id.edit_name);
        hotel_room_type = view.findViewById(R.id.edit_room_type);
        hotel_time = view.findViewById(R.id.edit_time);
        hotel_price = view.findViewById(R.id.edit_price);
        // 信息颁布
        btn_ok.setOnClickListener(listener);
        initData();
    }

    // 页面操作监听器
    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int vid = v.getId();
            if (vid == R.id.btn_ok){
                BottomFreeRouteHotelDialog.this.setDone();
            }
        }
    }

    private void setDone(){
        String name = String.valueOf(this.hotel_name.getText());
        // The name is the only required field and is checked first, so a missing name returns
        // before anything in the bean changes.
        if (name.isEmpty()){
            ToastDialog.show(context,"请输入酒店名称");
            return;
        }else {
            this.mData.setName(name);
        }
        String stay_time = String.valueOf(this.hotel_time.getText());
        // Optional fields are always written, so clearing a field stores an empty string and
        // erases the old value.
        if (!stay_time.isEmpty()){
            this.mData.setStay_time(stay_time);
        }else {
            this.mData.setStay_time("");
        }
        String room_types = String.valueOf(this.hotel_room_type.getText());
        if (!room_types.isEmpty()){
            this.mData.setRoom_types(room_types);
        }else {
            this.mData.setRoom_types("");
        }
        String price = String.valueOf(this.hotel_price.getText());
        if (!price.isEmpty()){
            this.mData.setPrice(price);
        }else {
            this.mData.setPrice("");
        }
        this.listener.onClick(mData);
        this.dismiss();
    }


    /* 选项监听器 */
    private OnClickListener listener;

    // 设置对话框完成点击监听器
    public BottomFreeRouteHotelDialog setOnClickListener(OnClickListener listener){
        // Stores the single completion listener, replacing any earlier one, and returns this so
        // setup can be chained.
        this.listener = listener;
        return this;
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    public interface OnClickListener{
        void onClick(FreeRouteContentHotelBeans data);
    }
}

/*
 * Edits one transport entry of a trip plan in a bottom sheet. The transport mode is a label picked
 * from a popup menu, which also swaps a footer hint telling the user what to enter as the
 * identifier. Start, end, time and price are typed freely. The constructor binds the views and
 * prefills them from the passed bean. The confirm button runs setDone, which requires both a mode
 * and an identifier, writes all six values into that same bean, passes it to the listener set with
 * setOnClickListener and closes the sheet. The listener has to be set before confirming, because
 * setDone calls it without a check.
 */
package com.telvazo.taketrip.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.base.ToastDialog;
import com.telvazo.taketrip.recycler.bean.FreeRouteContentTrafficBeans;

/**
 * 行程规划页面
 * 自动规划底部对话框
 * 底部对话框: 交通编辑页获取数据
 */
public class BottomFreeRouteTrafficDialog extends BottomSheetDialog {
    private final View view;
    private EditText traffic_name,traffic_start,traffic_end,traffic_time,traffic_price;
    /**
     * The mode is shown in a label, not an edit box, so it only comes from the bean or from the
     * popup menu.
     */
    private TextView traffic_type;

    // 存储页面数据
    private final FreeRouteContentTrafficBeans mData;

    public BottomFreeRouteTrafficDialog(Context context, FreeRouteContentTrafficBeans data) {
        super(context);
        // 获取自定义视图
        this.view = View.inflate(context,R.layout.dialog_free_route_traffic_edit,null);
        setContentView(view);
        this.mData = data;
        this.initView();
        // 软键盘弹出时调整窗口大小
        if (getWindow() != null){
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }


    // 初始化页面数据
    private void initData(){
        // Empty values are skipped. The footer hint is not touched here, so a prefilled mode keeps
        // whatever hint the layout set until a mode is picked again.
        if (!mData.getType().isEmpty()){
            traffic_type.setText(mData.getType());
        }
        if (!mData.getName().isEmpty()){
            traffic_name.setText(mData.getName());
        }
        if (!mData.getStart().isEmpty()){
            traffic_start.setText(mData.getStart());
        }
        if (!mData.getEnd().isEmpty()){
            traffic_end.setText(mData.getEnd());
        }
        if (!mData.getTime().isEmpty()){
            traffic_time.setText(mData.getTime());
        }
        if (!mData.getPrice().isEmpty()){
            traffic_price.setText(mData.getPrice());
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
        traffic_type = view.findViewById(R.id.traffic_type);
        traffic_name = view.findViewById(R.id.edit_name);
        traffic_start = view.findViewById(R.id.edit_start);
        traffic_end = view.findViewById(R.id.edit_end);
        traffic_time = view.findViewById(R.id.edit_time);
        traffic_price = view.findViewById(R.id.edit_price);
        // 信息颁布
        btn_ok.setOnClickListener(listener);
        // 行程方式
        traffic_type.setOnClickListener(listener);
        initData();
    }

    // 页面操作监听器
    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int vid = v.getId();
            // Confirm submits, while a tap on the mode label instead opens a popup menu anchored
            // to that label.
            if (vid == R.id.btn_ok){
                BottomFreeRouteTrafficDialog.this.setDone();
            }
            // 行程方式选择
            else if (vid == R.id.traffic_type){
                // 1.获取弹出视图
                PopupMenu popupMenu = new PopupMenu(BottomFreeRouteTrafficDialog.this.getContext(),BottomFreeRouteTrafficDialog.this.traffic_type);
                // 2.要执行的布局
                popupMenu.getMenuInflater().inflate(R.menu.free_route_traffic_select_menu,popupMenu.getMenu());
                // 3.选项点击监听器
                popupMenu.setOnMenuItemClickListener(item -> {
                    // Looked up from the inflated view on each pick. It holds the hint that
                    // changes with the chosen mode.
                    TextView footer_name = view.findViewById(R.id.footer_name);
                    // 获取选中项
                    int itemId = item.getItemId();
                    // Each known item id sets both the hint and the mode label. For example,
                    // picking the train item stores the high-speed rail and train label and asks
                    // for a train number. An unknown id changes neither text.
                    if (itemId == R.id.car){
                        footer_name.setText("自驾出行建议填写路名，如”省道“、”国道“、”高速“等");
                        traffic_type.setText("自驾");
                    }
                    else if (itemId == R.id.bus){
                        footer_name.setText("公交地铁建议填写线路，如”**路“、”*号线“等");
                        traffic_type.setText("公交地铁");
                    }
                    else if (itemId == R.id.train){
                        footer_name.setText("高铁火车建议填写车次号，如”G***“、”T***“等");
                        traffic_type.setText("高铁火车");
                    }
                    else if (itemId == R.id.plan){
                        footer_name.setText("飞机建议填写航班号，如”东航MU***“、”南航CZ***“等");
                        traffic_type.setText("飞机");
                    }
                    else if (itemId == R.id.taxi){
                        footer_name.setText("建议填写打车方式，如”出租车“、”花小猪“、”滴滴“等");
                        traffic_type.setText("打车");
                    }
                    // The return value only reports whether the click was consumed, and both texts
                    // are already set by then.
                    return false;
                });
                // 弹出视图
                popupMenu.show();
            }
        }
    }

    private void setDone(){
        String type = String.valueOf(this.traffic_type.getText());
        // The mode is checked before the name and is written into the bean before the name check.
        // So a missing identifier returns with the new mode already stored.
        if (type.isEmpty()){
            ToastDialog.show(getContext(),"请选择交通方式");
            return;
        }else {
            this.mData.setType(type);
        }
        String name = String.valueOf(this.traffic_name.getText());
        if (name.isEmpty()){
            ToastDialog.show(getContext(),"请输入交通标识");
            return;
        }else {
            this.mData.setName(name);
        }
        String start = String.valueOf(this.traffic_start.getText());
        // Optional fields always overwrite the bean, so clearing one stores an empty string.
        if (!start.isEmpty()){
            this.mData.setStart(start);
        }else {
            this.mData.setStart("");
        }
        String end = String.valueOf(this.traffic_end.getText());
        if (!end.isEmpty()){
            this.mData.setEnd(end);
        }else {
            this.mData.setEnd("");
        }
        String time = String.valueOf(this.traffic_time.getText());
        if (!time.isEmpty()){
            this.mData.setTime(time);
        }else {
            this.mData.setTime("");
        }
        String price = String.valueOf(this.traffic_price.getText());
        if (!price.isEmpty()){
            this.mData.setPrice(price);
        }else {
            this.mData.setPrice("");
        }
        // The listener receives the same bean instance that was passed to the constructor.
        this.listener.onClick(mData);
        this.dismiss();
    }


    /* 选项监听器 */
    private OnClickListener listener;

    // 设置对话框完成点击监听器
    public BottomFreeRouteTrafficDialog setOnClickListener(OnClickListener listener){
        // Returns this so setup can be chained.
        this.listener = listener;
        return this;
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    public interface OnClickListener{
        void onClick(FreeRouteContentTrafficBeans data);
    }
}

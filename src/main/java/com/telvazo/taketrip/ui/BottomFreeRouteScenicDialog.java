/*
 * Edits one scenic-spot entry of a trip plan in a bottom sheet that opens fully expanded. Five
 * fields are typed, while the level is a label filled from a popup menu opened by tapping it. The
 * constructor binds the views and prefills them from the passed bean. The confirm button runs
 * setDone, which requires a name, writes all six values back into that same bean, hands it to the
 * listener set with setOnClickListener and closes the sheet. That listener has to be set before
 * confirming, because setDone calls it without a check.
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

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.base.ToastDialog;
import com.telvazo.taketrip.recycler.bean.FreeRouteContentScenicBeans;

/**
 * 行程规划页面
 * 自动规划底部对话框
 * 底部对话框: 景区编辑页获取数据
 */
public class BottomFreeRouteScenicDialog extends BottomSheetDialog {
    private final View view;
    private EditText scenic_name,scenic_open_time,scenic_play_time,scenic_specialty,scenic_price;
    /**
     * The level is shown in a plain label rather than an edit box, so its only sources are the
     * bean at open time and the popup menu.
     */
    private TextView scenic_level;

    // 存储页面数据
    private final FreeRouteContentScenicBeans mData;

    public BottomFreeRouteScenicDialog(Context context, FreeRouteContentScenicBeans data) {
        super(context);
        // 获取自定义视图
        this.view = View.inflate(context,R.layout.dialog_free_route_scenic_edit,null);
        setContentView(this.view);
        // After setContentView the inflated view sits inside the sheet container, whose
        // BottomSheetBehavior is fetched here. Expanding it and skipping the collapsed state makes
        // the sheet open at full height and hide in one drag instead of stopping at peek height.
        BottomSheetBehavior<?> bsb = BottomSheetBehavior.from((View) this.view.getParent());
        bsb.setState(BottomSheetBehavior.STATE_EXPANDED);
        bsb.setSkipCollapsed(true);
        this.mData = data;
        this.initView();
        // 软键盘弹出时调整窗口大小
        if (getWindow() != null){
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }


    // 初始化页面数据
    private void initData(){
        // Empty values are skipped and leave the layout's own text. Each getter must return a
        // non-null string.
        if (!mData.getName().isEmpty()){
            scenic_name.setText(mData.getName());
        }
        if (!mData.getLevel().isEmpty()){
            scenic_level.setText(mData.getLevel());
        }
        if (!mData.getOpen_time().isEmpty()){
            scenic_open_time.setText(mData.getOpen_time());
        }
        if (!mData.getPlay_time().isEmpty()){
            scenic_play_time.setText(mData.getPlay_time());
        }
        if (!mData.getSpecialty().isEmpty()){
            scenic_specialty.setText(mData.getSpecialty());
        }
        if (!mData.getPrice().isEmpty()){
            scenic_price.setText(mData.getPrice());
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
        scenic_name = view.findViewById(R.id.edit_name);
        scenic_level = view.findViewById(R.id.scenic_level);
        scenic_open_time = view.findViewById(R.id.edit_open_time);
        scenic_play_time = view.findViewById(R.id.edit_play_time);
        scenic_specialty = view.findViewById(R.id.edit_specialty);
        scenic_price = view.findViewById(R.id.edit_price);
        // 信息颁布
        btn_ok.setOnClickListener(listener);
        // 景区级别
        scenic_level.setOnClickListener(listener);
        // Runs last, once every field above has been found.
        initData();
    }

    // 页面操作监听器
    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int vid = v.getId();
            // Tapping the level label instead opens a popup built from the scenic level menu and
            // anchored to that label.
            if (vid == R.id.btn_ok){
                BottomFreeRouteScenicDialog.this.setDone();
            }
            // 景区级别选择
            else if (vid == R.id.scenic_level){
                // 1.获取弹出视图
                PopupMenu popupMenu = new PopupMenu(BottomFreeRouteScenicDialog.this.getContext(),BottomFreeRouteScenicDialog.this.scenic_level);
                // 2.要执行的布局
                popupMenu.getMenuInflater().inflate(R.menu.free_route_scenic_select_menu,popupMenu.getMenu());
                // 3.选项点击监听器
                popupMenu.setOnMenuItemClickListener(item -> {
                    // 获取选中项标题
                    String menu_name = String.valueOf(item.getTitle());

                    // 将标题值放到级别选择标题中
                    scenic_level.setText(menu_name);
                    // The chosen item's title becomes the level text, and setDone later stores
                    // that exact text. Returning false only tells the menu that the click was not
                    // consumed, and the label has already been updated by then.
                    return false;
                });
                // 弹出视图
                popupMenu.show();
            }
        }
    }


    // 提交编辑数据
    private void setDone(){
        String name = String.valueOf(this.scenic_name.getText());
        // Only the name is required, and it is checked first, so a missing name leaves the bean
        // unchanged.
        if (name.isEmpty()){
            ToastDialog.show(getContext(),"请输入景区名称");
            return;
        }else {
            this.mData.setName(name);
        }
        String level = String.valueOf(this.scenic_level.getText());
        if (!level.isEmpty()){
            this.mData.setLevel(level);
        }else {
            this.mData.setLevel("");
        }
        String open_time = String.valueOf(this.scenic_open_time.getText());
        // Optional fields always overwrite the bean, so a cleared field stores an empty string.
        if (!open_time.isEmpty()){
            this.mData.setOpen_time(open_time);
        }else {
            this.mData.setOpen_time("");
        }
        String play_time = String.valueOf(this.scenic_play_time.getText());
        if (!play_time.isEmpty()){
            this.mData.setPlay_time(play_time);
        }else {
            this.mData.setPlay_time("");
        }
        String specialty = String.valueOf(this.scenic_specialty.getText());
        if (!specialty.isEmpty()){
            this.mData.setSpecialty(specialty);
        }else {
            this.mData.setSpecialty("");
        }
        String price = String.valueOf(this.scenic_price.getText());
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

    public BottomFreeRouteScenicDialog setOnClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public interface OnClickListener{
        void onClick(FreeRouteContentScenicBeans data);
    }
}

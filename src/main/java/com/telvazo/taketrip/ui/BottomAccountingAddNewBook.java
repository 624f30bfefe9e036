/*
 * Creates or edits an accounting book in a bottom sheet with a name field and four icon tiles, one
 * of which is marked. The constructor maps icon type 0 to 1, inflates and wires the views, and
 * fills the name unless it is "0". Tapping a tile moves the mark and records its number. OK
 * refuses an empty name; otherwise it reports the name, the selected icon number and whether
 * either differs from the starting values, then dismisses.
 */
package com.telvazo.taketrip.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.base.ToastDialog;

import java.util.ArrayList;
import java.util.List;

public class BottomAccountingAddNewBook extends BottomSheetDialog {
    private EditText name;
    private List<ConstraintLayout> imgList = new ArrayList<>();
    private BottomAccountingAddNewBook.OnClickListener listener;
    private final View view;
    private final Context context;
    private final String oldName;
    /**
     * Icon number at open time, compared with imgSelect to decide isChange.
     */
    private final int oldImg;
    private int imgSelect;

    public interface OnClickListener {
        public void onClick(String name, int imgType, boolean isChange);
    }

    public BottomAccountingAddNewBook(Context context, String name, int imgType) {
        super(context);
        view = View.inflate(context, R.layout.dialog_accounting_book, null);
        this.setContentView(view);
        this.context = context;
        oldName = name;
        // Type 0 selects the first tile, and that tile also counts as the starting value.
        if (imgType == 0) {
            oldImg = 1;
            imgSelect = 1;
        } else {
            oldImg = imgType;
            imgSelect = imgType;
        }

        initView();
        if (this.getWindow() != null) {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    private void initData() {
        if (!oldName.equals("0")) {
            name.setText(oldName);
        }

        setImgCheck(oldImg);
    }

    /**
     * Marks tile img (1-based) by showing child index 1 of its container and hiding that child in
     * the others; img 3 shows the mark on list index 2. Only VISIBLE and INVISIBLE are switched,
     * so a mark set to GONE is left alone. A value outside 1 to 4 hides every mark.
     */
    private void setImgCheck(int img) {
        for (int i = 0; i < imgList.size(); i++) {
            if (i != (img - 1)) {
                if (imgList.get(i).getChildAt(1).getVisibility() == View.VISIBLE) {
                    imgList.get(i).getChildAt(1).setVisibility(View.INVISIBLE);
                }
            } else {
                if (imgList.get(i).getChildAt(1).getVisibility() == View.INVISIBLE) {
                    imgList.get(i).getChildAt(1).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initView() {
        MyClickListener listener = new MyClickListener();
        Button btn_ok = view.findViewById(R.id.btn_ok);
        ImageButton btn_close = view.findViewById(R.id.btn_close);
        name = view.findViewById(R.id.edit_name);
        // Order matters: list index i must be the tile for number i+1, which setImgCheck relies
        // on.
        imgList.add(view.findViewById(R.id.img_accounting_1));
        imgList.add(view.findViewById(R.id.img_accounting_2));
        imgList.add(view.findViewById(R.id.img_accounting_3));
        imgList.add(view.findViewById(R.id.img_accounting_4));

        btn_ok.setOnClickListener(listener);
        btn_close.setOnClickListener(listener);
        for (View view : imgList) {
            view.setOnClickListener(listener);
        }

        initData();

    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_ok) {
                setDone();
            } else if (id == R.id.btn_close) {
                dismiss();
            } else if (id == R.id.img_accounting_1) {
                setImgCheck(1);
                imgSelect = 1;
            } else if (id == R.id.img_accounting_2) {
                setImgCheck(2);
                imgSelect = 2;
            } else if (id == R.id.img_accounting_3) {
                setImgCheck(3);
                imgSelect = 3;
            } else if (id == R.id.img_accounting_4) {
                setImgCheck(4);
                imgSelect = 4;
            }
        }
    }

    private void setDone() {
        String mname = String.valueOf(name.getText());
        if (mname.isEmpty()) {
            ToastDialog.show(context, "请输入名称");
            return;
        }

        // isChange is true when the name differs from the start, or when the name is the same but
        // the icon differs. For a new book whose old name is "0", any entered name other than "0"
        // counts as changed.
        boolean isChange = false;
        if (!mname.equals(oldName)) {
            isChange = true;
        } else {
            if (imgSelect != oldImg) {
                isChange = true;
            }
        }

        listener.onClick(mname, imgSelect, isChange);
        dismiss();
    }

    public BottomAccountingAddNewBook setOnClickListener(BottomAccountingAddNewBook.OnClickListener listener) {
        this.listener = listener;
        return this;
    }
}

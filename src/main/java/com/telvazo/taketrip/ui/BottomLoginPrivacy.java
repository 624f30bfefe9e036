/*
 * Shows a bottom sheet asking the user to accept the user agreement and privacy policy before
 * logging in. The prompt text has two tappable ranges and two buttons. Every action except decline
 * goes through setDone, which reports a code to the listener registered with setOnClickListener: 1
 * for the agreement link, 2 for the privacy link and 200 for accept. setDone calls the listener
 * directly, so it must be set before the user can tap.
 */
package com.telvazo.taketrip.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.R;

public class BottomLoginPrivacy extends BottomSheetDialog { // 登录隐私政策提示框

    private final View view;
    private OnClickListener listener;
    public interface OnClickListener {
        void onClick(int type);
    }

    public BottomLoginPrivacy(@NonNull Context context) {
        super(context);

        view = View.inflate(context, R.layout.dialog_login_privacy, null);
        setContentView(view);

        initView();
    }
    private void initView(){

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("进入下一步操作前，请您认真阅读并同意“出去玩”的《用户协议》和《隐私政策》");

        // 给特定文本设置点击事件
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                setDone(1);
            }
        };

        // 给特定文本设置点击事件
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                setDone(2);
            }
        };


        // 将链接添加到文本中的特定位置
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#03DAC5"));
        // Offsets index the fixed prompt string. 《 sits at 24 and 》 at 29, so the end-exclusive
        // range 24..30 covers 《用户协议》 with its brackets, and 31..37 likewise covers 《隐私政策》.
        // Changing the text means recounting these.
        builder.setSpan(span,24,30,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(userAgreementSpan, 24, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 同一个span对象只能标记一个区间，第二段需要新的颜色span
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#03DAC5")),31,37,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacySpan, 31, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView tvContent = view.findViewById(R.id.tv_content);
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the links
        // are drawn but do nothing.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(builder);

        MyClickListener myClickListener = new MyClickListener();

        TextView btnNo = view.findViewById(R.id.btn_no);
        TextView btnYes = view.findViewById(R.id.btn_yes);

        btnYes.setOnClickListener(myClickListener);
        btnNo.setOnClickListener(myClickListener);
    }

    /**
     * Link codes 1 and 2 leave the sheet open so the user can come back after reading; only 200
     * closes it, after notifying.
     */
    private void setDone(int type){
        listener.onClick(type);
        if(type == 200){
            dismiss();
        }
    }

    public BottomLoginPrivacy setOnClickListener(OnClickListener listener){
        this.listener = listener;
        return this;
    }


    private class MyClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_yes) {
                setDone(200);
            }else if (id == R.id.btn_no) {
                // Declining closes the sheet without notifying the listener.
                dismiss();
            }

        }
    }
}

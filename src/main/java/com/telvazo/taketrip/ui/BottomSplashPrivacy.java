/*
 * Shows a startup privacy prompt that cannot be dismissed; its body text is loaded from an asset
 * file named by the caller. The constructor pins the sheet expanded and blocks dragging, hiding,
 * back and outside taps, so the two buttons are the only way out. Two fixed ranges in the loaded
 * text open ShowHtmlActivity with a page key. Accept reports 200 and closes the sheet; refuse
 * reports 0 and leaves closing to the listener.
 */
package com.telvazo.taketrip.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.ShowHtmlActivity;
import com.telvazo.taketrip.databinding.DialogSplashPrivacyBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class BottomSplashPrivacy extends BottomSheetDialog { // 启动隐私政策提示框
    private final DialogSplashPrivacyBinding binding = DialogSplashPrivacyBinding.inflate(getLayoutInflater());

    private OnClickListener listener;
    private final Context context;
    public interface OnClickListener {
        void onClick(int type);
    }

    public BottomSplashPrivacy(@NonNull Context context, String privacy) {
        super(context);

        setContentView(binding.getRoot());

        // The content root's parent is the sheet container that the behavior is attached to, so it
        // exists only after setContentView.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setDraggable(false);
        behavior.setHideable(false);

        setCancelable(false); // 设置不可取消
        setCanceledOnTouchOutside(false); // 外面触摸不可取消

        this.context = context;
        initView(privacy);

        if (getWindow() != null){
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }
    private void initView(String privacy){

        // Reads the whole asset named by privacy; null comes back if the asset cannot be opened or
        // read.
        String msg = initAssets(privacy);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(msg);

        // 给特定文本设置点击事件
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, ShowHtmlActivity.class);
                // The extra is a page key for ShowHtmlActivity, not a URL; the privacy span passes
                // privacy_policy the same way.
                intent.putExtra("showHtmlUrl", "user_agreement");
                context.startActivity(intent);
            }
        };

        // 给特定文本设置点击事件
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, ShowHtmlActivity.class);
                intent.putExtra("showHtmlUrl", "privacy_policy");
                context.startActivity(intent);
            }
        };

        // 将链接添加到文本中的特定位置
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#03DAC5"));
        // Ranges are fixed character offsets into the asset text (65..73 and 74..80, end
        // exclusive), so the link wording must stay at those positions whenever the asset is
        // edited.
        builder.setSpan(span,65,73, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 同一个span对象只能标记一个区间，第二段需要新的颜色span
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#03DAC5")),74,80, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(userAgreementSpan, 65, 73, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacySpan, 74, 80, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvContent.setText(builder);

        binding.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDone(200);
            }
        });
        binding.btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refusing reports 0 but does not dismiss; the sheet cannot be cancelled, so the
                // listener decides what happens next.
                setDone(0);
            }
        });
    }


    /**
     * Joins the stream's lines with a newline after each one, so the result always ends with a
     * newline. A read error returns null, and the reader is closed in every case, which also
     * closes the asset stream.
     */
    private String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader;
        inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }

        } catch (IOException e) {
            return null;
        } finally {
            try {
                reader.close();
            } catch (IOException ignored) {
            }
        }
        return sb.toString();
    }

    private String initAssets(String privacy) {
        try {
            return getString(getContext().getAssets().open(privacy));
        } catch (IOException e) {
            return null;
        }
    }

    private void setDone(int type){
        listener.onClick(type);
        if(type == 200){
            dismiss();
        }
    }

    public BottomSplashPrivacy setOnClickListener(OnClickListener listener){
        this.listener = listener;
        return this;
    }
}

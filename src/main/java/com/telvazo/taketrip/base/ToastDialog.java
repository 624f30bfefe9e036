/*
 * Shows one custom-layout toast at a time: each show cancels the previous toast and builds a new
 * one with the given message, 150 pixels above the bottom edge. cancel clears the static reference
 * as well.
 */
package com.telvazo.taketrip.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telvazo.taketrip.R;

public class ToastDialog {

    private static Toast mToast;

    public static void show(Context context, String message){
        if (mToast != null)
            mToast.cancel();
        // The application context is used so that the static mToast never keeps an activity alive.
        mToast = new Toast(context.getApplicationContext());
        View v = View.inflate(context.getApplicationContext(), R.layout.layout_toast, null);
        TextView messageView=v.findViewById(R.id.message);
        mToast.setView(v);
        messageView.setText(message);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.BOTTOM, 0, 150);
        mToast.show();
    }

    //取消并清除当前弹窗
    public static void cancel(){
        if (mToast!=null){
            mToast.cancel();
            mToast=null;
        }
    }

}

/*
 * Wraps a non-cancelable Dialog that shows the loading layout, uses the loading_dialog style and
 * is stretched to fill the window. The dialog is built once in the constructor. dismiss releases
 * it, after which show does nothing, so showing again needs a new LoadingDialog.
 */
package com.telvazo.taketrip.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvazo.taketrip.R;

public class LoadingDialog {

    Dialog mLoadingDialog;

    public LoadingDialog(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        //得到加载view
        View v = inflater.inflate(R.layout.layout_loading, null);
        //加载布局
        LinearLayout layout = v.findViewById(R.id.dialog_view);
        //加载自定义样式
        mLoadingDialog = new Dialog(context, R.style.loading_dialog);
        //不可取消
        mLoadingDialog.setCancelable(false);
        //设置布局
        mLoadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    //显示dialog
    public void show(){
        if (mLoadingDialog!=null)
            mLoadingDialog.show();
    }

    //关闭dialog
    public void dismiss(){
        // The null check makes repeated dismiss calls harmless.
        if (mLoadingDialog!=null){
            mLoadingDialog.dismiss();
            mLoadingDialog=null;
        }
    }


}

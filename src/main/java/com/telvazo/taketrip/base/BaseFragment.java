package com.telvazo.taketrip.base;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments, the fragment side of BaseActivity: the host activity as mActivity
 * and the same toast and loading helpers.
 */
public class BaseFragment extends Fragment {

    /**
     * The host activity. Set in onAttach, so it can already be used in onCreate.
     */
    protected Activity mActivity;

    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    //显示消息弹窗
    protected void showToast(String message) {
        ToastDialog.show(mActivity, message);
    }

    //显示加载弹窗
    protected void showLoading() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(mActivity);
        loadingDialog.show();
    }

    //关闭加载窗
    protected void closeLoading() {
        // A dismissed LoadingDialog cannot be shown again, so the next showLoading builds a new one.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}

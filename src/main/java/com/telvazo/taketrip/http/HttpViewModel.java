/*
 * Sends a token-authenticated POST through HttpUtils and publishes each result as LiveData, so
 * observers of getData see the latest HttpBean.
 */
package com.telvazo.taketrip.http;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.xutils.http.RequestParams;

@SuppressWarnings("unused")
public class HttpViewModel extends ViewModel {
    private final MutableLiveData<HttpBean> data = new MutableLiveData<>();

    public void getDataWithToken(RequestParams params) {
        HttpUtils.start().postWithToken(params, data::postValue);
    }

    public LiveData<HttpBean> getData() {
        return data;
    }
}

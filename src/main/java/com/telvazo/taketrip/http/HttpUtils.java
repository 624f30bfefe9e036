/*
 * Runs POST and GET requests through xUtils and reports each outcome to a callBack as an HttpBean
 * posted on the main thread. post and get share one result mapping: a response whose state field
 * is true becomes a success carrying its data object, and anything else becomes a failure.
 * postWithToken first checks the stored login and fetches a request token from the account
 * endpoint. It then adds that token, the user's id and the user's token to the caller's params and
 * sends them through post.
 */
package com.telvazo.taketrip.http;

import android.os.Handler;
import android.os.Looper;

import com.telvazo.taketrip.manger.UserManger;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 进行http请求
 */
public class HttpUtils {
    /**
     * volatile lets the double-checked lock in start() see a fully built instance.
     */
    private static volatile HttpUtils sHttpUtils;
    /**
     * Every callback is posted through this main-looper handler, so done() may update views.
     */
    private final Handler mHandler;

    private HttpUtils() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Lazily creates the one shared instance; the second null check inside the lock stops two
     * racing threads from each building one.
     */
    public static HttpUtils start() {
        if (sHttpUtils == null) {
            synchronized (HttpUtils.class) {
                if (sHttpUtils == null) {
                    sHttpUtils = new HttpUtils();
                }
            }
        }
        return sHttpUtils;
    }


    /**
     * With a null callback the request is still sent, but nothing is reported.
     */
    public void post(RequestParams params, final callBack mCallBack) {
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // optBoolean reads a missing "state" as false, so such a reply becomes a failure
                // carrying the server's code and msg; code 200 and "success" are set here, not
                // read from the reply.
                if (result.optBoolean("state")) {
                    if (mCallBack != null)
                        mHandler.post(() -> mCallBack.done(new HttpBean(true, 200, "success", result.optJSONObject("data"))));
                } else
                    if (mCallBack != null)
                        mHandler.post(() -> mCallBack.done(new HttpBean(false, result.optInt("code"), result.optString("msg"), null)));

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network and parsing failures map to the local code 500, and cancellation maps to
                // 111.
                if (mCallBack != null)
                    mHandler.post(() -> mCallBack.done(new HttpBean(false, 500, "网络错误", null)));
            }

            @Override
            public void onCancelled(CancelledException cex) {
                if (mCallBack != null)
                    mHandler.post(() -> mCallBack.done(new HttpBean(false, 111, "取消操作", null)));
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Same result mapping as post; only the HTTP method differs.
     */
    public void get(RequestParams params, final callBack mCallBack) {
        x.http().get(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (result.optBoolean("state")) {
                    if (mCallBack != null)
                        mHandler.post(() -> mCallBack.done(new HttpBean(true, 200, "success", result.optJSONObject("data"))));
                } else
                    if (mCallBack != null)
                        mHandler.post(() -> mCallBack.done(new HttpBean(false, result.optInt("code"), result.optString("msg"), null)));

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (mCallBack != null)
                    mHandler.post(() -> mCallBack.done(new HttpBean(false, 500, "网络错误", null)));
            }

            @Override
            public void onCancelled(CancelledException cex) {
                if (mCallBack != null)
                    mHandler.post(() -> mCallBack.done(new HttpBean(false, 111, "取消操作", null)));
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 自动获取token
     */
    public void postWithToken(RequestParams params, final callBack mCallBack) {
        // Not logged in gives code 51 and missing user info gives 50; in both cases no request is
        // sent.
        if (UserManger.isLogin()) {
            if (UserManger.lackInfo()) {
                if (mCallBack != null) {
                    mHandler.post(() -> mCallBack.done(new HttpBean(false, 50, "获取用户信息错误，请重新登录后再试", null)));
                }
            } else {
                RequestParams _params = new RequestParams(HttpUrl.account() + "getToken");
                _params.addBodyParameter("user_id", UserManger.getUserId());
                // Time in whole seconds: 5,432,999 ms becomes "5432".
                _params.addBodyParameter("get_time", String.valueOf(System.currentTimeMillis() / 1000));
                x.http().post(_params, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        if (result.optBoolean("state")) {
                            String key = result.optString("data");
                            // The three parameters are added to the caller's own params object,
                            // and post then sends it to that object's URL.
                            params.addBodyParameter("request_token", key);
                            params.addBodyParameter("user_id", UserManger.getUserId());
                            params.addBodyParameter("user_token", UserManger.getUserToken());
                            // The callback gets the result of this second request, not of the
                            // token request.
                            post(params, mCallBack);
                        } else {
                            // A refused token request is reported with its own code and msg, and
                            // the caller's request is never sent.
                            if (mCallBack != null)
                                mHandler.post(() -> mCallBack.done(new HttpBean(false, result.optInt("code"), result.optString("msg"), null)));
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (mCallBack != null)
                            mHandler.post(() -> mCallBack.done(new HttpBean(false, 500, "网络错误", null)));
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (mCallBack != null)
                            mHandler.post(() -> mCallBack.done(new HttpBean(false, 111, "取消操作", null)));
                    }

                    @Override
                    public void onFinished() {
                    }
                });
            }
        } else {
            if (mCallBack != null) {
                mHandler.post(() -> mCallBack.done(new HttpBean(false, 51, "未登录", null)));
            }
        }
    }

    /**
     * Receives each outcome of the methods above, always on the main thread.
     */
    public interface callBack {
        void done(HttpBean bean);
    }
}

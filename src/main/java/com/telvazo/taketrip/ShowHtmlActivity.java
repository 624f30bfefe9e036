/*
 * Shows a web page inside a WebView, naming the page through the "showHtmlUrl" intent extra. The
 * address is HttpUrl.pageUrl() followed by that name and ".html". A chrome client copies the page
 * title into the header and hides the loading view once progress reaches 100. A missing or empty
 * extra skips loading and shows an error state.
 */
package com.telvazo.taketrip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivityShowHtmlBinding;
import com.telvazo.taketrip.http.HttpUrl;
import com.telvazo.taketrip.utils.StatusBarUtils;

public class ShowHtmlActivity extends BaseActivity {
    private ActivityShowHtmlBinding binding;
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShowHtmlBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBar();
        initWebView();
        initClick();
    }

    private void initWebView() {
        tv_title = binding.tvTitle;
        WebView webView = binding.webView;
        // A plain WebViewClient keeps links opening inside this WebView rather than handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        String showHtmlUrl = getIntent().getStringExtra("showHtmlUrl");
        if (!TextUtils.isEmpty(showHtmlUrl)) {
            // For example, an extra of "about" loads pageUrl() + "about.html".
            webView.loadUrl(HttpUrl.pageUrl() + showHtmlUrl + ".html");
        }else{
            // With no page name the spinner is hidden, the WebView made invisible and the error
            // title and no-data text shown.
            binding.loading.setVisibility(View.GONE);
            binding.webView.setVisibility(View.INVISIBLE);
            binding.tvTitle.setText("出错啦");
            binding.noData.setVisibility(View.VISIBLE);
            binding.noDataText.setText("网络好像出错了，请稍后再试");
        }

    }

    private void initClick() {
        MyClickListener listener = new MyClickListener();
        binding.btnBack.setOnClickListener(listener);
    }

    private void setStatusBar() {

        //设置状态栏
        StatusBarUtils.setTranslucentStatus(this);
        //是否是亮色方案
        if (!StatusBarUtils.setStatusBarDarkTheme(this)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress arrives in several steps; the loading view is hidden only at the final
            // value of 100.
            if (newProgress == 100) {
                binding.loading.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // tv_title is assigned in initWebView before any load starts, so it is set when titles
            // arrive.
            tv_title.setText(title);
        }
    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Only the back button is registered with this listener, and it ends the activity.
            if (id == R.id.btn_back) {
                finish();
            }
        }
    }
}

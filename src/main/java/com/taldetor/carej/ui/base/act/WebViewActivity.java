/*
 * Shows the page named by the WEB_URL intent extra in a JavaScript-enabled WebView, with a timed
 * progress bar and a JavaScript bridge. initData sets up storage, geolocation and image loading,
 * installs PageEventClient and the HostBridge object, and then loads the URL. PageEventClient
 * records each page start in currentUrl and starts ProgressTimer to move the bar. When the page
 * finishes it cancels the timer, hides the bar and turns images on. HostBridge checks currentUrl
 * with isStartOrigin, so user info goes only to pages on the starting URL's scheme, host and port.
 */
package com.taldetor.carej.ui.base.act;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;

public class WebViewActivity extends AppBaseActivity {

    @Bind(R.id.mwebview)
    WebView mWebView;
    @Bind(R.id.progressbar)
    ProgressBar progressbar;

    /**
     * Start URL from the intent. If no extra is given it stays empty, and the WebView is then
     * neither configured nor loaded.
     */
    private String url = "";
    /**
     * Value shown on the progress bar. ProgressTimer counts it up, and it is reset to 0 when a
     * page finishes.
     */
    private int progress = 0;
    /**
     * Created on the first page start and reused for every later load.
     */
    private ProgressTimer loadTimer;
    /**
     * Volatile because the JavaScript bridge methods run on a WebView background thread, while
     * page callbacks write this field on the main thread.
     */
    private volatile String currentUrl = "";

    /**
     * Compares scheme and host without regard to case, and the port exactly. Uri.getPort gives -1
     * when no port is written, so a start URL without a port does not match a page on the same
     * host at :8080. Empty input on either side returns false.
     */
    private boolean isStartOrigin(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl) || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri start = Uri.parse(url);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(start.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(start.getHost())
                && page.getPort() == start.getPort();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getString("WEB_URL") != null) {
            url = "";
            url = extras.getString("WEB_URL");
        }
        if (!TextUtils.isEmpty(url)) {
            //支持javascript
            WebSettings webSettings = this.mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            webSettings.setDatabaseEnabled(true); // 数据库存储API
            webSettings.setDatabasePath(getApplicationContext().getCacheDir().getAbsolutePath()); // 设置数据库路径
            String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
            // 启用地理定位
            webSettings.setGeolocationEnabled(true);
            // 设置定位数据库路径
            webSettings.setGeolocationDatabasePath(dir);
            webSettings.setDomStorageEnabled(true);

            mWebView.setWebViewClient(new PageEventClient());
            mWebView.setWebChromeClient(new WebChromeClient());

            // Below API 19, images are held back while the page loads and switched on in
            // onPageFinished, so text appears first.
            if (Build.VERSION.SDK_INT >= 19) {
                mWebView.getSettings().setLoadsImagesAutomatically(true);
            } else {
                mWebView.getSettings().setLoadsImagesAutomatically(false);
            }


            // 加入Javascript对象给js访问
            mWebView.addJavascriptInterface(new HostBridge(this), "client");
            //WebView加载web资源
            mWebView.loadUrl(url);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Fakes progress. Each 50 ms tick shows progress and then adds one, so the bar climbs from 0
     * to 99 over about 5 seconds of the 15-second run. The tick after it reaches 100 hides the
     * bar.
     */
    private class ProgressTimer extends CountDownTimer {
        public ProgressTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Runs when 15 seconds pass without onPageFinished cancelling the timer.
         */
        @Override
        public void onFinish() {
            //计时结束后隐藏进度条
            progress = 100;
            if (progressbar != null)
                progressbar.setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (progressbar != null)
                if (progress == 100) {
                    progressbar.setVisibility(View.GONE);
                } else {
                    progressbar.setProgress(progress++);
                }
        }
    }

    class HostBridge {
        Activity activity;

        public HostBridge(Activity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public String getHost() {
            return MyApp.getInstance().getBaseUrl();
        }

        @JavascriptInterface
        public String getUserInfo() {
            // Pages that have moved away from the start URL's origin get null instead of the
            // user's data.
            if (!isStartOrigin(currentUrl)) {
                return null;
            }
            // Serialized with fastjson, so the page receives a JSON string.
            return JSON.toJSONString(MyApp.getInstance().getUserInfo());
        }

        @JavascriptInterface
        public void returnAndroid() {
            // Lets the page close this activity.
            activity.finish();
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void widgetClick(View v) {
    }

    //.设置web视图客户端
    private class PageEventClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The base class lets the WebView load each link itself rather than hand it to another
            // app.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Set at page start, so getUserInfo judges the page that is now loading.
            currentUrl = url;
            if (loadTimer == null) {
                loadTimer = new ProgressTimer(15000, 50);
            }
            // Restarts the 15-second countdown on every page start.
            loadTimer.start();
            if (progressbar != null)
                progressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (progressbar == null)
                return;

            // Pairs with the API 19 check in initData: images held back during the load are turned
            // on once the page is done.
            if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                mWebView.getSettings().setLoadsImagesAutomatically(true);
            }

            loadTimer.cancel();
            // Reset to 0 so the next load's fake progress starts from the bottom.
            progress = 0;
            if (progressbar != null) {
                progressbar.setProgress(100);
                progressbar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Replaces the WebView's error page with an empty HTML document.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        }
    }

}

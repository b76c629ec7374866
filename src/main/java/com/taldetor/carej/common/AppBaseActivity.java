/*
 * Base for every screen. onCreate places the subclass layout from getLayoutId inside a shared
 * shell with a title bar and back button, binds views, and calls initView, setListener and
 * initData in that order. The activity is registered with AppManager for its lifetime and adds a
 * left-edge swipe that goes back. It owns one lazily built loading dialog and forwards requests to
 * its own MainPresenter, which answers through the DataView methods. showData and showError fan
 * each result out to many empty hooks, so a subclass overrides whichever name it uses.
 */
package com.taldetor.carej.common;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.fenmevia.qcodelib.utils.AppManager;
import com.fenmevia.qcodelib.utils.ToastUtil;
import com.taldetor.carej.R;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.presenter.MainPresenter;
import com.taldetor.carej.view.DataView;

import java.util.Map;

/**
 * 所有页面的基类：标题栏、加载框、页面跳转，以及经MainPresenter发出的请求和它的回调
 */
public abstract class AppBaseActivity extends AppCompatActivity implements DataView, View.OnClickListener {

    /**
     * 是否可以从屏幕左边缘向右滑动返回，在getLayoutId里设置
     */
    protected boolean isSideBack = true;
    /**
     * Start x of a touch that began at the left edge, or -1 when the current touch can't become a
     * swipe-back.
     */
    private float sideBackDownX = -1;
    /**
     * Created in onCreate with this activity as its DataView, so requests can only be made after
     * super.onCreate has run.
     */
    protected MainPresenter presenter;
    private Dialog loadingDialog;
    private View titleBar;
    private TextView titleText;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void setListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        presenter = new MainPresenter(this);
        // getLayoutId runs before the shell is set, so no view exists yet when it is called.
        int layoutId = getLayoutId();
        setContentView(R.layout.activity_base);
        titleBar = findViewById(R.id.base_title_bar);
        titleText = (TextView) findViewById(R.id.base_title);
        View back = findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backViewOnClick(v);
            }
        });
        // The subclass layout is attached inside base_content. ButterKnife.bind comes afterwards
        // so it can find those views, and the init hooks come after binding.
        LayoutInflater.from(this).inflate(layoutId, (ViewGroup) findViewById(R.id.base_content), true);
        ButterKnife.bind(this);
        initView();
        setListener();
        initData();
    }

    /**
     * 从左边缘按下、向右滑过三分之一屏宽后抬起：返回
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isSideBack) {
            float width = getResources().getDisplayMetrics().widthPixels;
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // Only a down within the left twentieth of the display starts a swipe, which is 54
                // px on a 1080-px display. The up must then land more than 360 px further right.
                sideBackDownX = ev.getX() < width / 20 ? ev.getX() : -1;
            } else if (ev.getAction() == MotionEvent.ACTION_UP && sideBackDownX >= 0
                    && ev.getX() - sideBackDownX > width / 3) {
                sideBackDownX = -1;
                onBackPressed();
                // Returning true consumes the up event, so views under the finger don't also treat
                // it as a click.
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Dismisses any loading dialog still showing before the window goes away, then leaves
        // AppManager.
        hideLoading();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    public void widgetClick(View v) {
    }

    /**
     * 标题栏的返回按钮
     */
    public void backViewOnClick(View v) {
        onBackPressed();
    }

    // ---------------- 标题 ----------------

    public void setTitleText(String title) {
        // Every title setter also makes the bar visible.
        titleBar.setVisibility(View.VISIBLE);
        titleText.setText(title);
    }

    public void setTitleText(int resId) {
        setTitleText(getString(resId));
    }

    public void setPageTitle(String title) {
        setTitleText(title);
    }

    public void setHeaderTitle(String title) {
        setTitleText(title);
    }

    public void setTopTitle(String title) {
        setTitleText(title);
    }

    public void initTitleBar() {
        titleBar.setVisibility(View.VISIBLE);
    }

    public void initBase() {
        initTitleBar();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Copies the window title into the custom bar; String.valueOf turns a null title into the
        // text "null".
        setTitleText(String.valueOf(title));
    }

    // ---------------- 提示与跳转 ----------------

    public void $toast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    public void $toast(int resId) {
        $toast(getString(resId));
    }

    public void $startActivity(Class<?> cls) {
        $startActivity(cls, null);
    }

    public void $startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void $startActivityForResult(Class<?> cls, int requestCode) {
        $startActivityForResult(cls, null, requestCode);
    }

    public void $startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 回到当前角色的首页
     */
    public void backToMain() {
        presenter.closeOtherActivities();
    }

    // ---------------- 请求 ----------------

    @SuppressWarnings("unchecked")
    public void sendRequest(Map<String, ?> params, boolean showDialog, int requestCode) {
        // The unchecked cast lets callers pass any Map<String, ?>. Every other request name routes
        // here, so they all behave the same.
        presenter.requestData((Map<String, Object>) params, showDialog, requestCode);
    }

    public void requestData(Map<String, ?> params, boolean showDialog, int requestCode) {
        sendRequest(params, showDialog, requestCode);
    }

    public void request(Map<String, ?> params, boolean showDialog, int requestCode) {
        sendRequest(params, showDialog, requestCode);
    }

    public void doRequest(Map<String, ?> params, boolean showDialog, int requestCode) {
        sendRequest(params, showDialog, requestCode);
    }

    public void postRequest(Map<String, ?> params, boolean showDialog, int requestCode) {
        sendRequest(params, showDialog, requestCode);
    }

    public void $api(Map<String, ?> params, boolean showDialog, int requestCode) {
        sendRequest(params, showDialog, requestCode);
    }

    // ---------------- DataView ----------------

    @Override
    public void showLoading() {
        // Built once and then reused. It isn't cancellable, so the back key can't dismiss it while
        // a request runs.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.base_dialog);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
        }
        // The dialog isn't shown on an activity that is already finishing.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void dismissLoadingDialog() {
        hideLoading();
    }

    /**
     * MainPresenter只在返回false时更新页面：页面正在关闭时返回true
     */
    @Override
    public boolean isClosing() {
        return isFinishing();
    }

    /**
     * 请求成功（code为0）：交给页面覆盖的回调
     */
    @Override
    public void showData(BaseBean data, int requestCode) {
        // Every hook runs on each success, in this fixed order, so a subclass that overrides two
        // of them gets both calls. Use requestCode to tell concurrent requests apart.
        onResponse(data, requestCode);
        onResult(data, requestCode);
        onRequestSuccess(data, requestCode);
        onDataLoaded(data, requestCode);
        onSuccess(data, requestCode);
        onDataResult(data, requestCode);
        handleResponse(data, requestCode);
        onRequestResult(data, requestCode);
        handleResult(data, requestCode);
        onDataResponse(data, requestCode);
    }

    /**
     * 请求失败或服务器返回错误信息：交给页面覆盖的回调
     */
    @Override
    public void showError(int requestCode, String message) {
        // Only onError does anything by default: it shows the message as a toast. Overriding it
        // without calling super drops the toast, and the other hooks still run.
        onError(requestCode, message);
        onRequestFailed(requestCode, message);
        onRequestError(requestCode, message);
        onLoadFailed(requestCode, message);
        onRequestFailure(requestCode, message);
        onFailure(requestCode, message);
        handleError(requestCode, message);
        onDataError(requestCode, message);
        onLoadError(requestCode, message);
        onFailed(requestCode, message);
        onFail(requestCode, message);
    }

    public void onResponse(BaseBean data, int requestCode) {
    }

    public void onResult(BaseBean data, int requestCode) {
    }

    public void onRequestSuccess(BaseBean data, int requestCode) {
    }

    public void onDataLoaded(BaseBean data, int requestCode) {
    }

    public void onSuccess(BaseBean data, int requestCode) {
    }

    public void onDataResult(BaseBean data, int requestCode) {
    }

    public void handleResponse(BaseBean data, int requestCode) {
    }

    public void onRequestResult(BaseBean data, int requestCode) {
    }

    public void handleResult(BaseBean data, int requestCode) {
    }

    public void onDataResponse(BaseBean data, int requestCode) {
    }

    /**
     * 默认提示错误信息
     */
    public void onError(int requestCode, String message) {
        $toast(message);
    }

    public void onRequestFailed(int requestCode, String message) {
    }

    public void onRequestError(int requestCode, String message) {
    }

    public void onLoadFailed(int requestCode, String message) {
    }

    public void onRequestFailure(int requestCode, String message) {
    }

    public void onFailure(int requestCode, String message) {
    }

    public void handleError(int requestCode, String message) {
    }

    public void onDataError(int requestCode, String message) {
    }

    public void onLoadError(int requestCode, String message) {
    }

    public void onFailed(int requestCode, String message) {
    }

    public void onFail(int requestCode, String message) {
    }
}

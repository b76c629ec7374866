/*
 * Base for fragments. onCreateView inflates getLayoutResource, creates a MainPresenter with the
 * fragment as its DataView, binds views with ButterKnife, then runs initWidget and initData. The
 * loading dialog belongs to the host AppBaseActivity, so a fragment hosted by any other activity
 * shows none. Results fan out to a smaller set of hooks than the activity's: six for success and
 * three for errors.
 */
package com.taldetor.carej.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.fenmevia.qcodelib.utils.ToastUtil;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.presenter.MainPresenter;
import com.taldetor.carej.view.DataView;

import java.util.Map;

/**
 * 所有Fragment的基类：布局、请求和它的回调，加载框由所在的AppBaseActivity显示
 */
public abstract class BaseFragment extends Fragment implements DataView, View.OnClickListener {

    /**
     * Created again on every onCreateView, so a recreated view gets a fresh presenter.
     */
    protected MainPresenter presenter;

    protected abstract int getLayoutResource();

    protected void initWidget(View root) {
    }

    protected void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 页面间传递的消息
     */
    public void showMessage(int eventType, String data) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(getLayoutResource(), container, false);
        presenter = new MainPresenter(this);
        ButterKnife.bind(this, root);
        initWidget(root);
        initData();
        return root;
    }

    public void $toast(String msg) {
        ToastUtil.showToast(getActivity(), msg);
    }

    public void $startActivity(Class<?> cls) {
        $startActivity(cls, null);
    }

    public void $startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void $startActivityForResult(Class<?> cls, int requestCode) {
        $startActivityForResult(cls, null, requestCode);
    }

    public void $startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void sendRequest(Map<String, Object> params, boolean showDialog, int requestCode) {
        presenter.requestData(params, showDialog, requestCode);
    }

    public void requestData(Map<String, Object> params, boolean showDialog, int requestCode) {
        sendRequest(params, showDialog, requestCode);
    }

    @Override
    public void showLoading() {
        // instanceof is also false for a null activity, so a detached fragment skips the dialog
        // call.
        if (getActivity() instanceof AppBaseActivity) {
            ((AppBaseActivity) getActivity()).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof AppBaseActivity) {
            ((AppBaseActivity) getActivity()).hideLoading();
        }
    }

    /**
     * MainPresenter只在返回false时更新页面：Fragment已离开页面时返回true
     */
    @Override
    public boolean isClosing() {
        // isAdded is false both before the fragment is attached and after it is removed.
        return !isAdded();
    }

    @Override
    public void showData(BaseBean data, int requestCode) {
        // The hooks run in this fixed order on every success; requestCode tells requests apart.
        onResponse(data, requestCode);
        onResult(data, requestCode);
        onRequestSuccess(data, requestCode);
        onDataLoaded(data, requestCode);
        onSuccess(data, requestCode);
        onDataResponse(data, requestCode);
    }

    @Override
    public void showError(int requestCode, String message) {
        onError(requestCode, message);
        onRequestError(requestCode, message);
        onFailure(requestCode, message);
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

    public void onDataResponse(BaseBean data, int requestCode) {
    }

    /**
     * 默认提示错误信息
     */
    public void onError(int requestCode, String message) {
        // The only error hook with default behaviour; overriding it without super removes the
        // toast.
        $toast(message);
    }

    public void onRequestError(int requestCode, String message) {
    }

    public void onFailure(int requestCode, String message) {
    }
}

package com.taldetor.carej.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.fenmevia.qcodelib.utils.ToastUtil;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.presenter.MainPresenter;
import com.taldetor.carej.view.DataView;

import java.util.Map;

/**
 * 所有对话框的基类：构造时设置布局，按屏幕宽度比例显示，也可以发请求
 */
public abstract class BaseDialog extends Dialog implements DataView {

    protected Context dialogContext;
    private MainPresenter presenter;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        dialogContext = context;
        setContentView(getLayoutId());
    }

    protected abstract int getLayoutId();

    /**
     * 宽度为屏幕宽度的widthRatio倍，居中显示
     */
    public void showWithWidthRatio(float widthRatio) {
        show(Gravity.CENTER, widthRatio);
    }

    public void showWithScale(float scale) {
        showWithWidthRatio(scale);
    }

    public void showDialog(float widthRatio) {
        showWithWidthRatio(widthRatio);
    }

    public void show(Effectstype type, float widthRatio) {
        if (type == Effectstype.SlideBottom) {
            getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
        }
        show(type.getGravity(), widthRatio);
    }

    public void showWithEffect(Effectstype type, float widthRatio) {
        show(type, widthRatio);
    }

    private void show(int gravity, float widthRatio) {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * widthRatio);
        params.gravity = gravity;
        window.setAttributes(params);
    }

    /**
     * 准备发请求
     */
    public void prepareRequest() {
        presenter = new MainPresenter(this);
    }

    public void request(Map<String, Object> params, boolean showDialog, int requestCode) {
        if (presenter == null) {
            prepareRequest();
        }
        presenter.requestData(params, showDialog, requestCode);
    }

    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    @Override
    public void showLoading() {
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
     * MainPresenter只在返回false时更新：所在页面正在关闭时返回true
     */
    @Override
    public boolean isClosing() {
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void showData(BaseBean data, int requestCode) {
        onResponse(data, requestCode);
        onResult(data, requestCode);
    }

    @Override
    public void showError(int requestCode, String message) {
        ToastUtil.showToast(getContext(), message);
    }

    public void onResponse(BaseBean data, int requestCode) {
    }

    public void onResult(BaseBean data, int requestCode) {
    }
}

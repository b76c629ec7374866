/*
 * Connects a DataView to DataRequester and routes each reply by its status code. requestData
 * starts the request, then shows a loading dialog when asked; both callbacks hide it again and
 * hand data or an error message to the view, each view call guarded by isClosing(). The presenter
 * also works on the app-wide activity stack from AppManager: it logs out to LoginActivity, shows
 * an update dialog, and finishes every activity that is not one of the four role home screens.
 */
package com.taldetor.carej.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenmevia.qcodelib.utils.AppManager;
import com.fenmevia.qcodelib.utils.ToastUtil;
import com.taldetor.carej.common.UpdateManager;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.UpdateInfo;
import com.taldetor.carej.callback.RequestCallback;
import com.taldetor.carej.model.DataRequester;
import com.taldetor.carej.view.DataView;
import com.taldetor.carej.ui.adviser.AdviserActivity;
import com.taldetor.carej.ui.base.act.LoginActivity;
import com.taldetor.carej.ui.boss.MainActivity;
import com.taldetor.carej.ui.technician.TechnicianActivity;
import com.taldetor.carej.ui.warehouse.WarehouseActivity;

import java.util.Map;
import java.util.Stack;

public class MainPresenter {

    private DataView view;
    private DataRequester requester;

    public MainPresenter(DataView view) {
        this.view = view;
        this.requester = new DataRequester();
    }

    /**
     * 退出登录
     */
    public void logout() {

        // The intent is launched from the current activity before every activity is finished, so a
        // live context starts the login screen.
        Intent intent = new Intent(AppManager.getAppManager().currentActivity(), LoginActivity.class);
        AppManager.getAppManager().currentActivity().startActivity(intent);
        //结束所有activity
        AppManager.getAppManager().finishAllActivity();

    }

    /**
     * 请求数据
     */
    public void requestData(Map<String, Object> params, final boolean showDialog, final int requestCode) {

        // The request is issued first and the loading dialog is shown only afterwards, below;
        // requestCode is passed through so the view can match each reply to its request.
        requester.request(params, new RequestCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean dataModel) {

                // The dialog is hidden before any status branch, so a 401 or update reply also
                // clears it while the view is open.
                if (!view.isClosing()) {
                    if (showDialog) {
                        view.hideLoading();
                    }

                }

                // Codes 401 and 999 do not consult isClosing(); for 401 the server's msg is
                // toasted on the current activity unless it is finishing, then logout() runs.
                if (dataModel.getCode() == 401) {
                    if (!AppManager.getAppManager().currentActivity().isFinishing()) {
                        ToastUtil.showToast(AppManager.getAppManager().currentActivity(), dataModel.getMsg(), false);
                    }
                    logout();
                } else if (dataModel.getCode() == 999) {//检测更新
                    // The data field is handed to checkUpdate; neither showData nor showError is
                    // called for this code.
                    checkUpdate(dataModel.getData());

                } else if (dataModel.getCode() == 0) {

                    // Data and errors reach the view under the same isClosing() == false guard used
                    // for the loading dialog.
                    if (!view.isClosing()) {
                        view.showData(dataModel, requestCode);
                    }
                } else {

                    //显示错误信息
                    if (!view.isClosing()) {
                        // Any other code, for example 500, sends the server's msg to showError
                        // with the same requestCode.
                        view.showError(requestCode, dataModel.getMsg());

                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {

                if (!view.isClosing()) {
                    if (showDialog) {
                        view.hideLoading();
                    }
                    // The exception message is appended to a fixed prefix; a null message appears
                    // as the text null.
                    view.showError(requestCode, "网络错误:" + e.getMessage());

                }
            }
        }, requestCode);

        // When showDialog is false, neither showLoading nor hideLoading is called for this
        // request.
        if (showDialog) {
            if (!view.isClosing()) {
                view.showLoading();
            }
        }
    }

    /**
     * 检查更新
     *
     * @param data
     */
    //检测更新
    private void checkUpdate(String data) {

        // A null result or an empty url both lead to the toast branch below instead of the update
        // dialog.
        final UpdateInfo updateInfo = JSON.parseObject(data, UpdateInfo.class);

        if (updateInfo != null && !TextUtils.isEmpty(updateInfo.getUrl())) {
            UpdateManager manager = UpdateManager.getInstance();
            //点击拒绝更新会关闭应用程序
            manager.setCancelListener(new UpdateManager.UpdateCancelListener() {
                @Override
                public void cancel() {
                    AppManager.getAppManager().AppExit(AppManager.getAppManager().currentActivity());
                }
            });

            // The dialog needs a live activity, so nothing is shown while the current one is
            // finishing.
            if (!AppManager.getAppManager().currentActivity().isFinishing()) {
                manager.showUpdateDialog(AppManager.getAppManager().currentActivity(), updateInfo);

            }
        } else {
            if (!AppManager.getAppManager().currentActivity().isFinishing()) {
                ToastUtil.showToast(AppManager.getAppManager().currentActivity(), "检测到新版本，但是未找到下载路径，请联系客服！");
            }
        }
    }

    /**
     * 关闭其他所有的activity
     */
    public void closeOtherActivities() {

        Stack<Activity> activityStack = AppManager.getAppManager().getActStack();

        if (activityStack == null || activityStack.size() == 0) {
            return;
        }

        int i = 0;
        // i advances only past the four kept types; after finishActivity the same index is read
        // again, which expects the finished activity to leave the stack. Example: [MainActivity,
        // X, AdviserActivity] keeps MainActivity (i=1), finishes X, then keeps AdviserActivity
        // (i=2) and stops.
        while (activityStack.size() > i) {

            Activity activity = activityStack.get(i);
            if (activity instanceof MainActivity ||
                    activity instanceof AdviserActivity ||
                    activity instanceof TechnicianActivity ||
                    activity instanceof WarehouseActivity
                    ) {
                i++;
            } else {
                AppManager.getAppManager().finishActivity(activity);
            }
        }
    }
}

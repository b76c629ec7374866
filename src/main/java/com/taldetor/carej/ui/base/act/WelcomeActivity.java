/*
 * Runs the launch splash. It asks for runtime permissions, then plays a three-second fade while a
 * chain of requests fetches the image domain, checks for a newer app version and logs in with
 * saved credentials. Each response or error moves the chain on, so an error in one step does not
 * stop the others. The screen leaves only after two events: the fade ends, and the login step
 * ends. splashDone records whichever comes first, so the second one calls gotoNextPage, which
 * opens the role's home screen when loggedIn is set and the login screen otherwise.
 */
package com.taldetor.carej.ui.base.act;

import android.Manifest;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenmevia.qcodelib.utils.AppManager;
import com.fenmevia.qcodelib.utils.AppUtils;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.common.UpdateManager;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.LoginReply;
import com.taldetor.carej.entity.UpdateInfo;
import com.taldetor.carej.ui.adviser.AdviserActivity;
import com.taldetor.carej.ui.boss.MainActivity;
import com.taldetor.carej.ui.technician.TechnicianActivity;
import com.taldetor.carej.ui.warehouse.WarehouseActivity;
import com.taldetor.carej.ui.dialog.UpdateDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class WelcomeActivity extends AppBaseActivity implements EasyPermissions.PermissionCallbacks {

    @Bind(R.id.welcome_layout)
    LinearLayout welcome_layout;

    AlphaAnimation fadeAnimation;
    /**
     * Set by the first of the two finishing events. The second event finds it true and moves on.
     */
    private boolean splashDone = false;
    private UpdateInfo updateInfo;
    /**
     * Set only by a successful login response. It decides between the role's home screen and
     * LoginActivity.
     */
    private boolean loggedIn = false;

    /**
     * With no saved username or password there is nothing to log in with, so this counts as the
     * login step finishing.
     */
    private void autoLogin() {
        if (TextUtils.isEmpty(MyApp.getInstance().getUsername())
                || TextUtils.isEmpty(MyApp.getInstance().getPassword())) {
            if (splashDone)
                gotoNextPage();
            else
                splashDone = true;
        } else {
            // 登录
            int userRole = MyApp.getInstance().getUserRole();
            Map<String, Object> map = new HashMap<>();
            map.put("code", MyApp.getInstance().getUsername());
            map.put("password", MyApp.getInstance().getPassword());
            map.put("clientId", MyApp.getInstance().getClientId());

            // Each role uses its own request type. onResponse and onError treat all four types as
            // the same login case.
            if (userRole == 0) {
                // 顾问
                sendRequest(map, false, 11);
            } else if (userRole == 1) {
                // 技师
                sendRequest(map, false, 1001);
            } else if (userRole == 2) {
                // 仓管
                sendRequest(map, false, 2001);
            } else if (userRole == 3) {
                // 老板
                sendRequest(map, false, 5001);
            }
        }
    }

    private void requestUpdateInfo() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appSystem", "Android");
        sendRequest(map, false, 2);
    }

    private void requestImageConfig() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appSystem", "Android");
        sendRequest(map, false, 3);
    }

    private void gotoNextPage() {
        // 自动登陆
        if (loggedIn) {
            int userRole = MyApp.getInstance().getUserRole();
            // 跳过登录界面
            if (userRole == 0) {
                $startActivity(AdviserActivity.class);
            } else if (userRole == 1) {
                $startActivity(TechnicianActivity.class);
            } else if (userRole == 2) {
                $startActivity(WarehouseActivity.class);
            } else if (userRole == 3) {
                $startActivity(MainActivity.class);
            }
        } else {
            $startActivity(LoginActivity.class);
        }

        // Finishing takes the splash off the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    private void startSplash() {
        welcome_layout.startAnimation(fadeAnimation);
        // Cleared after the animation starts, so that only the fade end and the login step can set
        // it.
        splashDone = false;
        // First link of the chain: image config (type 3), then update info (type 2), then login.
        requestImageConfig();
    }

    @Override
    protected int getLayoutId() {
        // Clears the base class's isSideBack flag for this screen.
        isSideBack = false;
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData() {
        super.initData();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Fades from half to full opacity over 3000 ms. Its end is one of the two events that
        // release the splash.
        fadeAnimation = new AlphaAnimation(0.5f, 1.0f);
        fadeAnimation.setDuration(3000);
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (splashDone) {
                    gotoNextPage();
                } else {
                    splashDone = true;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        String[] perms = {
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        // If any permission is missing, the splash waits for the system dialog, and
        // onRequestPermissionsResult starts it.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "需要访问手机读写SD卡权限！",
                    101, perms);
        } else {
            startSplash();
        }
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // Starts the splash once the dialog returns, whether the permissions were granted or
        // denied.
        startSplash();
    }

    @Override
    public void onResponse(BaseBean baseBean, int type) {
        switch (type) {
            case 11:
            case 1001:
            case 2001:
            case 5001:
                LoginReply loginReply = JSON.parseObject(baseBean.getData(), LoginReply.class);
                MyApp.getInstance().setUserInfo(loginReply.getUser());
                MyApp.getInstance().setOrganization(loginReply.getOrg());
                MyApp.getInstance().setToken(loginReply.getToken());

                loggedIn = true;
                if (splashDone)
                    gotoNextPage();
                else
                    splashDone = true;
                break;
            case 2:
                updateInfo = JSON.parseObject(baseBean.getData(), UpdateInfo.class);
                // The dialog shows only when the server's version number is above the installed
                // version code. An equal or lower number goes straight to auto-login.
                if (updateInfo.getVerNum() > AppUtils.getAppVersionCode(this)) {
                    final UpdateDialog updateDialog = new UpdateDialog(this);
                    updateDialog.setTitle("发现新版本 " + updateInfo.getName());
                    // Turns literal backslash-n pairs in the content into real line breaks.
                    updateDialog.setMessage(updateInfo.getContent().replace("\\n", "\n"));
                    updateDialog.setConfirmListener(view -> {
                        updateDialog.dismiss();
                        UpdateManager updateManager = UpdateManager.getInstance();
                        // Cancelling the download dialog later finishes all activities through
                        // ExitOnCancel.
                        updateManager.setCancelListener(new ExitOnCancel(this));
                        // Shows the download dialog on the activity AppManager reports as current,
                        // and skips it if that activity is finishing.
                        if (!AppManager.getAppManager().currentActivity().isFinishing())
                            updateManager.showUpdateDialog(AppManager.getAppManager().currentActivity(), updateInfo);
                    });
                    updateDialog.setCancelListener(v -> {
                        updateDialog.dismiss();
                        // Declining the update closes every tracked activity, which leaves the
                        // app's UI.
                        AppManager.getAppManager().finishAllActivity();
                    });
                    updateDialog.setCanceledOnTouchOutside(false);
                    // Touch outside and Back cannot dismiss it, so the user must pick confirm or
                    // cancel.
                    updateDialog.setCancelable(false);
                    updateDialog.showWithWidthRatio(0.76f);
                } else {
                    autoLogin();
                }
                break;
            case 3:
                JSONArray jsonArray = JSON.parseArray(baseBean.getData());
                if (jsonArray != null && jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        // Takes the first entry whose value is img_domain and uses its name as
                        // MyApp.imageBaseUrl.
                        if (object != null && object.getString("value").equals("img_domain")) {
                            // Makes sure the URL ends in exactly one slash: a name without one
                            // gets it added, and a name that has one is kept as it is.
                            if (!object.getString("name").endsWith("/")) {
                                MyApp.imageBaseUrl = object.getString("name") + "/";
                            } else {
                                MyApp.imageBaseUrl = object.getString("name");
                            }
                            break;
                        }
                    }
                }
                // Runs whether or not an image domain was found.
                requestUpdateInfo();
                break;
        }
    }

    @Override
    public void onError(int requestCode, String errMsg) {
        // An error moves the chain to the same next step that a success would.
        switch (requestCode) {
            case 11:
            case 1001:
            case 2001:
            case 5001:
                // A failed login still counts as the login step finishing. loggedIn stays false,
                // so gotoNextPage opens LoginActivity.
                if (splashDone)
                    gotoNextPage();
                else
                    splashDone = true;
                break;
            case 2:
                autoLogin();
                break;
            case 3:
                requestUpdateInfo();
                break;
        }
    }
}

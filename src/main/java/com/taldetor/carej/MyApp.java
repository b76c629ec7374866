/*
 * Application subclass holding process-wide state: the singleton instance, a preference store,
 * cached province/city data, service endpoint strings and the logged-in user's details. onCreate
 * must run before any getter, because it sets instance and prefs, which the other methods
 * dereference. Username, password, token, role and client id are written to prefs and a field
 * together by their setters. Their getters refill an empty field from prefs. User info and
 * organization live only in memory, so they are gone after the process restarts.
 */
package com.taldetor.carej;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.camera.core.CameraXConfig;
import androidx.multidex.MultiDex;

import com.alibaba.fastjson.JSON;
import com.iflytek.cloud.SpeechUtility;
import com.igexin.sdk.PushManager;
import com.fenmevia.qcodelib.utils.LogUtils;
import com.fenmevia.qcodelib.utils.SPUtils;
import com.fenmevia.qcodelib.utils.Utils;
import com.taldetor.carej.entity.Organization;
import com.taldetor.carej.entity.UserInfo;
import com.taldetor.carej.service.DemoIntentService;
import com.taldetor.carej.service.DemoPushService;
import com.taldetor.carej.ui.sharedwh.entity.ProvinceCity;
import com.taldetor.carej.util.AppInitializer;

import java.io.InputStream;

public class MyApp extends Application implements CameraXConfig.Provider {
    private static MyApp instance;
    private static SPUtils prefs;
    private static ProvinceCity cityCache;
    public static String baseUrl = " https://api.service.example/";
    public static String imageBaseUrl = "http://images.service.example/";
    public static String ticketCheckUrl = "https://ticket.example/Api/check_ticket";
    public static String plateSignUrl = "http://api.example/BaiduOcr/get_tx_sign";
    public static String plateOcrUrl = "https://recognition.image.myqcloud.com/ocr/plate";
    public static String licenceSignUrl = "https://ocr-sign.example/BaiduOcr/get_tx_sign";
    public static String licenceOcrUrl = "https://recognition.image.myqcloud.com/ocr/drivinglicence";

    /**
     * Reads and parses the city.json asset only until a parse succeeds. If reading fails, result
     * stays empty and the cache stays null, so the next call tries again. Until then, callers get
     * null.
     */
    public static ProvinceCity getProvinceCity() {
        if (cityCache == null) {
            String result = "";
            try {
                InputStream is = MyApp.getInstance().getResources().getAssets()
                        .open("city.json");
                int lenght = is.available();
                byte[] buffer = new byte[lenght];
                is.read(buffer);
                result = new String(buffer, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(result)) {

                // fastjson maps the whole asset text onto ProvinceCity in one step.
                cityCache = JSON.parseObject(result, ProvinceCity.class);
            }
        }
        return cityCache;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static MyApp getInstance() {
        return instance;
    }

    public static SPUtils getPrefs() {
        return prefs;
    }

    private String username;
    private int userRole = 0;
    private String password;
    private String token;
    private UserInfo userInfo;
    private Organization organization;
    private String clientId;

    /**
     * A stored empty string still counts as unset, so each call reads prefs again.
     */
    public String getPassword() {
        if (TextUtils.isEmpty(password))
            password = prefs.getString("password", "");
        return password;
    }

    public String getToken() {
        if (TextUtils.isEmpty(token))
            token = prefs.getString("token", "");
        return token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Zero means unset, so a saved role of 0 is read from prefs again on every call.
     */
    public int getUserRole() {
        if (userRole == 0)
            userRole = prefs.getInt("user_role", 0);
        return userRole;
    }

    public String getUsername() {
        if (TextUtils.isEmpty(username))
            username = prefs.getString("username", "");
        return username;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the SDK and initializer calls below, so anything they trigger that calls
        // getInstance() or getProvinceCity() gets this object.
        instance = this;
        Utils.init(instance.getApplicationContext());
        LogUtils.init(false, false, 'v', "CarE+");
        // Created before any prefs-backed getter or setter can run; until then prefs is null and
        // they would throw.
        prefs = new SPUtils("carej.cfg");
        // Replaces the field's initial value, so code that reads baseUrl after startup gets this
        // string.
        baseUrl = "https://api.service.example/";
        PushManager.getInstance().initialize(this.getApplicationContext(), DemoPushService.class);
        // Registers the service that receives push callbacks, such as the client id, after the
        // push SDK is initialized with its service on the line above.
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), DemoIntentService.class);
        SpeechUtility.createUtility(this, "appid=YOUR_APP_ID");
        AppInitializer.getInstance().init(this);

    }

    /**
     * Saves to prefs before updating the field, so a later getClientId() in a new process still
     * finds the value.
     */
    public void setClientId(String clientId) {
        prefs.putString("clientId", clientId);
        this.clientId = clientId;
    }

    public String getClientId() {
        if (TextUtils.isEmpty(clientId)) {
            clientId = prefs.getString("clientId", "");
        }
        return clientId;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded during startup.
        MultiDex.install(this);
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public void setPassword(String password) {
        prefs.putString("password", password);
        this.password = password;
    }

    public void setToken(String token) {
        prefs.putString("token", token);
        this.token = token;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserRole(int userRole) {
        prefs.putInt("user_role", userRole);
        this.userRole = userRole;
    }

    public void setUsername(String username) {
        prefs.putString("username", username);
        this.username = username;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getImageBaseUrl() {
        return imageBaseUrl;
    }

    public Organization getOrganization() {
        return organization;
    }

    @Override
    public CameraXConfig getCameraXConfig() {
        return androidx.camera.camera2.Camera2Config.defaultConfig();
    }
}

/*
 * Eagerly created singleton; init switches off ZLog output through its static LOG flag, a setting
 * that then holds for the whole process.
 */
package com.taldetor.carej.util;

import android.app.Application;

import com.fenmevia.qcodelib.log.ZLog;

/**
 * 应用启动时的初始化
 */
public class AppInitializer {

    private static final AppInitializer instance = new AppInitializer();

    private AppInitializer() {
    }

    public static AppInitializer getInstance() {
        return instance;
    }

    public void init(Application application) {
        // 与LogUtils一致，发布版不输出日志
        ZLog.LOG = false;
    }
}

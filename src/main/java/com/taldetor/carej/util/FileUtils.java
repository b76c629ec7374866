/*
 * Resolves a named app-private directory, preferring external files storage and falling back to
 * internal files storage, creating it when absent.
 */
package com.taldetor.carej.util;

import com.taldetor.carej.MyApp;

import java.io.File;

/**
 * 文件目录
 */
public class FileUtils {

    /**
     * 应用外部存储下的目录 name (如 "Update"), 不存在时创建; 外部存储不可用时在内部存储下
     */
    public static File getDirectory(String name) {
        File dir = MyApp.getInstance().getExternalFilesDir(name);
        if (dir == null) {
            dir = new File(MyApp.getInstance().getFilesDir(), name);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}

/*
 * Tracks live activities in a process-wide static stack. Callers add an activity when it is
 * created and remove it when it is destroyed. The most recently added activity counts as the
 * current one, and the finish methods close one or all of them. The stack is created on the first
 * add, so until then it is null.
 */
package com.fenmevia.qcodelib.utils;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * Activity栈管理：每个页面创建时入栈、销毁时出栈
 */
public class AppManager {

    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        if (activityStack != null) {
            activityStack.remove(activity);
        }
    }

    public Stack<Activity> getActStack() {
        return activityStack;
    }

    /**
     * 当前Activity（栈顶）
     */
    public Activity currentActivity() {
        // Requires at least one added activity, because lastElement throws on an empty stack.
        return activityStack.lastElement();
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // The entry is removed before finish is called, so it leaves the stack without waiting
            // for the activity's own removal.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束所有Activity，各Activity销毁时自己出栈
     */
    public void finishAllActivity() {
        if (activityStack == null) {
            return;
        }
        // This loop only calls finish; entries stay until removeActivity or finishActivity takes
        // them out, so the stack does not change while it is iterated.
        for (Activity activity : activityStack) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * 退出应用程序
     */
    public void AppExit(Context context) {
        finishAllActivity();
    }
}

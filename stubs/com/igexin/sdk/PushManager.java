/*
 * Stand-in for the push SDK's PushManager (com.igexin.sdk), which no registry serves. There is no
 * push cloud here: initialize starts the app's PushService, which hands the registered
 * GTIntentService a client id; a message reaches the intent service as the real push service would
 * deliver it, through GTIntentService's intent extras. Only the members this app calls.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class PushManager {

    static final String PREFS = "gt_push";
    static final String KEY_INTENT_SERVICE = "intent_service";
    private static final PushManager instance = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context, Class<? extends PushService> serviceClass) {
        context.startService(new Intent(context, serviceClass));
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_INTENT_SERVICE, serviceClass.getName()).apply();
    }

    /**
     * 回执：任务和消息id都有时才发送
     */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        // Sends no receipt; it only reports whether both ids are non-empty, where the SDK sends
        // the feedback to its cloud.
        return !TextUtils.isEmpty(taskId) && !TextUtils.isEmpty(messageId);
    }
}

/*
 * Stand-in for the push SDK's PushService (com.igexin.sdk), which no registry serves. When started
 * it keeps a client id for this install (made once, then stored) and delivers it to the
 * GTIntentService registered with PushManager.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import java.util.UUID;

public class PushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SharedPreferences prefs = getSharedPreferences(PushManager.PREFS, Context.MODE_PRIVATE);
        String clientId = prefs.getString("client_id", null);
        if (clientId == null) {
            // A random UUID without dashes (32 hex digits) serves as id; the SDK gets its client
            // id from the push cloud.
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("client_id", clientId).apply();
        }
        String serviceName = prefs.getString(PushManager.KEY_INTENT_SERVICE, null);
        if (serviceName != null) {
            startService(new Intent().setClassName(this, serviceName)
                    .putExtra(GTIntentService.EXTRA_ACTION, GTIntentService.ACTION_CLIENT_ID)
                    .putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

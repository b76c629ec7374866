/*
 * Receives push-service callbacks and turns incoming messages into speech, local notifications and
 * in-app events. A new client id is stored on the application object. A notification's content is
 * read aloud. A pass-through payload is acknowledged, shown as a local notification, read aloud,
 * and posted on EventBus when the user role is 1. One synthesizer per service instance is created
 * in a field initializer from the application context, and both speaking paths call
 * configureSynthesizer before startSpeaking so the parameters are cleared and reapplied each time.
 */
package com.taldetor.carej.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import androidx.core.app.NotificationCompat;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.fenmevia.qcodelib.utils.LogUtils;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.event.MessageEvent;
import com.taldetor.carej.ui.common.MessageActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 */
public class DemoIntentService extends GTIntentService {

    /**
     * Static, so the count is shared by every instance in the process. showNotification increments
     * it before use, so the first notification gets id 11 and the next 12. The same value is the
     * PendingIntent request code, so each notification keeps its own intent.
     */
    private static int notificationId = 10;
    /**
     * Reapplied as VOICE_NAME on every configureSynthesizer call, so changing this field affects
     * the next message spoken.
     */
    private String voiceName = "xiaoyan";
    /**
     * Latest buffer and play percentages from the synthesizer. They are kept in fields so each
     * progress log prints both, e.g. buffer 60 with play 20.
     */
    private int bufferProgress = 0;
    private int speakProgress = 0;


    /**
     * Init failure is only logged. The synthesizer reference is kept and later startSpeaking calls
     * still go ahead.
     */
    private InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            LogUtils.d("GTIntentService", "InitListener init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                LogUtils.e("初始化失败,错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        }
    };

    /**
     * Shared by every startSpeaking call in this service. It only logs and updates the two
     * progress fields, so playback never changes the rest of the service's state.
     */
    private SynthesizerListener synthesizerListener = new SynthesizerListener() {
        // 会话结束回调接口，没有错误时，error为null
        public void onCompleted(SpeechError error) {
            // A null error means the session ended normally. Any other value is logged with its
            // description.
            if (error == null) {
                LogUtils.d("GTIntentService", "播放完成");
            } else if (error != null) {
                LogUtils.d("GTIntentService", error.getPlainDescription(true));
            }
        }

        // 缓冲进度回调
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
            // 合成进度
            bufferProgress = percent;
            // The tts_toast_format resource receives the buffer percent first and the play percent
            // second, so it needs two numeric placeholders in that order.
            LogUtils.d("GTIntentService", String.format(getString(R.string.tts_toast_format), bufferProgress, speakProgress));
        }

        // 开始播放
        public void onSpeakBegin() {
            LogUtils.d("GTIntentService", "开始播放");
        }

        // 暂停播放
        public void onSpeakPaused() {
            LogUtils.d("GTIntentService", "暂停播放");
        }

        // 播放进度回调
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
            speakProgress = percent;
            // Uses the same two-value format as buffer progress, so either callback logs both
            // current percentages.
            LogUtils.d("GTIntentService", String.format(getString(R.string.tts_toast_format), bufferProgress, speakProgress));
        }

        // 恢复播放回调接口
        public void onSpeakResumed() {
            LogUtils.d("GTIntentService", "继续播放");
        }

        // 会话事件回调接口
        public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
        }
    };

    // 创建 SpeechSynthesizer 对象
    private SpeechSynthesizer synthesizer = SpeechSynthesizer.createSynthesizer(MyApp.getInstance().getApplicationContext(), initListener);

    /**
     * Reads an arriving notification's content aloud after logging its fields. No local
     * notification is posted on this path.
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        LogUtils.d("GTIntentService", "onNotificationMessageArrived -> " + "appid = " + msg.getAppid() + "\ntaskid = " + msg.getTaskId() + "\nmessageid = " + msg.getMessageId()
                + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId() +
                "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());

        // Null means the synthesizer could not be created. Then nothing is spoken and only a log
        // is written.
        if (null != synthesizer) {
            // 合成参数设置
            configureSynthesizer();

            // 开始合成
            int code = synthesizer.startSpeaking(msg.getContent(), synthesizerListener);
            // startSpeaking returns its code at once. A failure is only logged and not retried.
            if (code != ErrorCode.SUCCESS) {
                LogUtils.d("GTIntentService", "语音合成失败,错误码: " + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        } else {
            LogUtils.d("GTIntentService", "创建对象失败，请确认 libmsc.so 放置正确，且有调用 createUtility 进行初始化");
        }
    }

    /**
     * Only logs the click. No screen is opened from here.
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        LogUtils.d("GTIntentService", "onNotificationMessageClicked -> " + "appid = " + msg.getAppid() + "\ntaskid = " + msg.getTaskId() + "\nmessageid = " + msg.getMessageId()
                + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId() +
                "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
    }

    /**
     * Each new id overwrites the previous one on the application object, where other code can read
     * it.
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LogUtils.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
        MyApp.getInstance().setClientId(clientid);
    }

    /**
     * Handles pass-through messages. Every message is acknowledged first, then the payload decides
     * whether anything else happens.
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        // The feedback with action id 90001 is sent before the payload is checked, so even a
        // message with a null payload is acknowledged. Its result is only logged.
        LogUtils.d("GTIntentService", "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        LogUtils.d("GTIntentService", "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid
                + "\npkg = " + pkg + "\ncid = " + cid);

        // A null payload ends handling after the log: no notification, speech or event.
        if (payload == null) {
            LogUtils.e("GTIntentService", "receiver payload = null");
        } else {
            // Decoded with the platform default charset, which is UTF-8 on Android.
            String data = new String(payload);
            LogUtils.d("GTIntentService", "receiver payload = " + data);

            //显示通知
            showNotification(context, context.getString(R.string.app_name), data);
            // Same null guard and parameter reset as onNotificationMessageArrived. Speech starts
            // only after the notification has been posted.
            if (null != synthesizer) {
                // 合成参数设置
                configureSynthesizer();

                // 开始合成
                int code = synthesizer.startSpeaking(data, synthesizerListener);
                if (code != ErrorCode.SUCCESS) {
                    LogUtils.d("GTIntentService", "语音合成失败,错误码: " + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
                }

            } else {
                LogUtils.d("GTIntentService", "创建对象失败，请确认 libmsc.so 放置正确，且有调用 createUtility 进行初始化");
            }

            // Only role 1 gets the in-app event. Other roles still receive the notification and
            // speech. Subscribers get the raw payload string.
            int role = MyApp.getInstance().getUserRole();
            if (role == 1){
                EventBus.getDefault().post(new MessageEvent(data));
            }
        }
    }

    /**
     * Online-state and command-result callbacks are accepted and ignored.
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }


    /**
     * Builds and posts a notification that opens MessageActivity. Each call takes a new id, so
     * earlier notifications stay visible instead of being replaced.
     */
    private void showNotification(Context context, String title, String content) {
        // 消息通知
        notificationId++;
        Intent intent = new Intent(context, MessageActivity.class);
        // NEW_TASK is required to start an activity from a non-activity context such as this
        // service. CLEAR_TOP reuses an existing MessageActivity rather than stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_UPDATE_CURRENT refreshes extras for a matching request code. Because notificationId
        // changes per call, each notification normally gets a separate intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification;
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 a notification must name a channel or it is not shown. Creating a channel
        // whose id already exists keeps the existing channel, so repeating this on every call is
        // harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0 以上使用通知渠道
            String channelId = "carej";
            String channelName = "维修任务";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            manager.createNotificationChannel(new NotificationChannel(channelId, channelName, importance));
            // Built with the service itself as context, not the context argument.
            notification = new Notification.Builder(this)
                    .setChannelId(channelId)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.push)
                    .setContentIntent(pendingIntent)
                    .build();
        } else {
            // Below API 26 no channel exists, so the compat builder is used with the same title,
            // text, icon and intent.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
            builder.setContentTitle(title);
            builder.setContentText(content);
            builder.setSmallIcon(R.drawable.push);
            builder.setAutoCancel(true);
            builder.setContentIntent(pendingIntent);
            notification = builder.build();
        }

        // 设置通知提示音
        notification.defaults = Notification.DEFAULT_SOUND;
        // The defaults field replaces any earlier defaults with sound only. On API 26 and above,
        // the channel's importance decides the sound instead.
        manager.notify(notificationId, notification);
    }

    /**
     * The service process id is ignored.
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    /**
     * 参数设置
     */
    private void configureSynthesizer() {
        // 清空参数
        synthesizer.setParameter(SpeechConstant.PARAMS, null);

        // 设置引擎类型
        synthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        //设置发音人
        synthesizer.setParameter(SpeechConstant.VOICE_NAME, voiceName);
        //设置合成语速
        synthesizer.setParameter(SpeechConstant.SPEED, 50 + "");
        //设置合成音调
        synthesizer.setParameter(SpeechConstant.PITCH, 50 + "");
        //设置合成音量
        synthesizer.setParameter(SpeechConstant.VOLUME, 50 + "");
        //设置播放器音频流类型
        synthesizer.setParameter(SpeechConstant.STREAM_TYPE, "3");

        // 设置播放合成音频打断音乐播放
        synthesizer.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");

        // These raw-key settings, like the constants above, must be set on every call because the
        // PARAMS reset at the top of this method clears all earlier values.
        synthesizer.setParameter("rdn", 2 + "");

        // 设置音频格式
        synthesizer.setParameter("audio_format", "pcm");

        // 设置合成音频保存路径
        synthesizer.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.pcm");

    }
}

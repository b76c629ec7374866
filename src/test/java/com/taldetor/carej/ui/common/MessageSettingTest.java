/*
 * Drives the message, notice, push, settings and password screens end to end under Robolectric,
 * checking both what each screen shows and what the fake backend received or stores. Each test
 * starts from a logged-in home or screen, then walks from one activity to the next with open and
 * nextOf. Where a response arrives asynchronously, waitFor polls a condition. The backend keeps a
 * running list of request paths, so a test can record its size before an action and search only
 * the later part, which proves a request was made again rather than earlier.
 */
package com.taldetor.carej.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.service.DemoIntentService;
import com.taldetor.carej.ui.base.act.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/** Jobs 1 and 2: messages, notices, a push message; settings and changing the password. */
public class MessageSettingTest extends CommonTest {

    @Test
    public void messagesListAndClear() {
        // The notice list must open with a row titled 新任务. Its adapter count is compared with the
        // backend's stored notice records, so every stored notice must be listed.
        Activity messages = open(home(0), R.id.ll_my_message, MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.rv_list);
        assertEquals("新任务", text(row(list, 0), R.id.tv_title));
        assertEquals(backend.records("notice").size(), ((com.andview.refreshview.recyclerview.BaseRecyclerAdapter<?>) list.getAdapter()).getAdapterItemCount());
        // Clearing asks for confirmation in a dialog. The first child of its button row is the one
        // that goes ahead: after it, both the list and the store are empty.
        click(messages, R.id.tv_clear);
        LinearLayout buttons = dialog().findViewById(R.id.btn_layout);
        click(buttons.getChildAt(0));
        // The clear request completes asynchronously, so the adapter is polled until empty before
        // the store and the toast are checked.
        waitFor(() -> ((com.andview.refreshview.recyclerview.BaseRecyclerAdapter<?>) list.getAdapter()).getAdapterItemCount() == 0);
        assertTrue(backend.records("notice").isEmpty());
        assertEquals("清空成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noticeFromTheHomeBanner() {
        Activity home = home(1);
        // The test waits for the notice list request before reading the banner's first entry,
        // whose text it later expects as the detail title.
        waitFor(() -> backend.requests().contains("appJishi/common/listNoticeQY"));
        android.widget.TextView banner = (android.widget.TextView) ((android.view.ViewGroup) home.findViewById(R.id.tv_banner)).getChildAt(0);
        String title = banner.getText().toString();
        banner.performClick();
        Activity detail = nextOf(home, AdvInfoDetailActivity.class);
        // The detail fills in asynchronously; an empty title means its data has not arrived yet.
        waitFor(() -> !text(detail, R.id.tv_title).isEmpty());
        assertEquals(title, text(detail, R.id.tv_title));
        // The time must carry the 发布时间： prefix followed by a four-digit year and a dash.
        assertTrue(text(detail, R.id.tv_time).matches("发布时间：\\d{4}-.*"));
    }

    @Test
    public void pushMessageIsShownSpokenAndReloadsTheTechniciansTasks() {
        Activity home = home(1);
        waitFor(() -> backend.requests().contains("appJishi/task/list"));
        Context app = RuntimeEnvironment.getApplication();
        // A client-id intent is handled first so the app holds cid-600, the id the later message
        // is addressed to.
        Intent cid = new Intent(app, DemoIntentService.class).putExtra(GTIntentService.EXTRA_ACTION, GTIntentService.ACTION_CLIENT_ID)
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, "cid-600");
        Robolectric.buildIntentService(DemoIntentService.class, cid).create().handleIntent();
        assertEquals("cid-600", MyApp.getInstance().getClientId());

        String text = "您有新的维修任务";
        Intent intent = new Intent(app, DemoIntentService.class).putExtra(GTIntentService.EXTRA_ACTION, GTIntentService.ACTION_MESSAGE_DATA)
                .putExtra(GTIntentService.EXTRA_MESSAGE, new GTTransmitMessage("app", "t1", "m1", app.getPackageName(), "cid-600",
                        text.getBytes(StandardCharsets.UTF_8)));
        // The request count taken here lets the final wait accept only a task list request made
        // after the push, not the one the home screen made on opening.
        int before = backend.requests().size();
        org.robolectric.android.controller.IntentServiceController<DemoIntentService> service =
                Robolectric.buildIntentService(DemoIntentService.class, intent).create();
        // the device's speech engine reports itself ready
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Readiness is reported between create() and handleIntent(), because the TextToSpeech
        // instance exists only once create() has run.
        service.handleIntent();
        waitFor(() -> true);
        // The push must raise a notification whose text is the message and whose tap opens
        // MessageActivity, and the same text must be spoken.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals(text, shadowOf(notification).getContentText());
        assertEquals(MessageActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals(text, shadowOf(tts).getLastSpokenText());
        waitFor(() -> backend.requests().subList(before, backend.requests().size()).contains("appJishi/task/list"));
    }

    @Test
    public void settingShowsRoleAndVersionAndLogsOut() {
        Activity setting = open(home(3), R.id.iv_setting, SettingActivity.class);
        // For the account behind home(3) the version label reads 老板端. The version name only has to
        // be non-empty.
        assertEquals("老板端", text(setting, R.id.tv_version));
        assertFalse(text(setting, R.id.tv_version_name).isEmpty());
        click(setting, R.id.btn_logout);
        // Logging out must start LoginActivity, finish settings and leave the stored token as an
        // empty string.
        assertEquals(LoginActivity.class, nextClass(setting));
        assertTrue(setting.isFinishing());
        assertEquals("", MyApp.getInstance().getToken());
    }

    @Test
    public void changedPasswordIsTheOneTheNextLoginChecks() {
        Activity setting = open(home(0), R.id.iv_setting, SettingActivity.class);
        Activity modify = open(setting, R.id.rl_modify_password, ModifyPasswordActivity.class);
        fill(modify, "123456", "654321", "654321");
        click(modify, R.id.btn_comfirm);
        waitFor(modify::isFinishing);
        assertEquals("654321", MyApp.getInstance().getPassword());
        // Two logins with the same account prove that the server now accepts only the new
        // password. A LoginActivity that finishes was let in; one that stays open was refused.
        assertTrue(login("adviser", "654321", 0).isFinishing());
        assertFalse(login("adviser", "123456", 0).isFinishing());
    }

    @Test
    public void passwordChangeIsCheckedBeforeAndByTheServer() {
        loginAs("tech", 1);
        Activity modify = start(ModifyPasswordActivity.class);
        // A repeat that differs from the new password is refused on the device with a toast.
        fill(modify, "123456", "654321", "654322");
        click(modify, R.id.btn_comfirm);
        assertEquals("两次新密码不一致", ShadowToast.getTextOfLatestToast());
        // With matching new passwords but a wrong old one, the request does go out. The server's
        // 原密码错误 comes back as a toast, the screen stays open and no login request is made.
        fill(modify, "wrong1", "654321", "654321");
        click(modify, R.id.btn_comfirm);
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(modify.isFinishing());
        assertFalse(backend.requests().contains("appJishi/login"));
    }

    /**
     * Fills the three password fields in order: old, new, then the new one repeated.
     */
    private static void fill(Activity modify, String old, String now, String again) {
        ((EditText) modify.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) modify.findViewById(R.id.et_new_password)).setText(now);
        ((EditText) modify.findViewById(R.id.et_new_password_again)).setText(again);
    }

    @Test
    public void serverMessageShowsWhenTheListFails() {
        // replyOnce answers only the next appBoss/notice/list call with code 1 and a message. The
        // list must stay empty and the message must reach the user as a toast.
        backend.replyOnce("appBoss/notice/list", com.alibaba.fastjson.JSONObject.parseObject("{\"code\":1,\"msg\":\"服务器繁忙\"}"));
        loginAs("boss", 3);
        Activity messages = start(MessageActivity.class);
        waitFor(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView list = messages.findViewById(R.id.rv_list);
        assertEquals(0, ((com.andview.refreshview.recyclerview.BaseRecyclerAdapter<?>) list.getAdapter()).getAdapterItemCount());
    }

    /** Choosing another role logs in again under it; an account without that role keeps its home. */
    @Test
    public void choosingARoleTheAccountLacksShowsTheServersMessage() {
        Activity setting = open(home(2), R.id.iv_setting, SettingActivity.class);
        click(setting, R.id.rl_chose_version);
        // The role picker fills asynchronously, so the test waits until the ItemTypeDialog is
        // showing.
        waitFor(() -> dialog() instanceof com.taldetor.carej.ui.dialog.ItemTypeDialog && dialog().isShowing());
        // Row 3 sends appBoss/login. This account lacks that role, so the server refuses; the role
        // stays 2 and settings stays open.
        click(row(dialog().findViewById(R.id.rv_list), 3));
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.requests().contains("appBoss/login"));
        assertEquals(2, MyApp.getInstance().getUserRole());
        assertFalse(setting.isFinishing());
    }
}

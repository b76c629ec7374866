/*
 * Each test forces one reply onto the adviser home's index request and checks what the screen then
 * shows: a logout to login, an update dialog or toast, or the server's message. homeWith logs in,
 * queues the reply, opens the home and waits for a toast or an alert.
 */
package com.taldetor.carej.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.taldetor.carej.AppTest;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.ui.adviser.AdviserActivity;
import com.taldetor.carej.ui.base.act.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What MainPresenter does with each kind of answer, seen on the adviser's home, whose first
 * requests include appGuwen/index (code 12).
 */
public class MainPresenterTest extends AppTest {

    /**
     * Builds a reply in the API's envelope of code, msg and data, where data is a JSON string.
     */
    private static JSONObject reply(int code, String msg, String data) {
        JSONObject reply = new JSONObject();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }

    private AdviserActivity homeWith(JSONObject indexReply) {
        loginAs("adviser", 0);
        // Queued before the activity starts so it is in place for the home's first index request.
        backend.replyOnce("appGuwen/index", indexReply);
        AdviserActivity home = start(AdviserActivity.class);
        // && binds tighter than ||, so the wait ends on a toast after index was requested, or on
        // any alert dialog alone.
        waitFor(() -> backend.requests().contains("appGuwen/index") && ShadowToast.getLatestToast() != null
                || ShadowAlertDialog.getLatestAlertDialog() != null);
        return home;
    }

    @Test
    public void code401LogsOutToLogin() {
        loginAs("adviser", 0);
        // A token the Backend does not accept makes the home's request come back with code 401.
        MyApp.getInstance().setToken("expired");
        AdviserActivity home = start(AdviserActivity.class);
        waitFor(home::isFinishing);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next(home).getClass().getName());
    }

    @Test
    public void code999ShowsTheUpdateOrSaysItHasNoAddress() {
        homeWith(reply(999, "", "{\"verNum\":2,\"content\":\"新功能\",\"url\":\"" + backend.baseUrl() + "files/carej.apk\"}"));
        assertEquals("软件版本更新", org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        // Clears the first dialog, since homeWith's wait ends on any alert and would otherwise
        // return before the second toast.
        ShadowAlertDialog.reset();
        homeWith(reply(999, "", "{\"verNum\":2}"));
        assertEquals("检测到新版本，但是未找到下载路径，请联系客服！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverMessageAndNetworkFailureReachTheScreen() {
        homeWith(reply(3, "门店已停用", null));
        assertEquals("门店已停用", ShadowToast.getTextOfLatestToast());

        // Cleared so the check below reads the toast of the second home, not the first.
        ShadowToast.reset();
        JSONObject status = new JSONObject();
        status.put("status", 500);
        homeWith(status);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络错误:"));
    }
}

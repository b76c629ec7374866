/*
 * Sets up every Robolectric test of the app: one Backend shared by the JVM, reset before each
 * test, with static app and library state cleared. Tests reach a screen through start, login or
 * loginAs, act on its views, then call waitFor. waitFor pumps the main looper until the condition
 * holds and then until the Backend has been quiet for three polls. next follows the intent an
 * activity last started, so it must come after the action that started it.
 */
package com.taldetor.carej;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenmevia.qcodelib.ZDB;
import com.fenmevia.qcodelib.utils.AppManager;
import com.taldetor.backend.Backend;
import com.taldetor.carej.entity.LoginReply;
import com.taldetor.carej.ui.base.act.LoginActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: one backend stand-in per JVM on a free loopback port, its data reset
 * before each test, and MyApp.baseUrl pointed at it (the setting; RetrofitClient keeps the first
 * base URL it sees, so all tests share the one backend), as are MyApp's addresses of the ticket
 * check and the plate and licence recognition.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The seeded account of each role: 0 adviser, 1 technician, 2 warehouse keeper, 3 owner. */
    protected static final String[] ACCOUNTS = {"adviser", "tech", "keeper", "boss"};
    /**
     * Created by the first test and never stopped here, so every later test class in the JVM
     * reuses it.
     */
    protected static Backend backend;

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            backend = new Backend(0);
            backend.start();
        }
        // Reset on every test, so state written earlier, such as a ticket already checked, does
        // not carry over.
        backend.reset();
        MyApp.baseUrl = backend.baseUrl();
        MyApp.ticketCheckUrl = backend.baseUrl() + "Api/check_ticket";
        MyApp.plateSignUrl = MyApp.licenceSignUrl = backend.baseUrl() + "BaiduOcr/get_tx_sign";
        MyApp.plateOcrUrl = backend.baseUrl() + "ocr/plate";
        MyApp.licenceOcrUrl = backend.baseUrl() + "ocr/drivinglicence";
        // static state that outlives a test: ButterKnife's click debounce flag (set back by a post
        // that a test may end before), the previous test's activities and ZDB's database
        if (AppManager.getAppManager().getActStack() != null) {
            AppManager.getAppManager().getActStack().clear();
        }
        // Forced back to true by reflection because a test may end before the posted reset runs,
        // which would make every click in the next test do nothing.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Drops the cached ZDB instance so none carries over from the previous test.
        Field db = ZDB.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
        // a device with its storage mounted, and the permissions WelcomeActivity asks for granted
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Runs the main looper until the condition holds: replies arrive on RxJava threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // One ten-second budget covers both phases below; running out in the first fails the test,
        // while the quiet phase just stops.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idleFor advances the paused looper's clock by 100ms so delayed posts fire, and the
            // real sleep gives RxJava threads time to deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }
        // then let the replies of calls still in flight arrive, so no screen is checked half-loaded
        int quiet = 0;
        // A poll is quiet when no request is open on the Backend and none was logged since the
        // last poll. E.g. if a reply triggers a follow-up request, the count grows and quiet drops
        // back to 0. Three quiet polls in a row end the wait.
        int seen = backend.requests().size();
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
            boolean same = backend.active() == 0 && backend.requests().size() == seen;
            seen = backend.requests().size();
            quiet = same ? quiet + 1 : 0;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep() {
        try {
            Thread.sleep(15);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Saves an account as a finished login would, so that the app starts logged in. */
    protected static void saveLogin(String code, int role) {
        MyApp.getInstance().setUsername(code);
        MyApp.getInstance().setPassword("123456");
        MyApp.getInstance().setUserRole(role);
    }

    /** Logs in through the backend as LoginActivity does, and keeps what it keeps. */
    protected static void loginAs(String code, int role) {
        // Indexed by role in ACCOUNTS order; a role outside 0–3 throws
        // ArrayIndexOutOfBoundsException.
        String[] prefixes = {"appGuwen", "appJishi", "appCangku", "appBoss"};
        JSONObject body = new JSONObject();
        body.put("code", code);
        body.put("password", "123456");
        // Calls the role's login API on the Backend directly, not through the app's screens, and
        // parses the reply's data string into LoginReply.
        LoginReply reply = JSON.parseObject(backend.api(prefixes[role] + "/login", body, null).getString("data"), LoginReply.class);
        saveLogin(code, role);
        MyApp.getInstance().setUserInfo(reply.getUser());
        MyApp.getInstance().setOrganization(reply.getOrg());
        MyApp.getInstance().setToken(reply.getToken());
    }

    /** Logs in through the login screen, choosing the role in its picker. */
    protected static LoginActivity login(String code, String password, int role) {
        // Toasts are reset so the final wait sees only a toast raised by this attempt.
        ShadowToast.reset();
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_mobile)).setText(code);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.iv_chose_role).performClick();
        // The role dialog's list fills asynchronously, so the second wait needs one row per
        // ACCOUNTS entry before the role's row is tapped by position.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        RecyclerView roles = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        waitFor(() -> roles.getChildCount() == ACCOUNTS.length);
        roles.getChildAt(role).performClick();
        login.findViewById(R.id.btn_login).performClick();
        // Either outcome ends the wait: the screen finishing on success or a toast on failure;
        // callers tell the two apart.
        waitFor(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        return login;
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        // setup runs the activity through create, start and resume and makes it visible, so its
        // views are laid out when returned.
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** The activity the given one started last, created and shown. */
    protected static Activity next(Activity from) {
        // getNextStartedActivity consumes the intent, so each started activity can be followed
        // once; if nothing was started it returns null and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}

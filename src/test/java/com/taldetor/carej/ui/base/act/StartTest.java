/*
 * Checks the app's start: the welcome screen's hand-off, logging in as each of the four roles,
 * rejected logins and the update prompt. splash starts WelcomeActivity and returns whatever screen
 * it opens, which depends on whether a login is saved. Each role's index picks both the account
 * used and its home screen in HOMES, so the two arrays must stay in the same order as the role
 * numbers.
 */
package com.taldetor.carej.ui.base.act;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.taldetor.carej.AppTest;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.ui.adviser.AdviserActivity;
import com.taldetor.carej.ui.boss.MainActivity;
import com.taldetor.carej.ui.dialog.UpdateDialog;
import com.taldetor.carej.ui.technician.TechnicianActivity;
import com.taldetor.carej.ui.warehouse.WarehouseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * The start: the splash chain, logging in each role, and what the presenter does with the
 * server's answers.
 */
public class StartTest extends AppTest {

    /**
     * Indexed by role number: 0 adviser, 1 technician, 2 warehouse, 3 owner.
     */
    private static final Class<?>[] HOMES = {AdviserActivity.class, TechnicianActivity.class,
            WarehouseActivity.class, MainActivity.class};

    private static Activity splash() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        // The welcome screen finishes once its start-up checks are done, then opens the next
        // screen.
        waitFor(welcome::isFinishing);
        return next(welcome);
    }

    @Test
    public void splashWithoutSavedLoginOpensLogin() {
        assertTrue(splash() instanceof LoginActivity);
        // The image base URL is built from the backend's base URL with "files/" added, so images
        // come from the same server.
        assertEquals(backend.baseUrl() + "files/", MyApp.imageBaseUrl);
    }

    @Test
    public void splashWithSavedLoginOpensTheRolesHome() {
        // Role 2 is the warehouse keeper; with a saved login the splash logs in again through that
        // role's endpoint.
        saveLogin("keeper", 2);
        assertTrue(splash() instanceof WarehouseActivity);
        assertTrue(backend.requests().contains("appCangku/login"));
    }

    @Test
    public void loginOpensEachRolesHome() {
        for (int role = 0; role < 4; role++) {
            Activity login = login(ACCOUNTS[role], "123456", role);
            // A successful login closes the login screen and opens that role's home.
            assertTrue(login.isFinishing());
            assertEquals(HOMES[role], next(login).getClass());
            // The role number is also stored in the app instance.
            assertEquals(role, MyApp.getInstance().getUserRole());
        }
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Activity login = login("tech", "wrong", 1);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // A rejected login keeps the screen open and shows the server's own message.
        assertTrue(!login.isFinishing());
    }

    @Test
    public void newerVersionPromptsAndDownloadsTheUpdate() throws Exception {
        byte[] apk = {1, 2, 3, 4};
        backend.putFile("carej.apk", apk);
        // Raising the stored version number to 2 makes the app see a newer version at start.
        backend.records("version").getJSONObject(0).put("verNum", 2);
        WelcomeActivity welcome = start(WelcomeActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The download starts only after this second, system alert dialog is accepted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] install = new Intent[1];
        // Waiting stores the started intent in a one-element array, since the lambda can only
        // change an element, not a local variable.
        waitFor(() -> (install[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        // The file name carries the version number 2, and the file must hold the same bytes the
        // backend served.
        File file = new File(welcome.getExternalFilesDir("Update"), "carej_v2.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }
}

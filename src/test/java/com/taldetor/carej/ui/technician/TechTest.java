/*
 * Base class for the technician tests. Each test starts logged in as a technician, and the class
 * offers two click helpers. Both helpers idle the main looper, so any work a click posts runs
 * before the test asserts.
 */
package com.taldetor.carej.ui.technician;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.taldetor.carej.AppTest;
import com.taldetor.carej.R;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/** Base of the technician's tests: logged in as "tech" (role 1). */
public abstract class TechTest extends AppTest {

    @Before
    public void loginTech() {
        // This runs before each test. A test can still call loginAs itself to act in another role.
        loginAs("tech", 1);
    }

    /** Presses the confirm button of the TipDialog shown last. */
    protected static void confirmTip() {
        // The confirm button is assumed to be the first child of the dialog's button layout.
        ViewGroup buttons = ShadowDialog.getLatestDialog().findViewById(R.id.btn_layout);
        buttons.getChildAt(0).performClick();
        // Confirming usually posts a request or a finish, and idling lets that run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view bound through ButterKnife (whose listener ignores a second click in one frame). */
    protected static void click(android.view.View view) {
        // Idling before the click lets the previous frame pass, so the click guard does not drop
        // this click as a repeat.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

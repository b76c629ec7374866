/*
 * Shared helpers that stand in for a user's taps and typing on Robolectric activities and dialogs,
 * and that read back the fake backend's store. A list row is found by laying out a RecyclerView at
 * a fixed size inside a waitFor condition until enough rows exist. Text is found by walking the
 * view tree depth first. home() prepares the device and the login before starting the home. The
 * dialog helpers always act on the latest dialog, so a test must open the dialog it means just
 * before calling them.
 */
package com.taldetor.carej.ui.adviser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taldetor.carej.AppTest;

import org.robolectric.shadows.ShadowDialog;

/** Helpers shared by the adviser's job tests: logged in as the seeded adviser. */
public abstract class AdviserTest extends AppTest {

    /** Logged in as the adviser, on a device with a back camera, the home started. */
    protected static AdviserActivity home() {
        // The device reports a camera and a back-facing camera is registered at index 0 before the
        // home starts.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY, true);
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        loginAs("adviser", 0);
        AdviserActivity home = start(AdviserActivity.class);
        // home() returns only after the order list has been requested, so the home's grid has been
        // asked for its data.
        waitFor(() -> backend.requests().contains("appGuwen/order/list"));
        return home;
    }

    /** The list's row at a position, after the list has at least that many rows. */
    protected static View row(RecyclerView list, int position) {
        waitFor(() -> {
            // Measuring and laying out inside the condition makes the list bind rows for data that
            // arrived since the last try. The 1080 by 4000 size leaves room for many rows.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            // Positions count from zero, so position 2 needs at least three children.
            return list.getChildCount() > position;
        });
        return list.getChildAt(position);
    }

    /** The list's row showing this text, once the list shows it. */
    protected static View rowWith(RecyclerView list, String text) {
        // A one-element array carries the match out of the lambda, which can only capture
        // effectively final locals.
        View[] found = new View[1];
        try {
            waitFor(() -> {
                // row(list, 0) waits for the first row and lays the list out before the children
                // are searched.
                row(list, 0);
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (find(list.getChildAt(i), text) != null) {
                        found[0] = list.getChildAt(i);
                        return true;
                    }
                }
                return false;
            });
        } catch (AssertionError e) {
            StringBuilder shown = new StringBuilder();
            for (int i = 0; i < list.getChildCount(); i++) {
                shown.append(texts(list.getChildAt(i))).append(" | ");
            }
            throw new AssertionError("no row shows " + text + ": " + shown);
        }
        return found[0];
    }

    /**
     * Joins the text of every TextView under the view, depth first, each followed by a space; a
     * view that is neither a TextView nor a ViewGroup adds nothing.
     */
    private static String texts(View view) {
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText() + " ";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Picks a row of the latest dialog's list (the item pickers). */
    protected static void pickInDialog(int id, int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The list is looked up by id inside the latest dialog only, so the item picker must be
        // the newest dialog.
        row(dialog.findViewById(id), position).performClick();
    }

    /** A user's tap: the looper runs first, so ButterKnife's one-tap-at-a-time guard is open again. */
    protected static void click(Activity activity, int id) {
        // Running pending main-looper tasks first also lets any earlier response handlers finish
        // before the tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** Clicks the view showing this text in the latest dialog (TipDialog's buttons). */
    protected static void clickInDialog(String text) {
        // The condition requires a showing dialog that already holds the text, because the dialog
        // may open or fill in after the tap that asked for it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        // The search is repeated instead of saved from the condition; the first match in
        // depth-first order is the one clicked.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
    }

    private static View find(View view, String text) {
        // The whole text must match exactly, so a label that only contains the text is not found.
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Sets the text directly, with no key events; the cast fails if the id is not an EditText.
     */
    protected static void type(Activity activity, int id, String text) {
        ((android.widget.EditText) activity.findViewById(id)).setText(text);
    }

    /** The record of an entity whose field holds the value, once the store holds it. */
    protected static com.alibaba.fastjson.JSONObject awaitRecord(String entity, String field, Object value) {
        // The store is searched again after the wait to return the record the condition found.
        waitFor(() -> recordWith(entity, field, value) != null);
        return recordWith(entity, field, value);
    }

    /** The record of an entity whose field holds the value. */
    protected static com.alibaba.fastjson.JSONObject recordWith(String entity, String field, Object value) {
        for (Object o : backend.records(entity)) {
            com.alibaba.fastjson.JSONObject r = (com.alibaba.fastjson.JSONObject) o;
            // Both sides are compared as strings, so an Integer value of 100 matches a field
            // holding "100"; a missing field never matches, and the first match in store order is
            // returned.
            if (String.valueOf(value).equals(r.getString(field))) {
                return r;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T nextOf(Activity from, Class<T> cls) {
        // The next activity comes from next(from), and the check fails with both class names when
        // it is of a different class.
        Activity next = next(from);
        if (!cls.isInstance(next)) {
            throw new AssertionError("expected " + cls.getSimpleName() + " but was " + next.getClass().getSimpleName());
        }
        return (T) next;
    }

    protected static Class<?> nextClass(Activity from) {
        try {
            // The class is read from a peeked intent, so the intent stays queued for later calls.
            return Class.forName(shadowOf(from).peekNextStartedActivity().getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}

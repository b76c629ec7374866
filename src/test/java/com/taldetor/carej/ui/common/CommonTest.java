/*
 * Helpers for tests of screens shared between roles: log in as a role and start its home, tap
 * views, open and type-check started activities, and read rows and dialogs. Unlike BossTest, click
 * lets pending work run before the tap rather than after it. row lays the list out itself so its
 * children exist without a real screen. answerWithOurs trims a seeded answer in place, so it must
 * run before the screen that asks for it is started.
 */
package com.taldetor.carej.ui.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldetor.carej.AppTest;
import com.taldetor.carej.ui.adviser.AdviserActivity;
import com.taldetor.carej.ui.boss.MainActivity;
import com.taldetor.carej.ui.technician.TechnicianActivity;
import com.taldetor.carej.ui.warehouse.WarehouseActivity;

import org.robolectric.shadows.ShadowDialog;

/** Helpers of the shared jobs' tests: a role's home, logged in with its seeded account. */
public abstract class CommonTest extends AppTest {

    /**
     * Indexed by role number: 0 adviser, 1 technician, 2 warehouse, 3 owner, the same numbers
     * passed to loginAs.
     */
    private static final Class<?>[] HOMES = {AdviserActivity.class, TechnicianActivity.class,
            WarehouseActivity.class, MainActivity.class};

    /** Clicks a view as a user does, after what the last click posted has run. */
    protected static void click(View view) {
        // Draining the looper first lets the previous click's posted work finish before the next
        // tap.
        waitFor(() -> true);
        view.performClick();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * A path answered by seeded records answers with the first one seeded, and other helpers' files
     * may seed the same path: these tests answer with this file's own (ids 600-699).
     */
    protected static void answerWithOurs(String... paths) {
        for (String path : paths) {
            com.alibaba.fastjson.JSONArray answers = backend.records(path);
            // The pattern looks for "id": followed by 6, two more digits and a word boundary
            // anywhere in the record, nested objects included. So "id":612 is kept, while "id":500
            // and "id":6000 are removed; removeIf changes the stored list itself.
            answers.removeIf(a -> !com.alibaba.fastjson.JSON.toJSONString(a).matches("(?s).*\"id\":6\\d\\d\\b.*"));
        }
    }

    protected static Activity home(int role) {
        loginAs(ACCOUNTS[role], role);
        Activity home = start(HOMES[role].asSubclass(Activity.class));
        waitFor(() -> true);
        return home;
    }

    /** Clicks a view of the activity and opens the activity it started. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        click(from, id);
        return nextOf(from, cls);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T nextOf(Activity from, Class<T> cls) {
        Activity next = next(from);
        // Fails with both class names when a different screen was started.
        if (!cls.isInstance(next)) {
            throw new AssertionError("expected " + cls.getSimpleName() + " but was " + next.getClass().getSimpleName());
        }
        waitFor(() -> true);
        return (T) next;
    }

    /** The list's row at a position, after the list has at least that many rows (not counting a load-more footer). */
    protected static View row(RecyclerView list, int position) {
        waitFor(() -> {
            // Each poll measures and lays the list out at a fixed 1080 by 4000 so it creates child
            // views; without a window it would have none.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            RecyclerView.Adapter<?> adapter = list.getAdapter();
            int items = adapter instanceof com.andview.refreshview.recyclerview.BaseRecyclerAdapter
                    ? ((com.andview.refreshview.recyclerview.BaseRecyclerAdapter<?>) adapter).getAdapterItemCount() : adapter.getItemCount();
            // Both the data count and the laid-out children must pass the position, so the
            // returned child exists and holds a data row.
            return items > position && list.getChildCount() > position;
        });
        return list.getChildAt(position);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static Class<?> nextClass(Activity from) {
        try {
            // The started intent is only peeked, so a later next still finds it.
            return Class.forName(shadowOf(from).peekNextStartedActivity().getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}

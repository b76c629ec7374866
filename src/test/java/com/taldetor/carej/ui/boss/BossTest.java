/*
 * Shared helpers for the owner's flows: open the home on a tab, tap views, and find lists, rows
 * and dialog buttons by adapter class or visible text. Every lookup that depends on a loaded
 * answer runs inside waitFor, so callers can act at once after a click. The tall screen size in
 * Config keeps more rows laid out as children, which matters because row and withText only search
 * attached views. The tab ids sit at the end as HOME, CUSTOM, STATICS and BASE.
 */
package com.taldetor.carej.ui.boss;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldetor.carej.AppTest;
import com.taldetor.carej.R;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The owner's jobs start from his home (MainActivity, logged in as "boss", role 3); what they share.
 */
@Config(qualifiers = "w360dp-h1400dp")
public abstract class BossTest extends AppTest {

    /** The owner's home once it has asked for its figures, on a tab: one of R.id.llayout_home, _custom, _statics, _base. */
    protected static MainActivity home(int tab) {
        loginAs("boss", 3);
        MainActivity main = start(MainActivity.class);
        // Waiting for the turnover request means the home's first load has gone out before the tab
        // is tapped.
        waitFor(() -> backend.requests().contains("appBoss/todayTurnover"));
        click(main, tab);
        return main;
    }

    /**
     * A user's tap: ButterKnife drops a click that comes before the main loop has turned since the
     * last one, which a test's quick clicks can do, so its gate is opened first.
     */
    protected static void click(View view) {
        try {
            // The flag is static, so setBoolean takes null as its target; it is reset before every
            // tap.
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A missing class or field fails the test at once instead of leaving clicks silently
            // dropped.
            throw new AssertionError(e);
        }
        view.performClick();
        // Runs what the click posted before the caller goes on.
        waitFor(() -> true);
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks a view and opens the activity it starts. */
    protected static Activity open(Activity from, int id) {
        click(from, id);
        // Polls until a start has been recorded, then hands over to next to create it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list of a screen (or of the latest dialog) showing the given adapter's rows. */
    protected static RecyclerView list(View root, Class<?> adapter) {
        // Gathers every RecyclerView depth-first and returns the first whose adapter is an
        // instance of the class (subclasses included); null when none match, which keeps row
        // polling.
        List<RecyclerView> found = new ArrayList<>();
        collect(root, found);
        for (RecyclerView rv : found) {
            if (rv.getAdapter() != null && adapter.isInstance(rv.getAdapter())) {
                return rv;
            }
        }
        return null;
    }

    private static void collect(View view, List<RecyclerView> found) {
        if (view instanceof RecyclerView) {
            found.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** The first shown view whose text is the given one. */
    protected static View withText(View view, String text) {
        // A hidden view ends the search for its whole subtree, so text inside a GONE or INVISIBLE
        // parent is never matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the CharSequence itself, so styled text matches as well as plain
        // strings.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list that shows the given text, once the list holds it. */
    protected static View row(View root, Class<?> adapter, String text) {
        // A one-slot array carries the match out of the lambda, which cannot assign a local.
        View[] row = new View[1];
        waitFor(() -> {
            RecyclerView rv = list(root, adapter);
            if (rv == null) {
                return false;
            }
            // Only attached children are scanned, so a row that is not laid out is not found and
            // waitFor keeps polling.
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (withText(rv.getChildAt(i), text) != null) {
                    row[0] = rv.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    /** Clicks the button of the latest dialog (a TipDialog's 确定, an ItemTypeDialog's row) with that text. */
    protected static void clickInDialog(String text) {
        View[] view = new View[1];
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing()
                    && (view[0] = withText(dialog.getWindow().getDecorView(), text)) != null;
        });
        View target = view[0];
        // Climbs from the matched label to its nearest clickable ancestor, such as a row layout
        // that owns the click listener.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        click(target);
    }

    protected static int rows(RecyclerView rv) {
        // For the refresh library's adapter, only data items are counted, without its extra
        // footer; other adapters use getItemCount.
        return rv.getAdapter() instanceof com.andview.refreshview.recyclerview.BaseRecyclerAdapter
                ? ((com.andview.refreshview.recyclerview.BaseRecyclerAdapter<?>) rv.getAdapter()).getAdapterItemCount()
                : rv.getAdapter().getItemCount();
    }

    protected static final int HOME = R.id.llayout_home, CUSTOM = R.id.llayout_custom, STATICS = R.id.llayout_statics,
            BASE = R.id.llayout_base;
}

/*
 * Shared steps for the warehouse keeper's UI tests. They log in as keeper, open the home with its
 * shortcut grid laid out, and open a screen through a shortcut's label. Views are then found and
 * clicked by their text through row and withText. These wait, and scroll where a RecyclerView
 * hasn't laid a row out yet. Each click first lets posted work run, so a debounced click isn't
 * dropped.
 */
package com.taldetor.carej.ui.warehouse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldetor.carej.AppTest;
import com.taldetor.carej.R;

import org.robolectric.shadows.ShadowDialog;

/** The keeper's jobs: logged in as keeper, from the warehouse home. */
public abstract class WarehouseTest extends AppTest {

    /** The keeper's home, its shortcut grid laid out. */
    protected static WarehouseActivity home() {
        loginAs("keeper", 2);
        WarehouseActivity home = start(WarehouseActivity.class);
        RecyclerView tiles = home.findViewById(R.id.rv_list);
        // The grid fills in after start, so this waits for at least one tile, which shortcut()
        // needs.
        waitFor(() -> tiles.getChildCount() > 0);
        return home;
    }

    /** The screen the home's shortcut with this label opens. */
    protected static Activity shortcut(WarehouseActivity home, String label) {
        RecyclerView tiles = home.findViewById(R.id.rv_list);
        // A label with no tile makes withText null, and performClick then throws a
        // NullPointerException.
        withText(tiles, label).performClick();
        return next(home);
    }

    protected static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks a view (after ButterKnife's click debounce has been lifted). */
    protected static void click(View view) {
        waitFor(() -> true);
        view.performClick();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The row of a list showing this text, waiting for the list to show it. */
    protected static View row(Activity activity, int listId, String text) {
        return row((RecyclerView) activity.findViewById(listId), text);
    }

    protected static View row(RecyclerView list, String text) {
        // One-element arrays hold the found row and the scroll position, so the waitFor lambda can
        // change them.
        View[] found = new View[1];
        int[] at = {0};
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (withText(list.getChildAt(i), text) != null) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            // rows out of sight are not laid out: scroll on through the list
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                // Each failed pass scrolls one position further, wrapping at the end. With 5 items
                // it goes 1, 2, 3, 4, 0, 1, so a row far down gets laid out in time.
                at[0] = (at[0] + 1) % list.getAdapter().getItemCount();
                list.scrollToPosition(at[0]);
            }
            return false;
        });
        return found[0];
    }

    /** The first view under root whose text is exactly this (or a view holding it, for a list row). */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    // A match inside a RecyclerView gives the whole row rather than the TextView,
                    // so callers can find other views in it. Elsewhere the matching view itself is
                    // returned.
                    return v instanceof TextView && root instanceof RecyclerView ? ((ViewGroup) root).getChildAt(i) : v;
                }
            }
        }
        return null;
    }

    /** Clicks the button with this text in the dialog shown last. */
    protected static void clickInDialog(String text) {
        // Waits for the latest dialog to exist and show the text before clicking it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** Waits for the path to have been called. */
    protected static void waitForCall(String path) {
        waitFor(() -> backend.requests().contains(path));
    }

    protected static Intent nextIntent(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}

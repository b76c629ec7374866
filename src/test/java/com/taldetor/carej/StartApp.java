/*
 * Drives the app from WelcomeActivity, through the login screen if it appears, to the role's first
 * screen. It then dumps that screen's visible texts in view-tree order and renders its decor view
 * to a bitmap.
 */
package com.taldetor.carej;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldetor.carej.ui.base.act.LoginActivity;
import com.taldetor.carej.ui.base.act.WelcomeActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * Starts the program (not part of the test run): the backend stand-in with its seed data, then the
 * app from its launcher activity under Robolectric; it logs in with the seeded account of the role
 * given as -Drole (adviser, tech, keeper or boss; adviser by default), prints the texts of the screen
 * it lands on and writes a PNG of it as target/start-ROLE.png.
 *
 *     mvn -B test -Dtest=StartApp -Drole=boss
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        String code = System.getProperty("role", "adviser");
        // The role number is the name's position in ACCOUNTS, e.g. boss gives 3.
        int role = Arrays.asList(ACCOUNTS).indexOf(code);
        WelcomeActivity welcome = start(WelcomeActivity.class);
        waitFor(welcome::isFinishing);
        // The finished welcome screen has started either the login screen or another screen; next
        // builds whichever it started.
        Activity screen = next(welcome);
        if (screen instanceof LoginActivity) {
            // After logging in, the screen the login screen started becomes the one examined.
            screen = next(login(code, "123456", role));
        }
        // An always-true condition skips the first phase, so this only waits until the new
        // screen's requests have settled.
        waitFor(() -> true);
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName());
        printTexts(root);
        // Sized from the laid-out decor view; NATIVE graphics mode makes draw render real pixels
        // into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and mkdirs creates target if it is
        // missing.
        File png = new File("target", "start-" + code + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with its whole subtree, so only what is on
        // screen is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

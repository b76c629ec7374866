/*
 * Stand-in for GridPasswordView (com.jungly.gridpasswordview), a row of boxes showing one
 * character each, which no registry serves. Here it holds a licence plate typed with the app's own
 * keyboard: characters come in through appendPassword and go out through deletePassword, the
 * boxes show them in plain text, and the listener hears every change. Only the members this app
 * calls.
 */
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GridPasswordView extends LinearLayout {

    /**
     * A Chinese plate: province, letter and five more characters.
     */
    private static final int PASSWORD_LENGTH = 7;

    private final TextView[] boxes = new TextView[PASSWORD_LENGTH];
    private final StringBuilder password = new StringBuilder();
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    /**
     * The attrs go only to LinearLayout: the library's own attributes are not read, so the length
     * is always 7 rather than its default of 6.
     */
    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.parseColor("#CCCCCC"));
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        setPadding(gap, gap, gap, gap);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.BLACK);
            box.setBackgroundColor(Color.WHITE);
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            if (i > 0) {
                params.leftMargin = gap;
            }
            addView(box, params);
            boxes[i] = box;
        }
    }

    /**
     * Appends one character; ignored once every box is filled.
     */
    public void appendPassword(String str) {
        if (str == null || str.length() == 0 || password.length() >= PASSWORD_LENGTH) {
            return;
        }
        password.append(str);
        onChanged();
        if (password.length() == PASSWORD_LENGTH && listener != null) {
            listener.onInputFinish(getPassWord());
        }
    }

    /**
     * Removes the last character, if any.
     */
    public void deletePassword() {
        if (password.length() == 0) {
            return;
        }
        password.deleteCharAt(password.length() - 1);
        onChanged();
    }

    /**
     * Makes the boxes the input: a tap on them asks the listener to bring up the keyboard for the
     * next character, and so does the first layout, once the listener is set.
     */
    public void startInput() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestFocus();
                askForInput();
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                askForInput();
            }
        });
    }

    public String getPassWord() {
        return password.toString();
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    private void onChanged() {
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            boxes[i].setText(i < password.length() ? String.valueOf(password.charAt(i)) : "");
        }
        if (listener != null) {
            listener.onTextChanged(getPassWord());
        }
        askForInput();
    }

    private void askForInput() {
        if (listener != null) {
            listener.onNextCharacter(password.length());
        }
    }

    /**
     * onNextCharacter is added here; the library's listener has only onTextChanged and
     * onInputFinish.
     */
    public interface OnPasswordChangedListener {
        /**
         * The text changed.
         */
        void onTextChanged(String psw);

        /**
         * Called with the number of characters entered whenever the next one is due; returns
         * whether more input is being taken.
         */
        boolean onNextCharacter(int length);

        /**
         * Every box is filled.
         */
        void onInputFinish(String psw);
    }
}

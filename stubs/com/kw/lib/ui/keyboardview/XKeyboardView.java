/*
 * Stand-in for XKeyboardView (com.kw.lib.ui.keyboardview), an on-screen keyboard for licence
 * plates, which no registry serves; its R class is the given R.java beside this file. It is a
 * plain android.inputmethodservice.KeyboardView: the caller sets a Keyboard built from one of the
 * res/xml key sets, a key press hands the key's character to the listener, and the delete key
 * (code -5) is drawn with the delete background and icon and reported as a delete. Only the
 * members this app calls.
 */
package com.kw.lib.ui.keyboardview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import java.util.List;

public class XKeyboardView extends KeyboardView implements KeyboardView.OnKeyboardActionListener {

    private Drawable deleteDrawable;
    private Drawable deleteBackground;
    private IOnKeyboardListener listener;

    public XKeyboardView(Context context, AttributeSet attrs) {
        // The two-argument super keeps the platform's keyboard view style (key background etc.).
        super(context, attrs);
        init(context, attrs, 0);
    }

    public XKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XKeyboardView, defStyleAttr, 0);
        deleteDrawable = a.getDrawable(R.styleable.XKeyboardView_deleteDrawable);
        deleteBackground = a.getDrawable(R.styleable.XKeyboardView_deleteBackground);
        if (a.hasValue(R.styleable.XKeyboardView_deleteColor) && deleteDrawable != null) {
            deleteDrawable = deleteDrawable.mutate();
            deleteDrawable.setColorFilter(a.getColor(R.styleable.XKeyboardView_deleteColor, 0), PorterDuff.Mode.SRC_IN);
        }
        a.recycle();
        if (deleteDrawable == null) {
            deleteDrawable = context.getResources().getDrawable(R.drawable.sym_keyboard_delete);
        }
        if (deleteBackground == null) {
            deleteBackground = context.getResources().getDrawable(R.drawable.selector_key_backspace_background);
        }
        setOnKeyboardActionListener(this);
    }

    public void setIOnKeyboardListener(IOnKeyboardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Keyboard keyboard = getKeyboard();
        if (keyboard == null) {
            return;
        }
        // The delete key gets its own background and icon over the plain key.
        List<Keyboard.Key> keys = keyboard.getKeys();
        for (Keyboard.Key key : keys) {
            if (key.codes.length > 0 && key.codes[0] == Keyboard.KEYCODE_DELETE) {
                int left = key.x + getPaddingLeft();
                int top = key.y + getPaddingTop();
                deleteBackground.setState(key.getCurrentDrawableState());
                deleteBackground.setBounds(left, top, left + key.width, top + key.height);
                deleteBackground.draw(canvas);
                int w = deleteDrawable.getIntrinsicWidth();
                int h = deleteDrawable.getIntrinsicHeight();
                if (w <= 0 || h <= 0) {
                    w = key.width / 2;
                    h = key.height / 2;
                }
                int x = left + (key.width - w) / 2;
                int y = top + (key.height - h) / 2;
                deleteDrawable.setBounds(x, y, x + w, y + h);
                deleteDrawable.draw(canvas);
            }
        }
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (listener == null) {
            return;
        }
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            listener.onDeleteKeyEvent();
        } else if (primaryCode > 0) {
            listener.onInsertKeyEvent(new String(Character.toChars(primaryCode)));
        }
    }

    @Override
    public void onText(CharSequence text) {
        if (listener != null && text != null && text.length() > 0) {
            listener.onInsertKeyEvent(text.toString());
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }

    public interface IOnKeyboardListener {
        void onInsertKeyEvent(String str);

        void onDeleteKeyEvent();
    }
}

/*
 * Builds styled text one segment at a time. getBuilder starts the first pending segment, the
 * colour setters mark that pending segment, and append or create flush it, with its spans, into
 * the shared SpannableStringBuilder before moving on. Setters called after append therefore style
 * the newly appended text, not the earlier text.
 */
package com.fenmevia.qcodelib.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 富文本：每段文字用append追加，其后的set方法作用于最近一段
 */
public final class SpannableStringUtils {

    private SpannableStringUtils() {
    }

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {

        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private CharSequence text;
        private int foregroundColor;
        private int backgroundColor;
        private boolean hasForeground;
        private boolean hasBackground;

        private Builder(CharSequence text) {
            this.text = text;
        }

        public Builder setForegroundColor(int color) {
            foregroundColor = color;
            hasForeground = true;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            hasBackground = true;
            return this;
        }

        public Builder append(CharSequence text) {
            setSpan();
            this.text = text;
            return this;
        }

        public SpannableStringBuilder create() {
            // Flushes the last pending segment. Calling create again appends an empty segment and
            // returns the same builder.
            setSpan();
            return builder;
        }

        private void setSpan() {
            // Spans cover exactly the range just appended; for example, after "A", appending "BC"
            // gives the second segment the range 1 to 3. The flags are reset afterward so colours
            // never carry over to the next segment.
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            if (hasForeground) {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge from taking on
                // this colour.
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (hasBackground) {
                builder.setSpan(new BackgroundColorSpan(backgroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            text = "";
            hasForeground = false;
            hasBackground = false;
        }
    }
}

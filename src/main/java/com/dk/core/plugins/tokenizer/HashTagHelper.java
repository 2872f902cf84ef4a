/*
 * Finds #tags by scanning the text and attaches spans to their ranges. handle binds one TextView
 * at a time. An EditText gets a TextWatcher that recolours after each edit, and any other view
 * gets clickable spans when a listener exists. Each pass removes only this class's own spans
 * before adding new ones, so other spans on the text are kept. getAllHashTags scans the current
 * text of the handled view.
 */
package com.dk.core.plugins.tokenizer;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Colours the #tags of a TextView. In a read-only TextView the tags are also clickable and reported
 * to the listener (without the '#'); in an EditText they are recoloured while the user types.
 */
public final class HashTagHelper {

    public interface OnHashTagClickListener {
        void onHashTagClicked(View view, String hashTag);
    }

    public static final class Creator {

        private Creator() {
        }

        public static HashTagHelper create(int color, OnHashTagClickListener listener) {
            return new HashTagHelper(color, listener, null);
        }

        /**
         * additionalTagChars: characters besides letters, digits and '_' allowed inside a tag.
         */
        public static HashTagHelper create(int color, OnHashTagClickListener listener, char[] additionalTagChars) {
            return new HashTagHelper(color, listener, additionalTagChars);
        }
    }

    private static final char HASH = '#';

    private final int tagColor;
    private final OnHashTagClickListener listener;
    private final char[] additionalTagChars;
    /**
     * The view from the latest handle call; null until then, which makes getAllHashTags return an
     * empty list.
     */
    private TextView textView;

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            colourTags(s);
        }
    };

    private HashTagHelper(int color, OnHashTagClickListener listener, char[] additionalTagChars) {
        this.tagColor = color;
        this.listener = listener;
        this.additionalTagChars = additionalTagChars;
    }

    public void handle(TextView view) {
        // Detaches from the previous view so one helper never recolours two views.
        if (textView != null) {
            textView.removeTextChangedListener(watcher);
        }
        textView = view;
        // Spans can be set only on Spannable text, so plain text is copied into a spannable
        // buffer; this also makes the cast below valid.
        if (!(view.getText() instanceof Spannable)) {
            view.setText(view.getText(), TextView.BufferType.SPANNABLE);
        }
        // Checked before the listener, so an EditText never gets clickable spans or
        // LinkMovementMethod, even with a listener.
        if (view instanceof EditText) {
            view.addTextChangedListener(watcher);
        } else if (listener != null) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight hides the selection colour LinkMovementMethod shows on a
            // tapped link.
            view.setHighlightColor(Color.TRANSPARENT);
        }
        colourTags((Spannable) view.getText());
    }

    /**
     * The distinct tags of the handled text, in order and without the '#'.
     */
    public List<String> getAllHashTags() {
        // Keeps first-seen order and drops repeats; for example, "#a #b #a" gives [a, b].
        LinkedHashSet<String> tags = new LinkedHashSet<>();
        if (textView != null) {
            CharSequence text = textView.getText();
            for (int[] range : findTags(text)) {
                tags.add(text.subSequence(range[0] + 1, range[1]).toString());
            }
        }
        return new ArrayList<>(tags);
    }

    private void colourTags(Spannable text) {
        // Removing the old spans first keeps edits from piling up spans on text that is no longer
        // a tag.
        for (TagColorSpan span : text.getSpans(0, text.length(), TagColorSpan.class)) {
            text.removeSpan(span);
        }
        for (TagClickSpan span : text.getSpans(0, text.length(), TagClickSpan.class)) {
            text.removeSpan(span);
        }
        // Same rule as in handle: tags are clickable only outside an EditText and only when a
        // listener is present.
        boolean clickable = listener != null && !(textView instanceof EditText);
        for (int[] range : findTags(text)) {
            String tag = text.subSequence(range[0] + 1, range[1]).toString();
            Object span = clickable ? new TagClickSpan(tag) : new TagColorSpan(tagColor);
            text.setSpan(span, range[0], range[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * [start, end) of every '#' followed by at least one tag character, where the '#' is at the
     * start of the text or follows a character that cannot be part of a tag.
     */
    private List<int[]> findTags(CharSequence text) {
        List<int[]> ranges = new ArrayList<>();
        int length = text.length();
        int i = 0;
        while (i < length) {
            char c = text.charAt(i);
            // For example, in "hi #foo_1 x#y #" only [3, 9) is found: the '#' in "x#y" follows a
            // tag character, and the last '#' has nothing after it.
            boolean startsTag = c == HASH && (i == 0 || !isTagChar(text.charAt(i - 1)));
            if (startsTag) {
                int end = i + 1;
                while (end < length && isTagChar(text.charAt(end))) {
                    end++;
                }
                if (end > i + 1) {
                    ranges.add(new int[]{i, end});
                }
                // Scanning resumes after the tag, so "#a#b" yields only "#a", since the second '#'
                // follows 'a'.
                i = end;
            } else {
                i++;
            }
        }
        return ranges;
    }

    private boolean isTagChar(char c) {
        if (Character.isLetterOrDigit(c) || c == '_') return true;
        if (additionalTagChars != null) {
            for (char extra : additionalTagChars) {
                if (extra == c) return true;
            }
        }
        return false;
    }

    /**
     * A private subclass, so colourTags can find and remove exactly the spans this helper added.
     */
    private static final class TagColorSpan extends ForegroundColorSpan {
        TagColorSpan(int color) {
            super(color);
        }
    }

    private final class TagClickSpan extends ClickableSpan {
        private final String tag;

        TagClickSpan(String tag) {
            this.tag = tag;
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.onHashTagClicked(widget, tag);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the tag in the chosen colour without the usual link underline.
            ds.setColor(tagColor);
            ds.setUnderlineText(false);
        }
    }
}

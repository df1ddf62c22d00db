/*
 * A toolbar that adds two square buttons, B and I, each toggling its Typeface style on the
 * selected text of the EditText given to setEditor. Nothing happens while no editor is attached or
 * no text is selected. toggle first checks whether every selected character already has the style.
 * If so it takes the style off the selection, keeping the parts of any span that reach outside it;
 * if not it lays a new span over the whole selection.
 */
package com.dortenor.billiards.widget.richtext;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 富文本工具栏：加粗、斜体，作用于编辑器里选中的文字
 */
public class LinearToolBar extends LinearLayout {

    private EditText mEditor;

    public LinearToolBar(Context context) {
        this(context, null);
    }

    public LinearToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        addStyle("B", Typeface.BOLD);
        addStyle("I", Typeface.ITALIC);
    }

    public void setEditor(EditText editor) {
        mEditor = editor;
    }

    private void addStyle(String label, int style) {
        TextView button = new TextView(getContext());
        button.setText(label);
        button.setTypeface(null, style);
        button.setGravity(Gravity.CENTER);
        // 40 dp in pixels; at density 3 that is 120 px.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        addView(button, new LayoutParams(size, size));
        button.setOnClickListener(v -> toggle(style));
    }

    /**
     * Removes the style from the selection when it has it, else adds it.
     */
    private void toggle(int style) {
        // A bare cursor does nothing, and so does a selection whose start comes after its end.
        if (mEditor == null || mEditor.getSelectionStart() >= mEditor.getSelectionEnd()) {
            return;
        }
        Editable text = mEditor.getText();
        int start = mEditor.getSelectionStart();
        int end = mEditor.getSelectionEnd();
        boolean had = true;
        // had stays true only while every character has a span of this style, and the loop stops
        // at the first one without. Example: bold on "ab" with "abcd" selected fails at 'c', so a
        // new bold span covers all four characters and overlaps the old one.
        for (int i = start; i < end && had; i++) {
            had = false;
            for (StyleSpan span : text.getSpans(i, i + 1, StyleSpan.class)) {
                if (span.getStyle() == style) {
                    had = true;
                }
            }
        }
        if (had) {
            // getSpans returns every span that overlaps the selection. Each matching span is
            // removed and the parts outside the selection are added back with its flags. Example:
            // bold over 0 to 10 with 3 to 6 selected leaves bold on 0 to 3 and 6 to 10.
            for (StyleSpan span : text.getSpans(start, end, StyleSpan.class)) {
                if (span.getStyle() == style) {
                    int spanStart = text.getSpanStart(span);
                    int spanEnd = text.getSpanEnd(span);
                    int flags = text.getSpanFlags(span);
                    text.removeSpan(span);
                    if (spanStart < start) {
                        text.setSpan(new StyleSpan(style), spanStart, start, flags);
                    }
                    if (spanEnd > end) {
                        text.setSpan(new StyleSpan(style), end, spanEnd, flags);
                    }
                }
            }
        } else {
            // EXCLUSIVE_INCLUSIVE means text typed right after the selection gets the style, while
            // text typed right before it does not.
            text.setSpan(new StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }
}

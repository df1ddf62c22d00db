/*
 * A right-side filter panel that collects a quality choice, a price range and a second tag choice,
 * and hands all four to a listener when the complete button is pressed. The constructor inflates
 * the layout, sizes the window and wires each tag child to a click handler that records its
 * position, while the price fields are read only at completion. All four values use -1 for "not
 * chosen", and reSetAll restores that along with empty fields and unselected tags.
 * setOnFilterListenter must be called before the complete button is pressed, because the handler
 * calls the listener directly.
 */
package com.dortenor.billiards.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.widget.StateButton;
import com.dortenor.billiards.widget.TagLayout;

public class NearbyMerchantDialog extends Dialog {

    OnFilterListenter onFilterListenter;
    private TagLayout qualityTag;
    private EditText lowPriceEt;
    private EditText highPriceEt;
    private TagLayout chronographTag;

    /**
     * Each value is -1 until set. The tag conditions hold the zero-based position of the chosen
     * child, and the prices hold the last pair that parsed.
     */
    private int lowPrice = -1;
    private int highPrice = -1;
    private int qualityCondition = -1;
    private int chronographCondition = -1;

    public NearbyMerchantDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_nearby_merchant, null);
        view.requestFocus();
        setContentView(view);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The panel takes 90% of the display width, anchored to the right edge at full height; on
        // a 1080-pixel display that is (int)(0.9 * 1080) = 972 pixels.
        lp.width = (int) (0.9 * getWindow().getWindowManager().getDefaultDisplay().getWidth());
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setGravity(Gravity.RIGHT);
        getWindow().setWindowAnimations(R.style.RightAnimation);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        qualityTag = (TagLayout) view.findViewById(R.id.tag_quick);
        // Every child of the tag layout is cast to TextView, so the layout must hold only text
        // views. A click first paints all siblings with the unselected background and then paints
        // the clicked one as selected, which gives single choice. Clicking the same child again
        // leaves it selected.
        for (int i = 0; i < qualityTag.getChildCount(); i++) {
            TextView childAt = (TextView) qualityTag.getChildAt(i);
            // A fresh local on each pass lets the lambda capture the position, since the loop
            // variable itself is not effectively final.
            int index = i;
            childAt.setOnClickListener(view1 -> {
                for (int j = 0; j < qualityTag.getChildCount(); j++) {
                    TextView child = (TextView) qualityTag.getChildAt(j);
                    child.setBackgroundResource(R.drawable.bg_tag_comment_negative);
                }
                childAt.setBackgroundResource(R.drawable.bg_tag_comment_positive);

                qualityCondition = index;
            });
        }

        lowPriceEt = (EditText) view.findViewById(R.id.et_low);
        highPriceEt = (EditText) view.findViewById(R.id.et_high);

        // Same single-choice wiring as the quality tags, storing the clicked position in
        // chronographCondition.
        chronographTag = (TagLayout) view.findViewById(R.id.tag_release);
        for (int i = 0; i < chronographTag.getChildCount(); i++) {
            TextView childAt = (TextView) chronographTag.getChildAt(i);
            int index = i;
            childAt.setOnClickListener(view1 -> {
                for (int j = 0; j < chronographTag.getChildCount(); j++) {
                    TextView child = (TextView) chronographTag.getChildAt(j);
                    child.setBackgroundResource(R.drawable.bg_tag_comment_negative);
                }
                childAt.setBackgroundResource(R.drawable.bg_tag_comment_positive);

                chronographCondition = index;
            });
        }

        StateButton completeBtn = (StateButton) view.findViewById(R.id.btn_complete);
        StateButton resetBtn = (StateButton) view.findViewById(R.id.btn_reset);
        completeBtn.setOnClickListener(view1 -> {
            // Prices change only when both fields hold text. With low "20" and high "", the
            // earlier pair is sent, which is -1, -1 if nothing was set before. Both fields are
            // parsed before either is stored, so a failure on the low field leaves the high value
            // unchanged too.
            if (!TextUtils.isEmpty(highPriceEt.getText().toString()) && !TextUtils.isEmpty(lowPriceEt.getText().toString())) {
                try {
                    int high = Integer.valueOf(highPriceEt.getText().toString());
                    int low = Integer.valueOf(lowPriceEt.getText().toString());
                    highPrice = high;
                    lowPrice = low;
                } catch (NumberFormatException e) {
                    // A field that is not a whole number in int range keeps the earlier values.
                }
            }

            // The tag conditions are sent whether or not a tag was clicked, so an untouched group
            // reaches the listener as -1.
            onFilterListenter.onFilter(qualityCondition, lowPrice, highPrice, chronographCondition);
        });
        resetBtn.setOnClickListener(view1 -> {
            reSetAll();
        });
    }

    public void setOnFilterListenter(OnFilterListenter onFilterListenter) {
        this.onFilterListenter = onFilterListenter;
    }

    /**
     * Empties and unfocuses both fields, sets all four values back to -1 and unselects every tag.
     * The listener is not called, so the caller sees the cleared values only at the next
     * completion.
     */
    public void reSetAll() {
        lowPriceEt.setText("");
        lowPriceEt.clearFocus();

        highPriceEt.setText("");
        highPriceEt.clearFocus();

        highPrice = -1;
        lowPrice = -1;
        qualityCondition = -1;
        chronographCondition = -1;

        for (int i = 0; i < qualityTag.getChildCount(); i++) {
            qualityTag.getChildAt(i).setBackgroundResource(R.drawable.bg_tag_comment_negative);
        }
        for (int i = 0; i < chronographTag.getChildCount(); i++) {
            chronographTag.getChildAt(i).setBackgroundResource(R.drawable.bg_tag_comment_negative);
        }

    }

    /**
     * Receives the quality position, the two price bounds and the second tag position, each -1
     * when unset.
     */
    public interface OnFilterListenter {
        void onFilter(int quality, int lowPrice, int highPrice, int Chronograph);
    }
}

/*
 * Dialog that stores the CustomNoticePojo given at construction and inflates the
 * dialog_battle_result layout from the caller's context, with no parent view passed to the
 * inflater.
 */
package com.dortenor.billiards.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.CustomNoticePojo;

/**
 * 展示比赛结果数据的弹框
 */
public class BattleDataDialog extends Dialog {

    CustomNoticePojo data;

    public BattleDataDialog(@NonNull Context context,CustomNoticePojo data) {
        super(context);
        this.data  = data;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.dialog_battle_result, null);

    }
}

/*
 * Shows the dialog_wait layout through BaseDialogFragment with no data and no view wiring. Both
 * hooks are empty, so its behaviour is whatever the base class does around createView, initData
 * and findView.
 */
package com.dortenor.billiards.ui.fragment.bet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortenor.billiards.R;

public class WaitDialog extends BaseDialogFragment  {
    public WaitDialog() {
        // Passes a null FragmentManager to the base class.
        this(null);
    }

    public WaitDialog(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_wait, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void findView(View rootView) {

    }

}

/*
 * Offers win and lose buttons for one battle. Either tap opens a single, reused ResultVerifyDialog
 * tagged WIN or LOSE, with the battle id and user id that initData read from the bundle.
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

/**
 * 胜负结果dialog
 **/
public class WinOrLoseDialog extends BaseDialogFragment implements View.OnClickListener {
    public WinOrLoseDialog() {
        this(null);
    }

    public WinOrLoseDialog(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_win_lose, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The bundle must be non-null; a missing key yields 0 from getLong and getInt.
        this.battleId = savedInstanceState.getLong("battleId");
        this.userId = savedInstanceState.getInt("userId");
    }

    @Override
    protected void findView(View rootView) {
        rootView.findViewById(R.id.btn_win).setOnClickListener(this);
        rootView.findViewById(R.id.btn_lose).setOnClickListener(this);
    }

    private long battleId;
    private int userId;

    /**
     * Created on the first tap and reused after that, so repeated taps show the same instance.
     */
    private ResultVerifyDialog verifyDialog;

    @Override
    public void onClick(View v) {
            if (verifyDialog == null) {
                verifyDialog = new ResultVerifyDialog(mFragmentManager);
            }
            // The arguments are rebuilt on every tap, and the battle id travels under the key
            // "tabId".
            Bundle bundle = new Bundle();
            bundle.putLong("tabId", battleId);
            bundle.putInt("userId", userId);
            verifyDialog.setArguments(bundle);
            switch (v.getId()) {
                case R.id.btn_lose:
                    // The isAdded check keeps a second tap from adding the verify dialog while it
                    // is already attached.
                    if (!verifyDialog.isAdded()) {
                        verifyDialog.show(mFragmentManager, LOSE);
                    }
                    break;
                case R.id.btn_win:
                    if (!verifyDialog.isAdded()) {
                        verifyDialog.show(mFragmentManager, WIN);
                    }
                default:
            }
    }
}

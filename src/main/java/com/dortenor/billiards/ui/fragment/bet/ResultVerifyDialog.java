/*
 * Dialog for submitting a match score, with its mode chosen by the tag it is shown under. When the
 * tag equals WIN, the picked number is labeled as the opponent's score and sent with sendPoint,
 * together with the table and user IDs. Otherwise it is labeled as the player's own score and sent
 * with defeat. The score comes from whichever radio button is checked, and a successful WIN
 * submission opens a WaitDialog.
 */
package com.dortenor.billiards.ui.fragment.bet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.mvp.contract.table.PointContract;
import com.dortenor.billiards.mvp.presenter.table.PointPresenter;

public class ResultVerifyDialog extends BaseDialogFragment implements View.OnClickListener, PointContract.IPointView {
    private TextView tv_score;
    private RadioGroup radioGroup;
    /**
     * Stays 0 until a radio button is checked, so submitting without a choice sends 0, matching
     * the label set in findView.
     */
    private int mCurrentScore;
    // 成功 败利
    private String statues;
    private PointPresenter mPresenter;
    private long tabId;
    private int userId;
    private WaitDialog waitDialog;

    /**
     * The no-argument constructor lets the platform recreate the dialog; it passes a null fragment
     * manager.
     */
    public ResultVerifyDialog() {
        this(null);
    }

    public ResultVerifyDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected void initData(Bundle arguments) {
        // The tag given to show is the mode switch, compared against WIN throughout.
        statues = getTag();
        mPresenter = new PointPresenter(this);
        // Missing keys read as 0, which would then be sent on submit.
        tabId = arguments.getLong("tabId");
        userId = arguments.getInt("userId");
    }

    @Override
    protected void findView(View contentView) {
        tv_score = (TextView) contentView.findViewById(R.id.tv_score);
        contentView.findViewById(R.id.send_score).setOnClickListener(this);
        if (WIN.equals(statues))
            tv_score.setText("对手比分：" + 0);
        else
            tv_score.setText("自己比分：" + 0);
        radioGroup = (RadioGroup) contentView.findViewById(R.id.layout_group);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton button = group.findViewById(checkedId);
            // Each radio button's text must be a plain integer, since it is parsed directly; any
            // other text throws NumberFormatException.
            mCurrentScore = Integer.parseInt(button.getText().toString());
            if (WIN.equals(statues))
                tv_score.setText("对手比分：" + mCurrentScore);
            else
                tv_score.setText("自己比分：" + mCurrentScore);
        });
    }

    @Override
    protected View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_result, container, false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.send_score) {
            if (WIN.equals(statues))
                mPresenter.sendPoint(tabId, userId, mCurrentScore);
            else
                mPresenter.defeat(tabId, mCurrentScore);
        }
    }

    @Override
    public void sendPointSucess() {
        // Only the WIN path goes on to a wait dialog; a successful defeat submission has no
        // further step here.
        if (WIN.equals(statues)) {
            // Created once and reused on later successes, and shown with the same tag so it gets
            // the same mode.
            if (waitDialog == null) {
                waitDialog = new WaitDialog(mFragmentManager);
            }
            waitDialog.show(mFragmentManager, statues);
        }

    }
}

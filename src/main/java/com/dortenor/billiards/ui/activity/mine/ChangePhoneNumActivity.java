/*
 * Screen with three modes chosen by the integer FLAG extra. Mode 0 checks the bound number and an
 * 11-digit new number. Mode 1 shows a password form and requests a code for the bound number. Any
 * other value is the code step, which submits the code together with the newPhone extra. initData
 * reads the extras, initView builds the chosen mode, and Onclick validates input and calls the
 * presenter, whose result comes back in getCodeSuccess.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.mvp.contract.mine.MyAccountInfoContract;
import com.dortenor.billiards.mvp.presenter.mine.MyAccountInfoPresenter;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.ToastUtils;
import com.dortenor.billiards.widget.StateButton;
import com.dortenor.billiards.widget.dialog.AlertDialog;

public class ChangePhoneNumActivity extends BaseMvpActivity<MyAccountInfoPresenter> implements MyAccountInfoContract
        .IMyInfoView {

    @BindView(R.id.et_change_bind_phone)
    EditText etChangePhone;

    @BindView(R.id.et_change_new_phone)
    EditText etChangeNewPhone;

    @BindView(R.id.sb_next)
    StateButton sbNext;

    @BindView(R.id.et_change_authcode)
    EditText etChangeAuthcode;

    @BindView(R.id.et_change_pass)
    EditText etChangePass;

    @BindView(R.id.tv_change_get_code)
    TextView tvChangeGetCode;

    @BindView(R.id.sb_change_pass_next)
    StateButton sbChangePassNext;

    @BindView(R.id.ll_change_phone)
    LinearLayout llChangePhone;

    @BindView(R.id.ll_change_pass)
    LinearLayout llChangePass;

    @BindView(R.id.tv_sended_code)
    TextView tvSendedCode;

    /**
     * The mode from the FLAG extra, which is 0 when the extra is absent. initView branches on it,
     * and Onclick uses it to tell mode 1 apart from the code step.
     */
    private int flag;
    /**
     * The new number handed from mode 0 to the code step, and sent with the code by
     * upCodeAndNewPhone. It is null when the extra is absent.
     */
    private String newPhone;

    /**
     * The countdown for the resend label. It is created only in the non-zero modes, so it stays
     * null in mode 0.
     */
    Timer timer;

    @Override
    protected MyAccountInfoPresenter getPresenter() {
        // Returns a new presenter on each call, with this activity as its view for callbacks such
        // as getCodeSuccess.
        return new MyAccountInfoPresenter(this);
    }

    /**
     * Title text set per mode in initView and read by initTitle. The code-step branch never
     * assigns it.
     */
    String myTitle;

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar()
                .setTitle(myTitle)
                .showBack()
                .show();
    }

    /**
     * flag selects the mode described on the class. The mode 0 click handler opens the code step
     * (mode 2) with the new number in "newPhone".
     */
    public static void launcher(Context context, int flag) {
        Intent i = new Intent();
        // Only FLAG is set here. The code step's newPhone extra is added by the sb_next click
        // instead.
        i.putExtra("FLAG", flag);
        i.setClass(context, ChangePhoneNumActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.acticity_cchange_my_phone);
        // Each branch shows one of the two layout sections and attaches a watcher. The watcher
        // enables that section's button only while the input meets its length rule.
        if (flag == 0) {
            llChangePhone.setVisibility(View.VISIBLE);
            llChangePass.setVisibility(View.GONE);
            myTitle = "更改手机号";
            etChangeNewPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Exactly 11 characters enables the button with the enabled colours. 10 or 12
                    // characters disables it and greys all three states.
                    if (etChangeNewPhone.getText().toString().length() == 11) {
                        sbNext.setCanClick(true);
                        sbNext.setBackground(getResourceColor(R.color.can), getResourceColor(R.color.not_allow),
                                getResourceColor(R.color.can));
                    } else {
                        sbNext.setCanClick(false);
                        sbNext.setBackground(getResourceColor(R.color.not_allow), getResourceColor(R.color.not_allow),
                                getResourceColor(R.color.not_allow));
                    }
                }
            });
        } else if (flag == 1) {
            llChangePhone.setVisibility(View.GONE);
            llChangePass.setVisibility(View.VISIBLE);
            myTitle = "修改密码";
            etChangePass.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // More than 5 characters enables the button, so 6 is the shortest length
                    // accepted, matching the lower bound checked on click.
                    if (etChangePass.getText().toString().length() > 5) {
                        sbChangePassNext.setCanClick(true);
                        sbChangePassNext.setBackground(getResourceColor(R.color.can),
                                getResourceColor(R.color.not_allow), getResourceColor(R.color.can));
                    } else {
                        sbChangePassNext.setCanClick(false);
                        sbChangePassNext.setBackground(getResourceColor(R.color.not_allow),
                                getResourceColor(R.color.not_allow), getResourceColor(R.color.not_allow));
                    }

                }
            });

            // 60 000 ms in total with 1 000 ms ticks. The countdown starts together with the code
            // request for the bound number as soon as this mode opens.
            timer = new Timer(60 * 1000, 1000);
            tvSendedCode.setText("已向手机 +86" + CommonUtils.getPhoneNum() + " 发送验证码");
            timer.start();
            getPresenter().getChangePhoneCode(CommonUtils.getPhoneNum());

        } else {
            // Code step: it reuses the password section but hides the password field and relabels
            // the button as the confirm action.
            llChangePhone.setVisibility(View.GONE);
            llChangePass.setVisibility(View.VISIBLE);
            etChangePass.setVisibility(View.GONE);
            sbChangePassNext.setText("确认更换");
            etChangeAuthcode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The watcher enables the button at 6 or more characters, but the click
                    // handler wants exactly 6. So a 7-character code enables the button and is
                    // then refused with a toast.
                    if (etChangeAuthcode.getText().toString().length() > 5) {
                        sbChangePassNext.setCanClick(true);
                        sbChangePassNext.setBackground(getResourceColor(R.color.can),
                                getResourceColor(R.color.not_allow), getResourceColor(R.color.can));
                    } else {
                        sbChangePassNext.setCanClick(false);
                        sbChangePassNext.setBackground(getResourceColor(R.color.not_allow),
                                getResourceColor(R.color.not_allow), getResourceColor(R.color.not_allow));
                    }

                }
            });

            timer = new Timer(60 * 1000, 1000);
            tvSendedCode.setText("已向手机 +86" + CommonUtils.getPhoneNum() + " 发送验证码");
            timer.start();
            getPresenter().getChangePhoneCode(CommonUtils.getPhoneNum());
        }
    }

    @OnClick({R.id.sb_next, R.id.tv_change_get_code, R.id.sb_change_pass_next})
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.sb_next:
                String oldPhone = etChangePhone.getText().toString();
                String phone = etChangeNewPhone.getText().toString();

                // The typed current number must equal CommonUtils.getPhoneNum(). This check runs
                // before the length check on the new number.
                if (!oldPhone.equals(CommonUtils.getPhoneNum())) {
                    ToastUtils.showToast("请输入当前绑定的手机号");
                    return;
                }

                if (phone.length() != 11) {
                    ToastUtils.showToast("请输入正确的手机号");
                    return;
                }
                // Opens a second instance in code-step mode carrying the new number. This instance
                // stays open beneath it.
                startActivity(new Intent(this, ChangePhoneNumActivity.class).putExtra("FLAG", 2).putExtra("newPhone", phone));
                break;

            case R.id.tv_change_get_code:
                // start() restarts the countdown from the full 60 seconds. The label stays
                // unclickable while ticks run, so this is normally reached only after onFinish.
                timer.start();
                getPresenter().getChangePhoneCode(CommonUtils.getPhoneNum());
                break;

            case R.id.sb_change_pass_next:
                String code = etChangeAuthcode.getText().toString();

                // Every mode that reaches this button needs exactly 6 characters of code.
                if (code.length() != 6) {
                    ToastUtils.showToast("请输入正确的验证码");
                    return;
                }

                // Mode 1 checks the password and closes. Every other mode sends the code with the
                // new number, and the result arrives in getCodeSuccess.
                if (flag == 1) {
                    String pass = etChangePass.getText().toString();
                    if (pass.length() < 6 || pass.length() > 20) {
                        ToastUtils.showToast("请输入新密码（6-20位英文或数字）");
                        return;
                    }
                    finish();
                } else
                    getPresenter().upCodeAndNewPhone(newPhone, code);
                break;
        }
    }

    @Override
    protected void initData() {
        // A missing FLAG extra yields 0, the phone-entry mode.
        flag = getIntent().getIntExtra("FLAG", 0);
        newPhone = getIntent().getStringExtra("newPhone");
    }

    @Override
    public void getCodeSuccess(boolean result) {
        // A false result shows nothing, and the screen stays open for another attempt.
        if (result) {
            new AlertDialog.Builder(getContext())
                    .setTitle("")
                    .setMessage("修改成功")
                    .setSingleButton(v -> {
                        // Closing here ends only the code-step instance that received the result.
                        finish();
                    })
                    .build()
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null in mode 0, where none is created.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * An inner class, so its callbacks can update tvChangeGetCode directly.
     */
    class Timer extends CountDownTimer {
        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Every tick keeps the label unclickable, so a resend cannot start a second request
            // during the countdown.
            tvChangeGetCode.setClickable(false);
            // Integer division truncates, so 59 400 ms left shows 59 seconds.
            long seconds = millisUntilFinished / 1000;
            tvChangeGetCode.setText("(" + seconds + "s)重发");
        }

        @Override
        public void onFinish() {
            // Makes the label clickable again and restores its send text once the 60 seconds run
            // out.
            tvChangeGetCode.setClickable(true);
            tvChangeGetCode.setText("发送验证码");
        }
    }
}

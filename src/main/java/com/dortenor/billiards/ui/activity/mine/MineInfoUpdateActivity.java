/*
 * Lets the user edit either the nickname or the declaration, chosen by the int extra "fun" that
 * launcher puts and initData reads (0 means nickname, any other value means declaration).
 * initTitle uses fun to pick the title, hide the other editor's views and prefill the chosen one
 * from CommonUtils. The title bar's right button runs upNickName, which checks the trimmed input
 * and hands it to the presenter. The presenter then calls back shouldFinish, which saves and
 * broadcasts a new nickname and shows a dialog that closes the screen.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.event.UserEvent;
import com.dortenor.billiards.mvp.contract.mine.MyInfoContract;
import com.dortenor.billiards.mvp.presenter.mine.MyInfoPresenter;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.ToastUtils;
import com.dortenor.billiards.widget.dialog.AlertDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息
 */
public class MineInfoUpdateActivity extends BaseMvpActivity<MyInfoPresenter> implements MyInfoContract.IMyInfoView, TextWatcher {

    @BindView(R.id.et_user_nick_name)
    EditText etNickName;

    @BindView(R.id.iv_clear)
    ImageView clearIv;

    @BindView(R.id.feed_edit_content)
    EditText etDeclaration;

    @BindView(R.id.rl_declaration)
    RelativeLayout rlDeclaration;

    @BindView(R.id.tv_user_point)
    TextView tvUserPoint;

    @BindView(R.id.feed_tv_num)
    TextView dulNum;

    /**
     * Read by initTitle, upNickName and shouldFinish; it is set only in initData, and a missing
     * extra gives 0, which means nickname mode.
     */
    private int fun=0;   //0=nikeName   !0: declaration

    @Override
    protected MyInfoPresenter getPresenter() {
        return new MyInfoPresenter(this);
    }

    public static void launcher(Context context,int fun) {
        Intent intent = new Intent(context, MineInfoUpdateActivity.class);
        intent.putExtra("fun",fun);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_update_mineinfo);
        // Shows the clear icon only while the nickname box has text; typing "a" shows it, deleting
        // the last character hides it.
        etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    clearIv.setVisibility(View.VISIBLE);
                } else {
                    clearIv.setVisibility(View.GONE);
                }
            }
        });
        clearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the box makes the watcher above see length 0, so the icon also hides
                // itself.
                etNickName.setText("");
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        String titleName="用户名";
        if(fun !=0)
            titleName="设置宣言";
        getTitleBar().setLeftText("取消", view -> finish())
                .setTitle(titleName)
                .setRightTextAndSizeColor("完成",view -> upNickName(),16,R.color.color_text_green)
                .showDivider()
                .show();

        if(fun==0){
            rlDeclaration.setVisibility(View.GONE);
            String nikename= CommonUtils.getUserName();
            etNickName.setText(nikename);
        }else{
            etNickName.setVisibility(View.GONE);
            tvUserPoint.setVisibility(View.GONE);
            clearIv.setVisibility(View.GONE);
            String declaration= CommonUtils.getDeclaration();
            etDeclaration.setText(declaration);
            // The activity is the watcher for the counter, and it is attached after setText, so
            // the prefilled text does not update the counter; only later edits do.
            etDeclaration.addTextChangedListener(this);

        }

    }

    /**
     * 保存
     */
    private void upNickName() {
        // Input is trimmed before the check, so "  " becomes "" and gets the prompt toast without
        // reaching the presenter.
        if(fun==0){
            String nike = etNickName.getText().toString().trim();
            if(nike.equals("")){
                ToastUtils.showToast("请输入用户名");
                return;
            }
            getPresenter().upMineNikeName(nike);
        }else{
            String declaration = etDeclaration.getText().toString().trim();
            if(declaration.equals("")){
                ToastUtils.showToast("请输入宣言内容");
                return;
            }
            getPresenter().upMineDeclaration(declaration);
        }

    }

    @Override
    protected void initData() {
        fun=getIntent().getIntExtra("fun",0);
    }


    @Override
    public void shouldFinish() {
        // Only nickname mode stores the new value locally and posts a ChangeUserName event;
        // declaration mode shows the dialog without either step.
        if(fun==0){
            CommonUtils.setUserName(etNickName.getText().toString().trim());
            EventBus.getDefault().post(new UserEvent(UserEvent.ChangeUserName, etNickName.getText().toString().trim()));
        }
        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage("修改成功！")
                .setSingleButton(view -> {
                    // The screen closes only when the dialog's button is pressed.
                    finish();
                })
                .build()
                .show();

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Counts the trimmed length, so " ab " shows "2/30"; the 30 here is only part of the label
        // and nothing in this method limits the input.
        String content = editable.toString().trim();
        int num = content.length();
        dulNum.setText(num+"/30");
    }
}

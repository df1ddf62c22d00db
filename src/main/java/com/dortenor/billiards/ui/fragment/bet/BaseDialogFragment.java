/*
 * Base for the bet dialogs: it wraps each subclass's content in a shared frame with a title and a
 * close button, shows it full width and centred, and registers each instance it shows with the
 * DialogFragmentManager singleton. onCreateView calls createView, then initData, then findView, in
 * that order. It also acts as the PointContract view for its own PointPresenter and shows errors
 * as toasts.
 */
package com.dortenor.billiards.ui.fragment.bet;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.dortenor.billiards.R;
import com.dortenor.billiards.mvp.contract.table.PointContract;
import com.dortenor.billiards.mvp.presenter.table.PointPresenter;
import com.dortenor.billiards.pojo.UploadResult;
import com.dortenor.billiards.utils.DialogFragmentManager;
import com.dortenor.billiards.utils.ToastUtils;

import java.lang.reflect.Field;

public abstract class BaseDialogFragment extends DialogFragment implements PointContract.IPointView {
    public static final String WIN = "Win";
    public static final String LOSE = "Lose";
    public static final String LOSE_COMFIRM = "Lose_Confirm";
    protected Bundle bundle;
    protected ViewGroup viewContent; // 内容容器
    protected RadioButton closeBtn;
    private TextView tv_title;
    private View mDecorView;
    protected FragmentManager mFragmentManager;
    protected DialogFragmentManager dialogFragmentManager;
    protected PointPresenter mPresenter;

    /**
     * For the framework, which recreates a shown dialog without arguments to its constructor; the
     * manager is then taken from the fragment itself in onCreateView.
     */
    public BaseDialogFragment() {
        this(null);
    }

    /**
     * The manager may be null; onCreateView then uses the fragment's own manager.
     */
    public BaseDialogFragment(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        dialogFragmentManager = DialogFragmentManager.getInstance();
        mPresenter = new PointPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mFragmentManager == null) {
            mFragmentManager = getFragmentManager();
        }
        // The frame is inflated and bound first; the content is then created with viewContent as
        // its container so its layout parameters fit the frame.
        View rootView = getRootView(inflater, container);
        ButterKnife.bind(this, rootView);
        View view = createView(inflater, viewContent, savedInstanceState);
        // createView must return a view with no parent, because adding a view that already has one
        // throws.
        viewContent.addView(view);
        // Subclasses always receive a non-null Bundle, which is empty when no arguments were set.
        initData(getArguments() == null ? new Bundle() : getArguments());
        findView(view);
        initDialogView();
        return rootView;
    }


    private void initDialogView() {
        mDecorView = getDialog().getWindow().getDecorView();
        // setBackground exists only from API 16, so older devices keep the window's default
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mDecorView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }

        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // With cancelling off, outside touches ignored and the key listener consuming BACK by
        // returning true, this class leaves only the close button as a way out.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // The padding is 10 raw pixels, not dp, so the gap looks narrower on denser screens.
        mDecorView.setPadding(10, 0, 10, 0);
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }


    @NonNull
    private View getRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        View rootView = inflater.inflate(R.layout.base_dialog_bet, container, false);
        viewContent = rootView.findViewById(R.id.layout_content);
        closeBtn = rootView.findViewById(R.id.tv_close);
        tv_title = rootView.findViewById(R.id.tv_title);
        closeBtn.setOnClickListener(view -> dialogFragmentManager.close());
        return rootView;
    }

    /**
     * Valid only after onCreateView, because tv_title is null until the frame is inflated.
     */
    protected void setTitle(String title) {
        tv_title.setText(title);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        dialogFragmentManager.addDialog(this);
        return super.show(transaction, tag);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Returns early when the fragment is already added, so a repeated show neither adds it
        // twice nor registers it again.
        if (isAdded()) {
            return;
        }
        DialogFragmentManager.getInstance().addDialog(this);
        // Set DialogFragment's private shown state, then commit allowing state loss
        try {
            Class superClass = DialogFragment.class;
            if (superClass == null) {
                return;
            }
            // These are the private fields DialogFragment's own show would set; a reflection
            // failure is ignored and the fragment is still added.
            Field dismissedField = superClass.getDeclaredField("mDismissed");
            Field shownByMeField = superClass.getDeclaredField("mShownByMe");
            dismissedField.setAccessible(true);
            shownByMeField.setAccessible(true);
            dismissedField.setBoolean(this, false);
            shownByMeField.setBoolean(this, true);
        } catch (Exception ignored) {
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Unlike commit(), this does not throw after the host has saved its state, but the add may
        // then be lost if the host is recreated.
        ft.commitAllowingStateLoss();
    }

    protected abstract View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * Receives the content view after initData, so lookups can use data prepared there.
     */
    protected abstract void findView(View view);

    protected abstract void initData(Bundle arguments);

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(msg);

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void sendPointSucess() {
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return null;
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {
    }

    @Override
    public void showUploadSuccess(UploadResult result) {

    }

    @Override
    public void showUploadFailure(int index) {

    }
}

/*
 * Bottom-docked dialog with an on-screen number pad for a sell price, a start price and a
 * checkbox, pre-filled from the arguments sellPrice, startPrice and isDiscuss. The system keyboard
 * is suppressed on both fields. Pad keys reach onItemClick and the delete icon reaches del, and
 * each acts on whichever field last gained focus, as tracked by isEditSellPrice. OK hands all
 * three values to OnMoneyResultCallBack and dismisses, while back dismisses without a result.
 */
package com.dortenor.billiards.ui.activity.market;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.ui.adapter.goods.KeyBoardAdapter;
import com.dortenor.billiards.utils.PriceInPutFilter;

import java.lang.reflect.Method;
import java.util.Arrays;

public class PriceKeyBoardDialog extends DialogFragment implements View.OnClickListener, KeyBoardAdapter.OnItemClickListener {
    private View mDecorView;
    private View mView;
    private RecyclerView mRecycleView;
    private CheckBox check_box;
    private EditText tv_start_price, tv_sell_price;
    /**
     * True sends keys to the sell price field and false to the start price field; it starts true,
     * so the sell field is edited first.
     */
    private boolean isEditSellPrice = true;

    public interface OnMoneyResultCallBack {

        void onMoneyResult(String sellPrice, String startPrice, boolean isdiscuss);

    }

    private OnMoneyResultCallBack mCallBack;

    public void setOnMoneyResultCallBack(OnMoneyResultCallBack listener) {
        mCallBack = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initDialogView uses getDialog(), so this fragment has to be shown as a dialog rather
        // than embedded in a layout.
        mView = inflater.inflate(R.layout.dialog_price_keyboard, container, false);
        initView();
        initDialogView();
        return mView;
    }

    private void initView() {
        mRecycleView = (RecyclerView) mView.findViewById(R.id.recycleView);
        mView.findViewById(R.id.tv_ok).setOnClickListener(this);
        mView.findViewById(R.id.iv_delete).setOnClickListener(this);
        check_box = (CheckBox) mView.findViewById(R.id.check_box);
        tv_start_price = (EditText) mView.findViewById(R.id.tv_start_price);
        tv_sell_price = (EditText) mView.findViewById(R.id.tv_sell_price);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        mRecycleView.setLayoutManager(manager);
        KeyBoardAdapter adapter = new KeyBoardAdapter();
        adapter.setOnItemClickListener(this);
        mRecycleView.setAdapter(adapter);
        tv_sell_price.setFocusable(true);
        tv_sell_price.setFocusableInTouchMode(true);
        // From API 21 the public setter turns off the soft keyboard on focus; older versions go
        // through reflection instead.
        if (Build.VERSION.SDK_INT >= 21) {
            tv_sell_price.setShowSoftInputOnFocus(false);
            tv_start_price.setShowSoftInputOnFocus(false);
        } else {
            disableShowInput(tv_sell_price);
            disableShowInput(tv_start_price);
        }
        adapter.replaceAll(Arrays.asList(getResources().getStringArray(R.array.key_board)));
        // Arguments must be set before showing, because a missing bundle makes getArguments()
        // return null and these calls throw.
        String sellPrice = getArguments().getString("sellPrice");
        String startPrice = getArguments().getString("startPrice");
        boolean isdiscuss = getArguments().getBoolean("isDiscuss");
        tv_sell_price.setText(sellPrice);
        tv_start_price.setText(startPrice);
        check_box.setChecked(isdiscuss);
        isEditSellPrice = true;
        tv_sell_price.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                isEditSellPrice = true;
            }
        });
        tv_start_price.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                isEditSellPrice = false;
            }
        });
    }

    /**
     * getMethod finds public methods only. If the lookup or the call fails, the exception is
     * swallowed and the system keyboard may still appear.
     */
    public void disableShowInput(EditText editText) {
        try {
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, false);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView, so getView() is non-null when the back key handler is
        // installed.
        getFocus();
    }

    //Dialog设置显示样式
    public void initDialogView() {

        // A transparent background and zero padding on the decor view let the layout span the full
        // screen width at the bottom.
        mDecorView = getDialog().getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= 16) {

            mDecorView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }
        Window window = getDialog().getWindow();//获取Window对象
        WindowManager.LayoutParams params = window.getAttributes();//获取WindowManager.LayoutParams对象
        params.gravity = Gravity.BOTTOM;//设置对齐方式为底部对齐
        params.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
        window.setAttributes(params);//设置属性
        window.setWindowAnimations(R.style.BottomDialog_Animation);//进入及退出动画弹出
        mDecorView.setPadding(0, 0, 0, 0);

    }

    /**
     * 获得焦点
     */
    private void getFocus() {
        // The root view needs focus to receive key events. When back is released while the dialog
        // shows, the dialog closes and the event is consumed.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP &&
                        keyCode == KeyEvent.KEYCODE_BACK && getDialog().isShowing()) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_ok) {
            // Without a callback, OK does nothing, not even close the dialog. The raw field text
            // is passed on, which may be empty or "0.00".
            if (mCallBack != null) {
                mCallBack.onMoneyResult(tv_sell_price.getText().toString(), tv_start_price.getText().toString(), check_box.isChecked());
                this.dismiss();
            }
        } else if (view.getId() == R.id.iv_delete) {
            if (isEditSellPrice) {
                del(tv_sell_price);
            } else {
                del(tv_start_price);
            }
        }
    }

    //删除
    private void del(EditText editText) {
        // Filters are cleared so the shortened text is not run back through the price filter by
        // setText.
        if (editText.getFilters() != null && editText.getFilters().length > 0) {
            editText.setFilters(new InputFilter[]{});//取消过滤
        }
        String str = editText.getText().toString().trim();
        if (TextUtils.isEmpty(str) || str.equals("0.00")) {
            return;
        }
        String subResult = "";
        // Deleting drops the last character, so "12.5" becomes "12.", and a single "7" turns into
        // the "0.00" placeholder. An empty field or the placeholder itself is left unchanged by
        // the check above.
        if (str.length() == 1) {
            subResult = "0.00";
        } else {
            subResult = str.substring(0, str.length() - 1);
        }
        editText.setText(subResult);
        editText.setSelection(subResult.length());
    }


    //添加
    private void add(TextView textView, String msg) {
        // This runs only while the field lacks the price filter (it may hold the platform's own
        // length filter), i.e. on the first key and after a delete. A "0.00" placeholder is
        // cleared so a key replaces it: "0.00" then 7 gives "7".
        boolean priceFiltered = false;
        for (InputFilter filter : textView.getFilters()) {
            priceFiltered |= filter instanceof PriceInPutFilter;
        }
        if (!priceFiltered) {
            if ("0.00".equals(textView.getText().toString())) {
                textView.setText("");
            }
            // This replaces every existing filter, so any other filter on the field is dropped
            // from here on.
            textView.setFilters(new InputFilter[]{new PriceInPutFilter()});
        }
        textView.append(msg);
    }

    @Override
    public void onItemClick(String text) {
        // Each pad key's text, taken from the key_board string array, goes to the field chosen by
        // the last focus change.
        if (isEditSellPrice) {
            add(tv_sell_price, text);
        } else {
            add(tv_start_price, text);
        }
    }
}

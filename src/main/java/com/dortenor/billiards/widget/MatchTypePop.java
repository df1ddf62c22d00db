/*
 * Shows a dropdown popup of four match-type rows; tapping a row records its code, reports it to
 * the registered listener, greys out the other three labels, highlights the chosen one and closes
 * the popup. The codes are 0 for the rank row, 1 for the money row, 2 for the battle row and 3 for
 * the all row, so they do not follow the order in which the rows are bound.
 */
package com.dortenor.billiards.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.utils.SizeUtils;
import com.zyyoona7.lib.BaseCustomPopup;

public class MatchTypePop extends BaseCustomPopup {


    TextView rankTv,battleTv,moneyTv,allTv;

    LinearLayout rankBtn,battleBtn,moneyBtn,allBtn;
    /**
     * Code of the last chosen row, 0 until a tap changes it; it is only written by the click
     * handlers and passed straight to the listener.
     */
    int type=0;

    public interface OnSelectedListener{
        void onSelected(int type);
    }


    /**
     * Must be set before any row is tapped, because every click handler calls it without a null
     * check and would throw a NullPointerException.
     */
    OnSelectedListener onSelectedListener;

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public MatchTypePop(Context context) {
        super(context);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.pop_match_type);//设置popup 布局（view 或者layoutId)
        // Width is fixed at 100 dp converted to pixels, while the height follows the content of
        // the layout.
        setWidth(SizeUtils.dp2px(getContext(),100));
        setHeight( LinearLayout.LayoutParams.WRAP_CONTENT);//设置宽高
        setFocusAndOutsideEnable(true) // 获取焦点，点击外部可关闭
        ;
    }

    @Override
    protected void initViews(View view) {//绑定控件、设置监听器
        rankTv=getView(R.id.tv_rank);
        battleTv=getView(R.id.tv_battle);
        moneyTv=getView(R.id.tv_money);
        allTv=getView(R.id.tv_all);

        rankBtn=getView(R.id.btn_rank);
        battleBtn=getView(R.id.btn_battle);
        moneyBtn=getView(R.id.btn_money);
        allBtn=getView(R.id.btn_all);

        // Each handler sets the code first, notifies the listener, then recolors all four labels
        // so exactly one shows the selected color, and dismisses last.
        rankBtn.setOnClickListener(v -> {

            type=0;
            onSelectedListener.onSelected(type);

            rankTv.setTextColor(Color.parseColor("#656565"));
            battleTv.setTextColor(Color.parseColor("#A0A0A0"));
            moneyTv.setTextColor(Color.parseColor("#A0A0A0"));
            allTv.setTextColor(Color.parseColor("#A0A0A0"));
            dismiss();
        });
        battleBtn.setOnClickListener(v -> {

            type=2;
            onSelectedListener.onSelected(type);

            battleTv.setTextColor(Color.parseColor("#656565"));
            rankTv.setTextColor(Color.parseColor("#A0A0A0"));
            moneyTv.setTextColor(Color.parseColor("#A0A0A0"));
            allTv.setTextColor(Color.parseColor("#A0A0A0"));
            dismiss();
        });
        moneyBtn.setOnClickListener(v -> {

            type=1;
            onSelectedListener.onSelected(type);

            moneyTv.setTextColor(Color.parseColor("#656565"));
            battleTv.setTextColor(Color.parseColor("#A0A0A0"));
            rankTv.setTextColor(Color.parseColor("#A0A0A0"));
            allTv.setTextColor(Color.parseColor("#A0A0A0"));
            dismiss();
        });
        allBtn.setOnClickListener(v -> {
            type=3;
            onSelectedListener.onSelected(type);

            allTv.setTextColor(Color.parseColor("#656565"));
            battleTv.setTextColor(Color.parseColor("#A0A0A0"));
            moneyTv.setTextColor(Color.parseColor("#A0A0A0"));
            rankTv.setTextColor(Color.parseColor("#A0A0A0"));
            dismiss();
        });
    }


}

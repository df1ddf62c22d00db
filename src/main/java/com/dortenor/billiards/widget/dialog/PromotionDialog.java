/*
 * A centered dialog that lists one day's promotional hours as a four-column grid of clock times
 * and shows that day's hourly price. initData parses a JSON list of rules and groups them in the
 * data map by week number. onCreateView binds the views, tags the seven day buttons 1 to 7 to
 * match those keys, and fills the grid for Monday. Switching the radio group looks up the checked
 * button's tag in the map and replaces both the grid and the price label. initData must run before
 * the view is created for Monday to be filled on first display, and the back key, outside touches
 * and cancel are all blocked, which leaves the close icon.
 */
package com.dortenor.billiards.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.pojo.BilliardsGoods;
import com.dortenor.billiards.utils.SizeUtils;
import com.dortenor.billiards.widget.MaxHeightRecyclerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PromotionDialog extends DialogFragment {
    @BindView(R.id.tab)
    RadioGroup tab;
    @BindView(R.id.mon)
    RadioButton mon;
    @BindView(R.id.tues)
    RadioButton tues;
    @BindView(R.id.wed)
    RadioButton wed;
    @BindView(R.id.thur)
    RadioButton thur;
    @BindView(R.id.fri)
    RadioButton fri;
    @BindView(R.id.sat)
    RadioButton sat;
    @BindView(R.id.sun)
    RadioButton sun;
    @BindView(R.id.recycler_view)
    MaxHeightRecyclerView recyclerView;
    @BindView(R.id.tv_price)
    TextView tv_price;
    private View mDecorView;

    private PromotionAdapter mAdapter;

    /**
     * Rules per week number, filled by initData. A day without rules has no entry, so a lookup for
     * it returns null.
     */
    private Map<Integer, List<BilliardsGoods.BilliardsPromotionRulesList>> data = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_promotion, container, false);
        ButterKnife.bind(this, view);
        initDialogView();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new PromotionAdapter();
        recyclerView.setAdapter(mAdapter);

        // The tags are autoboxed Integers, so data.get(tag) matches the Integer keys written by
        // initData. A tag of any other type would never match.
        mon.setTag(1);
        tues.setTag(2);
        wed. setTag(3);
        thur. setTag(4);
        fri.setTag(5);
        sat.setTag(6);
        sun.setTag(7);
        // Monday is loaded here because the checked-change listener is attached afterwards and
        // does not run for the initial state. With an empty map, the grid and the label keep their
        // layout defaults.
        if (!data.isEmpty()) {
            mAdapter.replaceAll(data.get(mon.getTag()));
            if (data.get(mon.getTag()) != null && !data.get(mon.getTag()).isEmpty())
                tv_price.setText("优惠时段："+data.get(mon.getTag()).get(0).getPrice()+"元/小时");
        }

        // A day with no rules passes null to replaceAll. The price label is then cleared. The
        // price comes from the day's first rule.
        tab.setOnCheckedChangeListener((radioGroup, i) -> {
            View radioButton = radioGroup.findViewById(i);
            mAdapter.replaceAll(data.get(radioButton.getTag()));
            if (data.get(radioButton.getTag()) != null && !data.get(radioButton.getTag()).isEmpty())
                tv_price.setText("优惠时段："+data.get(radioButton.getTag()).get(0).getPrice()+"元/小时");
            else
                tv_price.setText("");
        });
        return view;
    }

    /**
     * Gson reads the JSON as a list of rules. Items are grouped by runs of equal week: each change
     * of week starts a new list and puts it in the map. For weeks 1, 1, 2 this gives 1 → [a, b]
     * and 2 → [c]. A week's rules must therefore arrive together, because a later run of the same
     * week replaces the earlier list. The map is not cleared between calls.
     */
    public void initData(String data) {
        Type listType = new TypeToken<List<BilliardsGoods.BilliardsPromotionRulesList>>() {}.getType(); // 获取返回的数据类型
        Gson gson = new Gson();
        List<BilliardsGoods.BilliardsPromotionRulesList> promotionRulesLists = gson.fromJson(data, listType);
        int week = -1;
        List promotionList = null;
        for (BilliardsGoods.BilliardsPromotionRulesList item : promotionRulesLists) {
            if (week != item.getWeek()) {
                week = item.getWeek();
                promotionList = new ArrayList();
                this.data.put(week, promotionList);
            }
            promotionList.add(item);
        }
    }

    private void initDialogView() {
        mDecorView = getDialog().getWindow().getDecorView();
        // The transparent decor background is set only from API 16, where View.setBackground
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mDecorView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }

        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width and wrapped height, centered on screen.
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        // Ten dp of side padding on the decor view keeps the full-width dialog off the screen
        // edges.
        mDecorView.setPadding(SizeUtils.dp2px(getActivity(), 10), 0, SizeUtils.dp2px(getActivity(), 10), 0);

        // Returning true for the back key consumes it, so back does not close the dialog. Other
        // keys fall through.
        getDialog().setOnKeyListener((dialogInterface, i, keyEvent) -> i == KeyEvent.KEYCODE_BACK);
    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    class PromotionAdapter extends BaseRecyclerViewAdapter<BilliardsGoods.BilliardsPromotionRulesList, PromotionAdapter.ViewHolder> {
        @Override
        protected ViewHolder createViewHolder(View itemView) {
            return new PromotionAdapter.ViewHolder(itemView);
        }

        @Override
        protected void onBindData(ViewHolder holder, int position, BilliardsGoods.BilliardsPromotionRulesList item) {
            // The rule's clock value is turned into text and then padded into an hour label.
            holder.tv_time.setText(format(String.valueOf(item.getClock())));
        }

        /**
         * Pads single-digit hours: a clock of 9 gives "09:00" and 14 gives "14:00".
         */
        private String format(String temp) {
            StringBuffer sb = new StringBuffer();
            if (temp.length() <= 1) sb.append("0");
            sb.append(temp).append(":00");
            return sb.toString();
        }

        @Override
        protected int childLayoutId() {
            return R.layout.promotion_item;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_time;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_time = itemView.findViewById(R.id.tv_time);
            }
        }
    }
}

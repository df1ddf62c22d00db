/*
 * Renders a rank menu with a fixed single row: a title tab and three image buttons. The type
 * passed to the constructor decides which button looks selected. onBindViewHolder passes each
 * holder its position and a new Object, and bindData chooses the label, background and button
 * images from that position and the type. Tapping the first two buttons opens RankActivity with 0
 * or 1 plus the row position, and tapping the third only shows a toast.
 */
package com.dortenor.billiards.ui.adapter;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.ui.activity.rank.RankActivity;
import com.dortenor.billiards.utils.ToastUtils;

public class CheckRankAdapter extends BaseRecyclerViewAdapter<Object, CheckRankAdapter.ViewHolder> {

    /**
     * Decides which button looks selected: 0, 1 and 2 each highlight one button, and any other
     * value leaves all three unselected.
     */
    private int type;

    public CheckRankAdapter(int type) {
        this.type = type;
    }

    @Override
    protected CheckRankAdapter.ViewHolder createViewHolder(View view) {
        return new CheckRankAdapter.ViewHolder(view);
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, Object item) {

    }

    /**
     * Calls bindData directly with a fresh Object, so the rows need no backing item list and
     * onBindData can stay empty.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(position, new Object());
    }

    @Override
    protected int childLayoutId() {
        return R.layout.rank_item;
    }

    /**
     * Fixed at one, so the list always shows exactly one row.
     */
    @Override
    public int getItemCount() {
        return 1;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_tabtype;
        private LinearLayout rank_title;
        private ImageView iv_duan, iv_zl, iv_jf;

        public ViewHolder(@NonNull View view) {
            super(view);

            tv_tabtype = view.findViewById(R.id.tv_tabtype);
            rank_title = view.findViewById(R.id.rank_title);
            iv_duan = view.findViewById(R.id.iv_duan);
            iv_zl = view.findViewById(R.id.iv_zl);
            iv_jf = view.findViewById(R.id.iv_jf);

        }


        public void bindData(final int position, final Object f) {
            // Loads the font from assets on every bind and applies it to the tab label before the
            // text is set.
            Typeface typeface = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/庞门正道标题体.ttf");
            tv_tabtype.setTypeface(typeface);
            // Position picks the table style: row 0 uses the rank_duan_bg title with buttons that
            // depend on type, and row 1 uses rank_zl_bg with fixed button images that ignore type.
            if (position == 0) {
                tv_tabtype.setText("中式球台");
                rank_title.setBackgroundResource(R.drawable.rank_duan_bg);
                if (type == 0) {//段位
                    iv_duan.setImageResource(R.drawable.btn_duan_yes);
                    iv_zl.setImageResource(R.drawable.btn_zl_no);
                    iv_jf.setImageResource(R.drawable.btn_jjjf_no);
                } else if (type == 1) {//战力
                    iv_duan.setImageResource(R.drawable.btn_duan_no);
                    iv_zl.setImageResource(R.drawable.btn_zl__yes);
                    iv_jf.setImageResource(R.drawable.btn_jjjf_no);
                } else if (type == 2) {//积分
                    iv_duan.setImageResource(R.drawable.btn_duan_no);
                    iv_zl.setImageResource(R.drawable.btn_zl_no);
                    iv_jf.setImageResource(R.drawable.btn_jjjf_yes);
                } else {
                    iv_duan.setImageResource(R.drawable.btn_duan_no);
                    iv_zl.setImageResource(R.drawable.btn_zl_no);
                    iv_jf.setImageResource(R.drawable.btn_jjjf_no);
                }

            } else if (position == 1) {
                tv_tabtype.setText("斯诺克");
                rank_title.setBackgroundResource(R.drawable.rank_zl_bg);
                iv_duan.setImageResource(R.drawable.btn_snk_duan);
                iv_zl.setImageResource(R.drawable.btn_snk_zl);
                iv_jf.setImageResource(R.drawable.btn_snk_jjjf);
            }

            // Listeners are reassigned on every bind, so each lambda captures the current
            // position; the first argument, 0 or 1, matches the type value that highlights the
            // same button.
            iv_duan.setOnClickListener(v -> {
                RankActivity.launcher(itemView.getContext(),0, position);
            });

            iv_zl.setOnClickListener(v -> {
                RankActivity.launcher(itemView.getContext(),1, position);
            });

            iv_jf.setOnClickListener(v -> {
                // This button opens no screen; it only shows a toast.
                ToastUtils.showToast("敬请期待");
            });
        }
    }
}

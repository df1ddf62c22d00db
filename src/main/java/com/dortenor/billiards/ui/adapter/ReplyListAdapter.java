/*
 * Binds reply rows for a news item from NewsReplyItem: avatar, name, content, creation time, like
 * count and tier, plus two badges. The user id passed to the constructor is compared with each
 * reply's user id to decide one badge, and the other badge follows the reply's author flag.
 * Tapping the like area hands the reply to an OnReplyListener registered through setReplyListener,
 * if one has been set.
 */
package com.dortenor.billiards.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.pojo.NewsReplyItem;

public class ReplyListAdapter extends BaseRecyclerViewAdapter<NewsReplyItem, ReplyListAdapter.ViewHolder> {

    /**
     * May be null; clicks do nothing until a listener is set, and it can be set or replaced at any
     * time because it is read at click time.
     */
    private OnReplyListener mListener;
    /**
     * Replies whose user id equals this value get the tv_louzhu badge.
     */
    private int userId;

    class ViewHolder extends RecyclerView.ViewHolder {

        private RoundTextView tv_reply;
        private ImageView iv_comment_heard;
        private TextView tv_name;
        private TextView tv_zan;//赞
        private TextView tv_duan;
        private TextView tv_content;
        private TextView tv_comment_create;
        private RoundTextView tv_zuozhe;
        private RoundTextView tv_louzhu;
        private LinearLayout layout_zan;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_reply = itemView.findViewById(R.id.tv_reply);
            iv_comment_heard = itemView.findViewById(R.id.iv_comment_heard);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_zan = itemView.findViewById(R.id.tv_zan);
            tv_duan = itemView.findViewById(R.id.tv_duan);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_comment_create = itemView.findViewById(R.id.tv_comment_create);
            tv_zuozhe = itemView.findViewById(R.id.tv_zuozhe);
            tv_louzhu = itemView.findViewById(R.id.tv_louzhu);
            layout_zan = itemView.findViewById(R.id.layout_zan);
        }
    }

    public ReplyListAdapter(int userId) {
        this.userId = userId;
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int childLayoutId() {
        return R.layout.item_comment;
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, NewsReplyItem item) {
        ImageManager.getInstance().loadNet(item.getUserHeadImage(), holder.iv_comment_heard, new LoadOption().setIsCircle(true));
        holder.tv_name.setText(item.getUserName());
        holder.tv_content.setText(item.getReplyContent());
        holder.tv_comment_create.setText(item.getCreated());
        // The count is turned into a string so setText treats it as text and not as a resource id.
        holder.tv_zan.setText(item.getAppreciateCount() + "");
        // The reply button is hidden on every row of this list.
        holder.tv_reply.setVisibility(View.GONE);
        holder.tv_duan.setText(item.getDuan());

        //0:作者
        if (item.getIsAuthor() == 0) {
            holder.tv_zuozhe.setVisibility(View.VISIBLE);
        } else {
            holder.tv_zuozhe.setVisibility(View.GONE);
        }

        // Both badges are set to VISIBLE or GONE in every case, so a reused holder drops the
        // previous row's badges.
        if (userId == item.getUserId()) {
            holder.tv_louzhu.setVisibility(View.VISIBLE);
        } else {
            holder.tv_louzhu.setVisibility(View.GONE);
        }

        //点赞回复
        holder.layout_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    mListener.onAppreciate(item);
                }
            }
        });
    }


    //点赞回复
    public interface OnReplyListener {
        /**
         * Called with the tapped reply when its like area is clicked.
         */
        void onAppreciate(NewsReplyItem item);
    }

    public void setReplyListener(OnReplyListener listener){
        this.mListener = listener;
    }
}

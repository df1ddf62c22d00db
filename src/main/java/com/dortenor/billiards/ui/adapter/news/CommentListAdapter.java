/*
 * Binds news comments to item_comment rows, where each row may also show a nested list of the
 * article author's first replies. Each holder inflates its ViewStub once and wires an
 * AuthorReplyAdapter into the inner RecyclerView, using the authorName set on this adapter.
 * onBindData then fills the texts and decodes the author-reply JSON into that inner adapter. Reply
 * and appreciate taps are forwarded to the CommentLitener given through setCommentListener.
 */
package com.dortenor.billiards.ui.adapter.news;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.pojo.NewsCommentItem;

import java.lang.reflect.Type;
import java.util.List;

/**
 * @ClassName: CommentListAdapter
 * @PackageName: com.dortenor.billiards.ui.adapter.news
 */
public class CommentListAdapter extends BaseRecyclerViewAdapter<NewsCommentItem, CommentListAdapter.ViewHolder> {

    class ViewHolder extends RecyclerView.ViewHolder {
        private RoundTextView tv_reply;
        //头像
        private ImageView iv_comment_heard;
        private TextView tv_name;
        private TextView tv_zan;
        private TextView tv_duan;
        private TextView tv_content;
        private TextView tv_comment_create;
        private TextView reply;

        //赞
        private LinearLayout layout_zan;
        private RoundTextView tv_zuozhe;
        private ViewStub author_viewsub;
        private RecyclerView mRecycleView;
        private AuthorReplyAdapter authorAdapter;

        public ViewHolder(@NonNull View view) {
            super(view);
            tv_reply = view.findViewById(R.id.tv_reply);
            iv_comment_heard = view.findViewById(R.id.iv_comment_heard);
            tv_name = view.findViewById(R.id.tv_name);
            tv_zan = view.findViewById(R.id.tv_zan);
            tv_duan = view.findViewById(R.id.tv_duan);
            tv_content = view.findViewById(R.id.tv_content);
            tv_comment_create = view.findViewById(R.id.tv_comment_create);
            tv_zuozhe = view.findViewById(R.id.tv_zuozhe);
            layout_zan = view.findViewById(R.id.layout_zan);
            author_viewsub = view.findViewById(R.id.author_viewsub);


            // authorName is read here, when the holder is created, so a later setAuthorName only
            // reaches holders created after that call.
            authorAdapter = new AuthorReplyAdapter(authorName);
            // The stub is inflated in every holder, even for comments without an author reply, so
            // mRecycleView and reply are never null in onBindData. Afterwards
            // ViewStub.setVisibility acts on the inflated view, which is how the nested block is
            // shown or hidden per row.
            View inflate = author_viewsub.inflate();
            mRecycleView = inflate.findViewById(R.id.recycle);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                    view.getContext(), LinearLayoutManager.VERTICAL, false
            );
            reply = inflate.findViewById(R.id.tv_reply_count);

            mRecycleView.setLayoutManager(linearLayoutManager);
            mRecycleView.setAdapter(authorAdapter);
        }
    }

    /**
     * Call this before the list creates its first holders, since each ViewHolder copies the value
     * into its AuthorReplyAdapter when it is constructed.
     */
    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    private String authorName;

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, NewsCommentItem item) {
        ImageManager.getInstance().loadNet(item.getUserHeadImage(), holder.iv_comment_heard, new LoadOption().setIsCircle(true));
        holder.tv_name.setText(item.getUserName());
        holder.tv_content.setText(item.getContent());
        holder.tv_comment_create.setText(item.getCreated());
        // Count and suffix are joined without a space, so a replyCount of 3 reads "3回复".
        holder.tv_reply.setText(item.getReplyCount() + "回复");
        holder.tv_zan.setText(item.getAppreciateCount() + "");
        holder.tv_duan.setText(item.getDuan());

        // The tv_zuozhe badge is visible only when getIsAuthor returns 0, and hidden for any other
        // value.
        if (item.getIsAuthor() == 0) {
            holder.tv_zuozhe.setVisibility(View.VISIBLE);
        } else {
            holder.tv_zuozhe.setVisibility(View.GONE);
        }

        // Holders are recycled, so both branches set visibility explicitly; otherwise a row
        // without an author reply could keep the block shown for an earlier comment.
        if (!(TextUtils.isEmpty(item.getAuthorFirstReply()))) {
            holder.author_viewsub.setVisibility(View.VISIBLE);
            String str = item.getAuthorFirstReply();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            // The field is parsed as a JSON array of strings, so ["a","b"] gives two rows in the
            // nested list. replaceAll replaces any rows left from a previous bind.
            List<String> fromJson = new Gson().fromJson(str, type);
            holder.authorAdapter.replaceAll(fromJson);
            holder.reply.setText("查看全部" + item.getReplyCount() + "条回复");
        } else {
            holder.author_viewsub.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind so they capture the current item rather than one
        // from a recycled position. mListener is read when the tap happens, so a null listener
        // just ignores the tap.
        holder.reply.setOnClickListener((view) -> {
            if (mListener != null) {
                mListener.onReply(item);
            }
        });
        holder.tv_reply.setOnClickListener((view) -> {
            if (mListener != null) {
                mListener.onReply(item);
            }
        });
        holder.layout_zan.setOnClickListener((view) -> {
            if (mListener != null) {
                mListener.onAppreciate(item);
            }
        });

    }

    public void setCommentListener(CommentLitener listener) {
        mListener = listener;
    }

    private CommentLitener mListener;

    @Override
    protected int childLayoutId() {
        return R.layout.item_comment;
    }

    /**
     * Callbacks for a tapped comment: onAppreciate for the layout_zan area, onReply for either
     * reply control.
     */
    public interface CommentLitener {
        void onAppreciate(NewsCommentItem item);


        void onReply(NewsCommentItem item);
    }
}

/*
 * Shows an author's reply texts, one row per string, each built from the author_item layout. The
 * author name is fixed at construction and shown on every row beside that row's string, while the
 * base adapter supplies the layout id, obtains holders from createViewHolder and hands each
 * position's string to onBindData.
 */
package com.dortenor.billiards.ui.adapter.news;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;

public class AuthorReplyAdapter extends BaseRecyclerViewAdapter<String, AuthorReplyAdapter.ViewHolder> {

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private TextView tv_content;

        public ViewHolder(@NonNull View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_content = view.findViewById(R.id.tv_content);
        }
    }

    private String authorName;

    public AuthorReplyAdapter(String authorName) {
        this.authorName = authorName;
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, String s) {
        holder.tv_content.setText(s);
        holder.tv_name.setText(authorName);
    }

    @Override
    protected int childLayoutId() {
        return R.layout.author_item;
    }
}

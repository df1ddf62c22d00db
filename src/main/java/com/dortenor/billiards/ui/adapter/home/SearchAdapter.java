/*
 * Binds a mixed search list in which each entry is either a category header (type 1) or a single
 * result (type 2), and the base adapter picks a layout by that number. Headers show an icon, a
 * label and a result count. Results show an icon chosen by object type, plus subject and content
 * text. Tapping a result opens the detail screen for its object type. The adapter is built with no
 * data, so rows appear only once data is set on it.
 */
package com.dortenor.billiards.ui.adapter.home;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.SearchItem;
import com.dortenor.billiards.pojo.SearchType;
import com.dortenor.billiards.ui.activity.course.CourseDetailActivity;
import com.dortenor.billiards.ui.activity.market.MarketDetailActivity;
import com.dortenor.billiards.ui.activity.match.MatchDetailsActivity;
import com.dortenor.billiards.ui.activity.merchant.MerchantDetailActivity;

public class SearchAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {


    public SearchAdapter() {
        super(null);
        // 1: category header, 2: search result
        addItemType(1,R.layout.item_search_type);
        // Every entry's getItemType() must return 1 or 2 to get a layout, and the branches in
        // convert test the same two numbers.
        addItemType(2,R.layout.item_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if(item.getItemType() == 1){
            // The cast holds only if every type-1 entry is a SearchType; a type-1 entry of another
            // class throws ClassCastException here.
            SearchType type = (SearchType) item;
            helper.setImageResource(R.id.iv_biz_type,type.getIcon());
            helper.setText(R.id.tv_biz_type,type.getText());
            // A count of 12 is shown as 约12条.
            helper.setText(R.id.tv_result_count,"约"+type.getCount()+"条");
        }else if(item.getItemType() == 2){
            SearchItem searchItem = (SearchItem) item;
            // object types: 0 course, 1 billiards room, 2 match, 4 goods, 5 news
            switch (searchItem.getObjType()){
                case 1:
                    helper.setImageResource(R.id.iv_type,R.drawable.search_room);
                    break;
                case 2:
                    helper.setImageResource(R.id.iv_type,R.drawable.search_room);
                    break;
                case 0:
                    helper.setImageResource(R.id.iv_type,R.drawable.search_ko);
                    break;
                case 4:
                    helper.setImageResource(R.id.iv_type,R.drawable.search_ershou);
                    break;
                case 5:
                    helper.setImageResource(R.id.iv_type,R.drawable.search_zixun);
                    break;
            }
            helper.setText(R.id.tv_subject,searchItem.getSubject());
            helper.setText(R.id.tv_type,searchItem.getContent());
            // A new listener is set on each bind, so the handler always uses the item now shown in
            // this row.
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Course (0) and goods (4) ids go through Integer.valueOf before launch, while
                    // room (1) and match (2) ids are passed as returned; type 5 and any other type
                    // open nothing.
                    switch (searchItem.getObjType()){
                        case 1:
                            MerchantDetailActivity.launcher(mContext,((SearchItem) item).getId());
                            break;
                        case 2:
                            MatchDetailsActivity.launch(mContext,(((SearchItem) item).getId()));
                            break;
                        case 0:
                            CourseDetailActivity.launcher(mContext,Integer.valueOf(((SearchItem) item).getId()),0);
                            break;
                        case 4:
                            MarketDetailActivity.launch(mContext,Integer.valueOf(((SearchItem) item).getId()));
                            break;
                    }
                }
            });

        }
    }
}

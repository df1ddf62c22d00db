/*
 * Binds course list rows, each showing a network image, a title and an info line. Tapping a row
 * opens the course detail screen with the item's id and a second argument of 0.
 */
package com.dortenor.billiards.ui.adapter.ko;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.pojo.KOListPojo;
import com.dortenor.billiards.ui.activity.course.CourseDetailActivity;

public class KOListAdapter extends BaseQuickAdapter<KOListPojo, BaseViewHolder> {
    public KOListAdapter() {
        super(R.layout.item_ko_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, KOListPojo item) {
        // Subtracting the header count turns the adapter position into the data index, so the
        // first data row gets the opposite divider setting from the others. With one header,
        // adapter position 1 maps to index 0.
        if(helper.getAdapterPosition() - getHeaderLayoutCount() == 0){
            helper.setGone(R.id.v_divider,true);
        }else{
            helper.setGone(R.id.v_divider,false);
        }
        ImageView imageView = helper.getView(R.id.iv_img);
        ImageManager.getInstance().loadNet(item.getImageAdd(),imageView);
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_info,item.getInfo());
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseDetailActivity.launcher(mContext,item.getId(),0);
            }
        });
    }
}

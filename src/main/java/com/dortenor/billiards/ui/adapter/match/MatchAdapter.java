/*
 * Binds match list rows showing an image, name, venue, distance, start time, total prize, days
 * until start and a progress bar. Tapping a row opens the match details by id. Both the creation
 * date and the begin date are parsed with DateUtils, so they must be in a format it accepts.
 */
package com.dortenor.billiards.ui.adapter.match;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.pojo.BilliardsMatchPojo;
import com.dortenor.billiards.ui.activity.match.MatchDetailsActivity;
import com.dortenor.billiards.utils.DataOptionUtils;
import com.dortenor.billiards.utils.DateUtils;

import java.util.Date;

public class MatchAdapter extends BaseQuickAdapter<BilliardsMatchPojo, BaseViewHolder> {
    public MatchAdapter() {
        super(R.layout.item_match_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BilliardsMatchPojo item) {
        item.getBilliardsInfo();
        ImageView imageView = helper.getView(R.id.iv_head_image_add);
        ImageManager.getInstance().loadNet(item.getHeadImageAdd(),imageView);
        helper.setText(R.id.tv_match_name,item.getMatchName());
        helper.setText(R.id.tv_position,"比赛地点：" + item.getAddress());
        String disString;
        // Distances above 1 are shown in km, and the rest are multiplied by 1000 and shown in m.
        // For example, 0.4 becomes 400.0, which is then rounded by DataOptionUtils and shown with
        // m appended.
        if(item.getDist() > 1){
            disString = DataOptionUtils.getStringWithRound(String.valueOf(item.getDist())) + "km";
        }else{
            disString = DataOptionUtils.getStringWithRound(String.valueOf(item.getDist() * 1000)) + "m";
        }
        helper.setText(R.id.tv_distance,"直线距离 " + disString);
        helper.setText(R.id.tv_begin_date,"比赛时间：" + item.getBeginDate());
        helper.setText(R.id.tv_total_bonus,"比赛奖金：" + item.getTotalBonus() + "元");
        helper.setText(R.id.tv_day_diff,DateUtils.getDayDiff(new Date(),DateUtils.parseDatetime(item.getBeginDate())));

        // progress from creation time to match start
        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        long now = System.currentTimeMillis();
        long created = DateUtils.parseDatetime(item.getCreated()).getTime();
        long ended = DateUtils.parseDatetime(item.getBeginDate()).getTime();
        // Progress is the elapsed time since creation divided by the span from creation to start,
        // times 100. For example, created at 0h, starting at 10h, and now at 4h gives 40.
        int progress = (int) ((now - created) * 1.0 / (ended - created) * 100);
        // Once the start time has passed, the ratio goes above 100, so it is capped at 100.
        progress = progress > 100 ? 100 : progress;
        progressBar.setProgress(progress);

        // The id is joined to an empty string so the details screen receives it as text.
        helper.getConvertView().setOnClickListener(view -> MatchDetailsActivity.launch(mContext,""+item.getId()));
    }
}

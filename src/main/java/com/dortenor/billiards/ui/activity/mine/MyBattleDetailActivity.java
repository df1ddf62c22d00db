/*
 * Shows one battle record passed in as the Serializable "data" extra, which initData reads before
 * initView uses it. initView writes the duration, the battle type, both players' names, avatars
 * and ranks, a row of win or lose dots for each player's score, and a win or lose picture for the
 * current user. The second player is optional; without one, the second player's views are not
 * filled and stay as the layout sets them.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.pojo.MyBattleItem;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.DataOptionUtils;
import com.dortenor.billiards.utils.DateUtils;

public class MyBattleDetailActivity extends BaseActivity {

    @BindView(R.id.tv_user_name1)
    TextView userName1;

    @BindView(R.id.tv_user_name2)
    TextView userName2;

    @BindView(R.id.ll_point1)
    LinearLayout point1;

    @BindView(R.id.ll_point2)
    LinearLayout point2;

    @BindView(R.id.iv_result)
    ImageView resultIv;

    @BindView(R.id.tv_type)
    TextView typeTv;

    @BindView(R.id.iv_head_user1)
    ImageView userHead1;

    @BindView(R.id.duanwei1)
    TextView dunwei1;

    @BindView(R.id.duanwei2)
    TextView dunwei2;

    @BindView(R.id.iv_head_user2)
    ImageView userHead2;

    @BindView(R.id.tv_point)
    TextView pointTv;


    @BindView(R.id.ll_user2)
    LinearLayout user2;
    MyBattleItem data;

    public static void launcher(Context context,MyBattleItem data) {
        Intent intent = new Intent(context, MyBattleDetailActivity.class);
        intent.putExtra("data",data);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_battle_detail);
        mStatusBar.setVisibility(View.GONE);

        long start=DateUtils.dateToStamp(data.getBeginDate());
        long end=DateUtils.dateToStamp(data.getEndDate());
        // Turns the two timestamps into whole seconds; for example 5400 s gives "01:30", seconds
        // are dropped, and hours are not wrapped, so 90000 s gives "25:00".
        long times=(end-start)/1000;
        if(times>0){
            // hh:mm
            pointTv.setText(String.format("%02d",times / 3600) + ":" + String.format("%02d",times % 3600 / 60));
        }else{
            // A zero or negative span, such as an end time equal to the start time, leaves the
            // duration blank.
            pointTv.setText("");
        }
        typeTv.setText(DataOptionUtils.getBattleType(data.getBattleType()));
        userName1.setText(data.getUserOne().getUserName());
        // Without a second user, user2 and point2 are never made visible here, and the second
        // avatar and rank are not set.
        if(data.getUserTwo() != null){
            ImageManager.getInstance().loadNet(data.getUserTwo().getHeadImage(),userHead2);
            userName2.setText(data.getUserTwo().getUserName());
            user2.setVisibility(View.VISIBLE);
            point2.setVisibility(View.VISIBLE);
            for(int i=0;i<point2.getChildCount();i++){
                // Child i gets the win background when i is less than the score; with 3 children
                // and 2 points, the first two win and the third loses.
                if(i<data.getUser2Point()){
                    point2.getChildAt(i).setBackgroundResource(R.drawable.bg_point_win);
                }else{
                    point2.getChildAt(i).setBackgroundResource(R.drawable.bg_point_lose);
                }
            }
            dunwei2.setText(data.getUserTwo().getRankingConfigurtion().getCurrentDuan());
        }
        ImageManager.getInstance().loadNet(data.getUserOne().getHeadImage(),userHead1);

        for(int i=0;i<point1.getChildCount();i++){
            if(i<data.getUser1Point()){
                point1.getChildAt(i).setBackgroundResource(R.drawable.bg_point_win);
            }else{
                point1.getChildAt(i).setBackgroundResource(R.drawable.bg_point_lose);
            }
        }

        // the current user loses if the opponent scored more
        boolean isPass = true;
        // Checks whether the current user is player one; if not, the current user is judged as
        // player two.
        if(data.getUserId1() == CommonUtils.getUserId().intValue()){
            if(data.getUser1Point() < data.getUser2Point())
                isPass = false;
        }else{
            if(data.getUser1Point() > data.getUser2Point())
               isPass = false;
        }
        if(isPass){
            resultIv.setImageResource(R.mipmap.history_win);
        }else{
            resultIv.setImageResource(R.mipmap.ic_battle_failure);
        }



        // Player one's rank is set last; nothing earlier in this method reads it.
        dunwei1.setText(data.getUserOne().getRankingConfigurtion().getCurrentDuan());

    }

    @Override
    protected void initData() {
        data=(MyBattleItem)getIntent().getSerializableExtra("data");
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        // The back button only closes the screen and returns no result.
        finish();
    }
}

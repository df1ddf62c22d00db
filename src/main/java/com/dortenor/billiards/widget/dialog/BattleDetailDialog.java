/*
 * Full-width, centered dialog that shows one battle's detail for the current user against an
 * opponent. The constructor inflates the layout, binds the views, makes the close icon dismiss the
 * dialog, then creates a BattlePresenter with this dialog as its view and asks it for personal
 * data for CommonUtils.getUserId() and the given id. Acting as the IBattleDataView,
 * showPersonalData fills in names, avatars, ranks, score, timings and a five-axis radar chart
 * scaled to 100, and showError shows a toast; the remaining callbacks do nothing.
 */
package com.dortenor.billiards.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.dortenor.billiards.R;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.mvp.contract.match.BattleDataContract;
import com.dortenor.billiards.mvp.presenter.mine.BattlePresenter;
import com.dortenor.billiards.pojo.CustomNoticePojo;
import com.dortenor.billiards.pojo.PersonalData;
import com.dortenor.billiards.pojo.UploadResult;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.DataOptionUtils;
import com.dortenor.billiards.utils.ToastUtils;
import com.dortenor.billiards.widget.RadarData;
import com.dortenor.billiards.widget.RadarMapView;

import java.util.ArrayList;
import java.util.List;

public class BattleDetailDialog extends Dialog implements BattleDataContract.IBattleDataView{
    private ImageView userHeadIv1;
    private ImageView userHeadIv2;
    private TextView userNameTv1;
    private TextView userNameTv2;
    private TextView pointTv;
    private TextView timeTv;
    private TextView typeTv;
    private TextView timeLongTv;
    private ImageView resultIv1;
    private ImageView resultIv2;
    private ImageView closeIv;
    private TextView placeTv;
    RadarMapView chart;
    TextView vrt;
    TextView gongjili;
    TextView cekongli;
    TextView defenbi;
    TextView juyongshi;

    private TextView userAtTv1;
    private TextView userAtTv2;
    TextView danjuyongshi;

    BattlePresenter presenter;


    /**
     * The id goes to the presenter together with the current user id; every view is looked up
     * before that request, so showPersonalData can write to them.
     */
    public BattleDetailDialog(@NonNull Context context,long id) {
        super(context, R.style.DialogTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_battle_detail, null);
        userHeadIv1 = view.findViewById(R.id.iv_head_user1);
        userHeadIv2 = view.findViewById(R.id.iv_head_user2);
        userNameTv1 = view.findViewById(R.id.tv_user_name1);
        userNameTv2 = view.findViewById(R.id.tv_user_name2);
        pointTv = view.findViewById(R.id.tv_point);
        timeTv = view.findViewById(R.id.tv_time);
        typeTv = view.findViewById(R.id.tv_type);
        timeLongTv = view.findViewById(R.id.tv_time_long);
        resultIv1 = view.findViewById(R.id.iv_result_user1);
        resultIv2 = view.findViewById(R.id.iv_result_user2);
        closeIv = view.findViewById(R.id.iv_close);
        chart = view.findViewById(R.id.chart);
        vrt = view.findViewById(R.id.vrt);
        gongjili = view.findViewById(R.id.gongjili);
        cekongli = view.findViewById(R.id.cekongli);
        defenbi = view.findViewById(R.id.defenbi);
        juyongshi = view.findViewById(R.id.juyongshi);
        userAtTv1 = view.findViewById(R.id.tv_user_at1);
        userAtTv2 = view.findViewById(R.id.tv_user_at2);
        closeIv = view.findViewById(R.id.iv_close);
        danjuyongshi = view.findViewById(R.id.danjuyongshi);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        presenter = new BattlePresenter(this);
        presenter.getPersonalData(CommonUtils.getUserId(),id);
        setContentView(view);
        // Stretches the window to the full display width by editing its current layout attributes
        // in place.
        getWindow().getAttributes().width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setWindowAnimations(R.style.NormalDialogAnim);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    boolean isSecond;
    /**
     * Records the flag and swaps the close icon for a back icon; closeIv is set in the
     * constructor, so this works any time after construction.
     */
    public void setSecond(boolean is){
        isSecond = is;
        closeIv.setImageResource(R.mipmap.ic_dialog_back);
    }


    @Override
    public void showUploadSuccess(UploadResult result) {

    }

    @Override
    public void showUploadFailure(int index) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public void showPersonalData(PersonalData data) {

        // Expects the response, its Data block and both users with their ranking configuration to
        // be present; a null in any of them throws here.
        PersonalData.Data info = data.getData();
        CustomNoticePojo.User user1 = data.getUserInfo();
        CustomNoticePojo.User user2 = data.getOpponentInfo();
        // Scene time is split into minutes and seconds without zero padding, so 125 shows "2:5";
        // zero or negative times show "00:00" instead.
        if(info.getSceneTime() <=0){
            timeLongTv.setText("00:00");
        }else{
            String title = (info.getSceneTime() / 60) + ":"+ (info.getSceneTime() % 60);
            timeLongTv.setText(title);
        }
        timeTv.setText(info.getCreated());
        typeTv.setText(DataOptionUtils.getBattleType(info.getBattleType()));
        userAtTv1.setText(user1.getRankingConfigurtion().getCurrentDuan());
        userAtTv2.setText(user2.getRankingConfigurtion().getCurrentDuan());
        ImageManager.getInstance().loadNet(user1.getHeadImage(),userHeadIv1);
        ImageManager.getInstance().loadNet(user2.getHeadImage(),userHeadIv2);
        userNameTv1.setText(user1.getUserName());
        userNameTv2.setText(user2.getUserName());
        // isWin of 0 gives user1 the sheng image and user2 the fu image; the side shown winning
        // gets 5 and the other gets allPoint minus 5, so allPoint 8 shows "5:3", or "3:5" in the
        // other case.
        if(info.getIsWin() == 0){
            resultIv1.setImageResource(R.mipmap.sheng);
            resultIv2.setImageResource(R.mipmap.fu);
            pointTv.setText("5:"+(info.getAllPoint()-5));
        }else{
            resultIv1.setImageResource(R.mipmap.fu);
            resultIv2.setImageResource(R.mipmap.sheng);
            pointTv.setText((info.getAllPoint()-5)+":"+"5");
        }
        // 各项数据换算为以100为满分的雷达图数值
        List<RadarData> data1 = new ArrayList<>();
        // Each value is divided by its fixed reference so that a value equal to the reference maps
        // to 100, e.g. defend 9444 gives 50 and vrt 23.11 gives 100.
        data1.add(new RadarData("策控力",info.getDefend()*100/18888));
        data1.add(new RadarData("攻击力",info.getAggre()*100/18639));
        data1.add(new RadarData("综VRT",info.getVrt()*100.0/23.11));
        // Grade rate is scaled by ten, so a rate of 10 reaches the chart maximum.
        data1.add(new RadarData("得分比",info.getGradeRate()*10.0));
        // Inverted so shorter scenes score higher: 0 seconds gives 100, 3600 gives 50, and times
        // over 7200 go below zero.
        data1.add(new RadarData("场时长",(7200-info.getSceneTime())*100/7200));
        // The maximum of 100.0 matches the scaling used above.
        chart.setData(data1,100.0);
        vrt.setText(""+info.getVrt());
        gongjili.setText(""+info.getAggre());
        defenbi.setText(""+info.getGradeRate());
        cekongli.setText(""+info.getDefend());
        if(info.getSceneTime()<=0){
            juyongshi.setText("0分");
            danjuyongshi.setText("0分");
        }else{
            // Total scene time as minutes and seconds, e.g. 125 gives 2分5秒.
            juyongshi.setText(((info.getSceneTime()/60)+"分"+((info.getSceneTime()%60)+"秒")));
            // Average seconds per point, truncated by integer division and set to 0 when allPoint
            // is 0; 600 seconds over 8 points gives 75, shown as 1分15秒.
            long danju = info.getAllPoint() == 0 ? 0 : info.getSceneTime()/info.getAllPoint();
            danjuyongshi.setText(((danju/60)+"分"+((danju%60)+"秒")));
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Presenter errors appear as a toast; the dialog stays open.
        ToastUtils.showToast(errorMsg);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return null;
    }
}

/*
 * Lists the player's room appointments as one unpaged list that is reloaded on setup and again on
 * every resume. Taps are routed by competition type. Type 5 rows either push the linked battle
 * order or open BattleActivity with a notice object built from the row, while other rows push the
 * order or open match status according to orderType. Tapping a row's map child opens
 * TabMapActivity at the billiardsInfo coordinates, read from the match info for type 0 rows and
 * from the row itself otherwise.
 */
package com.dortenor.billiards.ui.fragment.bet;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListFragment;
import com.dortenor.billiards.mvp.contract.bet.BetListContract;
import com.dortenor.billiards.mvp.contract.table.TableContract;
import com.dortenor.billiards.mvp.presenter.bet.BetPresenter;
import com.dortenor.billiards.pojo.Appointment;
import com.dortenor.billiards.pojo.CustomNoticePojo;
import com.dortenor.billiards.pojo.Goods;
import com.dortenor.billiards.pojo.MergeApp;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.pojo.TablePojo;
import com.dortenor.billiards.ui.activity.match.MatchStatuesActivity;
import com.dortenor.billiards.ui.activity.match.TabMapActivity;
import com.dortenor.billiards.ui.activity.table.BattleActivity;
import com.dortenor.billiards.ui.adapter.bet.RoomBetAdapter;

import java.util.List;

// 房间约局
public class RoomBetFragment extends BaseListFragment<BetPresenter> implements BetListContract.IBetListView, TableContract.ITableView {

    @Override
    public void onRefresh() {
        // Fetches the whole list in one request; the result arrives in showBetList.
        getPresenter().getRoomBetList();
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // Type 5 rows push the order while status is 1, open nothing while status is 0 (the booked
        // time has not come, so there is no battle yet) and otherwise open the battle screen. Other
        // rows push when orderType is 0, open match status when it is 1, and do nothing for any
        // other value.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The adapter holds Appointment rows, so the cast matches what showBetList supplies.
            Appointment appointment = (Appointment) adapter.getData().get(position);
            if (appointment.getCompetitionType() == 5) {
                // 足迹赛
                if (appointment.getStatus() == 1) {
                    // 未开始
                    mPresenter.push(appointment.getBilliardsMakeBattleOrderRef().getId());
                } else if (appointment.getStatus() != 0) {
                    // 已开始
                    // 跳转战况
                    CustomNoticePojo customNoticePojo = new CustomNoticePojo();
                    // BattleActivity is launched with a CustomNoticePojo, so the row's
                    // battle-order fields are copied into a Battle nested inside a BizContent;
                    // only these six fields are filled.
                    CustomNoticePojo.BizContent bizContent = new CustomNoticePojo.BizContent();
                    CustomNoticePojo.Battle battle = new CustomNoticePojo.Battle();
                    battle.setBattleType(appointment.getBilliardsMakeBattleOrderRef().getBattleType());
                    battle.setBeginDate(appointment.getBeginDate());
                    battle.setEndDate(appointment.getEndDate());
                    battle.setStatus(appointment.getStatus());
                    battle.setUserId1(appointment.getBilliardsMakeBattleOrderRef().getUserId1());
                    battle.setRefOrderId(appointment.getBilliardsMakeBattleOrderRef().getRefOrderId());
                    bizContent.setBattle(battle);
                    customNoticePojo.setBizContent(bizContent);
                    BattleActivity.launcher(getActivity(), customNoticePojo);
                }
            } else {
                // 比赛
                // 直接挑战对方
                if (appointment.getOrderType() == 0) {
                    // Pushes the id of the linked battle order, the same call as in the type 5,
                    // status 1 case.
                    mPresenter.push(appointment.getBilliardsMakeBattleOrderRef().getId());
                } else if (appointment.getOrderType() == 1) {
                    // 查看战况
                    MatchStatuesActivity.launcher(getActivity(), appointment.getMatchId());
                }
            }
        });
        // Child clicks handle only the map view; other child IDs get no action.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Appointment appointment = (Appointment) adapter.getData().get(position);
            if (view.getId() == R.id.ll_map) {
                // Type 0 rows carry the venue under their match info, while other types carry it
                // directly, so the coordinates and name are read from different paths.
                if (appointment.getCompetitionType() == 0) {
                    TabMapActivity.launcher(getActivity(), appointment.getBilliardsMatchInfo().getBilliardsInfo().getPositionLatitude(),
                            appointment.getBilliardsMatchInfo().getBilliardsInfo().getPositionLongitude(),
                            appointment.getBilliardsMatchInfo().getBilliardsInfo().getBilliardsName());
                } else {
                    TabMapActivity.launcher(getActivity(), appointment.getBilliardsInfo().getPositionLatitude(),
                            appointment.getBilliardsInfo().getPositionLongitude(),
                            appointment.getBilliardsInfo().getBilliardsName());
                }
            }
        });
        // First load, once the adapter is attached.
        onRefresh();
    }

    @Override
    protected BetPresenter getPresenter() {
        // onRefresh calls this each time, so every refresh goes through a new presenter, while the
        // click handlers use mPresenter.
        return new BetPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the fragment resumes, including after returning from any screen a tap
        // opened.
        onRefresh();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup group) {
        return inflater.inflate(R.layout.include_ptr_recycler, group, false);
    }

    @Override
    protected void initData() {
        // The adapter must exist before initView attaches it to the RecyclerView.
        mAdapter = new RoomBetAdapter();
    }

    @Override
    public void showBetList(List<Appointment> list) {
        // Replaces the list on every result, since there is no paging to append to.
        mAdapter.setNewData(list);
    }

    @Override
    protected boolean isLoadMoreEnable() {
        // Reports load-more as off; onRefresh fetches the whole list, so there is no later page.
        return false;
    }

    /**
     * The table-view callbacks from here down do nothing on this screen.
     */
    @Override
    public void showTableInfo(TablePojo tablePojo) {

    }

    @Override
    public void showOrderSuccess(OrderPojo orderPojo) {

    }

    @Override
    public void showEnterFailure() {

    }

    @Override
    public void showEnterSuccess() {

    }

    @Override
    public void showTheCoust(String cost) {

    }

    @Override
    public void showGoods(List<Goods> list) {

    }

    @Override
    public void showOrderFailure(String error) {

    }

    @Override
    public void showMergeOrderList(List<MergeApp> list) {

    }

    @Override
    public void showBattleDate(long currentTime, long beginTime) {

    }

    @Override
    public void showFaceBetList(List<CustomNoticePojo.Battle> list) {

    }
}

/*
 * Shows a venue's photos as a three-column grid that refreshes on pull-down but never pages. The
 * venue id comes from the launcher intent. onRefresh asks RoomDetailPresenter for the whole venue
 * record. showRoomInfo then turns the record's image list into one AlbumBean per photo and writes
 * the photo count into the title.
 */
package com.dortenor.billiards.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListActivity;
import com.dortenor.billiards.mvp.contract.merchant.RoomDetailContract;
import com.dortenor.billiards.mvp.presenter.merchant.RoomDetailPresenter;
import com.dortenor.billiards.pojo.AlbumBean;
import com.dortenor.billiards.pojo.BallGoods;
import com.dortenor.billiards.pojo.BilliardsRoomPojo;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.ui.adapter.room.AlbumAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户相册：每张照片一格
 */
public class AlbumActivity extends BaseListActivity<RoomDetailPresenter> implements RoomDetailContract.IRoomDetailView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_ptr)
    PtrClassicFrameLayout layoutPtr;

    private String mId;

    public static void launcher(Context context, String id) {
        Intent intent = new Intent(context, AlbumActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected RoomDetailPresenter getPresenter() {
        return new RoomDetailPresenter(this);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("相册").showBack().show();
    }

    @Override
    protected void initData() {
        // mAdapter is created here, so initData has to run before initView hands it to the
        // RecyclerView.
        mId = getIntent().getStringExtra("id");
        mAdapter = new AlbumAdapter();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.include_ptr_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(mAdapter);
        super.initView();
        onRefresh();
    }

    @Override
    protected boolean isLoadMoreEnable() {
        // All photos arrive inside one room record, so there is never a next page to load.
        return false;
    }

    @Override
    protected void onRefresh() {
        mPresenter.getMerchantInfo(mId);
    }

    @Override
    public void showRoomInfo(BilliardsRoomPojo data) {
        List<AlbumBean> photos = new ArrayList<>();
        // A null record and a null image list both count as zero photos, which leads to the empty
        // view below. For example, five images give a count of 5 and five cells.
        int count = data == null || data.getBilliardsImages() == null ? 0 : data.getBilliardsImages().size();
        for (int i = 0; i < count; i++) {
            photos.add(new AlbumBean(data.getBilliardsImages().get(i).getImageUrl()));
        }
        // The title is rewritten on every answer, so a refresh updates it too, e.g. "相册(5)".
        getTitleBar().setTitle("相册(" + count + ")");
        if (photos.isEmpty()) {
            showEmpty();
        } else {
            mAdapter.setNewData(photos);
        }
    }

    @Override
    public void showGoodsInfo(List<BallGoods> list) {
    }

    @Override
    public void showCollectSuccess(String msg) {
    }

    @Override
    public void showCollectFailure(String msg) {
    }

    @Override
    public void showOrderSuccess(OrderPojo orderPojo) {
    }
}

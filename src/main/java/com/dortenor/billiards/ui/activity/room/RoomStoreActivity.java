/*
 * A shop screen where goods types are listed in a column and their goods in one shared list, and
 * the quantities the user picks form a cart that leads to payment. onRefresh asks the presenter
 * for types. showGoodsTypes rebuilds the column, empties the goods list and requests goods for
 * every type. Each showGoodsList reply appends that type's goods and moves the selected type's
 * goods to the top. Count changes in the goods list rebuild selectWines, which the cart adapter
 * shows, and count changes in the cart are written back to the goods list. initData must run
 * before initView, which uses the adapters and list that initData creates.
 */
package com.dortenor.billiards.ui.activity.room;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.drop.DropFake;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListActivity;
import com.dortenor.billiards.mvp.contract.table.RoomStoreContract;
import com.dortenor.billiards.mvp.presenter.table.RoomStorePresenter;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.pojo.GoodsNewPojo;
import com.dortenor.billiards.pojo.GoodsType;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.pojo.WinePojo;
import com.dortenor.billiards.ui.adapter.roomball.SecondStroeAdapter;
import com.dortenor.billiards.ui.adapter.roomball.ShoppingCarAdapter;
import com.dortenor.billiards.ui.adapter.roomball.WinePayActivity;
import com.dortenor.billiards.utils.DataOptionUtils;
import com.dortenor.billiards.utils.SizeUtils;
import com.dortenor.billiards.widget.StateButton;

import java.util.ArrayList;
import java.util.List;

public class RoomStoreActivity extends BaseListActivity<RoomStorePresenter> implements RoomStoreContract.IRoomStoreView, SecondStroeAdapter.OnGoodsCountChangedListener {


    @BindView(R.id.ll_type)
    LinearLayout typeLayout;

    @BindView(R.id.unread_number_tip)
    DropFake dropFake;

    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.recycler_shopping)
    RecyclerView recyclerView;
    @BindView(R.id.fl_shopping_car)
    FrameLayout shoppingCar;
    @BindView(R.id.tv_goods_count)
    TextView goodsCount;
    @BindView(R.id.btn_next)
    StateButton nextBtn;
    /**
     * Holds the goods rows whose count is above zero, in list order. They are the same WinePojo
     * objects held by mAdapter, so the cart and the goods list share counts.
     */
    List<WinePojo> selectWines;
    ShoppingCarAdapter shoppingCarAdapter;
    private int billiardsId ;
    String name;
    int appOrderId;

    public static void launcher(Context context , int billiardsId ,int appOrderId,String name){
        // 0 is also the value initData falls back to when the extra is missing, so the screen is
        // never opened without a table id.
        if(billiardsId == 0){return;}
        Intent intent = new Intent(context, RoomStoreActivity.class);
        intent.putExtra("billiardsId", billiardsId);
        intent.putExtra("appOrderId", appOrderId);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }
    @Override
    protected void initView() {
        // The layout is set before super.initView. The fields bound by
        // RoomStoreActivity_ViewBinding are looked up in the window's decor view, so they only
        // exist once this layout is in place.
        setContentView(R.layout.layout_roomstoreactivity);
        super.initView();

        setRefreshable(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        ((SecondStroeAdapter)mAdapter).setOnGoodsCountChangedListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(shoppingCarAdapter);

        // Cart-side change. count and value update the badge and total. itemCount is written back
        // to the goods row with id goodsId, so both lists show the same count.
        shoppingCarAdapter.setOnGoodsCountChangedListener(new ShoppingCarAdapter.OnGoodsCountChangedListener() {
            @Override
            public void onGoodsCountChanged(int count, double value, int goodsId, int itemCount) {
                if (count > 0) {
                    dropFake.setText(count + "");
                    totalMoney.setText(DataOptionUtils.getStringWithRound(value + ""));
                    dropFake.setVisibility(View.VISIBLE);
                } else {
                    dropFake.setVisibility(View.GONE);
                    totalMoney.setText("0.00");
                }
                List<WinePojo> pojos = mAdapter.getData();
                for (WinePojo winePojo : pojos){
                    if(winePojo.getId() == goodsId){
                        winePojo.setCount(itemCount);
                        mAdapter.setNewData(pojos);
                        break;
                    }
                }
                goodsCount.setText("(共" + count + "件商品)");
                nextBtn.setCanClick(count > 0 ? true : false);
            }
        });

        // Only starts the type request; nothing is listed until showGoodsTypes runs.
        onRefresh();
        goodsCount.setText("(共0件商品)");
        // selectWines was created empty in initData, so the next button starts disabled.
        nextBtn.setCanClick(selectWines.size() > 0 ? true : false);
    }

    @Override
    protected void onRefresh() {
        getPresenter().getTypeList(billiardsId);
    }


    @Override
    protected void initData() {
        // Missing extras fall back to 0 for the two ids and to null for name.
        billiardsId = getIntent().getIntExtra("billiardsId", 0);
        name = getIntent().getStringExtra("name");
        appOrderId = getIntent().getIntExtra("appOrderId",0);
        // initView uses these three objects, so this method has to run first.
        mAdapter = new SecondStroeAdapter();
        selectWines = new ArrayList<>();
        shoppingCarAdapter = new ShoppingCarAdapter();
    }

    @Override
    protected RoomStorePresenter getPresenter() {
        return   new RoomStorePresenter(this);
    }

    /**
     * One reply per goods type (stockTypeId); each goods joins the list under its type's row
     * position, the wineType the adapter filters on. The selected type's goods are put first, as a
     * tap on the type does, whichever type's reply came first.
     */
    @Override
    public void showGoodsList(List<GoodsNewPojo> goodsList, int typeId) {
        if (goodsList == null) {
            return;
        }
        List<WinePojo> wines = new ArrayList<>();
        for (GoodsNewPojo goods : goodsList) {
            WinePojo wine = new WinePojo();
            wine.setId(goods.getId());
            wine.setWineName(goods.getGoodsName());
            wine.setWinePrice(goods.getSalePrice());
            wine.setWineUnit("份");
            wine.setImagePath(goods.getHeadImage());
            wine.setSaveCount(goods.getSurplusCount());
            // wineType is the row position of typeId. For typePositions [7, 3, 9] and typeId 3 it
            // is 1. A typeId that is not in the list gives -1, which matches no row.
            wine.setWineType(typePositions.indexOf(typeId));
            wines.add(wine);
        }
        // addData appends, so goods from earlier type replies stay in the list.
        mAdapter.addData(wines);
        scrollToWineType();
    }

    /**
     * Type ids in row order.
     */
    private final List<Integer> typePositions = new ArrayList<>();

    @Override
    public void showOrderSuccess(OrderPojo pojo) {

    }

    @Override
    public void showGoodsTypes(final List<GoodsType> goodsTypes) {

        final RoomStoreActivity activity = RoomStoreActivity.this;
        // Resets everything from an earlier load: the rows, their ids, the selection (back to the
        // first row) and the goods. The goods must be cleared because showGoodsList only appends.
        typeLayout.removeAllViews();
        typePositions.clear();
        wineType = 0;
        mAdapter.setNewData(new ArrayList<>());

        for (int i = 0; i < goodsTypes.size(); i++) {

            TextView tv = new TextView(activity);
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(activity, 47)));
            tv.setTextColor(activity.getResourceColor(R.color.text_color_1));
            tv.setTextSize(14);
            tv.setGravity(Gravity.CENTER);
            tv.setText(goodsTypes.get(i).getStockTypeName());

            // The first row starts highlighted, matching wineType 0.
            if (i == 0) {
                tv.setBackgroundColor(getResourceColor(R.color.white));
            }
            // The tag is the row index. A tap reads it back as wineType and also uses it as the
            // child index to highlight.
            tv.setTag(i);

            tv.setOnClickListener(v -> {
                // 取出 type
                wineType = (int)v.getTag();

                // Every row's highlight is cleared before the tapped row is set, so only one row
                // is white.
                for (int j = 0; j < activity.typeLayout.getChildCount(); j++) {
                    activity.typeLayout.getChildAt(j).setBackground(null);
                }

                activity.typeLayout.getChildAt(wineType).setBackgroundColor(getResourceColor(R.color.white));

                // 滑动
                scrollToWineType();
            });
            typeLayout.addView(tv);
            // Ids are added in the same order as the rows, so a type id's index equals its row
            // position.
            typePositions.add(goodsTypes.get(i).getId());
        }
        // Requests goods for every type; each reply comes back through showGoodsList with its type
        // id.
        mPresenter.getWineList(goodsTypes);
    }

    int wineType = 0;

    @OnClick({R.id.btn_clear,R.id.fl_shopping_car,R.id.btn_car,R.id.btn_back,R.id.btn_next})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_next:
                // Each cart entry becomes an id and count pair, and the list is serialised as JSON
                // for the payment screen.
                List<BizContent.BilliardsWines> temps = new ArrayList<>();

                for (WinePojo pojo : selectWines) {
                    temps.add(new BizContent.BilliardsWines(pojo.getId(),pojo.getCount()));
                }

                // The total is read from totalMoney here, before the reset below writes 0.00 into
                // it.
                WinePayActivity.launcher(this,billiardsId,appOrderId,name,totalMoney.getText().toString(),new Gson().toJson(temps));
                dropFake.setVisibility(View.GONE);
                totalMoney.setText("0.00");
                selectWines.clear();
                shoppingCarAdapter.setNewData(selectWines);
                goodsCount.setText("(共" + selectWines.size() + "件商品)");
                nextBtn.setCanClick(selectWines.size() > 0 ? true : false);
                // Requests types again, so the goods list is rebuilt from new rows instead of the
                // rows whose counts were just sent to payment.
                onRefresh();
                break;

            // Tapping the cart overlay hides it; btn_car below toggles it.
            case R.id.fl_shopping_car:
                shoppingCar.setVisibility(View.GONE);
                break;

            case R.id.btn_car:

                if (shoppingCar.getVisibility() == View.VISIBLE) {
                    shoppingCar.setVisibility(View.GONE);
                } else {
                    shoppingCar.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.btn_clear:
                selectWines.clear();
                shoppingCarAdapter.setNewData(selectWines);
                // As after checkout, the reload replaces the goods rows whose counts were set, so
                // the list matches the emptied cart.
                onRefresh();
                goodsCount.setText("(共" + selectWines.size() + "件商品)");
                nextBtn.setCanClick(selectWines.size() > 0 ? true : false);
                dropFake.setVisibility(View.GONE);
                totalMoney.setText("0.00");
                break;

            default:
                break;
        }
    }

    /**
     * Moves goods of the selected type to the front and keeps the existing order inside each
     * group. For wineType 1 and rows x, y, z, w typed 0, 1, 0, 1, the new order is y, w, x, z. The
     * selected type is also passed to the adapter.
     */
    private void scrollToWineType() {
        ((SecondStroeAdapter)mAdapter).setWineType(wineType);

        List<WinePojo> data = mAdapter.getData();
        List<WinePojo> data1 = new ArrayList<>();

        List<WinePojo> data2 = new ArrayList<>();

        for (WinePojo pojo : data) {
            if(pojo.getWineType() != wineType){
                data2.add(pojo);
                continue;
            }
            data1.add(pojo);
        }
        data1.addAll(data2);
        mAdapter.setNewData(data1);
    }

    /**
     * Called by the goods adapter with the cart's count and total value. The cart is rebuilt from
     * the goods rows rather than adjusted by the change.
     */
    @Override
    public void onGoodsCountChanged(int count, double value) {
        // 商品数量改变
        if (count > 0) {
            dropFake.setText(count + "");

            totalMoney.setText(DataOptionUtils.getStringWithRound(value + ""));

            dropFake.setVisibility(View.VISIBLE);
        } else {
            dropFake.setVisibility(View.GONE);
            totalMoney.setText("0.00");
        }

        // Rebuilt from scratch, so a row whose count drops to 0 leaves the cart and no row can
        // appear in it twice.
        selectWines.clear();
        List<WinePojo> pojos = mAdapter.getData();
        for (WinePojo winePojo : pojos){
            if(winePojo.getCount() > 0){
                selectWines.add(winePojo);
            }
        }
        shoppingCarAdapter.setNewData(selectWines);
        // Counts distinct goods in the cart, not units: two of one item and one of another shows
        // 2.
        goodsCount.setText("(共" + selectWines.size() + "件商品)");
        nextBtn.setCanClick(selectWines.size() > 0 ? true : false);
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return false;
    }
}

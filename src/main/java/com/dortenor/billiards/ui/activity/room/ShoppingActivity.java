/*
 * Runs the in-room store for one billiards venue: a category list, a goods list and a collapsible
 * cart whose contents are ordered and paid through WeChat or Alipay. initView asks the presenter
 * for categories using billiardsId, which only initData fills from the intent, so initData has to
 * run first for that request to carry the venue id. showGoodsTypes puts an "all" entry in front
 * and requests goods, and each showGoodsList call caches one category and appends it to the list.
 * Plus and minus callbacks from both goods adapters change the shared goods objects' addCount and
 * keep carList, totalCount and totalPrice in step. A successful WeChat response arriving on
 * EventBus opens the pay-success screen.
 */
package com.dortenor.billiards.ui.activity.room;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.mvp.contract.table.RoomStoreContract;
import com.dortenor.billiards.mvp.presenter.table.RoomStorePresenter;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.pojo.GoodsNewPojo;
import com.dortenor.billiards.pojo.GoodsType;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.ui.activity.pay.TablePaySuccessActivity;
import com.dortenor.billiards.ui.adapter.room.ShopAdapter;
import com.dortenor.billiards.ui.adapter.room.ShopTypeAdapter;
import com.dortenor.billiards.utils.BarUtils;
import com.dortenor.billiards.utils.PayUtils;
import com.dortenor.billiards.utils.SizeUtils;
import com.dortenor.billiards.utils.ToastUtils;
import com.dortenor.billiards.widget.MaxHeightRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物Activity
 */
public class ShoppingActivity extends BaseMvpActivity<RoomStorePresenter>
        implements RoomStoreContract.IRoomStoreView, ShopTypeAdapter.OnClickTypeListener, ShopAdapter.OnComputeClickListener {

    /**
     * Venue id sent with every presenter request; launcher never opens this screen when it is 0.
     */
    private int billiardsId;
    /**
     * Passed unchanged to takeOrder; it is 0 when the intent carries no value.
     */
    private int appOrderId;
    @BindView(R.id.v_status)
    View statusbar;
    @BindView(R.id.recy_type)
    RecyclerView recy_type;
    @BindView(R.id.recy_goods)
    RecyclerView recy_goods;
    @BindView(R.id.layout_content)
    LinearLayout layout_content;
    @BindView(R.id.layout_title)
    LinearLayout layout_title;
    @BindView(R.id.tv_car_count)
    RoundTextView tv_car_count;
    @BindView(R.id.tv_totalprice)
    TextView tv_totalprice;
    @BindView(R.id.recy_car_list)
    MaxHeightRecyclerView recy_car_list;
    @BindView(R.id.tv_expand_out)
    TextView tv_expand_out;
    @BindView(R.id.tv_clean)
    TextView tv_clean;
    @BindView(R.id.iv_expand_in)
    ImageView iv_expand_in;
    @BindView(R.id.tv_mask)
    TextView tv_mask;
    @BindView(R.id.layout_pay)
    LinearLayout layout_pay;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.search_action)
    EditText search_action;

    private ShopTypeAdapter typeAdapter;
    private ShopAdapter shopAdapter;
    private ShopAdapter carAdapter;

    /**
     * Units in the cart across all goods, shown on the tv_car_count badge, which is hidden while
     * this is 0.
     */
    private int totalCount;
    /**
     * Running cart sum kept at two decimals, so it prints as "¥ 12.50" and not "¥ 12.5".
     */
    private BigDecimal totalPrice = new BigDecimal("0.00");
    /**
     * Each goods object appears at most once; its quantity lives in its own addCount, so the set,
     * the goods list and cacheData all see the same count.
     */
    private Set<GoodsNewPojo> carList = new HashSet<>();
    /**
     * Stays null until a category is tapped; the search box uses it to decide which list to
     * restore when it is emptied.
     */
    private GoodsType currentGoodsType;
    /**
     * Goods per category id as returned by showGoodsList; a category with no goods still gets an
     * empty list, so containsKey is true once its load has finished.
     */
    private Map<Integer, List<GoodsNewPojo>> cacheData = new HashMap<>();
    /**
     * Adapter position of the selected category; 0 matches the "all" entry that showGoodsTypes
     * inserts at position 0 already selected.
     */
    private int currentType = 0;

    /**
     * Returns without starting anything when billiardsId is 0, so a missing venue never opens an
     * empty store.
     */
    public static void launcher(Context context, int billiardsId, int appOrderId) {
        if (billiardsId == 0) {
            return;
        }
        Intent intent = new Intent(context, ShoppingActivity.class);
        intent.putExtra("billiardsId", billiardsId);
        intent.putExtra("appOrderId", appOrderId);
        context.startActivity(intent);
    }

    @Override
    protected RoomStorePresenter getPresenter() {
        return new RoomStorePresenter(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shopping);
        // Sizes the local spacer to the system status bar height and hides the base class's own
        // status bar view.
        statusbar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , BarUtils.getStatusBarHeight(this)));
        mStatusBar.setVisibility(View.GONE);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        final LinearLayoutManager goodsLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        final LinearLayoutManager carLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recy_type.setLayoutManager(layoutManager);
        recy_goods.setLayoutManager(goodsLayoutManager);
        recy_car_list.setLayoutManager(carLayoutManager);

        typeAdapter = new ShopTypeAdapter();
        typeAdapter.setOnClickTypeListener(this);
        recy_type.setAdapter(typeAdapter);

        shopAdapter = new ShopAdapter();
        shopAdapter.setOnComputeClickListener(this);
        recy_goods.setAdapter(shopAdapter);

        carAdapter = new ShopAdapter(true);
        carAdapter.setOnComputeClickListener(this);
        recy_car_list.setAdapter(carAdapter);

        // Posted so it runs after layout, when the title's measured height is known; content is
        // pulled up 17dp to overlap the title, e.g. a 120px title at density 2 gives a top margin
        // of 120 - 34 = 86px.
        layout_title.post(() -> {
            int height = layout_title.getMeasuredHeight();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, height - SizeUtils.dp2px(ShoppingActivity.this, 17.0F), 0, 0);
            layout_content.setLayoutParams(params);
        });

        // Filters whatever the goods adapter shows right now, so a second search narrows the first
        // result; a blank query keeps every item because contains("") is always true.
        search_action.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    List<GoodsNewPojo> allItem = shopAdapter.getAllItem();
                    List<GoodsNewPojo> items = new ArrayList<>();
                    for (GoodsNewPojo itemGood : allItem) {
                        if (itemGood.getGoodsName().contains(search_action.getText().toString().trim())) {
                            items.add(itemGood);
                        }
                    }
                    shopAdapter.replaceAll(items);
                    return true;
                }
                return false;
            }
        });
        search_action.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //未输入，搜索框为空
                if (TextUtils.isEmpty(search_action.getText().toString().trim())) {
                    //是否选择过分类
                    if (currentGoodsType == null) {
                        //直接恢复列表
                        shopAdapter.clear();
                        // No category picked yet, so the full list is rebuilt from every cached
                        // category in HashMap iteration order.
                        for (List<GoodsNewPojo> values : cacheData.values()) {
                            shopAdapter.addAllLast(values);
                        }
                    } else {
                        if (cacheData.containsKey(currentGoodsType.getId())) {
                            // The "all" entry, id -1, shows every cached category instead of a
                            // single one.
                            if (currentGoodsType.getId() == -1) {
                                shopAdapter.clear();
                                for (List<GoodsNewPojo> values : cacheData.values()) {
                                    shopAdapter.addAllLast(values);
                                }
                            } else {
                                List<GoodsNewPojo> items = cacheData.get(currentGoodsType.getId());
                                shopAdapter.replaceAll(items);
                            }
                        }
                    }
                }
            }
        });

        mPresenter.getTypeList(billiardsId);

    }

    @Override
    protected void initData() {
        // Missing extras read as 0.
        billiardsId = getIntent().getIntExtra("billiardsId", 0);
        appOrderId = getIntent().getIntExtra("appOrderId", 0);

    }

    @OnClick({R.id.tv_mask, R.id.iv_expand_in, R.id.tv_expand_out, R.id.tv_clean, R.id.wx_pay, R.id.ali_pay, R.id.tv_search,
            R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            // Collapses the cart panel and removes the dim mask and the pay bar background.
            case R.id.tv_expand_out:
            case R.id.tv_mask:
                recy_car_list.setVisibility(View.GONE);
                tv_expand_out.setVisibility(View.GONE);
                tv_clean.setVisibility(View.GONE);
                iv_expand_in.setVisibility(View.VISIBLE);
                tv_mask.setVisibility(View.GONE);
                layout_pay.setBackgroundResource(0);
                break;
            // Opening the cart panel is ignored while the cart is empty.
            case R.id.iv_expand_in:
                if (carList.isEmpty()) {
                    return;
                }
                recy_car_list.setVisibility(View.VISIBLE);
                tv_expand_out.setVisibility(View.VISIBLE);
                tv_clean.setVisibility(View.VISIBLE);
                iv_expand_in.setVisibility(View.GONE);
                tv_mask.setVisibility(View.VISIBLE);
                layout_pay.setBackgroundResource(R.drawable.shop_bottom_bg);
                break;
            // Clearing resets addCount on every cached goods object, not just on cart entries, so
            // the counters in the goods list go back to zero as well.
            case R.id.tv_clean:
                if (carList.isEmpty()) {
                    return;
                }
                carList.clear();
                carAdapter.clear();
                recy_car_list.setVisibility(View.GONE);
                tv_expand_out.setVisibility(View.GONE);
                tv_clean.setVisibility(View.GONE);
                iv_expand_in.setVisibility(View.VISIBLE);
                tv_mask.setVisibility(View.GONE);
                layout_pay.setBackgroundResource(0);
                for (List<GoodsNewPojo> temp : cacheData.values()) {
                    for (GoodsNewPojo itemGoods:temp) {
                        itemGoods.setAddCount(0);
                    }
                }
                shopAdapter.notifyDataSetChanged();
                totalPrice = new BigDecimal("0.00");
                totalCount = 0;
                // Prints "¥ 0.00" because of the scale of 2.
                tv_totalprice.setText("¥ " + totalPrice.setScale(2, BigDecimal.ROUND_HALF_UP));
                tv_car_count.setVisibility(View.INVISIBLE);
                break;
            // Each cart entry becomes an (id, addCount) pair; the fourth argument is 0 here and 1
            // for Alipay, the same codes showOrderSuccess reads back from getPayChannel.
            case R.id.wx_pay:
                if (carList.isEmpty()) {
                    ToastUtils.showToast("请添加商品！");
                    return;
                }
                List<BizContent.BilliardsWines> recyStorageArray = new ArrayList<>();
                for (GoodsNewPojo good : carList) {
                    recyStorageArray.add(new BizContent.BilliardsWines(good.getId(), good.getAddCount()));
                }
                mPresenter.takeOrder(billiardsId, appOrderId, recyStorageArray, 0, 2);
                break;
            case R.id.ali_pay:
                if (carList.isEmpty()) {
                    ToastUtils.showToast("请添加商品！");
                    return;
                }
                List<BizContent.BilliardsWines> list = new ArrayList<>();
                for (GoodsNewPojo good : carList) {
                    list.add(new BizContent.BilliardsWines(good.getId(), good.getAddCount()));
                }
                mPresenter.takeOrder(billiardsId, appOrderId, list, 1, 2);
                break;
            // Swaps the search label for the edit box, then focuses it and opens the soft
            // keyboard.
            case R.id.tv_search:
                search_action.setVisibility(View.VISIBLE);
                tv_search.setVisibility(View.INVISIBLE);

                search_action.setFocusable(true);
                search_action.setFocusableInTouchMode(true);
                search_action.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(search_action, 0);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * A null or empty result is stored as an empty list, so the category key exists for the later
     * containsKey checks.
     */
    @Override
    public void showGoodsList(List<GoodsNewPojo> list, int stockType) {
        if (list != null && !list.isEmpty()) {
            cacheData.put(stockType, list);
        } else {
            cacheData.put(stockType, new ArrayList<GoodsNewPojo>());
        }
        shopAdapter.addAllLast(list);
    }

    /**
     * Channel 0 hands the six WeChat prepay fields to PayUtils and channel 1 hands only paySign to
     * Alipay; any other channel or a missing orderInfo starts no payment.
     */
    @Override
    public void showOrderSuccess(OrderPojo orderPojo) {
        OrderPojo.OrderInfo orderInfo = orderPojo.getOrderInfo();
        if (orderPojo.getOrderInfo() != null) {
            if (orderPojo.getPayChannel() == 0) {
                PayUtils.getInstance().wxPay(this, orderInfo.getAppId(), orderInfo.getPartnerId(), orderInfo.getPrepayId(),
                        orderInfo.getNonceStr(), orderInfo.getTimeStamp(), orderInfo.getPaySign());
            } else if (orderPojo.getPayChannel() == 1) {
                PayUtils.getInstance().aliPay(this, orderInfo.getPaySign());
            }
        }
    }

    /**
     * The "all" entry (id -1, selected) is inserted only when the list is non-empty, and the list
     * given to getWineList then includes it.
     */
    @Override
    public void showGoodsTypes(List<GoodsType> list) {
        if (list != null && !list.isEmpty()) {
            GoodsType goodsType = new GoodsType();
            goodsType.setId(-1);
            goodsType.setStockTypeName("全部");
            goodsType.setSelect(true);
            list.add(0, goodsType);
        }
        typeAdapter.replaceAll(list);
        mPresenter.getWineList(list);
    }

    /**
     * Tapping the selected position again does nothing; otherwise the old item at currentType is
     * deselected and the new one selected.
     */
    @Override
    public void onTypeItem(GoodsType goodsType, int position) {
        //点击重复item
        if (currentType == position) {
            return;
        }
        goodsType.setSelect(true);
        typeAdapter.getItemPostion(currentType).setSelect(false);
        typeAdapter.notifyDataSetChanged();
        currentType = position;
        // Must be set before the search box is cleared below, because clearing fires
        // afterTextChanged, which restores the list for currentGoodsType.
        currentGoodsType = goodsType;

        //回复到Item点击状态
        if (search_action.getVisibility() == View.VISIBLE) {
            tv_search.setVisibility(View.VISIBLE);
            // Clearing the text makes the watcher rebuild the goods list for the new category, so
            // the list is not set again in this branch.
            search_action.setText("");
            search_action.setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(search_action.getWindowToken(), 0);
        } else {
            //是否记录有上个列表数据
            if (cacheData.containsKey(goodsType.getId())) {
                if (goodsType.getId() == -1) {
                    shopAdapter.clear();
                    for (List<GoodsNewPojo> values : cacheData.values()) {
                        shopAdapter.addAllLast(values);
                    }
                } else {
                    List<GoodsNewPojo> items = cacheData.get(goodsType.getId());
                    shopAdapter.replaceAll(items);
                }
            }
        }
    }

    /**
     * Refuses to add past stock: with surplusCount 3 and addCount already 3 it shows a toast and
     * changes nothing.
     */
    @Override
    public void onAddCompute(GoodsNewPojo goods) {
        if (goods.getAddCount() >= goods.getSurplusCount()) {
            ToastUtils.showToast("库存剩余不足");
            return;
        }

        goods.setAddCount(goods.getAddCount() + 1);
        // The unit price is rounded to two decimals before it is added, e.g. 0.00 + 12.5 gives
        // 12.50.
        totalPrice = totalPrice.add(new BigDecimal(goods.getSalePrice()).setScale(2, BigDecimal.ROUND_HALF_UP));
        totalCount += 1;
        carList.add(goods);
        shopAdapter.notifyDataSetChanged();

        tv_totalprice.setText("¥ " + totalPrice);
        if (totalCount == 0) {
            tv_car_count.setVisibility(View.INVISIBLE);
        } else {
            tv_car_count.setVisibility(View.VISIBLE);
            tv_car_count.setText(totalCount + "");
        }
        // The cart list is rebuilt from the set after each change, so its order follows HashSet
        // iteration and not the order goods were added.
        carAdapter.replaceAll(carList);
    }

    @Override
    public void onDelCompute(GoodsNewPojo goods) {
        goods.setAddCount(goods.getAddCount() - 1);
        // Subtracts one unit price, then rounds the running total back to two decimals.
        totalPrice = totalPrice.subtract(new BigDecimal(goods.getSalePrice())).setScale(2, BigDecimal.ROUND_HALF_UP);
        totalCount -= 1;
        // An entry leaves the cart only when its count reaches zero; totalCount still goes down by
        // one on every call.
        if (goods.getAddCount() <= 0) {
            carList.remove(goods);
        }
        shopAdapter.notifyDataSetChanged();

        tv_totalprice.setText("¥ " + totalPrice);

        if (totalCount == 0) {
            tv_car_count.setVisibility(View.INVISIBLE);
        } else {
            tv_car_count.setVisibility(View.VISIBLE);
            tv_car_count.setText(totalCount + "");
        }

        // When the last entry is removed, the cart panel collapses just as it does for the clean
        // button.
        if (carList.isEmpty()) {
            carAdapter.clear();
            recy_car_list.setVisibility(View.GONE);
            tv_expand_out.setVisibility(View.GONE);
            tv_clean.setVisibility(View.GONE);
            iv_expand_in.setVisibility(View.VISIBLE);
            tv_mask.setVisibility(View.GONE);
            layout_pay.setBackgroundResource(0);
        } else {
            carAdapter.replaceAll(carList);
        }
    }


    /**
     * Runs on the main thread; errCode 0 is the WeChat SDK success code, and any other code leaves
     * the screen open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseResp baseResp) {
        if (baseResp.errCode == 0) {
            TablePaySuccessActivity.launcher(ShoppingActivity.this, null);
            finish();
        }
    }

}

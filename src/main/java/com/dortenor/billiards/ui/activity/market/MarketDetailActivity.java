/*
 * Shows one second-hand market item with its images, seller, price and paged comments, and lets
 * the user comment, want, praise or collect it, or, as owner, manage it. initView uses the id that
 * initData reads from the intent, so initData must run first; initView then requests the item and
 * the first comment page from the presenter, which answers through the view callbacks here.
 * showGoodsInfo fills the header, starts an address lookup for the location line and asks for the
 * collect and praise state, which then drives those buttons. The fields page and loadingMore are
 * shared by the refresh listener and by showCommentList, showEmpty and showError. Those three use
 * them to finish either a refresh or a load-more.
 */
package com.dortenor.billiards.ui.activity.market;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.flyco.roundview.RoundTextView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.SoftHideKeyBoardUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.mvp.contract.market.GoodsDetailContract;
import com.dortenor.billiards.mvp.presenter.market.GoodsDetailPresenter;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.pojo.GoodsComment;
import com.dortenor.billiards.pojo.GoodsPojo;
import com.dortenor.billiards.pojo.ImagePojo;
import com.dortenor.billiards.ui.adapter.goods.GoodImageAdapter;
import com.dortenor.billiards.ui.adapter.goods.MarketCommentAdapter;
import com.dortenor.billiards.utils.BarUtils;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.DateUtils;
import com.dortenor.billiards.utils.SizeUtils;
import com.dortenor.billiards.utils.ToastUtils;
import com.dortenor.billiards.widget.ObservableNestedScrollView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class MarketDetailActivity extends BaseMvpActivity<GoodsDetailPresenter> implements GoodsDetailContract.IGoodsDetailView, SoftHideKeyBoardUtil.SoftHideKeyBoardListener {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private MarketCommentAdapter mAdapter;
    /**
     * Zero-based comment page. When it is 0, the list callbacks treat the reply as a refresh; any
     * other value means a load-more.
     */
    private int page;
    /**
     * True while a load-more request is out; showError rolls page back only then, since every
     * request of this screen (comment, want, collect...) reports its failure to showError.
     */
    private boolean loadingMore;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Item id taken from the intent; it is 0 when the extra is absent.
     */
    private int id;


    @BindView(R.id.recycle_image)
    RecyclerView recycle_image;

    @BindView(R.id.scrollview)
    ObservableNestedScrollView mScrollView;

    @BindView(R.id.v_status)
    View statusbar;

    @BindView(R.id.iv_heard)
    ImageView iv_heard;
    @BindView(R.id.tv_goodname)
    TextView tv_goodname;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_originalprice)
    TextView tv_originalprice;
    @BindView(R.id.tv_remark)
    TextView tv_remark;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_want)
    TextView tv_want;
    @BindView(R.id.tv_look)
    TextView tv_look;
    @BindView(R.id.tv_duan)
    TextView tv_duan;
    @BindView(R.id.tv_jiangjia)
    TextView tv_jiangjia;

    @BindView(R.id.layout_other)
    LinearLayout layout_other;
    @BindView(R.id.action_want)
    RoundTextView action_want;


    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;
    @BindView(R.id.layout_comment)
    LinearLayout layout_comment;
    @BindView(R.id.edit_comment)
    EditText edit_comment;

    @BindView(R.id.iv_collect)
    ImageView iv_collect;

    @BindView(R.id.tv_zan)
    TextView tv_zan;

    GoodImageAdapter goodImageAdapter;

    /**
     * Item status from the launcher, 1 by default. Here 1 makes the popup offer "下架", while 3 and
     * 4 disable the action button; upSuccess and downSuccess set it to 1 and 2.
     */
    private int goodsStatues;

    private PopupWindow pop;

    /**
     * Last item shown. The comment, want and praise success callbacks dereference it, so they
     * assume showGoodsInfo has already run.
     */
    private GoodsPojo data;

    /**
     * Set from the server in showIsCollectPraise and flipped on each collect success. OnClick
     * reads it to choose between collect and delCollect.
     */
    private boolean isCollect;
    private boolean isPraise;

    public static void launch(Context context, int id) {
        // Callers that pass no status get 1, the listed state.
        launch(context, id, 1);
    }

    public static void launch(Context context, int id, int goodsStatues) {
        Intent intent = new Intent(context, MarketDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("goodsStatues", goodsStatues);
        context.startActivity(intent);
    }

    @Override
    protected GoodsDetailPresenter getPresenter() {
        return new GoodsDetailPresenter(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_marketdetail);
        // Sizes the layout's own spacer to the status bar height and hides the base class's bar in
        // its place.
        statusbar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this)));
        mStatusBar.setVisibility(View.GONE);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        mAdapter = new MarketCommentAdapter();
        recycleView.setAdapter(mAdapter);


        LinearLayoutManager manager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycle_image.setLayoutManager(manager1);
        goodImageAdapter = new GoodImageAdapter();
        recycle_image.setAdapter(goodImageAdapter);

        // The first comment request uses page 0, the field's default.
        mPresenter.getGoodsInfo(id);
        mPresenter.getCommentList(id, page);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request, and loadingMore marks it so showError can
                // step back. For example, if page 3 fails, page returns to 2 and the next
                // load-more asks for 3 again.
                page++;
                loadingMore = true;
                mPresenter.getCommentList(id, page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 0, so showCommentList will replace the list instead
                // of appending to it.
                page = 0;
                mPresenter.getCommentList(id, page);
            }
        });

        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll start of the comment list closes the keyboard and drops the input's
                // focus.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    InputMethodManager systemService = (InputMethodManager) getSystemService(
                            android.content.Context.INPUT_METHOD_SERVICE);
                    systemService.hideSoftInputFromWindow(edit_comment.getWindowToken(), 0);
                    edit_comment.clearFocus();
                }
            }
        });


        // Returning true on ACTION_DOWN consumes the press, so the scroll view's own touch
        // handling does not get that event. Other events return false and pass through.
        mScrollView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                InputMethodManager systemService = (InputMethodManager) getSystemService(
                        android.content.Context.INPUT_METHOD_SERVICE);
                systemService.hideSoftInputFromWindow(edit_comment.getWindowToken(), 0);
                edit_comment.clearFocus();
                return true;
            }
            return false;
        });

        SoftHideKeyBoardUtil softHideKeyBoardUtil = new SoftHideKeyBoardUtil();

        //监听软键盘的显示与隐藏
        softHideKeyBoardUtil.assistActivity(this);
    }

    @Override
    protected void initData() {
        // Both extras fall back to defaults, status 1 and id 0, when the launcher omits them.
        goodsStatues = getIntent().getIntExtra("goodsStatues", 1);
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    public void showGoodsInfo(GoodsPojo data) {
        this.data = data;
        ImageManager.getInstance().loadNet(data.getBilliardsUsers().getHeadImage(), iv_heard, new LoadOption().setIsCircle(true));
        // TextUtils.isEmpty also covers null, so a missing real name falls back to the user name.
        tv_name.setText(TextUtils.isEmpty(data.getBilliardsUsers().getUserRealName()) ? data.getBilliardsUsers().getUserName() : data.getBilliardsUsers().getUserRealName());

        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int i) {
                // Until this asynchronous callback runs, tv_time stays empty, and so it stays when
                // the search fails (no result). This data is the method parameter, not the field.
                if (result == null) {
                    return;
                }
                tv_time.setText(DateUtils.converTime(data.getCreated()) + "　发布于" + result.getRegeocodeAddress().getCity() + result.getRegeocodeAddress().getDistrict());
            }

        });
        LatLonPoint point = new LatLonPoint(data.getPositionLatitude(), data.getPositionLongitude());
        // Reverse-geocodes the item's position with a 200-metre radius in AMap coordinates; the
        // answer arrives later in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);

        tv_goodname.setText(data.getGoodsName());
        // Rounds half-up to two decimals, so a price of 12.5 shows as "¥ 12.50" and 3.456 as "¥
        // 3.46".
        tv_price.setText("¥ " + new BigDecimal(data.getPrice()).setScale(2, BigDecimal.ROUND_HALF_UP));
        // Draws the original price with a line through it; setFlags replaces the paint's existing
        // flags with this one.
        tv_originalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线;
        tv_originalprice.setText("¥ " + new BigDecimal(data.getOriginalPrice()).setScale(2, BigDecimal.ROUND_HALF_UP));
        tv_remark.setText(data.getRemark());

        tv_want.setText(data.getWantCount() + "想要");
        tv_zan.setText(data.getPraiseCount() + "");
        tv_comment_count.setText("留言·" + data.getMessageCount());
        tv_look.setText("浏览");

        // Clearing first keeps a repeated showGoodsInfo from duplicating images. The single cover
        // image goes first, then the list images in server order.
        goodImageAdapter.clear();

        if (!TextUtils.isEmpty(data.getGoodsImages())) {
            goodImageAdapter.addItemLast(data.getGoodsImages());
        }
        if (data.getBilliardsSecondMallImagesList() != null && !data.getBilliardsSecondMallImagesList().isEmpty()) {
            List<String> list = new ArrayList<>();
            for (ImagePojo pojo : data.getBilliardsSecondMallImagesList()) {
                list.add(pojo.getImageUrl());
            }

            goodImageAdapter.addAllLast(list);
        }


        // Ownership compares the item's userId string with the current user id turned into a
        // string. Only the owner case with a status other than 3 or 4 sets the tag true, which
        // OnClick reads to show the manage popup.
        if (data.getUserId().equals(CommonUtils.getUserId() + "")) {
            if (goodsStatues == 3) {
                action_want.setText("审核中");
            } else if (goodsStatues == 4) {
                action_want.setText("审核失败");
            } else {
                action_want.setText("管理");
                action_want.setTag(true);
            }
        } else {
            action_want.setText("想要");
            action_want.setTag(false);
        }

        // Only secondMallType 1 shows the "不讲价" label; any other value hides it.
        if (data.getSecondMallType() == 1) {
            tv_jiangjia.setVisibility(View.VISIBLE);
            tv_jiangjia.setText("不讲价");
        } else {
            tv_jiangjia.setVisibility(View.GONE);
        }

        // Asks for the collect and praise flags of this item, keyed by its id with biz type 4; the
        // reply arrives in showIsCollectPraise.
        BizContent bizContent = new BizContent();
        bizContent.setBizId(data.getId());
        bizContent.setBizType(4);
        mPresenter.isCollectPraise(bizContent);
    }

    @Override
    public void showCommentList(List<GoodsComment> data, int count) {
        // Any comment reply ends a pending load-more. Page 0 replaces the list and a later page
        // appends to it, and more data is allowed in both cases.
        loadingMore = false;
        if (page == 0) {
            mAdapter.replaceAll(data);
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishRefresh();
        } else {
            mAdapter.addAllLast(data);
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        loadingMore = false;
        // An empty reply marks no more data and closes whichever indicator is running, refresh or
        // load-more.
        if (page == 0) {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        ToastUtils.showToast(error);
        // Every request on this screen reports failures here, not only comment pages. So the page
        // is stepped back only when loadingMore shows a load-more was pending.
        if (page == 0) {
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishRefresh();
        } else {
            if (loadingMore) {
                page--;
                loadingMore = false;
            }
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showCommentSuccess(String msg) {
        ToastUtils.showToast("评论成功");
        // After a successful comment the list reloads from page 0, and the counter is bumped
        // locally; for example 5 becomes "留言·6" without refetching the item.
        page = 0;
        mPresenter.getCommentList(id, page);
        data.setMessageCount(data.getMessageCount() + 1);
        tv_comment_count.setText("留言·" + data.getMessageCount());
    }

    @Override
    public void showWantSuccess(String msg) {
        // The want count is raised locally, then a one-to-one chat with the seller is opened using
        // the item's userId.
        data.setWantCount(data.getWantCount() + 1);
        tv_want.setText(data.getWantCount() + "想要");
        NimUIKit.startP2PSession(this, data.getUserId());
    }

    @Override
    public void showCollectSuccess(boolean isCancel) {
        // The flag is flipped whatever isCancel says, so it stays right only if it matched the
        // request OnClick sent, collect when false and delCollect when true.
        isCollect = !isCollect;

        if (isCollect) {
            iv_collect.setImageResource(R.drawable.collect_check);
            ToastUtils.showToast("收藏成功");
        } else {
            iv_collect.setImageResource(R.drawable.shoucang_icon);
            ToastUtils.showToast("取消收藏成功");
        }
    }

    @Override
    public void showGoodSuccess(String msg) {
        // Once set, OnClick refuses further praise with a toast; the count is raised locally, for
        // example 7 becomes 8.
        isPraise = true;
        ToastUtils.showToast(msg);
        data.setPraiseCount(data.getPraiseCount() + 1);
        tv_zan.setText(data.getPraiseCount() + "");
    }

    @Override
    public void showIsCollectPraise(GoodsPojo data) {
        // Both flags come from the server. Only the collect icon is redrawn here; praise state
        // just blocks repeat taps.
        isCollect = data.isCollect();
        isPraise = data.isPraise();

        if (data.isCollect()) {
            iv_collect.setImageResource(R.drawable.collect_check);
        } else {
            iv_collect.setImageResource(R.drawable.shoucang_icon);
        }
    }

    @Override
    public void showDeleteSuccess(String msg) {
        ToastUtils.showToast("商品删除成功");
        // The screen closes once deletion succeeds.
        finish();
    }

    @Override
    public void upSuccess(String msg) {
        ToastUtils.showToast("商品上架成功");
        // After listing, the next popup offers "下架"; downSuccess sets 2, so the popup then offers
        // "上架".
        goodsStatues = 1;
    }

    @Override
    public void downSuccess(String msg) {
        ToastUtils.showToast("商品下架成功");
        goodsStatues = 2;
    }

    @OnClick({R.id.btn_comment, R.id.iv_back, R.id.layout_zan, R.id.action_want, R.id.btn_send, R.id.iv_collect})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_comment:
                layout_comment.setVisibility(View.VISIBLE);
                layout_other.setVisibility(View.GONE);
                // softHide made the input non-focusable, so focus has to be re-enabled before
                // requesting it and showing the keyboard.
                edit_comment.setFocusable(true);
                edit_comment.setFocusableInTouchMode(true);
                edit_comment.requestFocus();

                InputMethodManager systemService = (InputMethodManager) getSystemService(
                        android.content.Context.INPUT_METHOD_SERVICE);
                systemService.showSoftInput(edit_comment, 0);
                break;

            case R.id.btn_send:
                // The trimmed text is sent and the field is cleared at once; the result arrives in
                // showCommentSuccess or showError.
                mPresenter.comment(id, edit_comment.getText().toString().trim());
                edit_comment.setText("");
                break;
            case R.id.action_want:
                // Under statuses 3 and 4 the button only shows "审核中" or "审核失败" and does nothing.
                if (goodsStatues == 3 || goodsStatues == 4) {
                    return;
                } else {
                    // The tag is a Boolean set by showGoodsInfo; before the item arrives it is
                    // null, and that case takes the want path.
                    Boolean tag = (Boolean) action_want.getTag();
                    if (tag != null && tag) {
                        showPop(v);
                    } else {
                        mPresenter.want(id);
                    }
                }

                break;
            case R.id.layout_zan:
                if (isPraise) {
                    ToastUtils.showToast("已经赞过了");
                    break;
                }
                mPresenter.appreciate(id);
                break;
            case R.id.iv_collect:
                // The current flag picks the call, and showCollectSuccess flips the flag once the
                // call succeeds.
                if (isCollect) {
                    mPresenter.delCollect(id);
                } else {
                    mPresenter.collect(id);
                }
                break;
        }
    }

    private void showPop(View view) {
        // A new popup is built on each tap; it is kept in pop so both item listeners can dismiss
        // it.
        View popView = View.inflate(this, R.layout.market_manage_pop, null);
        pop = new PopupWindow(popView);
        pop.setWidth(SizeUtils.dp2px(this, 130));
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Giving the popup a background together with outside-touchable lets a touch outside it
        // dismiss it.
        pop.setBackgroundDrawable(new ColorDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        TextView downView = popView.findViewById(R.id.tv_down);
        // The label and the call below both read goodsStatues, so status 1 lists a down action and
        // every other status an up action.
        if (goodsStatues == 1) {
            downView.setText("下架");
        } else {
            downView.setText("上架");
        }
        downView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsStatues == 1) {
                    mPresenter.secondDown(id);
                } else {
                    mPresenter.secondUp(id);
                }

                pop.dismiss();
            }
        });

        popView.findViewById(R.id.tv_deleter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.deleteGoods(id);
                pop.dismiss();
            }
        });

        // Places the popup at the window's bottom-right corner, raised by the anchor's measured
        // height plus 20 pixels.
        pop.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, 0, view.getMeasuredHeight() + 20);
    }

    @Override
    public void softShow() {

    }

    @Override
    public void softHide() {
        // When the keyboard closes, the bottom bar returns and the input stops taking focus until
        // btn_comment enables it again.
        layout_comment.setVisibility(View.GONE);
        layout_other.setVisibility(View.VISIBLE);
        edit_comment.setFocusable(false);
        edit_comment.setFocusableInTouchMode(false);
    }
}

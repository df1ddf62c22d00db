/*
 * Drives a home screen of an ad banner, a five-column shortcut grid, a sliding table button and a
 * two-page video pager, all inside a scroll view whose header fades in as the page scrolls.
 * initData asks for the ad list and requests permissions; when every permission is granted, a
 * one-shot location lookup fills the location label. showADList sends boot-up ads to a background
 * download and the rest to the banner. onScrollChanged ties scroll position to header alpha, a
 * sticky tab row, a back-to-top button and the first video page. Pull-to-refresh and load-more go
 * to whichever pager page is current, and String events from EventBus close the refresh
 * indicators.
 */
package com.dortenor.billiards.ui.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.AbFragmentPagerAdapter;
import com.dortenor.billiards.base.BaseMvpFragment;
import com.dortenor.billiards.base.CustomViewPager;
import com.dortenor.billiards.mvp.contract.ADContract;
import com.dortenor.billiards.mvp.contract.HomeContract;
import com.dortenor.billiards.mvp.presenter.ADPresetner;
import com.dortenor.billiards.mvp.presenter.HomePresenter;
import com.dortenor.billiards.pojo.ADItem;
import com.dortenor.billiards.pojo.CustomNoticePojo;
import com.dortenor.billiards.pojo.ImagePojo;
import com.dortenor.billiards.pojo.ModularPojo;
import com.dortenor.billiards.ui.activity.BetActivity;
import com.dortenor.billiards.ui.activity.cardholder.CardActivity;
import com.dortenor.billiards.ui.activity.news.VideoListFragment;
import com.dortenor.billiards.ui.activity.scan.ScanActivity;
import com.dortenor.billiards.ui.activity.search.RoomSearchActivity;
import com.dortenor.billiards.ui.adapter.home.ModularAdapter;
import com.dortenor.billiards.ui.fragment.news.HomeVideoListFragment;
import com.dortenor.billiards.utils.BarUtils;
import com.dortenor.billiards.utils.CollectionUtils;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.EncryptUtils;
import com.dortenor.billiards.utils.FileUtils;
import com.dortenor.billiards.utils.ToastUtils;
import com.dortenor.billiards.utils.ViewUtils;
import com.dortenor.billiards.widget.ObservableNestedScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewHomeFragment extends BaseMvpFragment<HomePresenter>
    implements HomeContract.IHomeView, ObservableNestedScrollView.ScrollViewListener, ADContract.IADView, OnRefreshLoadMoreListener {
  /**
   * Header copies of the shortcut entries and of the tab row; setAlpha fades their backgrounds
   * with scroll, and heard_tab appears only once the real TabLayout has scrolled up under the
   * header.
   */
  @BindView(R.id.heard_tab) LinearLayout heard_tab;
  @BindView(R.id.heard_card) TextView heard_card;
  @BindView(R.id.heard_sys) TextView heard_sys;
  @BindView(R.id.heard_yj) TextView heard_yj;
  @BindView(R.id.layout_location) TextView layout_location;

  @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
  @BindView(R.id.scrollview) ObservableNestedScrollView mScrollView;
  @BindView(R.id.iv_table) ImageView tableIv;
  @BindView(R.id.banner) ConvenientBanner<ImagePojo> mBanner;
  @BindView(R.id.layout1) LinearLayout layout1;
  @BindView(R.id.layout_heard) LinearLayout layout_heard;
  @BindView(R.id.layout_screen) LinearLayout layout_screen;
  @BindView(R.id.iv_top) ImageView iv_top;
  @BindView(R.id.refreshLayout) SmartRefreshLayout mSmartRefreshLayout;

  @BindView(R.id.tablayout) TabLayout mTabLayout;
  @BindView(R.id.viewpager) CustomViewPager mViewPager;
  @BindView(R.id.v_status) View statusbar;
  @BindView(R.id.tab_icon_left) ImageView tab_icon_left;
  @BindView(R.id.tab_icon_right) ImageView tab_icon_right;
  @BindView(R.id.tab_text_left) TextView tab_text_left;
  @BindView(R.id.tab_text_right) TextView tab_text_right;

  /**
   * Delivers ads to showADList; built in initData and asked again on every pull-to-refresh.
   */
  private ADPresetner adPresetner;

  private RxPermissions mPermissions;
  /**
   * Request code for the app-settings screen; onActivityResult matches it to ask for the
   * permissions again.
   */
  protected static final int REQUEST_CODE_SETTING = 106;
  /**
   * Asks for storage, audio and both location permissions in one request, so the subscriber gets a
   * single combined result rather than one per permission.
   */
  @SuppressLint("CheckResult") private void requestPermissions() {
    mPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO,
        Manifest.permission.ACCESS_FINE_LOCATION).subscribe(permission -> {
      // In a combined result, granted is true only when all five permissions were granted, so one
      // denial routes to the settings dialog and skips location.
      if (permission.granted) {
        initLocation();
      } else {
        AlertDialog.Builder builder =
            new AlertDialog.Builder(getActivity()).setCancelable(false).setTitle("提示").setMessage("为保证APP正常运行，需要您授予部分权限，是否前往设置页面设置？");
        builder.setPositiveButton("是", (dialog, which) -> {
          Intent intent = new Intent();
          intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
          intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
          // Opens this app's details page in system settings; the result returns through
          // onActivityResult with REQUEST_CODE_SETTING.
          startActivityForResult(intent, REQUEST_CODE_SETTING);
        }).setNegativeButton("继续使用", (dialog, which) -> dialog.dismiss()).create().show();
      }
    });
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Coming back from settings re-runs the whole request, so if a permission is still denied the
    // dialog is shown again.
    if (requestCode == REQUEST_CODE_SETTING) {
      requestPermissions();
    }
  }

  private AMapLocationClient mLocationClient;

  /***
   * 启动定位
   */
  private void initLocation() {
    // Destroys any earlier client before making a new one, so a repeated grant, for example after
    // returning from settings, leaves only one client running.
    if (mLocationClient != null) {
      mLocationClient.onDestroy();
    }
    // 获取定位服务
    AMapLocationClient client = new AMapLocationClient(getContext());
    mLocationClient = client;

    // 设置定位参数
    AMapLocationClientOption option = new AMapLocationClientOption();
    option.setNeedAddress(true);
    // With one-shot mode the listener gets a single fix and the client stops on its own;
    // onDestroyView still frees it.
    option.setOnceLocation(true);// 只定位一次

    client.setLocationOption(option);

    // 交给 client 处理定位回调
    client.setLocationListener(aMapLocation -> {
      // A null fix is ignored without a toast; every other path that does not set the label ends
      // in the failure toast.
      if (null != aMapLocation) {
        try {
          if (aMapLocation.getErrorCode() == 0) {
            double latitude = aMapLocation.getLatitude();// 纬度
            double longitude = aMapLocation.getLongitude();// 经度
            // A latitude or longitude of exactly 0 counts as no fix. A fix with coordinates but an
            // empty address is still saved through CommonUtils, yet the label is left unchanged
            // and the toast is shown.
            if (latitude != 0 && longitude != 0) {
              CommonUtils.saveLocationInfo(latitude, longitude);
              if (!TextUtils.isEmpty(aMapLocation.getAddress())) {
                layout_location.setText(aMapLocation.getAddress());
                return;
              }
            }
          }
          // Reached when the error code is nonzero, a coordinate is 0, or the address is empty.
          ToastUtils.showToast("获取位置信息失败！");
        } catch (Exception e) {
          ToastUtils.showToast("获取位置信息失败！");
        }
      }
    });

    client.startLocation();
  }

  /**
   * Returns a new HomePresenter bound to this view on each call, so every getPresenter() call in
   * this class works on a fresh instance.
   */
  @Override protected HomePresenter getPresenter() {
    return new HomePresenter(this);
  }

  @Override protected View createView(LayoutInflater inflater, ViewGroup container) {
    return inflater.inflate(R.layout.home_fragment, container, false);
  }

  /**
   * EventBus registration here is paired with the unregister in onDestroyView.
   */
  @Override protected void initData() {
    mPermissions = new RxPermissions(getActivity());
    adPresetner = new ADPresetner(this);
    EventBus.getDefault().register(this);
    adPresetner.getADList();
    requestPermissions();
  }

  boolean isOnResume = true;

  @Override public void onResume() {
    super.onResume();
    isOnResume = true;

    // Reloads the battle list on every resume; the result arrives in showTable and decides whether
    // the table button is shown.
    getPresenter().getBattle();
  }

  @Override public void onStop() {
    super.onStop();
    isOnResume = false;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
    // Releases the location client so its listener no longer writes into a destroyed view.
    if (mLocationClient != null) {
      mLocationClient.onDestroy();
      mLocationClient = null;
    }
  }

  @Override protected void initView() {
    // Sizes the placeholder view to the status bar height so the fading header starts below the
    // status bar.
    statusbar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(getActivity())));
    statusbar.setVisibility(View.VISIBLE);

    // Marks the left header tab selected to match pager page 0, which is the initial page.
    setSelectStatue(true);

    // Starts fully transparent: the header is GONE and the location label is visible until the
    // user scrolls.
    setAlpha(0);

    mScrollView.setScrollViewListener(this);

    // Five columns with seven entries lays out as one row of five and one row of two.
    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
    mRecyclerView.setLayoutManager(layoutManager);
    ModularAdapter adapter = new ModularAdapter();

    mRecyclerView.setAdapter(adapter);

    List<ModularPojo> list = new ArrayList<>();
    // Loops over the title count and indexes the icon array with it, so mModularIcons must hold at
    // least as many entries as mModularTitles.
    for (int i = 0; i < mModularTitles.length; i++) {
      list.add(new ModularPojo(mModularIcons[i], mModularTitles[i]));
    }

    adapter.setNewData(list);

    // Offscreen limit 2 keeps both pages alive, so mFragmentList entries stay the instances the
    // pager shows and can be cast and called directly.
    AbFragmentPagerAdapter mFragmentPagerAdapter = new AbFragmentPagerAdapter(getChildFragmentManager(), addFragment());
    mViewPager.setAdapter(mFragmentPagerAdapter);
    mViewPager.setOffscreenPageLimit(2);
    mTabLayout.setupWithViewPager(mViewPager);

    // Replaces the tabs made by setupWithViewPager with tabs titled from mTabName, whose order
    // must match addFragment.
    mTabLayout.removeAllTabs();

    for (int i = 0; i < mTabName.length; i++) {
      mTabLayout.addTab(mTabLayout.newTab().setText(mTabName[i]));
    }

    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      // Keeps the custom header tab row in step with swipes; positions other than 0 and 1 leave it
      // unchanged.
      @Override public void onPageSelected(int position) {
        switch (position) {
          case 0:
            setSelectStatue(true);
            break;
          case 1:
            setSelectStatue(false);
            break;
          default:
            break;
        }

        // Stops every playing video on a page switch so a clip on the page just left does not keep
        // playing.
        GSYVideoManager.releaseAllVideos();
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });

    mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

    mRoot.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        startActivity(new Intent(getContext(), RoomSearchActivity.class));
      }
    });
  }

  private ArrayList<Fragment> mFragmentList;

  /**
   * 添加Fragment
   */
  private ArrayList<Fragment> addFragment() {
    // Index 0 must stay the HomeVideoListFragment: onScrollChanged, onLoadMore and onRefresh pick
    // their behaviour by testing the type of the current page.
    mFragmentList = new ArrayList<>();

    mFragmentList.add(HomeVideoListFragment.newFragment(2));
    mFragmentList.add(VideoListFragment.newFragment(1, true));

    return mFragmentList;
  }

  /**
   * Tab titles in pager order: position 0 and then position 1.
   */
  String[] mTabName = new String[] { "视频", "小视频" };

  /**
   * true selects the left text and icon and clears the right ones; false does the opposite.
   */
  private void setSelectStatue(boolean isCZ) {
    if (isCZ) {
      tab_text_left.setSelected(true);
      tab_icon_left.setSelected(true);
      tab_icon_right.setSelected(false);
      tab_text_right.setSelected(false);
    } else {
      tab_text_left.setSelected(false);
      tab_icon_left.setSelected(false);
      tab_icon_right.setSelected(true);
      tab_text_right.setSelected(true);
    }
  }

  /**
   * Shortcut titles, paired by index with mModularIcons below.
   */
  String[] mModularTitles = new String[] { "面面对战", "二手市场", "视频头条", "附近球房", "排行榜", "敬请期待", "敬请期待" };

  int[] mModularIcons = new int[] {
      R.drawable.yvy_icon,  R.drawable.shop_icon, R.drawable.video_icon,
      R.drawable.fjqf_icon, R.drawable.rank_icon, R.drawable.fjbs_no_icon,
      R.drawable.ko_no_icon
  };

  /**
   * Table button cycle: 0 is slid out, 1 is shown, 2 means the table list was requested. The cycle
   * advances on each tap, and hideFabAnim resets it to 0.
   */
  int state = 0;

  @OnClick({
      R.id.iv_table, R.id.iv_top, R.id.heard_card, R.id.heard_sys, R.id.heard_yj, R.id.tv_card, R.id.tv_yj, R.id.tv_sys,
      R.id.tab_item_left, R.id.tab_item_right
  }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_table:
        // From 0 a tap slides the button in; from 1 it calls myTable; from 2 it slides the button
        // out again.
        if (state == 0) {
          state = 1;
          showFabAnim();
        } else if (state == 1) {
          state = 2;
          getPresenter().myTable();
        } else {
          state = 0;
          hideFabAnim();
        }
        break;
      case R.id.iv_top:
        // fling(0) halts any fling still in progress before the smooth scroll to the top starts.
        mScrollView.fling(0);
        mScrollView.smoothScrollTo(0, 0);
        break;
      case R.id.heard_card:
      case R.id.tv_card:
        CardActivity.launcher(getActivity());
        break;
      case R.id.heard_sys:
      case R.id.tv_sys:
        startActivity(new Intent(getContext(), ScanActivity.class));
        break;

      case R.id.heard_yj:
      case R.id.tv_yj:
        startActivity(new Intent(getContext(), BetActivity.class));
        break;
      // Header tab clicks drive the pager directly, and onPageSelected then sets the same
      // selection again.
      case R.id.tab_item_right:
        setSelectStatue(false);
        mViewPager.setCurrentItem(1);
        break;
      case R.id.tab_item_left:
        mViewPager.setCurrentItem(0);
        setSelectStatue(true);
        break;
      default:
        break;
    }
  }

  /**
   * True while a show or hide animation runs; a new animation is not started while it is set,
   * unless the opposite one was just cancelled.
   */
  boolean isFabAnimg;
  private Animator showAnimator, hideAnimator;

  /**
   * 隐藏动画
   */
  private void hideFabAnim() {
    state = 0;
    // The button is pushed left by width / 2.5, so a 100 px button moves 40 px and keeps 60 px
    // visible.
    float distance = tableIv.getWidth() / 2.5f;
    // Cancelling a running show animation clears the flag so the hide below can start right away.
    if (showAnimator != null && showAnimator.isRunning()) {
      showAnimator.cancel();
      isFabAnimg = false;
    }
    if (isFabAnimg) {
      return;
    }
    // Always animates from 0, so hiding jumps the button back to its resting place before sliding
    // it left.
    hideAnimator = ObjectAnimator.ofFloat(tableIv, "translationX", 0, -distance);
    hideAnimator.setDuration(250);
    hideAnimator.addListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animation) {
        isFabAnimg = true;
      }

      @Override public void onAnimationEnd(Animator animation) {
        isFabAnimg = false;
      }

      @Override public void onAnimationCancel(Animator animation) {
        isFabAnimg = false;
      }

      @Override public void onAnimationRepeat(Animator animation) {
      }
    });
    hideAnimator.start();
  }

  /**
   * 显示动画
   */
  private void showFabAnim() {
    state = 1;
    // Mirrors hideFabAnim: cancel the opposite animation, then skip if one of the same kind is
    // still running.
    if (hideAnimator != null && hideAnimator.isRunning()) {
      hideAnimator.cancel();
      isFabAnimg = false;
    }
    if (isFabAnimg) {
      return;
    }
    float distance = tableIv.getWidth() / 2.5f;
    // Slides from -distance back to 0, restoring the full button.
    showAnimator = ObjectAnimator.ofFloat(tableIv, "translationX", -distance, 0);
    showAnimator.setDuration(250);
    showAnimator.addListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animation) {
        isFabAnimg = true;
      }

      @Override public void onAnimationEnd(Animator animation) {
        isFabAnimg = false;
      }

      @Override public void onAnimationCancel(Animator animation) {
        isFabAnimg = false;
      }

      @Override public void onAnimationRepeat(Animator animation) {
      }
    });
    showAnimator.start();
  }

  @Override public void showADList(List<ADItem> list) {
    // A null or empty list returns early, leaving the banner showing its previous images.
    if (CollectionUtils.isEmpty(list)) {
      return;
    }

    List<ImagePojo> bannerList = new ArrayList<>();

    for (ADItem item : list) {
      // Boot-up ads are downloaded and kept out of the banner; if every item is a boot-up ad, the
      // banner is loaded with an empty list.
      if (item.getIsBootUp() == 1) {
        downloadFile(item.getAddress());
      } else {
        bannerList.add(new ImagePojo(item.getAddress()));
      }
    }

    ViewUtils.loadBannerRound(bannerList, mBanner, true, true, false);
  }

  public void downloadFile(String url) {
    // 下载逻辑
    Log.e("DOWNLOAD", "startTime=" + System.currentTimeMillis()); // 打印下载开始时间

    // 建立一个新的请求客户端
    OkHttpClient client = new OkHttpClient();
    // 建立一个请求
    Request request = new Request.Builder().url(url).build();
    // 建立一个Call
    Call call = client.newCall(request);

    // Read on the calling thread before enqueueing, because onResponse runs on an OkHttp
    // background thread.
    final String cacheDir = FileUtils.getCacheDir(getContext());

    // Call排队等候调度执行下载操作
    call.enqueue(new Callback() {
      @Override public void onFailure(Call call, IOException e) {
        e.printStackTrace(); // 下载失败打印错误信息
        Log.e("DOWNLOAD", "download failed"); // 打印下载失败信息
      }

      @Override public void onResponse(Call call, Response response) {
        byte[] buf = new byte[2048];

        // 将下载的文件名取了个名字
        String url = EncryptUtils.encryptMD5ToString("launch_video") + ".mp4";

        InputStream is = null; // 输入流
        FileOutputStream fos = null; // 输出流
        int len; // 读取数据的长度

        // 文件保存位置是cacheDir，文件名是url
        File file = new File(cacheDir, url);
        try {
          // A failed HTTP status closes the response and returns, leaving any earlier file in
          // place.
          if (!response.isSuccessful()) {
            response.close();
            return;
          }
          is = response.body().byteStream(); // 请求成功，拿出输入流
          final long total = response.body().contentLength(); // 拿到文件的大小

          // An old file is deleted before writing, so a failed download below can leave no file at
          // all.
          if (file.exists()) {
            // 若文件已存在就删除
            file.delete();
          }
          fos = new FileOutputStream(file); // 创建文件输出流
          while ((len = is.read(buf)) != -1) {
            // 读取数据流
            fos.write(buf, 0, len); // 写到本地
          }
          fos.flush();
        } catch (Exception e) {
          e.printStackTrace();
          // Any error while streaming deletes the partly written file.
          file.delete();
        } finally {
          // Each stream is closed in its own try so a failed close of one still lets the other
          // close.
          try {
            if (is != null) {
              is.close();
            }
          } catch (IOException e) {
          }
          try {
            if (fos != null) {
              fos.close();
            }
          } catch (IOException e) {
          }
        }
      }
    });
  }

  @Override public void showTable(List<CustomNoticePojo.Battle> list) {
    if (CollectionUtils.isEmpty(list)) {
      // No battles hides the table button; otherwise it is shown and slid out.
      tableIv.setVisibility(View.GONE);
    } else {
      tableIv.setVisibility(View.VISIBLE);

      // Posting defers the hide until layout has run, so getWidth() in hideFabAnim gives the real
      // width rather than 0 for a view that was GONE.
      tableIv.post(new Runnable() {
        @Override public void run() {
          hideFabAnim();
        }
      });
    }
  }

  private int mCurrentScrollY;

  /***
   * 滚动监听
   * @param scrollY 移动的距离
   */
  @Override public void onScrollChanged(ObservableNestedScrollView scrollView, int x, int scrollY, int oldx, int oldy) {
    // Hides the table button when this event continues straight on from the previous one, the
    // button is visible and it is not already slid out.
    if (mCurrentScrollY == oldy && tableIv.getVisibility() == View.VISIBLE && state != 0) {
      hideFabAnim();
    }
    mCurrentScrollY = scrollY;
    float h = layout_location.getMeasuredHeight() + layout1.getMeasuredHeight();

    // get tablayout 坐标
    int[] location = new int[2];
    mTabLayout.getLocationOnScreen(location);
    int ty = location[1];

    // Alpha grows linearly over the height of the location label plus layout1: with h = 200,
    // scrollY 100 gives 127, and scrollY 300 gives 382, which is capped at 255.
    int alpha = (int) ((scrollY / h) * 255);
    if (alpha >= 255) {
      alpha = 255;
    }

    if (alpha <= 255) {
      setAlpha(alpha);
    }

    // location[1] is the TabLayout's top on screen; once it reaches the header height, the header
    // copy of the tabs takes over.
    if (ty <= layout_heard.getMeasuredHeight()) {
      heard_tab.setVisibility(View.VISIBLE);
    } else {
      heard_tab.setVisibility(View.GONE);
    }

    // The back-to-top button shows on any downward scroll and hides at the very top.
    if (scrollY > 0) {
      if (iv_top.getVisibility() == View.GONE) {
        iv_top.setVisibility(View.VISIBLE);
      }
    } else {
      iv_top.setVisibility(View.GONE);
    }

    // Only the first page gets scroll updates, along with the combined height of the content above
    // the pager, which it needs to relate the outer scroll to its own list.
    Fragment fragment = mFragmentList.get(mViewPager.getCurrentItem());
    if (fragment instanceof HomeVideoListFragment) {
      HomeVideoListFragment fragment1 = (HomeVideoListFragment) fragment;
      int height = layout1.getMeasuredHeight() + mRecyclerView.getMeasuredHeight() + mBanner.getMeasuredHeight() + mTabLayout.getMeasuredHeight();
      fragment1.scrollChange(x, scrollY, oldx, oldy, height);
    }
  }

  private void setAlpha(int a) {
    // mutate() gives each view its own drawable state, so changing alpha does not fade other views
    // that share the same background resource.
    layout_heard.getBackground().mutate().setAlpha(a);
    heard_card.getBackground().mutate().setAlpha(a);
    heard_sys.getBackground().mutate().setAlpha(a);
    heard_yj.getBackground().mutate().setAlpha(a);

    // At full opacity the location label turns INVISIBLE, which keeps its space so h in
    // onScrollChanged stays measured.
    if (a == 255) {
      layout_location.setVisibility(View.INVISIBLE);
    } else {
      layout_location.setVisibility(View.VISIBLE);
    }

    // Any alpha above 0 shows the header; 0 removes it with GONE.
    if (a > 0) {
      layout_heard.setVisibility(View.VISIBLE);
    } else {
      layout_heard.setVisibility(View.GONE);
    }
  }

  /**
   * Maps event strings to refresh-layout actions; any string not listed here ends both refresh and
   * load-more and leaves the no-more-data state unchanged.
   */
  @Subscribe public void onEvent(String event) {
    if (event.equals("refrenshEnd")) {
      mSmartRefreshLayout.finishRefresh();
      mSmartRefreshLayout.setNoMoreData(false);
    } else if (event.equals("loadMore")) {
      mSmartRefreshLayout.finishLoadMore();
      mSmartRefreshLayout.setNoMoreData(false);
    } else if (event.equals("loadMoreNodata")) {
      // Sets no-more-data before finishing load-more so the footer shows the end state instead of
      // a further load.
      mSmartRefreshLayout.setNoMoreData(true);
      mSmartRefreshLayout.finishLoadMore();
    } else {
      mSmartRefreshLayout.finishLoadMore();
      mSmartRefreshLayout.finishRefresh();
    }
  }

  /**
   * Any page that is not a HomeVideoListFragment is cast to VideoListFragment, which holds for the
   * two pages addFragment builds.
   */
  @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    Fragment current = mFragmentList.get(mViewPager.getCurrentItem());

    if (current instanceof HomeVideoListFragment) {
      HomeVideoListFragment fragment = (HomeVideoListFragment) current;
      fragment.onLoadMore();
    } else {
      VideoListFragment fragment = (VideoListFragment) mFragmentList.get(mViewPager.getCurrentItem());
      fragment.loadMore();
    }
  }

  @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // A refresh reloads the ads and battles as well as the current page; the indicator ends when
    // an EventBus event reaches onEvent.
    adPresetner.getADList();
    getPresenter().getBattle();
    Fragment current = mFragmentList.get(mViewPager.getCurrentItem());

    if (current instanceof HomeVideoListFragment) {
      HomeVideoListFragment fragment = (HomeVideoListFragment) current;
      fragment.onRefresh();
    } else {
      VideoListFragment fragment = (VideoListFragment) mFragmentList.get(mViewPager.getCurrentItem());
      fragment.requestData();
    }
  }
}

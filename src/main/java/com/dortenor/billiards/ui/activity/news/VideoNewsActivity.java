/*
 * Hosts three video lists in a ViewPager with matching tabs: regular videos (query type 2), small
 * videos (type 1) and a third page (type 5). Tabs and pages stay in step both ways. A tab click
 * calls setSelectTab, which moves the pager, and a swipe calls onPageSelected, which calls
 * setSelectTab and pauses any playing video. A search bar replaces the title when the search icon
 * is tapped, and submitting or clearing it refreshes the first two lists. The camera icon opens a
 * three-item publish menu, and a recorded small video returns through onActivityResult to be
 * published.
 */
package com.dortenor.billiards.ui.activity.news;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hld.recordlibrary.PreviewVideoActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.AbFragmentPagerAdapter;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.ui.fragment.SmallVideoFragment;
import com.dortenor.billiards.ui.fragment.VideoFragment;
import com.dortenor.billiards.utils.BarUtils;
import com.dortenor.billiards.utils.FileUtils;
import com.dortenor.billiards.widget.ListPop;

import java.util.ArrayList;
import java.util.Arrays;

public class VideoNewsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tab_video)
    TextView tab_video;
    @BindView(R.id.tab_attention)
    TextView tab_attention;
    @BindView(R.id.tab_smallvideo)
    TextView tab_smallvideo;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.layout_edit)
    LinearLayout layout_edit;
    @BindView(R.id.iv_camera)
    ImageView iv_camera;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.edit_search)
    public EditText edit_search;
    @BindView(R.id.v_status)
    View statusbar;
    @BindView(R.id.title_tv)
    TextView tv_title;
    /**
     * Pages in pager order; index 0 must stay a VideoFragment and index 1 a SmallVideoFragment,
     * because the search listeners cast them by position.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Request code for the recorder; onActivityResult acts only on this code with RESULT_OK.
     */
    private static final int REQUEST_RECORD = 1;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_video_new);
        // Sizes the v_status placeholder to the real status bar height.
        statusbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this)));
        mStatusBar.setVisibility(View.GONE);
        setSelectTab(0);
        AbFragmentPagerAdapter adapter = new AbFragmentPagerAdapter(getSupportFragmentManager(), addFragment());
        mViewPager.setAdapter(adapter);
        // The limit equals the page count, here 3, so no page is destroyed when the user swipes
        // away from it.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.addOnPageChangeListener(this);
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key sends the trimmed text to the first two lists only, and returning
                // true consumes the action; any other editor action is left to the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SmallVideoFragment secondFragment = (SmallVideoFragment) fragments.get(1);
                    VideoFragment firstFragment = (VideoFragment) fragments.get(0);
                    secondFragment.searchFresh(edit_search.getText().toString().trim());
                    firstFragment.searchFresh(edit_search.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whenever the box becomes empty or holds only spaces, both searchable lists are
                // refreshed with an empty query.
                if (TextUtils.isEmpty(edit_search.getText().toString().trim())) {
                    VideoFragment firstFragment = (VideoFragment) fragments.get(0);
                    SmallVideoFragment secondFragment = (SmallVideoFragment) fragments.get(1);
                    firstFragment.searchFresh("");
                    secondFragment.searchFresh("");
                }
            }
        });
    }

    private ArrayList<Fragment> addFragment() {
        fragments = new ArrayList<>();
        //第一页是视频页面
        fragments.add(VideoFragment.newFragment(2));
        //第二页是小视频页面
        fragments.add(SmallVideoFragment.newFragment(1));
        //第三页是关注
        fragments.add(VideoFragment.newFragment(5));
        return fragments;
    }

    /**
     * Updates tab backgrounds, selected states, the search and title views and the pager for index
     * current: 0 videos, 1 small videos, 2 the third page. On 0 and 1 the search icon and title
     * are hidden while the search bar is open and shown otherwise. On 2 the search bar is closed,
     * the icon hidden, the box made unfocusable and the keyboard dismissed, so search is
     * unavailable there. Any other index changes only the selected states and the pager.
     */
    private void setSelectTab(int current) {
        switch (current) {
            case 0:
                tab_attention.setBackgroundResource(0);
                tab_video.setBackgroundResource(R.drawable.message_tab_bg);
                tab_smallvideo.setBackgroundResource(0);
                if (layout_edit.getVisibility() == View.VISIBLE) {
                    iv_search.setVisibility(View.GONE);
                    tv_title.setVisibility(View.GONE);
                } else {
                    iv_search.setVisibility(View.VISIBLE);
                    tv_title.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                tab_attention.setBackgroundResource(0);
                tab_video.setBackgroundResource(0);
                tab_smallvideo.setBackgroundResource(R.drawable.message_tab_bg);
                if (layout_edit.getVisibility() == View.VISIBLE) {
                    iv_search.setVisibility(View.GONE);
                    tv_title.setVisibility(View.GONE);
                } else {
                    iv_search.setVisibility(View.VISIBLE);
                    tv_title.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                tab_attention.setBackgroundResource(R.drawable.message_tab_bg);
                tab_video.setBackgroundResource(0);
                tab_smallvideo.setBackgroundResource(0);
                if (layout_edit.getVisibility() == View.VISIBLE) {
                    layout_edit.setVisibility(View.GONE);
                }
                tv_title.setVisibility(View.VISIBLE);
                iv_search.setVisibility(View.GONE);
                edit_search.setFocusable(false);
                edit_search.setFocusableInTouchMode(false);
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edit_search.getWindowToken(), 0);
                break;
        }
        tab_video.setSelected(current == 0);
        tab_smallvideo.setSelected(current == 1);
        tab_attention.setSelected(current == 2);
        // This method is also called from onPageSelected; setting the page that is already current
        // does not select it again, so the two calls do not loop.
        mViewPager.setCurrentItem(current);
    }

    @OnClick({R.id.iv_search, R.id.tab_attention, R.id.tab_video, R.id.tab_smallvideo, R.id.iv_back, R.id.iv_camera})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // A hidden title means the search bar is open, so back first closes the bar and
                // the keyboard; only a second back finishes the activity.
                if (tv_title.getVisibility() == View.GONE) {
                    {
                        iv_search.setVisibility(View.VISIBLE);
                        tv_title.setVisibility(View.VISIBLE);
                        layout_edit.setVisibility(View.GONE);
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edit_search.getWindowToken(), 0);
                        edit_search.clearFocus();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.iv_search:
                iv_search.setVisibility(View.GONE);
                tv_title.setVisibility(View.GONE);
                layout_edit.setVisibility(View.VISIBLE);
                // Focusability is restored here because selecting page 2 turns it off.
                edit_search.setFocusable(true);
                edit_search.setFocusableInTouchMode(true);
                edit_search.requestFocus();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(edit_search, 0);
                break;
            case R.id.tab_attention:
                setSelectTab(2);
                break;
            case R.id.tab_smallvideo:
                setSelectTab(1);
                break;
            case R.id.tab_video:
                setSelectTab(0);
                break;
            case R.id.iv_camera:
                // Publish: 文章, 视频 (picked, then published) or 小视频 (recorded, then published in
                // onActivityResult).
                ListPop chooser = new ListPop(this).createPopup();
                chooser.setData(Arrays.asList("文章", "视频", "小视频"));
                // Position 0 opens the article editor, 1 the video picker, and any other position
                // the recorder, whose result is handled in onActivityResult.
                chooser.setOnItemClickListener(position -> {
                    if (position == 0) {
                        startActivity(new Intent(this, ReleaseArticleActivity.class));
                    } else if (position == 1) {
                        startActivity(new Intent(this, VideoPickerActivity.class));
                    } else {
                        startActivityForResult(new Intent(this, PreviewVideoActivity.class)
                                .putExtra("filePath", FileUtils.getCacheDir(this) + "record.mp4"), REQUEST_RECORD);
                    }
                });
                chooser.showAtAnchorView(iv_camera, 2, 4, 0, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RECORD && resultCode == RESULT_OK) {
            // The file path the recorder returns under "filePath" is passed on as "video" to the
            // small-video publish screen.
            startActivity(new Intent(this, ReleaseSmallVideoActivity.class).putExtra("video", data.getStringExtra("filePath")));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setSelectTab(position);
        // Any video still playing on the page being left is paused.
        GSYVideoManager.onPause();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the player library's global display type to the default each time this screen
        // comes back to the front.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
    }
}

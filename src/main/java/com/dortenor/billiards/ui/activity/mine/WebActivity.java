/*
 * Shows a web page under its own title bar. launcher passes the title and URL as Intent extras.
 * initView sets up the WebView, then reads both extras, shows the title and loads the URL. A
 * spacer sized to the status bar height takes the place of the base class's status bar, which is
 * hidden.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.utils.BarUtils;

public class WebActivity extends BaseActivity {

    @BindView(R.id.v_status)
    View statusbar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.titleView)
    TextView titleView;

    /**
     * initView reads both extras back under the same keys.
     */
    public static void launcher(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_web);
        // Uses LinearLayout params, so the spacer's parent is expected to be a LinearLayout. Its
        // height comes from BarUtils so the content starts below the system bar.
        statusbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this)));
        mStatusBar.setVisibility(View.GONE);
        WebSettings webSettings = webView.getSettings();
        // A wide viewport plus overview mode lays the page out at its own viewport width and zooms
        // it out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        //是否启动内置缩放器
        webSettings.setBuiltInZoomControls(false);
        // 是否显示缩放控件
        webSettings.setDisplayZoomControls(true);
        //是否打开缓存
        webSettings.setAppCacheEnabled(true);
        //设置文本缩放比例
        webSettings.setTextZoom(100);
        webSettings.setMinimumFontSize(8);//设置最小字体大小
        webSettings.setDefaultFontSize(16);//设置字体大小

        // 适应屏幕大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setBlockNetworkLoads(false);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        titleView.setText(title);
        webView.loadUrl(url);
        // The back icon closes this screen.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {

    }
}

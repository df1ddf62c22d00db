package com.dortenor.billiards.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.pojo.ImagePojo;

import java.util.List;

/**
 * Placeholder views for lists (loading, error) and the image banners.
 */
public class ViewUtils {

    /**
     * A centred picture over a title and a hint, e.g. the "加载失败 / 试试点击屏幕重新获取数据" view
     * a list shows in place of its rows. The caller sets its click listener.
     */
    public static View genErrorView(Context context, int imageRes, String title, String hint) {
        LinearLayout layout = centredColumn(context);
        ImageView image = new ImageView(context);
        image.setImageResource(imageRes);
        layout.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(text(context, title, 16, Color.parseColor("#333333"), SizeUtils.dp2px(context, 12)));
        layout.addView(text(context, hint, 13, Color.parseColor("#999999"), SizeUtils.dp2px(context, 6)));
        return layout;
    }

    /**
     * A centred spinner over "加载中…".
     */
    public static View genLoadingView(Context context) {
        LinearLayout layout = centredColumn(context);
        layout.addView(new ProgressBar(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(text(context, "加载中…", 13, Color.parseColor("#999999"), SizeUtils.dp2px(context, 8)));
        return layout;
    }

    private static LinearLayout centredColumn(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = SizeUtils.dp2px(context, 40);
        layout.setPadding(padding, padding, padding, padding);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    private static TextView text(Context context, String text, float sp, int color, int topMargin) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Shows the images in the banner, one page each.
     *
     * @param canLoop       loop and turn the pages every 3 s (only with two or more images)
     * @param showIndicator show the page dots at the bottom right
     * @param centerCrop    crop each image to fill its page; otherwise it is stretched to the page
     */
    public static void loadBanner(List<ImagePojo> images, ConvenientBanner<ImagePojo> banner,
                                  boolean canLoop, boolean showIndicator, boolean centerCrop) {
        setUp(images, banner, canLoop, showIndicator, centerCrop, 0);
    }

    /**
     * As loadBanner, with the images' corners rounded by 8dp.
     */
    public static void loadBannerRound(List<ImagePojo> images, ConvenientBanner<ImagePojo> banner,
                                       boolean canLoop, boolean showIndicator, boolean centerCrop) {
        setUp(images, banner, canLoop, showIndicator, centerCrop, SizeUtils.dp2px(banner.getContext(), 8));
    }

    private static void setUp(List<ImagePojo> images, ConvenientBanner<ImagePojo> banner,
                              boolean canLoop, boolean showIndicator, boolean centerCrop, int radius) {
        banner.setPages(() -> new ImageHolder(centerCrop, radius), images);
        boolean turning = canLoop && images != null && images.size() > 1;
        banner.setCanLoop(turning);
        if (turning) {
            banner.startTurning(3000);
        }
        banner.setPointViewVisible(showIndicator);
        if (showIndicator) {
            banner.setPageIndicator(new int[]{R.drawable.banner_indecator_nav, R.drawable.banner_indicator_act})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        }
    }

    /**
     * One banner page: an image loaded from the pojo's url.
     */
    public static class ImageHolder implements Holder<ImagePojo> {

        private final boolean centerCrop;
        private final int radius;
        private ImageView imageView;

        public ImageHolder(boolean centerCrop, int radius) {
            this.centerCrop = centerCrop;
            this.radius = radius;
        }

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(centerCrop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, ImagePojo data) {
            if (radius > 0) {
                ImageManager.getInstance().loadNet(data.getImageUrl(), imageView, new LoadOption().setRoundRadius(radius));
            } else {
                ImageManager.getInstance().loadNet(data.getImageUrl(), imageView);
            }
        }
    }
}

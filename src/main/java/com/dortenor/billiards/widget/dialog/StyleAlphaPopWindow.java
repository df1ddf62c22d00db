/*
 * Base popup that fades the window of its host activity down to 70% opacity when shown, and lets
 * subclasses fade it back. One shared 500 ms animator runs from 1.0 to 0.0, and
 * showTransBackground maps that value onto the window alpha in either direction. The content
 * view's context must be an Activity, because the fade casts it to one.
 */
package com.dortenor.billiards.widget.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class StyleAlphaPopWindow extends PopupWindow{

    private ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(500);

    public StyleAlphaPopWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);

        //设置半透明背景,设置后点击返回键和外部区域就会消失
        this.setBackgroundDrawable(new ColorDrawable(0x70000000));

        //刷新状态
        this.update();

        //设置PopupWindow可触摸
        this.setTouchable(true);
        //设置非PopupWindow区域可触摸
        this.setOutsideTouchable(true);
        //内容视图在触摸模式下可获得焦点
        contentView.setFocusableInTouchMode(true);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The dim starts only after the popup has been shown through this overload.
        showTransBackground(true);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Same dimming as showAtLocation, for drop-down display under the anchor.
        showTransBackground(true);
    }

    //渐变调整所在Activity窗口的透明度(0.7 ~ 1.0)
    public void showTransBackground(boolean isTrans) {

        final Window window = ((Activity) getContentView().getContext()).getWindow();
        if (window == null) return;

        // Clears the listener left by the previous call, so a show fade and a dismiss fade never
        // both write the alpha.
        valueAnimator.removeAllListeners();
        valueAnimator.removeAllUpdateListeners();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val= (float) animation.getAnimatedValue();
                WindowManager.LayoutParams params = window.getAttributes();
                if(isTrans){
                    // Maps val 1.0 to 0.0 onto alpha 1.0 to 0.7, so at val 0.5 the alpha is 0.85.
                    params.alpha = 0.7f + val * 0.3f;
                }else{
                    // Inverted, so alpha rises from 0.7 at val 1.0 to 1.0 at val 0.0.
                    params.alpha = 0.7f + (1.0f - val) * 0.3f;
                }
                window.setAttributes(params);
            }
        });

        valueAnimator.start();
    }
}

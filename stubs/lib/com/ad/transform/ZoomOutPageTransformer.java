/*
 * Plain stand-in for the ad module's page transformer (com.ad.transform), written for this app.
 * Members: ZoomOutPageTransformer().
 */
package com.ad.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages shrink a little and fade as they slide away from the middle.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        float away = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * away;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(position < -1 || position > 1 ? 0f : 1f - (1f - MIN_ALPHA) * away);
    }
}

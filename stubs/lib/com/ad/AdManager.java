/*
 * Plain stand-in for the app's ad pop-up module (com.ad), written for this app.
 * Members: AdManager(Activity, PagerAdapter), setOverScreen, setDialogCloseable, setSpeed, setPageTransformer,
 * showAdDialog(int).
 */
package com.ad;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Shows the adapter's ad pages in a pop-up with a pager; a closeable pop-up has a close mark and goes away
 * on back or outside touch. No pop-up when there are no pages.
 */
public class AdManager {

    private final Activity activity;
    private final PagerAdapter adapter;
    private boolean overScreen;
    private boolean dialogCloseable = true;
    private ViewPager.PageTransformer pageTransformer;

    public AdManager(Activity activity, PagerAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    /** true: the pop-up is as wide as the screen. */
    public AdManager setOverScreen(boolean overScreen) {
        this.overScreen = overScreen;
        return this;
    }

    public AdManager setDialogCloseable(boolean closeable) {
        this.dialogCloseable = closeable;
        return this;
    }

    /** The entry animation speed; there is no entry animation here. */
    public AdManager setSpeed(double speed) {
        return this;
    }

    public AdManager setPageTransformer(ViewPager.PageTransformer transformer) {
        this.pageTransformer = transformer;
        return this;
    }

    /** animType picks the entry animation; there is no entry animation here. */
    public void showAdDialog(int animType) {
        if (activity == null || activity.isFinishing() || adapter.getCount() == 0) return;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(activity);
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        if (pageTransformer != null) pager.setPageTransformer(false, pageTransformer);
        pager.setAdapter(adapter);
        int height = activity.getResources().getDisplayMetrics().heightPixels * 3 / 5;
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        if (dialogCloseable) {
            TextView close = new TextView(activity);
            close.setText("×");
            close.setTextSize(24);
            close.setTextColor(Color.WHITE);
            close.setPadding(24, 8, 24, 8);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        dialog.setContentView(root);
        dialog.setCancelable(dialogCloseable);
        dialog.setCanceledOnTouchOutside(dialogCloseable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            if (overScreen) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }
}

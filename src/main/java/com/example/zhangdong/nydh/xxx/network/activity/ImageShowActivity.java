/*
 * Shows one picture from the "url" extra and lets the user close it or save it to the gallery.
 * onCreate loads the url into the image view for display. saveImage loads the same url again as a
 * bitmap and passes it to MediaStore.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityImageShowBinding;

/**
 * 查看图片 (可缩放), 可保存到相册。Extra "url": remote URL or local file path.
 */
public class ImageShowActivity extends BaseActivity {
    private ActivityImageShowBinding binding;
    /**
     * Kept for saveImage, which loads the picture a second time.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_show);

        url = getIntent().getStringExtra("url");
        // The placeholder shows while loading, and the gray icon shows if loading fails, e.g. for
        // a null url.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.ic_action_picture)
                .error(R.drawable.ic_action_picture_gray)
                .fitCenter()
                .into(binding.imageSingle);

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
            }
        });
    }

    /**
     * Loads the full picture again as a bitmap and inserts it into the phone's picture gallery.
     */
    private void saveImage() {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The current millisecond in the title gives repeated saves different
                        // names. The url is stored as the description.
                        String title = "IMG_" + System.currentTimeMillis();
                        String uri = MediaStore.Images.Media.insertImage(getContentResolver(), resource, title, url);
                        // insertImage returns null when it could not store the picture, which
                        // picks the failure message.
                        showToastLong(uri == null ? "保存失败" : "图片已保存到相册");
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        showToastLong("图片加载失败, 无法保存");
                    }

                    // The bitmap is used only inside onResourceReady, so there is nothing here to
                    // release.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }
}

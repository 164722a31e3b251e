/*
 * Builds one slider page for an SmsSend item. It inflates the text layout, shows the description,
 * and loads the item's image URL into an ImageView with Glide, hiding the progress bar once
 * loading succeeds or fails. Tapping the image opens ImageShowActivity with the URL, or shows a
 * toast when the URL is null.
 */
package com.example.zhangdong.nydh.xxx.network.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.example.zhangdong.nydh.xxx.network.activity.ImageShowActivity;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSend;
import com.example.zhangdong.nydh.xxx.network.util.MyToast;
import com.google.zxing.client.android.R;

public class MySliderView extends BaseSliderView<SmsSend> {

    protected Context context;

    public MySliderView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView() {
        // Inflated with a null parent, so the root's layout params from XML are not applied here.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.render_type_text, null);
        ImageView target = (ImageView) v.findViewById(R.id.daimajia_slider_image);

        final ProgressBar loadBar = (ProgressBar) v.findViewById(R.id.loading_bar);
        TextView description = (TextView) v.findViewById(R.id.description);
        description.setPadding(10, 10, 10, 10);
        description.setText(getDescription());

        target.setScaleType(ImageView.ScaleType.FIT_XY);
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read at click time, so the check reflects the data held when the user
                // taps.
                if (getData().getImageUrl()==null){
                    MyToast.showToastLong(context,"无图片");
                }else{
                    Intent intent =  new Intent(context,ImageShowActivity.class);
                    intent.putExtra("url",getData().getImageUrl());
                    context.startActivity(intent);
                }
            }
        });

        Glide.with(context).load(getData().getImageUrl())
                .error(R.drawable.ic_action_picture_gray).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                loadBar.setVisibility(View.INVISIBLE);
                // Returning false lets Glide go on and apply the error drawable or the loaded
                // image to the target itself, so the listener only hides the bar.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loadBar.setVisibility(View.INVISIBLE);
                return false;
            }
        }).into(target);
        return v;
    }
}

/*
 * Shows one recognition image with its address. Picasso loads it, and a default picture stands in
 * when there is no image.
 */
package com.example.zhangdong.nydh;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

/**
 * 显示识别图片：Intent 附带 "img"（图片完整地址）。
 */
public class Xssbtp extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xssbtp);
        Button backButton = (Button) findViewById(R.id.b);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String img = getIntent().getStringExtra("img");
        TextView addressText = (TextView) findViewById(R.id.img_url);
        ImageView imageView = (ImageView) findViewById(R.id.img);
        // null, "", "n" and "null" all mean there is no image. The address line then shows a
        // notice, and the default drawable is set without any request.
        if (img == null || img.length() == 0 || "n".equals(img) || "null".equals(img)) {
            addressText.setText("暂无识别图片");
            imageView.setImageResource(R.drawable.sbmr);
        } else {
            addressText.setText(img);
            // Picasso loads in the background and shows the same default drawable if the download
            // fails.
            Picasso.with(this).load(img).error(R.drawable.sbmr).into(imageView);
        }
    }
}

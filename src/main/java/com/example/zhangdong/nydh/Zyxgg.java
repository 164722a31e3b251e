/*
 * Shows a full-screen WebView with a fixed notice page and a button that closes the screen by
 * finishing the activity. Links clicked inside the page open in the same WebView instead of
 * leaving the app.
 */
package com.example.zhangdong.nydh;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Zyxgg extends AppCompatActivity {

    private Button fh;
    private WebView mWebview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.zyxgg);

        fh = (Button) this.findViewById(R.id.b);
        fh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mWebview = (WebView) this.findViewById(R.id.i_PaiHang);
        mWebview.loadUrl("http://www.service.example/api/appnotice/xggxq");
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps the navigation inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }
        });
    }
}

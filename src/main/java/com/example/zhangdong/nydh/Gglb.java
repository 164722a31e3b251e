/*
 * Shows a fixed web page in a WebView, with a back button that finishes the activity. Links
 * clicked in the page open in the same WebView because the client loads them itself and returns
 * true.
 */
package com.example.zhangdong.nydh;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Gglb extends AppCompatActivity {

    private Button backButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gglb);
        backButton = (Button)findViewById(R.id.b);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        mWebview = (WebView)findViewById(R.id.i_PaiHang);
        mWebview.loadUrl("http://www.baidu.com/");
        // The client applies to later navigation, so setting it after loadUrl still keeps clicked
        // links inside this WebView.
        mWebview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);// 根据url跳转到新的页面
                return true;
            }
        });
    }
    private WebView mWebview;

}

/*
 * Shows the contact page in an in-app WebView, keeps followed links inside that view, and closes
 * the screen when the back button is pressed.
 */
package com.example.zhangdong.nydh;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class contact_us extends AppCompatActivity {
    private WebView mWebview;
    private Button b;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.contact_us);
		b=(Button) findViewById(R.id.b);
		b.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
        mWebview = (WebView) findViewById(R.id.i_PaiHang);
        mWebview.loadUrl("http://www.service.example/api/contact/lxwm");// 载入网页
        // Returning true after loading the URL in the same view keeps tapped links inside this
        // WebView instead of handing them to an outside app.
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

}

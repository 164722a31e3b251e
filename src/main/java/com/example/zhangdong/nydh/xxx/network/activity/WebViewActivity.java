/*
 * Shows the page named by the "url" intent extra under the "title" extra, in a WebView with
 * JavaScript, DOM storage, database, file access and app cache turned on. The chrome client hides
 * the progress bar once loading reaches 100 and logs console messages. The view client keeps every
 * link inside this WebView and cancels loads that hit SSL errors. Choosing the "agree" menu item
 * returns RESULT_OK to the caller.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityWebviewBinding;

public class WebViewActivity extends BaseActivity {

    private ActivityWebviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");

        String url = intent.getStringExtra("url");
        // actionBar is inherited from BaseActivity.
        actionBar.setTitle(title);

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        // setMixedContentMode exists only from API 21 (LOLLIPOP), so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden once progress hits 100 and is never shown again in this class,
                // even for later page loads.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.i("webview", consoleMessage.message());

                return super.onConsoleMessage(consoleMessage);
            }
        });
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the link in this same view and returns true, so navigation does not leave
                // for another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops the load, so a page with a certificate error is not
                // shown.
                handler.cancel();
            }
        });

        binding.webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView's own long-press handling
                // does not run.
                return true;
            }
        });

        binding.webView.loadUrl(url);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the "agree" item sets RESULT_OK and closes the screen; every item is still passed
        // to the superclass afterwards.
        if (item.getItemId() == R.id.agree) {
            setResult(RESULT_OK);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

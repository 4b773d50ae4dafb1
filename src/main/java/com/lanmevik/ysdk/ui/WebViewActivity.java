/*
 * Shows one page in a WebView that fills the activity. start passes the address as the "url" extra
 * and onCreate reads that same key back, so both must use one name.
 */
package com.lanmevik.ysdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

/** Shows a web page. */
public class WebViewActivity extends Activity {
    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}

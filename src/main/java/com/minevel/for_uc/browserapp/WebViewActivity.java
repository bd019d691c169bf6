package com.minevel.for_uc.browserapp;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens the site that a list adapter passes in the "URL" extra; the WebViewClient keeps the pages
 * that it links to inside the app.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        WebView webView = findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient());
        // savedInstanceState is not used, so a recreated activity loads the intent's URL again
        // rather than the page last shown.
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}

/*
 * Opens, inside a WebView that fills the screen, the link carried by the starting intent, and
 * titles the screen with the intent's name extra.
 */
package com.galvavan.tech.all_socialmedia_apps.Activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the site of a tapped tile, titled with its name; links open in the same view.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        setTitle(getIntent().getStringExtra("app_name"));
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this view instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // The link is read under "website_link_key"; MenuTest shows one seeded site whose link is
        // empty.
        webView.loadUrl(getIntent().getStringExtra("website_link_key"));
    }
}

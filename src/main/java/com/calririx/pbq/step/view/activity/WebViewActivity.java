/*
 * Reads both extras from the launching intent: title for the bar through the title override, and
 * url for the WebView after Presenter.local redirects its host.
 */
package com.calririx.pbq.step.view.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.view.base.activity.BaseBarActivity;

/**
 * Shows the "title" extra in the bar and loads the "url" extra.
 */
public class WebViewActivity extends BaseBarActivity {

    @Override
    protected String title() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_activity);
        WebView webView = findViewById(R.id.web_view);
        // With a WebViewClient set, followed links load inside this WebView rather than in another
        // app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Presenter.local(getIntent().getStringExtra("url")));
    }
}

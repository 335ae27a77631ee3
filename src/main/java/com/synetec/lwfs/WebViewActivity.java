package com.synetec.lwfs;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The in-game page: FCInterface.openWebView starts it with the page's address in the extra "url".
 */
public class WebViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}

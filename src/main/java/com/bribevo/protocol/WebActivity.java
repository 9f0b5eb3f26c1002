/*
 * Opens a full-screen page for one URL: launch packs the URL and the close flag into the Intent,
 * and onCreate reads them back to load the WebView and to show or hide the close button. The
 * layout and view ids are found by name through ResUtils, so ResUtils.setApplication must have run
 * before this activity is created.
 */
package com.bribevo.protocol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

/**
 * Shows one page in a WebView, with a close button when the caller asks for it.
 */
public class WebActivity extends Activity
{
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_SHOW_CLOSE = "showClose";

    public static void launch(Context context, String url, boolean showClose)
    {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_SHOW_CLOSE, showClose);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(ResUtils.getResId("activity_web", "layout"));

        WebView webView = findViewById(ResUtils.getResId("webView", "id"));
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));

        ImageView close = findViewById(ResUtils.getResId("iv_close", "id"));
        // A missing extra counts as true, so the button shows unless the caller passed false.
        close.setVisibility(getIntent().getBooleanExtra(EXTRA_SHOW_CLOSE, true) ? View.VISIBLE : View.GONE);
        close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }
}

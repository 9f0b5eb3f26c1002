/*
 * Follows ShowWebView from the host activity to the page it opens: the started Intent is captured,
 * WebActivity is built from it, and its WebView and close button are checked.
 */
package com.bribevo.dreamgarden.oasis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.bribevo.protocol.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 4: ShowWebView opens the page, and its close button closes it. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest
{
    @Test
    public void showWebViewOpensThePageAndCloseEndsIt()
    {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        game.ShowWebView("https://example.com/notice");
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());

        // Robolectric only records started activities, so the page is built from the captured
        // Intent.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        assertEquals("https://example.com/notice", shadowOf(webView).getLastLoadedUrl());
        View close = page.findViewById(R.id.iv_close);
        // The button is visible, so the Intent did not ask to hide it.
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        // The close button's click calls finish, which isFinishing reports.
        assertTrue(page.isFinishing());
    }
}

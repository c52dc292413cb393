/*
 * Stops the article WebView from following links: returning true tells it the app handled the URL,
 * so nothing new loads.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class HomeTypeNewsWebViewClient extends WebViewClient {
    final HomeTypeNewsActivity activity;

    HomeTypeNewsWebViewClient(HomeTypeNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }
}

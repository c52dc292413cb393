/*
 * A WebViewClient that keeps a reference to its webViewActivity and overrides none of the base
 * callbacks.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.webkit.WebViewClient;

/**
 * Keeps the pages of the in-app browser, and the links on them, inside its web view.
 */
class BuyWebViewClient extends WebViewClient {
    final webViewActivity activity;

    BuyWebViewClient(webViewActivity activity) {
        this.activity = activity;
    }
}

/*
 * A WebViewClient that holds the ModuleItemClickListener it is given and overrides no callback, so
 * WebView's default handling applies.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.webkit.WebViewClient;

/**
 * Keeps the weather and calendar pages, and the links on them, inside the home screen's web view.
 */
class ModuleWebViewClient extends WebViewClient {
    final ModuleItemClickListener listener;

    ModuleWebViewClient(ModuleItemClickListener listener) {
        this.listener = listener;
    }
}

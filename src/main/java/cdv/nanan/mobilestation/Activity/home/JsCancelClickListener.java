/*
 * Dialog button listener that cancels a pending JavaScript dialog result, so the page sees the
 * dialog as dismissed; for example, confirm() returns false.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsCancelClickListener implements DialogInterface.OnClickListener {
    final JsConfirmChromeClient client;
    private final JsResult result;

    JsCancelClickListener(final JsConfirmChromeClient client, final JsResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        result.cancel();
    }
}

/*
 * Shows a page's JavaScript confirm() as a native two-button dialog and hands the pending JsResult
 * to both button listeners; all other callbacks keep WebChromeClient's defaults.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * <strong>JS confirm对应的对话框，带确定和取消按钮</strong>
 */
final class WebViewJsConfirmChromeClient extends WebChromeClient
{
	final webViewActivity activity;

	WebViewJsConfirmChromeClient(webViewActivity activity)
	{
		this.activity = activity;
	}
    @Override
    public boolean onJsConfirm(WebView view, String url, String message,final JsResult result)
    {
        // activity.context has to be an activity context for the dialog to show; the title is
        // fixed and only the message comes from the page.
        new AlertDialog.Builder(activity.context)
        .setTitle("App Titler")
        .setMessage(message)//message即为JS中confirm的提示信息
        .setPositiveButton(android.R.string.ok, new ConfirmClickListener(this,result))//OK按钮
        .setNegativeButton(android.R.string.cancel, new CancelClickListener(this, result)).create().show();//取消按钮
        // Returning true tells the WebView that this client shows the dialog itself, so the page
        // waits until result is confirmed or cancelled.
        return true;
    }
}

/*
 * Replaces the WebView's JavaScript confirm() with a native AlertDialog built on
 * activity.dialogContext, with OK and Cancel wired to the pending JsResult. Returning true tells
 * the WebView the dialog is handled here, so the page waits for one of those buttons.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class JsConfirmChromeClient extends WebChromeClient
{
	final HomeActivity activity;
	
	JsConfirmChromeClient(HomeActivity activity)
	{
		this.activity = activity;
	}
		
	@Override
	public boolean onJsConfirm(WebView view,String url, java.lang.String message, JsResult result)
	{                
		new AlertDialog.Builder(activity.dialogContext)
		.setTitle("App Titler")
		.setMessage(message)
		.setPositiveButton(android.R.string.ok,
				new JsConfirmOkListener(this,result))
		.setNegativeButton(android.R.string.cancel,
				new JsCancelClickListener(this,result))
		.create().show();
		return true;

	}
}

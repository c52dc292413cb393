/*
 * Dialog button listener that answers a pending JavaScript dialog negatively: a click cancels the
 * held JsResult, so the page's confirm call gets false.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.content.DialogInterface;
import android.webkit.JsResult;

class CancelClickListener implements
DialogInterface.OnClickListener
{

final WebViewJsConfirmChromeClient owner;
private final JsResult result;

CancelClickListener(WebViewJsConfirmChromeClient owner,
	JsResult result)
{
	this.owner = owner;
	this.result = result;
}

@Override
public void onClick(DialogInterface dialog, int which)
{
	  result.cancel();
}

}

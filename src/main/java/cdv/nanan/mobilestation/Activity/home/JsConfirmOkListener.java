/*
 * OK handler for the confirm dialog. It resolves the pending JavaScript confirm() as accepted
 * through jsResult.confirm().
 */
package cdv.nanan.mobilestation.Activity.home;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmOkListener implements DialogInterface.OnClickListener
{
	private final JsResult jsResult;
	final JsConfirmChromeClient chromeClient;
	
	JsConfirmOkListener(JsConfirmChromeClient chromeClient,JsResult jsResult)
	{
		this.chromeClient = chromeClient;
		this.jsResult = jsResult;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		jsResult.confirm();
	}
}

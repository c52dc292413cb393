/*
 * Handles taps in the module gallery by the tapped member's type. "shixu" shows the schedule view
 * and starts its loader thread. "weater" and "clendar" load a page in the web view. Any other type
 * does nothing.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cdv.nanan.mobilestation.tools.AppConfig;

class ModuleItemClickListener implements OnItemClickListener {
	final HomeHandler handler;

	ModuleItemClickListener(final HomeHandler handler) {
		this.handler = handler;
	}

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		final HomeActivity activity = handler.activity;
		String splitParam = activity.moduleList.get(0).getMembers()
				.get(position).getType();
		if (splitParam.equals("shixu")) {
			if (activity.webContainer.isShown()) {
				activity.webContainer.setVisibility(View.GONE);
			}
			activity.scheduleView.setVisibility(View.VISIBLE);
			new Thread(activity.scheduleLoader).start();

		} else if (splitParam.equals("weater")
				|| splitParam.equals("clendar")) {
			activity.webContainer.setVisibility(View.VISIBLE);
			final String url = activity.moduleList
					.get(0).getMembers().get(position).getUrl();
            // When not logged in, or logged in with isLocalServer false, the fixed host is
            // prefixed to the member's url. When logged in with isLocalServer true, serverBaseUrl
            // plus "/cms/index.php" is used instead.
            final String weatherUrl = (!AppConfig.isLoggedIn) ?
                    "http://cdn.station.example:8083" + url
                    :(activity.isLocalServer()) ?
                    activity.serverBaseUrl +"/cms/index.php"+ url
                    : "http://cdn.station.example:8083" + url;
			// JavaScript, DOM storage and a JsConfirmChromeClient are set before loading; the web
			// view client is attached only after loadUrl.
			activity.webView.getSettings().setJavaScriptEnabled(true);
			activity.webView.getSettings().setDomStorageEnabled(true);
			activity.webView.setWebChromeClient(new JsConfirmChromeClient(activity));
			activity.webView.loadUrl(weatherUrl);

			activity.webView.setWebViewClient(new ModuleWebViewClient(
                    ModuleItemClickListener.this));

		}
	}

}

/*
 * Shows the activity's progress dialog on the main thread, then loads the page in the background.
 * loadContentPage hands the result to the activity's handler as PAGE_LOADED.
 */
package cdv.nanan.mobilestation.Activity.vod;

import android.content.Context;
import android.os.AsyncTask;

import cdv.nanan.mobilestation.tools.ApiClient;

/**
 * Loads the variety programme's page; the result reaches the screen through its VarietyHandler.
 */
class VarietyLoadTask extends AsyncTask<String, Void, Void> {
	final Context context;
	final VodVarietyActivity activity;

	VarietyLoadTask(Context context, VodVarietyActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.showProgressDialog();
	}

	@Override
	protected Void doInBackground(String... params) {
		// The task returns null because its result travels through the handler, not through
		// onPostExecute.
		new ApiClient().loadContentPage(activity.handler, VarietyHandler.PAGE_LOADED);
		return null;
	}
}

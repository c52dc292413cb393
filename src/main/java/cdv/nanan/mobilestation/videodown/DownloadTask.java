/*
 * AsyncTask that prepares a download off the main thread and starts it on the main thread.
 * doInBackground takes the url, local path and thread count as strings, finds or creates the
 * FileDownloader for the url in the activity's downloaders map, and asks it for DownloadInfo.
 * onPostExecute starts that downloader only when the info is not null.
 */
package cdv.nanan.mobilestation.videodown;

import java.util.Arrays;
import android.os.AsyncTask;
import android.view.View;

class DownloadTask extends AsyncTask {
	final DownLoadActivity activity;
	FileDownloader downloader = null;
	View view = null;
	String key = null;

	public DownloadTask(DownLoadActivity downLoadActivity, View view) {
		super();
		this.activity = downLoadActivity;
		this.view = view;
	}

	protected void onPreExecute() {
	}

	protected DownloadInfo fetchInfo(String... params) {
		this.key = params[0];
		// A thread count that is not a number makes parseInt throw inside the background work.
		int threadCount = Integer.parseInt(params[2]);
		this.downloader = this.activity.downloaders.get(this.key);
		if (this.downloader == null) {
			this.downloader = new FileDownloader(this.key, params[1], threadCount, this.activity, this.activity.handler);
			this.activity.downloaders.put(this.key, this.downloader);
		}
		// A downloader that is already running is stopped instead, so running the task again for
		// the same url turns it off.
		if (this.downloader.isDownloading()) {
			this.downloader.stopDownload();
			return null;
		}
		return this.downloader.getDownloadInfo();
	}

	protected void startDownload(DownloadInfo fileInfo) {
		if (fileInfo != null) {
			this.downloader.startDownload();
		}
	}

	protected Object doInBackground(Object... params) {
		// The Object array from execute is copied into a String array; a non-String element makes
		// copyOf throw ArrayStoreException.
		return fetchInfo(Arrays.copyOf(params, params.length, String[].class));
	}

	protected void onPostExecute(Object result) {
		startDownload((DownloadInfo) result);
	}
}

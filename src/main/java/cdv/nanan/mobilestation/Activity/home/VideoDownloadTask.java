/*
 * Starts a video download from three string params: server path, file name and numeric id. The
 * background step finds or creates the FileDownloader for the full URL in the shared
 * HomeActivity.downloaders map. A downloader that is already running posts 6 and returns null;
 * otherwise its DownloadInfo is returned and onPostExecute starts the download.
 */
package cdv.nanan.mobilestation.Activity.home;

import java.util.Arrays;
import android.os.AsyncTask;
import android.view.View;

import cdv.nanan.mobilestation.videodown.DownloadInfo;
import cdv.nanan.mobilestation.videodown.FileDownloader;

class VideoDownloadTask extends AsyncTask {

	FileDownloader task = null;
	View view = null;
	final HomeActivity activity;
	String url = null;

	VideoDownloadTask(HomeActivity activity) {
		this.activity = activity;
	}

	protected DownloadInfo fetchVideo(String[] params) {

		// 获取下载任务信息
		url = "http://media-cdn.example:8083" + params[0];
		String fileName = params[1];
		// parseInt throws NumberFormatException when the third param is not an integer, which ends
		// the background step.
		int id = Integer.parseInt(params[2]); 
		
		// One downloader is kept per full URL, so a second request for the same video reuses the
		// first one.
		task = HomeActivity.downloaders.get(url);
		if (task == null) {
			task = new FileDownloader(url, fileName, id, activity, activity.downloadHandler);
			HomeActivity.downloaders.put(url, task);
		}
		DownloadInfo ti = null;
		if (task.isDownloading()) {
			activity.downloadHandler.sendEmptyMessage(6);
		} else {
			ti = task.getDownloadInfo();
		} 
		return ti;

	}

	protected void handleVideoResult(DownloadInfo info) {
		// A null info, as returned when the downloader was busy, starts nothing.
		if (info == null) {
			return;
		} 
		task.startDownload();
		
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchVideo(Arrays.copyOf(params, params.length, String[].class));
	}

	@Override
	protected void onPreExecute() {

	}

	@Override
	protected void onPostExecute(Object result) {

		handleVideoResult((DownloadInfo) result);
	}

}

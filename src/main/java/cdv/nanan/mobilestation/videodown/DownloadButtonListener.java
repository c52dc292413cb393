/*
 * Handles the button on one download row. It reverses the row position into a data index the way
 * the adapter does, then acts on the item's state and completion. A running item is stopped, an
 * item at 100 is opened in the player, and anything else is marked running and handed to a new
 * DownloadTask. Downloaders can sit in HomeActivity's static map and in the activity's own map,
 * and both are checked by url.
 */
package cdv.nanan.mobilestation.videodown;

import android.view.View;

import cdv.nanan.mobilestation.Activity.home.HomeActivity;
import cdv.nanan.mobilestation.play.VideoPlayerLauncher;

class DownloadButtonListener implements View.OnClickListener {
	final DownloadListAdapter adapter;
	private final int position;

	DownloadButtonListener(DownloadListAdapter downloadListAdapter, int i) {
		this.adapter = downloadListAdapter;
		this.position = i;
	}

	public void onClick(View v) {
		// Example: with 3 items, row 0 gives index 2.
		int nPosition = (this.adapter.data.size() - this.position) - 1;
		DownLoadActivity.downloadItems.get(nPosition).getFileSize();
		int complete = DownLoadActivity.downloadItems.get(nPosition).getComplete();
		String infoDest = DownLoadActivity.downloadItems.get(nPosition).getFilePath();
		if (DownLoadActivity.downloadItems.get(nPosition).getState().equals("DOWN_LODING")) {
			String infourl = DownLoadActivity.downloadItems.get(nPosition).getUrl();
			if (HomeActivity.downloaders != null && HomeActivity.downloaders.get(infourl) != null) {
				HomeActivity.downloaders.get(infourl).stopDownload();
			}
			DownLoadActivity.downloadItems.get(nPosition).setState("DOWN_STOP");
			// The list is redrawn here only when the activity's own map held a downloader for this
			// url.
			if (this.adapter.activity.downloaders != null && this.adapter.activity.downloaders.get(infourl) != null) {
				this.adapter.activity.downloaders.get(infourl).stopDownload();
				this.adapter.activity.adapter.setData(DownLoadActivity.downloadItems);
			}
		} else if (complete == 100) {
			// The player title is the file path with the download directory prefix cut off.
			new VideoPlayerLauncher(this.adapter.activity, infoDest, infoDest.substring(this.adapter.activity.downloadDir.length()));
		} else {
			((DownloadInfo) this.adapter.data.get(nPosition)).setState("DOWN_LODING");
			this.adapter.activity.adapter.setData(DownLoadActivity.downloadItems);
			String path = DownLoadActivity.downloadItems.get(nPosition).getUrl();
			// A downloader for this url in HomeActivity's map is told to stop before the
			// activity's own one is started.
			if (HomeActivity.downloaders != null && HomeActivity.downloaders.get(path) != null) {
				HomeActivity.downloaders.get(path).stopDownload();
			}
			// Parameters are url, local path and thread count "1", read in that order by
			// DownloadTask.fetchInfo.
			new DownloadTask(this.adapter.activity, v).execute(new String[]{path, infoDest, "1"});
		}
	}
}

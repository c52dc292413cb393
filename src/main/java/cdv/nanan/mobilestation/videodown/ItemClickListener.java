/*
 * Plays a downloaded file when its row is tapped, but only once the download is complete.
 */
package cdv.nanan.mobilestation.videodown;

import android.view.View;
import android.widget.AdapterView;

import cdv.nanan.mobilestation.play.VideoPlayerLauncher;

class ItemClickListener implements AdapterView.OnItemClickListener
{
	final DownLoadActivity activity;

	ItemClickListener(DownLoadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// Uses the same reversed mapping as the long-press listener: position 0 is the last item.
		int i = activity.localTasks.size() - position - 1;
		int fileSize = DownLoadActivity.downloadItems.get(i).getFileSize();
		int complete = DownLoadActivity.downloadItems.get(i).getComplete();
		String filePath = DownLoadActivity.downloadItems.get(i).getFilePath();

		// 下载完成才播放
		if (complete != 100)
			return;

		// For example, a path ending in "/cdv/a.mp4" gives the title "a.mp4", because the download
		// directory prefix is cut off.
		new VideoPlayerLauncher(activity, filePath, filePath.substring(activity.downloadDir.length()));
	}
}

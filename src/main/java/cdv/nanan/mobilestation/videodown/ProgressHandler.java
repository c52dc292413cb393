/*
 * Handles progress messages on the main thread for DownLoadActivity. It refreshes the storage
 * text, then updates every row whose URL matches the message.
 */
package cdv.nanan.mobilestation.videodown;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler
{
	final DownLoadActivity activity;

	ProgressHandler(DownLoadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		// Only what == 1 is handled; any other message is ignored.
		if (msg.what != 1)
		{
			return;
		}

		activity.showStorageInfo();

		// obj carries the download URL and arg1 the percentage, from 0 to 100.
		String curUrl = (String) msg.obj;
		int progress = msg.arg1;

		for (int i = 0; i < DownLoadActivity.downloadItems.size(); i++)
		{
			if (DownLoadActivity.downloadItems.get(i).getUrl().equals(curUrl))
			{
				// 100 marks the item finished. An existing downloader that is not running
				// turns an unfinished item into DOWN_STOP.
				if (progress == 100)
					DownLoadActivity.downloadItems.get(i).setState("DOWN_FINISH");
				else
					DownLoadActivity.downloadItems.get(i).setState("DOWN_LODING"); // 下载中									
				// 下载开始后取得下载任务对象
				if (activity.downloaders.get(curUrl) != null)
				{
					// 如果判断现在不在下载状态
					if (progress != 100 && !activity.downloaders.get(curUrl).isDownloading())
					{
						DownLoadActivity.downloadItems.get(i).setState("DOWN_STOP");
					}
				}

				DownLoadActivity.downloadItems.get(i).setComplete(progress);

				// The whole list is pushed to the adapter again after each matching row.
				activity.adapter.setData(DownLoadActivity.downloadItems);
			}
		}
	}
}

/*
 * Long-press handler for the download list. It turns the pressed row into a downloadItems index
 * and stores that item's url, file path and index in DownLoadActivity's static fields. It then
 * opens the confirmation dialog whose listener reads them.
 */
package cdv.nanan.mobilestation.videodown;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class DeleteItemListener implements AdapterView.OnItemLongClickListener {
	final DownLoadActivity activity;

	DeleteItemListener(DownLoadActivity downLoadActivity) {
		this.activity = downLoadActivity;
	}

	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
		// the list is displayed in reverse order
		position = (DownLoadActivity.downloadItems.size() - position) - 1;
		DownLoadActivity.downloadUrl = DownLoadActivity.downloadItems.get(position).getUrl();
		DownLoadActivity.localPath = DownLoadActivity.downloadItems.get(position).getFilePath();
		DownLoadActivity.selectedIndex = position;
		Log.v("DeletePosition", DownLoadActivity.selectedIndex + DownLoadActivity.localPath);
		this.activity.showDeleteConfirm(this.activity, "是否删除");
		// Returning true marks the long press as consumed.
		return true;
	}
}

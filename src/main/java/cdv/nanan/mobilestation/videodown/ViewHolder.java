/*
 * Keeps the four views of one download list row so DownloadListAdapter can rebind a recycled row
 * without looking them up again. It is stored as the row view's tag.
 */
package cdv.nanan.mobilestation.videodown;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

class ViewHolder {
	public Button button;
	public TextView nameView;
	public ProgressBar progressBar;
	public TextView statusView;
	final DownloadListAdapter adapter;

	ViewHolder(DownloadListAdapter downloadListAdapter) {
		this.adapter = downloadListAdapter;
	}
}

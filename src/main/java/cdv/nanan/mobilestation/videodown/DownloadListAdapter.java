/*
 * Adapter that shows the download list in reverse order, so row 0 is the last element of data. A
 * row view is inflated once, and its views are cached in a ViewHolder stored as the view's tag. A
 * recycled view gets them back from that tag. Each bind sets the name, progress, status text and
 * button look from the item's state. It also attaches a new DownloadButtonListener with the row
 * position, which that listener reverses again.
 */
package cdv.nanan.mobilestation.videodown;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;

import java.util.List;

public class DownloadListAdapter extends BaseAdapter {
	final DownLoadActivity activity;
	/**
	 * List of DownloadInfo. setData replaces it, and DownloadButtonListener reads it directly
	 * through this field.
	 */
	List data;
	/**
	 * Holds only the holder of the row bound last; each getView call overwrites it.
	 */
	ViewHolder holder = null;

	public DownloadListAdapter(DownLoadActivity downLoadActivity, List data) {
		super();
		this.activity = downLoadActivity;
		this.data = data;
	}

	public void setData(List data) {
		// notifyDataSetChanged makes the list call getView again for the visible rows.
		this.data = data;
		notifyDataSetChanged();
	}

	public int getCount() {
		return this.data.size();
	}

	public Object getItem(int position) {
		return this.data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup group) {
		if (convertView == null) {
			this.holder = new ViewHolder(this);
			convertView = LayoutInflater.from(this.activity).inflate(R.layout.list_item, null);
			this.holder.nameView = (TextView) convertView.findViewById(R.id.tv_resouce_name);
			this.holder.statusView = (TextView) convertView.findViewById(R.id.tv_resouce_downing);
			this.holder.progressBar = (ProgressBar) convertView.findViewById(R.id.down_progressBar);
			this.holder.button = (Button) convertView.findViewById(R.id.btn_start_download);
			convertView.setTag(this.holder);
		} else {
			this.holder = (ViewHolder) convertView.getTag();
		}
		// the list is displayed in reverse order
		int newPosition = (this.data.size() - position) - 1;
		Log.i("sish", "infos.get(newposition).getName()=" + ((DownloadInfo) this.data.get(newPosition)).getFilePath());
		// The shown name is the path minus downloadDir's length. Every path must start with that
		// directory, or the wrong part is cut or substring throws.
		String dN = (((DownloadInfo) this.data.get(newPosition)).getFilePath()).substring(this.activity.downloadDir.length());
		this.holder.progressBar.setMax(100);
		this.holder.progressBar.setProgress(((DownloadInfo) this.data.get(newPosition)).getComplete());
		// A state matching none of the three branches leaves the recycled row's previous button,
		// text and bar unchanged.
		if (((DownloadInfo) this.data.get(newPosition)).getState().equals("DOWN_LODING")) {
			this.holder.statusView.setText(((DownloadInfo) this.data.get(newPosition)).getComplete() + "%");
			this.holder.button.setVisibility(View.VISIBLE);
			this.holder.button.setText(" ");
			this.holder.button.setBackgroundResource(R.drawable.btn_upload_stop);
			this.holder.progressBar.setVisibility(View.VISIBLE);
		} else if (((DownloadInfo) this.data.get(newPosition)).getState().equals("DOWN_STOP")) {
			this.holder.button.setVisibility(View.VISIBLE);
			this.holder.button.setBackgroundResource(R.drawable.btn_down_select);
			this.holder.statusView.setText("暂停下载");
			this.holder.progressBar.setVisibility(View.VISIBLE);
		} else if (((DownloadInfo) this.data.get(newPosition)).getState().equals("DOWN_FINISH")) {
			this.holder.statusView.setText("完成");
			this.holder.button.setText("");
			this.holder.button.setBackgroundResource(R.drawable.btn_upload_play);
			this.holder.progressBar.setVisibility(View.GONE);
		}
		// The row position is passed, not the data index, since the listener does its own
		// reversal.
		this.holder.button.setOnClickListener(new DownloadButtonListener(this, position));
		// replaceAll treats ".mp4" as a regex whose dot matches any character. "clip.mp4" becomes
		// "clip", but "xmp4" inside a name is removed too.
		this.holder.nameView.setText(dN.replaceAll(".mp4", ""));
		return convertView;
	}
}

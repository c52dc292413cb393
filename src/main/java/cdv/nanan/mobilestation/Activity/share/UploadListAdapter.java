/*
 * Builds the upload list rows from activity.unfinishedItems. A row with a total below 100 uses a
 * progress layout with a pause/resume button. A row at 100 or more uses a finished layout with its
 * review status and a play-or-view button. getItemViewType chooses the layout, and getView
 * inflates a new view each time and attaches click listeners bound to the row's position.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;

class UploadListAdapter extends BaseAdapter{
final MyUploadActivity activity;
UploadListAdapter(MyUploadActivity activity){
	this.activity = activity;
}
@Override
public int getCount() {
	return activity.unfinishedItems.size();
}

@Override
public Object getItem(int position) {
	// Returns the position, not the item object, so callers read unfinishedItems themselves.
	return position;
}

@Override
public long getItemId(int position) {
	return position;
}

@Override
public View getView(final int position, View convertView, ViewGroup parent) {
	// The recycled view is discarded and a new row is inflated on each call, so a view from the
	// other layout is never reused.
	convertView = null;
	final ProgressViewHolder progressHolder ;
	UploadItemHolder itemHolder;
	final int type = this.getItemViewType(position);
	// requestFile marks finished rows and requestAlbum marks unfinished ones, as chosen by
	// getItemViewType.
	if(type == activity.requestFile){
		itemHolder = new UploadItemHolder(this);
		convertView = activity.getLayoutInflater().inflate(R.layout.item_list_image1, parent,
					false);
		itemHolder.nameText = (TextView) convertView.findViewById(R.id.upname_text1);
		itemHolder.statusText = (TextView) convertView.findViewById(R.id.status_text);
		itemHolder.actionButton = (Button) convertView.findViewById(R.id._play_button);
		itemHolder.nameText.setText(activity.unfinishedItems.get(position).getName());
		// getDate() carries the review flag: "1" shows approved, any other value shows under
		// review, and null leaves the label unset.
		if(activity.unfinishedItems.get(position).getDate()!=null){
			if(activity.unfinishedItems.get(position).getDate().equals("1")){
				itemHolder.statusText.setText("审核通过");
			}else{
				itemHolder.statusText.setText("审核中");
			}
		}
		// A mid of "1" is a video and gets the play icon; any other value gets the view icon,
		// which matches the branch in PlayOrViewClickListener.
		if(activity.unfinishedItems.get(position).getMid()!=null){
			if(activity.unfinishedItems.get(position).getMid().equals("1")){
				itemHolder.actionButton.setBackgroundResource(R.drawable.btn_upload_play);
			}else{
				itemHolder.actionButton.setBackgroundResource(R.drawable.btn_upload_chakan);
			}
		}
		itemHolder.actionButton.setOnClickListener(new PlayOrViewClickListener(this,position));
	}else if (type == activity.requestAlbum) {
		convertView = activity.getLayoutInflater().inflate(R.layout.item_list_image, parent,
					false);
			progressHolder = new ProgressViewHolder(this);
		progressHolder.nameText = (TextView) convertView.findViewById(R.id.upname_text);
		progressHolder.statusText = (TextView) convertView.findViewById(R.id.progressbar_text);
		progressHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.upload_progressBar);
		progressHolder.actionButton = (Button) convertView.findViewById(R.id._progress_button);
				
			convertView.setTag(progressHolder);
		// These icons can be overwritten by the state check below, which runs later and wins
		// whenever it matches.
		if (activity.hasPending) {
			if (position == activity.uploadIndex) {
				progressHolder.actionButton.setBackgroundResource(R.drawable.btn_upload_up);
				activity.hasPending = true;
			} else {
				progressHolder.actionButton.setBackgroundResource(R.drawable.btn_upload_stop);
				activity.hasPending = true;
			}
		}
		progressHolder.nameText.setText(activity.unfinishedItems.get(position).getName());
		// A total of 42, for example, reads 上传进度：42%.
		if(activity.unfinishedItems.get(position).getTotal()==100){
			progressHolder.statusText.setText("完成");
		}else{
			progressHolder.statusText.setText("上传进度："+activity.unfinishedItems.get(position).getTotal()+"%");
		}
		// The row state: stopTag while uploading, uploadTag while paused,
		// finishedValue when done. A null value throws here.
		if(activity.unfinishedItems.get(position).getState().equals(activity.uploadTag)){
			progressHolder.actionButton.setBackgroundResource(R.drawable.btn_upload_up);
			progressHolder.actionButton.setText("继续上传");
		}else if(activity.unfinishedItems.get(position).getState().equals(activity.stopTag)){
			progressHolder.actionButton.setBackgroundResource(R.drawable.btn_upload_stop);
			progressHolder.actionButton.setText("暂停");
		}else if(activity.unfinishedItems.get(position).getState().equals(activity.finishTag)){
			progressHolder.actionButton.setText("完成");
		}
		// The bar runs from 0 to 100, matching the percentage stored in total.
		progressHolder.progressBar.setMax(100);
		progressHolder.progressBar.setProgress(activity.unfinishedItems.get(position).getTotal());
		// A new listener on each bind captures this position and holder, so a click acts on the
		// row as it was bound.
		progressHolder.actionButton.setOnClickListener(new UploadButtonClickListener(this,position,progressHolder));  
	}
	return convertView;
}

@Override
public int getViewTypeCount() {
	// Returns the BaseAdapter default of a single view type.
	return super.getViewTypeCount();
}

@Override
public int getItemViewType(int position) {
	int type;
	// The threshold is 100: a total of 99 gives requestAlbum (progress row), and a total of 100
	// gives requestFile (finished row).
	if(activity.unfinishedItems.get(position).getTotal()<100){
		type = activity.requestAlbum;
	}else{
		type = activity.requestFile;
	}
	return type;
}
	
}

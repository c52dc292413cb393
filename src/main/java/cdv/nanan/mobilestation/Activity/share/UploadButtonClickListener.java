/*
 * Click handler for a row's pause/resume button. It compares the row's state string with the
 * activity's three tags. stopTag means the row is running, so a click pauses it; uploadTag means
 * it is paused, so a click resumes it; finishTag only sets the label.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.view.View;

import cdv.nanan.mobilestation.R;

import java.io.IOException;

class UploadButtonClickListener implements View.OnClickListener{
	final UploadListAdapter adapter;  
	private final int position;
	private final ProgressViewHolder holder;
	UploadButtonClickListener(UploadListAdapter adapter,int position,ProgressViewHolder holder){
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}
	@Override
	public void onClick(View v) {
		if(adapter.activity.unfinishedItems.get(position).getState().equals(adapter.activity.stopTag)){
			// A running row that is already at 100 is only relabelled; its state stays the same.
			if(adapter.activity.unfinishedItems.get(position).getTotal()==100){
				holder.actionButton.setText("完成");
			}else{
			// Pausing sets hasPending and switches the state to uploadTag. It then stops the
			// shared uploadTask, which serves whichever row is current.
			adapter.activity.hasPending = true;
			adapter.activity.unfinishedItems.get(position).setState(adapter.activity.uploadTag);
			holder.actionButton.setBackgroundResource(R.drawable.btn_upload_up);
			holder.actionButton.setText("继续上传");
			// uploadTask is null before any upload has started, and then the stop is skipped. An
			// IOException is only printed.
			if(adapter.activity.uploadTask!=null){
				try {
					adapter.activity.uploadTask.stopUpload();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			}
		}else if (adapter.activity.unfinishedItems.get(position).getState().equals(adapter.activity.uploadTag)) {
			// Resuming makes this row the current upload. uploadIndex, tempPath and currentVideo
			// are all set before clearRunnable starts.
			holder.actionButton.setBackgroundResource(R.drawable.btn_upload_stop);
			holder.actionButton.setText("暂停");
			adapter.activity.unfinishedItems.get(position).setState(adapter.activity.stopTag);
			adapter.activity.uploadIndex = position;
			adapter.activity.tempPath = adapter.activity.unfinishedItems.get(position).getFilePath();
			adapter.activity.currentVideo = adapter.activity.unfinishedItems.get(position);
			new Thread(adapter.activity.clearRunnable).start();
		}else if(adapter.activity.unfinishedItems.get(position).getState().equals(adapter.activity.finishTag)){
			holder.actionButton.setText("完成");
		}
	}
}

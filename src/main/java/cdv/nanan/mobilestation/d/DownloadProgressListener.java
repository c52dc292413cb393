/*
 * Turns download progress into handler messages that UpdateActivity shows.
 */
package cdv.nanan.mobilestation.d;

import android.os.Message;

import cdv.nanan.mobilestation.a.ProgressListener;

class DownloadProgressListener implements ProgressListener {
	
	final private DownloadThread thread;
	
	DownloadProgressListener(DownloadThread thread) {
		this.thread = thread;
	}
	
	public void onProgress(int progress)
	{
		// Reaching exactly totalSize sends message 2 and closes the dialog; any other value sets
		// the bar maximum to totalSize and sends message 1 carrying the value under "size".
		if(thread.totalSize==progress){
			Message msg = new Message();
		    msg.what = 2;
		    thread.owner.handler.sendMessage(msg);
		    thread.owner.dialog.dismiss();
		}
		else{
			thread.owner.progressBar.setMax(thread.totalSize);
		    Message msg = new Message();
		    msg.what = 1;
		    msg.getData().putInt("size", progress);
		    thread.owner.handler.sendMessage(msg);			
		}
	}
}

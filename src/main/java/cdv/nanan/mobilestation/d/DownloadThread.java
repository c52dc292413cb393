/*
 * Downloads the update file on its own thread into cdv/download on external storage. It stores the
 * task id on the owner and attaches a DownloadProgressListener, which reads totalSize.
 */
package cdv.nanan.mobilestation.d;

import android.os.Environment;
import android.os.Message;

import java.io.File;
import java.net.URL;

import cdv.nanan.mobilestation.a.FileDownloader;

class DownloadThread extends Thread {
	
	final UpdateActivity owner;
	
	DownloadThread(UpdateActivity owner) {
		super();
		this.owner = owner;
	}
	
	/**
	 * Filled from the downloader before the listener is attached, so onProgress compares against
	 * it.
	 */
	int totalSize;
	
	public void run() {
		try{
        	// Without mounted external storage nothing happens and no message is sent.
        	if (android.os.Environment.getExternalStorageState()   
                    .equals(android.os.Environment.MEDIA_MOUNTED))  
            {   
				String sdCard = Environment.getExternalStorageDirectory()+"/";        		
				owner.savePath = sdCard+"cdv/download";
				URL url = new URL(owner.updateInfo.get("url"));      
				File tmpFile = new File(owner.savePath);
        		
        		FileDownloader fileDownloader = new FileDownloader(owner.context, owner.updateInfo.get("url"), tmpFile, 5);
        		owner.taskId = fileDownloader.getId();
        		totalSize = fileDownloader.getTotalSize();
        		fileDownloader.setProgressListener(new DownloadProgressListener(this));
        		fileDownloader.download();
        		
            }
            
		}catch(Exception e)
		 {
         	// Any exception, including a bad URL, reaches the handler as message -1 with an error
         	// text under "error".
         	Message msg = new Message();
             msg.what = -1;
             msg.getData().putString("error", "下载失败");
             owner.handler.sendMessage(msg);
		 }
	}
}

/*
 * Worker thread that downloads one byte range into the shared local file. It requests the part of
 * its range not yet saved, writes it from the matching offset, and records its progress through
 * DownloadDao after every buffer. It checks the owning FileDownloader's state after each write so
 * it can stop early, and calls threadFinished when the stream ends. It posts handler messages:
 * what 1 with the url and percent on each new whole percent, and what 4 on any exception.
 */
package cdv.nanan.mobilestation.videodown;

import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadThread extends Thread {
	final FileDownloader downloader;
    /**
     * Bytes of this range already saved; it starts at the stored value and grows with each write.
     */
    private int downloaded;
    /**
     * rangeStart and rangeEnd are inclusive byte offsets, matching the HTTP Range header.
     */
    private int rangeEnd;
    private int rangeStart;
    private int threadId;
    private String url;
    
    public DownloadThread(FileDownloader downloader, int threadId, int rangeStart, int rangeEnd, int downloaded, String url) {
		super();
		this.downloader = downloader;
        this.threadId = threadId;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.downloaded = downloaded;
        this.url = url;
    }
    
    public void run() {
    	long oldPro = 0;
    	HttpURLConnection conn = null;
    	RandomAccessFile randomFile = null;
    	InputStream inStream = null;
    	try {
			URL requestUrl = new URL(this.url);
			conn = (HttpURLConnection) requestUrl.openConnection();
			conn.setConnectTimeout(5 * 1000);
            conn.setRequestMethod("GET");
            // resume from where this thread's range stopped
            conn.setRequestProperty("Range", "bytes=" + (this.rangeStart + this.downloaded) + "-" + this.rangeEnd);
            // "rwd" mode writes each content update to the device synchronously.
            randomFile = new RandomAccessFile(this.downloader.filePath, "rwd");
            // Example: a range starting at 1000 with 2048 bytes saved writes from offset 3048, the
            // same first byte the Range header asks for.
            randomFile.seek((long) (this.rangeStart + this.downloaded));
            inStream = conn.getInputStream();
            byte[] buffer = new byte[4096];
            
            // prepareFile reserved the full size, so with the single thread DownloadTask starts,
            // downloaded * 100 / singleSize is the overall percent.
            long singleSize = new File(this.downloader.filePath).length();
            // An empty or missing file gives length 0. Progress messages are then skipped, which
            // also avoids dividing by zero.
            if(singleSize != 0){
            	oldPro = this.downloaded * 100L / singleSize;
            }
            
            int flength = 0;
            while (true) {
                int length = inStream.read(buffer);
                if (length == -1) {
                    randomFile.close();
                    inStream.close();
                    // End of stream is the only path that reports completion to the downloader.
                    this.downloader.threadFinished();
                    break;
                }
                randomFile.write(buffer, 0, length);
                flength = this.downloaded + length;
                this.downloaded = flength;
                // Progress is stored after each buffer and before the stop check, so a stopped
                // download resumes after the last written byte.
                DownloadDao.getInstance(this.downloader.context).updateCompleteSize(this.threadId, this.downloaded, this.url, this.downloader.filePath);
                // Returning on stop skips threadFinished, so this thread is never subtracted from
                // runningThreads.
                if (this.downloader.state == FileDownloader.STATE_STOPED) {
                	Log.i("downTEST","state=" + this.downloader.state);
                    return;
                }
                
                // Messages go out only when the whole percent changes. Example: a 1,000,000 byte
                // file gives one message per 10000 bytes.
                if(singleSize != 0 && this.downloaded * 100L / singleSize != oldPro){
                	oldPro = this.downloaded * 100L / singleSize;
                	
                	Log.i("downTEST", "process=" + oldPro);

            		// Message.obtain reuses pooled messages rather than allocating each time.
            		Message msg = Message.obtain();
            		msg.what = 1;
            		msg.obj = this.url;
            		msg.arg1 = (int) oldPro;
            		this.downloader.handler.sendMessage(msg);
                }
            }         
		} catch (Exception e) {
			// Any failure, including an HTTP error status when the stream is opened, posts what 4
			// without a url and ends the thread without threadFinished.
			Message msg = Message.obtain();
			msg.what = 4;
			this.downloader.handler.sendMessage(msg);            
			Log.i("download","异常");
			e.printStackTrace();
		} finally {
			// However the run ends (finished, stopped or failed), the file, stream and connection
			// are let go.
			try {
				if (randomFile != null)
					randomFile.close();
				if (inStream != null)
					inStream.close();
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
			if (conn != null)
				conn.disconnect();
		}
    }
}

/*
 * Manages the download of one url into one local file. getDownloadInfo must be called first. For a
 * url the DAO reports as new, it sizes the remote file, reserves the local file, splits it into
 * threadCount byte ranges and stores them. Otherwise it reloads the stored ranges and totals their
 * progress. startDownload then runs one DownloadThread per range. The threads share filePath,
 * context, handler and state: stopDownload makes them quit after their next write, and
 * threadFinished counts them down to idle.
 */
package cdv.nanan.mobilestation.videodown;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class FileDownloader  {
	final static int STATE_IDLE = 1;
	final static int STATE_DOWNING = 2;
	final static int STATE_STOPED = 3;
	
	Handler handler;  
	Context context;
    private int fileSize;
    private List<ThreadInfo> infos;  
    private String url;  
    String filePath;
    private int threadCount;
    /**
     * Written by startDownload, stopDownload and threadFinished, and read by each DownloadThread
     * after every write.
     */
    int state = STATE_IDLE;
    /**
     * Threads that have not reached end of stream; set in startDownload and lowered in
     * threadFinished.
     */
    private int runningThreads;
    
    public FileDownloader(String url, String filePath, int threadCount, Context context, Handler handler) {  
        this.url = url;  
        this.filePath = filePath;
        this.threadCount = threadCount;
        this.handler = handler;
        this.context = context;
    } 
    
    /**
     * Returns the DAO's isNewUrl result, so true sends getDownloadInfo into the first-download
     * branch.
     */
    private boolean hasRecord(String url)
    {	
    	boolean result;
    	result = DownloadDao.getInstance(this.context).isNewUrl(url);
    	return result;
    }
    
    private void prepareFile()
    {
    	try {
			URL requestUrl = new URL(this.url);
			HttpURLConnection conn = (HttpURLConnection) requestUrl.openConnection();
			conn.setConnectTimeout(5 * 1000);
            conn.setRequestMethod("GET");
            // getContentLength gives -1 when the server sends no length, and setLength(-1) then
            // throws into the catch below.
            this.fileSize = conn.getContentLength();
            
            //CDV_外部存储卡_下载目录
            File downloadDir = new File(Environment.getExternalStorageDirectory().getPath() + "/cdv/");
            if(!downloadDir.exists()){
            	downloadDir.mkdirs();
            }
            
            File fileCreate = new File(this.filePath);
            if(!fileCreate.exists()){
            	fileCreate.createNewFile();
            }else{
            	fileCreate.length();
            }
            // reserve the full size so every thread can write its own range
            RandomAccessFile randomFile = new RandomAccessFile(fileCreate, "rwd");
            // setLength also shortens an existing longer file to fileSize.
            randomFile.setLength(this.fileSize);
            randomFile.close();
            conn.disconnect();            
		} catch (Exception e) {
			// Failures are only printed. fileSize keeps its last value, which is 0 on a new object
			// if no length was read.
			e.printStackTrace();
		}
    }
    
    public boolean isDownloading() {
        return state == STATE_DOWNING;
    }
    
    public DownloadInfo getDownloadInfo()
    {
    	Log.i("downTest","获取下载信息");
    	
    	DownloadInfo downloadInfo = null;
        if (this.hasRecord(this.url)) {
        	
        	Log.i("downTest","第一次下载");
            Log.v("TAG", "isFirst");
            this.prepareFile();
            // Without the file's length no ranges can be made, so nothing is recorded or started.
            if (this.fileSize <= 0)
                return null;
            // Example: fileSize 1000 and threadCount 3 give range 333, with ranges 0-332 and
            // 333-665, and the last one 666-999.
            int range = this.fileSize / this.threadCount;
            this.infos = new ArrayList();
            for (int i = 0; i < this.threadCount - 1; i++) {
            	ThreadInfo info = new ThreadInfo(i, i * range, ((i + 1) * range) - 1, 0, this.url, this.filePath);
                this.infos.add(info);
            }
            // the last thread also takes the remainder
            ThreadInfo lastInfo = new ThreadInfo(this.threadCount - 1, (this.threadCount - 1) * range, this.fileSize - 1, 0, this.url, this.filePath);
            this.infos.add(lastInfo);
            // New ranges are saved with zero progress before the info is returned.
            DownloadDao.getInstance(this.context).insertTasks(this.infos);
            downloadInfo = new DownloadInfo(this.fileSize, 0, this.url, this.filePath);
        } else {
        	
        	Log.i("downTest","非第一次下载");

            // Resume branch. size adds the inclusive range lengths, so 0-332 counts 333 bytes, and
            // complete adds the bytes already saved.
            this.infos = DownloadDao.getInstance(this.context).queryByUrl(this.url);
            Log.v("TAG", "not isFirst size=" + this.infos.size());
            int size = 0;
            int compeleteSize = 0;
            for (ThreadInfo info : this.infos) {
                compeleteSize += info.getCompleteSize();
                size += ((info.getEndPos() - info.getStartPos()) + 1);
            }
            downloadInfo = new DownloadInfo(size, compeleteSize, this.url, this.filePath);
        }
        return downloadInfo;
    }
    
	public void startDownload()
	{
		Log.i("downTest","进入下载");
		// infos is set only by getDownloadInfo, and only when it returns info, so otherwise
		// nothing starts.
		if (this.infos != null) {
			// A call while already downloading is ignored, so threads are never started twice for
			// the same ranges.
			if (state == STATE_DOWNING) {
				Log.i("downTest","state == DOWNLOADING");
				return;
			}
			state = STATE_DOWNING;
			// The counter is set before any thread starts, so an early finisher cannot bring it to
			// zero too soon.
			runningThreads = this.infos.size();
			Log.i("download", "开始下载 infos.size" + this.infos.size());
			for (ThreadInfo info : this.infos) {
			    new DownloadThread(this, info.getThreadId(), info.getStartPos(), info.getEndPos(), info.getCompleteSize(), info.getUrl()).start();
			}
		}
	}
	
	/** A thread has saved the end of its range; when the last one has, the download is no longer running. */
	synchronized void threadFinished() {
		// The state check keeps a stop from being turned into idle when the last thread ends.
		if (--runningThreads == 0 && state == STATE_DOWNING) {
			state = STATE_IDLE;
		}
	}

	public void stopDownload() {
		// Threads return after their next buffer write. isDownloading is then false, so a later
		// DownloadTask starts this downloader again.
		state = STATE_STOPED;
	}
}

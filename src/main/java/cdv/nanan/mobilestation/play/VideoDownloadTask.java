/*
 * Prepares a video download off the main thread from three string parameters: URL, cache name and
 * thread count. The background step reuses the FileDownloader registered for the URL in
 * HomeActivity.downloaders, or creates and registers one, and stores it in activity.downloader. A
 * running downloader yields status 3 on the download handler and a null result. Otherwise the
 * download info is returned, and on the main thread a non-null result starts the download.
 */
package cdv.nanan.mobilestation.play;

import java.util.Arrays;
import android.os.AsyncTask;
import android.view.View;

import cdv.nanan.mobilestation.Activity.home.HomeActivity;
import cdv.nanan.mobilestation.videodown.DownloadInfo;
import cdv.nanan.mobilestation.videodown.FileDownloader;

class VideoDownloadTask extends AsyncTask {
    final NewVideoPlayerActivity activity;
    View view = null;
    String url = null;
    
    VideoDownloadTask(NewVideoPlayerActivity activity) {
        super();
        this.activity = activity;
    }
    
    protected DownloadInfo startDownload(String[] params) {
        DownloadInfo info = null;
        url = params[0];
        if (!url.startsWith("http://"))
            url = (new StringBuilder("http://video-cdn.example:8083")).append(url).toString();
        String cacheName = params[1];
        // The third parameter must be a decimal integer, or parseInt throws NumberFormatException.
        int threadCount = Integer.parseInt(params[2]);
        activity.downloader = HomeActivity.downloaders.get(url);
        if (activity.downloader == null) {
            activity.downloader = new FileDownloader(url, cacheName, threadCount, activity, activity.downloadHandler);
            HomeActivity.downloaders.put(url, activity.downloader);
        }
        if (activity.downloader.isDownloading())
            activity.downloadHandler.sendEmptyMessage(3);
        else
            info = activity.downloader.getDownloadInfo();
        return info;
    }
    
    protected void handleResult(DownloadInfo downloadInfo) {
        if (downloadInfo != null)
            activity.downloader.startDownload();
    }
    
    protected Object doInBackground(Object[] params) {
        return startDownload(Arrays.copyOf(params, params.length, String[].class));
    }
    
    protected void onPostExecute(Object result) {
        handleResult((DownloadInfo)result);
    }
    
    protected void onPreExecute() {}
}

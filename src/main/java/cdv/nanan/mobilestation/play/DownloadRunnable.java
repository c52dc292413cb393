/*
 * Prepares a cached download of playUrl on a worker thread. It reads the server's content length,
 * builds the cache path from cacheName, and rejects names that resolve outside cacheDir. It then
 * posts downloadHandler code 6 when available storage is not positive, 2 when the cached file's
 * length already matches, or 5 before starting a VideoDownloadTask.
 */
package cdv.nanan.mobilestation.play;

import android.os.Message;
import android.util.Log;

import cdv.nanan.mobilestation.tools.FileUtils;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

 class DownloadRunnable implements Runnable {
    final NewVideoPlayerActivity activity;

    DownloadRunnable(NewVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.downloadUrl = "http://media-api.example:8083" + activity.playUrl;
        URL url;
        try {
            url = new URL(activity.downloadUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5 * 1000);
            conn.setRequestMethod("GET");
            // getContentLength gives -1 when the server sends no length; after a failure above,
            // contentLength keeps its earlier value.
            activity.contentLength = conn.getContentLength();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        activity.cacheFilePath = activity.cacheDir + NewVideoPlayerActivity.cacheName + ".mp4";
        File container = new File(activity.cacheFilePath);
        // cacheName is the intent title, so a title containing ../ could point elsewhere; such
        // names stop here with nothing posted.
        if (!isInsideDir(new File(activity.cacheDir), container)) {
            Log.w("TAG", "invalid file name: " + NewVideoPlayerActivity.cacheName);
            return;
        }
        if (FileUtils.getAvailableStorage() <= 0) {
            Message o = Message.obtain();
            o.what = 6;
            activity.downloadHandler.sendMessage(o);
        } else {
            if (container.length() == activity.contentLength) {
                Message o = Message.obtain();
                o.what = 2;
                activity.downloadHandler.sendMessage(o);
                Log.i("TAG", "文件已经存在");
            } else {
                Message o = Message.obtain();
                o.what = 5;
                activity.downloadHandler.sendMessage(o);
                activity.cacheFilePath = activity.cacheDir
                        + NewVideoPlayerActivity.cacheName + ".mp4";
                new VideoDownloadTask(activity).execute(activity.playUrl,
                        activity.cacheFilePath, "1");
            }
        }

    }

    /**
     * Compares canonical paths with a trailing separator added to the base, so /cdv2/x is not
     * taken as inside /cdv; an IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}

/*
 * Runs the update flow for a Context. checkVersion reads the installed version code and starts
 * UpdateChecker on a thread. showUpdateDialog offers to update or skip. Accepting shows a
 * horizontal progress bar and starts DownloadThread. onDownloadComplete opens the saved APK with
 * the package installer. updateInfo, savePath and the progress views are shared with those helper
 * classes through package fields.
 */
package cdv.nanan.mobilestation.d;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.widget.ProgressBar;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * The update check of the start: asks the server for its version, offers the newer APK, downloads it
 * with progress and hands it to the installer.
 */
public class UpdateActivity {
    Context context;
    Handler handler = new UpdateHandler(this);
    ProgressBar progressBar;
    Dialog dialog;
    String savePath;
    boolean skipUpdate;
    int taskId;
    Map<String, String> updateInfo;
    /**
     * This is set before the checker thread starts, so the thread always sees the installed value.
     */
    int versionCode;

    public UpdateActivity(Context context) {
        this.context = context;
    }

    public void checkVersion() throws IOException {
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup becomes an IOException, which ConnectionChangeReceiver shows
            // as a failure dialog.
            throw new IOException(e);
        }
        new Thread(new UpdateChecker(this)).start();
    }

    void showUpdateDialog() {
        new AlertDialog.Builder(context).setTitle("软件更新").setMessage("发现新版本，是否下载更新？")
                .setPositiveButton("更新", new DismissListener(this))
                .setNegativeButton("跳过", new SkipUpdateListener(this))
                .create().show();
    }

    /** The update was accepted: show the progress and start the download. */
    void onDismissed() {
        // The horizontal style attribute gives a bar that can show progress rather than a spinner.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        dialog = new AlertDialog.Builder(context).setTitle("正在下载").setView(progressBar)
                .setNegativeButton("后台下载", new OpenHomeListener(this))
                .create();
        dialog.show();
        new DownloadThread(this).start();
    }

    void onDownloadComplete() {
        // updateInfo must hold a url entry by now. Its last path segment names the file, the same
        // rule FileDownloader uses.
        String url = updateInfo.get("url");
        File apk = new File(savePath, url.substring(url.lastIndexOf('/') + 1));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // NEW_TASK is required when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

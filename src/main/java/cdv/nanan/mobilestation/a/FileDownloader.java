/*
 * Downloads one URL into a folder in parallel byte ranges. The constructor asks for the file once
 * to learn its length and names the file after the last path segment. download sizes the file,
 * splits the range into threadCount blocks and runs one PartThread per block, each writing at its
 * own offset. Progress from every thread is summed in one synchronized method and passed to the
 * listener. download returns after all parts finish, or rethrows the first failure found in part
 * order.
 */
package cdv.nanan.mobilestation.a;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads one file into a folder in several parts at once (HTTP Range), reporting the bytes done.
 */
public class FileDownloader {
    /**
     * This counter is shared by all instances, so each downloader gets a distinct id starting at
     * 1.
     */
    private static final AtomicInteger nextId = new AtomicInteger();
    private final int id = nextId.incrementAndGet();
    private final String url;
    private final File saveFile;
    private final int threadCount;
    private final int totalSize;
    private int downloadedSize;
    private ProgressListener progressListener;

    public FileDownloader(Context context, String url, File saveDir, int threadCount) throws IOException {
        this.url = url;
        this.threadCount = threadCount;
        saveDir.mkdirs();
        // For example, a URL ending in /app.apk gives saveDir/app.apk.
        this.saveFile = new File(saveDir, url.substring(url.lastIndexOf('/') + 1));
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
                throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
            // getContentLength gives -1 when the server sends no length, and the check below
            // rejects that case.
            this.totalSize = conn.getContentLength();
        } finally {
            conn.disconnect();
        }
        if (this.totalSize <= 0)
            throw new IOException("unknown size of " + url);
    }

    public int getId() {
        return id;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    /** Runs the parts and returns once the whole file is saved. */
    public void download() throws IOException {
        // The full length is set first so each part can seek straight to its offset in the file.
        RandomAccessFile file = new RandomAccessFile(saveFile, "rw");
        file.setLength(totalSize);
        file.close();
        // This is ceiling division. For example, 1000 bytes over 3 threads gives 334, so the
        // ranges are 0-333, 334-667 and 668-999.
        int block = (totalSize + threadCount - 1) / threadCount;
        PartThread[] parts = new PartThread[threadCount];
        for (int i = 0; i < threadCount; i++) {
            // The last range is cut at totalSize - 1. With more threads than bytes, the trailing
            // parts get start > end; for example, size 2 with 3 threads gives part 2 the range
            // 2..1.
            parts[i] = new PartThread(i * block, Math.min(totalSize, (i + 1) * block) - 1);
            parts[i].start();
        }
        for (PartThread part : parts) {
            try {
                part.join();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // Failures are checked after each join in part order, so a later part's failure is
            // only seen once the earlier parts have finished.
            if (part.failure != null)
                throw part.failure;
        }
    }

    /**
     * This is synchronized because every part thread adds here; the listener is therefore called
     * on part threads, one call at a time.
     */
    private synchronized void addProgress(int bytes) {
        downloadedSize += bytes;
        if (progressListener != null)
            progressListener.onProgress(downloadedSize);
    }

    private class PartThread extends Thread {
        private final int start;
        private final int end;
        /**
         * Written by the part thread and read by download only after join, which makes the write
         * visible.
         */
        IOException failure;

        PartThread(int start, int end) {
            this.start = start;
            this.end = end;
        }

        @Override
        public void run() {
            // This is the empty range that occurs when threadCount exceeds totalSize.
            if (start > end)
                return;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
                // A server that ignores Range answers 200 with the whole file, and requiring 206
                // keeps that from being written at this offset.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL)
                    throw new IOException("no partial content for " + url);
                InputStream in = conn.getInputStream();
                // Each part opens its own file handle, so seeks by different threads do not
                // interfere.
                RandomAccessFile file = new RandomAccessFile(saveFile, "rw");
                file.seek(start);
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    file.write(buffer, 0, n);
                    addProgress(n);
                }
                file.close();
                in.close();
                conn.disconnect();
            } catch (IOException e) {
                failure = e;
            }
        }
    }
}

/*
 * Receives the running total of bytes saved, not the size of each chunk.
 */
package cdv.nanan.mobilestation.a;

public interface ProgressListener {
    void onProgress(int downloadedBytes);
}

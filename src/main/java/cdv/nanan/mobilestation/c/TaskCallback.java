/*
 * Receives a task's outcome on the main thread: a parsed result or an error code.
 */
package cdv.nanan.mobilestation.c;

public interface TaskCallback {
	 public void onResult(VideoListResult result);
	 public void onError(int error);
}

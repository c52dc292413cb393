/*
 * An immutable record: every field is set once in the constructor and only read afterwards, so
 * recording more progress means building a new ThreadInfo. Positions and sizes are int, which
 * limits them to about 2 GiB.
 */
package cdv.nanan.mobilestation.videodown;

/** One download thread's part of a file: its byte range, how much of it is done, and the file. */
public class ThreadInfo {
	private int threadId;
	private int startPos;
	private int endPos;
	private int completeSize;
	private String url;
	private String localFile;

	public ThreadInfo(int threadId, int startPos, int endPos, int completeSize, String url, String localFile) {
		this.threadId = threadId;
		this.startPos = startPos;
		this.endPos = endPos;
		this.completeSize = completeSize;
		this.url = url;
		this.localFile = localFile;
	}

	public int getThreadId() {
		return threadId;
	}

	public int getStartPos() {
		return startPos;
	}

	public int getEndPos() {
		return endPos;
	}

	public int getCompleteSize() {
		return completeSize;
	}

	public String getUrl() {
		return url;
	}

	public String getLocalFile() {
		return localFile;
	}
}

/*
 * Data holder for one download: total size, completed amount, source url, local file path and a
 * state string. The list code uses three state strings, "DOWN_LODING", "DOWN_STOP" and
 * "DOWN_FINISH".
 */
package cdv.nanan.mobilestation.videodown;

public class DownloadInfo {
	public int fileSize;
	private int complete;
	private String url;
	private String filePath;
	private String state;

	/**
	 * Neither constructor sets state, and the adapter calls equals on it. It must be set before
	 * the item is shown.
	 */
	public DownloadInfo(int fileSize, int complete, String url, String filePath) {
		super();
		this.fileSize = fileSize;
		this.complete = complete;
		this.url = url;
		this.filePath = filePath;
	}

	public DownloadInfo() {
		super();
	}

	public String getState() {
		return state;
	}

	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setComplete(int complete) {
		this.complete = complete;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public int getFileSize() {
		return fileSize;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getComplete() {
		return complete;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * filePath and state are not included in the text.
	 */
	public String toString() {
		return "LoadInfo [fileSize=" + fileSize + ", complete=" + complete
				+ ", urlstring=" + url + "]";
	}

}

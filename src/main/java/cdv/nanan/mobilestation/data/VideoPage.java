/*
 * One page of search hits with the overall count, kept as text so callers parse it before any
 * arithmetic.
 */
package cdv.nanan.mobilestation.data;

import java.util.List;

/** A page of search results: the total and the hits. */
public class VideoPage {

	private String total;
	private List<VideoEntry> entries;

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	/**
	 * Returns the held list itself, not a copy.
	 */
	public List<VideoEntry> getEntries() {
		return entries;
	}

	public void setEntries(List<VideoEntry> entries) {
		this.entries = entries;
	}
}

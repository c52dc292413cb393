/*
 * A mutable holder of eight string fields, with a no-argument constructor, an all-fields
 * constructor and a getter and setter per field; no value is checked or converted, so nulls and
 * any text format pass through as given.
 */
package cdv.nanan.mobilestation.Activity.home;

/** A play-history entry: what was played, how to play it again, and when. */
public class HistoryRecord {

	private String playId;
	private String playType;
	private String path;
	private String adPath;
	private String apic;
	private String title;
	private String shareUrl;
	/**
	 * Kept as plain text; nothing here parses or formats it.
	 */
	private String time;

	public HistoryRecord() {
	}

	/**
	 * Arguments follow field order (playId, playType, path, adPath, apic, title, shareUrl, time);
	 * all are strings, so swapping two still compiles.
	 */
	public HistoryRecord(String playId, String playType, String path, String adPath, String apic, String title,
			String shareUrl, String time) {
		this.playId = playId;
		this.playType = playType;
		this.path = path;
		this.adPath = adPath;
		this.apic = apic;
		this.title = title;
		this.shareUrl = shareUrl;
		this.time = time;
	}

	public String getPlayId() {
		return playId;
	}

	public void setPlayId(String playId) {
		this.playId = playId;
	}

	public String getPlayType() {
		return playType;
	}

	public void setPlayType(String playType) {
		this.playType = playType;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getAdPath() {
		return adPath;
	}

	public void setAdPath(String adPath) {
		this.adPath = adPath;
	}

	public String getApic() {
		return apic;
	}

	public void setApic(String apic) {
		this.apic = apic;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}

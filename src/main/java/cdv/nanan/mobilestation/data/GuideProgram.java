/*
 * A mutable bean of six text fields for one guide programme, each null until its setter runs.
 */
package cdv.nanan.mobilestation.data;

/** A programme in the guide. */
public class GuideProgram {

	private String title;
	private String stream;
	/**
	 * Kept as text and never parsed here; callers that compare or sort by time must parse it
	 * themselves.
	 */
	private String startTime;
	private String type;
	/**
	 * A string, not a number, so equality checks must use equals.
	 */
	private String id;
	private String thumb;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getStream() {
		return stream;
	}

	public void setStream(String stream) {
		this.stream = stream;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
}

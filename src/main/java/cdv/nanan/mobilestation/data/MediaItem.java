/*
 * A mutable bean of nine text fields for one shared or uploaded video or a channel: what it shows
 * (title, thumb, content), who posted it (userName, userId), where it points (url), and its time
 * and type. Every field is null until set, and none is parsed.
 */
package cdv.nanan.mobilestation.data;

/** A shared or uploaded video, or a channel. */
public class MediaItem {

	private String title;
	private String id;
	private String thumb;
	private String userName;
	private String url;
	/**
	 * Kept apart from userName; the two are set independently.
	 */
	private String userId;
	/**
	 * Raw text; parse it before comparing or sorting.
	 */
	private String time;
	private String type;
	private String content;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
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

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}

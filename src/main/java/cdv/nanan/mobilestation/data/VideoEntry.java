/*
 * One search hit as five text fields: title, id, thumbnail, type and url. VideoPage holds a list
 * of these for each page, and all fields start null.
 */
package cdv.nanan.mobilestation.data;

/** A search hit. */
public class VideoEntry {

	private String title;
	private String id;
	private String thumb;
	/**
	 * Type as text; compare it with equals.
	 */
	private String type;
	private String url;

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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}

/*
 * One news article as four text fields: title, body content, its id and its publish time, all
 * starting null.
 */
package cdv.nanan.mobilestation.data;

/** A news article. */
public class NewsArticle {

	private String content;
	/**
	 * A string id, so compare it with equals.
	 */
	private String contentId;
	/**
	 * Kept as text; nothing here parses the date.
	 */
	private String published;
	private String title;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public String getPublished() {
		return published;
	}

	public void setPublished(String published) {
		this.published = published;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}

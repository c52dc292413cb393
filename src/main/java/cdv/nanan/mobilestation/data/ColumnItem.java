/*
 * A home column entry with a numeric id and string title, thumbnail, link, type, vip and flag,
 * each stored and returned as is.
 */
package cdv.nanan.mobilestation.data;

/** An item of a home-page column. */
public class ColumnItem {

	/**
	 * The int id reads 0 until set, while the string fields read null.
	 */
	private int id;
	private String title;
	private String thumb;
	private String url;
	private String type;
	/**
	 * vip and flag are strings, not booleans, so callers compare their text.
	 */
	private String vip;
	private String flag;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}

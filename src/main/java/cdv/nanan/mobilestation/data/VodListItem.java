/*
 * One item of a VOD list page; each item also carries the list's total, so any item of a page can
 * report how many there are. Seven text fields, all null until set.
 */
package cdv.nanan.mobilestation.data;

/** An item of a VOD list page, with the list's total. */
public class VodListItem {

	/**
	 * Text; parse it before using it as a count.
	 */
	private String total;
	private String title;
	private String id;
	private String thumb;
	/**
	 * Text as given; its unit is not fixed here.
	 */
	private String length;
	private String type;
	private String url;

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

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

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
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

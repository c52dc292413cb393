/*
 * A mutable bean for one home module with six text fields, among them a link, a status and a
 * temperature; all stay null until set and none is parsed here.
 */
package cdv.nanan.mobilestation.data;

/** A home module entry. */
public class HomeModule {

	private String name;
	private String thumb;
	private String url;
	private String status;
	/**
	 * Text, not a number; any arithmetic or unit handling is up to the reader.
	 */
	private String temperature;
	private String type;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTemperature() {
		return temperature;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}

/*
 * Keeps four of the nine constructor arguments; total, playTime, fileName, length and time are
 * taken but not stored.
 */
package cdv.nanan.mobilestation.c;

/** A video of a series category, as its list gives it. */
public class SeriesVideo {
	private String name;
	private String id;
	private String type;
	private String imageUrl;

	/**
	 * Argument order matters: name, id, type and imageUrl are the second, third, fifth and seventh
	 * arguments.
	 */
	public SeriesVideo(String total, String name, String id, String playTime, String type, String fileName,
			String imageUrl, String length, String time) {
		this.name = name;
		this.id = id;
		this.type = type;
		this.imageUrl = imageUrl;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String getImageUrl() {
		return imageUrl;
	}
}

/*
 * Immutable after construction: the constructor takes name, id and picture URL in that order, and
 * only getters follow.
 */
package cdv.nanan.mobilestation.c;

/** A series category: its name, id and picture. */
public class SeriesCategory {
	private String name;
	private String id;
	private String imageUrl;

	public SeriesCategory(String name, String id, String imageUrl) {
		this.name = name;
		this.id = id;
		this.imageUrl = imageUrl;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}

	public String getImageUrl() {
		return imageUrl;
	}
}

/*
 * A name, a thumbnail and an int typeId; typeId reads 0 until setTypeId runs, while the two
 * strings read null.
 */
package cdv.nanan.mobilestation.data;

/** A category or type entry. */
public class VideoType {

	private String name;
	private String thumb;
	private int typeId;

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

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}
}

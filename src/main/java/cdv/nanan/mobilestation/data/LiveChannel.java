/*
 * A live channel as five text fields; id and liveId are separate values, and nothing here ties one
 * to the other.
 */
package cdv.nanan.mobilestation.data;

/** A live channel. */
public class LiveChannel {

	private String name;
	private String id;
	/**
	 * Set independently of id, so a caller needing both must set both.
	 */
	private String liveId;
	private String stream;
	private String type;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLiveId() {
		return liveId;
	}

	public void setLiveId(String liveId) {
		this.liveId = liveId;
	}

	public String getStream() {
		return stream;
	}

	public void setStream(String stream) {
		this.stream = stream;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}

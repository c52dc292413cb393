/*
 * Four text fields, id, name, stream and time, each null until set and never parsed.
 */
package cdv.nanan.mobilestation.data;

/** A channel the user added. */
public class UserChannel {

	/**
	 * A string id, compared with equals.
	 */
	private String id;
	private String name;
	private String stream;
	/**
	 * Raw text; nothing here parses or orders it.
	 */
	private String time;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStream() {
		return stream;
	}

	public void setStream(String stream) {
		this.stream = stream;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}

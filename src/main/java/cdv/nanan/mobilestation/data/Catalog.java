package cdv.nanan.mobilestation.data;

import java.util.List;

/** A home section and its items. */
public class Catalog {

	private String name;
	private String description;
	private List<UserInfo> items;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public List<UserInfo> getItems() {
		return items;
	}

	public void setItems(List<UserInfo> items) {
		this.items = items;
	}
}

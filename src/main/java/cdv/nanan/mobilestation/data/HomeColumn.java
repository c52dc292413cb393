/*
 * One home column: its category id, name and type as text, and its ColumnItem list;
 * ColumnTitleAdapter reads the name for each title.
 */
package cdv.nanan.mobilestation.data;

import java.util.List;

/** A home-page column and its items. */
public class HomeColumn {

	private String catId;
	private String name;
	private String type;
	private List<ColumnItem> items;

	public String getCatId() {
		return catId;
	}

	public void setCatId(String catId) {
		this.catId = catId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Returns the held list itself, not a copy; null until setItems runs.
	 */
	public List<ColumnItem> getItems() {
		return items;
	}

	public void setItems(List<ColumnItem> items) {
		this.items = items;
	}
}

/*
 * Pairs a home section id with its items. The count is kept as the string given, and nothing here
 * checks it against the size of items.
 */
package cdv.nanan.mobilestation.data;

import java.util.List;

/** A home section and its items. */
public class Catalog {

	private String sectionId;
	private String count;
	private List<SectionItem> items;

	public String getSectionId() {
		return sectionId;
	}

	public void setSectionId(String sectionId) {
		this.sectionId = sectionId;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public List<SectionItem> getItems() {
		return items;
	}

	public void setItems(List<SectionItem> items) {
		this.items = items;
	}
}

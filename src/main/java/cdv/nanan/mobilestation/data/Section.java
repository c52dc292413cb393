package cdv.nanan.mobilestation.data;

import java.util.List;

/** A page of search results: the total and the hits. */
public class Section {

	private String label;
	private List<BankAccount> entries;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public List<BankAccount> getEntries() {
		return entries;
	}

	public void setEntries(List<BankAccount> entries) {
		this.entries = entries;
	}
}

/*
 * A named group of HomeModule entries; the name and the list are null until set.
 */
package cdv.nanan.mobilestation.data;

import java.util.List;

/** A strip of home modules (weather, calendar, schedule). */
public class GroupInfo {

	private String groupName;
	private List<HomeModule> members;

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * Returns the held list itself, not a copy.
	 */
	public List<HomeModule> getMembers() {
		return members;
	}

	public void setMembers(List<HomeModule> members) {
		this.members = members;
	}
}

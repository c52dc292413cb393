package cdv.nanan.mobilestation.data;

import java.util.List;

/** A strip of home modules (weather, calendar, schedule). */
public class GroupInfo {

	private String groupName;
	private List<Order> members;

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public List<Order> getMembers() {
		return members;
	}

	public void setMembers(List<Order> members) {
		this.members = members;
	}
}

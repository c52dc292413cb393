package cdv.nanan.mobilestation.data;

import java.util.List;

/** A home-page column and its items. */
public class LoginResponse {

	private String userName;
	private String password;
	private String token;
	private List<Reminder> items;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public List<Reminder> getItems() {
		return items;
	}

	public void setItems(List<Reminder> items) {
		this.items = items;
	}
}

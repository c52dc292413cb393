/*
 * Holds FTP login data, set one value at a time. The port is kept as a string, and no getter is
 * declared.
 */
package cdv.nanan.mobilestation.b;

public class FtpAccount {

	private String userName;
	private String password;
	private String ip;
	private String port;

	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	public void setPassword(String password) {
		this.password = password;
	}
	
	public void setIp(String ip) {
		this.ip = ip;
	}
	
	public void setPort(String port) {
		this.port = port;
	}
}

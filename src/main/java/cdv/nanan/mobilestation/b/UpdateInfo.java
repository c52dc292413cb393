package cdv.nanan.mobilestation.b;

public class UpdateInfo {

	private String name;
	private String url;
	private String checksum;
	private String version;
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getUrl() {
		return url;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
	
	public String getVersion() {
		return version;
	}
	
	public void setVersion(String version) {
		this.version = version;
	}
	
	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}
}

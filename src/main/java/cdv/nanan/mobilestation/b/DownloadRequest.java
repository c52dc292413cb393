package cdv.nanan.mobilestation.b;

public class DownloadRequest {

	private String name;
	private String url;
	private String savePath;
	private String fileType;

	public void setName(String name) {
		this.name = name;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
	
	public void setSavePath(String savePath) {
		this.savePath = savePath;
	}
	
	public void setFileType(String fileType) {
		this.fileType = fileType;
	}
}

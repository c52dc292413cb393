/*
 * Carries one upload's file, text and status data as plain fields. Access is uneven. category,
 * author and position can only be set. link has a getter but nothing here assigns it, so it stays
 * null. The other fields have both a getter and a setter.
 */
package cdv.nanan.mobilestation.b;

public class UploadItem {
	
	private String filePath;
	/**
	 * total is an int, so it reads 0 until setTotal is called, while unset string fields read
	 * null.
	 */
	private int    total;
	private String content;
	private String  mid;
	private String description;
	private String date;

	private String category;
	private String link;
	private String author;
	private String path;
	private int position ;
	private String name;
	/**
	 * state is free-form text; its values are chosen by callers.
	 */
	private String state;
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}

	public void setTotal(int total) {
		this.total = total;
	}
	
	public String getContent() {
		return content;
	}

	public void setPosition(int position) {
		this.position = position;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public String getFilePath() {
		return filePath;
	}
	
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	
	public int getTotal() {
		return total;
	}
	
	public void setState(String state) {
		this.state = state;
	}
	
	public String getState() {
		return state ;
	}
	
	public void setMid(String mid) {
		this.mid = mid;
	}
	
	public String getMid() {
		return mid;
	}
	
	public void setCategory(String category) {
		this.category = category;
	}
	
	public String getLink() {
		return link;
	}
	
	public void setPath(String path) {
		this.path = path;
	}
	
	public String getPath() {
		return path;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public void setDate(String date) {
		this.date = date;
	}

	public String getDate() {
		return date ;
	}
	
	public void setAuthor(String author) {
		this.author = author;
	}
	
	public String getDescription() {
		return description;
	}
}

package cdv.nanan.mobilestation.b;

import java.util.List;

public class VideoList {

	private String title;
	private String id;
	private String playTime;
	private String type;
	private String fileName;
	private String thumb;
	private List<AppConfig> items;
	
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getThumb() {
		return thumb;
	}

	public void setItems(List<AppConfig> items){
		this.items = items;
	}
	
	public List<AppConfig> getItems(){
		return items;
	}
	
	public void setTitle(String title){
		this.title = title;
	}
	
	public String getTitle(){
		return title;
	}
	
	public void setId(String id){
		this.id = id;
	}
	
	public String getId(){
		return id;
	}

	public void setPlayTime(String playtime){
		this.playTime = playtime;
	}
	
	public String getPlayTime(){
		return  playTime;
	}
	
	public void setType(String type){
		this.type = type;
	}
	
	public String getType(){
		return  type;
	}
	public void setFileName(String fileName){
		this.fileName = fileName;
	}
	
	public String getFileName(){
		return  fileName;
	}
	

}

/*
 * Detail of one series: title, picture, actor, area, category, description and its episode list.
 * The list is stored and returned as the same object, so changes made through getItems are seen by
 * whoever set it.
 */
package cdv.nanan.mobilestation.b;

import java.util.List;

public class SeriesDetail {

	private String title;
	private String thumb;
	private String actor;
	private String area;
	private String category;
	private String description;
	/**
	 * The list is null until setItems is called.
	 */
	private List<Episode> items;
	
	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setItems(List<Episode> items){
		this.items = items;
	}
	
	public List<Episode> getItems(){
		return items;
	}
	
	public void setTitle(String title){
		this.title = title;
	}
	
	public String getTitle(){
		return title;
	}
	
	public void setThumb(String thumb){
		this.thumb = thumb;
	}
	
	public String getThumb(){
		return thumb;
	}

	/**
	 * Despite the parameter name, this stores its argument as the actor.
	 */
	public void setActor(String playtime){
		this.actor = playtime;
	}
	
	public String getActor(){
		return  actor;
	}
	
	public void setArea(String area){
		this.area = area;
	}
	
	public String getArea(){
		return  area;
	}
	public void setCategory(String category){
		this.category = category;
	}
	
	public String getCategory(){
		return  category;
	}
	

}

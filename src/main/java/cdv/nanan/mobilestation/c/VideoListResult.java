/*
 * Holds the parsed item list that a task passes to its callback.
 */
package cdv.nanan.mobilestation.c;

import java.util.List;

public class VideoListResult {
	
	private List items ;
	
	public void setItems(List items){
		this.items = items;
	}
	
	public List getItems(){
		return items;
	}
}

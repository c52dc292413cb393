/*
 * An entry of a reorderable list with id, name, flag and type strings. type can be set but has no
 * getter, so readers see only id, name and flag.
 */
package cdv.nanan.mobilestation.b;

public class ReorderItem {

	private String id;
	private String name;
	private String type;
	private String flag;
	
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getFlag() {
		return flag;
	}
	
	public void setFlag(String flag) {
		this.flag = flag;
	}
	
	public void setType(String type) {
		this.type = type;
	}
}

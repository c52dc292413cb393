package cdv.nanan.mobilestation.data;

import java.util.List;

/** A programme-guide day: the server time and its programmes. */
public class Category {

	private String categoryName;
	private List<Article> subcategories;

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public List<Article> getSubcategories() {
		return subcategories;
	}

	public void setSubcategories(List<Article> subcategories) {
		this.subcategories = subcategories;
	}
}

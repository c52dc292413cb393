/*
 * Implemented by screens or views that reload their content when told to.
 */
package cdv.nanan.mobilestation.Activity.home;

//刷新的接口
public interface Refreshable
{	
	public void refresh();
}

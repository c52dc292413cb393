/*
 * Callback for an item tap, passing the adapter view, the tapped view, its position and its row
 * id.
 */
package cdv.nanan.mobilestation.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * 
 * 描述：点击Item事件监听器
 */
public interface ItemClickListener {
	void onItemClick(AdapterView parent, View view, int position, long id);
}

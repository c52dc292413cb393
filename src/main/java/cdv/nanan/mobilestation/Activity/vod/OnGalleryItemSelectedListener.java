/*
 * Callback for a gallery selection, given the parent view, item view, position and row id.
 */
package cdv.nanan.mobilestation.Activity.vod;

import android.view.View;
import android.widget.AdapterView;

public interface OnGalleryItemSelectedListener
{
	void onItemSelected(AdapterView parent, View item, int position, long id);
}

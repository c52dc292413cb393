/*
 * Long-pressing a row in the upload list stores its position in the activity's retryCount and
 * opens the delete confirmation.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class DeleteLongClickListener implements AdapterView.OnItemLongClickListener{
	final UploadHandler handler;
	DeleteLongClickListener(UploadHandler handler){
		this.handler = handler;
	}
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		Log.i("delete", "进入删除");
		handler.activity.retryCount = position;
		handler.activity.confirmDelete("是否删除");
		// Returning false leaves the long press unconsumed, so a normal item click can still
		// follow it.
		return false;
	}
	
}

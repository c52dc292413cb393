/*
 * Holds the three views of one upload row together with the adapter that filled them.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.widget.Button;
import android.widget.TextView;

/**
 * Views of a finished row. It is created on every bind and never stored as a tag.
 */
class UploadItemHolder{
	public TextView nameText;
	public TextView statusText;
	public Button actionButton;
	final UploadListAdapter adapter;
	UploadItemHolder(UploadListAdapter adapter){
		this.adapter = adapter;
	}
}

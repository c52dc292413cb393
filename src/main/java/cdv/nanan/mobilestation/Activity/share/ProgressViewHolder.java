/*
 * Holds the views of one in-progress upload row, so UploadButtonClickListener can restyle that
 * row's button after a click.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

class ProgressViewHolder{
	public TextView nameText;
	public TextView statusText;
	public ProgressBar progressBar;
	public Button actionButton;
	final UploadListAdapter adapter;
	ProgressViewHolder(UploadListAdapter adapter){
		this.adapter = adapter;
	}
}

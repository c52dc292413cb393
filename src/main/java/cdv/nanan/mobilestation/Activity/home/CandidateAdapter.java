/*
 * List adapter over the activity's search results in selectedItems. It builds one reorder_item row
 * per result, and each row's button promotes that result to the top of the ranking through
 * CandidateClickListener. Count and items read the shared list at each call, so a change to the
 * list shows only once the list view redraws or gets a new adapter.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;

public class CandidateAdapter extends BaseAdapter
{

	private TextView titleView;
	private Button button;
	final ReorderActivity activity;

	public CandidateAdapter(ReorderActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public int getCount()
	{
		// Reads the activity's list live, so the count follows whatever the handler last filled
		// in.
		return activity.selectedItems.size();

	}

	@Override
	public Object getItem(int position)
	{
		return activity.selectedItems.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(final int position, View view, ViewGroup parent)
	{
		// Each call inflates a new row and creates a new listener that captures position.
		RelativeLayout lLayout = (RelativeLayout) LayoutInflater.from(activity)
				.inflate(R.layout.reorder_item, null);
		// titleView and button are fields but only hold the row being built; nothing reads them
		// after getView returns.
		titleView = (TextView) lLayout.findViewById(R.id.reorder_textView);
		button = (Button) lLayout.findViewById(R.id.reorder_button);
		titleView.setText(activity.selectedItems.get(position).getName());
		button.setOnClickListener(new CandidateClickListener(this, position));
		return lLayout;

	}

}

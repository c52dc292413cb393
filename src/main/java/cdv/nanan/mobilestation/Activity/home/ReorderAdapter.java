/*
 * List adapter over the activity's ranking in items, building a fresh reorder_item row for each
 * position. Rows whose flag is the string "true" use the textColor resource for their text. Each
 * row's button moves that item to the top through ReorderTopClickListener. No view is reused, so
 * the recycled view argument is ignored.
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

public class ReorderAdapter extends BaseAdapter
{

	final ReorderActivity activity;
	private TextView textView;
	private Button button;

	public ReorderAdapter(ReorderActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public int getCount()
	{
		return activity.items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return activity.items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		RelativeLayout lLayout = (RelativeLayout) LayoutInflater.from(activity)
				.inflate(R.layout.reorder_item, null);
		textView = (TextView) lLayout.findViewById(R.id.reorder_textView);
		button = (Button) lLayout.findViewById(R.id.reorder_button);
		// A null flag or any value other than "true" keeps the layout's default colour.
		if (activity.items.get(position).getFlag() != null
				&& activity.items.get(position).getFlag().equals("true"))
		{
			textView.setTextColor(activity.getResources().getColor(
					R.color.textColor));
		}
		textView.setText(activity.items.get(position).getName());
		button.setOnClickListener(new ReorderTopClickListener(this, position));
		return lLayout;
	}

}

/*
 * Row button handler that moves its item to the head of the ranking and sets a new adapter so the
 * list redraws; position is the index captured when the row was built.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.view.View;

import cdv.nanan.mobilestation.b.ReorderItem;

class ReorderTopClickListener implements View.OnClickListener
{

	final ReorderAdapter adapter;
	private final int position;

	ReorderTopClickListener(ReorderAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view)
	{
		ReorderItem moveItem = adapter.activity.items.get(position);
		adapter.activity.items.remove(position);
		adapter.activity.items.add(0, moveItem);
		adapter.activity.listView.setAdapter(new ReorderAdapter(
				adapter.activity));
	}
}

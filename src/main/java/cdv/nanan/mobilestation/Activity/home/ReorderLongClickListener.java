/*
 * Long-press handler on the ranking list that moves an entry to just before the last entry, then
 * rebuilds the adapter and refreshes the list.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.view.View;
import android.widget.AdapterView;

import cdv.nanan.mobilestation.b.ReorderItem;

class ReorderLongClickListener implements AdapterView.OnItemLongClickListener
{

	private final ReorderHandler handler;

	ReorderLongClickListener(ReorderHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> av, View view, int positon,
			long long_position)
	{
		// The adapter position is shifted down by one before it is used to index items.
		positon = positon - 1;
		ReorderItem deletedItem = new ReorderItem();
		deletedItem = handler.activity.items.get(positon);
		// Inserting before removing keeps the earlier index valid: with [A,B,C,D] and B chosen,
		// the list becomes [A,B,C,B,D] and then [A,C,B,D].
		handler.activity.items.add(handler.activity.items.size() - 1,
				deletedItem);
		handler.activity.items.remove(positon);
		handler.activity.listView.setAdapter(new ReorderAdapter(
				handler.activity));
		handler.activity.refreshList();
		return true;
	}

}

/*
 * Handles the button on a search-result row when the result is not already among the first eight
 * ranked items. It puts the result at the head of the ranking list and drops its older copy. It
 * then switches back from the search list to the ranking list and starts the activity's save task
 * with the first eight ids joined by "|". The activity's loading flag decides whether the save
 * goes ahead.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.util.Log;
import android.view.View;

import cdv.nanan.mobilestation.b.ReorderItem;
import cdv.nanan.mobilestation.tools.UiHelper;

class CandidateClickListener implements View.OnClickListener
{

	final CandidateAdapter adapter;
	private final int position;

	CandidateClickListener(CandidateAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View view)
	{
		String sendIdString = "";
		// loading starts true, and any match in the top eight clears it; only a true value lets
		// the save run.
		adapter.activity.loading = true;
		// Only the first eight positions count as top content, the same eight whose ids get sent.
		for (int i = 0; i < 8 && i < adapter.activity.items.size(); i++)
		{
			if (adapter.activity.selectedItems.get(position).getId()
					.equals(adapter.activity.items.get(i).getId()))
			{
				UiHelper.showToast(adapter.activity, "已经是置顶内容");
				adapter.activity.loading = false;
			}
		}
		if (adapter.activity.loading)
		{

			ReorderItem deletedItem = adapter.activity.selectedItems.get(position);
			adapter.activity.items.add(0, deletedItem);
			// An earlier copy further down the list goes, so the entry is listed once.
			for (int k = adapter.activity.items.size() - 1; k > 0; k--)
				if (adapter.activity.items.get(k).getId().equals(deletedItem.getId()))
					adapter.activity.items.remove(k);
			adapter.activity.searchListView.setVisibility(View.GONE);
			adapter.activity.listView.setVisibility(View.VISIBLE);
			// Ids 12, 7 and 30 give "12|7|30"; a list shorter than eight sends only the ids it
			// has.
			for (int j = 0; j < 8; j++)
			{
				if (j < adapter.activity.items.size())
				{
					if (j == 0)
					{
						sendIdString = sendIdString
								+ adapter.activity.items.get(j).getId();
					}
					else
					{
						sendIdString = sendIdString
								+ "|"
								+ adapter.activity.items.get(j).getId();
					}
				}
			}
			// params is read by saveTask, so it is filled before the thread starts.
			adapter.activity.params.put("uid", adapter.activity.uid);
			adapter.activity.params.put("sort", sendIdString);
			Log.i("uid", "uid1=" + adapter.activity.uid);
			Log.i("std", "sendIdString="+sendIdString);

			new Thread(adapter.activity.saveTask).start();
		}
	}
}

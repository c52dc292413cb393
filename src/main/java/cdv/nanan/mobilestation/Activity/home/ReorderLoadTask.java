package cdv.nanan.mobilestation.Activity.home;

import java.util.ArrayList;

import cdv.nanan.mobilestation.b.ReorderItem;
import cdv.nanan.mobilestation.tools.ValueHolder;

/**
 * Fetches the reorder list for activity.uid and reports to the handler: 1 with the list, 15 on a
 * disabled result or a null list.
 */
class ReorderLoadTask implements Runnable
{

	private final ReorderActivity activity;

	ReorderLoadTask(ReorderActivity activity)
	{
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	public void run()
	{

		activity.serverApi = (ValueHolder) activity.httpClient.getRanking(activity.uid);
		if (activity.serverApi.ok)
		{
			// The list goes to the handler, which puts it in place of the shown one on the main thread.
			ArrayList<ReorderItem> items = (ArrayList<ReorderItem>) activity.serverApi.value;
			if (items != null)
			{
				activity.handler.obtainMessage(1, items).sendToTarget();
			}
			else
			{
				activity.handler.sendEmptyMessage(15);
			}
		}
		else
		{
			activity.handler.sendEmptyMessage(15);
		}

	}
}

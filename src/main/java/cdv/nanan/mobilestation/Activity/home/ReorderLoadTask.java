package cdv.nanan.mobilestation.Activity.home;

import java.util.ArrayList;

import cdv.nanan.mobilestation.b.UpdateInfo;
import cdv.nanan.mobilestation.tools.ValueHolder;

/**
 * Fetches the reorder list for activity.uid and reports to the handler: 1 once items is set, 15 on
 * a disabled result or a null list.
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
		if (activity.serverApi.enabled)
		{
			activity.items = (ArrayList<UpdateInfo>) activity.serverApi.value;
			if (activity.items != null)
			{
				activity.handler.sendEmptyMessage(1);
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

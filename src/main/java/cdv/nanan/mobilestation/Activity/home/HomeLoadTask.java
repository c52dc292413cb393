package cdv.nanan.mobilestation.Activity.home;

import java.util.ArrayList;

import cdv.nanan.mobilestation.tools.ValueHolder;

/**
 * Loads home items from HomeActivity.homeUrl into the static homeItems, then sends 5 with a list,
 * 8 for null, and 15 when disabled.
 */
class HomeLoadTask implements Runnable
{

	final HomeActivity activity;

	HomeLoadTask(HomeActivity activity)
	{
		this.activity = activity;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void run()
	{
		activity.loadResult = (ValueHolder) activity.serverApi
				.loadHomeItems(HomeActivity.homeUrl);
		if (activity.loadResult.enabled)
		{
			HomeActivity.homeItems = (ArrayList) activity.loadResult.value;
			if (HomeActivity.homeItems != null)
			{
				activity.handler.sendEmptyMessage(5);
			}
			else
			{
				activity.handler.sendEmptyMessage(8);
			}
		}
		else
		{
			activity.handler.sendEmptyMessage(15);
		}
			
	}

}

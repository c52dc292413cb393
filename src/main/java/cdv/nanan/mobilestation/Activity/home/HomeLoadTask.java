/*
 * Background job that fetches the home columns for the user id stored in preferences and stores
 * them in the static HomeActivity.columnList. It reports to homeHandler by code: 5 when a list
 * arrived, 8 when the reply was ok but the list is null, and 15 when the call failed.
 */
package cdv.nanan.mobilestation.Activity.home;

import java.util.ArrayList;

import cdv.nanan.mobilestation.tools.PrefsHelper;
import cdv.nanan.mobilestation.tools.ValueHolder;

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
				.getContentByUid(PrefsHelper.getPref(activity, "CDV_loginxml", "CDV_ORLOGIN"));
		if (activity.loadResult.ok)
		{
			HomeActivity.columnList = (ArrayList) activity.loadResult.value;
			if (HomeActivity.columnList != null)
			{
				activity.homeHandler.sendEmptyMessage(5);
			}
			else
			{
				activity.homeHandler.sendEmptyMessage(8);
			}
		}
		else
		{
			activity.homeHandler.sendEmptyMessage(15);
		}
			
	}

}

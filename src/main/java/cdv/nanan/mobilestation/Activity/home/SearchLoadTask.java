/*
 * Background job that loads the suggestion list into activity.resultList and signals loadhandler
 * with 0 when a list arrived or 1 when it is null; a failed call sends no message.
 */
package cdv.nanan.mobilestation.Activity.home;

import java.util.List;

import cdv.nanan.mobilestation.tools.ValueHolder;

class SearchLoadTask implements Runnable
{

	final UserSearchActivity activity;

	SearchLoadTask(UserSearchActivity activity)
	{
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	public void run()
	{		
		activity.rh = (ValueHolder) activity.nh
				.loadSuggestions();
		if (activity.rh.ok)
		{
			activity.resultList = (List<String>) activity.rh.value;
			if (activity.resultList != null)
			{
				activity.loadhandler.sendEmptyMessage(0);
			}
			else
			{
				activity.loadhandler.sendEmptyMessage(1);
			}
		}
	}
}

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

	/**
	 * Sends 0 when suggestions arrived and 1 for a null list; a disabled result sends no message
	 * at all.
	 */
	@SuppressWarnings("unchecked")
	public void run()
	{		
		activity.requestHelper = (ValueHolder) activity.networkHelper
				.loadSuggestions();
		if (activity.requestHelper.enabled)
		{
			activity.suggestionItems = (List<String>) activity.requestHelper.value;
			if (activity.suggestionItems != null)
			{
				activity.uiHandler.sendEmptyMessage(0);
			}
			else
			{
				activity.uiHandler.sendEmptyMessage(1);
			}
		}
	}
}

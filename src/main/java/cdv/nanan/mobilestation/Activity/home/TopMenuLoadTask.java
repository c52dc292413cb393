/*
 * Background job that fetches the video categories for loginUid into the static
 * TopMenuActivity.items and signals the handler. It sends 1 when a list arrived, 2 when the reply
 * was ok but the list is null, and 15 when the call failed.
 */
package cdv.nanan.mobilestation.Activity.home;

import java.util.ArrayList;

import cdv.nanan.mobilestation.data.VideoType;
import cdv.nanan.mobilestation.tools.ValueHolder;

class TopMenuLoadTask implements Runnable
{

	final TopMenuActivity activity;

	TopMenuLoadTask(TopMenuActivity activity)
	{
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	public void run()
	{
		activity.serverApi = (ValueHolder) activity.httpClient
				.getTypes(activity.loginUid);
		if (activity.serverApi.ok)
		{
			TopMenuActivity.items = (ArrayList<VideoType>) activity.serverApi.value;

			if (TopMenuActivity.items != null)
			{
				activity.handler.sendEmptyMessage(1);
			}
			else
			{
				activity.handler.sendEmptyMessage(2);
			}
		}
		else
		{
			activity.handler.sendEmptyMessage(15);
		}
	}

}

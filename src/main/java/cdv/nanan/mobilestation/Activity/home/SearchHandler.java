/*
 * Main-thread receiver for suggestion loading. Code 0 hides the progress dialog, writes each
 * suggestion into the matching mRoot text view at size 20 and makes every mRoot view clickable
 * through the activity. Code 1 only hides the dialog.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.os.Handler;
import android.os.Message;

class SearchHandler extends Handler
{
	final UserSearchActivity activity;

	SearchHandler(UserSearchActivity activity)
	{
		this.activity = activity;
	}

	public void handleMessage(Message message)
	{
		super.handleMessage(message);
		switch (message.what)
		{
		case 0:
			activity.dismissProgressDialog();
			for (int i = 0; i < activity.resultList.size(); i++)
			{
				activity.mRoot.get(i).setTextSize(20);
				activity.mRoot.get(i).setText(
						activity.resultList.get(i));
			}
			for (int i = 0; i < activity.mRoot.size(); i++)
			{
				activity.mRoot.get(i).setOnClickListener(activity);
			}
			break;
		case 1:
			activity.dismissProgressDialog();
			break;
		default:
			break;
		}
	}
}

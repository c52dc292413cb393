/*
 * Fetches the channel list, drops audio channels and reports to homeHandler. It posts 0 when
 * channels remain, 8 when the list is null or empty after filtering, and 15 when the request
 * failed.
 */
package cdv.nanan.mobilestation.Activity.home;

import java.util.ArrayList;
import java.util.Iterator;

import cdv.nanan.mobilestation.data.LiveChannel;
import cdv.nanan.mobilestation.tools.ValueHolder;

class LoadChannelListTask implements Runnable {
	final HomeActivity activity;

	LoadChannelListTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.result = (ValueHolder) activity.dataService.getChannels();
		if (activity.result.ok) {
			activity.channelList = (ArrayList<LiveChannel>) activity.result.value;
			if (activity.channelList != null) {
				// audio channels are not listed
				Iterator<LiveChannel> iterator = activity.channelList.iterator();
				while (iterator.hasNext()) {
					if (iterator.next().getType().equals("audio")) {
						iterator.remove();
					}
				}
				// With no channel left there is nothing to show.
				if (activity.channelList.isEmpty()) {
					activity.homeHandler.sendEmptyMessage(8);
					return;
				}
				// nativeId is set to the first remaining channel before message 0 is posted, so
				// the handler sees that channel.
				HomeActivity.nativeId = activity.channelList.get(0).getLiveId();
				activity.homeHandler.sendEmptyMessage(0);
			} else {
				activity.homeHandler.sendEmptyMessage(8);
			}
		} else {
			activity.homeHandler.sendEmptyMessage(15);
		}

	}
}

/*
 * Fetches the default channel list on a background thread, keeps the result on the activity, and
 * tells its handler 0 on success or 15 on failure.
 */
package cdv.nanan.mobilestation.Activity.share;

import cdv.nanan.mobilestation.tools.ValueHolder;

import java.util.ArrayList;

class ChannelLoader implements Runnable {

	final ChannelActivity activity;

	ChannelLoader(ChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The result is assigned to activity.loadResult before it is checked, so the activity can
		// read it after either message arrives.
		activity.loadResult = (ValueHolder) activity.channelLoader
				.getDefaultChannel();
		if (activity.loadResult.ok) {
			activity.channels = (ArrayList) activity.loadResult.value;
			activity.handler.sendEmptyMessage(0);
		} else {
			activity.handler.sendEmptyMessage(15);
		}

	}

}

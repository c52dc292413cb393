package cdv.nanan.mobilestation.Activity.vod;

import java.util.ArrayList;

import cdv.nanan.mobilestation.tools.ValueHolder;

/**
 * Fetches one page off the UI thread and reports to the handler: 0 when a page is ready, 3 when
 * the list is null, 15 when the result is not ok.
 */
class LoadMoreRunnable implements Runnable {
    final NewVodActivity activity;

    LoadMoreRunnable(NewVodActivity newvodactivity) {
        this.activity = newvodactivity;
    }

    public void run() {
    	// categoryId must parse as an int, or NumberFormatException is thrown on this thread.
    	activity.listResult = (ValueHolder)activity.dataClient.getCategoryList(Integer.parseInt(activity.categoryId), activity.start, activity.pageSize);
    	
        if (activity.listResult.ok)
        {
            // A page that doesn't come back leaves the last one in place.
            ArrayList page = (ArrayList) activity.listResult.value;
            if (page != null && !page.isEmpty()) {
            	activity.pageItems = page;
            	activity.handler.sendEmptyMessage(0);
            }
            else
            	activity.handler.sendEmptyMessage(3);
        }
        else
        	activity.handler.sendEmptyMessage(15);
    }
}

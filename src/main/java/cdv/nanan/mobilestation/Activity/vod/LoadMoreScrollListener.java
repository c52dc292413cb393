package cdv.nanan.mobilestation.Activity.vod;

import android.util.Log;
import android.widget.AbsListView;

import cdv.nanan.mobilestation.data.VodListItem;

/**
 * 监听滚动条事件
 * */
class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	final NewVodActivity activity;
	/**
	 * Start of the last requested page; the first page, at 0, is loaded when the screen opens.
	 */
	private int loadedEnd;
	LoadMoreScrollListener(NewVodActivity newvodactivity) {
		this.activity = newvodactivity;
	}
	
	@Override	//表示滚动了
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
				
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Log.i("select", "scrollState="+ scrollState);
		if (scrollState == 0) { //条目已经停止滚动了
			// A page still loading, or none loaded yet, starts nothing more.
			if (activity.canLoadMore == true && activity.pageItems != null) {
				// Paging example with pageSize 15: on the first idle, start = 15; on the next, start =
				// 30.
				activity.start = loadedEnd + activity.pageSize;
				loadedEnd = activity.start;
				Log.i("select", "Total1="+Integer.parseInt(((VodListItem) activity.pageItems.get(0)).getTotal()));
				// The first item's getTotal is parsed as the total count, and a load starts
				// only while start is below it. pageItems is the last page that came back.
				if (activity.start<Integer.parseInt(((VodListItem) activity.pageItems.get(0)).getTotal())) {
					Log.i("select", "Total2="+Integer.parseInt(((VodListItem) activity.pageItems.get(0)).getTotal()));
					Log.i("select", "start="+activity.start+" length="+activity.pageSize);
					activity.canLoadMore = false;
					new Thread(activity.loadMoreRunnable).start();
				}
			}
			System.out.println("<------------------->");
		}

	}

}

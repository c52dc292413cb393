/*
 * Main-thread receiver for the reorder screen's background results, chosen by message code. Code 1
 * installs a fetched ranking and enables long-press moves. Code 0 reads the save reply and closes
 * the screen when status is "1". Code 2 turns the search reply into candidate items and swaps the
 * ranking list for the search list when there is at least one match. Other codes do nothing.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cdv.nanan.mobilestation.b.ReorderItem;
import cdv.nanan.mobilestation.tools.UiHelper;
import com.json.util.JsonUtils;

class ReorderHandler extends Handler
{

	final ReorderActivity activity;

	ReorderHandler(ReorderActivity activity)
	{
		this.activity = activity;
	}

	public void handleMessage(Message message)
	{
		super.handleMessage(message);
		switch (message.what)
		{
		case 1:
			// The list replaces the activity's list outright, and adapters built after this read
			// the new list.
			activity.items = (ArrayList<ReorderItem>) message.obj;
			activity.listView.setAdapter(new ReorderAdapter(activity));
			activity.refreshList();
			activity.listView
					.setOnItemLongClickListener(new ReorderLongClickListener(
							this));
			break;
		case 0:
			Map<String, String> mresult = JsonUtils
					.parseMap(activity.sortReply);
			String status = mresult.get("status");
			if (status.equals("1"))
			{
				UiHelper.showToast(activity, "保存成功");
				HomeActivity.reordered = true;
				activity.finish();
			}
			else
			{
				UiHelper.showToast(activity, "排序失败，请重新排序");
			}
			break;
		case 2:
			activity.selectedItems.clear();
			List<Map<String, String>> listResults = JsonUtils
					.parseList(activity.searchReply);
			for (Map<String, String> map : listResults)
			{
				ReorderItem item = new ReorderItem();
				item.setId(map.get("id"));
				item.setName(map.get("name"));
				item.setType(map.get("type"));
				activity.selectedItems.add(item);
			}
			// With no matches, the search list stays hidden and the ranking list stays shown.
			if (activity.selectedItems.size() >= 1)
			{
				activity.saving = true;
				activity.listView.setVisibility(View.GONE);
				activity.searchListView.setVisibility(View.VISIBLE);
				activity.searchListView.setAdapter(new CandidateAdapter(
						activity));
			}
			break;
		default:
			break;
		}
	}
}

/*
 * Applies worker results to the channel screen on the main thread. Message 0 turns the fetched
 * JSON list into '+'-joined entry strings, puts entries found in the saved order first and the
 * rest after, then sets the adapter. Message 1 reads the delete reply; on status "1" it drops the
 * row at currentPosition, saves the remaining order and sets a new adapter.
 */
package cdv.nanan.mobilestation.Activity.addcannel;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cdv.nanan.mobilestation.data.UserChannel;
import cdv.nanan.mobilestation.tools.UiHelper;

import com.json.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ChannelHandler extends Handler
{
  final ChannelActivity activity;
  
  ChannelHandler(ChannelActivity m)
  {
    activity = m;
  }

  @Override
  public void handleMessage(Message msg)
  {
    super.handleMessage(msg);

    switch (msg.what)
    {
      case 0: // 频道列表
        int i;
        // A fresh list on each fetch, so earlier rows are not kept.
        activity.displayedChannels = new ArrayList();
        // Each element is cast to a map and read for id, name, stream and time strings.
        List list = JsonUtils.parseList(activity.responseBody);
        List channelList = new ArrayList();
        for (Map jsonMap : (Iterable<Map>) list)
        {
          UserChannel channel = new UserChannel();
          channel.setId((String) jsonMap.get("id"));
          channel.setName((String) jsonMap.get("name"));
          channel.setStream((String) jsonMap.get("stream"));
          channel.setTime((String) jsonMap.get("time"));
          channelList.add(channel);
        }
        // 把获取的频道列表转化为字符串 值为 频道名+流地址+频道id+时间
        // 这样分割取值
        for (i = 0; i < channelList.size(); i++)
        {
          String channelName = ((UserChannel) channelList.get(i)).getName();
          String channelURL = ((UserChannel) channelList.get(i)).getStream();
          String channelID = ((UserChannel) channelList.get(i)).getId();
          String channeltime = ((UserChannel) channelList.get(i)).getTime();
          // Readers split on '+' and take index 0 for the name, 1 for the stream and 2 for the id.
          activity.channelItems.add(
              i,
              channelName + "+" + channelURL + "+" + channelID + "+" + channeltime);
        }
        // 把本地排过序的频道插入到新的已显示的频道数组前面
        if (activity.useLocalOrder)
        {
          Log.i("uiui", "进入");
          // index is the next front slot, so matches keep the saved order. Example: saved 'B,A'
          // and fetched 'A,B,C' give B, then A, and the next loop appends C.
          int index = 0;
          for (i = 0; i < activity.localOrder.size(); i++)
          {
            for (int k = 0; k < activity.channelItems.size(); k++)
            {
              if (((String) activity.localOrder.get(i))
                  .equals(activity.channelItems.get(k)))
              {
                activity.displayedChannels.add(index,
                    (String) activity.localOrder.get(i));
                index++;
                // Removing each match leaves only unsaved entries for the tail loop. A saved entry
                // the server no longer returns never matches, so it is not shown.
                activity.channelItems.remove(k);
              }
            }
          }
          // 在接口最后的没有在本查中即将显示的数组添加到显示的数组后面
          for (i = 0; i < activity.channelItems.size(); i++)
          {
            activity.displayedChannels.add((String) activity.channelItems
                .get(i));
          }
          activity.listView.setAdapter(activity.adapter);
        } else
        {
          // Here the shown list is the same object as channelItems, so a change to either list
          // changes both.
          activity.displayedChannels = activity.channelItems;
          activity.listView.setAdapter(activity.adapter);
        }
        break;
      case 1: // 删除频道
        Map reply = JsonUtils.parseMap(activity.deleteResponse);
        String status = (String) reply.get("status");
        String msgString = (String) reply.get("msg");
        // Any status other than "1" only shows the server message and keeps the row.
        if (status.equals("1"))
        {
          UiHelper.showToast(activity, msgString);
          // currentPosition was set when the delete was tapped.
          activity.displayedChannels.remove(activity.currentPosition);
          // Example: remaining rows X and Y save 'X,Y'. With no rows left, an empty string is
          // saved, which onCreate treats as no saved order.
          String joinedChannels = "";
          for (int j = 0; j < activity.displayedChannels.size(); j++)
          {
            if (j == 0)
            {
              joinedChannels = joinedChannels + (String)
                  activity.displayedChannels.get(j);
            } else
            {
              joinedChannels = joinedChannels + "," + (String)
                  activity.displayedChannels.get(j);
            }
          }
          activity.putPreference("LISTCANNLE", ChannelActivity.userId,
              joinedChannels);
          // A new adapter rebinds every row with fresh positions.
          activity.listView.setAdapter(new ChannelAdapter(activity));
        } else
        {
          UiHelper.showToast(activity, msgString);
        }
        break;
    }
  }
}

/*
 * Parses the add-channel reply that AddChannelTask stored on the activity, shows its msg field as
 * a toast and closes the add screen. This happens when message 0 arrives.
 */
package cdv.nanan.mobilestation.Activity.addcannel;

import android.os.Handler;
import android.os.Message;

import cdv.nanan.mobilestation.tools.UiHelper;

import com.json.util.JsonUtils;

import java.util.Map;

class AddChannelHandler extends Handler
{
  final addNewActivity activity;
  
  AddChannelHandler(addNewActivity m)
  {
    activity = m;
  }

  @Override
  public void handleMessage(Message msg)
  {
    super.handleMessage(msg);

    switch (msg.what)
    {
      case 0:
        // responseBody is set before message 0 is sent, so it is not null here.
        Map json = JsonUtils.parseMap(activity.responseBody);
        String status = (String) json.get("status");
        String msgString = (String) json.get("msg");
        UiHelper.showToast(activity, msgString);
        activity.finish();
        break;
    }
  }
}

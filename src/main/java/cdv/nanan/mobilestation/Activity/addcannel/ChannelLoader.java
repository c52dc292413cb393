/*
 * Background job that fetches channelListUrl into responseBody. Only for a non-null reply does it
 * send message 0, so ChannelHandler builds the list.
 */
package cdv.nanan.mobilestation.Activity.addcannel;

class ChannelLoader implements Runnable
{
  final ChannelActivity activity;
  
  ChannelLoader(ChannelActivity m)
  {
    activity = m;
  }

  public void run()
  {
    activity.responseBody = activity.http.fetch(activity.channelListUrl);

    if (activity.responseBody != null)
    {
      activity.handler.sendEmptyMessage(0);
    }
  }
}

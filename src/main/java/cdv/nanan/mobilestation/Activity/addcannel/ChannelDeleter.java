/*
 * Background job that requests deleteUrl and stores the reply on the activity. Only for a non-null
 * reply does it send message 1, so ChannelHandler applies the delete.
 */
package cdv.nanan.mobilestation.Activity.addcannel;

class ChannelDeleter implements Runnable
{
  final ChannelActivity activity;
  
  ChannelDeleter(ChannelActivity m)
  {
    activity = m;
  }

  public void run()
  {
    activity.deleteResponse = activity.http.fetch(activity.deleteUrl);

    if (activity.deleteResponse != null)
    {
      activity.handler.sendEmptyMessage(1);
    }
  }
}

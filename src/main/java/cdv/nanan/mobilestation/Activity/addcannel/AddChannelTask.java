/*
 * Background job that posts params to addUrl and, only for a non-null reply, sends message 0 to
 * the activity's handler.
 */
package cdv.nanan.mobilestation.Activity.addcannel;

class AddChannelTask implements Runnable
{
  final addNewActivity activity;
  
  AddChannelTask(addNewActivity m)
  {
    activity = m;
  }

  public void run()
  {
    activity.responseBody = activity.http.post(activity.addUrl, activity.params);

    if (activity.responseBody != null)
    {
      activity.handler.sendEmptyMessage(0);
    }
  }
}

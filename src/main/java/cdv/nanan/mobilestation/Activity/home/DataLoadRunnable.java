/*
 * On a worker thread, fetches the play info at activity.playInfoUrl into playReply and sends
 * message 10 to loadHandler. A null reply sends nothing.
 */
package cdv.nanan.mobilestation.Activity.home;

class DataLoadRunnable implements Runnable {
    final HomeDatileActivity activity;

    DataLoadRunnable(final HomeDatileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.playReply = activity.dataHelper.fetch(activity.playInfoUrl);

        if (activity.playReply != null) {
            activity.loadHandler.sendEmptyMessage(10);
        }
    }
}

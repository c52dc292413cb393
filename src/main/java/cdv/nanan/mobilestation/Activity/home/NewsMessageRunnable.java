/*
 * Only posts message 3 to uiHandler, so that handler case can be triggered wherever a Runnable is
 * expected.
 */
package cdv.nanan.mobilestation.Activity.home;

class NewsMessageRunnable implements Runnable {
    final HomeTypeNewsActivity activity;

    NewsMessageRunnable(final HomeTypeNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.uiHandler.sendEmptyMessage(3);
    }
}

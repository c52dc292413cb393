/*
 * Fetches the article source from articleUrl on a worker thread into articleSource and sends 9
 * when it is non-null. A null reply sends nothing.
 */
package cdv.nanan.mobilestation.Activity.home;

class NewsLoadRunnable implements Runnable {
    final HomeTypeNewsActivity activity;

    NewsLoadRunnable(final HomeTypeNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.articleSource = activity.dataHelper.fetch(activity.articleUrl);

        if (activity.articleSource != null) {
            activity.uiHandler.sendEmptyMessage(9);
        }
    }
}

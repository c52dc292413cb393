/*
 * Fetches itemUrl into detailReply and sends code 10 only for a non-null reply, so
 * UserSearchHandler can open the item.
 */
package cdv.nanan.mobilestation.Activity.home;

class UserSearchDetailLoader implements Runnable {
    final NewUserSearchActivity activity;

    UserSearchDetailLoader(NewUserSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.detailReply = activity.dataStore.fetch(activity.itemUrl);
        if (activity.detailReply != null) {
            activity.searchHandler.sendEmptyMessage(10);
        }
    }
}

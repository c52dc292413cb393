/*
 * On pull-up, moves pageStart forward by one pageSize, starts searchTask on a new thread and ends
 * the footer refresh without waiting.
 */
package cdv.nanan.mobilestation.Activity.home;

class UserSearchLoadMoreRunnable implements Runnable {
    final NewUserSearchActivity activity;

    UserSearchLoadMoreRunnable(NewUserSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        System.out.println("上拉加载");
        // Example: with pageSize 15, pageStart goes from 0 to 15.
        activity.pageStart += activity.pageSize;
        new Thread(activity.searchTask).start();
        activity.refreshView.finishFooterRefresh();
    }
}

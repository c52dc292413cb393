/*
 * A Runnable whose run does nothing; it only keeps the NewUserSearchActivity reference.
 */
package cdv.nanan.mobilestation.Activity.home;

class NoOpRunnable implements Runnable {
    final NewUserSearchActivity activity;

    NoOpRunnable(NewUserSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}

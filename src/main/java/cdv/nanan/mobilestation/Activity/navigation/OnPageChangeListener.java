/*
 * Callback that a pager invokes with the new page index whenever a snap moves it.
 */
package cdv.nanan.mobilestation.Activity.navigation;

public abstract interface OnPageChangeListener {
    public abstract void onPageChanged(int page);
}

/*
 * Handles a tap on a top navigation title in HomeActivity. It marks that title as selected and
 * resets paging. It then shows the title's modules from moduleCache when they are stored there, or
 * runs titleLoader on a new thread to fetch them.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class HomeItemClickListener implements AdapterView.OnItemClickListener {
    final HomeActivity activity;

    HomeItemClickListener(final HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onItemClick(AdapterView adapter, View v, int index, long lng) {
        activity.titleAdapter.setSelectedPosition(index);
        activity.titleAdapter.notifyDataSetChanged();

        // Reset so the newly chosen column starts at its first page.
        activity.pageIndex = 0;

        activity.selectedIndex = index;
        activity.navKey = Integer.toString(index);

        if (activity.moduleCache.containsKey(activity.navKey)) {

            // A shallow copy, so changes to currentModules leave the list stored in moduleCache
            // unchanged.
            HomeActivity.currentModules = (ArrayList) activity.moduleCache.get(activity.navKey).clone();
            activity.showColumnContent();
        } else {

            Thread vModuleThread = new Thread(activity.titleLoader);
            vModuleThread.start(); /* 启动线程 */

        }
    }

}
